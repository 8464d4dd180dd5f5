package com.jaltedex.sytadex.transaction;

import com.jaltedex.sytadex.JalteDexException;

import java.util.List;

/**
 * 应用程序通过本类处理 EMV/PBOC 交易流程。
 */
public interface TransProcess {


    /**
     * 设置参数文件标识，如果配置文件中有2套参数，可以通过此接口进行切换
     *
     * @param flag 表示EMV参数文件类型访问标识0表示使用全部参数 <br>
     *             1表示使用p301参数 <br>
     *             2表示使用p201参数 <br>
     * @return 函数调用结果 ErrCode.STATUS_SUCCESS 成功 <br>
     * ErrCode.ERROR_TRANSACTION 当前处于交易流程中 <br>
     * ErrCode.ERROR_COMMUNICATE 服务通信错误 <br>
     */
    int setParamSetIdentifier(String flag);


    /**
     * Set interaction points.
     *
     * @param interactionPoint the interaction points
     * @param flag             the flag
     * @throws JalteDexException the sytadex exception
     */
    void setInteractionPoints(byte interactionPoint[], int flag) throws JalteDexException;


    /**
     * 启动EMV 交易处理流程.
     * <blockquote><pre>
     *  {@link TransOption} transOption = new {@link TransOption.TransOptionBuilder}()
     *                    .setCardType(CARD_TYPE_MAG | CARD_TYPE_NFC | CARD_TYPE_IC)
     *                    .setMaxWaitingMs(90000)
     *                    .setForceOnline(true)
     *                    .setSkipPinVerification(true)
     *                    .setSupportSeePhoneStartTransAgain(true)
     *                    .build();
     * </pre></blockquote>
     *
     * @param transOption {@link TransOption}
     * @param cashAmount  交易金额
     * @param listener    {@link TransProcessListener}
     * @throws JalteDexException 交易异常时抛出，需获取异常码
     *                          {@link ErrCode}
     */
    void startTransaction(TransOption transOption, String cashAmount, TransProcessListener listener)
            throws JalteDexException;

    /**
     * 提供交易处理流程中所需要的数据信息.
     *
     * @param type     需要提供的数据类型(参数ParamType.USER_SELECTION/ParamType.USER_VERIFYPIN/ParamType.USER_FORCE_ONLINE）
     * @param listener 用于回调的 {@link TransProcessListener} 必须配合startTransaction()接口使用 <br>
     *                 type参数若为USER_VERIFYPIN，需要 再调一次进行联机cvm设置完成后再继续交易
     * @throws JalteDexException 交易异常时抛出
     */

    void continueTransaction(String type, TransProcessListener listener)
            throws JalteDexException;

    /**
     * 手动结束transaction函数。
     */
    void endTransaction() throws JalteDexException;

