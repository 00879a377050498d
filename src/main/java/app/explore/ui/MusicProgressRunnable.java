/*
 * Runnable that pushes one playback progress snapshot into a music item's views. It carries the
 * song, total duration, progress and two preformatted texts, all captured when it is created. When
 * it runs, it updates the holder's texts, progress bar and controls, but only if the holder still
 * shows that song and the music manager reports playback.
 */
package app.explore.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.evtatra.main.explore.adapter.PaperItemViewAdapter;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;

public final class MusicProgressRunnable implements Runnable {
    public final String timeText;
    public final String title;
    public final PaperItemViewAdapter.MusicViewHolder.SongProgressListener holder;
    public final Song song;
    public final long progress;
    public final long duration;

    public MusicProgressRunnable(PaperItemViewAdapter.MusicViewHolder.SongProgressListener holder, Song song, long duration, String title, String timeText, long progress){
        this.holder = holder;
        this.song = song;
        this.duration = duration;
        this.title = title;
        this.timeText = timeText;
        this.progress = progress;
    }

    @Override
    public final void run() {

        PaperItemViewAdapter.MusicViewHolder.SongProgressListener listener = this.holder;
        Song song = this.song;
        long totalDuration = this.duration;
        String title = this.title;
        String timeText = this.timeText;
        long progress = this.progress;
        if (song != null) {
            // All four checks must hold: a resource is bound to the holder, the manager is
            // playing, the song's resource id as a string equals the bound resource's id, and the
            // duration is positive. Otherwise the snapshot is dropped, so a holder now showing
            // another item keeps its views.
            if (listener.viewHolder.resources != null && MusicManager.getInstance().isPlaying() && String.valueOf(song.getResourceId()).equals(listener.viewHolder.resources.getId()) && totalDuration > 0L) {
                // The artist text is replaced by the title only while it still reads 00:00:00.
                if (TextUtils.equals(listener.viewHolder.binding.artistText.getText().toString(), "00:00:00")) {
                    listener.viewHolder.binding.artistText.setText((CharSequence)title);
                }

                listener.viewHolder.binding.durationText.setText((CharSequence)timeText);
                // The max is set only once, while it is still 0, and the same value is stored as
                // the resource's time length. Example: a duration of 245000 sets max 245000, and a
                // progress of 61250 then fills a quarter of the bar.
                if (listener.viewHolder.binding.progressBar.getMax() == 0) {
                    ProgressBar progressBar = listener.viewHolder.binding.progressBar;
                    int max = (int)totalDuration;
                    progressBar.setMax(max);
                    listener.viewHolder.resources.setTimeLength(max);
                }

                listener.viewHolder.binding.progressBar.setProgress((int)progress);
                listener.viewHolder.binding.controlLayout.setVisibility(View.VISIBLE);
                PaperItemViewAdapter.MusicViewHolder.updatePlayIcon(listener.viewHolder, true);
            }
        }
    }

}
