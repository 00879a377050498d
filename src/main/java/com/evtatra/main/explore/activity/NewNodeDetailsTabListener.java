package com.evtatra.main.explore.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evtatra.main.R;
import com.evtatra.main.explore.request.ResourcesBean;

import app.http.ResultCallbackWithData;
import app.home.explore.ExploreApi;
import app.log.ToastUtils;

/**
 *NewNodeDetailsActivity tab切换成 multi media时候判断当前资源是否有内容
 *没有资源则显示上次tab的定位
 *
 * @see NewNodeDetailsActivity#targetPageIndex
 **/
public final class NewNodeDetailsTabListener extends TabLayout.ViewPagerOnTabSelectedListener{
    /**
     * Supplies the node id, the presenter, the ViewPager and the shared single-slot
     * targetPageIndex array.
     */
    public final NewNodeDetailsActivity activity;
    /**
     * Text color given to the custom TextView of the tab that becomes selected.
     */
    public final int selectedColor;
    public final int unselectedColor;

    public NewNodeDetailsTabListener(NewNodeDetailsActivity activity, ViewPager viewPager, int selectedColor, int unselectedColor) {
        super(viewPager);
        this.activity = activity;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public final void onTabSelected(@NonNull TabLayout.Tab tab) {
        // The superclass moves the ViewPager to the selected tab before the content check runs.
        super.onTabSelected(tab);
        // Each tab must have a TextView as its custom view, or this cast or the getText call
        // fails.
        TextView mTextView = (TextView) tab.getCustomView();
        String text = activity.getString(R.string.tab_multi_media);
        if (mTextView.getText().equals(text)) {
            ExploreApi api = (ExploreApi) activity.getPresenter();
            // Requests page type 2 for the node. Only a reply with null or empty data changes
            // anything.
            api.loadNodePage(activity.nodeDetails.getId(), 2, new ResultCallbackWithData(){

                @Override
                public void onFailure(int code, String message, Object data) {
                    NewNodeDetailsActivity.showErrorToast(activity, message);
                }

                @Override
                public void succeed(Object data) {
                    ResourcesBean result = (ResourcesBean) data;
                    if (result == null || result.getData() == null || result.getData().isEmpty()) {
                        String text = activity.getString(R.string.no_media_content);
                        ToastUtils.showToastOnMainThread(activity, text);
                        // TabLayout calls onTabUnselected for the old tab before this, so index 0
                        // holds the tab that was left. For example, moving from tab 0 to an empty
                        // media tab goes back to tab 0.
                        activity.viewPager.setCurrentItem(activity.targetPageIndex[0]);
                    }
                }
            });
        }
        // Runs right after the request starts, without waiting for the reply.
        mTextView.setTextColor(selectedColor);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Saves the position of the tab being left, so an empty media page can send the user back
        // to it.
        activity.targetPageIndex[0] = tab.getPosition();
        ((TextView) tab.getCustomView()).setTextColor(unselectedColor);
    }
}
