/*
 * Runs as a remote call on a connected Cast client. It sends the stored string to the service with
 * transaction code 12, also sends it with code 11 when options are present, then completes the
 * task with null.
 */
package cast.internal;

import android.os.Parcel;

import calls.RemoteCall;
import castapi.CastOptionsHolder;
import castcore.CastClient;
import castcore.CastServiceStub;
import common.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StringSendTask implements RemoteCall {
    public final CastSession session;
    public final String sessionId;
    public final CastOptionsHolder listener;

    @Override // calls.RemoteCall
    public final void accept(Object obj, Object obj2) {
        CastSession session = this.session;
        String namespace = this.sessionId;
        CastOptionsHolder listener = this.listener;
        CastClient castClient = (CastClient) obj;
        TaskCompletionSource resultCallback2 = (TaskCompletionSource) obj2;
        // Rejects the call when connectionState is 1, before any transaction is sent.
        Preconditions.checkState(session.connectionState != 1, "Not active connection");
        CastServiceStub castServiceStub = (CastServiceStub) castClient.getService();
        Parcel parcel = castServiceStub.obtainParcel();
        parcel.writeString(namespace);
        // The code 12 send always happens first, before the optional code 11 send.
        castServiceStub.sendOneway(12, parcel);
        // The second send with code 11 happens only when options were given; it carries the same
        // string.
        if (listener != null) {
            CastServiceStub castServiceStub2 = (CastServiceStub) castClient.getService();
            Parcel parcel2 = castServiceStub2.obtainParcel();
            parcel2.writeString(namespace);
            castServiceStub2.sendOneway(11, parcel2);
        }
        // The task completes with null once the one-way sends are issued, without waiting for any
        // reply.
        resultCallback2.setResult(null);
    }

    public StringSendTask(CastSession castSession, String str, CastOptionsHolder castOptionsHolder) {
        this.session = castSession;
        this.sessionId = str;
        this.listener = castOptionsHolder;
    }

}
