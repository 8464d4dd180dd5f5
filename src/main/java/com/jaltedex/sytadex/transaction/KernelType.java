package com.jaltedex.sytadex.transaction;

/**
 * type of kernel interface.
 */
public final class KernelType {

    /**
     * Constants only. Ids run 1 to 7 without gaps, one per kernel; a new kernel needs an unused
     * id.
     */
    private KernelType() {

    }

    /**
     * Contact EMV Kernel.
     */
    public static final int KERNEL_CONTACT_EMV =  0x01;

    /**
     * contactless mastercard Kernel(默认PayPass内核).
     */
    public static final int KERNEL_CL_MASTERCARD =  0x02;

    /**
     * contactless VISA Kernel(默认PayWave内核).
     */
    public static final int KERNEL_CL_VISA =  0x03;

    /**
     * contactless AMEX Kernel(默认Express Pay Kernel内核).
     */
    public static final int KERNEL_CL_AMEX = 0x04;

    /**
     * contactless JCB Kernel.
     */
    public static final int KERNEL_CL_JCB = 0x05;

    /**
     * contactless Discover Kernel(默认DPAS内核).
     */
    public static final int KERNEL_CL_DISCOVER = 0x06;

    /**
     * contactless Cup Kernel(默认QPBOC内核).
     */
    public static final int KERNEL_CL_CUP = 0x07;
}
