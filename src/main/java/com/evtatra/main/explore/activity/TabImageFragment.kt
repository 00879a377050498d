/*
 * Shows a list of image resources as a banner pager that neither auto-plays nor loops, with an
 * "n/total" counter above it. The list and the inner flag travel through the arguments from
 * newInstance to initData. initViews reads the list when it creates the pages, so initData must
 * run first. Only the counter reacts to page changes here; no position is kept.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabImageBinding
import com.evtatra.main.explore.adapter.ImageBannerAdapter
import com.evtatra.main.explore.request.ResourcesBean
import app.home.explore.ExploreApi
import app.account.BasePresenter

class TabImageFragment : BaseMVPFragment<ViewBinding, BasePresenter>() {
    companion object {
        /**
         * The keys written here must match the ones initData reads; a null list is stored and read
         * back as null.
         */
        fun newInstance(
            imageResList: ArrayList<ResourcesBean.Resources>?,
            isInner: Boolean
        ): TabImageFragment {
            val fragment = TabImageFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("imageResList", imageResList)
            bundle.putBoolean("isInner", isInner)
            fragment.arguments = bundle
            return fragment
        }
    }

    var isInner: Boolean = false
    var imageResList: ArrayList<ResourcesBean.Resources>? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates with the fragment's own layoutInflater and ignores both the passed inflater and
        // the container, so the root is not attached to a parent here.
        return FragmentTabImageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter {
        return ExploreApi()
    }

    override fun initData() {
        // requireArguments throws IllegalStateException when no arguments were set, for example
        // when newInstance was not used.
        imageResList = requireArguments().getParcelableArrayList("imageResList")
        isInner = requireArguments().getBoolean("isInner")
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        (binding!! as FragmentTabImageBinding).apply {
            bannerPager.apply {
                setAutoPlay(false)
                setCanLoop(false)
                setIndicatorVisibility(View.GONE)
                setLifecycleRegistry(this@TabImageFragment.lifecycle)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        (binding!! as FragmentTabImageBinding).titleText.text =
                            "${position + 1}/${imageResList?.size}"
                    }
                })
                // ImageBannerAdapter takes no arguments; the images reach the pages only through
                // create below.
                setAdapter(ImageBannerAdapter())
                setOnPageClickListener { _ -> }
                create(
                    imageResList
                )
            }
        }
    }
}
