package com.jaltedex.sytadex.Impl;

import android.os.Bundle;
import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;
import com.jaltedex.service.aidl.cardreader.ICardListener;
import com.jaltedex.service.aidl.cardreader.ICardReader;
import com.jaltedex.service.aidl.cardreader.IEmvCardListener;
import com.jaltedex.service.aidl.cardreader.IMagCardResponse;
import com.jaltedex.service.aidl.cardreader.IRfCardResponse;
import com.jaltedex.sytadex.JalteDexException;
import com.jaltedex.sytadex.JalteDexSdk;
import com.jaltedex.sytadex.cardreader.ApduResponse;
import com.jaltedex.sytadex.cardreader.CardListener;
import com.jaltedex.sytadex.cardreader.CardReader;
import com.jaltedex.sytadex.cardreader.EmvCardListener;
import com.jaltedex.sytadex.cardreader.MagCardResponse;
import com.jaltedex.sytadex.cardreader.ResponseData;
import com.jaltedex.sytadex.cardreader.RfCardResponse;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Card Reader API class.
 */
public class CardReaderImpl implements CardReader {
    /**
     * Refreshed on every getInstance call. The methods below look the service manager up again on
     * each call instead of reading this field.
     */
    private static IServiceManager iServiceManager;
    private static CardReaderImpl instance;

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * object.
     */
    public static CardReaderImpl getInstance() {
        synchronized (CardReaderImpl.class) {
            if (instance == null) {
                instance = new CardReaderImpl();
            }
            iServiceManager = JalteDexSdk.getServiceManager();
        }
        return instance;
    }

