package com.jaltedex.sytadex.transaction;

import java.util.List;

/**
 * Emv 交易结果回调监听器
 *
 */
public interface EmvCardLogListener {

    /**
     * 错误
     *
     * @param error 错误码
     */
    void onError(int error);

    /**
     * 交易结果回调
     * [0]:卡号,4-12位之间 <br>
     * [1]:卡序列号 <br>
     * [2]:授权码,授权成功时有效 <br>
     * [3]:金额 <br>
     * [4]:流水号 <br>
     * [5]:应用名称 <br>
     * [6]:AID <br>
     * [7]:到期日（YYMM） <br>
     * [8]:卡片类型（1:磁条卡 2:模拟IC卡 3:数字IC卡 4:非接 5:扫码） <br>
     * [9]:交易结果 <br>
     * [10]:交易类型 <br>
     */
    void onEmvCardLog(List<String> resultList);

}
