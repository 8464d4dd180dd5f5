package com.jaltedex.sytadex.printer;

/**
 * 条形码类型
 */
public class BarcodeType {
    private BarcodeType() {
    }

    /**
     * Values are 1, 2 and 10, not a bit series; compare them for equality.
     */
    public static final int BARCODE_TYPE_BARCODE_128 = 1;       /**< Barcode type is Code 128 */
    public static final int BARCODE_TYPE_PDF417 = 1 << 1;       /**< Barcode type is PDF 417 */
    public static final int BARCODE_TYPE_BARCODE_39 = 10;       /**< Barcode type is Code 39 */
}
