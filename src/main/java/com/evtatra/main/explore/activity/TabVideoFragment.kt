/*
 * Shows a list of video resources in a banner pager with a page counter above it. newInstance puts
 * the list and the isInner flag into arguments, and initData reads them back. initViews then
 * configures the pager and registers its callbacks before create hands it the list.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.click.ClickHandler
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabVideoBinding
import com.evtatra.main.explore.adapter.VideoBannerAdapter
import com.evtatra.main.explore.request.ResourcesBean
import app.home.explore.ExploreApi as ExplorePresenter
import tracker.ActivityTracker

class TabVideoFragment : BaseMVPFragment<FragmentTabVideoBinding, ExplorePresenter>() {
    /**
     * Null when the arguments hold no list under this key.
     */
    var videoResList: ArrayList<ResourcesBean.Resources>? = null
    var isInner = false
    var currentPosition: Int = 0

    companion object {
        fun newInstance(videoResList: ArrayList<ResourcesBean.Resources>?, isInner: Boolean): TabVideoFragment {
            val tabVideoFragment = TabVideoFragment()
            val args = Bundle()
            args.putParcelableArrayList("videoResList", videoResList)
            args.putBoolean("isInner", isInner)
            tabVideoFragment.arguments = args
            return tabVideoFragment
        }
    }

    override fun initData() {
        // requireArguments throws if the fragment was created without arguments.
        videoResList = requireArguments().getParcelableArrayList("videoResList")
        isInner = requireArguments().getBoolean("isInner")
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabVideoBinding {
        return FragmentTabVideoBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        //设置ViewPager
        binding!!.bannerViewPager.setAutoPlay(false)
        // Pages change only by swiping, with no autoplay, no looping and no indicator.
        binding!!.bannerViewPager.setCanLoop(false)
        binding!!.bannerViewPager.setIndicatorVisibility(View.GONE)
        binding!!.bannerViewPager.setLifecycleRegistry(lifecycle)
        // Each page change stores the position, shows it one-based (position 0 of 3 displays
        // "1/3") and calls ActivityTracker.release.
        binding!!.bannerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                binding!!.textView.text = (position + 1).toString() + "/" + videoResList?.size
                ActivityTracker.release()
            }
        })
        // The adapter and callbacks are set before create supplies the data.
        binding!!.bannerViewPager.setAdapter(VideoBannerAdapter(requireActivity()))
        // Taps on a page do nothing.
        binding!!.bannerViewPager.setOnPageClickListener { _ -> }
        binding!!.bannerViewPager.create(videoResList)
        binding!!.imageView.setOnClickListener(ClickHandler(this@TabVideoFragment, 6))
    }

    override fun createPresenter(): ExplorePresenter {
        return ExplorePresenter()
    }
}
