/*
 * Shows a list of moment nodes for one instance and opens a full-screen media viewer when pictures
 * in a node are tapped. onInit asks the LoginPresenter for the instance detail using the
 * instanceId read in getIntentExtra, and the presenter answers through showTraceMoment, which
 * wires a fresh adapter and layout manager and smooth-scrolls to the saved position. The loading
 * dialog lives in the shared DialogHolder, so showLoadingView and hideLoadingView must keep it
 * tied to this activity. The editing callbacks required by the adapter listener and MineView have
 * empty bodies here.
 */
package com.evtatra.main.trace

import app.account.BasePresenter
import android.content.ContextWrapper
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.account.LoginPresenter
import app.imageviewer.TransitionTracker
import app.imageviewer.ViewerImageLoader
import com.github.iielse.imageviewer.core.Photo as Listable
import com.github.iielse.imageviewer.core.SimpleDataProvider as MediaItemList
import app.log.LogUtils
import app.log.ToastUtils
import app.model.ItemState
import app.paging2.MediaItem2
import app.util3.DialogHolder
import state.ViewerState
import app.upload.ImageUrlHelper
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityTraceMomentBinding
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.request.bean.ArtItem
import com.evtatra.main.request.bean.NodeListBean
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.request.bean.TraceMomentBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.ScrollEditText
import com.evtatra.main.widget.TopSmoothScroller
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import mvp.MineView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

class TraceMomentActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), MomentFragmentWithFooterAdapter.ItemEventListener, MineView {
    private var nodeList: MutableList<SpatialPatchListBean>? = null
    private var adapter: MomentFragmentWithFooterAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var artItems: List<ArtItem>? = null
    private var position: Int = 0
    private var instanceId: String = ""

    override fun getIntentExtra() {
        super.getIntentExtra()
        // A missing "position" extra gives 0; the value is the adapter index that showTraceMoment
        // scrolls to once data arrives.
        position = intent?.getIntExtra("position", 0)!!
        // A missing "instanceId" extra becomes an empty string, which onInit still passes to the
        // presenter.
        instanceId = intent?.getStringExtra("instanceId") ?: ""
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityTraceMomentBinding.inflate(layoutInflater)
    }

