/*
 * A FrameLayout that builds its own vertical RecyclerView, adds itself to the activity's
 * linkesLayout and starts loading as it is constructed. refresh asks for pages of 20 groups for
 * sourceNodeId. Each successful page either shows the group whose nodeId equals targetNodeId or
 * asks for the next page. pageIndex is the only state carried from one call to the next.
 */
package com.evtatra.main.explore.pop

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.page.ApiManager
import com.evtatra.main.explore.activity.ExploreDetailsActivity
import com.evtatra.main.explore.adapter.DialogExploreLinkeAdapter
import com.evtatra.main.explore.request.ExploreDetalisLinkesBean
import com.evtatra.main.explore.request.LinkesBean
import network.RequestCallback

/**
 * 两个节点之间的连接: the links between the explored node and the node picked on its dandelion
 * (NodeSelectListener), put in the screen's links layout in place of what it held. It reads the
 * node's groups of links page by page until it meets the picked node's group, and shows it as
 * ExploreDetailBottomLayout shows its groups: a title row naming that node, then a row a link.
 */
class ExploreBindLinkes(
    private val activity: ExploreDetailsActivity,
    private val sourceNodeId: String?,
    private val targetNodeId: String?,
    private val supportFragmentManager: FragmentManager,
    private val sourceNodeName: String?,
    private val targetNodeName: String?
) : FrameLayout(activity) {

    /**
     * Created here and attached in init, where the !! uses depend on it still being set.
     */
    @JvmField
    var recyclerView: RecyclerView? = RecyclerView(activity)

    /**
     * The pages of groups read so far: refresh reads the next one, so 0 starts again from the first.
     */
    @JvmField
    var pageIndex = 0

    private val adapter = DialogExploreLinkeAdapter()
    private var clearLinkesListener: OnClearLinkesListener? = null
    private var requestDataListener: OnRequestDataListener? = null

    init {
        recyclerView!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView!!.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // activity.binding has to be set before this is constructed, or the !! throws.
        activity.binding!!.linkesLayout.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Construction sends the first request, so callers get the first page without calling
        // refresh.
        refresh()
    }

    fun refresh() {
        // Pages are requested starting from 1, while pageIndex counts the pages already read,
        // hence pageIndex + 1: a fresh view with pageIndex 0 asks for page 1.
        ApiManager.instance.getLinkes(sourceNodeId, pageIndex + 1, 20, 0L, 0L, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                // A null result ends the chain without moving pageIndex, so the next refresh asks
                // for the same page again.
                val bean = data as ExploreDetalisLinkesBean? ?: return
                // pageIndex is raised before the search. With bean.pages 3 and no match anywhere,
                // the chain reads pages 1, 2 and 3 and stops when pageIndex reaches 3.
                pageIndex++
                val group = bean.data?.firstOrNull { it.nodeId == targetNodeId }
                if (group == null) {
                    // Not on this page: the next one, while there is one.
                    if (bean.pages > pageIndex) refresh()
                    return
                }
                val title = LinkesBean.NodeLink()
                title.titleType = 1
                title.titleId = group.nodeId
                // The name passed in takes precedence over the server's group name.
                title.titleName = targetNodeName ?: group.nodeName
                val rows = arrayListOf(title)
                // A group with a null link list shows the title row alone.
                group.nodeLinkList?.let { rows.addAll(it) }
                // rows replaces whatever the adapter held, so only the matched group is on screen.
                adapter.nodeLinks = rows
                adapter.notifyDataSetChanged()
            }
        })
    }

    fun setOnClearLinkesListener(listener: OnClearLinkesListener?) {
        clearLinkesListener = listener
    }

    fun setOnRequseData(listener: OnRequestDataListener?) {
        requestDataListener = listener
    }

    /** The owner of the links shown, to be told when they are cleared. */
    interface OnClearLinkesListener

    /** The owner of the links shown, to be told when they are read again. */
    interface OnRequestDataListener
}
