/*
 * Shows a node's links as a dandelion graph inside a tab. initData reads the bean and original
 * node id that newInstance puts in the arguments, then initViews draws the bean's linkGraph.
 * drawGraph turns each link into a model with theme-dependent colours, an evenly spread angle with
 * random jitter, a random icon size and a clamped random line length. It then hands the list, the
 * centre label, the view size and a RelationLineClickListener to the view. An EventBus value of 2
 * refetches the node details and redraws from the new links.
 */
package com.evtatra.main.explore.activity

import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabRelationBinding
import com.evtatra.main.explore.request.LinksBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.explore.widget.DandelionView.DandelionModel
import app.home.explore.ExploreApi
import app.http.ResultCallbackWithData
import org.greenrobot.eventbus.Subscribe
import kotlin.random.Random
import app.log.ToastUtils
import app.model.ValueHolder
import org.greenrobot.eventbus.ThreadMode
import app.explore.node.ExploreApi as NodeRepository
import app.util3.KvStore

class TabRelationFragment : BaseMVPFragment<FragmentTabRelationBinding, ExploreApi>() {

    /**
     * Read once when the fragment is created, so a theme change shows only in a new instance; a
     * missing key counts as the light theme.
     */
    private val darkTheme: Boolean = (KvStore.getInt("KEY_THEME") ?: 0) == 1

    lateinit var mNodeDetailsBean: NodeDetailsBean

    lateinit var mOriginalNodeId: String

    /**
     * Each time the tab becomes visible, the view's currentLength is reset and redrawn before
     * message 1 goes to its animHandler.
     */
    override fun onVisible() {
        binding!!.dandelionView.run {
            currentLength = 0
            invalidate()
            animHandler.sendEmptyMessage(1)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTabRelationBinding.inflate(layoutInflater)

    override fun createPresenter() = ExploreApi()

    override fun initData() {
        // Throws if the arguments lack the bean; newInstance always supplies it.
        mNodeDetailsBean = arguments?.getParcelable("NodeDetailsBean")!!
        // A null original id becomes the text "null" through toString.
        mOriginalNodeId = arguments?.getString("OriginalNodeId").toString()
    }

    override fun initViews() {
        // With no linkGraph, the view gets no data and no click listener.
        val data = mNodeDetailsBean.linkGraph ?: return
        drawGraph(data)
    }

    /**
     * Throws once the view binding is gone; the click listener reaches the view through this.
     */
    fun requireBinding(): FragmentTabRelationBinding = binding!!

    fun drawGraph(graph: List<LinksBean>) {
        val bitmap: Bitmap = if (darkTheme) {
            BitmapFactory.decodeResource(resources, R.drawable.star_dark)
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.star_light)
        }
        val dandelionModelList = arrayListOf<DandelionModel>()
        val dandelionModelMap = HashMap<Int, DandelionModel>()
        var lastAngle = 0
        graph.forEachIndexed { index, linkInfo ->
            var dandelionModel = dandelionModelMap[index]
            if (dandelionModel == null) {
                dandelionModel = DandelionModel().also {
                    dandelionModelMap[index] = it
                    it.SpaceId = linkInfo.spaceId
                    it.id = linkInfo.linkIds
                    it.nodeId = linkInfo.nodeId
                    it.type = linkInfo.linktype
                    it.selectState = false
                    it.text = linkInfo.nodeName
                    it.unTextColor = if (darkTheme) "#66333333" else "#MMFFFFFF".replace("MM", "4D")
                    it.selectLineColor = "#FFA940"
                    it.selectTextColor = if (darkTheme) "#333333" else "#ffffff"
                    it.unTextSelectColor = if (darkTheme) "#333333" else "#999999"
                    it.unSelectLineColor = if (darkTheme) "#C3CEF0" else "#ffffff"
                    it.alphaSelectLineColor = if (darkTheme) "#33C3CEF0" else "#MMFFFFFF".replace("MM", "33")
                    // Cycles the icon rotation through 20, 40, 60, 80 and 0 degrees as nodes are
                    // added.
                    lastAngle = if (lastAngle > 60) 0 else lastAngle + 20
                    // A random 24 to 53 dp size in pixels; the added 0.5 rounds the later toInt to
                    // the nearest pixel.
                    val size = (Random.nextInt(30) + 24) * requireContext().resources.displayMetrics.density + 0.5f
                    val sizeAppend = size.toInt()
                    // Spread the nodes evenly around the circle with a small random offset
                    val step = 360f / graph.size
                    // With 4 links the step is 90, so index 1 lands between 90 and 117 degrees,
                    // never reaching the next slot.
                    it.angle = ((index + Random.nextFloat() * 0.3) * step).toDouble()
                    it.smallIcon = DandelionView.scaleBitmap(
                        DandelionView.rotateBitmap(bitmap, sizeAppend, sizeAppend, lastAngle),
                        sizeAppend,
                        sizeAppend
                    )
                    // A random 75 to 154 dp length converted to pixels.
                    var lineSize =
                        (Random.nextInt(80) + 75) * requireContext().resources.displayMetrics.density + 0.5f
                    val width = 350 * requireContext().resources.displayMetrics.density + 0.5f
                    // Keep the line inside half of the view's height
                    val maxLineSize = (width.toInt() / 2) - 120
                    if (lineSize > maxLineSize) lineSize = maxLineSize.toFloat()
                    it.lineLength = lineSize.toDouble()
                    // Links whose updateLevel is 0 get alpha 0, all others full alpha.
                    it.alpha = if (graph[index].updateLevel == 0) 0f else 1f
                }
                dandelionModelList.add(dandelionModel)
            } else {
                dandelionModelList.add(dandelionModel)
            }
        }
        binding!!.dandelionView.run {
            setDandelionData(dandelionModelList, mNodeDetailsBean.nodeName)
            setViewWidth(context.resources.displayMetrics.widthPixels)
            setViewHeight((350 * context.resources.displayMetrics.density + 0.5f).toInt())
            // The same list goes to the view and the listener, so selection changes made by the
            // listener are drawn on the next invalidate.
            setClickListener(RelationLineClickListener(dandelionModelList, this@TabRelationFragment, graph))
        }
    }

    /**
     * Runs on the main thread; any other event value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContentEvent(event: ValueHolder) {
        if (event.value == 2) {
            NodeRepository.instance.fetchNodeDetails(mNodeDetailsBean.nodeId, object : ResultCallbackWithData<NodeDetailsBean> {
                override fun succeed(data: NodeDetailsBean?) {
                    data?.run {
                        // The reply can arrive after the view is gone, so it redraws only while
                        // the fragment is added and still has a binding.
                        if (linkGraph != null && this@TabRelationFragment.isAdded && this@TabRelationFragment.binding != null) {
                            drawGraph(linkGraph!!)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, message: String?, data: NodeDetailsBean?) {
                    // Without an activity the toast is skipped; a null message shows as empty
                    // text.
                    ToastUtils.showToast(activity ?: return, message ?: "")
                }
            })
        }
    }

    companion object {
        /**
         * Puts the bean and the original node id into the arguments under the keys initData reads.
         */
        fun newInstance(nodeDetailsBean: NodeDetailsBean, originalNodeId: String?): TabRelationFragment {
            val bundle = Bundle()
            bundle.putParcelable("NodeDetailsBean", nodeDetailsBean)
            bundle.putString("OriginalNodeId", originalNodeId)
            val fragment = TabRelationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
