/*
 * Runs an endless polling loop that waits for a hardware signal, fetches the pending event bytes
 * and turns them into broadcasts sent to all users. The first byte picks the event kind: 0x01
 * carries a status payload in the remaining bytes and goes out under the tamper action, 0x02 goes
 * out with no extras under the card-info callback action, and any other value is dropped. Nothing
 * breaks out of the loop, so run never returns and holds its thread.
 */
package com.jaltedex.service;

import android.content.Intent;
import android.os.Parcel;
import android.os.UserHandle;
import android.util.Log;

import com.wise.posservice.posmanager.jnihelper.Device;
import com.wise.posservice.posmanager.jnihelper.Gpio;
import com.jaltedex.service.util.LogHelper;

public class TamperEventRunnable implements Runnable {
    private final AppServiceApplication appService;

    public TamperEventRunnable(AppServiceApplication appService) {
        this.appService = appService;
    }

    @Override
    public void run() {
        while (true) {
            // Only a return of 0 leads to reading events; any other value goes straight back to
            // the top of the loop.
            if (Gpio.getTemperOrEvent() == 0) {
                // After the call, length[0] is treated as the event's total length, counting the
                // kind byte at eventData[0].
                int[] length = new int[1];
                byte[] eventData = new byte[256];

                LogHelper.printLog(Log.VERBOSE, "SEC_LOG", "An event was received");
                // A nonzero return from getInterruptEvents drops the event without any broadcast.
                if (0 == Device.getInterruptEvents(eventData, length)) {
                    if ((byte) 0x01 == eventData[0]) {
                        // For example, length[0] = 5 gives a 4-byte status copied from eventData[1]
                        // to eventData[4], and statusLen 4.
                        byte[] status = new byte[length[0] - 1];
                        System.arraycopy(eventData, 1, status, 0, length[0] - 1);
                        Intent intent = new Intent();
                        intent.setAction("com.weipass.SP_TAMPER");//action
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        // FLAG_RECEIVER_INCLUDE_BACKGROUND (hidden API)
                        intent.addFlags(0x01000000);
                        intent.putExtra("status", status);
                        // statusLen equals status.length, so receivers get the payload size
                        // without inspecting the array.
                        intent.putExtra("statusLen", length[0] - 1);
                        // user handle -1: all users
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInt(-1);
                        parcel.setDataPosition(0);
                        // The handle is read from the parcel at position 0, which is why the
                        // position is reset first; once built, the parcel can be recycled.
                        UserHandle asUser = new UserHandle(parcel);
                        parcel.recycle();
                        AppServiceApplication.getContext().sendBroadcastAsUser(intent, asUser);
                        LogHelper.printLog(Log.VERBOSE, "SEC_LOG", "sendBroadcastAsUser: com.weipass.SP_TAMPER");
                    } else if ((byte) 0x02 == eventData[0]) {
                        Intent intent = new Intent();
                        intent.setAction("com.wpos.cardinfo.callback");//action
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        // FLAG_RECEIVER_INCLUDE_BACKGROUND (hidden API)
                        intent.addFlags(0x01000000);
                        // Builds the same all-users handle as the tamper branch; this intent has
                        // no extras, so receivers learn only that the event happened.
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInt(-1);
                        parcel.setDataPosition(0);
                        UserHandle asUser = new UserHandle(parcel);
                        parcel.recycle();
                        AppServiceApplication.getContext().sendBroadcastAsUser(intent, asUser);
                        LogHelper.printLog(Log.VERBOSE, "SEC_LOG", "sendBroadcastAsUser: com.jaltedex.service.cardinset");
                    }
                }
            }
        }
    }
}
