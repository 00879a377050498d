/*
 * Banner page click listener that reads the clicked page's bean and starts ThemeActivity with that
 * bean's name, description and id.
 */
package selectworld

import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.theme.view.ThemeActivity
import com.zhpan.bannerview.BannerViewPager

/**
 * Opens the theme of the clicked banner page.
 */
class BannerClickListener(private val activity: SelectWorldActivity) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
        // The position indexes the banner's current data list, so it must be within that list's
        // size.
        val bean = activity.bannerViewPager.data[position]
        ThemeActivity.start(activity, bean.spaceName, bean.spaceDes, bean.id)
    }
}
