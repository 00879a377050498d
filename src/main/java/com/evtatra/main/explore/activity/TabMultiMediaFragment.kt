/*
 * Loads a node's media resources and shows them as image, video and audio tabs in a ViewPager,
 * reloading when EventBus events arrive. The node bean comes in through the arguments. initViews
 * calls loadResources, which sends three ranged requests that fill the per-kind cache lists and
 * one page request. After 100 ms, the result of the page request is posted as a ResourceList and
 * rebuilt into tabs by showMediaTabs. The subscriber methods run on the main thread and call
 * loadResources again after music, refresh and delete events. The delete handler finds a
 * resource's id by matching storage keys in the cached lists.
 */
package com.evtatra.main.explore.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evtatra.main.R
import com.evtatra.main.explore.adapter.MediaViewPagerAdapter
import app.click.ClickDispatcher
import app.explore.listener.TabColorListener
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabMultiMediaBinding
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.opengl.SelectMode
import app.model.EmptyEvent
import app.model.FixedValueHolder
import app.model.ItemState
import app.model.ResourceList
import app.model.ValueHolder
import app.home.explore.ExploreApi
import app.http.ResultCallbackWithData
import music.MusicEvent
import app.account.BasePresenter
import app.explore.node.ExploreApi as NodeApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.ToastUtils

