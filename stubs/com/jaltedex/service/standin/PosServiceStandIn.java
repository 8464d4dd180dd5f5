package com.jaltedex.service.standin;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;

/**
 * Stand-in for the terminal's POS service (the host of the SDK), which is not part of this
 * project: the service manager and one object per sub-service. Every binder it hands out is
 * wrapped by {@link #wrap}, so the SDK's Proxy and Parcel code runs as across processes.
 * Installing {@link #binder()} as the bound service is the host's part (the example, the tests).
 */
public class PosServiceStandIn extends IServiceManager.Stub {
    public final String version;
    public final DeviceStandIn device = new DeviceStandIn();
    public final PrinterStandIn printer = new PrinterStandIn();
    public final CardReaderStandIn cardReader = new CardReaderStandIn();
    public final KeyManagerStandIn keyManager = new KeyManagerStandIn(this);
    public final PinpadStandIn pinpad = new PinpadStandIn(this);
    public final TransProcessStandIn transProcess = new TransProcessStandIn(this);
    public final InsiderStandIn insider = new InsiderStandIn(this);

    /** The only token that getInsider accepts; none is valid until the caller sets one. */
    public volatile String insiderToken;
    /** The callback binder that the SDK registered, null when none is. */
    public volatile IBinder callback;

    private final IBinder binder = wrap(this);

    public PosServiceStandIn(String version) {
        this.version = version;
    }

    /**
     * A plain Binder that passes every call on to the real Stub's transact.
     */
    public static IBinder wrap(final IBinder real) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return real.transact(code, data, reply, flags);
            }
        };
    }

    /** The manager's binder as a bound service hands it out. */
    public IBinder binder() {
        return binder;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public IBinder getCardReader() {
        return wrap(cardReader);
    }

    @Override
    public IBinder getPrinter() {
        return wrap(printer);
    }

    @Override
    public IBinder getDevice() {
        return wrap(device);
    }

    @Override
    public IBinder getKeyManager() {
        return wrap(keyManager);
    }

    @Override
    public IBinder getInsider(String token) {
        return token != null && token.equals(insiderToken) ? wrap(insider) : null;
    }

    @Override
    public IBinder getTransProcess() {
        return wrap(transProcess);
    }

    @Override
    public IBinder getPinpad() {
        return wrap(pinpad);
    }

    @Override
    public void register(Bundle bundle, IBinder callback) {
        this.callback = callback;
    }

    @Override
    public void unregister(Bundle bundle) {
        callback = null;
    }
}
