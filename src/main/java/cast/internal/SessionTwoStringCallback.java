/*
 * A remote call that sends a namespace string, a data string and a null parcelable as transaction
 * 14, after checking that the session is connected. Under applicationLock, it then makes the
 * caller's TaskCompletionSource the session's applicationTask.
 */
package cast.internal;

import android.os.Parcel;

import app.cast.media.BinderProxy;
import app.cast.client.CastClient;
import app.cast.media.BaseProxy;
import app.cast.media.ParcelHelper;
import app.gms.api.RemoteCall;
import app.gms.client.ApiCallContext;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionTwoStringCallback implements RemoteCall {
    public final CastSession session;
    public final String namespace;
    public final String data;

    @Override
    public final void accept(Object client, Object resultCallback) {
        CastSession session = this.session;
        String namespace = this.namespace;
        String data = this.data;
        ApiCallContext apiCallContext = (CastClient) client;
        TaskCompletionSource resultCallback2 = (TaskCompletionSource) resultCallback;
        session.checkConnected();
        BaseProxy proxy = (BinderProxy) apiCallContext.getService();
        Parcel parcel = proxy.obtainData();
        parcel.writeString(namespace);
        parcel.writeString(data);
        // The slot after the two strings is always filled with null here, so callers cannot pass a
        // third value.
        ParcelHelper.writeParcelable(parcel, null);
        proxy.transact(14, parcel);
        // A request still pending is failed before the new one replaces it.
        synchronized (session.applicationLock) {
            if (session.applicationTask != null) {
                CastSession session1 = this.session;
                // Unlike the status path, which rejects the newcomer, this path fails the older
                // task with code 2477 and always installs the new one.
                session1.failApplicationTask(2477);
            }

            session.applicationTask = resultCallback2;
        }
    }

    public SessionTwoStringCallback(
            CastSession session, String namespace, String data) {
        this.session = session;
        this.namespace = namespace;
        this.data = data;
    }
}
