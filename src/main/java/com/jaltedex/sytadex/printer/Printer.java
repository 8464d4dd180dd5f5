package com.jaltedex.sytadex.printer;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.jaltedex.sytadex.JalteDexException;

import java.util.List;
import java.util.Map;

/**
 * 打印机功能接口
 */
public interface Printer {
    /**
     * 初始化打印机
     *
     * @return 打印机配置信息 <br>
     * <blockquote><pre>
     * printer.initPrinter()==PrinterConfig.FEATURE_SUPPORT
     * </pre></blockquote>
     */
    int initPrinter();

    /**
     * 添加单行文字
     *
     * @param textInfo 文字信息
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void addSingleText(TextInfo textInfo) throws JalteDexException;

    /**
     * 添加多行文字
     *
     * @param textInfoList 文字信息
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void addMultiText(List<TextInfo> textInfoList) throws JalteDexException;

    /**
     * 添加图片
     *
     * @param alignStyle 对齐方式 {@link Align}
     * @param bitmap     实际图片
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void addPicture(int alignStyle, Bitmap bitmap) throws JalteDexException;

    /**
     * 添加条形码
     *
     * @param alignStyle  对齐方式{@link Align}
     * @param barcodeType 条形码种类{@link BarcodeType}
     * @param width       条形码宽
     * @param content     条形码的内容
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void addBarCode(int alignStyle, int barcodeType, int width, String content) throws JalteDexException;

    /**
     * 添加二维码
     *
     * @param alignStyle 对齐方式 {@link Align}
     * @param size       二维码尺寸
     * @param content    二维码内容
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void addQrCode(int alignStyle, int size, String content) throws JalteDexException;

    /**
     * 设置打印行间距
     *
     * @param lineSpacing 行间距
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void setLineSpacing(int lineSpacing) throws JalteDexException;

    /**
     * 设置打印灰度 (灰阶)
     *
     * @param gray 灰阶
     * @return 函数调用结果 ErrCode.STATUS_SUCCESS 成功 <br>
     * ErrCode.ERROR_PARAM 传入错误参数 <br>
     * ErrCode.ERROR_DEVICE 打印异常 <br>
     * ErrCode.ERROR_UNSUPPORT 不支持设置打印灰度 <br>
     * ErrCode.ERROR_INSTALLEXCEPTION 安装异常 <br>
     * ErrCode.ERROR_COMMUNICATE 通信异常 <br>
     * ErrCode.ERROR_NO_INSTANCE 没有实例 <br>
     */
    int setGrayLevel(int gray);

    /**
     * 打印进纸
     *
     * @param line 进纸行数
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void feedPaper(int line) throws JalteDexException;

    /**
     * 设置打印字体大小
     *
     * @param fontSize 字体大小，如果只传入一个参数，则这个参数代表全局参数；如果传入两个参数，第一个参数代表汉字的大小，第二个参数代表字母大小
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void setPrintFont(Bundle fontSize) throws JalteDexException;

    /**
     * 开始指令打印
     *
     * @param bundle   打印参数
     * @param listener 回应打印回调监听器
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void startPrinting(Bundle bundle, PrinterListener listener) throws JalteDexException;

    /**
     * 获取打印机状态
     *
     * @return 打印机状态
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    Map<String, Object> getPrinterStatus() throws JalteDexException;

    /**
     * 获取打印机里程数
     *
     * @return 打印机里程数，单位：英寸(inch)
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    long getPrinterMileage() throws JalteDexException;

    /**
     * 清除打印机里程数
     *
     * @throws JalteDexException 打印异常时抛出，需获取异常码
     *                          {@link PrinterException#getErrCode()}
     *                          {@link ErrCode}
     */
    void clearPrinterMileage() throws JalteDexException;
}
