package com.jaltedex.sytadex.transaction;

import java.util.List;

/**
 * 监听 {@link TransProcess} 工作过程的监听器
 *
 */
public interface TransProcessListener {

    /**
     * 等待卡事件
     */
    void onWaitCard();

    /**
     * 选择应用事件
     *
     * @param cardAppNameList 支持应用名称列表
     * @param isFirstSelect   是否第一次选择
     */
    void onMultiAppSelection(List<String> cardAppNameList, boolean isFirstSelect);

    /**
     * 密码输入事件
     *
     * @param status PIN_ONLINE 联机密码输入 <br>
     *               PIN_OFFLINE 脱机密码输入 <br>
     */
    void onInputPin(int status);

    /**
     * 重新刷卡事件
     */
    void onPresentCardAgain();

    /**
     * 交易返回结果
     *
     * @param returnType {@link TransReturnType}
     * @param cardType   卡类型
     *                   {@link com.jaltedex.sytadex.model.CardType}
     * @param errCode    错误码
     *                   {@link com.jaltedex.sytadex.model.ErrCode}
     */
    void onTransReturn(int returnType, int cardType, int errCode);

    /**
     * 非接卡读取结果
     *
     * @param errCode Err code <br>
     *                {@link com.jaltedex.sytadex.model.ErrCode}
     */
    void onNfcCardReadingCompleted(int errCode);

    /**
     * 交互点事件
     *
     * @param interactionPoint {@link InteractionPoint}
     * @param flag             0表示传递 <br>
     *                         1表示弹窗显示软键盘输入 <br>
     *                         2表示弹窗显示扫码输入 <br>
     * @param content          flag=2时，弹窗显示的内容
     */
    void onObtainData(int interactionPoint, byte[] flag, byte[] content);
}
