/*
 * Server-side Binder base: app-range codes are token-checked and passed to handleTransact, which
 * subclasses override and which by default reports every code unhandled.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xffffff, past LAST_CALL_TRANSACTION, go first to Binder's own handling.
        // They reach handleTransact only if Binder declines them, and get no token check.
        if (code > 0xffffff) {
            boolean res = super.onTransact(code, data, reply, flags);
            if (res == true) return true;
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransact(code, data, reply);
    }

    public boolean handleTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
