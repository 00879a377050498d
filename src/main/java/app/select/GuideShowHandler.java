/*
 * Guide callback that restores the screen once the guide is removed: it shows the hidden view
 * again and makes the mask layout transparent. The shown event needs no action.
 */
package app.select;

import android.view.View;
import com.evtatra.main.R;
import com.evtatra.main.databinding.ActivitySelectWorldBinding;
import com.evtatra.main.select.view.SelectWorldActivity;

import guide.GuideCallback;

public final /* synthetic */ class GuideShowHandler implements GuideCallback {
    public final /* synthetic */ SelectWorldActivity activity;

    public GuideShowHandler(SelectWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShown() {
    }

    /**
     * Reverses SelectItemHandler.onLayoutInflated, which hides this view and gives the mask the
     * color_E5000000 color while the guide is up.
     */
    @Override
    public final void onRemoved() {
        ActivitySelectWorldBinding activitySelectWorldBinding = (ActivitySelectWorldBinding) this.activity.getBinding();
        activitySelectWorldBinding.guideHiddenView.setVisibility(View.VISIBLE);
        ((ActivitySelectWorldBinding) this.activity.getBinding()).guideMaskLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.color_transparent, null));
    }
}
