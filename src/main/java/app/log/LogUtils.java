/*
 * Writes debug and error lines to android.util.Log, prefixing each message with the class and
 * method of its caller, which is read from a fresh stack trace. Every public method ends in one of
 * four methods that check enabled first, so with logging off no stack trace is built. Untagged
 * calls use the shared tag, and the Tagged variants take their own.
 */
package app.log;

import android.util.Log;

import app.config.Defaults;

public final class LogUtils {
    /**
     * This is fixed when the class loads, so logging cannot be switched on or off at runtime.
     */
    public static final boolean enabled = Defaults.enabled;
    /**
     * This tag is public, mutable and shared by all untagged calls, so assigning it changes every
     * later untagged line.
     */
    public static String tag = "TOY";
    
    public static String buildMessage(String message) {
        // Frame 0 is this method and frame 1 is the log method, so frame 2 is whoever called the
        // log method. Call this only from the log methods here.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        // For example, logDebug("hi") called from Foo.bar in package p logs "p.Foo.bar(): hi"
        // under the current tag.
        return caller.getClassName() + "." + caller.getMethodName() + "(): " + message;
    }
    
    public static void logDebug(String message) {
        if (enabled) {
            Log.d(tag, buildMessage(message));
        }
    }
    
    public static void logDebugTagged(String tag2, String message) {
        if (enabled) {
            Log.d(tag2, buildMessage(message));
        }
    }
    
    public static void logError(String message) {
        if (enabled) {
            Log.e(tag, buildMessage(message));
        }
    }
    
    public static void logErrorTagged(String tag2, String message) {
        if (enabled) {
            Log.e(tag2, buildMessage(message));
        }
    }

    public static void log(String message) {
        logDebug(message);
    }

    public static void log(String tag2, String message) {
        logDebugTagged(tag2, message);
    }

    public static void d(String message) {
        logDebug(message);
    }

    public static void debug(String message) {
        logDebug(message);
    }

    public static void error(String message) {
        logError(message);
    }
}
