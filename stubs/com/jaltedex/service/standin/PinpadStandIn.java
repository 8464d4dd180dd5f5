package com.jaltedex.service.standin;

import com.jaltedex.service.aidl.pinpad.IPinInputListener;
import com.jaltedex.service.aidl.pinpad.IPinOption;
import com.jaltedex.service.aidl.pinpad.IPinpad;
import com.jaltedex.service.aidl.pinpad.IPinpadRegion;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;

/**
 * Stand-in for the POS service's PIN pad, which is not part of this project.
 */
public class PinpadStandIn extends IPinpad.Stub {
    private final PosServiceStandIn pos;

    PinpadStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    @Override
    public int getPinBlock(int keyIndex, int keyType, int workingKeyAlg, int onlinePinBlockFormat, int panFormat, String pan, byte[] extendInputData, int extendInputDataLen, byte[] pinBlock, int[] oPinLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public void startPinInput(int pinType, IPinOption pinOption, IPinpadRegion pinpadRegionInfo, IPinInputListener listener) {
    }
}
