package cast.internal;

import com.google.android.gms.cast.internal.Logger;

/**
 * The Cast API client's session with a device.
 */
public final class CastSession {

    public static final Logger LOG = new Logger("CastClient");
}
