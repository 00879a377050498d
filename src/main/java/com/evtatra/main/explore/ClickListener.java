/*
 * Flips the explore list's order between random and newest on each click, swapping the arrow icon
 * and the label text together, then asks the view's condition listener, if one is set, to reload
 * with condition 4. Setting cloneLoading on the view blocks further clicks until other code clears
 * it, so one click triggers one reload.
 */
package com.evtatra.main.explore;

import android.view.View;

import theme.ThemeManager;

import com.evtatra.main.R;

public final class ClickListener implements View.OnClickListener {
    public final ExploreMoreDataView view;

    public ClickListener(ExploreMoreDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.cloneLoading) {
            return;
        }

        view.cloneLoading = true;

        //在"随机"和"最新"之间切换
        String orderType = view.binding.labelOne.getText().toString();
        if (orderType.equals(view.getResources().getString(R.string.random))) {
            ThemeManager.getInstance().setDrawable(view.binding.arrowIcon, R.drawable.icon_newest);
            view.binding.labelOne.setText(R.string.newest);
        } else {
            ThemeManager.getInstance().setDrawable(view.binding.arrowIcon, R.drawable.icon_random);
            view.binding.labelOne.setText(R.string.random);
        }

        ExploreMoreDataView.ConditionClickListener refreshListener = view.onConditionClickListener;
        if (refreshListener != null) {
            refreshListener.onConditionClick(4);
        }
    }
}