    /**
     * 导入内核参数 <br>
     * <blockquote><pre>
     * 此函数可以多次调用,用来添加多条 <br>
     * 如果要覆盖，需要先调用 {@link TransProcess#deleteAllParameters(int)} 进行清除操作 <br>
     * @param paramBuffer 参数缓冲区
     * 以字符串存放导入参数列表，单位字符串以Json格式存放 <br>
     * PARAM_TYPE_TERM_DEFAULT：必须由1条且仅有1条终端参数<br>
     * PARAM_TYPE_AID：必须至少1条AID参数 <br>
     * PARAM_TYPE_CAPK：必须至少1条且小于等于50条全局公钥<br>
     * VisaPayWaveVersionConf：仅针对VisaPayWave内核 <br>
     * DrlParams：仅针对AMEX内核 <br>
     * PARAM_TYPE_CRL：公钥证书吊销列表<br>
     * <br>
     * <b>商户相关:</b><br>
     * "MerchName":商户名 <br>
     * "MerchCateCode":MCC分类码 <br>
     * "MerchId":商户号 <br>
     * "TermId":终端号 <br>
     * "POSCode":POS机编号 <br>
     * "TerminalType":终端类型 <br>
     * <br>
     * <b>终端支持相关:</b> <br>
     * "TermCountryCode":国家码 <br>
     * "ReferCurrCode ":参考货币代码 <br>
     * "ReferCurrExp ":参考货币指数 <br>
     * "CountryCode ":交易货币代码 <br>
     * "TransCurrCode ":交易货币代码 <br>
     * "TransCurrExp ":交易货币指数 <br>
     * "SupportForce ":持卡人是否可输入金额<br>
     * "AmountLimit":金额上限 <br>
     * "PinBlockWorkMode":EMV PINBLOCK 加密计算模式<br>
     * "PinAlgSwitch":是否使用多种密码算法 <br>
     * "UseForceOnline":是否使用强制联机标识 <br>
     * "CanEntryOfflinePin":是否使用脱机密码<br>
     * "CanEntryOnlinePin":是否使用联机密码<br>
     * "LocalForceAcceptAppList":xxx <br>
     * "Interac_TechniFallback ":Interac交易降级支持标识 <br>
     * "TransEvenIfFailed":交易失败后是否可继续进行后续交易流程 <br>
     * "TermPurchaseFlag":TermPurchaseFlag <br>
     * <br>
     * <b>终端能力相关:</b><br>
     * "IccFlag ":接触式IC卡交易支持标识 <br>
     * "MagneticFlag ":磁条卡交易支持标识 <br>
     * "PbocElecFlag":双面板卡(IC带磁条)交易支持标识<br>
     * "QpbocElecFlag ":qPBOC交易支持标识 <br>
     * "UseupFlag ":UPI标识 <br>
     * "SigFlag ":签名验证支持标识 <br>
     * "PbocForceAcceptFlag ":xxx <br>
     * "IccParamConfig ":IC参数 <br>
     * "UnPredictNumConfig ":不可预知数 <br>
     * "DefaultTdolConf ":默认TDOL <br>
     * "CounterSop ":是否支持持卡人语言选择说明 <br>
     * "ExceptionAccount ":xxx <br>
     * "Exception Account2 ":xxx <br>
     * <br>
     * <b>PBOC交易终端能力:</b><br>
     * "PbocOfflineFlag":是否支持脱机交易<br>
     * "OnlineFlag ":是否支持联机交易 <br>
     * "SecureAuthFlag":是否支持终端安全认证 <br>
     * "SecureTransmitFlag":终端安全传输标识 <br>
     * "MsgManageFlag ":报文管理标识 <br>
     * "ResponseTimeout ":xxx <br>
     * "Timeout":超时时间 <br>
     * "MagBlackCheckFlag":是否进行黑名单检查 <br>
     * "TransCeiling ":终端最低限额 <br>
     * "PeerceilingFlag":终端交易低于最低限额时是否发起联机交易<br>
     * "DefaultDdolConf":默认DDOL <br>
     * "AuthAmount":授权金额的参考金额 <br>
     * "HignSpeedBand ":Visa 约定支持终端标识<br>
     * "CtlsIso8583Format ":xxx <br>
     * "CtlsIso8583Flag ':xxx <br>
     * <br>
     * <b>PBOC卡片设置:</b><br>
     * "PbocDeclneSet ":PBOC拒绝码标识列表<br>
     * "PbocOfflineSet ":xxx <br>
     * "PbocReverseSet ":xxx <br>
     * "PbocForceReverseSet ":xxx <br>
     * <br>
     * <b>PBOC脚本:</b><br>
     * "Ti":Script Command <br>
     * "BlackCheckTag ":黑名单检查标签 <br>
     * "FloorLimitCheckTag ":最小限额检查标签<br>
     * "UpperLimitCheckTag ":逐比限额亦检查标签<br>
     * "TacDefault ":TAC Default <br>
     * "TacDecline ":TAC Decline <br>
     * "TacOnline ":TAC Online <br>
     * "PboCpromoteRand":xxx <br>
     * "PbocNumberingSerial ":xxx <br>
     * <br>
     * <b>PBOC密钥:</b><br>
     * "PbocKeyInfo ":xxx <br>
     * "key":xxx <br>
     * "RID":应用标识符 <br>
     * "CAPKI":CA公钥索引 <br>
     * "HashInd ":xxx <br>
     * "ArithInd ":xxx <br>
     * "<b>PBOC AID</b>":xxx <br>
     * "PbocAidInfo ":xxx <br>
     * "AidLen":AID长度 <br>
     * "AID ":AID <br>
     * "AppVerHigh":应用版本 <br>
     * "AppVerLow ":应用版本 <br>
     * "AppCls ":xxx <br>
     * "BankTacDefault ":发卡行TAC Default <br>
     * "BankTacDecline ":发卡行TAC Decline <br>
     * "BankTacOnline ":发卡行TAC Online <br>
     * "PbocTransCeiling":终端最低限额 <br>
     * "PbocSupportFlag ":PBOC交易支持标识 <br>
     * "SmallFreeAmount ":PBOC免密金额 <br>
     * "SupportPartialSelect":xxx <br>
     * "qPBOCTransLimit ":xxx <br>
     * "QPbocTtq ":qPBOC交易终端
     * 交易属性 <br>
     * "CvmRequiredLimit":持卡人签名限额 <br>
     * "EcAcFlag ":xxx <br>
     * <br>
     * <b>参考Json串：</b> <br>
     * {
     * "MerchName":"示例商户",
     * "MerchCateCode":"1111",
     * "MerchId":"000000000000000",
     * "TermId":"11111111",
     * "POSCode":"11",
     * "TerminalType":"24",
     * "TermCountryCode":"156",
     * "ReferCurrCode":"156",
     * "ReferCurrExp":"2",
     * "CountryCode":"156",
     * "TransCurrCode":"156",
     * "TransCurrExp":"2",
     * "SupportForce":false,
     * "AmountLimit":"0",
     * "PinBlockWorkMode":"0",
     * "PinAlgSwitch":false,
     * "UseForceOnline":false,
     * "CanEntryOfflinePin":true,
     * "CanEntryOnlinePin":true,
     * "LocalForceAcceptAppList":["A000000333010101"],
     * "Interac_TechniFallback":false,
     * "TransEvenIfFailed":"1",
     * "TermPurchaseFlag":"0",
     * "TerminalCapabilities":"E028C8",
     * "AdditionalTerminalCapabilities":"6000F0A001",
     * "PbocTag9F7A":"02",
     * "PbocTrssiTag9B":"6800",
     * "PbocTcTag9C":"00",
     * "PbocCtlsAppCap":"E8000800"
     * }
     * </pre></blockquote>
     *
     * @return 函数调用结果 ErrCode.STATUS_SUCCESS 成功 <br>
     * ErrCode.ERROR_PARAM 传入错误参数 <br>
     * ErrCode.ERROR_INSTALLEXCEPTION 安装错误 <br>
     * ErrCode.ERROR_COMMUNICATE 通信错误 <br>
     */
    int addParameters(int flag, List<String> paramBuffer);

