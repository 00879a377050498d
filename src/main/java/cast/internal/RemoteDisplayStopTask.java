/*
 * A Runnable bound at construction to one CastRemoteDisplayLocalService. When it runs, it passes a
 * message holding the service's boolean b to the service's method a. If b is false, it also logs
 * through the static f and calls stopSelf on that same service.
 */
package cast.internal;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

// Stops the service if it still has not been started once the delay has passed.
public final class RemoteDisplayStopTask implements Runnable {
    public final CastRemoteDisplayLocalService service;

    @Override
    public final void run() {
        CastRemoteDisplayLocalService service = this.service;
        service.a("onCreate after delay. The local service been started: " + service.b);
        if (!this.service.b) {
            CastRemoteDisplayLocalService.f.c("[Instance: %s] %s", this.service,
                    "The local service has not been been started, stopping it");
            this.service.stopSelf();
        }

    }

    public RemoteDisplayStopTask(CastRemoteDisplayLocalService service) {
        this.service = service;
    }
}
