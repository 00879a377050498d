/*
 * Handles taps on the relation graph drawn by DandelionView: a line tap highlights that line,
 * redraws and opens the link detail screen, a centre tap clears the highlight, and an item tap
 * opens that node's details. The model list is the same instance the fragment passed to the view,
 * so flipping selectState here is what the view shows after invalidate. One index addresses both
 * the model list and linkList, which the fragment builds in the same order.
 */
package com.evtatra.main.explore.activity

import com.evtatra.main.explore.request.LinksBean
import com.evtatra.main.explore.widget.DandelionView
import app.util3.VibrationHelper

class RelationLineClickListener(
    private val dandelionModelList: ArrayList<DandelionView.DandelionModel>,
    private val fragment: TabRelationFragment,
    private val linkList: List<LinksBean>,
) : DandelionView.OnDandelionClickListener {

    /**
     * Index of the highlighted line, or -1 after a centre tap; it starts at 0, so the first tap
     * only clears model 0's selection.
     */
    private var lastClickLinePosition = 0

    override fun onLineTouched(index: Int) {
        // Clearing the previous highlight first keeps at most one line selected; the check skips
        // -1 and stale indexes.
        if (lastClickLinePosition != -1 && lastClickLinePosition < dandelionModelList.size) {
            val lastModel = dandelionModelList[lastClickLinePosition]
            if (lastModel.selectState) {
                lastModel.selectState = !lastModel.selectState
            }
        }

        // An index past the model list is ignored after the old highlight is cleared, so nothing
        // is selected or opened.
        if (index >= dandelionModelList.size) {
            return
        }
        lastClickLinePosition = index
        val model = dandelionModelList[index]
        model.selectState = true
        with(fragment.requireBinding()) {
            dandelionView.invalidate()
        }
        VibrationHelper.vibrate(fragment.activity, 60)
        // linkList is indexed without its own bounds check and relies on having the same length as
        // the model list.
        val linkInfo = linkList[index]
        LinksListDetailActivity.launch(
            fragment.requireBinding().dandelionView.context,
            dandelionModelList[index].type,
            fragment.mNodeDetailsBean.nodeName,
            linkInfo.nodeName,
            fragment.mNodeDetailsBean.isOwn,
            dandelionModelList[index].nodeId,
            fragment.mOriginalNodeId
        )
    }

    override fun onCenterClick() {
        if (lastClickLinePosition != -1 && lastClickLinePosition < dandelionModelList.size) {
            val lastModel = dandelionModelList[lastClickLinePosition]
            if (lastModel.selectState) {
                lastModel.selectState = !lastModel.selectState
            }
        }
        lastClickLinePosition = -1
        with(fragment.requireBinding()) {
            dandelionView.setOnTouchLine(false)
            dandelionView.invalidate()
        }
        VibrationHelper.vibrate(fragment.activity, 60)
    }

    override fun onItemClick(index: Int) {
        VibrationHelper.vibrate(fragment.activity, 60)
        // Throws if the fragment is no longer attached to an activity.
        NewNodeDetailsActivity.launch(
            fragment.activity!!,
            dandelionModelList[index].nodeId
        )
    }
}
