package com.jaltedex.sytadex.errorcode;

/**
 * WisePosplus SDK的错误代码。 此错误代码将作为WisePosException的错误代码返回。
 */
public class JalteDexErrorCode {
    /**
     * Never instantiated. The class only holds int codes returned by the Device methods or carried
     * by JalteDexException. ERR_SUCCESS is 0, which matches the "0 means success" return rule of
     * those methods. Every field is a static final int set from a literal, so Java inlines each
     * value into the code that uses it. Changing a number therefore needs every caller recompiled,
     * or old binaries keep the old value. The values must stay unique. Two equal constants used as
     * case labels in one switch will not compile, and a shared number would make a returned code
     * ambiguous.
     */
    private JalteDexErrorCode() {
    }

    // -------------------------------Bus Error Code-----------------------------------
    /**
     * 操作成功
     */
    public static final int ERR_SUCCESS = 0;
    /**
     * 输入参数错误
     */
    public static final int ERR_PARAMETER = 1;
    /**
     * 输入参数长度错误
     */
    public static final int ERR_PARAMETER_LENGTH = 2;
    /**
     * 输入参数值超出范围
     */
    public static final int ERR_PARAMETER_OUT_RANGE = 3;
    /**
     * 不明错误
     */
    public static final int ERR_UNKNOWN_ERROR = 4;
    /**
     * 还有更多数据
     */
    public static final int ERR_HAVE_MORE_DATA = 5;
    /**
     * 对象不存在
     */
    public static final int ERR_OBJ_NOT_EXIST = 10;
    /**
     * 对象已经存在
     */
    public static final int ERR_OBJ_ALREADY_EXIST = 11;
    /**
     * 超越内存
     */
    public static final int ERR_MEMORY_OVERFLOW = 12;
    /**
     * 超时等待
     */
    public static final int ERR_WAIT_TIMEOUT = 13;
    /**
     * 用户取消
     */
    public static final int ERR_CANCELED_BY_USER = 14;
    /**
     * 超过限制
     */
    public static final int ERR_EXCEED_LIMIT = 15;
    /**
     * 不支持的函数
     */
    public static final int ERR_FUNC_NOT_SUPPORTED = 20;
    /**
     * 条件不满足
     */
    public static final int ERR_CONDITION_NOT_SATISFIED = 21;
    /**
     * 指令不按顺序达到
     */
    public static final int ERR_BAD_OP_SEQUENCE = 22;
    /**
     * 错误的数据
     */
    public static final int ERR_BAD_DATA = 25;
    /**
     * 数据长度超出限制
     */
    public static final int ERR_DATA_LENGTH_ERR = 26;
    /**
     * 错误的数据格式
     */
    public static final int ERR_DATA_FORMAT_ERR = 27;
    /**
     * 检验和错误
     */
    public static final int ERR_DATA_CHECKSUM = 28;
    /**
     * 没有数据
     */
    public static final int ERR_NO_DATA = 29;
    /**
     * 通信错误
     */
    public static final int ERR_COMM_ERROR = 30;
    /**
     * 通信超时
     */
    public static final int ERR_COMM_TIMEOUT = 31;
    /**
     * 通信校验和错误
     */
    public static final int ERR_COMM_CHECKSUM = 32;
    /**
     * 硬件模块关闭
     */
    public static final int ERR_HARD_MODULE_CLOSED = 100;
    /**
     * 读Flash错误
     */
    public static final int ERR_READ_FLASH = 101;
    /**
     * 写Flash错误
     */
    public static final int ERR_WRITE_FLASH = 102;
    /**
     * 键盘错误
     */
    public static final int ERR_KEYBOARD = 103;
    /**
     * RTC硬件错误
     */
    public static final int ERR_RTC = 104;
    /**
     * LED硬件错误
     */
    public static final int ERR_LED = 105;
    /**
     * BUZZER硬件错误
     */
    public static final int ERR_BUZZER = 106;
    /**
     * LCD硬件错误
     */
    public static final int ERR_LCD = 107;
    /**
     * 系统Flash写错误
     */
    public static final int ERR_WRITE_FLASH_EX = 108;
    /**
     * 系统Flash读错误
     */
    public static final int ERR_READ_FLASH_EX = 109;
    /**
     * 打印机错误 硬件错误引起的，exception
     */
    public static final int ERR_PRINTER = 110;
    /**
     * 打印机出现纸用完异常
     */
    public static final int ERR_PRINTER_RUN_OUT_PAPER = 111;
    /**
     * 打印机温度异常
     */
    public static final int ERR_PRINTER_TEMPERATURE = 112;
    /**
     * ICC卡错误
     */
    public static final int ERR_ICC = 120;
    /**
     * MSR错误
     */
    public static final int ERR_MSR = 121;
    /**
     * RF错误
     */
    public static final int ERR_RF = 122;
    /**
     * PSAM卡错误
     */
    public static final int ERR_PSAM = 123;
    /**
     * 没有卡出现
     */
    public static final int ERR_NO_CARD_PRESENT = 125;
    /**
     * 错误的APDU指令长度
     */
    public static final int ERR_CARD_APDU_LENGTH = 128;
    /**
     * 错误的数据长度
     */
    public static final int ERR_CARD_DATA_LENGTH = 129;
    /**
     * 上电没有ATR数据
     */
    public static final int ERR_ICC_NO_ATR = 130;
    /**
     * ATR数据无效
     */
    public static final int ERR_ICC_INVALID_ATR = 131;
    /**
     * 等待读卡超时
     */
    public static final int ERR_READ_CARD_TIMEOUT = 132;
    /**
     * 插入IC卡而RF已经打开
     */
    public static final int ERR_ICC_INSERT_WHEN_RF = 133;
    /**
     * 刷卡而RF已经打开
     */
    public static final int ERR_MSR_SWIPE_WHEN_RF = 134;
    /**
     * RF L1层协议错误
     */
    public static final int ERR_L1_RPOTOCOL_ERROR = 140;
    /**
     * RF L1层通讯错误
     */
    public static final int ERR_L1_TRANSMISSION_ERROR = 141;
    /**
     * RF多卡冲突
     */
    public static final int ERR_RF_COLLISION = 144;
    /**
     * Tag数据错误
     */
    public static final int ERR_TAG_DATA_WRONG = 300;
    /**
     * Tag长度错误
     */
    public static final int ERR_TAG_LEN_WRONG = 301;
    /**
     * 某Tag数据不存在
     */
    public static final int ERR_TAG_NOT_FOUND = 302;
    /**
     * Tag已经存在
     */
    public static final int ERR_TAG_ALREADY_EXIST = 304;
    /**
     * Tag数据超长
     */
    public static final int ERR_TAG_OVERFLOW = 305;
    /**
     * Tag数据不全
     */
    public static final int ERR_TAG_MISSING = 306;
    /**
     * 某Tag数据不允许更新。
     */
    public static final int ERR_TAG_CANNOT_UPDATE = 308;
    /**
     * 不需要输入密码
     */
    public static final int ERR_PIN_BYPASS = 320;
    /**
     * 密码长度错误
     */
    public static final int ERR_PIN_LENGTH = 321;
    /**
     * 密码长度过短
     */
    public static final int ERR_PIN_TOO_SHORT = 322;
    /**
     * 密码长度过长
     */
    public static final int ERR_PIN_TOO_LONG = 323;
    /**
     * 长度为0
     */
    public static final int ERR_PIN_ZERO_LENGTH = 324;
    /**
     * 读文件错误（如果所读的文件已经打开，则返回此错误）
     */
    public static final int ERR_READ_FILE = 330;
    /**
     * 写文件错误
     */
    public static final int ERR_WRITE_FILE = 331;
    /**
     * ICC 必须使用IC接口
     */
    public static final int ERR_USE_IC_INTERFACE = 1001;
    /**
     * RF 必须使用磁条卡接口
     */
    public static final int ERR_USE_MAG_INTERFACE = 1002;
    /**
     * 必须使用另一接口
     */
    public static final int ERR_USE_ANOTHER_INTERFACE = 1003;
    /**
     * IC卡或磁条卡出现另一张卡，同时出现多张卡
     */
    public static final int ERR_IC_MAG_ANOTHER_CARD = 1004;
    /**
     * 结束应用
     */
    public static final int ERR_END_APP = 1005;
    /**
     * 交易异常终止
     */
    public static final int ERR_TORN_TRANS = 1010;
    /**
     * 应用使用控制错误
     */
    public static final int ERR_AUC_RESTRICTION = 1011;
    /**
     * 输入联机密码
     */
    public static final int ERR_INPUT_ONLINE_PIN = 1012;
    /**
     * 等待发卡行回应
     */
    public static final int ERR_GO_ONLINE = 1013;
    /**
     * 交易被授权
     */
    public static final int ERR_TRANS_APPROVED = 1014;
    /**
     * 交易被拒绝
     */
    public static final int ERR_TRANS_DECLINED = 1015;
    /**
     * 服务未接受
     */
    public static final int ERR_SERVICE_NOT_ACCEPTED = 1017;
    /**
     * 不能确认
     */
    public static final int ERR_CANT_ADVICE = 1018;
    /**
     * CDA失败后返回ARQC
     */
    public static final int ERR_CDA_FAILED_RETURN_ARQC = 1019;
    /**
     * 在ARQC请求下返回B返回码
     */
    public static final int ERR_GO_ONLINE_B = 1020;
    /**
     * 在ARQC请求下返回D返回码
     */
    public static final int ERR_GO_ONLINE_D = 1021;
    /**
     * 进行前一个execution_id的 Demo_EMV_AppExecute
     */
    public static final int ERR_PREVIOUS_RECORD = 1022;
    /**
     * 进行下一个execution_id的 Demo_EMV_AppExecute
     */
    public static final int ERR_NEXT_RECORD = 1023;
    /**
     * 请求联机返回时,ONLINE_TXN_RESP_CODE为00 交易批准
     */
    public static final int ERR_ONLINE_APPROVED = 1024;
    /**
     * 请求联机返回时,ONLINE_TXN_RESP_CODE为非00 交易拒绝
     */
    public static final int ERR_ONLINE_DECLINED = 1025;
    /**
     * 重新选择应用
     */
    public static final int ERR_RESELECT_APP = 1026;
    /**
     * Kernel 脱机批准
     */
    public static final int ERR_OFFLINE_APPROVED = 1027;
    /**
     * Kernel 脱机拒绝
     */
    public static final int ERR_OFFLINE_DECLINED = 1028;
    /**
     * Kernel 脱机拒绝或者联机结束交易，Cert Transaction_id对应的Execution_id中的付款卡状态设置为待更改
     */
    public static final int ERR_ONLINE_END_CARD_DECLINED = 1029;
    /**
     * 交易类型为非现金、非返现交易，AAC脱机拒绝交易。
     */
    public static final int ERR_AAC_NOT_CASH_NOT_CASHBACK = 1031;
    /**
     * Kernel 脱机拒绝，交易类型为退货交易
     */
    public static final int ERR_REFUND_DECLINED = 1032;
    /**
     * 需要在SPOC上进行CDCVM认证,通过SPOC与手机交互完成认证过程
     */
    public static final int ERR_SEE_PHONE = 1040;
    /**
     * 收到重新发起TAP请求,通过SPOC与手机交互完成发起请求过程
     */
    public static final int ERR_RESTART_B = 1041;
    /**
     * 收到结束TAP请求,通过SPOC与手机交互完成关闭请求过程
     */
    public static final int ERR_END_APP_B = 1043;
    /**
     * 脱机PIN验证失败
     */
    public static final int ERR_OFFLINE_PIN_VERIFY_FAIL = 1044;
    /**
     * 脱机PIN码次数锁卡
     */
    public static final int ERR_OFFLINE_PIN_LOCK = 1045;
    /**
     * 应用选择时应用参数为空
     */
    public static final int ERR_APP_PARAMS_EMPTY = 1101;
    /**
     * 未找到匹配的应用
     */
    public static final int ERR_NOT_FOUND_MATCHED_APP = 1102;
    /**
     * 没有支持的应用
     */
    public static final int ERR_NO_SUPPORTED_APP = 1103;
    /**
     * 开始交易参数数据缺失
     */
    public static final int ERR_TRANS_PARAM_DATA_MISSING = 4001;
    /**
     * 开始交易参数数据错误
     */
    public static final int ERR_TRANS_PARAM_DATA_WRONG = 4002;
    /**
     * 开始交易参数数据长度错误
     */
    public static final int ERR_TRANS_PARAM_DATA_LEN_WRONG = 4003;
    /**
     * 开始交易参数数据超长
     */
    public static final int ERR_TRANS_PARAM_DATA_OVERLONG = 4004;
    /**
     * 应用选择时输入的TAG数据错误
     */
    public static final int ERR_START_EMV_DATA_WRONG = 4101;
    /**
     * 应用选择时缺少TAG数据
     */
    public static final int ERR_START_EMV_DATA_MISSING = 4102;
    /**
     * 无效的证书数据
     */
    public static final int ERR_CERT_DATA = 5000;
    /**
     * 无效的密钥块数据
     */
    public static final int ERR_KEY_BLOCK_DATA = 5001;
    /**
     * 密钥索引错误
     */
    public static final int ERR_KEY_INDEX = 5002;
    /**
     * KBPK索引错误
     */
    public static final int ERR_KBPK_INDEX = 5003;
    /**
     * 不支持加密证书
     */
    public static final int ERR_ENCRYPT_CERT_TYPE = 5004;
    /**
     * 设备证书已经存在，无法更新
     */
    public static final int ERR_DEVICE_CERT_ALREADY_EXIST = 5005;
    /**
     * 设备证书未找到
     */
    public static final int ERR_DEVICE_CERT_NOT_FOUND = 5006;
    /**
     * 受信任的证书未找到
     */
    public static final int ERR_TRUSTED_CERT_NOT_FOUND = 5007;
    /**
     * 签名验证失败
     */
    public static final int ERR_VERIFY_SIGNATURE_FAILED = 5008;
    /**
     * 验证证书失败
     */
    public static final int ERR_VERIFY_CERT_FAILED = 5009;
    /**
     * IPK证书已经失效
     */
    public static final int ERR_IPK_CERT_REVOKED = 5050;
    /**
     * 认证失败
     */
    public static final int ERR_AUTHENTICATION = 5052;
    /**
     * 密钥算法不支持
     */
    public static final int ERR_KEY_ALG = 5100;
    /**
     * 密钥被保护(不允许进行导入导出操作)
     */
    public static final int ERR_KEY_PROTECT_NOT_EXIST = 5101;
    /**
     * 密钥类型与输入数据类型不符
     */
    public static final int ERR_KEY_TYPE = 5102;
    /**
     * 密钥不存在
     */
    public static final int ERR_KEY_NOT_EXIST = 5103;
    /**
     * 密钥无效(超过使用次数)
     */
    public static final int ERR_KEY_LIMIT = 5104;
    /**
     * 密钥值错误
     */
    public static final int ERR_KEY_VALUE = 5105;
    /**
     * 密钥长度不正确
     */
    public static final int ERR_KEY_LENGTH = 5106;
    /**
     * 密钥校验失败
     */
    public static final int ERR_KEY_KCV = 5107;
    /**
     * TR31密钥块验证错误
     */
    public static final int ERR_KEY_TR31_MAC = 5108;
    /**
     * 密钥已经存在
     */
    public static final int ERR_KEY_EXIST = 5109;
    /**
     * 使用密钥解密数据失败
     */
    public static final int ERR_KEY_DEC = 5110;
    /**
     * 使用密钥加密数据失败
     */
    public static final int ERR_KEY_ENC = 5111;
    /**
     * 验证密钥失败
     */
    public static final int ERR_KEY_VERITY = 5112;
    /**
     * 密钥全零
     */
    public static final int ERR_KEY_VALUE_ALL_ZERO = 5113;
    /**
     * 密钥值重复
     */
    public static final int ERR_KEY_VALUE_REPEATED = 5114;
    /**
     * 密码错误
     */
    public static final int ERR_PASSWORD = 5201;
    /**
     * 安全操作错误次数超过限制
     */
    public static final int ERR_PIN_TOO_FREQUENT = 5202;
    /**
     * 安全操作错误次数超过限制
     */
    public static final int ERR_PAN_TOO_FREQUENT = 5203;
    /**
     * 安全操作错误次数超过限制
     */
    public static final int ERR_SECU_SERVICE_TOO_FREQUENT = 5204;
    /**
     * 安全机制未开启
     */
    public static final int ERR_SECURITY_MECH_NOT_ENABLED = 5205;
    /**
     * 安全机制被锁定
     */
    public static final int ERR_SECURITY_MECH_LOCKED = 5206;
    /**
     * 安全机构触发
     */
    public static final int ERR_TAMPER_TRIGGERED = 5210;
    /**
     * 安全机构已失效
     */
    public static final int ERR_TAMPER_FAILED = 5211;
    /**
     * 未知命令字
     */
    public static final int ERR_UNKNOWN_CMD = 5301;
    /**
     * 升级数据超过限制
     */
    public static final int ERR_UPDATE_EXCEED_LIMIT = 5302;
    /**
     * 升级数据包填充错误
     */
    public static final int ERR_UPDATE_PADDING = 5304;
    /**
     * 升级数据包验证错误
     */
    public static final int ERR_UPDATE_VERIFY = 5305;
    /**
     * JNI 错误 输入参数错误
     */
    public static final int ERR_JNI_INVALID_PARAMETER = 7001;
    /**
     * JNI 错误 输出数据空间不足
     */
    public static final int ERR_JNI_OUT_SPACE = 7002;
    /**
     * JNI 错误 超越限制
     */
    public static final int ERR_JNI_EXCEED_LIMIT = 7003;
    /**
     * JNI 错误 错误的数据
     */
    public static final int ERR_JNI_BAD_DATA = 7004;
    /**
     * JNI 错误 回调函数失败
     */
    public static final int ERR_JNI_CALLBACK_FAILED = 7005;
    /**
     * JNI 错误 内部一致性错误
     */
    public static final int ERR_JNI_INTERNAL_CONSISTENCY_ERROR = 7010;
    /**
     * JNI 错误 内部通信错误
     */
    public static final int ERR_JNI_INTERNAL_COMM_ERROR = 7011;
    /**
     * JNI 错误 句柄无效
     */
    public static final int ERR_JNI_INVALID_HANDLE = 7012;
    /**
     * JNI 错误 内存不足
     */
    public static final int ERR_JNI_NO_MEMORY = 7013;
    /**
     * JNI 错误 内部缓存区不足
     */
    public static final int ERR_JNI_INSUFFICIENT_BUFFER = 7014;
    /**
     * JNI 错误 超时
     */
    public static final int ERR_JNI_TIMEOUT = 7015;
    /**
     * JNI 错误 读卡器未响应
     */
    public static final int ERR_JNI_READER_NOT_READY = 7016;
    /**
     * JNI 错误 服务未启动或驱动未安装
     */
    public static final int ERR_JNI_NO_SERVICE = 7017;
    /**
     * JNI 错误 读卡器忙
     */
    public static final int ERR_JNI_COMM_BUSY = 7018;
    /**
     * JNI 错误 安全外设状态未知
     */
    public static final int ERR_JNI_SP_STATUS_UNKOWN = 7020;
    /**
     * JNI 错误 安全外设忙
     */
    public static final int ERR_JNI_SP_STATUS_BUSY = 7021;
    /**
     * JNI 错误 安全外设准备
     */
    public static final int ERR_JNI_SP_STATUS_READY = 7022;
    /**
     * JNI 错误 安全外设休眠
     */
    public static final int ERR_JNI_SP_STATUS_SLEEP = 7023;
    /**
     * JNI 错误 PSAM选择失败
     */
    public static final int ERR_JNI_PSAM_SIMSEL_FAILED = 7024;
    /**
     * JNI 错误已经属于列表最后
     */
    public static final int ERR_JNI_NO_MORE_ITEMS = 7025;
    /**
     * JNI 错误 函数未实现
     */
    public static final int ERR_JNI_FUNC_NOT_IMPLEMENT = 7026;
    /**
     * SERVICE 错误 输入参数错误
     */
    public static final int ERR_SVR_INVALID_PARAMETER = 7031;
    /**
     * SERVICE 错误 输出数据空间不足
     */
    public static final int ERR_SVR_OUT_SPACE = 7032;
    /**
     * SERVICE 错误 升级时更新数据或长度错误
     */
    public static final int ERR_SVR_UPDATE_DATA_OR_LEN = 7033;
    /**
     * SERVICE 错误 升级固件回调失败
     */
    public static final int ERR_SVR_UPDATE_FIRMWARE_CALLBACK = 7034;
    /**
     * SERVICE 错误 服务器忙
     */
    public static final int ERR_SVR_SERVER_BUSY = 7035;
    /**
     * SERVICE 错误 安全外设状态错误
     */
    public static final int ERR_SVR_SP_STATUS = 7036;
    /**
     * SERVICE 错误 未知卡型
     */
    public static final int ERR_SVR_UNKNOWN_CARD_TYPE = 7037;
    /**
     * SERVICE 错误 功能不支持
     */
    public static final int ERR_SVR_FUNC_NOT_SUPPORT = 7038;
    /**
     * SERVICE 错误 系统字体不存在
     */
    public static final int ERR_SVR_SYSTEM_FONT_NONE = 7040;
    /**
     * SERVICE 错误 执行exe的条件不满足
     */
    public static final int ERR_SVR_CONDITIONS_NOT_ALLOWED = 7041;
    /**
     * SERVICE 错误 内部错误
     */
    public static final int ERR_SVR_INTERNAL_ERROR = 7042;
    /**
     * SERVICE 错误 低电量
     */
    public static final int ERR_SVR_LOW_BATTERY = 7043;
    /**
     * SERVICE 错误 打印机温度过高（不能打印）
     */
    public static final int ERR_SVR_PRINTER_TEMPERATURE = 7044;
    /**
     * SERVICE 错误 打印机状态错误
     */
    public static final int ERR_SVR_PRINTER_STATUS_ERROR = 7045;
    /**
     * SERVICE 错误 升级固件时与设备类型不匹配
     */
    public static final int ERR_SVR_DEVICE_TYPE_DISMATCH = 7046;
    /**
     * SERVICE 错误 升级固件时与固件类型不匹配
     */
    public static final int ERR_SVR_FIRMWARE_TYPE_DISMATCH = 7047;
    /**
     * SERVICE 错误 升级固件时与当前版本相同
     */
    public static final int ERR_SVR_SAME_VERSION = 7048;
    /**
     * SERVICE 错误 升级固件时读取当前固件版本号出错
     */
    public static final int ERR_SVR_NO_VERSION = 7049;
    /**
     * SERVICE 错误 升级固件时下载的固件版本低于当前版本
     */
    public static final int ERR_SVR_VERSION_LOWER = 7050;
    /**
     * SERVICE 错误 硬件操作超时
     */
    public static final int ERR_SVR_OP_TIMEOUT = 7051;
    /**
     * SERVICE 错误 其它未知错误
     */
    public static final int ERR_SVR_UNKNOWN = 7052;
    /**
     * SERVICE 错误 创建文件失败
     */
    public static final int ERR_SVR_FILE_CREATE = 7053;
    /**
     * SERVICE 错误 未设置身份识别号
     */
    public static final int ERR_SVR_NOT_SET_IDENTIFIER = 7054;
    /**
     * SERVICE 错误 密钥组存储已满
     */
    public static final int ERR_SVR_KEY_GROUP_FULL = 7055;
    /**
     * SERVICE 错误 token校验失败
     */
    public static final int ERR_SVR_TOKEN_VERIFY_FAILED = 7056;
    /**
     * 缓存管理器未初始化
     */
    public static final int ERROR_CACHE_MANAGER_UNINIT = 7057;
    /**
     * 参数为空
     */
    public static final int ERROR_PARAMETER_EMPTY = 7058;
    /**
     * 参数类型错误或者超出范围
     */
    public static final int ERROR_PARAMETER_TYPE_EXCEED_RANGE = 7059;
    /**
     * DB错误
     */
    public static final int ERROR_DB_ADD = 7060;
    /**
     * DB错误
     */
    public static final int ERROR_DB_DELETE = 7061;
    /**
     * DB错误
     */
    public static final int ERROR_DB_DELETE_ALL = 7062;
    /**
     * PinPad 错误 安全固件下发的安全状态错误,请更换新的PinPad模块并注册监听功能。
     */
    public static final int ERR_SVR_PINPAD_SCERRN_OFF = 7063;
    /**
     * WisePosplus SDK 错误 输入参数错误
     */
    public static final int ERR_SDK_INVALID_PARAMETER = 7101;
    /**
     * WisePosplus SDK 错误 服务未连接
     */
    public static final int ERR_SDK_SERVICE_NOT_CONNECTED = 7102;
    /**
     * WisePosplus SDK 错误 设备未连接
     */
    public static final int ERR_SDK_DEVICE_UNCONNECTED = 7103;
}
