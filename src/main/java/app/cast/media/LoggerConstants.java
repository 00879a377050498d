/*
 * Holds a zero default flag and looks up a logger named after the class on load.
 */
package app.cast.media;

import java.util.logging.Logger;

public final class LoggerConstants {
    public static final int DEFAULT_FLAG = 0;

    static {
        Logger.getLogger(LoggerConstants.class.getName());
    }
}
