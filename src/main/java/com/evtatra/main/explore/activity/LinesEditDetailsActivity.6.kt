package com.evtatra.main.explore.activity

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import dialog.DialogActionListener
import app.analytics.AnalyticsTracker
import app.explore.event.DeleteFragmentEvent
import app.explore.listener.LinesEditClickListener
import app.home.explore.ExploreApi
import app.http.ResultCallbackWithData
import app.http.ResultListener
import app.log.ToastUtils
import app.media.MediaPicker
import app.upload.ImageUrlHelper
import app.ui.ClickListenerHandler
import app.ui3.UserInfo
import app.util3.NotifyingArrayList
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.explore.request.UploadResourcesList
import com.evtatra.main.widget.CommonDialogFragment
import explore.host.CommentActionListener
import mvp.ExploreDetailsView
import java.io.File
import java.util.regex.Pattern

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding?, ExploreApi?>(), View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean>, CommentActionListener {
    private var mItemViewAdapter: PaperItemViewAdapter? = null
    private var linkType: String? = null
    private var mLinkDetailBean: LinkDetailBean? = null
    private var listImageAdapter: ListImageAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var listAudioAdapter: ListAudioAdapter? = null

    private var snapHelper: PagerSnapHelper? = null
    private var nodeId: String? = null
    private var isMyLink = false
    var mShowMusicWidget = false
    var mPhotoList: NotifyingArrayList<String?>? = null
    private var loadMorePage = 0
    var mResImageCallback: ResultCallbackWithData<ResourcesBean>? = null
    var resourceVideoBack: ResultCallbackWithData<ResourcesBean>? = null
    var mResMusicCallback: ResultCallbackWithData<ResourcesBean>? = null
    var scrollListener: RecyclerView.OnScrollListener? = null

    var mLinkId: String? = null
    var uploadResources: MutableList<UploadResourceBean>? = null
    private var build: CommonDialogFragment? = null


    /**
     * Scales the snapped page and its two neighbours by their offset while scrolling; it needs
     * snapHelper to have been created and a snapped child to exist whenever the list has children.
     */
    private fun pageScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        if (recyclerView != null && recyclerView.getChildCount() != 0) {
            val layoutManager = recyclerView.getLayoutManager()
            if (null != layoutManager) {
                // findSnapView may return null, and the non-null assertion on the next line then
                // throws.
                val currentView = snapHelper!!.findSnapView(layoutManager)
                val currentPosition = recyclerView.getChildAdapterPosition(currentView!!)
                val preView = layoutManager.findViewByPosition(currentPosition - 1)
                val nextView = layoutManager.findViewByPosition(currentPosition + 1)
                val preProgress = calculateOffset(recyclerView, preView, dx, dy)
                val nextProgress = calculateOffset(recyclerView, nextView, dx, dy)
                val currentProgress = calculateOffset(recyclerView, currentView, dx, dy)
                currentView.scaleX = currentProgress
                currentView.scaleY = currentProgress
                if (null != preView) {
                    preView.scaleX = preProgress
                    preView.scaleY = preProgress
                }
                if (null != nextView) {
                    nextView.scaleX = nextProgress
                    nextView.scaleY = nextProgress
                }
            }
        }
    }

    private fun requestCommentAndLike() {
        requestCommentAndLike(mLinkDetailBean)
    }


    /**
     * With nothing to delete, no request is sent, but the loading view is still hidden because the
     * caller has already shown it.
     */
    private fun requestDeleteResource(deleteIds: ArrayList<String>) {
        if (deleteIds.size <= 0) {
            hideLoadingView()
            return
        }
        presenter!!.fetchByIds(deleteIds, object : ResultCallbackWithData<Any> {
            public override fun succeed(data: Any) {
                for (j in 0 until getAllDeleteResources(this@LinesEditDetailsActivity).size) {
                    val localResources: ResourcesBean.Resources = getAllDeleteResources(this@LinesEditDetailsActivity).get(j) as ResourcesBean.Resources
                    if (getListImageAdapter(this@LinesEditDetailsActivity).items.remove(localResources)) {
                        // pageIndex is used here as the shown count, so it drops by one for each
                        // resource that was actually removed from this adapter.
                        getListImageAdapter(this@LinesEditDetailsActivity).pageIndex = getListImageAdapter(this@LinesEditDetailsActivity).pageIndex - 1
                        // The count label caps at "9999+" once the value goes past 9999; 10000
                        // shows as "9999+", while 9999 shows as 9999.
                        binding!!.L.text = (resources.getString(R.string.image_count) + "(" + (
                                if (getListImageAdapter(this@LinesEditDetailsActivity) == null) 0 else if (getListImageAdapter(
                                    this@LinesEditDetailsActivity
                                ).pageIndex > 9999
                                ) "9999+" else getListImageAdapter(this@LinesEditDetailsActivity).pageIndex) + ")")
                    }
                    if (getListVideoAdapter(this@LinesEditDetailsActivity).items.remove(localResources)) {
                        getListVideoAdapter(this@LinesEditDetailsActivity).pageIndex = getListVideoAdapter(this@LinesEditDetailsActivity).pageIndex - 1
                        binding!!.T.text =
                            (resources.getString(R.string.video_count) + "(" + (
                                    if (getListVideoAdapter(this@LinesEditDetailsActivity) == null) 0 else if (getListVideoAdapter(
                                            this@LinesEditDetailsActivity
                                        ).pageIndex > 9999
                                    ) "9999+" else getListVideoAdapter(
                                        this@LinesEditDetailsActivity
                                    ).pageIndex) + ")")
                    }
                    if (getListAudioAdapter(this@LinesEditDetailsActivity).items.remove(localResources)) {
                        getListAudioAdapter(this@LinesEditDetailsActivity).pageIndex = getListAudioAdapter(this@LinesEditDetailsActivity).pageIndex - 1
                        binding!!.I.text =
                            (resources.getString(R.string.audio_count) + "(" + (
                                    if (getListAudioAdapter(this@LinesEditDetailsActivity) == null) 0 else if (getListAudioAdapter(
                                            this@LinesEditDetailsActivity
                                        ).pageIndex > 9999
                                    ) "9999+" else getListAudioAdapter(
                                        this@LinesEditDetailsActivity
                                    ).pageIndex) + ")")
                    }
                    // Local removal from the paged detail list only happens once every page has
                    // been loaded, so the in-memory list is complete; otherwise the list is
                    // refetched from the start further down.
                    if (getLoadModelMaxPage(this@LinesEditDetailsActivity) <= getLoadMorePage(this@LinesEditDetailsActivity)) {
                        if (getAllData(this@LinesEditDetailsActivity) != null) {
                            var i = 0
                            // The index still advances after a removal, so two adjacent entries
                            // with the same storage key leave the second one in place.
                            while (i < getAllData(this@LinesEditDetailsActivity).size) {
                                val recentImage = getAllData(this@LinesEditDetailsActivity)
                                    .get(i) as ResourcesBean.Resources
                                if (recentImage.getStorageKey() == localResources.getStorageKey()) {
                                    getAllData(this@LinesEditDetailsActivity).remove(recentImage)
                                }
                                i++
                            }
                            getItemViewAdapter(this@LinesEditDetailsActivity).notifyDataSetChanged()
                        }
                        // An empty detail list hides both the pager and its companion view;
                        // otherwise the pager's companion is shown only while the pager itself is
                        // visible.
                        if (getAllData(this@LinesEditDetailsActivity).size == 0) {
                            binding!!.S.visibility = View.GONE
                            binding!!.c.visibility = View.GONE
                        } else {
                            binding!!.U.visibility = View.GONE
                            if (binding!!.q.visibility == View.VISIBLE) {
                                binding!!.S.visibility = View.VISIBLE
                            }
                            binding!!.c.visibility = View.VISIBLE
                        }
                    }
                }
                // The pending deletion set is cleared only after every entry has been matched
                // against the three lists, so each resource is checked against all of them.
                getAllDeleteResources(this@LinesEditDetailsActivity).clear()
                getListImageAdapter(this@LinesEditDetailsActivity).finishLoading()
                getListVideoAdapter(this@LinesEditDetailsActivity).finishLoading()
                getListAudioAdapter(this@LinesEditDetailsActivity).finishLoading()
                // The third argument selects the resource type: 0 image, 1 video, 2 audio
                if (getListImageAdapter(this@LinesEditDetailsActivity).hasMore) {
                    setLoadMoreImagePage(this@LinesEditDetailsActivity, 1)
                    getLoadMoreImagePage(this@LinesEditDetailsActivity)
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(),
                        0,
                        mResImageCallback
                    )
                } else {
                    // itemCount minus one equal to zero means the adapter holds a single row,
                    // which is treated as the empty state, so the empty view replaces the image
                    // section.
                    if (binding!!.t.visibility == View.VISIBLE && getListImageAdapter(
                            this@LinesEditDetailsActivity
                        ).itemCount - 1 == 0
                    ) {
                        binding!!.k.visibility = View.VISIBLE
                        binding!!.t.visibility = View.GONE
                    }
                }
                if (getListVideoAdapter(this@LinesEditDetailsActivity).hasMore) {
                    setLoadMoreVideoPage(this@LinesEditDetailsActivity, 1)
                    getLoadMoreVideoPage(this@LinesEditDetailsActivity)
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(),
                        1,
                        resourceVideoBack
                    )
                } else {
                    if (binding!!.u.visibility == View.VISIBLE && getListVideoAdapter(
                            this@LinesEditDetailsActivity
                        ).itemCount - 1 == 0
                    ) {
                        binding!!.k.visibility = View.VISIBLE
                        binding!!.u.visibility = View.GONE
                    }
                }
                if (getListAudioAdapter(this@LinesEditDetailsActivity).hasMore) {
                    setLoadMoreMusicPage(this@LinesEditDetailsActivity, 1)
                    getLoadMoreMusicPage(this@LinesEditDetailsActivity)
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(),
                        2,
                        mResMusicCallback
                    )
                } else {
                    if (binding!!.s.visibility == View.VISIBLE && getListAudioAdapter(
                            this@LinesEditDetailsActivity
                        ).itemCount - 1 == 0
                    ) {
                        binding!!.k.visibility = View.VISIBLE
                        binding!!.s.visibility = View.GONE
                    }
                }

                // With all pages loaded the pager is told the new size directly; otherwise paging
                // restarts and the resources are requested again.
                if (getLoadModelMaxPage(this@LinesEditDetailsActivity) <= getLoadMorePage(this@LinesEditDetailsActivity)) {
                    notifyPage(getAllData(this@LinesEditDetailsActivity).size)
                } else {
                    resetLoadMorePage(this@LinesEditDetailsActivity)
                    invokeRequestResourcesPage(this@LinesEditDetailsActivity)
                }
                hideLoadingView()
                // The selected-count label is refreshed after clearing, so it reads zero once the
                // deletion succeeds.
                binding!!.R.setText(
                    this@LinesEditDetailsActivity.resources
                        .getString(R.string.selected_count, getAllDeleteResources(this@LinesEditDetailsActivity).size)
                )

                val ongoingDrawable: Int = R.drawable.icon_delete
                binding!!.R.setTextColor(Color.parseColor("#999999"))
                binding!!.f.setImageResource(ongoingDrawable)
                EventBus.getDefault().post(DeleteFragmentEvent("-10000"))
                ToastUtils.showToastOnMainThread(
                    this@LinesEditDetailsActivity,
                    this@LinesEditDetailsActivity.resources
                        .getString(R.string.moment_fragment_delete_successed)
                )
            }

            // On failure only the loading view is hidden; the pending deletion set and the lists
            // are left as they were.
            public override fun onFailure(code: Int, message: String?, reserve: Any) {
                hideLoadingView()
            }
        })
    }

    private fun settingPageLayout() {
        binding!!.V.setOnClickListener(this)
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mItemViewAdapter = PaperItemViewAdapter(this, nodeId, mShowMusicWidget)
        snapHelper = PagerSnapHelper()
        mItemViewAdapter!!.setPlaying(isMyLink)
        // The snap helper is attached before the layout manager and adapter are set;
        // scrollListener must already be assigned, or the assertion throws.
        snapHelper!!.attachToRecyclerView(binding!!.q)
        binding!!.q.setLayoutManager(linearLayoutManager)
        binding!!.q.setAdapter(mItemViewAdapter)
        binding!!.q.addOnScrollListener(scrollListener!!)
        binding!!.q.setAdapter(mItemViewAdapter)
        binding!!.U.setOnClickListener(LinesEditClickListener(this, 0))
        // Paging starts at page 1 each time the layout is set up.
        loadMorePage = 1
    }

    /**
     * Builds the upload record for one local file; the size is filled in only if the path names an
     * existing regular file.
     */
    private fun settingUploadingResource(localName: String, localPath: String): UploadResourceBean {
        val bean = UploadResourceBean()
        bean.resourceName = localName
        val localFile = File(localPath)
        if (localFile.exists() && localFile.isFile) {
            bean.resourceSize = localFile.length()
        }
        // The pattern must match the whole path and is case-sensitive, so "clip.mp4" counts as
        // video while "clip.MP4" is typed as an image (0).
        val compile = Pattern.compile(".+\\.(mp4|avi|mov)")
        val isVideo = compile.matcher(localPath).matches()
        bean.resourceType = if (isVideo) 1 else 0
        bean.storageKey = localName
        bean.storageLocation = localPath
        bean.refType = "3"
        bean.storageLocationType = 1
        if (isVideo) {
            // The duration is read only for video; images always get a time length of 0.
            val local = getLocalVideoDuration(localPath)
            bean.timeLength = local.toLong()
        } else {
            bean.timeLength = 0
        }
        bean.userId = UserInfo.getInstance().userId
        return bean
    }

    /**
     * Only whichBtn 0 passes confirm on to the listener and dismisses the dialog; for any other
     * value, confirm does nothing and only cancel closes it.
     */
    private fun showDelete(
        whichBtn: Int,
        title: String?,
        cancel: String?,
        ok: String?,
        message: String?,
        listener: DialogActionListener?
    ) {
        val callback: CommonDialogFragment.DialogCallback = object : CommonDialogFragment.DialogCallback {
            public override fun onConfirm() {
                if (whichBtn == 0) {
                    if (listener != null) {
                        listener.onConfirm()
                    }
                    build!!.dismiss()
                }
            }

            public override fun onCancel() {
                if (listener != null) {
                    listener.onDismiss()
                }
                build!!.dismiss()
            }
        }
        // The dialog cannot be dismissed by outside touches or back, so the callbacks here are the
        // only way to close it.
        build = CommonDialogFragment()
        build!!.title = title
        build!!.message = message
        build!!.cancelText = cancel
        build!!.confirmText = ok
        build!!.showTwoButtons = true
        build!!.callback = callback
        build!!.cancelable = false
        build!!.show(supportFragmentManager, "DialogDelete")
    }

    private fun startUploadOss() {
        val instance = ImageUrlHelper
        MediaPicker()
            .pick(this, mPhotoList, null, androidx.media3.common.o0_2(this, 5))
    }

    /**
     * Shows the owner-only view and sets the adapters' empty and playing states from isMyLink.
     */
    private fun updateUIByMyLink() {
        binding!!.x.visibility = if (isMyLink) View.VISIBLE else View.GONE
        listAudioAdapter!!.setEmptyState(isMyLink)
        listImageAdapter!!.setEmptyState(isMyLink)
        listAudioAdapter!!.setEmptyState(isMyLink)
        mItemViewAdapter!!.setPlaying(isMyLink)
    }

    private fun uploadNet() {
        presenter!!.uploadResources(
            mLinkId,
            UserInfo.getInstance().spaceId,
            linkType,
            uploadResources, object : ResultListener<UploadResourcesList> {
                // The picked photos and pending uploads are cleared only on success, so a failed
                // upload leaves them in place for another try.
                public override fun succeed(data: UploadResourcesList) {
                    hideLoadingView()
                    mPhotoList!!.clear()
                    uploadResources!!.clear()
                    EventBus.getDefault().post(DeleteFragmentEvent("-10000"))
                }

                public override fun failed(message: String?) {
                    hideLoadingView()
                }
            })
    }

    /**
     * Records the visit as 1 for the viewer's own link and 2 otherwise; a null bean records
     * nothing.
     */
    private fun visit(mLinkDetailBean: LinkDetailBean?) {
        if (mLinkDetailBean == null) return
        val isOwn: Boolean = mLinkDetailBean.isOwn()
        AnalyticsTracker.Instance.get().recordVisit(mLinkDetailBean.getId(), 4, if (isOwn) 1 else 2)
    }

    /**
     * Scroll source 101 reattaches the header click handlers, while 201 removes them and hides the
     * header views by setting alpha to zero; the return value always reports whether the view is
     * at the top, whatever the source.
     */
    public override fun checkIfIntercept(scrollFrom: Int, ratio: Float): Boolean {
        val top = isTop(binding!!.r)
        if (scrollFrom == 101) {
            binding!!.A.setOnClickListener(
                ClickListenerHandler(
                    this@LinesEditDetailsActivity, 4
                )
            )
            binding!!.z.setOnClickListener(
                ClickHandler(
                    this@LinesEditDetailsActivity, 2
                )
            )
        } else if (scrollFrom == 201) {
            binding!!.A.setOnClickListener(null)
            binding!!.z.setOnClickListener(null)
            binding!!.r.alpha = 0.0f
            binding!!.m.alpha = 0.0f
        }
        return top
    }

    /**
     * Starts this screen; the extra keys used here must match the ones the activity reads back,
     * including the mixed-case "explore_Link_*" and "EXPLORE_COMMENTID".
     */
    companion object {
        @JvmStatic
        fun startExploreDetail(
            context: Context,
            nodeId: String?,
            linkId: String?,
            linkType: String?,
            isMyLink: Boolean,
            commentId: String?
        ) {
            val localIntent = Intent()
            localIntent.setClass(context, LinesEditDetailsActivity::class.java)
            localIntent.putExtra("explore_Link_id", linkId)
            localIntent.putExtra("explore_Link_type", linkType)
            localIntent.putExtra("explore_Link_isMyLink", isMyLink)
            localIntent.putExtra("nodeId", nodeId)
            localIntent.putExtra("EXPLORE_COMMENTID", commentId)
            context.startActivity(localIntent)
        }
    }
}
