/*
 * Adapts the SDK's Pinpad calls to the remote IPinpad service, reached through a service manager
 * held in a static field. getInstance must run before either method, because it is what stores
 * that reference. startPinInput rebuilds the caller's option and region objects as service-side
 * objects, then forwards the service's callbacks to the caller's listener through an anonymous
 * stub. getPinBlock passes its arguments straight through and reports failure as an int instead of
 * throwing.
 */
package com.jaltedex.sytadex.Impl;

import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;
import com.jaltedex.service.aidl.pinpad.IKeyRegion;
import com.jaltedex.service.aidl.pinpad.IPinInputListener;
import com.jaltedex.service.aidl.pinpad.IPinOption;
import com.jaltedex.service.aidl.pinpad.IPinpad;
import com.jaltedex.service.aidl.pinpad.IPinpadRegion;
import com.jaltedex.sytadex.JalteDexException;
import com.jaltedex.sytadex.JalteDexSdk;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.pinpad.KeyRegion;
import com.jaltedex.sytadex.pinpad.PinInputListener;
import com.jaltedex.sytadex.pinpad.PinOption;
import com.jaltedex.sytadex.pinpad.Pinpad;
import com.jaltedex.sytadex.pinpad.PinpadRegion;

import java.util.ArrayList;
import java.util.List;

// Error codes: 7102 when the service is unavailable, 7101 for an invalid parameter.
public class PinpadImpl implements Pinpad {

    /**
     * Read without the class lock by both methods. It holds whatever the most recent getInstance
     * call stored, so each method checks it for null before use.
     */
    private static IServiceManager iServiceManager;

    private static PinpadImpl instance = null;
    /**
     * The class lock makes creating the instance and refreshing the reference one step, so
     * concurrent first callers share one instance. The refresh runs even when the instance already
     * exists, so each call picks up whatever service manager the SDK currently returns.
     */
    public static PinpadImpl getInstance() {
        synchronized(PinpadImpl.class) {
            if (instance == null) {
                instance = new PinpadImpl();
            }
            iServiceManager = JalteDexSdk.getServiceManager();
            return instance;
        }
    }

