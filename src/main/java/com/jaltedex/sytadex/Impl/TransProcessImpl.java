/*
 * Bridges the app-side TransProcess API to a remote ITransProcess service reached through
 * JalteDexSdk.getServiceManager(). Every operation fetches the service manager and the transaction
 * binder on that call and checks both for null before forwarding its arguments. Listeners are
 * wrapped in AIDL Stub objects that pass each remote callback straight to the caller's listener.
 * Failures follow one of four conventions by return type: int methods return
 * ERR_SDK_SERVICE_NOT_CONNECTED or -1, getTlv returns null or an empty string, the void
 * transaction methods throw JalteDexException, and getEmvCardLog reports through its listener.
 * getInstance keeps one shared instance whose constructor binds a static binder.
 */
package com.jaltedex.sytadex.Impl;

import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;
import com.jaltedex.service.aidl.transaction.IEmvCardLogListener;
import com.jaltedex.service.aidl.transaction.ITransOption;
import com.jaltedex.service.aidl.transaction.ITransProcess;
import com.jaltedex.service.aidl.transaction.ITransProcessListener;
import com.jaltedex.sytadex.JalteDexException;
import com.jaltedex.sytadex.JalteDexSdk;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.transaction.EmvCardLogListener;
import com.jaltedex.sytadex.transaction.TransOption;
import com.jaltedex.sytadex.transaction.TransProcess;
import com.jaltedex.sytadex.transaction.TransProcessListener;

import java.util.List;

/**
 * Keeps no transaction state between calls beyond the two static service references; each
 * operation is a single forwarded remote call.
 */
public class TransProcessImpl implements TransProcess {

    /**
     * Static, so it is shared by all instances and set only by the constructor, while each method
     * below declares a local of the same name and looks its binder up again.
     */
    private static ITransProcess iTransProcess;
    /**
     * Refreshed from JalteDexSdk on every getInstance call, before the null check on instance, so
     * the first construction binds through the current manager.
     */
    private static IServiceManager iServiceManager;
    private static TransProcessImpl instance;

    /**
     * Synchronizing on the class stops two threads from both seeing instance as null and building
     * two; later calls only refresh iServiceManager and return the same object without rebinding.
     */
    public static TransProcessImpl getInstance(){
        synchronized (TransProcessImpl.class){
            iServiceManager = JalteDexSdk.getServiceManager();
            if(instance == null){
                instance = new TransProcessImpl();
            }
            return instance;
        }
    }

