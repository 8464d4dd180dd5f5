package com.wise.posservice.posmanager.jnihelper;

/**
 * Stand-in for the native interrupt-event reader, which is not part of this project.
 */
public final class Device {
    private Device() {
    }

    /**
     * Copies the event that Gpio.getTemperOrEvent took on this thread into buf and its length
     * into len[0]; returns 0, or -1 when there is none.
     */
    public static int getInterruptEvents(byte[] buf, int[] len) {
        byte[] event = Gpio.TAKEN.get();
        if (event == null) {
            return -1;
        }
        Gpio.TAKEN.remove();
        System.arraycopy(event, 0, buf, 0, event.length);
        len[0] = event.length;
        return 0;
    }
}
