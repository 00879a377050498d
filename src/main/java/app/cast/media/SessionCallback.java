/*
 * Binder-style callback contract for session events, status changes, request results, messages,
 * actions and custom events, each keyed by a string with an optional Bundle; every call may throw
 * RemoteException across the process boundary.
 */
package app.cast.media;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface SessionCallback extends IInterface {
    void onSessionEvent(String arg0, @Nullable Bundle arg1) throws RemoteException;
    void onStatusChanged(String arg0, @Nullable Bundle arg1) throws RemoteException;
    void onRequestResult(String arg0, @Nullable Bundle arg1, int arg2) throws RemoteException;

    int getVersion() throws RemoteException;

    void onMessage(String arg0, @Nullable Bundle arg1) throws RemoteException;
    void onAction(String arg0, @Nullable Bundle arg1) throws RemoteException;
    void onCustomEvent(String arg0, String arg1, @Nullable Bundle arg2) throws RemoteException;
}
