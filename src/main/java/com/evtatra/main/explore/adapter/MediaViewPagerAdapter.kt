/*
 * Supplies the fragments for a media ViewPager whose tabs already exist in the given TabLayout.
 * getItem reads the text of the tabs' custom tv_tab views to decide which page is image, video or
 * audio. It then passes the matching resource list and the fullScreen flag to that fragment's
 * factory, and only the audio fragment also gets type. The tabs therefore need their custom views
 * and labels before the pager first asks for a page. count alone sets the page count and is not
 * checked against the lists.
 */
package com.evtatra.main.explore.adapter

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.evtatra.main.R
import com.evtatra.main.explore.activity.TabAudioFragment
import com.evtatra.main.explore.activity.TabImageFragment
import com.evtatra.main.explore.activity.TabVideoFragment
import com.evtatra.main.explore.request.ResourcesBean

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other pages
 * held by the adapter stay started.
 */
class MediaViewPagerAdapter(
    fm: FragmentManager,

    private val type: String?,
    private val count: Int,
    private val tabLayout: TabLayout,
    private val imageList: ArrayList<ResourcesBean.Resources>?,
    private val videoList: ArrayList<ResourcesBean.Resources>?,
    private val audioList: ArrayList<ResourcesBean.Resources>?,
    private val fullScreen: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // count selects the layout: 1 is a single tab chosen by its label, 2 is a pair matched by
        // both labels, 3 is the fixed order image, video, audio, and anything else falls back to
        // the image fragment.
        // The tab labels are the tab_name_* strings of the current language.
        val image = tabLayout.context.getString(R.string.tab_name_image)
        val video = tabLayout.context.getString(R.string.tab_name_video)
        val audio = tabLayout.context.getString(R.string.tab_name_audio)
        when (count) {
            1 -> {
                // The position is ignored here. If the tab or its text view is missing, the
                // safe-call chain gives null, and toString turns that into "null", which matches
                // no label and falls through to the image fragment.
                when (val tabUnSelect = tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text.toString()) {
                    image -> return TabImageFragment.newInstance(imageList, fullScreen)
                    audio -> return TabAudioFragment.newInstance(type, audioList, fullScreen)
                    video -> return TabVideoFragment.newInstance(videoList, fullScreen)
                    else -> {
                        return TabImageFragment.newInstance(imageList, fullScreen)
                    }
                }
            }
            2 -> {
                // Both labels are read again on every getItem call, so renaming a tab changes the
                // pages the adapter builds later.
                val tabOneUnSelect = tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text.toString()
                val tabTwoUnSelect = tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text.toString()

                if (tabOneUnSelect == image && tabTwoUnSelect == video){
                    return when (position) {
                        0 -> TabImageFragment.newInstance(imageList, fullScreen)
                        1 -> TabVideoFragment.newInstance(videoList, fullScreen)
                        else -> TabImageFragment.newInstance(audioList, fullScreen)
                    }
                } else if (tabOneUnSelect == image && tabTwoUnSelect == audio){
                    return when (position) {
                        0 -> TabImageFragment.newInstance(imageList, fullScreen)
                        1 -> TabAudioFragment.newInstance(type, audioList, fullScreen)
                        else -> TabImageFragment.newInstance(imageList, fullScreen)
                    }
                } else if (tabOneUnSelect == video && tabTwoUnSelect == audio){
                    return when (position) {
                        0 -> TabVideoFragment.newInstance(videoList, fullScreen)
                        1 -> TabAudioFragment.newInstance(type, audioList, fullScreen)
                        else -> TabVideoFragment.newInstance(videoList, fullScreen)
                    }
                } else {
                    // Any other pair, such as video before image, gives the image fragment at both
                    // positions.
                    return TabImageFragment.newInstance(imageList, fullScreen)
                }
            }
            3 -> {
                // With three tabs the labels are not read at all, so the tabs must be in this
                // order to match their pages.
                return when (position) {
                    0 -> TabImageFragment.newInstance(imageList, fullScreen)
                    1 -> TabVideoFragment.newInstance(videoList, fullScreen)
                    2 -> TabAudioFragment.newInstance(type, audioList, fullScreen)
                    else -> TabImageFragment.newInstance(imageList, fullScreen)
                }
            }
            else -> {
                // For example, a count of 0 or 4 ends here, and every page becomes an image
                // fragment.
                return TabImageFragment.newInstance(imageList, fullScreen)
            }
        }
    }

    override fun getCount(): Int = count
    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE marks every existing page as gone on notifyDataSetChanged, so
        // each page is created again through getItem.
        return POSITION_NONE
    }
}
