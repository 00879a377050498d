/*
 * Declares the two callbacks, onPrepare and onComplete, that a download stage can signal to its
 * caller.
 */
package app.download;

public interface DownloadListener {
    void onPrepare();
    void onComplete();
}