    override fun hideLoadingView() {
        // The dialog is shared through DialogHolder; it is dismissed if showing and always
        // cleared, so the holder never keeps a closed screen.
        if (DialogHolder.loadingDialog != null) {
            if (DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    override fun onInit() {
        super.onInit()
        // The title is left empty; the presenter cast works because createPresenter returns a
        // LoginPresenter, and the requested detail comes back through showTraceMoment.
        setTitleView("")
        (presenter as LoginPresenter).getSpatialDetail(instanceId)
    }

    override fun showTraceMoment(bean: TraceMomentBean) {
        // The adapter receives this same list object as its beans, not a copy made here.
        this.nodeList = bean.nodeList as MutableList<SpatialPatchListBean>
        (binding as ActivityTraceMomentBinding).zoomList.apply {
            // Each call builds a new adapter and layout manager and installs them on zoomList,
            // replacing any from an earlier response.
            this@TraceMomentActivity.adapter = MomentFragmentWithFooterAdapter(this@TraceMomentActivity, this)
            this@TraceMomentActivity.layoutManager =
                LinearLayoutManager(this@TraceMomentActivity, LinearLayoutManager.VERTICAL, false)
            (this@TraceMomentActivity.binding as ActivityTraceMomentBinding).zoomList.layoutManager =
                this@TraceMomentActivity.layoutManager
            (this@TraceMomentActivity.binding as ActivityTraceMomentBinding).zoomList.adapter =
                this@TraceMomentActivity.adapter
            // The listener is set before binding so item events reach this activity; editMode is
            // switched off after the first refresh and the data set is refreshed again so rows
            // bind with it false.
            this@TraceMomentActivity.adapter!!.apply {
                itemEventListener = this@TraceMomentActivity
                beans = this@TraceMomentActivity.nodeList
                notifyDataSetChanged()
                editMode = false
                notifyDataSetChanged()
            }
            // The scroller starts from the current layout; with position 3 it smooth-scrolls the
            // list to the fourth node.
            val scroller = TopSmoothScroller(context)
            scroller.targetPosition = this@TraceMomentActivity.position
            this@TraceMomentActivity.layoutManager?.startSmoothScroll(scroller)
        }
    }

    override fun showLoadingView() {
        // Nothing is shown once the activity is finishing.
        if (!isFinishing) {
            // A new dialog is built when none is held or when the held one was created for another
            // activity, because its base context is compared with this one.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this@TraceMomentActivity) {
                DialogHolder.loadingDialog = LoadingDialog.Builder(this@TraceMomentActivity)
                    .apply { message = null }
                    .build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }


    override fun onImagesClick(
        artItem: List<ArtItem>,
        datas: List<MediaItem2>,
        position: Int
    ) {
        artItems = artItem
        ViewerState.enabled = false
        // An empty list of art items opens no viewer.
        if (artItem.isNotEmpty()) {
            val newDatas = java.util.ArrayList<MediaItem2>()
            LogUtils.log("mArtItem size>>>" + artItems?.size)
            // ids run across all collected items, starting at 1
            var itemId = 1L
            // Items of resource type "1" or "4" are skipped; every other item adds one MediaItem2
            // per content entry, with ids counted across items. Example: a type "2" item with two
            // entries, then a type "1" item, then a type "3" item with one entry give ids 1, 2 and
            // 3.
            for (i in artItems?.indices!!) {
                if (artItems!![i].resourceType == "1") {
                } else if (artItems!![i].resourceType == "4") {
                } else {
                    for (j in artItems!![i]?.content!!.indices) {
                        val url = ImageUrlHelper.buildPictureUrl(artItems!![i]?.content!![j])
                        val itemType = artItems!![i]?.resourceType!!
                        val check: Boolean = Pattern.compile(".+\\.(mp4|avi|mov)").matcher(url).matches()
                        LogUtils.log("itemType check>>>>$url,$check")
                        val item = MediaItem2(
                            itemId,
                            url,
                            itemType, false, ""
                        )
                        itemId++
                        newDatas.add(item)
                    }
                }
            }
            var startItem: Listable? = null

            // The tapped entry is matched by removing the key prefix from each built URL and
            // comparing it with datas[position].url; the first match wins.
            for (i in 0 until newDatas.size) {
                val urlNew = newDatas[i].url.replace(ImageUrlHelper.getKeyPrefix(), "")
                val urlOld = datas[position].url
                if (urlOld == urlNew) {
                    startItem = newDatas[i]
                    break
                }

            }
            // With no match the viewer opens at id 1, the first collected item.
            val startId:  Long= if (startItem == null) 1 else startItem.id()

            // The viewer gets the same newDatas list and the matched id, so the start id must be
            // one of the ids assigned above.
            val builder = ImageViewerBuilder(
                this,
                ViewerImageLoader(),
                MediaItemList(newDatas),
                TransitionTracker(),
                startId
            )
            val simpleViewerCustomizer = SimpleViewerCustomizer()
            // The customizer is set up with the same list and builder before show, so it applies
            // to this viewer.
            simpleViewerCustomizer.setup(
                newDatas,
                this,
                builder, false
            )
            builder.show()
        }
    }

    override fun onDeleteClick(deletePossition: Int, deleteView: ImageView?) {

    }

    /**
     * 删除/添加
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(deleteImage: ItemState) {

    }



    override fun onUserLoaded(userBean: UserBean) {

    }

    override fun showToast(msg: String) {
        ToastUtils.showToastOnMainThread(this@TraceMomentActivity, msg)
    }

    /**
     * The cast in onInit relies on this returning a LoginPresenter.
     */
    override fun createPresenter() = LoginPresenter()
    override fun onTitleFocus(
        etTitle: EditText?,
        item: SpatialPatchListBean?,
        index: Int,
        sub: Int
    ) {

    }

    override fun onContentFocus(
        etEdit: ScrollEditText?,
        block: List<*>?,
        blocks: List<*>?,
        index: Int,
        entityPos: Int,
        position: Int
    ) {
    }

    override fun onAddContent(
        item: SpatialPatchListBean?,
        index: Int,
        type: Int,
        layContentType: LinearLayout?
    ) {

    }

    override fun onToast(msg: String) {
    }

    override fun onTagClick(
        item: SpatialPatchListBean?,
        index: Int,
        flowLayout: ToyFlowLayout?,
        ivAddTag: ImageView?
    ) {
    }


    override fun onMessage(msg: String) {

    }

    override fun onLinkChanged(mLinkEdit: String?, position: Int) {
    }

    override fun onNodeList(nodeListResponse: NodeListBean) {
    }

    companion object
}
