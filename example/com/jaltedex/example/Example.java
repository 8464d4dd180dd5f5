/*
 * Drives the SDK end to end under Robolectric and prints what each call returns; nothing is
 * asserted. The run test wires pos's binder into Android's bind lookup and initialises the SDK. It
 * then walks device and printer, cards, keys and PIN, then EMV and privileged calls, and inside
 * each method later steps use cards, keys or buffers set up by earlier ones. Every asynchronous
 * call reports into the one shared HEARD listener, and each call is followed at once by
 * HEARD.until, so callbacks are consumed in the order they were queued. The second test boots the
 * service Application, waits for a tamper broadcast and decodes a QR image built with ZXing.
 */
package com.jaltedex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaltedex.service.AppServiceApplication;
import com.jaltedex.service.aidl.cardreader.IRfCardResponse;
import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.InitPosSdkListener;
import com.jaltedex.sytadex.JalteDexSdk;
import com.jaltedex.sytadex.cardreader.ApduResponse;
import com.jaltedex.sytadex.cardreader.CardListener;
import com.jaltedex.sytadex.cardreader.CardSlot;
import com.jaltedex.sytadex.cardreader.CardType;
import com.jaltedex.sytadex.cardreader.EmvCardListener;
import com.jaltedex.sytadex.cardreader.MagCardResponse;
import com.jaltedex.sytadex.cardreader.ResponseData;
import com.jaltedex.sytadex.cardreader.RfCardResponse;
import com.jaltedex.sytadex.device.BeepFreqFlag;
import com.jaltedex.sytadex.keymanager.CipherKeyInfo;
import com.jaltedex.sytadex.keymanager.KeyInfoResponse;
import com.jaltedex.sytadex.keymanager.PlainKeyInfo;
import com.jaltedex.sytadex.pinpad.KeyRegion;
import com.jaltedex.sytadex.pinpad.PinInputListener;
import com.jaltedex.sytadex.pinpad.PinOption;
import com.jaltedex.sytadex.pinpad.PinpadRegion;
import com.jaltedex.sytadex.printer.Align;
import com.jaltedex.sytadex.printer.BarcodeType;
import com.jaltedex.sytadex.printer.PrinterListener;
import com.jaltedex.sytadex.printer.TextInfo;
import com.jaltedex.sytadex.transaction.EmvCardLogListener;
import com.jaltedex.sytadex.transaction.InteractionPoint;
import com.jaltedex.sytadex.transaction.ParametersType;
import com.jaltedex.sytadex.transaction.PinBlockFormat;
import com.jaltedex.sytadex.transaction.TransOption;
import com.jaltedex.sytadex.transaction.TransProcessListener;
import com.wise.posservice.posmanager.jnihelper.Gpio;

import honeywell.HoneywellManager;
import honeywell.standin.DecoderStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

