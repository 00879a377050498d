package app.gms.client;

import android.os.IInterface;

/**
 * A client connected to a Play services service, which a remote call runs against.
 */
public interface ApiCallContext {

    /**
     * The bound service's interface, through which the call is sent.
     */
    IInterface getService();
}
