/*
 * Carries one snapshot of playback state (song, duration, two time labels, position) and applies
 * it to a single audio list row when run. A null song shows the pause icon and hides the
 * cover-play icon. A song whose textId matches the row's resource id fills the seek bar and
 * labels, then sets the seek bar's top margin from the adapter's needsRefresh flag. Any other song
 * hides both icons and pulls the seek bar up by 38 dp.
 */
package app.explore.listener;

import android.text.TextUtils;
import android.view.View;

import com.evtatra.main.explore.activity.ListAudioAdapter.ViewHolder.AudioViewHolderRef;
import com.evtatra.main.utils.music.data.Song;

// 辅助类：用于更新音频条目状态。
public final class AudioItemUpdater implements Runnable {
    /**
     * Row to update; every view, the resources object and the shared layoutParams are reached
     * through its inner viewHolder.
     */
    public final AudioViewHolderRef viewHolder;
    public final Song song;
    /**
     * Track length in the same unit as progress; zero or less skips every label and seek bar
     * update.
     */
    public final long duration;
    /**
     * Text for the max-time label, written only while that label still shows its placeholder.
     */
    public final String title;
    public final String subtitle;
    public final long progress;

    public AudioItemUpdater(AudioViewHolderRef viewHolder, Song song, long duration, String title, String subtitle, long progress) {
        this.viewHolder = viewHolder;
        this.song = song;
        this.duration = duration;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (song == null) {
            viewHolder.viewHolder.binding.ivPause.setVisibility(View.VISIBLE);
            viewHolder.viewHolder.binding.ivMusicCoverPlay.setVisibility(View.GONE);
        } else {
            String str = song.textId;
            String id = viewHolder.viewHolder.resources.getId();
            if (str.equals(id)) {
                if (duration > 0) {
                    // Comparing against "00:00:00" means only the first run with a positive
                    // duration sets the max-time label, and later runs leave it alone.
                    if (TextUtils.equals(viewHolder.viewHolder.binding.tvSeekBarMaxTime.getText().toString(), "00:00:00")) {
                        viewHolder.viewHolder.binding.tvSeekBarMaxTime.setText(title);
                    }
                    viewHolder.viewHolder.binding.tvSeekBarTime.setText(subtitle);
                    // A max of 0 marks a bar not yet sized, so the first positive duration both
                    // sets the max and records it on the row's resources through setTimeLength.
                    if (viewHolder.viewHolder.binding.sbProgress.getMax() == 0) {
                        viewHolder.viewHolder.binding.sbProgress.setMax((int) duration);
                        viewHolder.viewHolder.resources.setTimeLength((int) duration);
                    }
                    viewHolder.viewHolder.binding.sbProgress.setProgress((int) progress);
                }
                viewHolder.viewHolder.binding.ivMusicCoverPlay.setVisibility(View.VISIBLE);
                if (viewHolder.viewHolder.outerAdapter().needsRefresh) {
                    // The margin is reassigned only when it is not already at the target, so
                    // repeated runs do not call setLayoutParams each time.
                    if (viewHolder.viewHolder.layoutParams.topMargin == 0) {
                        // Converts -38 dp to pixels: at density 3.0, -114 + 0.5 = -113.5, which
                        // the int cast turns into -113.
                        viewHolder.viewHolder.layoutParams.topMargin = (int) (-38 * viewHolder.viewHolder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5F);
                        viewHolder.viewHolder.binding.clSeekBar.setLayoutParams(viewHolder.viewHolder.layoutParams);
                    }
                } else {
                    if (viewHolder.viewHolder.layoutParams.topMargin != 0) {
                        viewHolder.viewHolder.layoutParams.topMargin = (int) (0 * viewHolder.viewHolder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5F);
                        viewHolder.viewHolder.binding.clSeekBar.setLayoutParams(viewHolder.viewHolder.layoutParams);
                    }
                }
            } else {
                viewHolder.viewHolder.binding.ivPause.setVisibility(View.GONE);
                viewHolder.viewHolder.binding.ivMusicCoverPlay.setVisibility(View.GONE);
                if (viewHolder.viewHolder.layoutParams.topMargin == 0) {
                    viewHolder.viewHolder.layoutParams.topMargin = (int) (-38 * viewHolder.viewHolder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5F);
                    viewHolder.viewHolder.binding.clSeekBar.setLayoutParams(viewHolder.viewHolder.layoutParams);
                }
            }
        }
    }
}
