package cast.internal;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.internal.zza;

import java.util.Objects;

import app.cast.media.RouteSelectorHolder;
import app.cast.media.RouteSelectorTarget;
import castapi.ApplicationStatusListener;
import castcore.StringUtils2;
import tasks.TaskHolder;
import tasks.TaskListener;
import tasks.TaskResult;

/**
 * Runnable whose kind field chooses one of three jobs: apply an application status update to a
 * session, push a route selector to a target, or report a task failure to a listener.
 */
public final class StatusDispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind 0 or 1 is chosen by the caller and selects the first two branches of run.
     */
    public StatusDispatchTask(RouteSelectorHolder routeSelectorHolder, Object obj, int i) {
        this.kind = i;
        this.first = routeSelectorHolder;
        this.second = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CastController castController = (CastController) this.first;
                zza statusUpdate = (zza) this.second;
                CastSession session = castController.session;
                String status = statusUpdate.zza();
                // For example, if the status equals the stored one, z becomes false and the stored
                // status stays as it was.
                boolean z = true;
                if (!StringUtils2.areEqual(status, session.applicationStatus)) {
                    session.applicationStatus = status;
                } else {
                    z = false;
                }
                CastSession.logger.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", z, session.firstApplicationStatusUpdate);
                ApplicationStatusListener applicationStatusListener = session.applicationStatusListener;
                // The listener is notified when the status changed or on the first update, even
                // when the first status matches the stored one.
                if (applicationStatusListener != null && (z || session.firstApplicationStatusUpdate)) {
                    applicationStatusListener.onApplicationStatusChanged();
                }
                // Cleared after every update, so only the first update can notify without a
                // change.
                session.firstApplicationStatusUpdate = false;
                return;
            case 1:
                ((RouteSelectorTarget) this.first).updateRouteSelector((MediaRouteSelector) this.second);
                return;
            default:
                TaskHolder task = (TaskHolder) this.second;
                TaskResult taskResult = (TaskResult) this.first;
                // The listener is read and called under the holder's lock.
                synchronized (task.lock) {
                    TaskListener onFailure = task.listener;
                    if (onFailure != null) {
                        Exception c = taskResult.getException();
                        // A failure report must carry an exception; a null one throws here instead
                        // of reaching the listener.
                        Objects.requireNonNull(c, "null reference");
                        onFailure.onFailure(c);
                    }
                }
                return;
        }
    }

    /**
     * Sets kind to 2, which run handles in its default branch.
     */
    public StatusDispatchTask(TaskHolder taskHolder, TaskResult taskResult) {
        this.kind = 2;
        this.second = taskHolder;
        this.first = taskResult;
    }

}
