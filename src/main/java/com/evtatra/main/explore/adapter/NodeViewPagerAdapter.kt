/*
 * Supplies the fragments for a node card's pager. Position 0 is the shape tab, 1 the relation tab
 * (which also gets the original node id) and 2 the multimedia tab. The page count comes from the
 * caller, and any position past 2 falls back to another shape tab.
 */
package com.evtatra.main.explore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evtatra.main.explore.activity.TabMultiMediaFragment
import com.evtatra.main.explore.activity.TabRelationFragment
import com.evtatra.main.explore.activity.TabShapeFragment
import com.evtatra.main.explore.request.NodeDetailsBean

/**
 * 节点卡片的viewPager对应的适配器
 */
class NodeViewPagerAdapter(fm: FragmentManager, count: Int, mOriginalNodeId: String, mNodeDetails: NodeDetailsBean) : FragmentPagerAdapter(fm) {
    private val nodeDetails: NodeDetailsBean
    private val originalNodeId: String
    /**
     * Page count as given by the caller; it is not checked against the three tab types.
     */
    private val count: Int
    override fun getCount(): Int {
        return count
    }

    /**
     * Each call builds a new fragment from the same stored node details.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TabShapeFragment.newInstance(nodeDetails)
            1 -> TabRelationFragment.newInstance(nodeDetails, originalNodeId)
            2 -> TabMultiMediaFragment.newInstance(nodeDetails)
            else -> TabShapeFragment.newInstance(nodeDetails)
        }
    }

    init {
        nodeDetails = mNodeDetails
        originalNodeId = mOriginalNodeId
        this.count = count
    }
}
