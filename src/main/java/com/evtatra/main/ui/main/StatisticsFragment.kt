/*
 * Shows five statistics counts in a fragment and reloads them when a refresh event arrives. An
 * EventBus event of type EmptyPlaceholder, handled on the main thread, asks the
 * HomeExplorePresenter from createPresenter to load explore data. showMoreExplore, the
 * HomeExploreMoreView callback, takes a HomeExploreMoreBean and writes its node, link, image,
 * video and audio counts into the bound views, capping long numbers. The loading, error, initViews
 * and onVisible callbacks do nothing.
 */
package com.evtatra.main.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.home.explore.HomeExplorePresenter
import app.listeners2.DispatchClickListener
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentStatisticsBinding
import com.evtatra.main.explore.request.HomeExploreMoreBean
import app.model.EmptyPlaceholder
import org.greenrobot.eventbus.Subscribe
import explore.host.HomeExploreMoreView
import org.greenrobot.eventbus.ThreadMode
import app.log.LogUtils

class StatisticsFragment: BaseMVPFragment<FragmentStatisticsBinding, HomeExplorePresenter>(), HomeExploreMoreView {
    companion object{
        const val ZERO = 0
    }

    /**
     * Shown in place of any count whose decimal text is longer than five characters: 99999 appears
     * as is, but 100000 becomes "99999+", and so does a negative value like -12345, whose text has
     * six characters.
     */
    private val overflowText = "99999+"

    override fun createPresenter(): HomeExplorePresenter {
        return HomeExplorePresenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentStatisticsBinding {
        return FragmentStatisticsBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {

    }

    override fun onVisible() {

    }

    override fun showLoadingView() {

    }

    override fun showLoading() {

    }

    override fun hideLoadingView() {

    }

    override fun hideLoading() {

    }

    override fun showError(msg: String) {

    }

    /**
     * EventBus delivers this on the main thread only while the object is registered; the !! below
     * throws NullPointerException if no presenter has been created yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshStatistics(event: EmptyPlaceholder) {
        LogUtils.log("onRefreshStatistics")
        val presenter = this.presenter!! as HomeExplorePresenter
        presenter.loadExploreMore()
    }

    override fun showMoreExplore(bean: HomeExploreMoreBean?, refreshType: Int) {
        bean ?: return
        // Nothing is updated when the bean or its statistics are null or when refreshType is 1;
        // any other refresh type rewrites all five counts.
        if (refreshType != 1){
            bean.statistics ?: return
            bean.statistics?.let {
                LogUtils.log("it.imageTotal.toString():${it.imageCount}")
                (binding!! as FragmentStatisticsBinding).fragmentCountView.text = when{
                    it.nodeCount.toString().length > 5 -> overflowText
                    else -> it.nodeCount.toString()
                }
                (binding!! as FragmentStatisticsBinding).connectionCountView.text = when {
                    // The link count goes through toInt() before the five-character test, so the
                    // test and the display both use the integer text.
                    it.linkCount.toInt().toString().length > 5 -> overflowText
                    else -> it.linkCount.toInt().toString()
                }
                (binding!! as FragmentStatisticsBinding).imageCountView.text = when{
                    it.imageCount.toString().length > 5 -> overflowText
                    else -> it.imageCount.toString()
                }
                (binding!! as FragmentStatisticsBinding).videoCountView.text = when{
                    it.videoCount.toString().length > 5 -> overflowText
                    else -> it.videoCount.toString()
                }
                (binding!! as FragmentStatisticsBinding).audioCountView.text = when{
                    it.audioCount.toString().length > 5 -> overflowText
                    else -> it.audioCount.toString()
                }
                (binding!! as FragmentStatisticsBinding).audiosView.setOnClickListener(DispatchClickListener(it,this,4))
            }
        }
    }
}
