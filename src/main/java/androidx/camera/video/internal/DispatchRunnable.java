/*
 * Runs one of seven actions chosen by an action code, each on a single stored object cast to the
 * type that code expects. Most codes forward to one method of the target. Code 2 delivers a
 * finished Lottie task's result to its success listeners, or its error to its failure listeners.
 * The default code reports the current song to every playback listener of a music manager. Nothing
 * here checks that the code and object match, so a mismatch surfaces as ClassCastException.
 */
package androidx.camera.video.internal;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.evtatra.main.explore.activity.LinesEditDetailsActivity;
import com.evtatra.main.explore.widget.MyCoverVideoPlayer;
import com.evtatra.main.utils.music.MusicManager;

import playback.PlaybackListener;

import java.util.ArrayList;
import java.util.Iterator;

import n.c_2;

public final class DispatchRunnable implements Runnable {
    public final int actionId;
    public final Object mPositionRef;

    public DispatchRunnable(Object obj, int i) {
        this.actionId = i;
        this.mPositionRef = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                AudioSource.c((AudioSource) this.mPositionRef);
                return;
            case 1:
                DefaultAnalyticsCollector.k((DefaultAnalyticsCollector) this.mPositionRef);
                return;
            case 2:
                LottieTask lottieTask = (LottieTask) this.mPositionRef;
                LottieResult lottieResult = lottieTask.result;
                // A task with no result yet dispatches nothing; a non-null value means success,
                // and otherwise the stored exception is treated as the failure.
                if (lottieResult != null) {
                    Object obj = lottieResult.value;
                    if (obj != null) {
                        synchronized (lottieTask) {
                            // Listeners are iterated over a copy made under the task's lock, so a
                            // listener that adds or removes listeners from its own callback does
                            // not disturb this loop.
                            Iterator it = new ArrayList(lottieTask.successListeners).iterator();
                            while (it.hasNext()) {
                                ((LottieListener) it.next()).onResult(obj);
                            }
                        }
                        return;
                    }
                    Throwable th = lottieResult.exception;
                    synchronized (lottieTask) {
                        ArrayList arrayList = new ArrayList(lottieTask.failureListeners);
                        // With no failure listener registered, the throwable goes to c_2.c along
                        // with a message rather than to any listener.
                        if (arrayList.isEmpty()) {
                            c_2.c("Lottie encountered an error but no failure listener was added:", th);
                            return;
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            ((LottieListener) it2.next()).onResult(th);
                        }
                        return;
                    }
                }
                return;
            case 3:
                ((com.google.android.exoplayer2.drm.a) this.mPositionRef).b(null);
                return;
            case 4:
                LinesEditDetailsActivity.invokeInitTitleTab((LinesEditDetailsActivity) this.mPositionRef);
                return;
            case 5:
                ((MyCoverVideoPlayer) this.mPositionRef).backToNormal();
                return;
            default:
                MusicManager.MusicManagerCallback musicManagerCallback = (MusicManager.MusicManagerCallback) this.mPositionRef;
                for (PlaybackListener playbackListener : musicManagerCallback.musicManager.listeners) {
                    MusicManager musicManager = musicManagerCallback.musicManager;
                    // mediaPlayer is rechecked before each listener; once it is null the method
                    // returns, and listeners after that point get no callback.
                    if (musicManager.mediaPlayer == null) {
                        return;
                    }
                    playbackListener.onSongStarted(musicManager.currentSong, musicManager.getDuration(), musicManagerCallback.musicManager.getCurrentPosition(), musicManagerCallback.musicManager.getFormattedDuration(), musicManagerCallback.musicManager.getFormattedPosition());
                }
                return;
        }
    }
}
