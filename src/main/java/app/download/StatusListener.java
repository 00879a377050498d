/*
 * Declares one callback, onReady, with no arguments and no result.
 */
package app.download;

public interface StatusListener {
    void onReady();
}
