/*
 * Packs one of eight unrelated calls into a Runnable, to be run later by whatever executor or
 * handler receives it. The constructor stores a target object and an action code, and run()
 * switches on that code to cast the object and call the matching static or instance method. The
 * object and code must agree, or the cast throws ClassCastException when run.
 */
package androidx.camera.video;

import androidx.camera.video.internal.AudioSource;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.google.android.exoplayer2.drm.d_2;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import app.explore.ui.ExploreHost;

import app.click.ExploreEditRunnable;

public final class LegacyActionRunnable implements Runnable {
    public final int actionId;
    public final Object mAudioSource;

    public LegacyActionRunnable(Object obj, int i) {
        this.actionId = i;
        this.mAudioSource = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                VideoCaptureLegacy.g((VideoCaptureLegacy) this.mAudioSource);
                return;
            case 1:
                AudioSource.e((AudioSource) this.mAudioSource);
                return;
            case 2:
                ContentLoadingProgressBar.a((ContentLoadingProgressBar) this.mAudioSource);
                return;
            case 3:
                DownloadHelper.a((DownloadHelper) this.mAudioSource);
                return;
            case 4:
                com.google.android.exoplayer2.drm.b_2.e_2 task = (com.google.android.exoplayer2.drm.b_2.e_2) this.mAudioSource;
                // The c flag makes this body run at most once per task: it is set true at the end,
                // so any later run returns without touching the session or the enclosing
                // instance's n collection again.
                if (!task.c) {
                    d_2 session = task.b;
                    if (session != null) {
                        session.b(task.a);
                    }
                    task.this$0.n.remove(task);
                    task.c = true;
                    return;
                }
                return;
            case 5:
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) this.mAudioSource;
                styledPlayerControlView.q();
                return;
            case 6:
                ((ExploreEditRunnable) this.mAudioSource).execute();
                return;
            // Every code outside 0 through 6 lands here, so an unexpected code is caught only by
            // the cast below.
            default:
                ((ExploreHost.Callback) this.mAudioSource).outer.delegate.update();
                return;
        }
    }
}