    /**
     * 获取 Emv 内核指定参数.
     *
     * @param flag      指定参数对应的方法如下： <br>
     *                  指定参数为 PARAM_TYPE_TERM_DEFAULT：必须由1条且仅有1条终端参数 <br>
     *                  指定参数为 PARAM_TYPE_AID：必须至少1条AID参数 <br>
     *                  指定参数为 PARAM_TYPE_CAPK：必须至少1条且小于等于50条全局公钥 <br>
     *                  指定参数为 PARAM_TYPE_VISA_DRL：仅针对VisaPayWave内核 <br>
     *                  指定参数为 PARAM_TYPE_AMEX_DRL：仅针对AMEX内核 <br>
     *                  指定参数为 PARAM_TYPE_CRL：公钥证书吊销列表 <br>
     *                  指定参数为 PARAM_TYPE_EXCEPTION_LIST：黑名单参数 <br>
     * @param paramBuffer 保存返回 Json 格式参数数据 <br>
     *                  <blockquote><pre>
     *                  Json格式参数样例如下所示： <br>
     *                  指定参数为 PARAM_TYPE_TERM_DEFAULT： <br>
     * 					MerchName: 商户名 <br>
     * 					MerchCateCode: MCC分类码 <br>
     * 					MerchId :  商户号 <br>
     * 					TermId:  终端号 <br>
     * 					POSCode: POS机编号 <br>
     * 					TerminalType: 终端类型 <br>
     * 					TermCountryCode: 国家码 <br>
     * 					ReferCurrCode: 参考货币代码 <br>
     * 					ReferCurrExp: 参考货币指数 <br>
     * 					CountryCode: 交易货币代码 <br>
     * 					TransCurrCode: 交易货币代码 <br>
     * 					TransCurrExp: 交易货币指数 <br>
     * 					SupportForce: 持卡人是否可输入金额 <br>
     * 					AmountLimit: 金额上限 <br>
     * 					PinBlockWorkMode: EMV PINBLOCK 加密计算模式 <br>
     * 					PinAlgSwitch: 是否使用多种密码算法 <br>
     * 					UseForceOnline: 是否使用强制联机标识 <br>
     * 					CanEntryOnlinePin: 是否使用联机密码 <br>
     * 					CanEntryOfflinePin: 是否使用脱机密码 <br>
     * 					LocalForceAcceptAppList: xxx <br>
     * 					Interac_TechniFallback: Interac交易降级支持标识 <br>
     * 					TransEvenIfFailed: 交易失败后是否可继续进行后续交易流程 <br>
     * 					PbocParams: PBOC交易参数 <br>
     * 					TermPurchaseFlag: <br>
     * 					TerminalCapabilities: 终端能力 <br>
     * 					AdditionalTerminalCapabilities: 扩展终端能力 <br>
     * 					PbocTag9F7A: PBOC交易EC Terminal Support Indicator <br>
     * 					PbocTrssiTag9B: PBOC 交易终端支持
     * 交易属性 <br>
     * 					PbocTcTag9C : PBOC交易支持标识 <br>
     * 					PbocCtlsAppCap: PBOC非接交易能力 <br>
     *
     * 					指定参数为 PARAM_TYPE_AID： <br>
     * 					PbocAidInfo: PBOC交易AID <br>
     * 					AidLen : AID长度 <br>
     * 					AID : AID <br>
     * 					AppVerHigh : 应用版本号（低字符） <br>
     * 					AppVerHigh : 应用版本号（高字符） <br>
     * 					PbocTransCeiling : 联机交易终端限额 <br>
     * 					PbocSupportFlag : 支持 PBOC标识 <br>
     * 					SmallFreeAmount : 免密免签金额 <br>
     * 					SupportPartialSelect : 不完全匹配时选择本AID标识 <br>
     * 					qPBOCTransLimit : qPBOC交易限额 <br>
     * 					QPbocTtq: qPBOC IppCard交易属性 <br>
     * 					CvmRequiredLimit: 持卡人验证方式要求限额 <br>
     * 					EcAcFlag: SM 算法参数 <br>
     *
     * 					指定参数为 PARAM_TYPE_CAPK： <br>
     * 					key <br>
     * 					RID：应用标识符 <br>
     * 					CAPKI：CA公钥索引 <br>
     * 					HashInd：CA公钥散列算法标识 <br>
     * 					ArithInd：CA公钥加密算法标识 <br>
     *
     * 					指定参数为 PARAM_TYPE_VISA_DRL： VisaPayWave版本 <br>
     *
     * 					指定参数为 PARAM_TYPE_AMEX_DRL：DrlParams <br>
     *
     * 					指定参数为 PARAM_TYPE_CRL：RID公钥证书吊销列表 <br>
     *                  </pre></blockquote>
     * @return 函数调用结果 ErrCode.STATUS_SUCCESS 成功 <br>
     * ErrCode.ERROR_PARAM 传入错误参数 <br>
     * ErrCode.ERROR_COMMUNICATE 通信错误 <br>
     * ErrCode.ERROR_INSTALLEXCEPTION 安装错误 <br>
     */
    int getParameters(int flag, List<String> paramBuffer);

