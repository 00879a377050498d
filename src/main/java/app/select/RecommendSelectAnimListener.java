/*
 * When a recommend item's select animation ends, it hides the animation view and marks that
 * recommendation selected. It then shows the row's selected icon and refreshes the select-all
 * text.
 */
package app.select;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtatra.main.R;
import com.evtatra.main.select.view.SelectWorldActivity;

public final class RecommendSelectAnimListener extends AnimatorListenerAdapter {
    public final SelectWorldActivity activity;
    public final LottieAnimationView animView;
    public final BaseQuickAdapter adapter;
    /**
     * Fixed at creation, so it must still index the same recommendation in selectBean and the
     * adapter when the animation ends.
     */
    public final int position;

    public RecommendSelectAnimListener(SelectWorldActivity activity, LottieAnimationView animView, int position, BaseQuickAdapter adapter) {
        this.activity = activity;
        this.animView = animView;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Resetting progress to 0 lets the animation play from the start the next time this item
        // is selected.
        this.animView.setProgress(0.0f);
        this.animView.setVisibility(View.GONE);
        this.activity.selectBean.getRec().get(this.position).setSelected(true);
        this.adapter.getViewByPosition(this.position, R.id.iv_icon_selected).setVisibility(View.VISIBLE);
        // The booleans passed here are true and then the activity's hasFriend flag, the reverse of
        // the friend listener's order.
        SelectWorldActivity.updateSelectAllText(this.activity, true, this.activity.hasFriend);
    }

}
