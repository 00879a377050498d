/*
 * A remote call that sends a mute request as transaction 8 and completes the caller's task with
 * null as soon as transact returns. The current volume and mute state travel with it, read from
 * the session at the moment of the call.
 */
package cast.internal;

import android.os.Parcel;

import java.util.Objects;

import app.cast.media.BinderProxy;
import app.cast.client.CastClient;
import app.cast.media.BaseProxy;
import app.cast.media.ParcelHelper;
import app.gms.api.RemoteCall;
import app.gms.client.ApiCallContext;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StreamVolumeCallback implements RemoteCall {
    public final boolean muted;
    public final CastSession session;

    @Override
    public final void accept(Object client, Object resultCallback) {
        CastSession session = this.session;
        int muted = this.muted ? 1 : 0;
        ApiCallContext apiCallContext = (CastClient) client;
        TaskCompletionSource resultCallback2 = (TaskCompletionSource) resultCallback;
        // A null session throws NullPointerException here, before the binder is touched.
        Objects.requireNonNull(session);
        BaseProxy proxy = (BinderProxy) apiCallContext.getService();
        double volume = session.volume;
        int muteState = session.muteState ? 1 : 0;
        Parcel parcel = proxy.obtainData();
        int initFlag = ParcelHelper.INIT_FLAG;
        // Booleans go over the wire as ints, 1 for true and 0 for false. The write order is the
        // requested mute flag, then volume as a double, then the session's current mute state.
        parcel.writeInt(muted);
        parcel.writeDouble(volume);
        parcel.writeInt(muteState);
        proxy.transact(8, parcel);
        resultCallback2.setResult(null);
    }

    public StreamVolumeCallback(CastSession session, boolean muted) {
        this.session = session;
        this.muted = muted;
    }
}
