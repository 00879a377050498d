/*
 * ViewPager2 callback that shows the selected banner's space name as the activity's title.
 */
package app.select;

import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.select.bean.BannerBean;
import com.evtatra.main.select.view.SelectWorldActivity;

public final class BannerPageListener extends ViewPager2.OnPageChangeCallback {
    public final SelectWorldActivity activity;

    public BannerPageListener(SelectWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // The page index doubles as the index into the pager's data list, so the pages and the
        // list must stay in the same order.
        this.activity.titleText.setText(((BannerBean) this.activity.bannerViewPager.getData().get(i)).getSpaceName());
    }
}
