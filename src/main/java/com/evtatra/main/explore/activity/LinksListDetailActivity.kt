/*
 * Shows one node's link graph as a radial DandelionView above a list of the links for whichever
 * graph entry is selected. onInit reads the intent extras and asks the ExploreApi presenter for
 * the origin node's details. requestNodeDetails turns the returned linkGraph into DandelionModels
 * and builds the list adapter. For the entry whose nodeId matches the intent's, it also calls
 * requestLinks. Touching a spoke copies that entry's type, name, nodeId and link ids into the
 * activity fields and calls requestLinks again, so those fields are the shared state every list
 * request reads. The loading dialog is kept in DialogHolder and dropped on hide and at onDestroy.
 */
package com.evtatra.main.explore.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.google.android.flexbox.FlexboxLayoutManager
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkDetailLayoutBinding
import com.evtatra.main.explore.adapter.DialogExploreNodesAdapter
import com.evtatra.main.explore.adapter.holder.DetailLinksHolder
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment

import listeners.InteractSwitcher
import app.explore.listener.LinksListCallback
import app.explore.listener.TouchOutsideListener
import app.explore.listeners.TouchEventDispatcher
import app.click.ViewClickListener
import app.click.ClickHandler
import app.ui.ClickListenerHandler
import app.home.explore.ExploreApi
import app.http.ApiClient
import app.account.BasePresenter
import bean.LinksListBean
import api.ApiService
import app.scroll.ExploreDetailsView
import explore.host.CommentActionListener
import app.util3.DialogHolder
import app.util3.KvStore
import app.util3.VibrationHelper
import event.DeleteFragmentEvent
import org.greenrobot.eventbus.Subscribe

import java.util.Random

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.ThreadMode

