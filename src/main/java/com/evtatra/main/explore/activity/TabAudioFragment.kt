/*
 * Shows a list of audio resources as a banner pager that neither auto-plays nor loops, with an
 * "n/total" counter above it. newInstance packs the node id, the list and the inner flag into the
 * arguments, and initData copies them back into fields. initViews then builds the adapter and the
 * pages from those fields, so it relies on initData having run first. Each page change records the
 * index in currentPosition and rewrites the counter.
 */
package com.evtatra.main.explore.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabAudioBinding
import com.evtatra.main.explore.adapter.AudioBannerAdapter
import com.evtatra.main.explore.request.ResourcesBean
import app.home.explore.ExploreApi
import app.account.BasePresenter
import app.click.ClickDispatcher3

class TabAudioFragment : BaseMVPFragment<ViewBinding, BasePresenter>() {
    companion object {
        /**
         * The keys written here must match the ones initData reads; a null list is stored as null
         * and read back as null.
         */
        fun newInstance(
            nodeId: String?,
            audioResList: ArrayList<ResourcesBean.Resources>?,
            isInner: Boolean
        ): TabAudioFragment {
            val fragment = TabAudioFragment()
            val bundle = Bundle()
            bundle.putString("nodeId", nodeId)
            bundle.putParcelableArrayList("audioResList", audioResList)
            bundle.putBoolean("isInner", isInner)
            fragment.arguments = bundle
            return fragment
        }
    }

    var nodeId: String? = null
    var isInner: Boolean = false
    /**
     * Holds the index of the page selected last, set only by the page-change callback; it stays 0
     * until a page is selected.
     */
    var currentPosition = 0
    var audioResList: ArrayList<ResourcesBean.Resources>? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTabAudioBinding.inflate(inflater)
    }

    override fun createPresenter(): BasePresenter {
        return ExploreApi()
    }

    override fun initData() {
        // requireArguments throws IllegalStateException if the fragment was built without
        // arguments, that is, not through newInstance.
        nodeId = requireArguments().getString("nodeId")
        audioResList = requireArguments().getParcelableArrayList("audioResList")
        isInner = requireArguments().getBoolean("isInner")
    }

    override fun initViews() {
        (binding!! as FragmentTabAudioBinding).apply {
            bannerPager.apply {
                setAutoPlay(false)
                setCanLoop(false)
                setIndicatorVisibility(View.GONE)
                setLifecycleRegistry(this@TabAudioFragment.lifecycle)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Example: selecting the third page of a five-item list sets
                        // currentPosition to 2 and the title to "3/5".
                        currentPosition = position
                        (binding!! as FragmentTabAudioBinding).titleText.text =
                            "${position + 1}/${audioResList?.size}"
                    }
                })
                // The adapter receives the same node id, inner flag and list that initData read,
                // so it must be built after initData.
                setAdapter(AudioBannerAdapter(nodeId, requireActivity(), isInner, audioResList))
                setOnPageClickListener { _ -> }
                // The list becomes the pages only here, after the adapter and the page callback
                // are in place.
                create(audioResList)
            }
            // The play icon opens the node's audios as the music player's playlist.
            playIcon.setOnClickListener(ClickDispatcher3(this@TabAudioFragment, 11))
        }
    }
}