class TabMultiMediaFragment : BaseMVPFragment<ViewBinding, BasePresenter>() {
    companion object {
        /**
         * Puts the bean into the arguments under "NodeDetailsBean", the key initData reads.
         */
        fun newInstance(nodeDetailsBean: NodeDetailsBean): TabMultiMediaFragment {
            val bundle = Bundle()
            bundle.putParcelable("NodeDetailsBean", nodeDetailsBean)
            val fragment = TabMultiMediaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Set in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mNodeDetailsBean: NodeDetailsBean
    /**
     * Both references are assigned in showMediaTabs and stay null until its first call.
     */
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null

    /**
     * The three caches hold the results of the ranged requests 0, 1 and 2 in loadResources. Each
     * is null when its response is null or empty, and onDeleteImageEvent searches them.
     */
    var mImageResList: ArrayList<ResourcesBean.Resources>? = null
    var mVideoResList: ArrayList<ResourcesBean.Resources>? = null
    var audioResList: ArrayList<ResourcesBean.Resources>? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTabMultiMediaBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter {
        return ExploreApi()
    }

    override fun initData() {
        // The !! throws NullPointerException if the arguments or the bean are missing.
        mNodeDetailsBean = arguments?.getParcelable("NodeDetailsBean")!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMode(event: SelectMode?) {
        // The event itself is ignored. The node is fetched again by nodeId, and only
        // coverDefineMethod is copied into the held bean, which loadResources checks before
        // posting the image list.
        NodeApi.instance
            .fetchNodeDetails(mNodeDetailsBean.nodeId, object : ResultCallbackWithData<NodeDetailsBean> {
                override fun succeed(data: NodeDetailsBean?) {
                    data?.apply {
                        mNodeDetailsBean.coverDefineMethod = data.coverDefineMethod
                    }
                }

                override fun onFailure(code: Int, s: String?, data: NodeDetailsBean?) {
                    // A null message shows an empty toast rather than crashing; a detached fragment
                    // shows none.
                    ToastUtils.showToastOnMainThread(activity ?: return, s ?: "")
                }

            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicEvent(event: MusicEvent) {
        // Only event type 0x1 reloads. It passes flag false, so the image response posts no
        // ResourceList.
        if (event.type == 0x1) loadResources(
            2, false
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMediaEvent(event: FixedValueHolder) {
        // The event's value is passed straight through as the request type. Flag true lets the
        // image response be posted when coverDefineMethod is 1.
        loadResources(event.value, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContentEvent(event: ValueHolder) {
        // Only the value 1 reloads, with type 2 and flag false, the same reload as for a music
        // event.
        if (event.value == 1) loadResources(
            2, false
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: ItemState) {
        // Events with enabled true are ignored; only a disabled item leads to a request.
        if (event.enabled) return
        val data = event.myData
        val url = data.url
        val type = data.type
        val ids = ArrayList<String>()
        // Type "3" searches the image cache and "2" the video cache; any other type sends nothing.
        if (type == "3") {
            // The !! throws if the image cache is null, which is the case before its response
            // arrives or after an empty one.
            for (resources in mImageResList!!) {
                // A resource matches when the URL contains its storageKey. The loop stops at the
                // first match, so at most one id is sent. Example: URL ".../k42.jpg" matches
                // storageKey "k42".
                if (url.contains(resources.storageKey)) {
                    ids.add(resources.id)
                    break
                }
            }
            if (ids.size > 0) {
                (presenter!! as ExploreApi).fetchByIds(ids, object : ResultCallbackWithData<ResourcesBean> {
                    override fun succeed(data: ResourcesBean?) {
                        loadResources(
                            2, true
                        )
                    }

                    override fun onFailure(code: Int, message: String, data: ResourcesBean?) {

                    }
                })
            }
        } else if (type == "2") {
            for (resources in mVideoResList!!) {
                if (url.contains(resources.storageKey)
                ) {
                    ids.add(resources.id)
                    break
                }
            }
            if (ids.size > 0) {
                (presenter!! as ExploreApi).fetchByIds(ids, object : ResultCallbackWithData<ResourcesBean> {
                    override fun succeed(data: ResourcesBean?) {
                        loadResources(
                            2, false
                        )
                    }

                    override fun onFailure(code: Int, message: String, data: ResourcesBean?) {

                    }
                })
            }
        }
    }

    override fun initViews() {
        // Type 0x2 is the same value 2 that the event handlers pass.
        loadResources(0x2, false)
        (binding!! as FragmentTabMultiMediaBinding).apply {
            ivMediaLib.setOnClickListener(ClickDispatcher(this@TabMultiMediaFragment, 5))

        }
    }

    fun loadResources(type: Int, flag: Boolean) {
        (presenter as ExploreApi).apply {
            // The four requests are sent one after another without waiting, and nothing here
            // orders their callbacks. A cache is current only once its own callback has run.
            loadNodeRange(
                mNodeDetailsBean.id,
                type,
                0,
                object : ResultCallbackWithData<ResourcesBean> {
                    override fun succeed(response: ResourcesBean?) {
                        if (response != null && response.data.isNotEmpty()) {
                            // The cast requires the response list to be an ArrayList at runtime.
                            mImageResList = response.data as ArrayList<ResourcesBean.Resources>
                            if (mNodeDetailsBean.coverDefineMethod == 1) {
                                // The image list is posted only when the node's coverDefineMethod
                                // is 1 and the caller passed flag true.
                                if (flag) EventBus.getDefault().post(
                                    ResourceList(response.data)
                                )
                            }
                        } else {
                            mImageResList = null
                        }
                    }

                    override fun onFailure(code: Int, message: String?, data: ResourcesBean?) {
                    }
                })

            loadNodeRange(
                mNodeDetailsBean.id,
                type,
                1,
                object : ResultCallbackWithData<ResourcesBean> {
                    override fun succeed(response: ResourcesBean?) {
                        if (response != null && response.data.isNotEmpty()) {
                            mVideoResList = response.data as ArrayList<ResourcesBean.Resources>
                        } else {
                            mVideoResList = null
                        }
                    }

                    override fun onFailure(code: Int, message: String?, data: ResourcesBean?) {
                    }
                })

            loadNodeRange(
                mNodeDetailsBean.id,
                type,
                2,
                object : ResultCallbackWithData<ResourcesBean> {
                    override fun succeed(response: ResourcesBean?) {
                        if (response != null && response.data.isNotEmpty()) {
                            audioResList = response.data as ArrayList<ResourcesBean.Resources>
                        } else {
                            audioResList = null
                        }
                    }

                    override fun onFailure(code: Int, message: String?, data: ResourcesBean?) {
                    }
                })

            // The full page result drives the tabs. An empty or null result posts EmptyEvent and
            // leaves the existing tabs as they are.
            loadNodePage(mNodeDetailsBean.id, type, object : ResultCallbackWithData<ResourcesBean> {
                override fun succeed(response: ResourcesBean?) {
                    if (response != null && response.data.isNotEmpty()) {
                        // hand the list over after a short delay on the current looper
                        Handler(Looper.myLooper()!!).postDelayed({
                            EventBus.getDefault().post(
                                ResourceList(response.data)
                            )
                            // The binding check skips the tab rebuild when the view was destroyed
                            // during the 100 ms delay; the event is still posted.
                            if (binding != null) showMediaTabs(response.data)
                        }, 100)
                    } else {
                        EventBus.getDefault().post(
                            EmptyEvent()
                        )
                    }
                }

                override fun onFailure(code: Int, message: String?, data: ResourcesBean?) {
                }
            })
        }
    }

    /**
     * One tab for each type of media the node has (image, video, audio, in that order), each page
     * the type's list, as NewLinkDetailsActivity shows a link's media.
     */
    fun showMediaTabs(all: List<ResourcesBean.Resources>) {
        val tabs = (binding!! as FragmentTabMultiMediaBinding).tabLayout
        val pager = (binding!! as FragmentTabMultiMediaBinding).viewPager
        tabLayout = tabs
        viewPager = pager
        val selected = requireContext().getColor(R.color.color_FFFFFF_node)
        val normal = requireContext().getColor(R.color.color_999999)
        // Splits the resources by resourceType 0, 1 and 2 into image, video and audio lists; other
        // types are dropped. Example: types [0, 2, 0] give lists of sizes 2, 0 and 1.
        val lists = (0..2).map { type -> all.filter { it.resourceType == type }.toCollection(ArrayList()) }
        tabs.removeAllTabs()
        for ((type, name) in listOf(R.string.tab_name_image, R.string.tab_name_video, R.string.tab_name_audio).withIndex()) {
            // Only non-empty kinds get a tab, and the first tab added gets the selected colour. In
            // the example above, Image is added with the selected colour and Audio with the normal
            // one.
            if (lists[type].isNotEmpty()) tabs.addTab(tabs.newTab().setCustomView(createTabView(getString(name), if (tabs.tabCount == 0) selected else normal)))
        }
        // Clearing the listeners first keeps repeated rebuilds from stacking colour listeners on
        // the same TabLayout.
        tabs.clearOnTabSelectedListeners()
        tabs.addOnTabSelectedListener(TabColorListener(pager, selected, normal))
        // The tab count becomes the page count, while all three lists are passed even when empty,
        // so the adapter maps each page position to a kind.
        pager.adapter = MediaViewPagerAdapter(childFragmentManager, "2", tabs.tabCount, tabs,
            lists[0], lists[1], lists[2], mNodeDetailsBean.isOwn)
        // The old page listeners are removed for the same reason, so a page swipe selects the
        // matching tab once.
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
    }

    fun createTabView(title: String?, textColor: Int): TextView {
        // Inflated with a null parent, so the root's XML layout parameters are not applied. The
        // method returns the tv_tab view found inside, not the inflated root.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.tab_custom_view, null)
        val textView = view.findViewById<TextView>(R.id.tv_tab)!!
        textView.text = title
        textView.setTextColor(textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return textView
    }
}
