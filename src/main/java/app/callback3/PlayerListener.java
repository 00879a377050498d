/*
 * Receives video player lifecycle events, with buffering progress as one int and error or info
 * details as two ints.
 */
package app.callback3;

public interface PlayerListener {
    void onPrepared();

    void onVideoSizeChanged();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int i);

    void onSeekComplete();

    void onError(int i, int i2);

    void onInfo(int i, int i2);

    void onBackFullscreen();

    void onVideoResume();

    void onVideoPause();
}
