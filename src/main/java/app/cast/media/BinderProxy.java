/*
 * Fixes the descriptor, so every parcel from obtainData carries this service's interface token.
 */
package app.cast.media;

import android.os.IBinder;

/**
 * Proxy of the Cast device controller service, which the Cast client binds.
 */
public class BinderProxy extends BaseProxy {

    public BinderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
