/*
 * Shows the node groups of one collection in a vertical list and opens a node's details when a
 * banner in a row is tapped. onInit reads the intent extras, wires the adapter and click handlers,
 * shows the loading dialog and asks the presenter for the collection's nodes. The presenter then
 * calls showNodes or showError, and each hides the dialog first. showNodes keeps only groups that
 * pass SelectionPredicate.NODE_GROUP_FILTER, fills the adapter and reports the visited groups. The
 * loading dialog lives in the shared DialogHolder, so showing, hiding and onDestroy all keep that
 * slot in step with this activity.
 */
package com.evtatra.main.node.view

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.node.bean.NodeGroupBean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.explore.listener.CloneInfoConsumer
import app.explore.listeners.ViewClickDispatcher
import app.select2.SelectionPredicate
import app.node.NodeView
import app.node.presenter.NodeActivityPresenter
import app.view.ObjectVisitReporter

import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNodeBinding
import com.evtatra.main.node.adapter.NodeAdapter
import com.evtatra.main.node.bean.NodeBean
import com.evtatra.main.utils.LoadingDialog

import java.util.stream.Collectors

import app.log.ToastUtils

import app.util3.DialogHolder

class NodeActivity : BaseMVPActivity<ActivityNodeBinding, NodeActivityPresenter>(), NodeView {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Filled from the intent in onInit; each stays null when its extra is absent.
     */
    var themeName: String? = null
    var themeSpaceId: String? = null
    var nodeCollectionId: String? = null
    var nodeCollectionPosition: String? = null

    /**
     * Assigned in onInit, so showNodes must not run before it.
     */
    private lateinit var adapter: NodeAdapter

    override fun showNodes(bean: NodeBean) {
        hideLoadingView()
        val nodes = bean
            .data.orEmpty().stream()
            .filter(SelectionPredicate.NODE_GROUP_FILTER::test)
            .collect(Collectors.toList())
        // The stream above treats a null data list as empty, so it reaches the null check; an
        // empty filtered list also shows the empty state.
        if (bean.data == null || bean.data!!.isEmpty() || nodes.isEmpty()) {
            (binding as ActivityNodeBinding).emptyLayout.visibility = View.VISIBLE
        } else {
            adapter.setList(nodes)
            // Each filtered group goes to a CloneInfoConsumer holding this list, and the list is
            // then passed to ObjectVisitReporter.reportVisits.
            val infos = arrayListOf<String?>()
            if (nodes.isNotEmpty()) {
                nodes.forEach(
                    CloneInfoConsumer(
                        infos,
                        1
                    )
                )
            }
            ObjectVisitReporter.reportVisits(infos, 2)
        }
    }

    override fun showError(usage: String) {
        hideLoadingView()
        ToastUtils.showToastOnMainThread(
            this, usage
        )
    }

    override fun getViewBinding() = ActivityNodeBinding.inflate(LayoutInflater.from(this))

    override fun onInit() {
        super.onInit()
        themeName = intent.getStringExtra("THEME_NAME")
        themeSpaceId = intent.getStringExtra("THEME_SPACE_ID")
        nodeCollectionId = intent.getStringExtra("NODE_COLLECTION_ID")
        nodeCollectionPosition = intent.getStringExtra("NODE_COLLECTION_POSITION")
        // The collection name and id extras are required: without them the !! here, or the one
        // before the query, throws.
        setTitleView(intent.getStringExtra("NODE_COLLECTION_NAME")!!)
        adapter = NodeAdapter(this)
        (binding as ActivityNodeBinding).recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (binding as ActivityNodeBinding).recyclerView.adapter = adapter
        (binding as ActivityNodeBinding).button.setOnClickListener(
            ViewClickDispatcher(
                this,
                10
            )
        )
        // Only taps on these three banner ids reach the child click listener below.
        adapter.addChildClickViewIds(
            R.id.banner_item_one,
            R.id.banner_item_two_left,
            R.id.banner_item_two_right
        )
        adapter.setOnItemChildClickListener { nodeAdapter, view, position ->
            // The right half of a two-node row is the second node; every other id is the first.
            val group = nodeAdapter.getItem(position) as NodeGroupBean
            // A tap on the right banner assumes the group's nodeList has at least two entries.
            val node = group.nodeList!![if (view.id == R.id.banner_item_two_right) 1 else 0]
            NewNodeDetailsActivity.launch(this, node.id)
        }
        // Shown before the request; showNodes and showError both hide it.
        showLoadingView()
        presenter!!.queryNodesWithActivityInfo(nodeCollectionId!!)
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // The loading dialog is shared and created on first use
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        // The dialog is dismissed while the activity lives, finishing or not, and always
        // released from DialogHolder.
        val dialog = DialogHolder.loadingDialog
        if (dialog != null) {
            if (!isDestroyed && dialog.isShowing) {
                dialog.dismiss()
            }
            // Clearing the slot even when nothing was showing makes the next showLoadingView build
            // a new dialog.
            DialogHolder.loadingDialog = null
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the shared slot does not keep a dialog bound to this
        // destroyed activity.
        DialogHolder.loadingDialog?.let { if (it.isShowing) it.dismiss() }
        DialogHolder.loadingDialog = null
        super.onDestroy()
    }

    override fun createPresenter() = NodeActivityPresenter()
}
