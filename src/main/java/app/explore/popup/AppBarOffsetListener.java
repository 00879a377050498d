/*
 * Switches the music popup's header between its fully scrolled and partly scrolled looks as the
 * app bar moves, using the popup's isPaused flag so the partly scrolled look is applied once per
 * change rather than on every offset.
 */
package app.explore.popup;

import android.view.View;
import com.google.android.material.appbar.AppBarLayout;
import com.evtatra.main.R;
import com.evtatra.main.explore.pop.ExploreMusicPopup;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final ExploreMusicPopup popup;

    public AppBarOffsetListener(ExploreMusicPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        ExploreMusicPopup musicPopup = this.popup;
        // Example: with a scroll range of 300, offset -300 takes this branch; -120 takes the other
        // one only while the flag is still false.
        if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
            musicPopup.isPaused = false;
            musicPopup.binding.songCountView.setVisibility(View.VISIBLE);
            musicPopup.updateTitleText(musicPopup.binding.songCountView);
            musicPopup.binding.appBar.setBackgroundResource(0);
        } else if (!musicPopup.isPaused) {
            musicPopup.isPaused = true;
            musicPopup.binding.songCountView.setVisibility(View.GONE);
            if (musicPopup.theme == 0) {
                musicPopup.binding.appBar.setBackgroundResource(R.drawable.shape_start_bg_4);
            } else {
                musicPopup.binding.appBar.setBackgroundResource(R.drawable.shape_start_bg_4_light);
            }
        }
    }
}