    /**
     * Binds the shared static binder from the iServiceManager that getInstance assigned. If there
     * is none yet or the remote call throws, the previous binder value is kept.
     */
    public TransProcessImpl(){
        // The constructor is public, so a direct new TransProcessImpl() also overwrites the static
        // binder that the singleton shares.
        try {
            if (iServiceManager != null) {
                iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the service's status code, or ERR_SDK_SERVICE_NOT_CONNECTED when the manager or
     * binder is missing, or -1 when the remote call throws; every int method of this class follows
     * the same pattern.
     */
    @Override
    public int setParamSetIdentifier(String strIdentifier) {
        try {
            // Fetched on each call instead of read from the static field, so a manager replaced in
            // JalteDexSdk after getInstance is still used.
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // Generated asInterface returns null for a null IBinder, which the next check turns
            // into the not-connected code rather than a NullPointerException.
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // The service's code, including 0, is handed back unchanged.
            return iTransProcess.setParamSetIdentifier(strIdentifier);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Here a RemoteException yields -1, whereas the void methods map it to
            // ERR_SDK_SERVICE_NOT_CONNECTED, so -1 from an int method means the binder call itself
            // failed.
            return -1;
        }
    }

    /**
     * A nonzero service code becomes a JalteDexException, and so does a RemoteException, as 7102.
     */
    @Override
    public void setInteractionPoints(byte[] interactionPoint, int length) throws JalteDexException {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // length is passed next to the array as given and is not compared with
            // interactionPoint.length on this side.
            int code = iTransProcess.setInteractionPoints(interactionPoint, length);
            if (code != 0) {
                // The code travels unchanged in the exception, so its value ranges over the
                // service's codes, not only the SDK's constants.
                throw new JalteDexException(code);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // The not-connected code is reused for a failed remote call, so callers cannot tell it
            // from a missing manager or binder by code alone.
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    /**
     * Sends the options and TLV data in one remote call and bridges listener through an AIDL Stub;
     * only the start code is checked here.
     */
    @Override
    public void startTransaction(TransOption option, final String transDataTlvList, final TransProcessListener listener) throws JalteDexException {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // option must not be null because every getter is called on it; exactly these six
            // fields are copied, so the service sees nothing else from TransOption.
            ITransOption iTransOption = new ITransOption();
            iTransOption.setForceOnline(option.isForceOnline());
            iTransOption.setMaxWaitingMs(option.getMaxWaitingMs());
            iTransOption.setSeePhoneStartTransAgain(option.isSeePhoneStartTransAgain());
            iTransOption.setSkipPinVerification(option.isSkipPinVerification());
            iTransOption.setWaitCardBeforeTransaction(option.isWaitCardBeforeTransaction());
            iTransOption.setCardType(option.getCardType());

            // A fresh Stub per call ties this transaction's callbacks to the listener passed with
            // it; each of the seven overrides forwards its arguments unchanged.
            int code = iTransProcess.startTransaction(iTransOption, transDataTlvList, new ITransProcessListener.Stub() {
                @Override
                public void onTransReturn(int returnCode, int reasonCode, int interactionPoint) throws RemoteException {
                    // listener is not null-checked up front, so a null one fails only when the
                    // service delivers its first callback.
                    listener.onTransReturn(returnCode, reasonCode, interactionPoint);
                }

                @Override
                public void onWaitCard() throws RemoteException {
                    listener.onWaitCard();
                }

                @Override
                public void onMultiAppSelection(List<String> appList, boolean isContactless) throws RemoteException {
                    listener.onMultiAppSelection(appList, isContactless);
                }

                @Override
                public void onInputPin(int pinType) throws RemoteException {
                    listener.onInputPin(pinType);
                }

                @Override
                public void onPresentCardAgain() throws RemoteException {
                    listener.onPresentCardAgain();
                }

                @Override
                public void onNfcCardReadingCompleted(int code) throws RemoteException {
                    listener.onNfcCardReadingCompleted(code);
                }

                @Override
                public void onObtainData(int interactionPoint, byte[] data, byte[] extData) throws RemoteException {
                    listener.onObtainData(interactionPoint, data, extData);
                }
            });
            // A nonzero code from the start call is raised. A RemoteException becomes 7102 below,
            // like in the other void methods.
            if (code != 0) {
                throw new JalteDexException(code);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    /**
     * Same lookup, listener bridging and error mapping as startTransaction, but only the TLV data
     * is sent, with no TransOption.
     */
    @Override
    public void continueTransaction(final String transDataTlvList, final TransProcessListener listener) throws JalteDexException {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            // This call gets its own Stub, separate from the one made by startTransaction,
            // wrapping the listener passed here.
            int code = iTransProcess.continueTransaction(transDataTlvList, new ITransProcessListener.Stub() {
                @Override
                public void onTransReturn(int returnCode, int reasonCode, int interactionPoint) throws RemoteException {
                    listener.onTransReturn(returnCode, reasonCode, interactionPoint);
                }

                @Override
                public void onWaitCard() throws RemoteException {
                    listener.onWaitCard();
                }

                @Override
                public void onMultiAppSelection(List<String> appList, boolean isContactless) throws RemoteException {
                    listener.onMultiAppSelection(appList, isContactless);
                }

                @Override
                public void onInputPin(int pinType) throws RemoteException {
                    listener.onInputPin(pinType);
                }

                @Override
                public void onPresentCardAgain() throws RemoteException {
                    listener.onPresentCardAgain();
                }

                @Override
                public void onNfcCardReadingCompleted(int code) throws RemoteException {
                    listener.onNfcCardReadingCompleted(code);
                }

                @Override
                public void onObtainData(int interactionPoint, byte[] data, byte[] extData) throws RemoteException {
                    listener.onObtainData(interactionPoint, data, extData);
                }
            });
            // A nonzero code is raised as is, so 0 is the only value that lets the continue call
            // return normally.
            if (code != 0) {
                throw new JalteDexException(code);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    /**
     * Same error rules as setInteractionPoints: nonzero code throws, RemoteException throws 7102.
     */
    @Override
    public void endTransaction() throws JalteDexException {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            int code = iTransProcess.endTransaction();
            if (code != 0) {
                throw new JalteDexException(code);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    /**
     * Follows the int convention described at setParamSetIdentifier; paramTlvList is forwarded as
     * given.
     */
    @Override
    public int addParameters(int type, List<String> paramTlvList) {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            return iTransProcess.addParameters(type, paramTlvList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The method's own result is only a status int, so paramTlvList is the only channel through
     * which parameter data can come back.
     */
    @Override
    public int getParameters(int type, List<String> paramTlvList) {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            return iTransProcess.getParameters(type, paramTlvList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Only type is sent; status handling is the same as in addParameters.
     */
    @Override
    public int deleteAllParameters(int type) {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            return iTransProcess.deleteAllParameters(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Takes one String where addParameters takes a List, and forwards it with type unchanged.
     */
    @Override
    public int deleteParameters(int type, String paramTlvList) {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            return iTransProcess.deleteParameters(type, paramTlvList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Failure comes back through the String: null when the manager or binder is missing, but an
     * empty string when the remote call throws, so a null check alone misses that case.
     */
    @Override
    public String getTlv(String tagList) {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                return null;
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                return null;
            }
            // The service's string is returned as is, with no check for null or empty.
            return iTransProcess.getTlv(tagList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same status convention as addParameters; tlvList is forwarded as given.
     */
    @Override
    public int setTlv(String tlvList) {
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            return iTransProcess.setTlv(tlvList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Unavailability, and a RemoteException too, is reported through
     * emvCardLogListener.onError(7102), not a return value.
     */
    @Override
    public void getEmvCardLog(int timeOut, final EmvCardLogListener emvCardLogListener) {
        // timeOut reaches the service unchanged; no unit or range is applied on this side.
        try {
            IServiceManager iServiceManager = JalteDexSdk.getServiceManager();
            if (iServiceManager == null) {
                // Each early exit calls onError before returning, so the listener hears about
                // every local failure exactly once.
                emvCardLogListener.onError(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
                return;
            }
            ITransProcess iTransProcess = ITransProcess.Stub.asInterface(iServiceManager.getTransProcess());
            if (iTransProcess == null) {
                emvCardLogListener.onError(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
                return;
            }
            // Returns once the request is sent; errors reported by the service arrive at the same
            // onError as the local not-connected cases, so the listener sees one error path.
            iTransProcess.getEmvCardLog(timeOut, new IEmvCardLogListener.Stub() {
                @Override
                public void onError(int code) throws RemoteException {
                    // Codes from the service pass through unchanged, so onError may get values
                    // besides ERR_SDK_SERVICE_NOT_CONNECTED.
                    emvCardLogListener.onError(code);
                }

                @Override
                public void onEmvCardLog(List<String> emvCardlogList) throws RemoteException {
                    emvCardLogListener.onEmvCardLog(emvCardlogList);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            emvCardLogListener.onError(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }

    }
}
