/*
 * Declares one callback that reports progress as a float value.
 */
package app.download;

public interface ProgressListener {
    void onProgress(float seconds);
}