class LinksListDetailActivity : BaseMVPActivity<LinkDetailLayoutBinding, BasePresenter>(), ExploreDetailsView,
    CommentActionListener {
    var linksName: String? = null
    var linksBindName: String? = null
    @JvmField var nodesAdapter: DialogExploreNodesAdapter? = null
    /**
     * Overwritten by the links_type extra in onInit and parsed with Integer.parseInt when the
     * adapter is built, so it must hold digits by the time the details arrive.
     */
    @JvmField var linkType: String? = "0"
    var isMyExplore = false
    var timestamp: Long = 0
    @JvmField var commonDialog: CommonDialogFragment? = null
    var nodeId: String? = null
    /**
     * Filled in linkGraph order, so a DandelionView select tag indexes straight into it; it stays
     * null until requestNodeDetails runs, and the click callbacks rely on that having happened.
     */
    var dandelionModels: ArrayList<DandelionView.DandelionModel>? = null
    @JvmField var linkRequest: LinksListBean? = null
    // Registered with the shared TouchEventDispatcher once the links load; removed at onDestroy.
    private val touchOutsideListener = TouchOutsideListener(this)
    /**
     * A value of 1 picks R.drawable.star_dark and the first colour set in requestNodeDetails; any
     * other value, null included, picks star_light and the second set.
     */
    var themeMode: Int? = KvStore.getInt("KEY_THEME")

    //列表数据的标题ID
    var linkIds = ArrayList<String>()

    override fun onInit() {
        super.onInit()
        showLoadingView()
        linksName = intent.getStringExtra("links_name")
        linksBindName = intent.getStringExtra("links_bindName")
        linkType = intent.getStringExtra("links_type")
        isMyExplore = intent.getBooleanExtra("Links_isMyExplore", false)
        nodeId = intent.getStringExtra("links_node_id")
        // The details load for org_node_id, not links_node_id; nodeId only decides which graph
        // entry starts selected. A missing org_node_id extra makes the !! on the next line throw.
        val orgNodeId = intent.getStringExtra("org_node_id")
        (presenter as ExploreApi).loadNodeDetails(orgNodeId!!, 0)
        // The sliding layout asks this activity, through checkIfIntercept, whether it should take
        // a drag away from the list.
        binding!!.slLayout.setInterceptChecker(this)
        binding!!.rvLinke.setIsLateralSpreads(isMyExplore)
        binding!!.viewBack.setOnClickListener(
            ViewClickListener(
                this,
                3
            )
        )
        // Once the page is laid out, the link list starts at its resting position.
        binding!!.clLayout.post { binding!!.slLayout.snapTo(false) }

        binding!!.epView.setShowSelectState(true)
        binding!!.epView.setOnTouchLine(true)
        binding!!.epView.setViewWidth(resources.displayMetrics.widthPixels)
        // 350dp converted to pixels and rounded by adding 0.5 before truncating; at density 3 that
        // is 1050 px. requestNodeDetails caps spoke length from the same figure.
        binding!!.epView.setViewHeight((350 * resources.displayMetrics.density + 0.5f).toInt())
        binding!!.epView.setClickListener(object : DandelionView.OnDandelionClickListener {
            // Holds the last touched spoke so a finger resting on one spoke does not vibrate and
            // re-request each time. It starts at 0, so a first touch on spoke 0 is ignored until
            // another spoke has been touched.
            private var lastSelected = 0
            override fun onItemClick(selectTag: Int) {
                // Tags at or past the model count are ignored; otherwise the device vibrates and
                // the tapped spoke's node opens in NewNodeDetailsActivity.
                if (selectTag < dandelionModels!!.size) {
                    VibrationHelper.vibrate(this@LinksListDetailActivity, 60)
                    NewNodeDetailsActivity.launch(
                        this@LinksListDetailActivity,
                        dandelionModels!![selectTag].nodeId
                    )
                }
            }

            // Clears every spoke's selection and resets lastSelected to -1 before closing the
            // screen.
            override fun onCenterClick() {
                for (i in dandelionModels!!.indices) {
                    dandelionModels!![i].selectState = false
                }
                lastSelected = -1
                finish()
            }

            // Makes the touched spoke the only selected model and redraws the graph. It then loads
            // the fields requestLinks reads with that spoke's values, so the list reloads for it.
            override fun onLineTouched(selectTag: Int) {
                if (lastSelected == selectTag) return
                for (i in dandelionModels!!.indices) {
                    dandelionModels!![i].selectState = false
                }
                lastSelected = selectTag
                dandelionModels!![selectTag].selectState = true
                binding!!.epView.invalidate()
                VibrationHelper.vibrate(binding!!.epView.context, 60)
                linkType = dandelionModels!![selectTag].type
                linksBindName = dandelionModels!![selectTag].text
                nodeId = dandelionModels!![selectTag].nodeId
                linkIds = dandelionModels!![selectTag].id!!
                requestLinks()
            }
        })
    }

    /**
     * Direction 101 intercepts only while the list is not at its top; 202 and every other
     * direction intercept only while it is.
     */
    override fun checkIfIntercept(direction: Int, delta: Float): Boolean {
        var isIntercept = isListAtTop()
        if (direction == 101) {
            isIntercept = !isListAtTop()
        } else if (direction == 202) {
            isIntercept = isListAtTop()
        }
        return isIntercept
    }

    /**
     * A null linkGraph skips the build and only hides the loading view.
     */
    override fun requestNodeDetails(resp: NodeDetailsBean, message: String?) {
        if (resp.linkGraph != null) {
            val mark: Bitmap = if (1 == themeMode) {
                BitmapFactory.decodeResource(resources, R.drawable.star_dark)
            } else {
                BitmapFactory.decodeResource(resources, R.drawable.star_light)
            }
            val dandelionModels = HashMap<String, DandelionView.DandelionModel?>()
            this.dandelionModels = ArrayList()
            // Each entry gets an equal share of the circle: 4 entries give a 90 degree step. An
            // empty graph gives Infinity here, but the loop then runs zero times.
            val angleStep = 360f / resp.linkGraph.size
            var angel = 0
            for (i in resp.linkGraph.indices) {
                if (resp.linkGraph[i] == null) {
                    // an empty entry stops the build without setting up the list
                    hideLoadingView()
                    return
                }
                var dandelionModel = dandelionModels["" + i]
                if (dandelionModel == null) {
                    dandelionModel = DandelionView.DandelionModel()
                    dandelionModels["" + i] = dandelionModel
                    dandelionModel.SpaceId = resp.linkGraph[i].spaceId
                    dandelionModel.id = resp.linkGraph[i].linkIds
                    dandelionModel.nodeId=resp.linkGraph[i].nodeId
                    dandelionModel.type=resp.linkGraph[i].linktype
                    dandelionModel.selectState = false
                    // The entry matching the intent's nodeId starts selected and at once requests
                    // its links. Several matching entries would each send a request.
                    if (nodeId == resp.linkGraph[i].nodeId) {
                        dandelionModel.selectState = true
                        linkIds=resp.linkGraph[i].linkIds
                        requestLinks()
                    }
                    dandelionModel.text = resp.linkGraph[i].nodeName
                    if (1 == themeMode) {
                        dandelionModel.selectLineColor = "#FFA940"
                        dandelionModel.selectTextColor = "#333333"
                        dandelionModel.unTextSelectColor = "#333333"
                        dandelionModel.unTextColor = "#66333333"
                        dandelionModel.unSelectLineColor = "#C3CEF0"
                        dandelionModel.alphaSelectLineColor = "#33C3CEF0"
                    } else {
                        dandelionModel.selectLineColor = "#FFA940"
                        dandelionModel.selectTextColor = "#ffffff"
                        dandelionModel.unTextSelectColor = "#999999"
                        dandelionModel.unSelectLineColor = "#ffffff"
                        dandelionModel.alphaSelectLineColor = "#33FFFFFF"
                        dandelionModel.unTextColor = "#4DFFFFFF"
                    }
                    val rand = Random()
                    // Marker size is a random 24 to 53 dp, converted to pixels.
                    val bitSize = rand.nextInt(30) + 24
                    val newSize = (bitSize * resources.displayMetrics.density + 0.5f).toInt()
                    // The rotation is bumped before use, so successive markers get 20, 40, 60, 80,
                    // then 0, and the cycle repeats from 20.
                    if (angel > 60) {
                        angel = 0
                    } else {
                        angel += 20
                    }
                    dandelionModel.smallIcon = DandelionView.scaleBitmap(
                        DandelionView.rotateBitmap(mark, newSize, newSize, angel),
                        newSize,
                        newSize
                    )
                    // Slot index plus up to 0.3 of a step of jitter: with a 90 degree step, entry
                    // 2 lands between 180 and 207.
                    dandelionModel.angle = (i + rand.nextFloat() * 0.3) * angleStep
                    val mLineLength =
                        (rand.nextInt(80) + 75) * resources.displayMetrics.density + 0.5f
                    // Spoke length is a random 75 to 154 dp in pixels, capped at half the 350dp
                    // height minus 120 px. At density 3 the cap is 525 - 120 = 405 px, so a 154dp
                    // (462 px) spoke is cut to 405.
                    val r = (350 * resources.displayMetrics.density + 0.5f).toInt() / 2 - 120
                    dandelionModel.lineLength = if (mLineLength > r) r.toDouble() else mLineLength.toDouble()
                    // An updateLevel of 0 gives alpha 0; any other level gives alpha 1.
                    if (resp.linkGraph[i].updateLevel != 0) {
                        dandelionModel.alpha = 1f
                    } else {
                        dandelionModel.alpha = 0f
                    }
                    this.dandelionModels!!.add(dandelionModel)
                } else {
                    this.dandelionModels!!.add(dandelionModel)
                }
            }
            binding!!.rvLinke.layoutManager = LinearLayoutManager(
                this,
                RecyclerView.VERTICAL, false
            )
            // A fresh adapter is built on every details response from the current linkType and
            // nodeId.
            nodesAdapter = DialogExploreNodesAdapter(
                Integer.parseInt(linkType),
                binding!!.rvLinke,
                true
            )
            nodesAdapter!!.callback = LinksListDeleteListener(this)
            nodesAdapter!!.isMyExplore = isMyExplore
            nodesAdapter!!.isPicking = true
            nodesAdapter!!.nodeId = nodeId
            binding!!.rvLinke.adapter = nodesAdapter
            binding!!.rvLinke.addItemDecoration(DetailLinksHolder.MyItemDecoration())
            binding!!.slLayout.setOnClickListener(InteractSwitcher.LINKS_CLICK)
            // The screen's one listener is registered; a reload finds it there already.
            TouchEventDispatcher.INSTANCE.addListener(touchOutsideListener)
            if (this.dandelionModels != null) {
                binding!!.epView.setDandelionData(this.dandelionModels!!, linksName)
            }
        }
        // Reached after a full build and when linkGraph is null; the null-entry path hides the
        // view itself before returning.
        hideLoadingView()
    }

    override fun requestResourcesPage(resp: ResourcesBean?, message: String?) {
    }

    /**
     * Every presenter error only hides the loading view; the type and text are not shown.
     */
    override fun requestError(type: Int, errorText: String?) {
        hideLoadingView()
    }

    override fun onScrollY(dy: Float, animate: Boolean) {
    }

    /**
     * Refreshes both titles, then posts linkIds and linkType to listLinkTitle, with
     * LinksListCallback receiving the result. Callers set those fields first: onLineTouched and
     * requestNodeDetails do, while onDeleteFragmentEvent reuses the last values.
     */
    fun requestLinks() {
        binding!!.epView.centerName = linksName
        binding!!.tvMyTitle.text = linksName
        binding!!.tvLinkTitle.text = linksBindName
        binding!!.tvMyTitle.setOnClickListener(
            ClickListenerHandler(
                this,
                5
            )
        )
        binding!!.tvLinkTitle.setOnClickListener(
            ClickHandler(
                this,
                3
            )
        )
        showLoadingView()
        val httpManager = app.legal.ApiConfigSingleton.instance
        val service = httpManager.create(ApiService::class.java)
        // fastjson writes linkIds as a JSON array and linkType as a string in the request body.
        val params = HashMap<String, Any?>()
        params["linkId"] = linkIds
        params["linkType"] = linkType
        val json = JSON.toJSONString(params)
        httpManager.enqueueWithClassResult(
            service.listLinkTitle(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
            LinksListCallback(this),
            LinksListBean::class.java
        )
    }

    /**
     * A hidden list counts as not at its top. A visible one counts when item 0 is first and its
     * top edge is unclipped, or when the adapter is empty. With other layout managers only the
     * empty check applies, and nodesAdapter must be set once the list is visible.
     */
    fun isListAtTop(): Boolean {
        var isFirstItemVisible = false
        if (binding!!.rvLinke.visibility == View.VISIBLE) {
            val recyclerView = binding!!.rvLinke
            val childAt = recyclerView.getChildAt(0)
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager2 = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager2!!.findFirstVisibleItemPosition() != 0) {
                    isFirstItemVisible = false
                } else {
                    val rect = Rect()
                    childAt!!.getLocalVisibleRect(rect)
                    // getLocalVisibleRect reports the on-screen part in the child's own
                    // coordinates, so a top of 0 means its top edge is not cut off.
                    isFirstItemVisible = rect.top <= 0 || rect.left != 0
                }
            } else if (recyclerView.layoutManager is FlexboxLayoutManager) {
                val layoutManager2 = recyclerView.layoutManager as FlexboxLayoutManager?
                isFirstItemVisible = layoutManager2!!.findFirstVisibleItemPosition() == 0 && childAt!!.top == 0
            }
            isFirstItemVisible = isFirstItemVisible || nodesAdapter!!.itemCount == 0
        }
        return isFirstItemVisible
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // A new dialog is built only when none is held or the held one belongs to another
            // activity; the dialog's context is unwrapped to compare base contexts.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val dialog = LoadingDialog.Builder(this)
                dialog.message = null
                // The dialog is shared through DialogHolder, so this screen's one serves each of
                // its later calls.
                DialogHolder.loadingDialog = dialog.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        // Because the dialog is dropped here, the next showLoadingView builds a new one.
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            // The dialog is cleared whether or not it was showing.
            DialogHolder.loadingDialog = null
        }
    }

    override fun onDestroy() {
        TouchEventDispatcher.INSTANCE.listeners.remove(touchOutsideListener)
        // Dismisses whatever dialog DialogHolder holds at this point.
        DialogHolder.loadingDialog?.dismiss()
        DialogHolder.loadingDialog = null
        super.onDestroy()
    }

    /**
     * onInit and the details flow cast presenter to ExploreApi, so this must keep returning one.
     */
    override fun createPresenter(): BasePresenter {
        return ExploreApi()
    }

    override fun getViewBinding(): LinkDetailLayoutBinding {
        return LinkDetailLayoutBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Runs on the main thread. Only a code of exactly "-10000" reloads the list, and only once a
     * presenter exists; a null event or an empty code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFragmentEvent(dataBean: DeleteFragmentEvent?) {
        if (dataBean == null || TextUtils.isEmpty(dataBean.code)) return
        if ("-10000" != dataBean.code) return
        if (presenter == null) return
        requestLinks()
    }

    companion object {
        /**
         * Packs the arguments into the extras onInit reads. orgNodeId must be non-null, and
         * linkType must parse as an int once the details load.
         */
        @JvmStatic
        fun launch(
            context: Context, linkType: String?, linksName: String?, linksBindName: String?,
            isMyExplore: Boolean, linkNodeId: String?, orgNodeId: String?
        ) {
            val intent = Intent()
            intent.setClass(context, LinksListDetailActivity::class.java)
            intent.putExtra("links_type", linkType)
            intent.putExtra("links_name", linksName)
            intent.putExtra("links_bindName", linksBindName)
            intent.putExtra("Links_isMyExplore", isMyExplore)
            intent.putExtra("links_node_id", linkNodeId)
            intent.putExtra("org_node_id", orgNodeId)
            context.startActivity(intent)
        }

        const val DEFAULT_VALUE = 0
    }
}
