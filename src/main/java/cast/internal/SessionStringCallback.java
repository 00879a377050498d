/*
 * A remote call that sends one string to the session's Cast service as transaction 5 and records
 * the caller's task as the session's statusTask. The session must pass checkConnected before the
 * binder is used. The task is not completed here; it is only stored, or failed.
 */
package cast.internal;

import android.os.Parcel;

import app.cast.media.BinderProxy;
import app.cast.client.CastClient;
import app.cast.media.BaseProxy;
import app.gms.api.RemoteCall;
import app.gms.client.ApiCallContext;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionStringCallback implements RemoteCall {
    public final CastSession session;
    public final String message;

    @Override
    public final void accept(Object client, Object resultCallback) {
        CastSession session = this.session;
        String message = this.message;
        ApiCallContext apiCallContext = (CastClient) client;
        TaskCompletionSource resultCallback2 = (TaskCompletionSource) resultCallback;
        session.checkConnected();
        BaseProxy proxy = (BinderProxy) apiCallContext.getService();
        Parcel parcel = proxy.obtainData();
        parcel.writeString(message);
        // The transaction is sent before the lock is taken, so a rejected request has still
        // reached the service even though its task fails with code 2001.
        proxy.transact(5, parcel);
        // Only one pending request is allowed; a second one fails right away.
        synchronized (session.statusLock) {
            if (session.statusTask != null) {
                resultCallback2.setException(CastSession.createException(2001));
            } else {
                session.statusTask = resultCallback2;
            }
        }
    }

    public SessionStringCallback(CastSession session, String message) {
        this.session = session;
        this.message = message;
    }
}