    /**
     * 删除 Emv 内核所有参数.
     *
     * @param flag 1 表示删除终端参数<br>
     *             2 表示删除 AID参数<br>
     *             3 表示删除所有公钥参数<br>
     *             4 表示删除 VisaPayWave版本<br>
     *             5 表示删除 DrlParams <br>
     *             6 表示删除公钥证书吊销列表<br>
     * @return 函数调用结果 ErrCode.STATUS_SUCCESS 成功 <br>
     * ErrCode.ERROR_PARAM 传入错误参数 <br>
     * ErrCode.ERROR_COMMUNICATE 通信错误 <br>
     * ErrCode.ERROR_INSTALLEXCEPTION 安装错误 <br>
     */
    int deleteAllParameters(int flag);

    /**
     * 删除某一条内核参数数据
     *
     * @param flag 1 表示删除指定公钥参数<br>
     *             在 flag = 1 的情况下： <br>
     *             id 格式为RID+CAPKI <br>
     *             2 表示删除案例列表黑名单载入 <br>
     *             id表示案例列表的件ID列表 <br>
     *             3 表示删除 IIC卡公钥证书吊销列表 <br>
     *             id应传入RID的HEX字符表 <br>
     * @param id   删除参数相关字段<br>
     * @return 函数调用结果 ErrCode.STATUS_SUCCESS 成功 <br>
     * ErrCode.ERROR_PARAM 传入错误参数 <br>
     * ErrCode.ERROR_COMMUNICATE 通信错误 <br>
     * ErrCode.ERROR_INSTALLEXCEPTION 安装错误 <br>
     */
    int deleteParameters(int flag, String id);

