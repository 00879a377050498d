/*
 * Handles two events on the select-world screen. A child click in the recommend list toggles an
 * item: deselecting takes effect at once, while selecting plays a Lottie animation and leaves the
 * state change to RecommendSelectAnimListener when it ends. Guide layout inflation hides one view
 * and tints the mask.
 */
package app.select;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtatra.main.R;
import com.evtatra.main.databinding.ActivitySelectWorldBinding;
import com.evtatra.main.select.view.SelectWorldActivity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import guide.GuideLayoutListener;
import app.util3.KvStore;

public final /* synthetic */ class SelectItemHandler implements GuideLayoutListener, OnItemChildClickListener {
    public final /* synthetic */ SelectWorldActivity activity;

    public SelectItemHandler(SelectWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        // Index i addresses selectBean.getRec(), so this handler fits only the recommend list's
        // adapter.
        if (id == R.id.iv_icon_selected) {
            view.setVisibility(View.GONE);
            this.activity.selectBean.getRec().get(i).setSelected(false);
            baseQuickAdapter.getViewByPosition(i, R.id.lav_icon_unselected).setVisibility(View.VISIBLE);
            this.activity.updateSelectAllOnChange(true, this.activity.hasFriend);
        } else if (id == R.id.lav_icon_unselected) {
            LottieAnimationView animView = (LottieAnimationView) view;
            // Theme value 1 swaps in the light animation asset before playing; otherwise the view
            // keeps the animation it already has.
            if (KvStore.getInt("KEY_THEME").intValue() == 1) {
                animView.setAnimation("lottie/light_plus2nike.json");
            }
            // Clearing listeners first keeps at most one end listener on the view, so repeated
            // taps do not stack up selection updates.
            animView.removeAllAnimatorListeners();
            animView.playAnimation();
            animView.addAnimatorListener(new RecommendSelectAnimListener(this.activity, animView, i, baseQuickAdapter));
        }
    }

    /**
     * GuideShowHandler.onRemoved undoes this by showing the view again and making the mask
     * transparent.
     */
    @Override
    public final void onLayoutInflated(View view, com.app.hubert.guide.core.Controller controller) {
        ActivitySelectWorldBinding activitySelectWorldBinding = (ActivitySelectWorldBinding) this.activity.getBinding();
        activitySelectWorldBinding.guideHiddenView.setVisibility(View.GONE);
        ((ActivitySelectWorldBinding) this.activity.getBinding()).guideMaskLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.color_E5000000, null));
    }
}
