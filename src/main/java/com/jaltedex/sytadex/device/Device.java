package com.jaltedex.sytadex.device;

import com.jaltedex.sytadex.JalteDexException;

import java.util.Map;

/**
 * 硬件类接口                                                                                            <p>
 */
public interface Device {
    /**
     * 获取设备信息 <br>
     *
     * @return 设备信息<br>
     * key:"firmware" 固件版本 <br>
     * key:"emvKernel" EMV内核版本 <br>
     * key:"payware" EMV标准（支付控件）版本 <br>
     * key:"rfKernel" RF内核版本 <br>
     * key:"dubpk" BUS公钥版本 <br>
     * @throws JalteDexException 返回具体的错误码
     * @see JalteDexErrorCode
     */
    Map<String, String> getVersionInfo() throws JalteDexException;

    /**
     * 获取内核信息
     *
     * @return 内核信息 <br>
     * Map<String,String></<String> <br>
     * key:"emvKernel" EMV内核版本<br>
     * key:"payware" EMV标准（支付控件）版本<br>
     * key:"rfKernel" RF内核版本<br>
     * key:"dubpk" BUS公钥版本<br>
     * key:“XXX” XXX内核版本<br>
     * @throws JalteDexException 返回具体的错误码
     * @see JalteDexErrorCode
     */
    Map<String, String> getKernelVersion() throws JalteDexException;

    /**
     * 获取安全机构传感器(tamper)状态<br>
     * 当安全机构(tamper)触发后，安全固件会触发事件，通知应用更新屏幕显示和<br>
     * 安全键盘的Runnable，即要调用pinPad.unregisterSecurityListener接口<br>
     * 并且当有新的pinPad示例生成时，需要立即调用<br>
     * pinPad.registerSecurityListener接口请求安全固件下发安全状态并通知应用显示
     *
     * @return 返回Map&lt;String,Integer&gt;
     * <ul>
     * <li>key:"tamper1" Tamper1的状态
     *      <ul>
     *      <li>值0-TAMPER_STATUS_UNTRIGGERED(未触发)</li>
     *      <li>值1-TAMPER_STATUS_TRIGGERED(已触发)</li>
     *      <li>值2-TAMPER_STATUS_FAILED(失败)</li>
     *      </ul>
     * </li>
     * <li>key:"tamper2" Tamper2的状态
     *      <ul>
     *      <li>值0-TAMPER_STATUS_UNTRIGGERED(未触发)</li>
     *      <li>值1-TAMPER_STATUS_TRIGGERED(已触发)</li>
     *      <li>值2-TAMPER_STATUS_FAILED(失败)</li>
     *      </ul>
     * </li>
     * </ul>
     * @throws JalteDexException 返回具体的错误码
     * @see JalteDexErrorCode
     */
    Map<String, Integer> getTamperStatus() throws JalteDexException;

    /**
     * 指示灯控制<br>
     * 要求：<br>
     * 调用此接口前，需确认外设连接正常，否则使用此接口会影响SDK接口的正常使用
     *
     * @param isRedLedOn   是否开启红灯
     * @param isGreenLedOn 是否开启绿灯
     * @param isBlueLedOn  是否开启蓝灯
     * @param isYellowLedOn 是否开启黄灯
     * @return 0表示成功，失败返回相应的错误码，详见WisePosErrorCode
     * @see JalteDexErrorCode
     */
    int controlLed(boolean isRedLedOn, boolean isGreenLedOn, boolean isBlueLedOn, boolean isYellowLedOn);

    /**
     * 蜂鸣器<br>
     * 要求: <br>
     * 调用此接口前，需确认外设连接正常，否则使用此接口会影响SDK接口的正常使用
     *
     * @param freqFlag beep频率,分为正常频率、高频率、低频率三种。0表示正常频率, 1表示高频率, 2表示低频率
     * @param msec     蜂鸣器时长，单位为毫秒
     * @return 0表示成功，失败返回相应的错误码，详见WisePosErrorCode
     * @see JalteDexErrorCode
     */
    int beep(int freqFlag, int msec);

    /**
     * 设置设备RTC <br>
     * 要求：<br>
     * 调用此接口前，需确认外设连接正常，否则使用此接口会影响SDK接口的正常使用
     *
     * @param dateTime 输入的系统时间, 日期格式为 MMddHHmmyyyy.ss<br>
     *                 月份前面的星号 * 表示输入月份. <br>
     *                 黄色- 月; 天; 时; 分; 年. <br>
     *                 秋色-秒<br>
     *                 示例: *04220905.55 设置 4/22/2005 9:05:55 AM
     * @return 0表示成功，失败返回相应的错误码，详见WisePosErrorCode
     * @see JalteDexErrorCode
     */
    int setDateTime(String dateTime);

    /**
     * 获取设备RTC <br>
     * 要求：<br>
     * 调用此接口前，需确认外设连接正常，否则使用此接口会影响SDK接口的正常使用
     *
     * @return 返回dateTime, 日期格式为 MMddHHmmyyyy.ss<br>
     * 月份前面的星号 * 表示输入月份. <br>
     * 黄色- 月; 天; 时; 分; 年. <br>
     * 秋色-秒<br>
     * @throws JalteDexException 返回具体的错误码
     * @see JalteDexErrorCode
     */
    String getDateTime() throws JalteDexException;

    /**
     * 获取电池电压值 <br>
     * 要求：<br>
     * 流程与获取SN，电池电量一致，获取之前先判断电池是否进设备，同时IWisePadCallBack回调部分，使用空实现，不做任何处理
     *
     * @param voltageBuffer 电压输出，如电量1000mv，则voltageBuffer[0] = 0x00, voltageBuffer[1] = 0x03, voltageBuffer[2] = 0xE8
     * @return 0表示成功，失败返回相应的错误码，详见WisePosErrorCode
     * @see JalteDexErrorCode
     */
    int getBatteryVoltage(byte[] voltageBuffer);

    /**
     * 固件升级<br>
     *
     * @param data             固件内容
     * @param len              固件内容长度
     * @param updateFwListener 固件升级接口，实现进度显示, 可为null
     * @return 0表示成功，失败返回相应的错误码，详见WisePosErrorCode
     * @see JalteDexErrorCode
     */
    int updateFirmware(byte[] data, int len, UpdateFirmwareListener updateFwListener);

    /**
     * 生成随机数 <br>
     *
     * @param len    随机数所需长度, 最大为16字节。
     * @param random 生成的随机数
     * @return 0表示成功，失败返回相应的错误码，详见WisePosErrorCode
     * @see JalteDexErrorCode
     */
    int genRandom(int len, byte[] random);

    /**
     * 获取设备SN<br>
     * 要求：<br>
     * 调用此接口前，需确认外设通讯正常，长时间未操作，底座锁屏，需要获取电量等数据都需要等锁屏恢复后再调用
     *
     * @return 设备SN，失败抛出相应的异常错误码，详见WisePosErrorCode
     * @throws JalteDexException 返回具体的错误码
     * @see JalteDexErrorCode
     */
    String getDeviceSn() throws JalteDexException;
}
