/*
 * Shows the details of one link: its detail and tag list, a horizontal pager of its media
 * resources, and image, video and audio grids that can switch into a select-and-delete mode.
 * onInit reads the launch extras and requests the link detail (answered in succeed), the node
 * graph and the resources. The three typed lists page through loadNodeRange, each with its own
 * counter and callback, while the pager pages through loadNodePage using loadMorePage and
 * loadModelMaxPage. Picked photos and camera captures are uploaded; uploads and deletions post a
 * DeleteFragmentEvent that this screen also receives, and that event reloads its lists. The shared
 * loading dialog in DialogHolder, the MusicManager listener and the TouchEventDispatcher listeners
 * are global state that this screen sets up and clears.
 */
package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.explore.popup.ExportDeletePopup
import app.home.explore.ExploreApi
import app.http.ResultCallbackWithData
import app.http.ResultListener
import app.log.ToastUtils
import app.util3.NotifyingArrayList
import com.evtatra.main.explore.adapter.ListBaseAdapter
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.widget.CommonDialogFragment
import explore.host.CommentActionListener
import app.scroll.ExploreDetailsView
import playback.PlaybackListener
import android.graphics.Color
import android.os.IBinder
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.annotation.NonNull
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import app.util3.KvStore
import callback.AnimationCallback
import java.util.ArrayList
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import com.qiniu.android.utils.StringUtils
import com.evtatra.main.explore.request.LinksBean
import app.explore.listener.LinesDetailsSimpleClickListener
import app.explore.listener.LinesEditClickListener
import app.click.ClickDispatcher3
import app.listeners2.DispatchClickListener
import app.paging2.MediaItem2
import java.util.Random
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import app.clicks.ClickDispatcher
import app.explore.listeners.ViewClickDispatcher
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener
import app.log.DisplayUtils
import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.widget.NewSelectDialogFragment
import dialog.DialogActionListener
import io.reactivex.disposables.Disposable
import com.zhihu.matisse.internal.entity.SelectionSpec
import app.moment.MaxSizeFilterKt
import app.moment.VideoSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import app.http.ResultCallback
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer
import org.greenrobot.eventbus.EventBus
import app.click.ClickHandler
import analytics.AnalyticsTracker
import app.upload.MediaPicker
import app.upload.ImageUrlHelper
import app.ui.ClickListenerHandler
import app.ui3.UserInfo
import com.evtatra.main.explore.request.UploadResourcesList
import java.io.File
import java.util.regex.Pattern
import android.annotation.SuppressLint
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.explore.LinearTopSmoothScroller
import com.evtatra.main.explore.adapter.holder.DetailTagHolder
import com.evtatra.main.explore.adapter.holder.LinksDetailContentHolder
import com.evtatra.main.utils.LoadingDialog
import app.model.RangeText
import app.model.ItemState
import event.DeleteFragmentEvent
import app.explore.listeners.TouchEventDispatcher
import app.explore.listener.SearchEditorActionListener
import app.util3.DialogHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import app.clicks.MultiActionClickListener

/**
 * description: 连接想详情页
 */