/**
 * A merchant app using the SDK, printing what each step returned. Robolectric is the host: the
 * POS service stand-in is bound for the SDK's action and plays the cardholder too (pos.cardReader,
 * pos.pinpad). Run: mvn -B -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Upper-case hex formatter used to build and print every byte value; its parseHex reads both
     * cases.
     */
    static final HexFormat HEX = HexFormat.of().withUpperCase();
    /**
     * One listener instance goes to every asynchronous call, so all callbacks land in one queue; a
     * callback no until call has read yet is returned by the next until call.
     */
    static final Heard HEARD = new Heard();

    @Test
    public void run() throws Exception {
        // The three shadow registrations make the service component known, let it answer the SDK's
        // intent action, and hand pos's binder to any bind for that component; all must be in
        // place before initPosSdk binds.
        Application app = RuntimeEnvironment.getApplication();
        PosServiceStandIn pos = new PosServiceStandIn("1.0.0");
        ComponentName service = new ComponentName("com.jaltedex.service", "com.jaltedex.service.PosService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.jaltedex.aidl.service"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, pos.binder());
        JalteDexSdk sdk = JalteDexSdk.getInstance();
        sdk.initPosSdk(app, HEARD);
        // Runs the main-looper tasks queued by the bind, so the connection callback has run before
        // the wait for onInitPos starts.
        ShadowLooper.idleMainLooper();
        // The prefix matches both onInitPosSuccess and onInitPosFail, so either outcome ends the
        // wait.
        show("initPosSdk", HEARD.until("onInitPos"));
        deviceAndPrinter(sdk, pos);
        cardsPinAndKeys(sdk, pos);
        emvAndInsider(sdk, pos);
    }

    static void deviceAndPrinter(JalteDexSdk sdk, PosServiceStandIn pos) throws Exception {
        var device = sdk.getDevice();
        show("getVersionInfo", device.getVersionInfo() + ", getKernelVersion " + device.getKernelVersion() + ", getDeviceSn " + device.getDeviceSn());
        // The tamper is raised before getTamperStatus, so the status read reflects it.
        pos.device.triggerTamper(1);
        show("getTamperStatus after a tamper", device.getTamperStatus() + ", controlLed " + device.controlLed(true, true, false, false)
                + ", beep " + device.beep(BeepFreqFlag.BEEP_NORMAL_FREQ, 100));
        pos.device.setBatteryVoltage(3950);
        // The 3-byte and 8-byte buffers are filled in place by getBatteryVoltage and genRandom.
        byte[] voltage = new byte[3], random = new byte[8];
        // The voltage bytes are formatted as six hex digits and those digits are parsed back as
        // one hexadecimal number, so bytes 00 0F 6E would print as 0x000F6E = 3950.
        show("setDateTime", device.setDateTime("123123592030.50") + ", getDateTime " + device.getDateTime() + ", getBatteryVoltage "
                + device.getBatteryVoltage(voltage) + " " + HexFormat.fromHexDigits(HEX.formatHex(voltage)) + " mV, genRandom "
                + device.genRandom(8, random) + " " + HEX.formatHex(random));
        // The image is 2500 zero bytes; each progress report is printed from inside the callback
        // as it arrives.
        show("updateFirmware", device.updateFirmware(new byte[2500], 2500, progress -> show("  firmware progress", progress)));

        var printer = sdk.getPrinter();
        show("initPrinter", printer.initPrinter() + ", setGrayLevel " + printer.setGrayLevel(4) + ", getPrinterStatus " + printer.getPrinterStatus());
        Bundle font = new Bundle();
        // The font size is passed under the key "FontSize" in a Bundle.
        font.putInt("FontSize", 24);
        printer.setPrintFont(font);
        printer.setLineSpacing(2);
        // The add calls only queue receipt elements; nothing reaches the page until startPrinting.
        printer.addSingleText(text("CORNER SHOP", Align.PRINT_ALIGN_STYLE_CENTER));
        printer.addMultiText(Arrays.asList(text("Coffee", Align.PRINT_ALIGN_STYLE_LEFT), text("3.20", Align.PRINT_ALIGN_STYLE_RIGHT)));
        printer.addPicture(Align.PRINT_ALIGN_STYLE_CENTER, Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888));
        printer.addBarCode(Align.PRINT_ALIGN_STYLE_CENTER, BarcodeType.BARCODE_TYPE_BARCODE_128, 2, "000451");
        printer.addQrCode(Align.PRINT_ALIGN_STYLE_CENTER, 160, "receipt 000451");
        // Any onReport callbacks queued before onFinish appear in the printed text ahead of it.
        printer.startPrinting(null, HEARD);
        show("startPrinting", HEARD.until("onFinish") + "; page " + pos.printer.printedPage());
        // Mileage is read after a feed, then read again after clearing, to show both values.
        printer.feedPaper(400);
        show("feedPaper, getPrinterMileage", printer.getPrinterMileage() + " inch");
        printer.clearPrinterMileage();
        show("clearPrinterMileage, getPrinterMileage", printer.getPrinterMileage());
    }

    static void cardsPinAndKeys(JalteDexSdk sdk, PosServiceStandIn pos) throws Exception {
        var reader = sdk.getCardReader();
        // The swipe is queued before openCard, so the read finds a card within its 1000 ms limit.
        pos.cardReader.swipeMagCard(null, "4000001234562=25121010000000000", null);
        reader.openCard(CardSlot.CARD_SLOT_MAG, 1000, HEARD);
        // Every callback name starts with "on", so until("on") returns exactly one event, or
        // "null" if none arrives within 5 s.
        show("openCard(MAG), card swiped", HEARD.until("on"));
        reader.openEmvCard(CardSlot.CARD_SLOT_IC, 5000, HEARD);
        // The IC card goes in after openEmvCard has started, so this step covers a read that is
        // already waiting for the card.
        pos.cardReader.insertIcCard("3B6800000073C84013009000", "5A0D12966A0C5AE94FAFDC3FDD4C9167EC2CDD4CF3E7DFA5F8305BE7A5C2");
        show("openEmvCard(IC), card put in while waiting", HEARD.until("on"));
        reader.openCard(CardSlot.CARD_SLOT_RF, 5000, HEARD);
        // String concatenation runs left to right, so cancelOperation returns before the wait
        // collects what the cancelled read reported.
        show("openCard(RF), no card, cancelOperation", reader.cancelOperation() + ", " + HEARD.until("on"));
        IRfCardResponse tag = new IRfCardResponse();
        // The tag's UID is set and the tag presented before openCard, unlike the cancelled RF read
        // above, which had no card.
        tag.setUID(HEX.parseHex("041A2B3C"));
        pos.cardReader.tapRfCard(tag);
        reader.openCard(CardSlot.CARD_SLOT_RF, 1000, HEARD);
        show("openCard(RF), card tapped", HEARD.until("on"));
        // The slot flags are combined with bitwise OR; the answer Bundle holds one boolean per
        // slot under "ic" and "rf".
        Bundle present = reader.checkCardPresence(CardSlot.CARD_SLOT_IC | CardSlot.CARD_SLOT_RF);
        show("checkCardPresence(IC|RF)", "ic " + present.getBoolean("ic") + ", rf " + present.getBoolean("rf"));
        int psam = CardSlot.CARD_SLOT_PSAM1;
        pos.cardReader.insertPsamCard(psam, "3B02145001");
        ResponseData atr = new ResponseData();
        ApduResponse answer = new ApduResponse();
        List<ApduResponse> answers = new ArrayList<>();
        // 18 hex digits give 9 bytes, and select.length passes that 9 as the APDU length.
        byte[] select = HEX.parseHex("00A404000311223300");
        // Concatenation order makes openPsamCard power the card and fill atr before sendApdu is
        // sent on the same slot.
        show("openPsamCard", reader.openPsamCard(psam, atr) + " ATR " + HEX.formatHex(atr.getOutData()) + ", sendApdu "
                + reader.sendApdu(psam, select, select.length, 0, answer) + " " + HEX.formatHex(answer.getOutData()));
        // answers is read in command order: index 0 for select, index 1 for the second command.
        show("sendMultiApdu", reader.sendMultiApdu(psam, Arrays.asList(select, HEX.parseHex("0084000008")), answers) + " "
                + HEX.formatHex(answers.get(0).getOutData()) + " " + HEX.formatHex(answers.get(1).getOutData()));
        show("powerOff", reader.powerOff(psam));

        // Key manager codes (the stand-in's): types 1 master, 2 PIN, 3 MAC, 4 data, 5 DUKPT;
        // algorithms 2 TDES, 3 AES.
        var keys = sdk.getKeyManager();
        // The key set identifier is set before any key is injected.
        keys.setKeySetIdentifier("0001");
        // The master key is type 1, index 1, TDES; setKcv supplies the check value given with it.
        PlainKeyInfo master = plainKey(1, 1, 2, "0123456789ABCDEFFEDCBA9876543210");
        master.setKcv("08D7B4");
        show("setKeySetIdentifier, injectPlainKey(master, KCV 08D7B4)", keys.injectPlainKey(master));
        CipherKeyInfo pinKey = new CipherKeyInfo();
        pinKey.setKeyType(2);
        pinKey.setKeyIndex(1);
        pinKey.setKeyAlg(2);
        pinKey.setIndexProtectionKey(1);
        pinKey.setTypeProtectionKey(1);
        // encryptData takes the key index and then the type, so (1, 1) encrypts under the master
        // key just injected, and injectCipherKey can unwrap the PIN key under that same key.
        pinKey.setCipherKeyValue(HEX.formatHex(keys.encryptData(1, 1, 0, HEX.parseHex("11111111111111112222222222222222"), 16, null, 0, 0)));
        KeyInfoResponse info = new KeyInfoResponse();
        show("injectCipherKey(PIN key)", keys.injectCipherKey(pinKey) + ", getKeyInfo " + keys.getKeyInfo(1, 2, 1, info) + " KCV "
                + HEX.formatHex(info.getKcv()));
        byte[] plain = HEX.parseHex("00112233445566778899AABBCCDDEEFF");
        byte[] cipher = keys.encryptData(1, 1, 0, plain, 16, null, 0, 0);
        show("encryptData(master)", HEX.formatHex(cipher) + ", decryptData " + HEX.formatHex(keys.decryptData(1, 1, 0, cipher, 16, null, 0, 0)));
        // The block is the ASCII of a 16-character header followed by 32 hex digits of
        // master-encrypted data, so block.length is 16 + 32 = 48.
        byte[] block = ("B0048M0TC00N0000" + HEX.formatHex(cipher)).getBytes();
        // The MAC key goes in as type 3, index 1; concatenation order makes checkKeyExist and
        // genMac run before deleteKey removes it.
        show("loadTr31KeyByIndex(MAC key)", keys.loadTr31KeyByIndex(1, 3, 1, block, block.length, null, 0, 0, null, 0) + ", checkKeyExist "
                + keys.checkKeyExist(1, 3) + ", genMac " + HEX.formatHex(keys.genMac(1, 3, null, 0, plain, 16, 0)) + ", deleteKey " + keys.deleteKey(1, 3));

        PinpadRegion region = new PinpadRegion();
        region.setKeyboardRegion(new KeyRegion(0, 400, 360, 800, 0));
        region.setFuncKeyList(List.of());
        // Keys sit on a three-column grid of 120 by 100: for i = 4, column 4 % 3 = 1 gives x 120
        // to 240, and row 4 / 3 = 1 gives y 500 to 600; i = 9 lands at x 0 to 120, y 700 to 800,
        // the keyboard's bottom edge.
        region.setNumKeyList(IntStream.range(0, 10).mapToObj(i -> new KeyRegion(i % 3 * 120, 400 + i / 3 * 100, i % 3 * 120 + 120,
                500 + i / 3 * 100, 5)).toList());
        // The digits are queued before startPinInput, so the pinpad has them to deliver once input
        // starts.
        pos.pinpad.typeDigits("1234");
        sdk.getPinpad().startPinInput(1, new PinOption(), region, HEARD);
        // onStartPinInput and the onKeyEvent callbacks are collected before the final onPinResult.
        show("startPinInput, 1234 typed", HEARD.until("onPinResult"));
        byte[] pinBlock = new byte[8];
        // The PIN block is built with the PIN key (index 1, type 2) injected above and the card
        // number, then written into the 8-byte buffer.
        show("getPinBlock", sdk.getPinpad().getPinBlock(1, 2, 2, PinBlockFormat.FORMAT_ISO9564_0, "4000001234562", null, 0, pinBlock,
                new int[1]) + " " + HEX.formatHex(pinBlock));

        PlainKeyInfo dukpt = plainKey(5, 1, 2, "6AC292FAA1315B4D858AB3A3D7D5933A");
        // The 10-byte initial KSN goes with the DUKPT key.
        dukpt.setIksn(HEX.parseHex("FFFF9876543210E00000"));
        // Concatenation order gives import, then increase, then read, so dukptGetKsn shows the KSN
        // after one increment.
        show("injectPlainKey(DUKPT)", keys.injectPlainKey(dukpt) + ", importKsn " + keys.importKsn(1, HEX.parseHex("FFFF9876543210E00009"), 10)
                + ", dukptIncreaseKsn " + keys.dukptIncreaseKsn(1) + ", dukptGetKsn " + keys.dukptGetKsn(1));
        // The DUKPT encryption is decrypted again with the same arguments, showing the round trip.
        cipher = keys.dukptEncryptData_X9_24_2017(1, 0, 2, 0, plain, 16, null, 0, 0);
        show("dukptEncryptData_X9_24_2017", HEX.formatHex(cipher) + ", decrypt " + HEX.formatHex(keys.dukptDecryptData_X9_24_2017(1, 0, 2, 0,
                cipher, 16, null, 0, 0)) + ", dukptGenMac " + HEX.formatHex(keys.dukptGenMac(1, 0, null, 0, plain, 16, 0)) + ", _X9_24_2017 "
                + HEX.formatHex(keys.dukptGenMac_X9_24_2017(1, 0, 2, null, 0, plain, 16, 0)));
        // Clears the symmetric keys at the end of this part.
        show("deleteAllSymKey", keys.deleteAllSymKey());
    }

    static void emvAndInsider(JalteDexSdk sdk, PosServiceStandIn pos) throws Exception {
        var tp = sdk.getTransProcess();
        List<String> aids = new ArrayList<>();
        int aid = ParametersType.PARAM_TYPE_AID;
        // Two AIDs are added and one deleted; getParameters fills aids before aids is turned into
        // text, because concatenation evaluates left to right.
        show("setParamSetIdentifier", tp.setParamSetIdentifier("1") + ", addParameters " + tp.addParameters(aid,
                List.of("{\"AID\":\"A0000000031010\"}", "{\"AID\":\"A0000003330101\"}")) + ", deleteParameters "
                + tp.deleteParameters(aid, "{\"AID\":\"A0000003330101\"}") + ", getParameters " + tp.getParameters(aid, aids) + " " + aids);
        // getTlv takes a comma-separated list of tags.
        show("setTlv", tp.setTlv("5F2A0209789F1A020250") + ", getTlv " + tp.getTlv("5F2A,9F1A"));
        // The card is inserted before startTransaction, so no wait for a card is needed.
        pos.cardReader.insertIcCard("3B6F00008031E06B", "70145A0847617390010100105F3401015F24032712316F0F4F07A0000000031010500456495341");
        // The array holds one interaction point, so its count is 1.
        tp.setInteractionPoints(new byte[] {InteractionPoint.IP_AFTER_READING_RECORD}, 1);
        var option = new TransOption.TransOptionBuilder().setCardType(CardType.CARD_TYPE_IC).setMaxWaitingMs(30000).build();
        tp.startTransaction(option, "9F02060000000025009C0100", HEARD);
        String event = HEARD.until("on");
        // The loop answers each onInputPin and each onTransReturn of type 3 or 7, and ends on any
        // other event, including "null" after a 5 s silence; "onTransReturn 3 0 2" matches,
        // "onTransReturn 37 0 2" does not.
        for (; event.matches("onInputPin.*|onTransReturn [37] .*"); event = HEARD.until("on")) {
            // Type 3 is answered with the two TLV strings joined; every other matched event gets
            // an empty answer.
            String answer = event.startsWith("onTransReturn 3 ") ? "8A023030" + "89044F4B3132" : "";
            show("transaction: " + event + "; continueTransaction", "\"" + answer + "\"");
            tp.continueTransaction(answer, HEARD);
        }
        show("transaction", event);
        tp.getEmvCardLog(0, HEARD);
        show("getEmvCardLog", HEARD.until("on"));
        // With the card removed, the second transaction can only report that it is waiting for
        // one.
        pos.cardReader.removeCard(CardSlot.CARD_SLOT_IC);
        tp.startTransaction(option, "9F02060000000010009C0100", HEARD);
        show("startTransaction with no card", HEARD.until("onWaitCard"));
        // endTransaction stops the transaction that is still waiting.
        tp.endTransaction();
        show("endTransaction", "returned");

        var insider = sdk.getInsider();
        String token = "upkeep-token";
        // pos has not been given the token yet, so this call shows the refusal; the same call is
        // repeated below after the token is set.
        show("testAllSpGpio, token not accepted", insider.testAllSpGpio(token));
        pos.insiderToken = token;
        int[] bits = new int[1], exponent = new int[1];
        // Makes a 1024-bit pair at index 2; getRsaPairKey fills bits[0] and getRsaPubKey fills
        // exponent[0] for the same index.
        show("genRsaKeyPairForWise(2)", insider.genRsaKeyPairForWise(token, 2, 1024, 0, new byte[128], new int[1]) + ", getRsaPairKey "
                + insider.getRsaPairKey(token, 2, bits, new byte[1], new byte[128], new int[1], new byte[128], new byte[64], new byte[64],
                new byte[64], new byte[64], new byte[64]) + " " + bits[0] + " bits, keyManager getRsaPubKey "
                + sdk.getKeyManager().getRsaPubKey(0, 2, new byte[128], new int[1], exponent) + " exponent " + exponent[0]);
        byte[] dataKey = HEX.parseHex("0123456789ABCDEFFEDCBA9876543210");
        byte[] wrapped = new byte[128], unwrapped = new byte[128];
        int[] length = new int[1];
        // The encrypted length comes back in length[0] and is reused as the input length for
        // decryption; only the first 16 bytes of the 128-byte buffer, the data key's size, are
        // printed.
        show("rsaEncryptByIndex(data key)", insider.rsaEncryptByIndex(token, 0, 2, dataKey, 16, wrapped, length, 1) + ", rsaDecryptByIndex "
                + insider.rsaDecryptByIndex(token, 0, 2, wrapped, length[0], unwrapped, new int[1], 1) + " " + HEX.formatHex(unwrapped, 0, 16));
        // Reuses wrapped and length[0] from the step above, so it must follow it; the key lands as
        // type 4, index 7, and encryptData(7, 4) then uses it on 8 zero bytes.
        show("loadRsaEncryptedSymKey(data key 7)", insider.loadRsaEncryptedSymKey(token, 4, 7, 2, 2, null, 0, wrapped, length[0], 0, null, 0, 1)
                + ", keyManager encryptData " + HEX.formatHex(sdk.getKeyManager().encryptData(7, 4, 0, new byte[8], 8, null, 0, 0)));
        byte[] found = new byte[32];
        // enumKey writes the found entries and their byte count into length[0], which bounds the
        // printed slice.
        show("enumKey(data keys)", insider.enumKey(token, 4, 0, found, length) + " " + HEX.formatHex(found, 0, length[0]));
        show("enableLog", insider.enableLog(token, 1, 0) + ", getLog " + insider.getLog(token, 0) + ", testAllSpGpio "
                + insider.testAllSpGpio(token));
        byte[] flash = new byte[4], reply = new byte[16];
        // Writes four bytes at 0x100 and reads them back from there; transmitCmd puts its reply
        // length in length[0].
        show("writeFlash", insider.writeFlash(token, 0x100, HEX.parseHex("CAFEBABE"), 4) + ", readFlash " + insider.readFlash(token, 0x100, flash, 4)
                + " " + HEX.formatHex(flash) + ", transmitCmd " + insider.transmitCmd(token, HEX.parseHex("00A40000"), 4, reply, length, 1000)
                + " " + HEX.formatHex(reply, 0, length[0]));
        // The printer is initialised again before printData adds the secure processor's text.
        sdk.getPrinter().initPrinter();
        show("printData", insider.printData(token, "SECURE PROCESSOR OK".getBytes()));
        sdk.getPrinter().startPrinting(null, HEARD);
        show("startPrinting", HEARD.until("onFinish") + "; page " + pos.printer.printedPage());
    }

    /**
     * The service app as Android starts it: a tamper event becomes a broadcast. Then a QR code is
     * decoded.
     */
    @Test
    @Config(application = AppServiceApplication.class)
    public void serviceAppAndDecoder() throws Exception {
        // The Application is the service app's class from @Config, whose onCreate starts the
        // thread that turns events into broadcasts.
        Application app = RuntimeEnvironment.getApplication();
        Gpio.raiseEvent(new byte[] {0x01, 0x00, 0x01});
        // Polls every 10 ms, up to 500 times (5 s), until the first broadcast is recorded.
        for (int i = 0; i < 500 && shadowOf(app).getBroadcastIntents().isEmpty(); i++) {
            Thread.sleep(10);
        }
        // Iterates a copy, so broadcasts added meanwhile by the event thread do not change the
        // list being walked.
        new ArrayList<>(shadowOf(app).getBroadcastIntents()).forEach(intent -> show("broadcast", intent.getAction() + " status "
                + Arrays.toString(intent.getByteArrayExtra("status")) + " statusLen " + intent.getIntExtra("statusLen", 0)));
        var qr = new QRCodeWriter().encode("INV-2024-0042", BarcodeFormat.QR_CODE, 160, 160);
        // One byte per pixel, 160 × 160 = 25600 bytes in rows.
        byte[] image = new byte[160 * 160];
        for (int i = 0; i < image.length; i++) {
            // Index i maps to x = i % 160, y = i / 160, so i = 161 is pixel (1, 1); a dark module
            // becomes 0 and a light one 0xFF.
            image[i] = qr.get(i % 160, i / 160) ? 0 : (byte) 0xFF;
        }
        // asInterface on the decoder's binder gives the decoder interface called below.
        HoneywellManager decoder = HoneywellManager.HoneywellManagerStub.asInterface(new DecoderStandIn().binder());
        show("decodeBytes", decoder.decodeBytes(image, 160, 160));
    }

    static void show(String step, Object result) {
        System.out.println(step + ": " + result);
    }

    static TextInfo text(String text, int align) {
        TextInfo info = new TextInfo();
        info.setText(text);
        info.setAlign(align);
        return info;
    }

    static PlainKeyInfo plainKey(int type, int index, int algorithm, String value) {
        PlainKeyInfo key = new PlainKeyInfo();
        key.setKeyType(type);
        key.setKeyIndex(index);
        key.setKeyAlg(algorithm);
        key.setKeyValue(value);
        return key;
    }

    /**
     * The SDK's listeners in one: each callback is queued as text; until gives those heard up to
     * the first that starts with the prefix, each waited for at most 5 s ("null" if none came).
     */
    static class Heard implements InitPosSdkListener, CardListener, EmvCardListener, PrinterListener, PinInputListener,
            TransProcessListener, EmvCardLogListener {
        /**
         * Unbounded and thread-safe, so callbacks arriving on other threads never block; until
         * removes them in arrival order.
         */
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

        String until(String prefix) throws InterruptedException {
            List<String> heard = new ArrayList<>();
            String event;
            do {
                // poll returns null on timeout; the null is kept, joins as "null" and ends the
                // loop.
                heard.add(event = events.poll(5, TimeUnit.SECONDS));
            } while (event != null && !event.startsWith(prefix));
            // With events onReport 50, onReport 100, onFinish queued and the prefix "onFinish",
            // the result is "onReport 50, onReport 100, onFinish".
            return String.join(", ", heard);
        }

        public void onInitPosSuccess() { events.add("onInitPosSuccess"); }
        public void onInitPosFail(int errCode) { events.add("onInitPosFail " + errCode); }
        public void onError(int error) { events.add("onError " + error); }
        public void onIcDetected(String atr) { events.add("onIcDetected ATR " + atr); }
        public void onMagCardDetected(MagCardResponse card) { events.add("onMagCardDetected track 2 " + card.getTrack2Data()); }
        /**
         * Line breaks in the card's text are replaced so each event prints on one line.
         */
        public void onRfCardDetected(RfCardResponse card) { events.add("onRfCardDetected " + card.toString().replace('\n', ' ').trim()); }
        public void onReport(int percent) { events.add("onReport " + percent); }
        public void onFinish() { events.add("onFinish"); }
        public void onStartPinInput(String keyOrder) { events.add("onStartPinInput " + keyOrder); }
        /**
         * Only the digit count is recorded; keyType is dropped.
         */
        public void onKeyEvent(int digits, int keyType) { events.add("onKeyEvent " + digits); }
        public void onPinResult(int errCode, int digits) { events.add("onPinResult " + errCode + " " + digits); }
        public void onWaitCard() { events.add("onWaitCard"); }
        public void onMultiAppSelection(List<String> apps, boolean first) { events.add("onMultiAppSelection " + apps); }
        public void onInputPin(int cvm) { events.add("onInputPin " + cvm); }
        public void onPresentCardAgain() { events.add("onPresentCardAgain"); }
        public void onTransReturn(int type, int code, int point) { events.add("onTransReturn " + type + " " + code + " " + point); }
        public void onNfcCardReadingCompleted(int errCode) { events.add("onNfcCardReadingCompleted " + errCode); }
        public void onObtainData(int point, byte[] flag, byte[] content) { events.add("onObtainData " + point); }
        public void onEmvCardLog(List<String> log) { events.add("onEmvCardLog " + log); }
    }
}