    @Override
    public void startPinInput(int timesOfInputPin, PinOption pinOption, PinpadRegion pinpadRegion, PinInputListener pinInputListener) throws JalteDexException {
        // A RemoteException means input never started, so it is thrown as 7102.
        try {
            // Both service checks come before any copying, so a missing service is thrown even
            // when pinOption or pinpadRegion is null.
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // The binder is fetched and wrapped on every call, not cached. asInterface gives null
            // when the service manager hands back a null binder.
            IPinpad iPinpad = IPinpad.Stub.asInterface(iServiceManager.getPinpad());
            if(iPinpad==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            // pinOption and pinpadRegion must be non-null; every field is copied one by one
            // into the service-side types.
            IPinOption iPinOption = new IPinOption();
            iPinOption.setBeepWhenPressKey(pinOption.isBeepWhenPressKey());
            iPinOption.setConsiderCancelAsBypass(pinOption.isConsiderCancelAsBypass());
            iPinOption.setConsiderClearKeyAsCancel(pinOption.getConsiderClearKeyAsCancel());
            iPinOption.setConsiderTimeoutAsBypass(pinOption.isConsiderTimeoutAsBypass());
            iPinOption.setMaxPinLength(pinOption.getMaxPinLength());
            iPinOption.setMaxWaitingSeconds(pinOption.getMaxWaitingSeconds());
            iPinOption.setOptBehaviorOfBackspace(pinOption.getOptBehaviorOfBackspace());
            iPinOption.setOptPinLenGreaterThanMaxLen(pinOption.getOptPinLenGreaterThanMaxLen());
            iPinOption.setOptPinLenLessThanMinLen(pinOption.getOptPinLenLessThanMinLen());
            iPinOption.setOptZeroPinLen(pinOption.getOptZeroPinLen());
            iPinOption.setPinCacheSeconds(pinOption.getPinCacheSeconds());
            iPinOption.setRandomKeyPad(pinOption.isRandomKeyPad());
            iPinOption.setMinPinLength(pinOption.getMinPinLength());

            IPinpadRegion iPinpadRegion = new IPinpadRegion();
            List<IKeyRegion> funcKeyList = new ArrayList<IKeyRegion>();
            List<IKeyRegion> numKeyList = new ArrayList<IKeyRegion>();

            // A null keyboard region throws NullPointerException here. That exception escapes,
            // because only RemoteException is caught.
            iPinpadRegion.setKeyboardRegion(new IKeyRegion(pinpadRegion.getKeyboardRegion().getLeft(),
                    pinpadRegion.getKeyboardRegion().getTop(),
                    pinpadRegion.getKeyboardRegion().getRight(),pinpadRegion.getKeyboardRegion().getBottom(),
                    pinpadRegion.getKeyboardRegion().getKeyRegionType()));
            // Function keys are copied in list order with no count limit, and an empty list gives
            // an empty service-side list.
            for(int i=0;i<pinpadRegion.getFuncKeyList().size();i++){
                KeyRegion keyRegion = pinpadRegion.getFuncKeyList().get(i);
                IKeyRegion ikeyRegion = new IKeyRegion(keyRegion.getLeft(), keyRegion.getTop(),keyRegion.getRight(),
                        keyRegion.getBottom(),keyRegion.getKeyRegionType());
                funcKeyList.add(ikeyRegion);
            }
            iPinpadRegion.setFuncKeyList(funcKeyList);

            // Exactly the first ten number-key regions are sent, with entry i going to position i.
            // A list of fewer than ten throws IndexOutOfBoundsException, and entries after the
            // tenth are dropped.
            for (int i=0;i<10;i++){
                numKeyList.add(new IKeyRegion(pinpadRegion.getNumKeyList().get(i).getLeft(),pinpadRegion.getNumKeyList().get(i).getTop(),pinpadRegion.getNumKeyList().get(i).getRight(),
                        pinpadRegion.getNumKeyList().get(i).getBottom(),pinpadRegion.getNumKeyList().get(i).getKeyRegionType()));
            }
            iPinpadRegion.setNumKeyList(numKeyList);

            // Each callback passes its arguments unchanged to pinInputListener. A null listener is
            // therefore not noticed here, only as a NullPointerException when the first callback
            // arrives.
            iPinpad.startPinInput(timesOfInputPin, iPinOption, iPinpadRegion, new IPinInputListener.Stub() {
                @Override
                public void onStartPinInput(String randDigitSequence) throws RemoteException {
                    pinInputListener.onStartPinInput(randDigitSequence);
                }

                @Override
                public void onKeyEvent(int pinlen, int keyType) throws RemoteException {
                    pinInputListener.onKeyEvent(pinlen,keyType);
                }

                @Override
                public void onPinResult(int errCode, int sw1sw2) throws RemoteException {
                    pinInputListener.onPinResult(errCode,sw1sw2);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public int getPinBlock(int keyIndex, int keyType, int workingKeyAlg, int onlinePinBlockFormat, String pan,
                           byte[] extendInputData, int extendInputDataLen, byte[] outData, int[] outDataLen) {
        // Stays -1 if the remote call throws, since that RemoteException is only logged. Callers
        // then get -1 rather than ERR_SDK_SERVICE_NOT_CONNECTED.
        int result = -1;
        try {
            if(iServiceManager==null){
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IPinpad iPinpad = IPinpad.Stub.asInterface(iServiceManager.getPinpad());
            if(iPinpad==null){
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // outData and outDataLen are out parameters the service fills, so both must exist. pan
            // and extendInputData are passed on unchecked.
            if(outData==null||outDataLen==null){
                return JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER;
            }

            // The service's status is returned unchanged, and the caller reads the result from
            // outData and outDataLen[0].
            result = iPinpad.getPinBlock(keyIndex,keyType,workingKeyAlg,onlinePinBlockFormat,0,pan,extendInputData,extendInputDataLen,outData,outDataLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

}
