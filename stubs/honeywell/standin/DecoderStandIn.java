package honeywell.standin;

import android.os.IBinder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jaltedex.service.standin.PosServiceStandIn;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import honeywell.HoneywellManager;

/**
 * Stand-in for the barcode decoding service, which is not part of this project: hands the
 * decoding to ZXing. An image is 8-bit luminance, one byte per pixel, width times height bytes,
 * row by row; decodeFile reads the file's bytes as such an image of the width and height given.
 * A decode answers the code's text, or null when no code is found (or the file can't be read).
 * Reached through {@link #binder()}, a wrapped binder, so the Proxy runs.
 */
public class DecoderStandIn extends HoneywellManager.HoneywellManagerStub {
    private final IBinder binder = PosServiceStandIn.wrap(this);

    /** The service's binder as a bound service hands it out. */
    public IBinder binder() {
        return binder;
    }

    @Override
    public String decodeFile(String filePath, int width, int height) {
        try {
            return decodeBytes(Files.readAllBytes(Paths.get(filePath)), width, height);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String decodeBytes(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void reset() {
    }
}