    /**
     * Method name: byte2HexStr<br/>
     * Description: Convert bytes to a string of hexadecimal characters<br/>
     *
     * @param b:      bytes
     * @param length: length
     * @return String, or null if b is null or empty
     */
    private static String byte2HexStr(byte b[], int length) {
        String stmp;
        StringBuilder sb = new StringBuilder("");
        if (b != null && b.length > 0) {
            if (length > b.length) {
                length = b.length;
            }
            for (int n = 0; n < length; n++) {
                // Masking with 0xFF turns a negative byte into 0..255. Without it, (byte)0xFF
                // would print as "ffffffff".
                stmp = (Integer.toHexString(b[n] & 0XFF));
                if (stmp.length() < 2) {
                    sb.append(0);
                }
                sb.append(stmp.toUpperCase());
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * This function is used to find EMV cards.<br/>
     * The same response objects are reused for every detection callback.<br/>
     *
     * @param cardSlots       card slots to search
     * @param maxWaitingMs    maximum waiting time
     * @param emvCardListener The listener object which included some callback methods
     * @throws JalteDexException 7102: service connect failed
     */
    @Override
    public void openEmvCard(int cardSlots, int maxWaitingMs, EmvCardListener emvCardListener) throws JalteDexException {
        // No callback reaches the listener for a RemoteException, so it is thrown as 7102.
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            ICardReader iCardReader = ICardReader.Stub.asInterface(serviceManager.getCardReader());
            if (iCardReader == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // These are final so the anonymous stub can capture them.
            final RfCardResponse rfCardResponse = new RfCardResponse();
            final MagCardResponse magCardResponse = new MagCardResponse();
            iCardReader.openEmvCard(cardSlots, maxWaitingMs, new IEmvCardListener.Stub() {
                @Override
                public void onMagCardDetected(IMagCardResponse dataMagCard) throws RemoteException {
                    magCardResponse.setTrackStandard(dataMagCard.getTrackStandard());
                    magCardResponse.setTrack1Status(dataMagCard.getTrack1Status());
                    magCardResponse.setTrack1Data(dataMagCard.getTrack1Data());
                    magCardResponse.setTrack2Status(dataMagCard.getTrack2Status());
                    magCardResponse.setTrack2Data(dataMagCard.getTrack2Data());
                    magCardResponse.setTrack3Status(dataMagCard.getTrack3Status());
                    magCardResponse.setTrack3Data(dataMagCard.getTrack3Data());
                    emvCardListener.onMagCardDetected(magCardResponse);
                }

                @Override
                public void onIcDetected(String info) throws RemoteException {
                    emvCardListener.onIcDetected(info);
                }

                @Override
                public void onRfCardDetected(IRfCardResponse dataRfCard) throws RemoteException {
                    rfCardResponse.setATQA(dataRfCard.getATQA());
                    rfCardResponse.setATQB(dataRfCard.getATQB());
                    rfCardResponse.setATS(dataRfCard.getATS());
                    rfCardResponse.setATTRIBResp(dataRfCard.getATTRIBResp());
                    rfCardResponse.setPUPI(dataRfCard.getPUPI());
                    rfCardResponse.setSAK(dataRfCard.getSAK());
                    rfCardResponse.setType(dataRfCard.getType());
                    rfCardResponse.setUID(dataRfCard.getUID());
                    emvCardListener.onRfCardDetected(rfCardResponse);
                }

                @Override
                public void onError(int error) throws RemoteException {
                    emvCardListener.onError(error);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    /**
     * This function is used to find cards.<br/>
     * Compared with openEmvCard, a new response object is created for each detection
     * and the RF card sub-type is reported as well.<br/>
     *
     * @param cardSlots    card slots to search
     * @param maxWaitingMs maximum waiting time
     * @param cardListener The listener object which included some callback methods
     * @throws JalteDexException 7102: service connect failed
     */
    @Override
    public void openCard(int cardSlots, int maxWaitingMs, final CardListener cardListener) throws JalteDexException {
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            ICardReader iCardReader = ICardReader.Stub.asInterface(serviceManager.getCardReader());
            if (iCardReader == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            iCardReader.openCard(cardSlots, maxWaitingMs, new ICardListener.Stub() {
                @Override
                public void onError(int error) throws RemoteException {
                    cardListener.onError(error);
                }

                @Override
                public void onMagCardDetected(IMagCardResponse dataMagCard) throws RemoteException {
                    MagCardResponse magCardResponse = new MagCardResponse();
                    magCardResponse.setTrackStandard(dataMagCard.getTrackStandard());
                    magCardResponse.setTrack1Status(dataMagCard.getTrack1Status());
                    magCardResponse.setTrack1Data(dataMagCard.getTrack1Data());
                    magCardResponse.setTrack2Status(dataMagCard.getTrack2Status());
                    magCardResponse.setTrack2Data(dataMagCard.getTrack2Data());
                    magCardResponse.setTrack3Status(dataMagCard.getTrack3Status());
                    magCardResponse.setTrack3Data(dataMagCard.getTrack3Data());
                    cardListener.onMagCardDetected(magCardResponse);
                }

                @Override
                public void onIcDetected(String info) throws RemoteException {
                    cardListener.onIcDetected(info);
                }

                @Override
                public void onRfCardDetected(IRfCardResponse dataRfCard) throws RemoteException {
                    RfCardResponse rfCardResponse = new RfCardResponse();
                    rfCardResponse.setATQA(dataRfCard.getATQA());
                    rfCardResponse.setATQB(dataRfCard.getATQB());
                    rfCardResponse.setATS(dataRfCard.getATS());
                    rfCardResponse.setATTRIBResp(dataRfCard.getATTRIBResp());
                    rfCardResponse.setPUPI(dataRfCard.getPUPI());
                    rfCardResponse.setSAK(dataRfCard.getSAK());
                    rfCardResponse.setType(dataRfCard.getType());
                    rfCardResponse.setUID(dataRfCard.getUID());
                    rfCardResponse.setSubType(dataRfCard.getSubType());
                    cardListener.onRfCardDetected(rfCardResponse);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    /**
     * This function is used for PSAM card activation.
     *
     * @param cardSlot PSAM card slot
     * @param respData receives the ATR data and its length
     * @return 0: Activation successful;     error code: card activation failed
     * 7101: respData is null
     * 7102: service connect failed
     */
    @Override
    public int openPsamCard(int cardSlot, ResponseData respData) {
        int ret = -1;
        try {
            // Service availability is checked before respData, so a missing service reports 7102
            // even when respData is also null.
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ICardReader iCardReader = ICardReader.Stub.asInterface(serviceManager.getCardReader());
            if (iCardReader == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            if (respData == null) {
                return JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER;
            }
            // Fixed 32-byte buffer for the ATR. Only the first atrLen[0] bytes are copied out, so
            // a 13-byte ATR yields a 13-byte outData with outLen 13.
            byte[] atr = new byte[32];
            int[] atrLen = new int[1];
            // On a nonzero result, respData is left untouched.
            ret = iCardReader.openPsamCard(cardSlot, atr, atrLen);
            if (ret != 0) {
                return ret;
            }
            byte[] dealAtr = new byte[atrLen[0]];
            System.arraycopy(atr,0, dealAtr,0, atrLen[0]);
            respData.setOutData(dealAtr);
            respData.setOutLen(atrLen[0]);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This function is used to send APDU commands to the card.
     * The last two bytes of the response are reported as SW1 and SW2.
     *
     * @param cardSlot card slot
     * @param apdu     input apdu
     * @param apduLen  input apdu length
     * @param flag     flag passed to the service
     * @param resp     receives the response data
     * @return 0: Sending succeed        error code: Sending command failed
     * 7101: resp is null
     * 7102: service connect failed
     */
    @Override
    public int sendApdu(int cardSlot, byte[] apdu, int apduLen, int flag, ApduResponse resp) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ICardReader iCardReader = ICardReader.Stub.asInterface(serviceManager.getCardReader());
            if (iCardReader == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            if (resp == null) {
                return JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER;
            }
            // The service writes the response into this 2048-byte buffer and its length into
            // dataLen[0].
            byte[] data = new byte[2048];
            int[] dataLen = new int[1];
            ret = iCardReader.sendApdu(cardSlot, apdu, apduLen, data, dataLen, flag);
            if (ret != 0) {
                return ret;
            }
            // outData keeps the status word, so it holds the data plus SW1 and SW2.
            byte[] tmpData = new byte[dataLen[0]];
            System.arraycopy(data, 0, tmpData, 0, dataLen[0]);
            resp.setOutData(tmpData);
            resp.setOutLen(dataLen[0]);
            // SW1 and SW2 are the last two response bytes. For 3 data bytes followed by 90 00,
            // dataLen is 5, so sw1 is data[3] and sw2 is data[4].
            resp.setSw1(data[dataLen[0] - 2]);
            resp.setSw2(data[dataLen[0] - 1]);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This function is used to send multiple APDU commands to the card.<br/>
     *
     * @param cardSlot card slot
     * @param apduList The list of apdu commands
     * @param respList The list of response data which returned by card. The response data contain SW1, SW2 and DATA.
     *
     * @return 0: Sending succeed        error code: Sending command failed
     * 7101: respList is null
     * 7102: service connect failed
     */
    @Override
    public int sendMultiApdu(int cardSlot, List<byte[]> apduList, List<ApduResponse> respList) {
        int ret = -1;

        List<String> inSendAPDU = new ArrayList<>();
        List<Bundle> inReceAPDU = new ArrayList<>();
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ICardReader iCardReader = ICardReader.Stub.asInterface(serviceManager.getCardReader());
            if (iCardReader == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            if (respList == null) {
                return JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER;
            }

            // Each command crosses the service boundary as an uppercase hex string. For example,
            // {0x00, 0xA4} becomes "00A4".
            for(byte[] apdu: apduList)
                inSendAPDU.add(byte2HexStr(apdu, apdu.length));

            ret = iCardReader.sendMultiApdu(cardSlot, inSendAPDU, inReceAPDU);
            if (ret != 0) {
                return ret;
            }

            // The responses are read from inReceAPDU after the call, one Bundle per response, in
            // the order the service returned them.
            for(Bundle bundle : inReceAPDU)
            {
                ApduResponse response = new ApduResponse();
                response.setOutLen(bundle.getInt("outlen"));
                response.setOutData(bundle.getByteArray("outdata"));
                // Status words travel as int and are narrowed to byte. For example, 0x90 (144) is
                // stored as (byte)-112, which has the same bit pattern.
                response.setSw1((byte)bundle.getInt("sw1"));
                response.setSw2((byte)bundle.getInt("sw2"));
                respList.add(response);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This function is used to power off on a specified card slot.
     *
     * @param cardSlot: card slot
     * @return 0: succeed        error code: rejected by service
     * 7102: service connect failed
     */
    @Override
    public int powerOff(int cardSlot) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ICardReader iCardReader = ICardReader.Stub.asInterface(serviceManager.getCardReader());
            if (iCardReader == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ret = iCardReader.powerOff(cardSlot);
            if (ret != 0) {
                return ret;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This function is used to cancel the current card reader operation.
     *
     * @return 0: succeed        error code: rejected by service
     * 7102: service connect failed
     */
    @Override
    public int cancelOperation() {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ICardReader iCardReader = ICardReader.Stub.asInterface(serviceManager.getCardReader());
            if (iCardReader == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ret = iCardReader.cancelOperation();
            if (ret != 0) {
                return ret;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This function is used for polling the card.
     *
     * @param cardSlot: card slot
     * @return the card presence information returned by the service
     * @throws JalteDexException 7102: service connect failed
     */
    @Override
    public Bundle checkCardPresence(int cardSlot) throws JalteDexException {
        Bundle bundle = new Bundle();
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            ICardReader iCardReader = ICardReader.Stub.asInterface(serviceManager.getCardReader());
            if (iCardReader == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            bundle = iCardReader.checkCardPresence(cardSlot);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
        return bundle;
    }

}
