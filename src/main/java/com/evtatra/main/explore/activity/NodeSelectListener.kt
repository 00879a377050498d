/*
 * Handles DandelionView node clicks for ExploreDetailsActivity. It keeps the activity's stored
 * last-clicked position in step with the selected flags in items, and assumes items and linkes
 * share indexes. Selecting a node clears the previous selection, marks the new one, redraws
 * epView, and builds a fresh ExploreBindLinkes for that link with both callbacks attached. Adding
 * a node switches to manual mode, resets the selection to -1 and reloads node details. Opening a
 * node starts a new activity for it and finishes this one.
 */
package com.evtatra.main.explore.activity

import android.text.InputType
import android.view.View
import com.evtatra.main.explore.pop.ExploreBindLinkes
import com.evtatra.main.explore.request.LinkesBean
import com.evtatra.main.view.DandelionView
import java.util.ArrayList
import presenter.ExploreDetailsPresenter

/**
 * 监听节点选中事件
 */
class NodeSelectListener(
    val activity: ExploreDetailsActivity,
    val items: ArrayList<DandelionView.DandelionItem>,
    val linkes: List<LinkesBean>) : DandelionView.DandelionClickListener {
    override fun onNodeSelected(index: Int) {



        // Clicking the already selected index returns early, so the link panel is not rebuilt.
        if (ExploreDetailsActivity.getLaseClickeLinkePotion(activity) == index) {
            return
        }

        // -1 means nothing is selected; the size check skips an index that no longer fits items.
        if (ExploreDetailsActivity.getLaseClickeLinkePotion(activity) != -1 && ExploreDetailsActivity.getLaseClickeLinkePotion(
                activity
            ) < items.size) {
            val laseclickLinkesItem: DandelionView.DandelionItem =
                items.get(ExploreDetailsActivity.getLaseClickeLinkePotion(activity))
            if (laseclickLinkesItem.selected) {
                laseclickLinkesItem.selected = false
            }
        }

        // index must be valid in both items and linkes, since both are indexed directly below.
        ExploreDetailsActivity.setLaseClickeLinkePotion(activity, index)

        items.get(index).selected = true
        activity.binding!!.epView.invalidate()


        val item = linkes[index]
        // Old link views are cleared before the new ExploreBindLinkes is created.
        activity.binding!!.linkesLayout.removeAllViews()
        ExploreDetailsActivity.setExploreBindLinkes(
            activity, ExploreBindLinkes(
                activity,
                ExploreDetailsActivity.getNodeId(activity),
                item.nodeId,
                activity.supportFragmentManager,
                ExploreDetailsActivity.getSourceNodeName(activity),
                ExploreDetailsActivity.getTargetNodeName(activity)
            )
        )
        // Listeners are set after setExploreBindLinkes so that they attach to the new instance;
        // each one holds this listener.
        ExploreDetailsActivity.getExploreBindLinkes(activity).setOnClearLinkesListener(ClearLinkesCallback(this))
        ExploreDetailsActivity.getExploreBindLinkes(activity).setOnRequseData(RequestDataCallback(this))
    }

    override fun onAddNewNode() {

        // If manual mode is already visible, the method returns early, so repeated taps do not
        // reload details.
        if (activity.binding!!.manualModeLayout.visibility == View.VISIBLE) {
            return
        }
        activity.binding!!.manualModeLayout.visibility = View.VISIBLE
        if (ExploreDetailsActivity.getLaseClickeLinkePotion(activity) != -1 && ExploreDetailsActivity.getLaseClickeLinkePotion(
                activity
            ) < items.size) {
            val laseclickLinkesItem: DandelionView.DandelionItem =
                items.get(ExploreDetailsActivity.getLaseClickeLinkePotion(activity))
            if (laseclickLinkesItem.selected) {
                laseclickLinkesItem.selected = false
            }
        }
        // Resetting to -1 means a later onNodeSelected, even on the same index, runs fully.
        ExploreDetailsActivity.setLaseClickeLinkePotion(activity, -1)

        (activity.presenter as ExploreDetailsPresenter).loadNodeDetails(ExploreDetailsActivity.getNodeId(activity))
        activity.binding!!.epView.invalidate()

        ExploreDetailsActivity.callInitDialog(activity)
        ExploreDetailsActivity.getBottomLayout(activity).onResume()
        activity.binding!!.linkesLayout.snapTo(false)
        // Hides link info and shows node info, with an editable name prefilled from the details
        // bean.
        activity.binding!!.linkesInfoLayout.visibility = View.GONE
        activity.binding!!.nodeNameView.inputType = InputType.TYPE_CLASS_TEXT
        activity.binding!!.nodeNameView.setText(ExploreDetailsActivity.getDetailsBean(activity).nodeName)
        activity.binding!!.nodeInfoLayout.visibility=View.VISIBLE

    }

    override fun onNodeOpened(index: Int) {
        // Indexes beyond linkes are ignored, so the activity stays open.
        if (index < linkes.size) {
            val item = linkes[index]
            ExploreDetailsActivity.startActivity(activity,item.nodeId)
            activity.finish()
        }
    }


}
