/*
 * These are plain public static fields, so any code can read or change them; the private
 * constructor keeps the class from being instantiated.
 */
package app.cast.media;

/**
 * Cast route dialog settings, set from the flags bundle that Play services sends.
 */
public final class CastConfig {

    /**
     * How long the route dialog waits with no device found before it says so; 6000 ms until the
     * flags arrive.
     */
    public static long zeroDeviceTimeoutMs = 6000L;

    /**
     * Whether the route dialog warns when Wi-Fi is off; off until the flags arrive.
     */
    public static boolean wifiWarningEnabled;

    private CastConfig() {
    }
}
