package app.util2;

/**
 * Utility interface to get the current time.
 */
public interface Clock {
    /**
     * Outputs the current system time in milliseconds from January 1st, 1970
     * @return milliseconds from January 1st, 1970
     */
    long currentTimeMillis();
}