    /**
     * 获取 tlv数据
     *
     * @param tag Hex 16进制 Tag列表，多个Tag间用","分隔 <br>
     *            例如: 9f02,5f2a,9f1a,9f03,5f34,82,95,9b,9f37,9f36 ,9f41 <br>
     *            9f33,9f10,9f26,9f12,9f1e,84,9a,50,5a
     * @return 成功返回指定TLV数据，例如：<br>
     * 9F0206000000000100<br>
     * 9F2A02 0156<br>
     * 9F1A02 0156<br>
     * 9F030600 00000000 <br>
     * 5F3401 01<br>
     * 8200<br>
     * 95 05 8000040001<br>
     * 9B02E800 <br>
     * 9F3704C0A1C45E <br>
     * 9F360255 E0 <br>
     * 9F410402000271<br>
     * 9F330360F0C8<br>
     * 9F1008010FA500000000<br>
     * 9F2608F9FC451 E 64F119E<br>
     * 9F1206414D455249<br>
     * 43414E2045 585052455353 <br>
     * 9F1E0838333430 4D363138 <br>
     * 5F0705894000 121007 <br>
     * 005F30020201 9C01009F02 <br>
     * 06000000010000 <br>
     * 9F03060000000 000 <br>
     * 5F24032009155F2A 02015682 <br>
     * 020000 950580 000000009A <br>
     * 031711199B0260 009F1A0201 56 <br>
     * 4F07A 000000025010888 <br>
     * 2F9020020009194DFFEF820401 <br>
     * FFDF560201FC989F1008010FA500 <br>
     * 00000000DF57003800000008000000 <br>
     * 0100000600000000000000000000 <br>
     * 00DF5801C4DF4500 <br>
     * 920504800490 7F<br>
     * 85010095031601009F5A014884000 <br>
     * 6119F3750005 AE74449 <br>
     * 5841000000000891 0C5456<br>
     * 295<br>
     * 5F5F8E114A5F57454E484F4D41535445524 <br>
     * 9212C0000000000000DF028000000000 <br>
     * 0000000000000000000000000000 <br>
     * DF04 <br>
     * 0000000000DF13033333 33DF 18 <br>
     * 03 3333
     */
    String getTlv(String tag);

