/*
 * Handles drags on the music popup's progress bar: while a drag lasts it sets isSwiping, enlarges
 * the bar and brightens the time labels, and on release it seeks the player to the chosen progress
 * and restores the small bar and dimmer labels.
 */
package app.explore.popup;

import android.os.Build;
import android.widget.SeekBar;

import theme.ThemeManager;
import com.evtatra.main.R;
import com.evtatra.main.explore.pop.ExploreMusicPopup;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {


    public final ExploreMusicPopup popup;

    public ProgressSeekListener(ExploreMusicPopup musicPopup) {
        popup = musicPopup;
    }


    /**
     * Intermediate positions are ignored; seeking happens only on release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        popup.isSwiping = true;
        ThemeManager.getInstance().setDrawable(seekBar, R.drawable.seekbar_bigger_bg);
        ThemeManager.getInstance().setTextColor(popup.binding.playTimeView, R.color.color_F3F3F3);
        ThemeManager.getInstance().setTextColor(popup.binding.totalTimeView, R.color.color_F3F3F3);

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int i = seekBar.getProgress();
        popup.isSwiping = false;
        popup.musicManager.seekTo(i);


        // setMaxHeight exists only from API 29, so older devices get just the minimum height.
        if (Build.VERSION.SDK_INT >= 29) {
            seekBar.setMaxHeight((int) (6 * popup.context.getResources().getDisplayMetrics().density + 0.5F));
        }
        // 6 dp in pixels, rounded to nearest: at density 2 this is 12.5, truncated to 12.
        seekBar.setMinimumHeight((int) (6 * popup.context.getResources().getDisplayMetrics().density + 0.5F));
        ThemeManager.getInstance().setDrawable(seekBar, R.drawable.seekbar_small_bg);
        ThemeManager.getInstance().setTextColor(popup.binding.playTimeView, R.color.color_FFBBBBBB);
        ThemeManager.getInstance().setTextColor(popup.binding.totalTimeView, R.color.color_FFBBBBBB);

    }
}
