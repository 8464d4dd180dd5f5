package com.jaltedex.service.standin;

import com.jaltedex.service.aidl.transaction.IEmvCardLogListener;
import com.jaltedex.service.aidl.transaction.ITransOption;
import com.jaltedex.service.aidl.transaction.ITransProcess;
import com.jaltedex.service.aidl.transaction.ITransProcessListener;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import java.util.List;

/**
 * Stand-in for the POS service's EMV kernel, which is not part of this project.
 */
public class TransProcessStandIn extends ITransProcess.Stub {
    private final PosServiceStandIn pos;

    TransProcessStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    @Override
    public int setParamSetIdentifier(String identifier) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int setInteractionPoints(byte[] interactionPoint, int length) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int startTransaction(ITransOption option, String transDataTlvList, ITransProcessListener listener) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int continueTransaction(String transDataTlvList, ITransProcessListener listener) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int endTransaction() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int addParameters(int type, List<String> paramTlvList) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int getParameters(int type, List<String> paramTlvList) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int deleteAllParameters(int type) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int deleteParameters(int type, String paramTlvList) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public String getTlv(String tagList) {
        return null;
    }

    @Override
    public int setTlv(String tlvList) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public void getEmvCardLog(int timeOut, IEmvCardLogListener listener) {
    }
}