    /**
     * 设置 tlv数据
     *
     * @param tlvData Hex Str <br>
     *                <blockquote><pre>
     *                例如：
     *                json格式,用户自行定义 <br>
     *                TLV<br>
     *                9f0206000000000100<br>
     *                9f2a02005c<br>
     *                9f1a0208 b4<br>
     *                9f030600 00000000 <br>
     *                5f3401 01 <br>
     *                8200<br>
     *                9501 80<br>
     *                9b 0200 00<br>
     *                9f3704 abcdabdc<br>
     *                9f360228 d4<br>
     *                9f410403 000001 <br>
     *                07 15 1f100506 9100302000 05 89<br>
     *                9f330360f0c8<br>
     *                9f1008 07010f a5000 000 0000<br>
     *                9f2608 7f329742 0870e7e6<br>
     *                9f1206 504f534342 <br>
     *                9f1e08313233324 d533132 <br>
     *                5f07050380101008<br>
     *                \ /5f300 20101 <br>
     *                9c01 00 9f 02<br>
     *                06 <br>
     *                000000000100 9f03<br>
     *                06 000000000000 <br>
     *                5f24032009 3 1<br>
     *                5f2a020156820200009 5<br>
     *                05 80 0000000 0<br>
     *                9a03120420<br>
     *                9b02 6800 50<br>
     *                014d41455253<br>
     *                47 4b 4c<br>
     *                4f0ba000<br>
     *                00003 310001 0<br>
     *                1<br>
     *                9f0902 0001 5f5703654f28100000000 05058611 2<br>
     *                0000000084 08000000000 3 06909001200<br>
     *                042 073000000 4 <br>
     *                02008014 0101 03 0103 04 0104 05<br>
     *                0 105<br>
     *                0601 <br>
     *                07 0107 0801 <br>
     *                0901 0a 0110 0b <br>
     *                0111 0c 0 1130e0 1201 <br>
     *                008217 0025 8<br>
     *                1070 0025800 c 02008403 166225<br>
     *                8403 0025799f 4501 2509e5d6 01 <br>
     *                05509f46 b 820f5a 7855ac b9b098 <br>
     *                0e1e7cfb c 6754a <br>
     *                b0953060260 7f6fedb2f5644a98 <br>
     *                b2 812a <br>
     *                0409 1be14b11074d ca45 8435 7abf72 <br>
     *                6dd 529a800ee5 a00ec68b <br>
     *                3e1344 4f4d664b4 e34c4d dd89f24e 3 <br>
     *                d afa22db9c04a <br>
     *                1a990e b356 2d4c4bb af30 4101 0001 <br>
     *                040 103 03 1 | 04 | 02 07 1 | 08 01 a | 09 01<br>
     *                9 c 01 c | 0 d 01 20 | <br>
     *                15 08000 00 0000000<br>
     *                61060030c00000 <br>
     *                920 a00000 03330101 <br>
     *                040 110 0 4110 0540 <br>
     *                a0000006555022<br>
     *                70070102 111 001122 <br>
     *                22219f0e05fc5080f 800 9f0f05 fc5080f8 00<br>
     *                df0c0512345678
     *
     *                Script脚本<br>
     *                Ti 1234567890<br>
     *                BlackCheckTag 43<br>
     *                FloorLimitCheckTag 90<br>
     *                UpperLimitCheckTag 20<br>
     *                TacDefault D8FEFCF800 <br>
     *                TacDecline 0010000000<br>
     *                TacOnline D8FEFC9800 <br>
     *                PbocPromoteRand 12345678 <br>
     *                PbocNumberingSerial 87654321 <br>
     *
     *                密钥<br>
     *                PbocKeyInfo<br>
     *                &lt;KEY_DATA&gt; <br>
     *                </pre></blockquote>
     * @return 函数调用结果 ErrCode.STATUS_SUCCESS 成功 <br>
     * ErrCode.ERROR_PARAM 传入错误参数 <br>
     * ErrCode.ERROR_COMMUNICATE 通信错误 <br>
     * ErrCode.ERROR_INSTALLEXCEPTION 安装错误 <br>
     */
    int setTlv(String tlvData);


    /**
     * 获取定制标签信息
     * Terminal Risk Management Data    "9F1D"<br>
     * PIN Try Counter                  "9F17"<br>
     * Application File  Locator (AFL)  "94"<br>
     * Application Effective Date       "5F25"<br>
     * Application Interchange Profile  "82"<br>
     * Lower Consecutive Offline Limit  "9F14"<br>
     * Upper Consecutive Offline Limit  "9F23"<br>
     * CVM Results                      "9F34"<br>
     * Last Online Transaction Counter  "DF8104"<br>
     * Last Online ATC Register         "DF8105"<br>
     * Application PAN Sequence Number  "5F34"<br>
     * Issuer Country Code              "5F28"<br>
     *
     * @param cvmType  CvmType
     * @param listener {@link EmvCardLogListener}
     */
    void getEmvCardLog(int cvmType, EmvCardLogListener listener);

}
