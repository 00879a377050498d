/*
 * Callers take an empty raw Map from createParams, fill it in, and call release once they are
 * finished with it.
 */
package app.image;

import java.util.Map;

/**
 * Holds request parameters while they are in use and lets them go afterwards.
 */
public interface ResourceCleaner {

    /**
     * A fresh, empty map that the caller fills in.
     */
    Map createParams();

    void release();
}