@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, ExploreApi>(),
    View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean>, CommentActionListener {
    /**
     * Intent extra keys. startExploreDetail writes the same strings as literals and onInit reads
     * them back as literals, so renaming a key here also means changing those strings.
     */
    companion object {
        const val EXPLORE_DATA_ID: String = "explore_Link_id"
        const val EXPLORE_LINKED_ISNULL: String = "explore_Link_isMyLink"
        const val EXPLORE_DATA_LINK_TYPE: String = "explore_Link_type"
        const val EXPLORE_COMMENTID: String = "EXPLORE_COMMENTID"
        const val EXPLORE_SPACE_TYPE: String = "EXPLORE_SPACE_TYPE"

        @JvmStatic
        fun getLocalVideoDuration(filePath: String?): Int {
            try {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(filePath)
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                return Integer.parseInt(duration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        /**
         * Launches with a comment id. A non-empty id makes initCommentAndLike show the comment and
         * like bar and makes locateCommentFromMessage open the comment sheet at that comment. No
         * space type is put, so the later read of EXPLORE_SPACE_TYPE falls back to 0.
         */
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

        /**
         * Launches without a comment id; here only a spaceType of 1 makes initCommentAndLike show
         * the comment and like bar. onInit dereferences nodeId and linkType with !!, so both must
         * be supplied whenever linkId is.
         */
        @JvmStatic
        fun startExploreDetail(
            context: Context, nodeId: String?, linkId: String?, linkType: String?,
            isMyLink: Boolean, spaceType: Int,
        ) {
            val intent = Intent()
            intent.setClass(context, LinesEditDetailsActivity::class.java)
            intent.putExtra("explore_Link_id", linkId)
            intent.putExtra("explore_Link_type", linkType)
            intent.putExtra("explore_Link_isMyLink", isMyLink)
            intent.putExtra("EXPLORE_SPACE_TYPE", spaceType)
            intent.putExtra("nodeId", nodeId)
            context.startActivity(intent)
        }

        /**
         * The shared click, editor and animation listeners reach this screen's handlers through
         * these; each one forwards to the handler of the same role on the given activity.
         */
        @JvmStatic fun onSlideDismissed(activity: LinesEditDetailsActivity) = activity.requestCommentAndLike()
        /**
         * Casts the list to NodeBean elements without a check and dereferences view.
         * succeedLambda16 then reads index 1, so the list needs at least two entries; the next
         * forwarder reads index 0.
         */
        @JvmStatic fun onSucceedFirstListClick(activity: LinesEditDetailsActivity, nodes: List<*>, view: View?) = activity.succeedLambda16(nodes as List<NodeBean>, view!!)
        @JvmStatic fun onSucceedSecondListClick(activity: LinesEditDetailsActivity, nodes: List<*>, view: View) = activity.succeedLambda17(nodes as List<NodeBean>, view)
        @JvmStatic fun onSucceedBeanClick(activity: LinesEditDetailsActivity, bean: LinkDetailBean, view: View) = activity.succeedLambda18(bean, view)
        @JvmStatic fun onEditTagEditorAction(activity: LinesEditDetailsActivity, tv: TextView?, actionId: Int, event: KeyEvent?) = activity.showEditTagLambda3(tv, actionId, event)
        @JvmStatic fun onSettingPageLayoutClick(activity: LinesEditDetailsActivity, v: View?) = activity.settingPageLayoutLambda1(v)
        @JvmStatic fun onBntLayoutSelectClick(activity: LinesEditDetailsActivity, v: View) = activity.bntLayoutSelectLambda14(v)
        @JvmStatic fun invokeTitleTabClick(activity: LinesEditDetailsActivity, v: View) = activity.initTitleTabLambda8(v)
        @JvmStatic fun onIconClick(activity: LinesEditDetailsActivity, v: View) = activity.initIconClickLambda6(v)
        @JvmStatic fun invokeInitTitleTab(activity: LinesEditDetailsActivity) = activity.initTitleTabLambda7()
        @JvmStatic fun onCommentBeanClick(activity: LinesEditDetailsActivity, data: LinkDetailBean?, view: View?) = activity.onCommentBeanClick(data, view)
        @JvmStatic fun onTitleTabLayoutClick(activity: LinesEditDetailsActivity, view: View?) = activity.onTitleTabLayoutClick(view)
        @JvmStatic fun onTitleTabLayoutHide(activity: LinesEditDetailsActivity, view: View?) = activity.onTitleTabLayoutHide(view)
        @JvmStatic fun onEmptyLayoutClick(view: View?) {}
        @JvmStatic fun callGetLikeByDomain(activity: LinesEditDetailsActivity, bean: LinkDetailBean?) = activity.getLikeByDomain(bean)
        @JvmStatic fun getItemViewAdapter(activity: LinesEditDetailsActivity) = activity.mItemViewAdapter
        @JvmStatic fun getCurrentPageIndex(activity: LinesEditDetailsActivity) = activity.currentPageIndex
    }

    /** Scrolls the details list of [activity] back to its first item when clicked through ClickDispatcher. */
    class TopScrollHandler(@JvmField val activity: LinesEditDetailsActivity)

    /** Carries [activity] to the song-change runnable, which hides the music widget for the page's own song. */
    class SongChangeListener(@JvmField val activity: LinesEditDetailsActivity)

    /**
     * 标题栏
     *
     */
    private lateinit var animate: ViewPropertyAnimator
    /**
     * Layout manager of the audio list s, created in initTitleTab. switchLayout moves it into the
     * compact layout and captureAndAnimateToListLayout moves it back.
     */
    private lateinit var audioManger: MyListLayoutManager
    /**
     * Holds the dialog most recently built by showDelete; that dialog's callback dismisses it
     * through this field.
     */
    private var build: CommonDialogFragment? = null
    /**
     * Time of the last accepted toggle. bntLayoutSelect and the e click handler in initTitleTab
     * share it, so a second toggle from either within 500 ms is ignored.
     */
    private var checkListTime: Long = 0
    /**
     * Zero-based position of the snapped page in q. scrollListener sets it from the snap view and
     * notifyPage clamps it to the last page.
     */
    private var currentPageIndex: Int = 0
    /**
     * Models for the dandelion graph, keyed by the string form of their index. initLinks clears
     * and refills both this map and dandelionModels on each node-graph response.
     */
    private var dandelionModelHashMap: HashMap<String, DandelionView.DandelionModel>? = null
    private var dandelionModels: ArrayList<DandelionView.DandelionModel>? = null
    /**
     * Adapter of detailsList, created on the first succeed only. Its tag and content holders are
     * reached by dispatchTouchEvent, onClick, showEditTagLambda3 and the refresh event.
     */
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null
    /**
     * Grid managers of the image list t and the video list u, built in initTitleTab.
     * startAnimation shrinks a list into the grid and animateEntry expands it back.
     */
    private lateinit var imageManager: MyLayoutManager
    /**
     * 是否我的链接
     */
    private var isMyLink = false
    /**
     * Assigned twice in onInit: first the pager's horizontal manager in settingPageLayout, then
     * r's vertical manager in initScrollDetail. The second one is what scrollItemToTop's smooth
     * scroll drives.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created once in initTitleTab and filled with space, node and type in succeed;
     * initTitleTabLambda8 toggles it.
     */
    private var linkDeletePop: ExportDeletePopup? = null
    private var linkType: String? = null
    /**
     * Adapters of the image, audio and video lists, created in initTitleTab. onInit calls
     * setEmptyState on them right after initTitleTab, so that call order must stay. Throughout
     * this class an adapter whose count is one is treated as empty.
     */
    private lateinit var listImageAdapter: ListImageAdapter
    private lateinit var listAudioAdapter: ListAudioAdapter
    private lateinit var listVideoAdapter: ListVideoAdapter
    /**
     * Page count from the last loadNodePage reply. onLoadPageMore stops once loadMorePage reaches
     * it, and requestDeleteResource treats the pager data as fully loaded at that point.
     */
    private var loadModelMaxPage = 0
    /**
     * Adapter of q, created in settingPageLayout; setData hands it mAllData as resourceList.
     */
    private lateinit var mItemViewAdapter: PaperItemViewAdapter
    /**
     * Total resource count shown after the slash of the page indicator; setData and notifyPage set
     * it.
     */
    private var page: Int = 0
    /**
     * Set in succeed. The no-argument requestCommentAndLike dereferences it, so the comment-sum
     * callback needs a detail reply to have arrived first.
     */
    private var mLinkDetailBean: LinkDetailBean? = null
    /**
     * Resources shown in the pager. setData appends each page and empties the list when page 1
     * arrives; scrollListener indexes it with currentPageIndex.
     */
    private val mAllData : ArrayList<ResourcesBean.Resources> = arrayListOf()
    //删除选择得资源
    private val mAllDeleteResources: ArrayList<ResourcesBean.Resources> = arrayListOf()

    /**
     * Link ids of the graph entry that contains mLinkId, set by initLinks. succeedLambda18 does
     * nothing while this is null.
     */
    private var linkIds: ArrayList<String>? = null
    /**
     * Passed to every CommentBottomDialog; when the dialog reports, the comment and like counts
     * for mLinkDetailBean are fetched again.
     */
    private val mOnSumListener = CommentBottomDialog.SumCallback { requestCommentAndLike() }
    // commentId记录评论id
    private var commentId: String? = null
    /**
     * Read from the launch intent. Every request on this screen dereferences it, and onInit stops
     * before any request when it is absent.
     */
    var mLinkId: String? = null
    /**
     * 主题类型
     */
    @JvmField
    var themeMode: Int? = KvStore.getInt("KEY_THEME")
    /**
     * Read from the same KvStore key as themeMode. Some methods branch on anInt and others on
     * themeMode; in both a value of 1 picks the alternative colours and drawables.
     */
    var anInt: Int? = KvStore.getInt("KEY_THEME")
    /**
     * Node id from the intent. It is passed with !! to the pager adapter, loadNodeDetails and
     * fetchLinkDetail, and given to LinksListDetailActivity as both node arguments.
     */
    private var nodeId: String? = null
    //tab栏标题高度
    private var mScrollTitleHeight: Float = 0f
    /**
     * Whether the floating menu is expanded. Both animator update listeners read it to pick the
     * opening or the closing curve, so it must be flipped before the animators start.
     */
    private var showAllIcon: Boolean = false
    /**
     * Runs 0 to 1 over 300 ms and drives the menu's alpha and scale through initIconClickLambda4.
     */
    private var showAnimator: ValueAnimator? = null
    /**
     * Runs 0 to 45 over 200 ms and drives the add button's rotation through initIconClickLambda5.
     */
    private var showIconsAnimator: ValueAnimator? = null
    /**
     * Space of the link, taken from the detail reply in succeed and passed along when a tag is
     * added.
     */
    private var spaceId: String? = null
    /**
     * Video and image grids share the MyLayoutManager type; audio uses MyListLayoutManager, which
     * has its own switchLayout.
     */
    private lateinit var videoManger: MyLayoutManager

    /**
     * Refreshes only the like count, used after an unlike. A num of 150 shows the over99 text, 42
     * shows "42", and 0 or less hides M. A null bean leaves M as it was; a failure shows the
     * server message as a toast.
     */
    private val mLikeDomainCallback: ResultCallbackWithData<LikeBean> = object : ResultCallbackWithData<LikeBean> {
        override fun succeed(data: LikeBean?) {
            if (data != null) {
                val heart = data.num
                if (heart > 0) {
                    binding!!.M.setVisibility(View.VISIBLE)
                    binding!!.M.setText(
                        if (heart > 99) {
                            getResources().getString(R.string.over99)
                        } else {
                            heart.toString()
                        }
                    )
                } else {
                    binding!!.M.setVisibility(View.GONE)
                }
            }
        }

        override fun onFailure(code: Int, msg: String?, data: LikeBean?) {
            ToastUtils.showToastOnMainThread(
                this@LinesEditDetailsActivity,
                msg
            )
        }
    }
    /**
     * Applies one fetchCommentAndLike reply. The comment count goes to K and the like count to M,
     * each capped the same way at 99 and hidden at zero. The animation h is set to its first or
     * last frame. initListenersLambda22 reads that progress back, so 0 means the next tap likes
     * and 1 means it unlikes.
     */
    private val mCommentAndLikeCallback: ResultCallbackWithData<CommentAndLikeBean> =
        object : ResultCallbackWithData<CommentAndLikeBean> {
            override fun succeed(data: CommentAndLikeBean?) {
                if (data != null) {
                    // 更新评论
                    val comment = data.commentCount
                    if (comment > 0) {
                        binding!!.K.setVisibility(View.VISIBLE)
                        binding!!.K.setText(
                            if (comment > 99) {
                                getResources().getString(R.string.over99)
                            } else {
                                comment.toString()
                            }
                        )
                    } else {
                        binding!!.K.setVisibility(View.GONE)
                    }
                    // 更新点赞
                    val heart = data.likeCount
                    if (heart > 0) {
                        binding!!.M.setVisibility(View.VISIBLE)
                        binding!!.M.setText(
                            if (heart > 99) {
                                getResources().getString(R.string.over99)
                            } else {
                                heart.toString()
                            }
                        )
                    } else {
                        binding!!.M.setVisibility(View.GONE)
                    }
                    val isLike = data.alreadyLike // 0未点赞 1 已点赞
                    // Any value other than 0 counts as liked.
                    binding!!.h.setProgress(if (isLike == 0) 0f else 1f)
                }
            }

            override fun onFailure(code: Int, msg: String?, data: CommentAndLikeBean?) {
                ToastUtils.showToastOnMainThread(
                    this@LinesEditDetailsActivity,
                    msg
                )
            }
        }

    /**
     * Given to PaperItemViewAdapter when settingPageLayout builds it, and returned by
     * isShowMusicWidget.
     */
    @JvmField
    var mShowMusicWidget: Boolean = true

    /**
     * Local paths of the media being uploaded. It is refilled from the picker result or a
     * RangeText event and cleared after a successful upload. startUploadOssLambda15 pairs its
     * entries with the uploaded object names by index.
     */
    @JvmField
    var mPhotoList: NotifyingArrayList<String> = NotifyingArrayList()

    /**
     * Page number of the pager's latest loadNodePage request, starting at 1. setData receives it
     * as mode, so page 1 replaces mAllData and later pages append.
     */
    private var loadMorePage = 1

    /**
     * 上传过程---所有的资源
     */
    @JvmField
    var uploadResources: MutableList<UploadResourceBean> = ArrayList()
    /**
     * Next page number for each typed list. initRequestResources and requestDeleteResource reset
     * them to 1. The list callbacks raise them on each non-empty page, and each list's onLoadMore
     * also raises them before it requests.
     */
    private var loadMoreVideoPage: Int = 1
    private var loadMoreMusicPage: Int = 1
    private var loadMoreImagePage: Int = 1

    @JvmField
    var mResImageCallback: ResultCallbackWithData<ResourcesBean> = object : ResultCallbackWithData<ResourcesBean> {
        public override fun succeed(bean: ResourcesBean) {
            if (listImageAdapter != null) {
                if (bean.getData().size > 0) {
                    loadMoreImagePage++
                    if (binding!!.t.getTag() != null) {
                        binding!!.k.setVisibility(View.GONE)
                        if (binding!!.q.getVisibility() != View.VISIBLE) {
                            binding!!.t.setVisibility(View.VISIBLE)
                        }
                    }
                    listImageAdapter!!.addItems(bean.getData(), loadMoreImagePage, bean.getPages() >= loadMoreImagePage)

                } else {
                    listImageAdapter!!.markLoadEnd(false)
                    if (binding!!.t.getVisibility() == View.VISIBLE) {
                        if (loadMoreImagePage == 1) {
                            binding!!.k.setVisibility(View.VISIBLE)
                            binding!!.t.setVisibility(View.GONE)
                        }
                    }
                }
                // Shows the server total, capped: 12000 reads "(9999+)". The same total is kept in
                // pageIndex, which requestDeleteResource lowers by one per deleted item.
                var message: String? = resources.getString(R.string.image_count) + "(" + (if ((bean.getTotal() > 9999)) "9999+" else bean.getTotal()) + ")"
                binding!!.L.setText(message)
                listImageAdapter!!.pageIndex = bean.getTotal()
            }
        }

        // Failures are ignored; the counter, list and label keep their values.
        public override fun onFailure(statusCode: Int, msg: String?, bean: ResourcesBean?) {
        }
    }

    @JvmField
    var resourceVideoBack: ResultCallbackWithData<ResourcesBean> = object : ResultCallbackWithData<ResourcesBean> {
        public override fun succeed(bean: ResourcesBean) {
            if (listVideoAdapter != null) {
                if (bean.getData().size > 0) {
                    loadMoreVideoPage++
                    listVideoAdapter!!.addItems(bean.getData(), loadMoreVideoPage, bean.getPages() >= loadMoreVideoPage)
                    if (binding!!.u.getTag() != null) {
                        binding!!.k.setVisibility(View.GONE)
                        if (binding!!.q.getVisibility() != View.VISIBLE) {
                            binding!!.u.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    listVideoAdapter!!.markLoadEnd(false)
                    if (binding!!.u.getVisibility() == View.VISIBLE) {
                        if (loadMoreVideoPage == 1) {
                            binding!!.k.setVisibility(View.VISIBLE)
                            binding!!.u.setVisibility(View.GONE)
                        }
                    }
                }
                var message: String? = resources.getString(R.string.video_count) + "(" + (if ((bean.getTotal() > 9999)) "9999+" else bean.getTotal()) + ")"
                binding!!.T.setText(message)
                listVideoAdapter!!.pageIndex = bean.getTotal()
            }
        }

        public override fun onFailure(statusCode: Int, msg: String?, bean: ResourcesBean?) {
        }
    }

    /**
     * Hooks for moving the typed lists into the small grid. start covers the screen with X, whose
     * click listener does nothing, and hides q and k. It then shows each tagged list, or k when
     * that list holds only its trailing item. end removes X and runs the same emptiness check
     * again.
     */
    private val mSmallAnimator: AnimationCallback = object : AnimationCallback {
        // The items keep their own scale; MyListLayoutManager reports the end as onEnd.
        override fun animationCallback(recyclerView: RecyclerView, item: View?, position: Int) = 1f
        override fun onEnd() = end()

        public override fun end() {
            if (binding!!.t.getTag() != null) {
                if (listImageAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                } else {
                    binding!!.t.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.u.getTag() != null) {
                if (listVideoAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                } else {
                    binding!!.u.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.s.getTag() != null) {
                if (listAudioAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                } else {
                    binding!!.s.setVisibility(View.VISIBLE)
                }
            }
            binding!!.X.setVisibility(View.GONE)
            // Redraws audio items from position 0. With 5 items the count passed is 4; a null item
            // list passes 0.
            listAudioAdapter!!.notifyItemRangeChanged(0, if (listAudioAdapter!!.items == null) 0 else listAudioAdapter!!.items!!.size - 1)
        }

        public override fun start() {
            binding!!.X.setVisibility(View.VISIBLE)
            binding!!.X.setOnClickListener(View.OnClickListener { })
            binding!!.q.setVisibility(View.GONE)
            binding!!.k.setVisibility(View.GONE)
            if (binding!!.t.getTag() != null) {
                binding!!.t.setVisibility(View.VISIBLE)
                if (listImageAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.u.getTag() != null) {
                binding!!.u.setVisibility(View.VISIBLE)
                if (listVideoAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.s.getTag() != null) {
                binding!!.s.setVisibility(View.VISIBLE)
                if (listAudioAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    @JvmField
    var mResMusicCallback: ResultCallbackWithData<ResourcesBean> = object : ResultCallbackWithData<ResourcesBean> {
        public override fun succeed(bean: ResourcesBean) {
            if (listAudioAdapter != null) {
                if (bean.getData().size > 0) {
                    if (binding!!.s.getTag() != null) {
                        binding!!.k.setVisibility(View.GONE)
                        if (binding!!.q.getVisibility() != View.VISIBLE) {
                            binding!!.s.setVisibility(View.VISIBLE)
                        }
                    }

                    loadMoreMusicPage++
                    listAudioAdapter!!.addItems(bean.getData(), loadMoreMusicPage, bean.getPages() >= loadMoreMusicPage)

                } else {
                    listAudioAdapter!!.markLoadEnd(false)
                    if (binding!!.s.getVisibility() == View.VISIBLE) {
                        if (loadMoreMusicPage == 1) {
                            binding!!.k.setVisibility(View.VISIBLE)
                            binding!!.s.setVisibility(View.GONE)
                        }
                    }
                }
                var message: String? = resources.getString(R.string.audio_count) + "(" + (if ((bean.getTotal() > 9999)) "9999+" else bean.getTotal()) + ")"
                binding!!.I.setText(message)
                listAudioAdapter!!.pageIndex = bean.getTotal()
            }
        }

        public override fun onFailure(statusCode: Int, msg: String?, bean: ResourcesBean?) {
        }
    }

    /**
     * Switches to the large view q: the tagged small lists are hidden, and U is shown when
     * mItemViewAdapter has no items.
     */
    private val mBigAnimator: AnimationCallback = object : AnimationCallback {
        override fun animationCallback(recyclerView: RecyclerView, item: View?, position: Int) = 1f
        override fun onEnd() = end()

        public override fun end() {
            binding!!.X.setVisibility(View.GONE)
            binding!!.q.setVisibility(View.VISIBLE)
            binding!!.k.setVisibility(View.GONE)
            if (binding!!.q.getVisibility() == View.VISIBLE) {
                binding!!.S.setVisibility(View.VISIBLE)
            }
            if (mItemViewAdapter.getItemCount() == 0) {
                binding!!.U.setVisibility(View.VISIBLE)
            }
            if (binding!!.t.getTag() != null) {
                binding!!.t.setVisibility(View.GONE)
            }
            if (binding!!.u.getTag() != null) {
                binding!!.u.setVisibility(View.GONE)
            }
            if (binding!!.s.getTag() != null) {
                binding!!.s.setVisibility(View.GONE)
            }
        }

        // Covers the screen with X for the length of the animation and keeps q hidden until end. U
        // appears at once when the pager has nothing.
        public override fun start() {
            binding!!.X.setVisibility(View.VISIBLE)
            binding!!.k.setVisibility(View.GONE)
            binding!!.X.setOnClickListener(View.OnClickListener { })
            binding!!.q.setVisibility(View.GONE)
            if (mItemViewAdapter.getItemCount() == 0) {
                binding!!.U.setVisibility(View.VISIBLE)
            }
        }
    }

    @JvmField
    var musicListener: PlaybackListener = object : PlaybackListener {
        override fun onSongStarted(song: Song?, currentTimeMs: Long, totalTimeMs: Long, currentFormattedTimeMs: String?, totalPlaytimeFormatted: String?) {
            runOnUiThread(Runnable {
                if (song != null) {
                    if (song.mid == MusicManager.getInstance().currentSong?.mid) {
                        showMusic()
                    } else {
                        hideMusic()
                    }
                }
            })
        }

        override fun onPlaybackStopped() {

        }

        override fun onTrackIndexChanged(i: Int, song: Song?) {

        }
    }

    @JvmField
    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(@NonNull recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            binding!!.S.setAlpha(1f)
            binding!!.S.setTextColor(Color.parseColor("#999999"))
            val manager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
            // snapHelper must already be set by settingPageLayout; q cannot scroll before that.
            val centerView: View? = snapHelper!!.findSnapView(manager)
            // Still holds the index from before this event, so the check applies to the page that
            // was showing before the settle.
            if (mAllData.size > currentPageIndex) {
                val currentResources = mAllData.get(currentPageIndex)
                if (MusicManager.getInstance().currentSong != null) {
                    if (TextUtils.equals(currentResources.getId(), MusicManager.getInstance().currentSong!!.textId)) {
                        hideMusic()
                    }
                } else {
                    if(MusicManager.getInstance().isPlaying()){
                        showMusic()
                    }
                }
            }
            if (manager != null) {
                // Dereferences the snap view. The indicator is one-based over page: index 4 of 37
                // reads "5/37".
                currentPageIndex = manager.getPosition(centerView!!)
                binding!!.S.setText((currentPageIndex + 1).toString() + "/" + page)
            }
            // Prefetch threshold. With 20 items the next page is requested once currentPageIndex
            // reaches 16, since 17 >= 17. onLoadPageMore ignores the call after the last page.
            if (currentPageIndex + 1 >= mItemViewAdapter.getItemCount() - 3) {
                onLoadPageMore()
            }
        }

        // Rescales the visible pages on every scroll through pageScrolled.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            pageScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Created and attached to q in settingPageLayout; scrollListener and pageScrolled both
     * dereference it.
     */
    private var snapHelper: PagerSnapHelper? = null

    /**
     * Hides the keyboard for the given window token; a null token, which a detached view returns,
     * does nothing.
     */
    private fun HideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token, 0)
        }
    }

    /**
     * Deletes an item from an ItemState event. Type "2" is looked up by id in the video adapter
     * and "3" in the image adapter, but only once that adapter has loaded all its pages. A match
     * joins mAllDeleteResources, so anything already selected is deleted with it. An empty id list
     * makes requestDeleteResource just close the loading dialog.
     */
    private fun deleteImage(item: MediaItem2) {
        if (item.type == "2") {
            if (!listVideoAdapter.hasMore) {
                val list = listVideoAdapter.items
                if (list != null) {
                    for (index in list.indices) {
                        val resources: ResourcesBean.Resources = list[index] as ResourcesBean.Resources
                        if (item.itemId.toString() == resources.id) {
                            mAllDeleteResources.add(resources)
                        }
                    }
                }
            }
        }
        if (item.type == "3") {
            if (!listImageAdapter.hasMore) {
                val list = listImageAdapter.items
                if (list != null) {
                    for (index in list.indices) {
                        val resources: ResourcesBean.Resources = list[index] as ResourcesBean.Resources
                        if (item.itemId.toString() == resources.id) {
                            mAllDeleteResources.add(resources)
                        }
                    }
                }
            }
        }
        val deleteList = ArrayList<String>()
        for (i in mAllDeleteResources.indices) {
            deleteList.add(mAllDeleteResources[i].id)
        }
        showLoadingView()
        requestDeleteResource(deleteList)
    }

    /**
     * Enters (true) or leaves (false) select-for-delete mode. While checkButton is untagged, it
     * animates editPanel down to titleBar's height, tags the button, swaps its icon and shrinks
     * each tagged list into the grid. Otherwise it only sets the adapters' needsRefresh flag and
     * redraws them. In both cases it installs the selection callback and swaps the title bar,
     * icons, add and check buttons and bottom layout for the select overlay and bar.
     */
    private fun bntLayoutSelect(selectMode: Boolean) {
        if (binding!!.checkButton.tag == null) {
            animate = binding!!.editPanel.animate()
            animate!!.setDuration(500)
            binding!!.editPanel.setVisibility(View.VISIBLE)
            binding!!.editPanel.post { bntLayoutSelectLambda11() }
            //防止快速选择
            if (System.currentTimeMillis() - checkListTime < 500) {
                // A repeat call within 500 ms returns here. By then editPanel has already been
                // posted to animate, but the button is not yet tagged.
                return
            }
            checkListTime = System.currentTimeMillis()
            binding!!.checkButton.setTag("null")
            if (anInt!! == 1){
                binding!!.checkButton.setImageResource(R.drawable.cheack_img_black_icon)
            }else {
                binding!!.checkButton.setImageResource(R.drawable.cheack_img_icon)
            }
            val applicationContext: Context = applicationContext

            // 80 dp in pixels, rounded: at density 3 this is 240.5, truncated to 240. It is passed
            // as the x offset, and its negation as the y offset, of the grid animation.
            var iconImageList =
                (80 * applicationContext.getResources().getDisplayMetrics().density + 0.5f).toInt()

            var setFirst = iconImageList

            val listManager = binding!!.mediaList.layoutManager as LinearLayoutManager

            if (binding!!.imageList.tag != null) {
                // A count above one means at least one real item besides the trailing one.
                // Otherwise emptyView takes the place of mediaList.
                if (binding!!.imageList.adapter!!.itemCount - 1 > 0) {
                    imageManager.startAnimation(listManager, mSmallAnimator, iconImageList, -setFirst)
                } else {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                    binding!!.mediaList.setVisibility(View.GONE)
                }
            }
            if (binding!!.audioList.tag != null) {
                if (binding!!.audioList.adapter!!.itemCount - 1 > 0) {
                    audioManger.switchLayout(listManager, mSmallAnimator)
                } else {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                    binding!!.mediaList.setVisibility(View.GONE)
                }
            }
            if (binding!!.videoList.tag != null) {
                if (binding!!.videoList.adapter!!.itemCount - 1 > 0) {
                    videoManger.startAnimation(listManager, mSmallAnimator, iconImageList, -setFirst)
                } else {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                    binding!!.mediaList.setVisibility(View.GONE)
                }
            }
            listImageAdapter.needsRefresh = selectMode
            listAudioAdapter.needsRefresh = selectMode
            listVideoAdapter.needsRefresh = selectMode
        } else {
            listImageAdapter.needsRefresh = selectMode
            listAudioAdapter.needsRefresh = selectMode
            listVideoAdapter.needsRefresh = selectMode
            listImageAdapter.notifyDataSetChanged()
            listAudioAdapter.notifyDataSetChanged()
            listVideoAdapter.notifyDataSetChanged()
        }
        if (binding!!.tipsView.getVisibility() == View.VISIBLE) {
            binding!!.tipsView.setVisibility(View.GONE)
        }
        // Every adapter's selection change goes through bntLayoutSelectLambda12, which keeps
        // mAllDeleteResources and the selected-count text in step.
        val runnable = ListBaseAdapter.ItemCallback { selected, resources -> bntLayoutSelectLambda12(selected, resources) }
        val select = resources.getString(R.string.selected_count, mAllDeleteResources.size)
        binding!!.selectedCountText.text = select
        listAudioAdapter.listener = runnable
        listVideoAdapter.listener = runnable
        listImageAdapter.listener = runnable
        binding!!.selectOverlay.setOnClickListener(LinesDetailsSimpleClickListener.firstHandler)
        binding!!.selectActionButton.setOnClickListener(LinesEditClickListener(this, 2))
        if (selectMode) {
            binding!!.titleBar.setVisibility(View.GONE)
            binding!!.iconsLayout.setVisibility(View.GONE)
            binding!!.addButton.setVisibility(View.GONE)
            binding!!.checkButton.setVisibility(View.GONE)
            binding!!.bottomLayout.setVisibility(View.GONE)
            binding!!.selectOverlay.setVisibility(View.VISIBLE)
            binding!!.selectBar.setVisibility(View.VISIBLE)
        } else {
            binding!!.bottomLayout.setVisibility(View.VISIBLE)
            binding!!.titleBar.setVisibility(View.VISIBLE)
            binding!!.iconsLayout.setVisibility(View.VISIBLE)
            binding!!.addButton.setVisibility(View.VISIBLE)
            binding!!.checkButton.setVisibility(View.VISIBLE)
            binding!!.selectOverlay.setVisibility(View.GONE)
            binding!!.selectBar.setVisibility(View.GONE)
        }
    }

    /**
     * Scale for a pager page from its distance to the list's centre along the scroll axis. It is
     * 1.0 at the centre, falls linearly to 0.85 at half the list size away, and stays at 0.85
     * beyond that. With width 1000, a page spanning 250 to 750 gets 1.0, one spanning 500 to 1000
     * (250 away) gets 0.925, and one centred 600 away gets 0.85. A null view gives -1.
     */
    private fun calculateOffset(recyclerView: RecyclerView, view: View?, m: Int, i: Int): Float {
        if (view == null) return (-1).toFloat()

        val b = recyclerView.layoutManager!!.canScrollVertically()
        val f = if (b) view.top else view.left
        val f2 = if (b) view.bottom else view.right
        val s = (if (b) recyclerView.height else recyclerView.width) / 2
        // Integer arithmetic: the centres and the half size are truncated before the distance is
        // taken.
        val bat = Math.abs((f + f2) / 2 - s)
        if (bat > s) {
            return 0.85f;
        }
        // scale from 0.85 at the edge up to 1.0 at the center
        return 0.85f + (1 - bat.toFloat() / s) * (1.0f - 0.85f)


    }

    /**
     * Shows one typed list: 1 for images, 2 for videos, any other value for audio. It first
     * untags, hides and greys all three lists and their tabs. It then tags the chosen list with
     * its number, underlines its tab with the indicator drawable and colours it. An adapter
     * holding one item shows emptyView instead. The tags set here decide which lists
     * bntLayoutSelect animates.
     */
    private fun hideRVList(i: Int) {
        binding!!.imageList.setVisibility(View.GONE)
        binding!!.audioList.setVisibility(View.GONE)
        binding!!.videoList.setVisibility(View.GONE)
        binding!!.emptyView.setVisibility(View.GONE)
        binding!!.imageList.setTag(null)
        binding!!.audioList.setTag(null)
        binding!!.videoList.setTag(null)
        binding!!.imageTab.setCompoundDrawables(null, null, null, null)
        binding!!.videoTab.setCompoundDrawables(null, null, null, null)
        binding!!.audioTab.setCompoundDrawables(null, null, null, null)
        binding!!.imageTab.setTextColor(Color.parseColor("#999999"))
        binding!!.videoTab.setTextColor(Color.parseColor("#999999"))
        binding!!.audioTab.setTextColor(Color.parseColor("#999999"))

        val drawable: Drawable = resources.getDrawable(R.drawable.shape_media_title_indicator, null)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Selected-tab colour: "#333333" when anInt is 1, "#f3f3f3" otherwise.
        var titleColor = "#f3f3f3";
        if (anInt!! == 1){
            titleColor = "#333333"
        }
        if (i == 1) {
            binding!!.imageList.setTag("1")
            binding!!.imageTab.setCompoundDrawables(null, null, null, drawable)
            binding!!.imageTab.setTextColor(Color.parseColor(titleColor))
            binding!!.imageList.setVisibility(View.VISIBLE)
            if (listImageAdapter.itemCount - 1 == 0) {
                binding!!.emptyView.setVisibility(View.VISIBLE)
                binding!!.imageList.setVisibility(View.GONE)
            }
        } else if (i == 2) {
            binding!!.videoList.setTag("2")
            binding!!.videoTab.setCompoundDrawables(null, null, null, drawable)
            binding!!.videoTab.setTextColor(Color.parseColor(titleColor))
            binding!!.videoList.setVisibility(View.VISIBLE)
            if (listVideoAdapter.itemCount - 1 == 0) {
                binding!!.emptyView.setVisibility(View.VISIBLE)
                binding!!.videoList.setVisibility(View.GONE)
            }
        } else {
            binding!!.audioList.setTag("3")
            binding!!.audioTab.setCompoundDrawables(null, null, null, drawable)
            binding!!.audioList.setVisibility(View.VISIBLE)
            binding!!.audioTab.setTextColor(Color.parseColor(titleColor))
            if (listAudioAdapter.itemCount - 1 == 0) {
                binding!!.emptyView.setVisibility(View.VISIBLE)
                binding!!.audioList.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Empties and hides the input layout and drops its focus, then hides the keyboard with the
     * layout's window token.
     */
    private fun hideInput() {
        binding!!.inputLayout.getEditText().setText("")
        binding!!.inputLayout.visibility = View.GONE
        binding!!.inputLayout.getEditText().clearFocus()
        val windowToken = binding!!.inputLayout.windowToken
        HideSoftInput(windowToken)


    }

    /**
     * The comment and like bar is shown, the counts fetched, the two buttons wired and the comment
     * sheet opened only for a space type of 1 or a non-empty commentId. Otherwise the bar keeps
     * its layout state and the buttons stay unwired.
     */
    private fun initCommentAndLike(bean: LinkDetailBean) {
        if (intent.getIntExtra("EXPLORE_SPACE_TYPE", 0) == 1 || !StringUtils.isNullOrEmpty(commentId)) {
            binding!!.commentLikeLayout.setVisibility(View.VISIBLE)
            requestCommentAndLike(bean)
            initListeners(bean)
            locateCommentFromMessage(bean)
        }
    }

    /**
     * Prepares the floating menu, which starts collapsed. addTagView and addPhotoView route to
     * onClick, showAnimator drives alpha and scale, and showIconsAnimator drives the add button's
     * rotation.
     */
    private fun initIconClick() {
        binding!!.addTagView.setOnClickListener(this)
        binding!!.addPhotoView.setOnClickListener(this)

        var overlayColor = "#33666666"
        if (anInt!! == 1){
            overlayColor = "#E1E1E1"
        }

        binding!!.blurView.setOverlayColor(Color.parseColor(overlayColor))
        showAnimator = ValueAnimator()
        showAnimator!!.setDuration(300)
        showAnimator!!.setFloatValues(0f, 1f)
        showAnimator!!.addUpdateListener { animation -> initIconClickLambda4(animation) }
        showIconsAnimator = ValueAnimator()
        showIconsAnimator!!.setDuration(200)
        showIconsAnimator!!.setFloatValues(0f, 45f)
        showIconsAnimator!!.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation -> initIconClickLambda5(animation) })
        showAllIcon = false
        binding!!.addButton.setOnClickListener(ClickDispatcher3(this, 7))
    }

    /**
     * Binds the comment and like buttons to this bean. A like tap goes through
     * initListenersLambda22.
     */
    private fun initListeners(detailBean: LinkDetailBean) {
        binding!!.commentButton.setOnClickListener(DispatchClickListener(this, detailBean, 2))
        binding!!.likeButton.setOnClickListener { v -> initListenersLambda22(detailBean, v) }
    }

    /**
     * Builds one DandelionView model per graph entry, in list order. Each model takes the entry's
     * space, link ids, node, type and name, theme colours picked by anInt, a random star icon
     * size, an angle and a line length. A model is selected when its link ids contain mLinkId,
     * which also stores those ids in linkIds. A null list changes nothing, a null entry stops the
     * loop keeping earlier models, and an empty list leaves both collections empty.
     */
    private fun initLinks(list: List<LinksBean?>?) {
        var starIcon:Bitmap;
        if (anInt!! == 1){
            starIcon = BitmapFactory.decodeResource(resources, R.drawable.star_dark);
        }else {
            starIcon = BitmapFactory.decodeResource(resources, R.drawable.star_light);
        }
        if (list == null) {
            return
        }
        if (dandelionModelHashMap == null) {
            dandelionModelHashMap = HashMap()
        }
        if (dandelionModels == null) {
            dandelionModels = ArrayList()
        }
        dandelionModelHashMap!!.clear()
        dandelionModels!!.clear()
        // Angle slot per entry: 4 entries get 90 degrees each. Entry 2 is drawn between 180 and
        // 207 degrees because of the random 0 to 0.3 slot offset applied below.
        var n = 360f / list.size
        /**
         * 设置蒲公英属性
         * 1.设置图片
         * 2.设置角度
         * 3.设置text
         * 4.设置选中状态
         * 5.设置线长
         */
        var iconBackgroundColor = 0
        for (i in list.indices) {
            val linksBean: LinksBean = list.get(i) ?: return
            var model = dandelionModelHashMap!!["" + i]
            if (model == null) {
                model = DandelionView.DandelionModel()
                dandelionModelHashMap!!["" + i] = model
                model.SpaceId = linksBean.spaceId
                model.id = linksBean.linkIds
                model.nodeId = linksBean.nodeId
                model.type = linksBean.linktype
                model.selectState = false
                if (linksBean.linkIds != null) {
                    for (i1 in linksBean.linkIds.indices) {
                        val key: String = linksBean.linkIds.get(i1)
                        if (mLinkId == key) {
                            model.selectState = true
                            linkIds = linksBean.linkIds
                        }
                    }
                }
                model.text = linksBean.nodeName

                if (anInt!! == 1){
                    model.selectLineColor = "#FFA940"
                    model.selectTextColor = "#333333"
                    model.unTextSelectColor = "#333333"
                    model.unTextColor = "#66333333"
                    model.unSelectLineColor = "#C3CEF0"
                    model.alphaSelectLineColor = "#33C3CEF0"
                }else {
                    model.selectLineColor = "#FFA940"
                    model.selectTextColor = "#ffffff"
                    model.unTextSelectColor = "#999999"
                    model.unSelectLineColor = "#ffffff"
                    model.alphaSelectLineColor = "#33FFFFFF"
                    model.unTextColor = "#4DFFFFFF"
                }

                // Icon size is 24 to 53 dp, converted to pixels with rounding.
                val iconSize: Int = Random().nextInt(30) + 24
                val iconSizePx =
                    (iconSize * resources.displayMetrics.density + 0.5f).toInt()
                // The colour argument steps by 20: the first five entries get 20, 40, 60, 80 and
                // 0, then the cycle repeats.
                if (iconBackgroundColor > 60) {
                    iconBackgroundColor = 0
                } else {
                    iconBackgroundColor += 20
                }
                val roundIcon =
                    DandelionView.rotateBitmap(starIcon, iconSizePx, iconSizePx, iconBackgroundColor)
                model.smallIcon = DandelionView.scaleBitmap(roundIcon, iconSizePx, iconSizePx)

                model.angle = (Random().nextFloat() * 0.3 + i) * n // 绘制角度

                val lineLength: Int = Random().nextInt(80) + 75 // 线长范围
                val lineLengthPx =
                    lineLength * resources.displayMetrics.density + 0.5f
                val maxLength =
                    (350 * resources.displayMetrics.density + 0.5f).toInt() / 2 - 60 - 60 // 最大线长
                // Line length is 75 to 154 dp, capped at half of 350 dp minus 120 px. At density 2
                // the cap is 700 / 2 - 120 = 230 px, so a 150 dp line (300.5 px) is cut to 230.
                model.lineLength = if (lineLengthPx > maxLength) maxLength.toDouble() else lineLengthPx.toDouble()
                // Entries with a non-zero updateLevel are drawn fully opaque; the others get alpha
                // 0.
                if (list[i]!!.updateLevel != 0) {
                    model.alpha = 1.0f
                }else {
                    model.alpha = 0.0f
                }
                dandelionModels!!.add(model)
            } else {
                dandelionModels!!.add(model)
            }
        }
    }

    /**
     * 查询全部媒体资源  一进来就请求每个的type资源
     */
    private fun initRequestResources(isRefreshGallery: Boolean) {
        // Restarts all three typed lists and the pager from page 1. The third argument of
        // loadNodeRange picks the type, and each type has its own callback, so the three replies
        // may arrive in any order. isRefreshGallery is passed on as requestResourcesPage's
        // updateEmptyState.
        loadMoreImagePage = 1
        loadMoreVideoPage = 1
        loadMoreMusicPage = 1
        presenter!!.loadNodeRange(
            mLinkId!!,
            linkType!!.toInt(), 0,mResImageCallback
        )
        presenter!!.loadNodeRange(
            mLinkId!!,
            linkType!!.toInt(), 1
        ,resourceVideoBack
        )
        presenter!!.loadNodeRange(
            mLinkId!!,
            linkType!!.toInt(), 2
        ,mResMusicCallback
        )
        loadMorePage = 1
        requestResourcesPage(isRefreshGallery)
    }

    /**
     * Sets up the vertical details list r. linearLayoutManager is reassigned here from the pager's
     * manager to r's, and onInit calls this after settingPageLayout. On every scroll, the first
     * visible position highlights the matching title tab.
     */
    private fun initScrollDetail() {
        // y calls back into checkIfIntercept, which answers with whether r is at its top.
        binding!!.y.setInterceptChecker(this)

        binding!!.y.setOnClickListener(this)
        binding!!.r.addItemDecoration(BottomSpaceDecoration())
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.r.layoutManager = linearLayoutManager
        binding!!.r.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                scrollItemToTop(firstVisibleItem, false)
            }
        })

    }

    /**
     * Builds the typed lists and the title bar. It starts the resource requests, marks t as the
     * selected list, and slides l down by its own height while fading it out. It creates the
     * managers, adapters, endless-scroll loaders and spacing for t, u and s. It prepares the
     * delete popup and the owner-only controls, and installs e's toggle between the pager and the
     * small grids.
     */
    private fun initTitleTab() {
        initRequestResources(true)
        binding!!.t.tag = "1"
        binding!!.O.setOnClickListener(this)
        animate = binding!!.l.animate()
        binding!!.l.post {
            animate.translationY(binding!!.l.height.toFloat())
            animate.alpha(0f)
            animate.start()
        }
        binding!!.L.setOnClickListener(this)
        binding!!.T.setOnClickListener(this)
        binding!!.I.setOnClickListener(this)
        imageManager = MyLayoutManager(this)
        // The last position gets span 2, as wide as two ordinary items. The decoration below gives
        // that same trailing position 30 dp on top and 330 dp below.
        imageManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == listImageAdapter.itemCount - 1) return 2 else return 1
            }

        }
        binding!!.t.layoutManager = imageManager
        listImageAdapter = ListImageAdapter(this)
        binding!!.t.adapter = listImageAdapter
        binding!!.t.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            // Requests the next image page only while the adapter reports more. The counter is
            // raised here and again by mResImageCallback on a non-empty reply.
            override fun onLoadMore() {
                if (listImageAdapter.hasMore) {
                    loadMoreImagePage++
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(), 0,mResImageCallback
                    )
                }
            }

        })


        binding!!.t.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                outRect.right = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.top = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.left = DisplayUtils.dpToPx(view.context, 5).toInt()
                // getChildPosition returns the adapter position, so only the trailing item gets
                // the large offsets.
                if (parent.getChildPosition(view) == listImageAdapter.itemCount - 1) {
                    outRect.top = DisplayUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DisplayUtils.dpToPx(view.context, 330).toInt()
                }
            }
        })
        videoManger = MyLayoutManager(this)
        videoManger.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == listVideoAdapter.itemCount - 1) return 2 else return 1
            }

        }
        binding!!.u.layoutManager = videoManger
        binding!!.u.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (listVideoAdapter.hasMore) {
                    loadMoreVideoPage++
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(), 1, resourceVideoBack
                    )
                }
            }
        })
        listVideoAdapter = ListVideoAdapter(this)
        binding!!.u.adapter = listVideoAdapter
        binding!!.u.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                outRect.right = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.top = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.bottom = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.left = DisplayUtils.dpToPx(view.context, 5).toInt()
                if (parent.getChildPosition(view) == listVideoAdapter.itemCount - 1) {
                    outRect.top = DisplayUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DisplayUtils.dpToPx(view.context, 330).toInt()
                }
            }
        })

        audioManger = MyListLayoutManager(this)
        binding!!.s.layoutManager = audioManger
        listAudioAdapter = ListAudioAdapter(this)
        binding!!.s.adapter = listAudioAdapter
        binding!!.s.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (listAudioAdapter.hasMore) {
                    loadMoreMusicPage++
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(), 2, mResMusicCallback
                    )
                }
            }
        })
        binding!!.s.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.bottom = DisplayUtils.dpToPx(view.context, 5).toInt()
                if (parent.getChildPosition(view) == listAudioAdapter.itemCount - 1) {
                    outRect.top = DisplayUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DisplayUtils.dpToPx(view.context, 230).toInt()
                }
            }
        })

        // e's icon starts in its list state; the click handler below switches it to the image
        // state and back.
        if (themeMode!! == 1) {
            binding!!.e.setImageResource(R.drawable.cheack_list_black_icon)
        } else {
            binding!!.e.setImageResource(R.drawable.cheack_list_icon)
        }

        if (linkDeletePop == null) {
            linkDeletePop = ExportDeletePopup(mLinkId, linkType, this@LinesEditDetailsActivity)
        }
       binding!!.O.setOnClickListener(ViewClickDispatcher(this,2))

        // Owners see Q and the add-material prompt in B; everyone else gets the no-content message
        // and no Q.
        if (isMyLink){
            binding!!.Q.visibility = View.VISIBLE
            binding!!.B.setText(R.string.please_media_material)
        }else{
            binding!!.B.setText(R.string.search_no_content_message)
            binding!!.Q.visibility = View.GONE
        }
        val strTopNewGray = if (themeMode!! == 1) "#CCE1E1E1" else "#CC1F1E31"
        val strTopGray = if (themeMode!! == 1) "#CCE1E1E1" else "#CC333333"
        binding!!.v.setOverlayColor(Color.parseColor(strTopGray))
        binding!!.n.setOverlayColor(Color.parseColor(strTopNewGray))
        if (isMyLink){
            binding!!.Q.setOnClickListener(LinesEditClickListener(this, 1))
            binding!!.J.setOnClickListener(ClickDispatcher(this,5))
        }
        // Toggles between the pager and the small grids. On an untagged e: tag it, slide l down
        // and fade it in, hide S and U, and shrink each tagged list through mSmallAnimator, or
        // show k in place of q when that list is empty. On a tagged e: untag it, slide l back and
        // fade it out, and expand each tagged list through mBigAnimator. The 500 ms debounce is
        // shared with bntLayoutSelect.
        binding!!.e.setOnClickListener(object : View.OnClickListener {

            var layoutManager: LinearLayoutManager? = null

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            override fun onClick(v: View) {
                if (System.currentTimeMillis() - checkListTime < 500) //防止快速点击
                    return
                checkListTime = System.currentTimeMillis()
                // q's manager is read on every accepted click; the expand branch dereferences it
                // with !!.
                layoutManager = binding!!.q.layoutManager as LinearLayoutManager?
                if (v.tag == null) {
                    if (listAudioAdapter != null) listAudioAdapter.notifyDataSetChanged()
                    v.tag = "null"
                    animate = binding!!.l.animate()
                    animate.duration = 500

                    binding!!.l.post(object : Runnable {
                        override fun run() {
                            val height = binding!!.l.height
                            animate.y(height.toFloat())
                            animate.alpha(1f)
                            animate.start()
                        }
                    })
                    binding!!.S.visibility = View.GONE
                    if (themeMode!! == 1) {
                        binding!!.e.setImageResource(R.drawable.cheack_img_black_icon)
                    } else {
                        binding!!.e.setImageResource(R.drawable.cheack_img_icon)
                    }
                    // Both offsets are 80 dp in pixels; y is passed negated.
                    val offsetY =
                        (80 * applicationContext!!.resources.displayMetrics.density + 0.5f).toInt()
                    val offsetX =
                        (80 * applicationContext!!.resources.displayMetrics.density + 0.5f).toInt()
                    if (binding!!.t.tag != null) {
                        if (binding!!.t.adapter!!.itemCount - 1 > 0) {
                            imageManager.startAnimation(
                                layoutManager,
                                mSmallAnimator,
                                offsetX,
                                -offsetY
                            )
                        } else {
                            binding!!.k.visibility = View.VISIBLE
                            binding!!.q.visibility = View.GONE
                        }
                    }
                    if (binding!!.s.tag != null) {
                        if (binding!!.s.adapter!!.itemCount - 1 > 0) {
                            audioManger.switchLayout(
                                layoutManager!!,
                                mSmallAnimator
                            )
                        } else {
                            binding!!.k.visibility = View.VISIBLE
                            binding!!.q.visibility = View.GONE
                        }
                    }
                    if (binding!!.u.tag != null) {
                        if (binding!!.u.adapter!!.itemCount - 1 > 0) {
                            videoManger.startAnimation(
                                layoutManager,
                                mSmallAnimator,
                                offsetX,
                                -offsetY
                            )
                        } else {
                            binding!!.k.visibility = View.VISIBLE
                            binding!!.q.visibility = View.GONE
                        }
                    }
                    binding!!.U.visibility = View.GONE
                } else {
                    animate = binding!!.l.animate()
                    animate.duration = 500
                    binding!!.l.post { // 移动控件的动画
                        animate.y(0f)
                        animate.alpha(0f)
                        animate.start()
                    }
                    v.tag = null
                    if (themeMode!! == 1) {
                        binding!!.e.setImageResource(R.drawable.cheack_list_black_icon)
                    } else {
                        binding!!.e.setImageResource(R.drawable.cheack_list_icon)
                    }
                    val offsetY =
                        (80 * this@LinesEditDetailsActivity.resources.displayMetrics.density + 0.5f).toInt()
                    val offsetX =
                        (80 * this@LinesEditDetailsActivity.resources.displayMetrics.density + 0.5f).toInt()
                    if (binding!!.t.tag != null) {
                        imageManager.animateEntry(
                            layoutManager!!,
                            mBigAnimator,
                            offsetX,
                            -offsetY
                        )
                    }
                    if (binding!!.s.tag != null) {
                        audioManger.captureAndAnimateToListLayout(
                            layoutManager!!,
                            mBigAnimator
                        )
                    }
                    if (binding!!.u.tag != null) {
                        videoManger.animateEntry(
                            layoutManager!!,
                            mBigAnimator,
                            offsetX,
                            -offsetY
                        )
                    }
                }
            }
        })
    }

    /**
     * True when the touch falls outside v's window rectangle, with edges counting as outside; a
     * null view gives false, so callers skip it. With v at left 100, top 200, 300 wide and 50
     * high, a touch at (150, 220) gives false and one at (150, 260) gives true.
     */
    private fun isHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = (left + v.width)
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Whether r is scrolled to its very start. With a LinearLayoutManager, the first visible
     * position must be 0 and the top child's visible rect must start at 0 or above. With a
     * FlexboxLayoutManager, the top child's top must be exactly 0. Any other manager gives false.
     */
    private fun isTop(recyclerView: RecyclerView) = run {
        var result = false
        val topChildView = recyclerView.getChildAt(0)
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val firstVisiblePosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (firstVisiblePosition == 0) {
                val rect = Rect()
                topChildView.getLocalVisibleRect(rect)
                result = rect.top <= 0
            }
        } else if (recyclerView.layoutManager is FlexboxLayoutManager) {

            val firstVisiblePosition =
                (recyclerView.layoutManager as FlexboxLayoutManager).findFirstVisibleItemPosition()
            if (firstVisiblePosition == 0) {
                result = topChildView.top == 0
            }

        }
        result
    }

    /**
     * Posted from bntLayoutSelect so that titleBar has been measured. It moves whichever animator
     * animate holds when it runs.
     */
    private fun bntLayoutSelectLambda11() {
        animate.y(
            (binding!!.titleBar.height).toFloat()
        )
        animate.alpha(1.0f)
        animate.start()
    }

    /**
     * Selection callback from the typed adapters: adds or removes the resource in
     * mAllDeleteResources and restyles the count and the delete icon. With one or more selected,
     * the text is "#333333" with the with_delet icon when themeMode is 1, else "#f3f3f3" with
     * delet_icon_select. With none, it is grey "#999999" with icon_delete.
     */
    private fun bntLayoutSelectLambda12(
        selected: Boolean,
        resources: ResourcesBean.Resources
    ) {
        if (selected) {
            mAllDeleteResources.add(resources)
        } else {
            mAllDeleteResources.remove(resources)
        }
        val text = getResources().getString(
            R.string.selected_count, mAllDeleteResources.size
        )
        val color: String
        var drawableRes = R.drawable.delet_icon_select
        if (mAllDeleteResources.size > 0) {
            color = if (1 == themeMode!!) {
                drawableRes = R.drawable.with_delet_icon_select
                "#333333"
            } else {
                "#f3f3f3"
            }
        } else {
            color = "#999999"
            drawableRes = R.drawable.icon_delete
        }
        binding!!.selectedCountText.setTextColor(Color.parseColor(color))
        binding!!.f.setImageResource(drawableRes)
        binding!!.selectedCountText.text = text
    }

    /**
     * Delete button in select mode. With nothing selected it does nothing. Otherwise a confirm
     * dialog collects the selected ids and starts the deletion with the loading dialog showing.
     */
    private fun bntLayoutSelectLambda14(v: View) {
        if (mAllDeleteResources.size != 0) {
            showDelete(0, getResources().getString(R.string.delet_resoures_title),
                getString(R.string.node_detail_delete_cancel),
                getString(R.string.node_detail_delete_confirm),
                getResources().getString(R.string.delet_resoures_content),
                object :DialogActionListener{
                    override fun onConfirm() {

                        val linkIds = ArrayList<String>()
                        for (i in 0 until mAllDeleteResources.size) {
                            linkIds.add(mAllDeleteResources[i].id)
                        }
                        showLoadingView()
                        requestDeleteResource(linkIds)
                    }

                    override fun onDismiss() {
                    }

                })
        }
    }

    /**
     * Runs per frame of showAnimator with a value v from 0 to 1. Opening: the two menu entries
     * fade in with v, primaryButton fades as 1 - 1.5v, and secondaryButton fades in and grows as
     * 1.5v, held at scale 1 once v passes 2/3 (v = 0.5 gives 0.75). Closing: the entries fade as 1
     * - 2v and iconsLayout hides from v = 0.5. primaryButton returns with v, and secondaryButton
     * shrinks as 1 - 1.5v only while its scale is above 0.1.
     */
    private fun initIconClickLambda4(valueAnimator: ValueAnimator) {
        if (showAllIcon) {
            binding!!.addTagView.setAlpha(
                valueAnimator.getAnimatedValue() as Float
            )
            binding!!.addPhotoView.setAlpha(
                valueAnimator.getAnimatedValue() as Float
            )
            binding!!.primaryButton.setAlpha(
                1 - valueAnimator.getAnimatedValue() as Float * 1.5f
            )
            binding!!.secondaryButton.setAlpha(
                valueAnimator.getAnimatedValue() as Float * 1.5f
            )
            if (valueAnimator.getAnimatedValue() as Float * 1.5f > 1) {
                binding!!.secondaryButton.setScaleX(1f)
                binding!!.secondaryButton.setScaleY(1f)
            } else {
                binding!!.secondaryButton.setScaleX(
                    valueAnimator.getAnimatedValue() as Float * 1.5f
                )
                binding!!.secondaryButton.setScaleY(
                    valueAnimator.getAnimatedValue() as Float * 1.5f
                )
            }
        } else {
            if (binding!!.secondaryButton.getScaleX() > 0.1f) {
                binding!!.secondaryButton.setScaleX(
                    1 - valueAnimator.getAnimatedValue() as Float * 1.5f
                )
                binding!!.secondaryButton.setScaleY(
                    1 - valueAnimator.getAnimatedValue() as Float * 1.5f
                )
            }
            binding!!.addTagView.setAlpha(
                1 - valueAnimator.getAnimatedValue() as Float * 2
            )
            binding!!.addPhotoView.setAlpha(
                1 - valueAnimator.getAnimatedValue() as Float * 2
            )
            binding!!.primaryButton.setAlpha(
                valueAnimator.getAnimatedValue() as Float
            )
            binding!!.secondaryButton.setAlpha(
                1 - valueAnimator.getAnimatedValue() as Float * 1.5f
            )
            if (1 - valueAnimator.getAnimatedValue() as Float * 2 <= 0) {
                binding!!.iconsLayout.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Rotates the add button from 0 to 45 degrees while opening and from 45 back to 0 while
     * closing.
     */
    private fun initIconClickLambda5(valueAnimator: ValueAnimator) {
        if (showAllIcon) {
            binding!!.addButton.setRotation(
                valueAnimator.getAnimatedValue() as Float
            )
        } else {
            binding!!.addButton.setRotation(
                45 - valueAnimator.getAnimatedValue() as Float
            )
        }
    }

    /**
     * Flips the menu state and restarts both animators from their start values. A running pair is
     * cancelled first, so a quick second tap starts the reverse curve from the beginning.
     */
    private fun initIconClickLambda6(v: View) {
        showAllIcon = !showAllIcon
        binding!!.iconsLayout.setVisibility(View.VISIBLE)
        if (showAnimator!!.isRunning()) {
            showIconsAnimator!!.cancel()
            showAnimator!!.cancel()
        }
        showAnimator!!.start()
        showIconsAnimator!!.start()
    }

    /**
     * Like toggle keyed on h's frame, which mCommentAndLikeCallback sets. At progress 0 it calls
     * checkNode and, on success, plays the like animation with an end listener. At 1 it calls
     * fetchStatus and, on success, resets the frame and re-fetches the like count through
     * mLikeDomainCallback. While the animation sits between frames the tap does nothing; failures
     * toast the server message.
     */
    private fun initListenersLambda22(bean: LinkDetailBean, v: View) {
        val progress = binding!!.h.getProgress()
        if (progress == 0.0f) {
            this.presenter!!.checkNode(bean.id, bean.linkType, object :
                ResultCallbackWithData<String> {
                override fun onFailure(code: Int, msg: String?, data: String?) {
                    ToastUtils.showToastOnMainThread(this@LinesEditDetailsActivity, msg)
                }
                override fun succeed(data: String?) {
                    binding!!.h.playAnimation()
                    binding!!.h.addAnimatorListener(
                        LinesEditDetailsAnimEndListener(AnimEndState(this@LinesEditDetailsActivity, bean))
                    )
                }
            })
        } else if (progress == 1.0f) {
            this.presenter!!.fetchStatus(bean.id, bean.linkType, object :
                ResultCallbackWithData<String> {
                override fun onFailure(code: Int, msg: String?, data: String?) {
                    ToastUtils.showToastOnMainThread(this@LinesEditDetailsActivity, msg)
                }

                override fun succeed(data: String?) {
                    binding!!.h.setProgress(0f)
                    getLikeByDomain(bean)
                }
            })
        }
    }

    /**
     * Moves whatever animate holds up by titleBar's height and fades it out.
     */
    private fun initTitleTabLambda7() {
        animate.y(
            (-binding!!.titleBar.height).toFloat()
        )
        animate.alpha(0.0f)
        animate.start()
    }

    /**
     * Toggles the delete popup, anchored to the bottom of the root view.
     */
    private fun initTitleTabLambda8(v: View) {
        if (linkDeletePop!!.isShowing) {
            linkDeletePop!!.dismiss()
        } else {
            linkDeletePop!!.showAtLocation(
                binding!!.root,
                Gravity.BOTTOM, 0, 0
            )
        }
    }

    /**
     * Runs after detailsRecyclerView lays out. y's minimum height becomes titleTabLayout's y plus
     * 80 dp: a y of 300 px at density 3 gives 300 + 240.5 = 540.5. snapTo(false) is then applied
     * to y.
     */
    private fun onInitLambda0() {
        mScrollTitleHeight = binding!!.titleTabLayout.y
        binding!!.y.marginTop = 20f
        mScrollTitleHeight += (80 * getResources().getDisplayMetrics().density + 0.5f)
        binding!!.y.setMinHeight(mScrollTitleHeight)
        binding!!.y.snapTo(false)
    }

    /**
     * Only the link's owner can open the photo dialog from here.
     */
    private fun settingPageLayoutLambda1(v: View?) {
        if (!isMyLink) {
            return
        }
        openPhotoDialog()
    }

    /**
     * Editor action from the tag input. On Done, a tag opened from addTagView is added to the tag
     * holder with linkType parsed as an Int. The input then closes, and the keyboard is hidden
     * with the focused view's token or the content root's. Returns false, so other actions keep
     * the editor's default handling.
     */
    private fun showEditTagLambda3(tv: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding!!.inputView.tag === binding!!.addTagView) {
                exploreDetailsAdapter!!.tagHolder?.addTag(
                    binding!!.inputView.getInputString(),
                    Integer.parseInt(linkType), spaceId
                )
            }
            hideInput()
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus!!.getWindowToken(), 0
                )
            } else {
                val contentView = findViewById<FrameLayout>(android.R.id.content)
                inputMethodManager.hideSoftInputFromWindow(contentView!!.windowToken, 0)
            }
        }
        return false
    }

    /**
     * Upload completion: each returned object name becomes an UploadResourceBean paired with
     * mPhotoList at the same index, then uploadNet registers everything pending. The pairing
     * relies on the names coming back in mPhotoList's order and number.
     */
    private fun startUploadOssLambda15(obj: Any?, objectNameList: List<String?>) {
        for (i in objectNameList.indices) {
            val resource = settingUploadingResource(
                objectNameList[i]!!, if (mPhotoList.size > 0) mPhotoList[i] else ""
            )
            uploadResources.add(resource)
        }
        uploadNet()
    }

    /**
     * Checks node details for nodes[1] with the loading dialog up, and opens that node's page only
     * when the check succeeds.
     */
    private fun succeedLambda16(nodes: List<NodeBean>, view: View) {
        showLoadingView()
        app.explore.node.ExploreApi.instance.fetchElementDetails(
            nodes[1].id!!, 2,
            object : ResultCallback<NodeDetailsBean> {
                override fun succeed(data: NodeDetailsBean?) {
                    hideLoadingView()
                    NewNodeDetailsActivity.launch(view.context, nodes[1].id)
                }

                override fun onFailure(code: Int, msg: String?) {
                    hideLoadingView()
                    ToastUtils.showToastOnMainThread(this@LinesEditDetailsActivity, msg)
                }
            })
    }

    /**
     * Same as succeedLambda16, for nodes[0].
     */
    private fun succeedLambda17(nodes: List<NodeBean>, view: View) {
        showLoadingView()
        app.explore.node.ExploreApi.instance.fetchElementDetails(
            nodes[0].id!!, 2,
            object : ResultCallback<NodeDetailsBean> {
                override fun succeed(data: NodeDetailsBean?) {
                    hideLoadingView()
                    NewNodeDetailsActivity.launch(view.context, nodes[0].id)
                }

                override fun onFailure(code: Int, msg: String?) {
                    hideLoadingView()
                    ToastUtils.showToastOnMainThread(
                        this@LinesEditDetailsActivity, msg
                    )
                }
            })
    }

    /**
     * Opens the link list between the two node names. It is skipped unless the bean has exactly
     * two nodes and initLinks has found linkIds. nodeId is passed for both node arguments.
     */
    private fun succeedLambda18(bean: LinkDetailBean, v: View) {
        val node = bean.node ?: return
        if (node.size != 2 || linkIds == null) {
            return
        }

        LinksListDetailActivity.launch(
            v.context, linkType,
            node[0].nodeName, node[1].nodeName,
            isMyLink, nodeId, nodeId
        )
    }

    /**
     * Runs after detailsList lays out, so titleTabLayout's y is final. The content holder's root
     * gets a minimum height of screen height minus that y minus 30 px, e.g. 2000 - 400 - 30 =
     * 1570.
     */
    private fun succeedLambda20() {
        val viewHolder = exploreDetailsAdapter!!.contentHolder
        val view = viewHolder!!.binding.root
        view.setMinimumHeight(
            (getResources().getDisplayMetrics().heightPixels - binding!!.titleTabLayout.getY() - 30f).toInt()
        )
    }

    /**
     * 从消息界面过来，需要打开评论列表
     */
    private fun locateCommentFromMessage(bean: LinkDetailBean) {
        // Opens the comment sheet at commentId; mOnSumListener refreshes the counts when the sheet
        // reports.
        if (!commentId.isNullOrEmpty()) {
            CommentBottomDialog(
                this@LinesEditDetailsActivity, bean.id,
                bean.linkType, commentId, mOnSumListener
            ).show(supportFragmentManager, "locateCommentFromMessage_for_line")
        }
    }

    /**
     * Pager load-more guard: with 5 pages reported, calls made once loadMorePage is 5 return
     * without a request.
     */
    private fun onLoadPageMore() {
        if (loadMorePage >= loadModelMaxPage) {
            return
        }
        ++loadMorePage
        requestResourcesPage(false)
    }

    /**
     * 弹出选择图片和拍摄的底部弹框
     */
    private fun openPhotoDialog() {
        val listener = object : NewSelectDialogFragment.NewSelectDialogCallback {
            // Gallery path. It needs storage permission, pauses music, and opens the picker for up
            // to 9 items of any type, filtered by MaxSizeFilterKt and VideoSizeFilter. The spec
            // fields are set before forResult, and the selection comes back to onActivityResult
            // with request code 23.
            override fun onFirstAction() {//选择图片
                val permissionRequest = RxPermissions(this@LinesEditDetailsActivity)
                permissionRequest.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                    object : Observer<Boolean?> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                        override fun onNext(granted: Boolean) {
                            if (granted!!) {
                                MusicManager.getInstance().pause()
                                val matisse = Matisse(this@LinesEditDetailsActivity)
                                val mimeTypes: Set<MimeType> = MimeType.ofAll()
                                val creator = SelectionCreator(matisse, mimeTypes, true)
                                creator.maxSelectable(9)
                                creator.addFilter(MaxSizeFilterKt())
                                creator.addFilter(VideoSizeFilter())
                                // the selection options are written straight into the shared spec
                                val spec = SelectionSpec.InstanceHolder.INSTANCE
                                spec.countable = true
                                spec.showPreview = true
                                spec.themeId = R.style.Matisse_Dracula
                                creator.forResult(23)
                            } else {
                                ToastUtils.showToastOnMainThread(
                                    this@LinesEditDetailsActivity,
                                    getString(R.string.enable_permission_toast)
                                )
                            }
                        }
                    })
            }

            // Camera path. It needs storage, camera and audio permission, pauses music and starts
            // CameraxActivity with result_key 4; nothing here waits for a result.
            override fun onSecondAction() {//拍摄
                val permissionRequest = RxPermissions(this@LinesEditDetailsActivity)
                permissionRequest.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                ).subscribe(
                    object : Observer<Boolean?> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                        override fun onNext(granted: Boolean) {
                            if (granted!!) {
                                MusicManager.getInstance().pause()
                                val cameraxIntent = Intent(
                                    this@LinesEditDetailsActivity,
                                    CameraxActivity::class.java
                                )
                                cameraxIntent.putExtra("result_key", 4)
                                startActivity(cameraxIntent)
                            } else {
                                ToastUtils.showToastOnMainThread(
                                    this@LinesEditDetailsActivity,
                                    getString(R.string.camera_permissions_toast)
                                )
                            }
                        }
                    })
            }

            override fun onThirdAction() {}
        }
        // The sheet can be dismissed by the user; its third action does nothing.
        val newSelectDialogFragment = NewSelectDialogFragment()
        newSelectDialogFragment.listener = (listener)
        newSelectDialogFragment.cancelable = (true)
        newSelectDialogFragment.show(supportFragmentManager, "sele")
    }

    /**
     * Runs on every pager scroll. The snapped page and its two neighbours are scaled by
     * calculateOffset, so the centred page is full size and the side pages shrink towards 0.85.
     * Neighbours that are not laid out are skipped; an empty list or a missing manager does
     * nothing.
     */
    private fun pageScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        if (recyclerView != null && recyclerView.getChildCount() != 0) {
            val layoutManager = recyclerView.getLayoutManager()
            if (null != layoutManager) {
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

    /**
     * Needs a detail reply first, since mLinkDetailBean is dereferenced.
     */
    private fun requestCommentAndLike() {
        requestCommentAndLike(mLinkDetailBean!!)
    }


    /**
     * Deletes the given ids on the server through fetchByIds; an empty list only closes the
     * loading dialog. On success, each resource in mAllDeleteResources is removed from whichever
     * typed adapter holds it, lowering that adapter's stored total and label, and, once every
     * pager page is loaded, from mAllData by storage key. Then the selection clears, the typed
     * lists reload or show k, the pager is renumbered or reloaded, the count text resets, a
     * refresh event is posted and a toast shown.
     */
    private fun requestDeleteResource(deleteIds: ArrayList<String>) {
        if (deleteIds.size <= 0) {
            hideLoadingView()
            return
        }
        presenter!!.fetchByIds(deleteIds, object : ResultCallbackWithData<ResourcesBean> {
            public override fun succeed(data: ResourcesBean?) {
                for (j in 0 until mAllDeleteResources.size) {
                    val localResources: ResourcesBean.Resources = mAllDeleteResources.get(j) as ResourcesBean.Resources
                    if (listImageAdapter.items.remove(localResources)) {
                        // pageIndex holds the server total set by the list callbacks: with 120
                        // images, one removal shows "(119)".
                        listImageAdapter.pageIndex = listImageAdapter.pageIndex - 1
                        binding!!.L.text = (resources.getString(R.string.image_count) + "(" + (
                                if (listImageAdapter == null) 0 else if (listImageAdapter.pageIndex > 9999
                                ) "9999+" else listImageAdapter.pageIndex) + ")")
                    }
                    if (listVideoAdapter.items.remove(localResources)) {
                        listVideoAdapter.pageIndex = listVideoAdapter.pageIndex - 1
                        binding!!.T.text =
                            (resources.getString(R.string.video_count) + "(" + (
                                    if (listVideoAdapter == null) 0 else if (listVideoAdapter.pageIndex > 9999
                                    ) "9999+" else listVideoAdapter.pageIndex) + ")")
                    }
                    if (listAudioAdapter.items.remove(localResources)) {
                        listAudioAdapter.pageIndex = listAudioAdapter.pageIndex - 1
                        binding!!.I.text =
                            (resources.getString(R.string.audio_count) + "(" + (
                                    if (listAudioAdapter == null) 0 else if (listAudioAdapter.pageIndex > 9999
                                    ) "9999+" else listAudioAdapter.pageIndex) + ")")
                    }
                    // mAllData is trimmed here only when every pager page has been fetched;
                    // otherwise the pager reloads from page 1 further down.
                    if (loadModelMaxPage <= loadMorePage) {
                        if (mAllData != null) {
                            var i = 0
                            while (i < mAllData.size) {
                                val recentImage = mAllData
                                    .get(i) as ResourcesBean.Resources
                                if (recentImage.getStorageKey() == localResources.getStorageKey()) {
                                    mAllData.remove(recentImage)
                                }
                                i++
                            }
                            mItemViewAdapter.notifyDataSetChanged()
                        }
                        // An empty pager hides S and c. Otherwise U is hidden, S is shown only
                        // while q is on screen, and c is shown.
                        if (mAllData.size == 0) {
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
                mAllDeleteResources.clear()
                listImageAdapter.finishLoading()
                listVideoAdapter.finishLoading()
                listAudioAdapter.finishLoading()
                // The third argument selects the resource type: 0 image, 1 video, 2 audio
                if (listImageAdapter.hasMore) {
                    loadMoreImagePage = 1
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(),
                        0,
                        mResImageCallback
                    )
                } else {
                    if (binding!!.t.visibility == View.VISIBLE && listImageAdapter.itemCount - 1 == 0
                    ) {
                        binding!!.k.visibility = View.VISIBLE
                        binding!!.t.visibility = View.GONE
                    }
                }
                if (listVideoAdapter.hasMore) {
                    loadMoreVideoPage = 1
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(),
                        1,
                        resourceVideoBack
                    )
                } else {
                    if (binding!!.u.visibility == View.VISIBLE && listVideoAdapter.itemCount - 1 == 0
                    ) {
                        binding!!.k.visibility = View.VISIBLE
                        binding!!.u.visibility = View.GONE
                    }
                }
                if (listAudioAdapter.hasMore) {
                    loadMoreMusicPage = 1
                    presenter!!.loadNodeRange(
                        mLinkId!!,
                        linkType!!.toInt(),
                        2,
                        mResMusicCallback
                    )
                } else {
                    if (binding!!.s.visibility == View.VISIBLE && listAudioAdapter.itemCount - 1 == 0
                    ) {
                        binding!!.k.visibility = View.VISIBLE
                        binding!!.s.visibility = View.GONE
                    }
                }

                // Fully loaded pager data is renumbered from the local count; partial data is
                // fetched again from page 1.
                if (loadModelMaxPage <= loadMorePage) {
                    notifyPage(mAllData.size)
                } else {
                    loadMorePage = 1
                    requestResourcesPage(false)
                }
                hideLoadingView()
                binding!!.R.setText(
                    this@LinesEditDetailsActivity.resources
                        .getString(R.string.selected_count, mAllDeleteResources.size)
                )

                val ongoingDrawable: Int = R.drawable.icon_delete
                binding!!.R.setTextColor(Color.parseColor("#999999"))
                binding!!.f.setImageResource(ongoingDrawable)
                // onDeleteFragmentEvent acts on this code, so this screen also reloads its lists,
                // detail and graph.
                EventBus.getDefault().post(DeleteFragmentEvent("-10000"))
                ToastUtils.showToastOnMainThread(
                    this@LinesEditDetailsActivity,
                    this@LinesEditDetailsActivity.resources
                        .getString(R.string.moment_fragment_delete_successed)
                )
            }

            public override fun onFailure(code: Int, message: String?, reserve: ResourcesBean?) {
                hideLoadingView()
            }
        })
    }

    /**
     * Builds q as a pager: a PagerSnapHelper makes it settle one page at a time,
     * PaperItemViewAdapter gets nodeId and the music flag, and scrollListener tracks the page. It
     * must run before setData or scrollListener do, since they use mItemViewAdapter and
     * snapHelper.
     */
    private fun settingPageLayout() {
        binding!!.V.setOnClickListener(this)
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mItemViewAdapter = PaperItemViewAdapter(this, nodeId!!, mShowMusicWidget)
        snapHelper = PagerSnapHelper()
        mItemViewAdapter!!.setPlaying(isMyLink)
        snapHelper!!.attachToRecyclerView(binding!!.q)
        binding!!.q.setLayoutManager(linearLayoutManager)
        binding!!.q.setAdapter(mItemViewAdapter)
        binding!!.q.addOnScrollListener(scrollListener!!)
        binding!!.q.setAdapter(mItemViewAdapter)
        binding!!.U.setOnClickListener(LinesEditClickListener(this, 0))
        loadMorePage = 1
    }

    /**
     * Describes one uploaded file. The object name is its name and storage key, the local path its
     * location, and its size is set when the path is an existing file. Paths matching the video
     * pattern get type 1 and a duration; others get type 0 and 0. "/a/b.mp4" counts as video;
     * "/a/b.MP4" and "/a/b.mkv" do not, as the match is whole-string and case-sensitive.
     */
    private fun settingUploadingResource(localName: String, localPath: String): UploadResourceBean {
        val bean = UploadResourceBean()
        bean.resourceName = localName
        val localFile = File(localPath)
        if (localFile.exists() && localFile.isFile) {
            bean.resourceSize = localFile.length()
        }
        val compile = Pattern.compile(".+\\.(mp4|avi|mov)")
        val isVideo = compile.matcher(localPath).matches()
        bean.resourceType = if (isVideo) 1 else 0
        bean.storageKey = localName
        bean.storageLocation = localPath
        bean.refType = "3"
        bean.storageLocationType = 1
        if (isVideo) {
            val local = getLocalVideoDuration(localPath)
            bean.timeLength = local.toLong()
        } else {
            bean.timeLength = 0
        }
        bean.userId = UserInfo.getInstance().userId
        return bean
    }

    /**
     * Shows a two-button CommonDialogFragment that cannot be cancelled. Confirm calls onConfirm
     * and dismisses only when whichBtn is 0; cancel calls onDismiss and dismisses.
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

    /**
     * Uploads every path in mPhotoList; on completion the object names go to
     * startUploadOssLambda15.
     */
    private fun startUploadOss() {
        val instance = ImageUrlHelper
        MediaPicker()
            .upload(this, mPhotoList, null) { objectNameList -> startUploadOssLambda15(null, objectNameList) }
    }

    /**
     * Re-applies ownership from the detail reply, which can differ from the intent's flag: x's
     * visibility, the adapters' empty states and the pager's playing flag.
     */
    private fun updateUIByMyLink() {
        binding!!.x.visibility = if (isMyLink) View.VISIBLE else View.GONE
        listAudioAdapter!!.setEmptyState(isMyLink)
        listImageAdapter!!.setEmptyState(isMyLink)
        listAudioAdapter!!.setEmptyState(isMyLink)
        mItemViewAdapter!!.setPlaying(isMyLink)
    }

    /**
     * Registers uploadResources with the link in the user's space. On success both pending lists
     * are cleared and the refresh event reloads the screen; on failure they are kept and only the
     * loading dialog closes.
     */
    private fun uploadNet() {
        presenter!!.uploadResources(
            mLinkId!!,
            UserInfo.getInstance().spaceId!!,
            linkType!!,
            uploadResources, object : ResultListener<UploadResourcesList> {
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
     * Reports a visit to the link, passing 1 when the link is the user's own and 2 otherwise; a
     * null bean reports nothing.
     */
    private fun visit(mLinkDetailBean: LinkDetailBean?) {
        if (mLinkDetailBean == null) return
        val isOwn: Boolean = mLinkDetailBean.isOwn()
        AnalyticsTracker.getInstance().trackVisit(mLinkDetailBean.getId(), 4, if (isOwn) 1 else 2)
    }

    /**
     * Asked by y during a drag; returns whether r is at its top. A scrollFrom of 101 also installs
     * click handlers on A and z; 201 removes them and makes r and m transparent.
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
     * Order matters. The extras are read first; then, only with a link id, come the detail request
     * (its reply goes to succeed), settingPageLayout so the pager adapter exists, the graph
     * request, and initTitleTab, which creates the adapters that the setEmptyState calls need. The
     * floating menu sits 86 dp above the screen bottom and 30 dp from the right: at 2000 px and
     * density 2 its top margin is 2000 - 172 = 1828.
     */
    override fun onInit() {
        super.onInit()

        mLinkId = intent.getStringExtra("explore_Link_id")
        linkType = intent.getStringExtra("explore_Link_type")
        isMyLink = intent.getBooleanExtra("explore_Link_isMyLink",  /* defaultValue = */false)
        nodeId = intent.getStringExtra("nodeId")
        commentId = intent.getStringExtra("EXPLORE_COMMENTID")
        binding!!.contentLayout.visibility = View.VISIBLE
        // Without a link id the content stays shown, but nothing is requested or wired.
        if (mLinkId == null) return

        app.explore.node.ExploreApi.instance.fetchLinkDetail(mLinkId!!, linkType!!, nodeId!!, this)

        settingPageLayout()
        presenter!!.loadNodeDetails(nodeId!!, 102)
        binding!!.inputView.getConfirmTextView().setOnClickListener(this)

        val params = binding!!.floatingMenuView.layoutParams as ConstraintLayout.LayoutParams
        val windowHeight = resources.displayMetrics.heightPixels
        var diff = windowHeight - (86 * resources.displayMetrics.density + 0.5f).toInt()
        params.setMargins(0, diff, (30 * resources.displayMetrics.density + 0.5f).toInt(), 0)
        binding!!.floatingMenuView.layoutParams = params

        // Deferred until detailsRecyclerView lays out, so titleTabLayout's y has been measured.
        binding!!.detailsRecyclerView.post { onInitLambda0() }

        initTitleTab()

        binding!!.floatingMenuView.visibility = if (isMyLink) View.VISIBLE else View.GONE
        listAudioAdapter.setEmptyState(isMyLink)
        listImageAdapter.setEmptyState(isMyLink)
        listAudioAdapter.setEmptyState(isMyLink)

        initScrollDetail()

        initIconClick()

        // Paired with removeListener in onDestroy.
        MusicManager.getInstance().addListener(musicListener)

    }

    /**
     * With smooth set, scrolls r (the manager last assigned in initScrollDetail) so index ends at
     * the top. Without it, only the two title tabs are restyled: both get the un-next underline,
     * grey and normal weight, then index 0 or 1 gets the indicator, the theme colour and fake
     * bold. Any other index leaves both plain.
     */
    fun scrollItemToTop(index: Int, smooth: Boolean) {
        if (smooth) {
            val linearSmoothScroller = LinearTopSmoothScroller(this@LinesEditDetailsActivity)
            linearSmoothScroller.targetPosition = index
            linearLayoutManager.startSmoothScroll(linearSmoothScroller)
        } else {
            val drawable = resources.getDrawable(R.drawable.shaper_ll_title_bt_un_next, null)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding!!.firstTabView.setCompoundDrawables(null, null, null, drawable)
            binding!!.secondTabView.setCompoundDrawables(null, null, null, drawable)
            binding!!.firstTabView.setTextColor(Color.parseColor("#999999"))
            binding!!.secondTabView.setTextColor(Color.parseColor("#999999"))
            binding!!.secondTabView.paint.isFakeBoldText = false
            binding!!.firstTabView.paint.isFakeBoldText = false
            val right = resources.getDrawable(R.drawable.shape_media_title_indicator, null)
            right!!.setBounds(0, 0, right.intrinsicWidth, right.intrinsicHeight)
            val textColor = if (1 == themeMode!!) "#333333" else "#f3f3f3"
            when (index) {
                0 -> {
                    binding!!.firstTabView.setCompoundDrawables(null, null, null, right)
                    binding!!.firstTabView.setTextColor(Color.parseColor(textColor))
                    binding!!.firstTabView.paint.isFakeBoldText = true
                }
                1 -> {
                    binding!!.secondTabView.setCompoundDrawables(null, null, null, right)
                    binding!!.secondTabView.paint.isFakeBoldText = true
                    binding!!.secondTabView.setTextColor(Color.parseColor(textColor))
                }
            }
        }
    }

    /**
     * Opens the input view, with the tag hint when it was opened from addTagView. It focuses the
     * edit text, routes editor actions through SearchEditorActionListener and forces the keyboard
     * open.
     */
    fun showEditTag() {
        if (binding!!.inputView.tag === binding!!.addTagView) {
            binding!!.inputView.setHintText(R.string.hint_enter_tag)
        }
        binding!!.inputView.visibility = View.VISIBLE
        binding!!.inputView.getEditText().requestFocus()
        binding!!.inputView.getEditText().setOnEditorActionListener(SearchEditorActionListener(this, 0))
        val editText = binding!!.inputView.getEditText()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        util.KeyboardUtil.setFocusable(editText, true, true)
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Acts on each ACTION_DOWN before normal dispatch. It forwards the event to
     * TouchEventDispatcher and closes the input when the tap misses both the focused edit text and
     * the input view. It closes an open slide menu tapped outside and leaves tag delete mode when
     * the tap misses the flow layout. With nothing focused, it also closes the input or collapses
     * an expanded floating menu on an outside tap. The event then continues to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            TouchEventDispatcher.INSTANCE.dispatchTouchEvent2(ev)
            if (isHideInput(v, ev)) {
                if (v === binding!!.inputView.getEditText()) {
                    if (isHideInput(binding!!.inputView, ev)) {
                        if (binding!!.inputView.visibility == View.VISIBLE) hideInput()
                    }
                }
            }
            if (exploreDetailsAdapter != null) {
                val contentHolder: LinksDetailContentHolder? = exploreDetailsAdapter!!.contentHolder
                if (contentHolder != null) {
                    if (contentHolder.binding.rvSlideView.isMenuOpen()) {
                        if (isHideInput(contentHolder.binding.rvSlideView, ev)) {
                            contentHolder.binding.rvSlideView.closeMenu()
                        }
                    }
                }
                val tagHolder: DetailTagHolder? = exploreDetailsAdapter!!.tagHolder
                if (tagHolder != null) {
                    if (tagHolder.binding.flowlayout.editable) {
                        val layout = tagHolder.binding.flowlayout
                        // deleteView is null outside delete mode, and isHideInput gives false for
                        // null, so the flag is cleared only while delete mode is on.
                        val deleteView = if (layout.deleteMode) {
                            layout.tag = "deleteView"
                            layout
                        } else null
                        if (isHideInput(deleteView, ev)) tagHolder.binding.flowlayout.flowLayoutAdapter!!.deleteMode = false

                    }
                }
            }
            if (v == null) {
                val isEdDown = isHideInput(binding!!.inputView.getEditText(), ev)
                val layoutDown = isHideInput(binding!!.inputView, ev)
                if (isEdDown) {
                    if (layoutDown) {
                        if (binding!!.inputView.visibility == View.VISIBLE) hideInput()
                    }
                }
                val isImageDown = isHideInput(binding!!.floatingMenuView, ev)
                if (isImageDown && binding!!.floatingMenuView.visibility == View.VISIBLE) {

                    if (showAllIcon) {
                        showAllIcon = false
                        if (showAnimator!!.isRunning) {
                            showIconsAnimator!!.cancel()
                            showAnimator!!.cancel()
                        }
                        showAnimator!!.start()
                        showIconsAnimator!!.start()
                    }

                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 获取关系树
     *
     * @param nodeDetailsBean 节点详情
     */
    override fun requestNodeDetails(nodeDetailsBean: NodeDetailsBean, token: String?) {
        // A null linkGraph leaves the dandelion models as they were.
        nodeDetailsBean.linkGraph?.let { initLinks(it) }
    }

    /**
     * Click event handling.
     *
     * @param v UI Objects.
     */
    override fun onClick(v: View) {
        // The confirm button closes the input without adding anything when the text is empty.
        // Otherwise it adds a tag if the input was opened from addTagView. A list tab whose list
        // is already visible is ignored; any other list tab goes through hideRVList.
        if (v === binding!!.secondTabView) scrollItemToTop(1, true)
        if (v === binding!!.firstTabView) scrollItemToTop(0, true)
        if (v === binding!!.backView) finish()
        if (v === binding!!.addTagView) {
            binding!!.inputView.tag = binding!!.addTagView
            showEditTag()
        }
        if (v === binding!!.addPhotoView) {
            openPhotoDialog()
        }
        if (v === binding!!.inputView.getConfirmTextView()) {
            if (binding!!.inputView.getInputString().isEmpty()) hideInput() else {
                if (binding!!.inputView.tag === binding!!.addTagView) {
                    val exploreDetailTagHolder: DetailTagHolder? = exploreDetailsAdapter!!.tagHolder
                    exploreDetailTagHolder?.addTag(binding!!.inputView.getInputString(), Integer.parseInt(linkType), spaceId)
                }
                hideInput()
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

                val windowToken = currentFocus
                if (windowToken != null) {
                    //隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(windowToken.windowToken, 0)
                } else inputMethodManager.hideSoftInputFromWindow(
                    findViewById<FrameLayout>(
                        android.R.id.content
                    )!!.windowToken, 0
                )
            }
        }
        if (v === binding!!.firstListTab) {
            if (binding!!.firstListView.visibility == View.VISIBLE) return
            hideRVList(1)
        }
        if (v === binding!!.secondListTab) {
            if (binding!!.secondListView.visibility == View.VISIBLE) return
            hideRVList(2)
        }
        if (v === binding!!.thirdListTab) {
            if (binding!!.thirdListView.visibility == View.VISIBLE) return
            hideRVList(3)
        }
    }




    /**
     * Sets the indicator total and pulls the current page into range. With pageIndex 5 and
     * currentPageIndex 7 the index becomes 4 and the text reads "5/5"; totals above 9999 read
     * "9999+". After 300 ms, invokeNotifyPage nudges resourceList by 10 px.
     */
    fun notifyPage(pageIndex: Int) {
        Handler().postDelayed({ invokeNotifyPage() }, 300)
        this.page = pageIndex
        if (currentPageIndex + 1 > pageIndex) {
            currentPageIndex = pageIndex - 1
        }
        val iStr = (currentPageIndex + 1).toString() + "/" + if (pageIndex > 9999) "9999+" else pageIndex
        binding!!.pageIndicatorView.text = iStr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) return
        // Only the picker request 23 with RESULT_OK is handled: its selected paths replace
        // mPhotoList and are uploaded.
        if (resultCode == RESULT_OK && requestCode == 23) {
            mPhotoList.clear()
            mPhotoList.addAll(data.getStringArrayListExtra("extra_result_selection_path")!!)
            startUploadOss()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Pager data sink for requestResourcesPage. mode is the page number: 1 empties mAllData and
     * resets the indicator to 1 over the total (e.g. "1/45"), while later pages append. The
     * adapter is handed mAllData itself and fully redrawn.
     */
    fun setData(pageCount: Int, list: List<ResourcesBean.Resources>, mode: Int) {
        this@LinesEditDetailsActivity.page = pageCount
        if (mode == 1) {
            mAllData.clear()
            if (binding!!.resourcesLayout.visibility == View.VISIBLE) binding!!.pageIndicatorView.visibility = View.VISIBLE
            binding!!.pageIndicatorView.text = StringBuilder("1/").append(if (pageCount > 9999) "9999+" else pageCount).toString()
            binding!!.pageIndicatorView.setTextColor(Color.parseColor("#999999"))
        }
        mAllData.addAll(list)
        mItemViewAdapter.resourceList = mAllData
        mItemViewAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the whole global TouchEventDispatcher listener list, not only this screen's entries.
     * It also unregisters the music listener and cancels the menu animators if they are running.
     */
    override fun onDestroy() {
        super.onDestroy()
        TouchEventDispatcher.INSTANCE.listeners.clear()
        MusicManager.getInstance().removeListener(musicListener)
        showAnimator?.let {
            if (it.isRunning) {
                showIconsAnimator!!.cancel()
                showAnimator?.cancel()
            }
        }

    }

    /**
     * Fades the header as y scrolls. During the drag, alpha is the offset: with minHeight 400, an
     * offset of 100 or -100 gives 0.75. At the end the header gets 300 / alpha, e.g. 1.0 at 300.
     */
    @SuppressLint("RestrictedApi")
    override fun onScrollY(alpha: Float, end: Boolean) {
        val minHeight = binding!!.titleTabLayout.minHeight.toFloat()
        if (end) {
            val result = 300.0f / alpha
            binding!!.headerView.alpha = result
            binding!!.headerCoverView.alpha = result
        } else {
            val result = alpha / minHeight
            binding!!.headerView.alpha = 1 - abs(result)
            binding!!.headerCoverView.alpha = 1 - abs(result)
        }
    }

    /**
     * Shows the process-wide loading dialog. A new one that cannot be cancelled is built when none
     * exists or the current one belongs to another activity; a finishing activity shows nothing.
     */
    override fun showLoadingView() {
        if (!this.isFinishing) {
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val decision = LoadingDialog.Builder(this)
                decision.message = ""
                DialogHolder.loadingDialog = decision.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    /**
     * Dismisses only while this activity is alive and the dialog is showing.
     */
    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            // The shared dialog is cleared whether or not it is showing.
            if (!this.isDestroyed && DialogHolder.loadingDialog?.isShowing == true) {
                DialogHolder.loadingDialog?.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * Fetches the comment count, like count and liked state of the bean into
     * mCommentAndLikeCallback.
     */
    private fun requestCommentAndLike(bean: LinkDetailBean) {
        presenter!!.fetchCommentAndLike(bean.linkType, bean.id, mCommentAndLikeCallback)
    }

    @NonNull
    override fun createPresenter(): ExploreApi {

        return ExploreApi()
    }

    /**
     * Uploads the single path of a RangeText event whose start is 4; other events are ignored.
     * mPhotoList is replaced, not added to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(event: RangeText) {
        if (event.start != 4) return
        mPhotoList.clear()
        mPhotoList.add(event.text)
        startUploadOss()
    }

    /**
     * Reloads on the code this screen posts after uploads and deletions. It reloads the articles,
     * the typed lists and the pager without touching the empty-state wiring, and the link detail.
     * When the content holder exists, it also reloads the articles again, the node graph and the
     * tags. It does nothing once the presenter is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFragmentEvent(event: DeleteFragmentEvent?) {
        if (event == null) return
        if (TextUtils.isEmpty(event.code)) return
        if ("-10000" == event.code) {
            if (presenter == null) return
            exploreDetailsAdapter?.contentHolder?.loadArticles()
            initRequestResources(false)
            app.explore.node.ExploreApi.instance.fetchLinkDetail(mLinkId!!, linkType!!, nodeId!!, this)
            exploreDetailsAdapter?.contentHolder?.let {
                it.loadArticles()
                presenter!!.loadNodeDetails(nodeId!!, 102)
                exploreDetailsAdapter?.tagHolder?.loadTags()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(item: ItemState) {
        deleteImage(item.myData)
    }

    /**
     * The binding comes from the layout through inflate(), which fails fast with the missing view's
     * resource name rather than handing back a binding with null fields.
     */
    @NonNull
    override fun getViewBinding(): LinkEditActivityExploreDetailsBinding =
        LinkEditActivityExploreDetailsBinding.inflate(layoutInflater)

    /**
     * Link detail reply from fetchLinkDetail. It stores the bean, takes ownership and space from
     * it, updates the owner UI and closes a showing loading dialog. With exactly two nodes, it
     * names them and fills the delete popup. It builds the details adapter on the first reply,
     * sets up comments and likes, and records the visit.
     */
    override fun succeed(mLinkDetailBean: LinkDetailBean) {
        this.mLinkDetailBean = mLinkDetailBean
        this.isMyLink = mLinkDetailBean.isOwn
        this.spaceId = mLinkDetailBean.spaceId
        updateUIByMyLink()
        // Close the loading dialog once the details have arrived.
        if (!isFinishing){
            DialogHolder.loadingDialog?.let {
                if (it.isShowing){
                    DialogHolder.loadingDialog!!.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
        }
        val nodeBeen = mLinkDetailBean.node
        if (nodeBeen != null && nodeBeen.size == 2) {
            binding!!.firstNodeText.text = nodeBeen[0].nodeName
            binding!!.secondNodeText.text = nodeBeen[1].nodeName
            binding!!.secondNodeText.setOnClickListener(MultiActionClickListener(this,nodeBeen,2))
            linkDeletePop?.apply {
                this.secondaryText = mLinkDetailBean.spaceId
                this.setCancelMode(isMyLink)
                this.primaryText = nodeId
                this.contentType = linkType
            }
            binding!!.firstNodeText.setOnClickListener(app.explore.listener.ClickDispatcher(this, nodeBeen, 0))
        }
        binding!!.linkActionView.setOnClickListener(app.listeners.DispatchClickListener(this, mLinkDetailBean, 1))
        // Built once; a later reply, such as the refresh after an upload, does not rebuild it.
        if (exploreDetailsAdapter == null) {
            exploreDetailsAdapter =
                LinkDetailsListAdapter(binding!!.detailsList, mLinkDetailBean, this, isMyLink) { title: String?, cancel: String?, ok: String?, message: String?, listener: DialogActionListener? ->
                    invokeShowDelete(0, title, cancel, ok, message, listener)
                }
        }
        initCommentAndLike(mLinkDetailBean)
        binding!!.detailsList.adapter = exploreDetailsAdapter
        binding!!.detailsList.post { succeedLambda20() }
        visit(mLinkDetailBean)
    }

    /**
     * Requests pager page loadMorePage; the reply's page count becomes loadModelMaxPage. An empty
     * first page hides the resource layout and header, and shows emptyLayout if the header is
     * transparent. Any other page shows the header, hides emptyLayout and goes to setData with the
     * total and the page number. updateEmptyState decides whether the empty add controls and
     * over-scroll drag are rewired; failures are ignored.
     */
    private fun requestResourcesPage(updateEmptyState: Boolean) {
        getPresenter()!!.loadNodePage(
            mLinkId!!,
            Integer.parseInt(linkType),
            object : ResultCallbackWithData<ResourcesBean> {
                override fun succeed(data: ResourcesBean?) {
                    val resourcesBean = data
                    loadModelMaxPage = resourcesBean!!.pages
                    // Nothing on the first page: show the empty state instead of the list
                    if (loadMorePage == 1 && resourcesBean.data.size == 0) {
                        binding!!.resourceLayout.visibility = View.GONE
                        binding!!.resourceHeader.visibility = View.GONE
                        if (binding!!.headerLayout.getAlpha() == 0f) {
                            binding!!.emptyLayout.visibility = View.VISIBLE
                        }
                        if (updateEmptyState) {
                            binding!!.refreshLayout.setEnableOverScrollDrag(true)
                            binding!!.emptyAddButton.setOnClickListener { }
                            binding!!.emptyAddButton.setOnClickListener(this@LinesEditDetailsActivity)
                            binding!!.emptyAddText.setOnClickListener(this@LinesEditDetailsActivity)
                            binding!!.titleBar.alpha = 1f
                            binding!!.toolbar.alpha = 1f
                        }
                    } else {
                        if (updateEmptyState) {
                            binding!!.refreshLayout.setEnableOverScrollDrag(false)
                            binding!!.emptyAddButton.setOnClickListener(null)
                            binding!!.emptyAddText.setOnClickListener(null)
                        }
                        if (binding!!.resourceList.getVisibility() == View.VISIBLE) {
                            binding!!.resourceLayout.visibility = View.VISIBLE
                        }
                        binding!!.resourceHeader.visibility = View.VISIBLE
                        binding!!.emptyLayout.visibility = View.GONE
                        setData(
                            resourcesBean.total,
                            resourcesBean.data,
                            loadMorePage
                        )
                    }
                }

                override fun onFailure(code: Int, msg: String?, data: ResourcesBean?) {}
            })
    }

    private fun onTitleTabLayoutClick(view: View?) {
        bntLayoutSelect(true)
    }

    override fun failed(msg: String?) {}

    fun failed(msg: String?, code: Int) {}

    /**
     * Fetches only the like count into mLikeDomainCallback; the bean must be non-null.
     */
    private fun getLikeByDomain(data: LinkDetailBean?) {
        getPresenter()!!.fetchLike(data!!.id, data!!.linkType, mLikeDomainCallback)
    }

    /**
     * Opens the comment sheet at no particular comment; mOnSumListener refreshes the counts when
     * it reports.
     */
    private fun onCommentBeanClick(data: LinkDetailBean?, view: View?) {
        CommentBottomDialog(this, data!!.id, data!!.linkType, "", mOnSumListener).show(
            supportFragmentManager,
            "initListeners_for_line"
        )
    }

    /**
     * Entry to showDelete from the details adapter; the listener must be non-null.
     */
    private fun invokeShowDelete(
        a: Int,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        dialogActionListener: DialogActionListener?
    ) {
        showDelete(a, first, second, third, fourth, dialogActionListener!!)
    }

    override fun requestError(code: Int, msg: String?) {}

    override fun requestResourcesPage(bean: ResourcesBean?, msg: String?) {}
    /**
     * Reports mShowMusicWidget to the ExploreDetailsView caller.
     */
    override fun isShowMusicWidget(): Boolean {
        return mShowMusicWidget
    }

    private fun onTitleTabLayoutHide(view: View?) {
        bntLayoutSelect(false)
    }

    /**
     * Posted by notifyPage to run 300 ms later; scrolls resourceList 10 px sideways.
     */
    private fun invokeNotifyPage() {
        binding!!.resourceList.scrollBy(10, 0)
    }
}
