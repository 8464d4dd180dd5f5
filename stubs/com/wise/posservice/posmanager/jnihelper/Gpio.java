package com.wise.posservice.posmanager.jnihelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the native GPIO interrupt line, which is not part of this project. The caller
 * that plays the hardware puts events in with {@link #raiseEvent}; the first byte is the event
 * type (0x01 tamper status, 0x02 card event), the rest its data.
 */
public final class Gpio {
    private static final BlockingQueue<byte[]> EVENTS = new LinkedBlockingQueue<>();

    /** The event that this thread took last, read by Device.getInterruptEvents. */
    static final ThreadLocal<byte[]> TAKEN = new ThreadLocal<>();

    private Gpio() {
    }

    public static void raiseEvent(byte[] event) {
        EVENTS.add(event.clone());
    }

    /**
     * Blocks until an event was raised, then returns 0.
     */
    public static int getTemperOrEvent() {
        try {
            TAKEN.set(EVENTS.take());
            return 0;
        } catch (InterruptedException e) {
            return -1;
        }
    }
}
