/*
 * Holds print alignment codes; each is a distinct single bit, with the values 1, 2 and 4.
 */
package com.jaltedex.sytadex.printer;

/**
 * 打印对齐方式
 */
public class Align {
    private Align() {
    }

    public static final int PRINT_ALIGN_STYLE_LEFT = 1;
    public static final int PRINT_ALIGN_STYLE_CENTER = 1 << 1;
    public static final int PRINT_ALIGN_STYLE_RIGHT = 1 << 2;
}
