/*
 * Checks the decoder reached through HoneywellManager's stub over a binder. A QR code made with
 * ZXing is decoded from a byte array and from a file holding the same bytes, and a blank image
 * gives null.
 */
package honeywell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import honeywell.standin.DecoderStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HoneywellDecoderTest {
    private static final int SIZE = 200;

    /** An 8-bit luminance image of SIZE x SIZE holding a QR code of the text. */
    private static byte[] qrImage(String text) throws Exception {
        // ZXing marks dark modules as set bits in the returned matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] image = new byte[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // The image is row-major with one byte per pixel: set bits become 0, for black,
                // and all others 0xFF, for white.
                image[y * SIZE + x] = matrix.get(x, y) ? 0 : (byte) 0xFF;
            }
        }
        return image;
    }

    @Test
    public void decodesQrFromBytesAndFile() throws Exception {
        HoneywellManager decoder = HoneywellManager.HoneywellManagerStub.asInterface(new DecoderStandIn().binder());
        assertTrue(decoder.isReady());
        decoder.reset();

        byte[] image = qrImage("ORDER-4711;12.50");
        assertEquals("ORDER-4711;12.50", decoder.decodeBytes(image, SIZE, SIZE));

        // The file holds the same raw bytes with no header, so decodeFile needs the width and
        // height just as decodeBytes does.
        File file = File.createTempFile("qrcode", ".y8");
        file.deleteOnExit();
        Files.write(file.toPath(), image);
        assertEquals("ORDER-4711;12.50", decoder.decodeFile(file.getPath(), SIZE, SIZE));
    }

    @Test
    public void noCodeGivesNull() throws Exception {
        HoneywellManager decoder = HoneywellManager.HoneywellManagerStub.asInterface(new DecoderStandIn().binder());
        // An image of all 0xFF bytes is all white, with no code in it.
        byte[] blank = new byte[SIZE * SIZE];
        Arrays.fill(blank, (byte) 0xFF);
        assertNull(decoder.decodeBytes(blank, SIZE, SIZE));
    }
}
