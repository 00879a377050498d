/*
 * Subclasses take a parcel from obtainData, write their arguments after the token, then hand it
 * with a method code to transact. The remote binder and descriptor stay fixed for the proxy's
 * life.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: builds request parcels and sends them one way.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * A request parcel, starting with the interface token the service checks first.
     */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the request without waiting for a reply; data is recycled here.
     */
    public final void transact(int code, Parcel data) throws RemoteException {
        try {
            // The call is one way with a null reply parcel, so it returns without waiting and no
            // result comes back.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel is recycled even when transact throws, so the caller must not touch data
            // afterwards.
            data.recycle();
        }
    }
}
