/*
 * Serves as one of two actions, depending on the constructor used. Built with a CastSession and
 * options, it acts as a RemoteCall that may send the app id to the Cast service and then completes
 * the task. Built with a TransportEventSender and SharedPreferences, it acts as a result callback
 * that registers session callbacks and posts one to run. The shared Object fields are cast to the
 * types of one constructor, so each method only works on an instance made by its matching
 * constructor.
 */
package cast.internal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;

import app.cast.media.CallbackRegistry;
import app.cast.media.RemoteMediaClient;
import app.cast.media.SessionCallbackBuilder;
import app.cast.media.SessionCallbackHolder;
import app.cast.media.SessionListenerAdapter;
import app.cast.media.TransportEventSender;
import callbacks.CallbackRunnable;
import calls.RemoteCall;
import castapi.CastOptionsHolder;
import castcore.CastClient;
import castcore.CastServiceStub;
import common.Preconditions;
import queue.RequestQueue;
import tasks.ResultCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionAction implements RemoteCall, ResultCallback {
    /**
     * Holds either a CastOptionsHolder or a SharedPreferences, depending on the constructor.
     */
    public final Object store;
    public final Object target;
    public final String appId;

    @Override // calls.RemoteCall
    public final void accept(Object obj, Object obj2) {
        CastSession session = (CastSession) this.target;
        CastOptionsHolder castOptions = (CastOptionsHolder) this.store;
        String appId = this.appId;
        CastClient castClient = (CastClient) obj;
        TaskCompletionSource resultCallback2 = (TaskCompletionSource) obj2;
        // Throws IllegalStateException-style when connectionState is 1, before anything is sent.
        Preconditions.checkState(session.connectionState != 1, "Not active connection");
        // The app id is sent only when options were supplied; the task completes in either case.
        if (castOptions != null) {
            CastServiceStub castServiceStub = (CastServiceStub) castClient.getService();
            Parcel parcel = castServiceStub.obtainParcel();
            parcel.writeString(appId);
            // Sends a one-way transaction with code 12 whose only payload is the app id string.
            castServiceStub.sendOneway(12, parcel);
        }
        // Completes the task with a null result right after sending; it does not wait for a reply.
        resultCallback2.setResult(null);
    }

    @Override // tasks.ResultCallback
    public final void onSuccess(Object obj) {
        TransportEventSender castSession = (TransportEventSender) this.target;
        String applicationId = this.appId;
        SharedPreferences sharedPreferences = (SharedPreferences) this.store;
        Bundle startingAppInfo = (Bundle) obj;
        // The clock queue must exist before the callback is posted to it.
        Preconditions.checkNotNull(castSession.clock);
        RequestQueue logger = castSession.clock;
        RemoteMediaClient remoteMediaClient = castSession.eventHook;
        SessionCallbackBuilder sessionCallbackBuilder2 = new SessionCallbackBuilder(sharedPreferences, castSession, startingAppInfo, applicationId);
        CallbackRegistry callbackRegistry = castSession.sender;
        SessionCallbackHolder callbackHolder = sessionCallbackBuilder2.callbackHolder;
        // The holder is added to the registry before the runnable is posted, so it is registered
        // when the runnable runs.
        callbackRegistry.callbacks.add(callbackHolder);
        logger.post(new CallbackRunnable(sessionCallbackBuilder2));
        // A media client is optional; without one, only the registry and the posted runnable get
        // the builder.
        if (remoteMediaClient != null) {
            SessionListenerAdapter sessionListenerAdapter = new SessionListenerAdapter(sessionCallbackBuilder2);
            RemoteMediaClient.logger.debug("register callback = %s", sessionListenerAdapter);
            // Throws unless this runs on the main thread, before the listener is added to the
            // client's callbacks.
            Preconditions.checkMainThread("Must be called from the main thread.");
            remoteMediaClient.callbacks.add(sessionListenerAdapter);
        }
    }

    public SessionAction(CastSession castSession, CastOptionsHolder castOptionsHolder, String str) {
        this.target = castSession;
        this.store = castOptionsHolder;
        this.appId = str;
    }

    public SessionAction(TransportEventSender castSession, String str, SharedPreferences sharedPreferences) {
        this.target = castSession;
        this.appId = str;
        this.store = sharedPreferences;
    }

}
