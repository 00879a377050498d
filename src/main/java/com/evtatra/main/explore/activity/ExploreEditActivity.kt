/*
 * Shows an explore article tied to a node and, when it belongs to the current user, lets them edit
 * its text, images, audio items and tags, with a comment and like section for comment type 2.
 * onInit takes NodeData from the intent, wires adapters and listeners, then fills the page from
 * NodeData through loadNodeData or from an article detail request, while loadTags and loadComments
 * fetch the rest. Edits go through setPendingSave, which restyles binding!!.v via
 * canExitWithoutSaving. saveArticle copies the page into editDetails for the presenter, and
 * SaveCallback caches the draft in KvStore under its only_id.
 */
package com.evtatra.main.explore.activity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.app.Service
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsTracker
import app.explore.node.ExploreApi
import app.legal.ElementCheckApi
import app.click.ClickDispatcher
import app.click.ClickDispatcher3
import app.click.ViewClickListener
import com.efs.sdk.base.core.util.NetworkUtil
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.adapter.CommentAdapter
import com.evtatra.main.explore.adapter.DialogExploreTagAdapter
import com.evtatra.main.explore.adapter.PhotoAdapter
import com.evtatra.main.explore.pop.ExploreMusicPopup
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.explore.request.CommentBean
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.explore.listener.ExploreEditLottieCallback
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.CommentListBean
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.NodeTagList
import com.evtatra.main.explore.request.TagBean
import com.evtatra.main.message.bean.NodeArticleDetailBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.music.receiver.KillNotificationsService
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.SelectDialogFragment
import app.model.ValueHolder
import app.model.ItemState
import app.model.RangeText
import app.cast.media.KeywordSanitizer
import app.cast.media.TimeFormatter
import app.log.ActivityStack
import app.log.LogUtils
import app.log.ToastUtils
import app.explore.listener.CommentPostedListener
import app.explore.listener.ExploreEditActionListener
import app.explore.listener.ExploreEditClickListener
import app.explore.listener.ExploreEditClickListener2
import app.explore.listener.ExploreEditFinishCallback as ExploreEditEmptyCallback
import app.explore.listener.ExploreEditLoadCallback
import app.explore.listener.ExploreEditMusicRunnable
import app.explore.listener.EditResourceCallback as ExploreEditResourceCallback
import app.explore.listener.ExploreEditRunnable
import app.explore.listener.ExploreEditScrollListener
import app.explore.listener.ExploreEditTextWatcher
import app.explore.listener.ExploreEditorActionListener
import app.explore.listener.ExploreEditLikeCountCallback
import app.explore.listener.ExploreEditScrollRunnable
import app.explore.listener.EditDialogCallback
import app.upload.ImageUrlHelper
import app.upload.MediaPicker
import app.event.ResourceTimeLengthEvent
import mediaevents.OpenMusicListEvent
import app.http.ResultListener
import app.http.ResultCallback
import app.http.ResultCallbackWithData
import org.greenrobot.eventbus.ThreadMode
import music.MusicEvent
import playback.PlaybackListener
import app.explore.popup.NodeMorePopup
import app.home.explore.NodeEditApi as ExploreEditPresenter
import notify.NotifyApi as ArticleService
import sync.SaveResultListener
import sync.SyncConfig
import tasks.SongDurationRunnable
import app.util3.DialogHolder
import app.util3.KeyboardVisibilityObserver
import app.util3.KvStore
import app.util3.NotifyingArrayList
import app.util3.ThreadPoolManager
import app.ui3.UserInfo
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.UUID

/**
 * Receives song start and track index callbacks as a PlaybackListener, and is set in onInit as the
 * data listener of tagList, imageItems and selectedPaths.
 */
class ExploreEditActivity : BaseMVPActivity<ActivityExploreEditBinding, ExploreEditPresenter>(),
        PlaybackListener, NotifyingArrayList.ListDataListener {
    var spaceId: String? = null
    /**
     * Copied from nodeData in onInit and written into editDetails on every save.
     */
    var refType = 0
    var articleId: String? = null
    /**
     * Set in onInit to nodeData.refId, or to an empty string when that is missing. It becomes each
     * song's node id, the key for loading the popup playlist, and a saved field.
     */
    var refId: String? = null
    var detailBean: NodeArticleDetailBean? = null
    var retryCount = 0
    var sortOrder = 0
    var tagCount = 0
    var pageIndex = 0
    var maxItems = 0
    /**
     * Copy of articleId taken in onInit. When it is empty the page is filled from nodeData alone.
     * Tag loading, the back handling and the empty-article record in onMusicEvent all key on it.
     */
    var articleIdKey: String? = null
    var commentCover: LinearLayout? = null
    var commentCountView: TextView? = null
    var commentRecycler: RecyclerView? = null
    /**
     * Last comment list that had at least one entry, searched for the highlighted comment when
     * scrolling.
     */
    var commentListBean: CommentListBean? = null
    /**
     * False means the article is someone else's: the text field is disabled, saveArticle only
     * finishes, and the adapters are told through their own isMyExplore flags.
     */
    var isMyExplore = false
    var commentAdapter: CommentAdapter? = null
    /**
     * Delete buttons made visible by a long press on one's own comment; each view is added once,
     * when it turns from GONE to VISIBLE.
     */
    val deleteViews = ArrayList<View>()
    /**
     * Comment id from the EXPLORE_COMMENT_ID extra; a non-empty value also opens the comment
     * section and drives the scroll on the first comment load.
     */
    var highlightCommentId: String? = null
    var photoAdapter: PhotoAdapter? = null
    var extraText: String? = null
    var currentResourceId: String? = null //当前播放的music id
    
    /**
     * Set from the binder in onServiceConnected and cleared in onDestroy.
     */
    var musicService: Service? = null
    var commonDialog: CommonDialogFragment? = null
    /**
     * Holds the confirmation dialog built in the tag-delete callback, replaced on each delete
     * request.
     */
    @JvmField var exitDialog: CommonDialogFragment? = null
    var nodeData: NodeData? = null
    var musicManager: MusicManager? = null
    var musicPopup: ExploreMusicPopup? = null
    /**
     * True while there are unsaved changes. It is changed only through setPendingSave, and while
     * it is false saveArticle returns at once, or finishes when asked to.
     */
    var hasPendingSave = false

    /** An emptied article is kept as the user's draft (the "empty_article_" key) while editing. */
    @JvmField var draftEnabled = true
    /**
     * Index of the audio item removed in onMusicEvent, taken from the popup's current index.
     */
    var selectedIndex = 0
    @JvmField var tagAdapter: DialogExploreTagAdapter? = null
    /**
     * Built in onInit with the node id of nodeData.
     */
    var commentPresenter: NodeMorePopup? = null
    var reportedType = 0
    var suName: String? = null
    /**
     * Copy of reportedType. The value 2 opens the comment section, picks the other hint in
     * showNodeInfo and changes when saveArticle calls the presenter.
     */
    var commentType = 0
    /**
     * Rebuilt on each save with all image items followed by all audio items, then handed to
     * editDetails.
     */
    var artItemsToSave: NotifyingArrayList<ArtItem> = NotifyingArrayList()
    /**
     * Article items of type 2. Each has a Song at the same position in songList, because
     * loadNodeData adds to both lists together.
     */
    var videoItems: MutableList<ArtItem> = ArrayList()
    var songList: MutableList<Song> = ArrayList()
    /**
     * Read from KvStore once. The value 1 selects "#333333" for binding!!.v's enabled colour; any
     * other value selects "#F3F3F3". With no stored value the force-unwrap in canExitWithoutSaving
     * and loadNodeData throws.
     */
    var theme: Int? = KvStore.getInt("KEY_THEME")


    /** 上次保存时间缓存 */
    var lastSaveTime: Long = 0

    /** 编辑中的动态 */
    var editDetails = NodeEditDetailsBean()

    /** 可添加至编辑中的标签 */
    @JvmField var tagList: NodeTagList? = NodeTagList()

    /** 是否正在保存 */
    var isSaving = false

    /** 需要上传到阿里云的缓存 */
    var selectedPaths: NotifyingArrayList<String>? = NotifyingArrayList()

    /** 显示图片集合 */
    var imageItems = NotifyingArrayList<ArtItem>()

    var isFirstLoad = true

    /** 是否保存中 */
    var isSaveInProgress = false
    /**
     * Set in onCreate; onDestroy reports the whole seconds elapsed since then.
     */
    var startTime: Long = 0
    /**
     * Set to true when the tag list arrives in loadTags.
     */
    var commentsLoaded = false
    @JvmField
    var needsSave = false
    var contentHeight = 0
    var bottomHeight = 0
    var toolbarHeight = 0
    var footerHeight = 0
    var maxContentHeight = 0
    var hasTracked = false

    /**
     * Read in onMusicEvent as one of the conditions for storing the empty-article record.
     */
    var isDirty = false

    var hasChanged = false

    var isProcessing = false

    var openedAt: Long = 0

    /** 选中的标签列表 */
    var selectedTags: MutableList<TagBean> = ArrayList()

    var hasTagChanged = false
    /**
     * Views hidden together by hideTextViews.
     */
    var hideableViews: MutableList<TextView> = ArrayList()
    @JvmField
    var handler: EditMessageHandler? = EditMessageHandler(this, Looper.getMainLooper())

    /**
     * Sets up the page once per launch: rejects a duplicate, reads NodeData, binds the music
     * service, wires adapters and listeners, and starts the first requests.
     */
    @SuppressLint("ClickableViewAccessibility")
    public override fun onInit() {
        // When the bottom of ActivityStack is an activity with this class name, this instance
        // finishes at once and is not added to either list, so onDestroy has nothing to remove.
        val mStackList = ActivityStack.activityStack
        val size = mStackList.size
        if (size > 0) {
            val clsName = mStackList[0].localClassName
            if (clsName == this.localClassName) {
                finish()
                return
            }
        }
        // Registered in both lists; onDestroy removes it from both.
        mStackList.add(this)
        BaseApplication.activities.add(this)

        // Listeners are attached before any of these lists is filled, so every later change is
        // reported.
        tagList!!.setDataListener(this)
        imageItems!!.setDataListener(this)
        selectedPaths!!.setDataListener(this)
        val intent = intent
        // NodeData is required. Without it the page finishes before any view or service is set up.
        nodeData = intent.getParcelableExtra("EXTRA_NODE_DATA")
        highlightCommentId = intent.getStringExtra("EXPLORE_COMMENT_ID")
        if (nodeData == null) {
            finish()
            return
        }
        detailBean = nodeData!!.mDetailBean
        isMyExplore = nodeData!!.isMyExplore
        reportedType = nodeData!!.reported_type
        suName = nodeData!!.suName
        refType = nodeData!!.refType
        refId = if (TextUtils.isEmpty(nodeData!!.refId)) "" else nodeData!!.refId
        commentType = reportedType
        spaceId = nodeData!!.spaceId
        articleId = nodeData!!.id
        // BIND_AUTO_CREATE creates the service if needed; serviceConnection also starts it once
        // connected, and onDestroy drops the connection.
        bindService(
                Intent(this, KillNotificationsService::class.java),
                serviceConnection!!,
                BIND_AUTO_CREATE
        ) // 绑定公共Service
        // Images scroll horizontally in binding!!.n; tags are laid out in binding!!.p by
        // NonScrollingFlexLayoutManager.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding!!.n.layoutManager = layoutManager
        photoAdapter = PhotoAdapter(this, isMyExplore)
        binding!!.n.adapter = photoAdapter
        binding!!.n.addItemDecoration(SpacingItemDecoration())
        val mLayoutManager = NonScrollingFlexLayoutManager(this)
        binding!!.p.layoutManager = mLayoutManager
        tagAdapter = DialogExploreTagAdapter(binding!!.p!!)
        binding!!.p.adapter = tagAdapter
        tagAdapter!!.isMyExplore = isMyExplore
        tagAdapter!!.spaceId = spaceId
        binding!!.c.setOnClickListener(ExploreEditClickListener(this, 0))
        commentPresenter =
                NodeMorePopup(
                        true,
                        "-1",
                        nodeData!!.nodeId,
                        this
                )
        // For someone else's article the text field is disabled with no hint and the page is
        // filled from nodeData right away, before the detail request below.
        if (!isMyExplore) {
            binding!!.h.visibility = View.GONE
            binding!!.b.hint = ""
            binding!!.b.isEnabled = false
            initMusic()
            loadNodeData()
            binding!!.u.visibility = View.VISIBLE
            binding!!.v.visibility = View.GONE
        }
        binding!!.u.setOnClickListener(ClickDispatcher(this, 2))
        showNodeInfo()
        // With no article id the page is built from nodeData. Otherwise the loading dialog is
        // shown, the detail is requested with ExploreEditLoadCallback as the receiver, and a visit
        // is tracked.
        articleIdKey = articleId
        if (TextUtils.isEmpty(articleIdKey)) {
            loadNodeData()
        } else {
            showLoadingView()
            val detailsCallback = ExploreEditLoadCallback(this)
            val apiClient = ExploreApi.instance
            val articleService = apiClient.create(ArticleService::class.java)
            val params = HashMap<String, String>()
            params["articleId"] = articleId!!
            apiClient.enqueueWithClassResult(articleService.getArticleDetail(params), detailsCallback, NodeArticleDetailBean::class.java)
            AnalyticsTracker.getInstance().trackVisit(articleId!!, 3, 3)
        }
        binding!!.v.setOnClickListener(ExploreEditActionListener(this, 0))
        tagAdapter!!.selectionListener = object : DialogExploreTagAdapter.SelectionCallback {
            override fun onTagDelete(position: Int) {
                // The tag goes once confirmed: at once when it is new, otherwise after the server deletes it.
                val activity = this@ExploreEditActivity
                // Not cancelable, so the user has to pick one of the two buttons. The
                // TagDeleteCallback receives the tag's id and position.
                exitDialog = CommonDialogFragment().apply {
                    title = activity.getString(R.string.node_detail_delete_tag_title)
                    message = activity.getString(R.string.node_detail_delete_tag_content)
                    cancelText = activity.getString(R.string.node_detail_delete_cancel)
                    confirmText = activity.getString(R.string.node_detail_delete_confirm)
                    showTwoButtons = true
                    callback = EditDialogCallback(activity, TagDeleteCallback(activity, tagList!![position].id, position))
                    cancelable = false
                }
                exitDialog!!.show(supportFragmentManager, "DialogDeleteTag")
            }
        }
        initMusic()
        binding!!.g.getConfirmTextView().setOnClickListener(ExploreEditClickListener2(this, 0))
        binding!!.b.addTextChangedListener(ExploreEditTextWatcher(this))
        binding!!.o.getViewTreeObserver().addOnScrollChangedListener(
                ExploreEditScrollListener(this)
        )
        // The comment section opens only for comment type 2, and only when KV_SPACE_TYPE is 1 or a
        // comment id to highlight was passed. Without it the window resizes for the keyboard
        // instead.
        val hasCommentId = highlightCommentId?.isEmpty() == false
        val showComment = KvStore.getInt("KV_SPACE_TYPE") == 1
        if (commentType == 2 && (showComment || hasCommentId)) {
            binding!!.f.visibility = View.VISIBLE
            binding!!.e.visibility = View.VISIBLE
            commentCover = binding!!.i
            commentRecycler = binding!!.m
            commentCountView = binding!!.r
            commentAdapter = CommentAdapter(R.layout.item_comment_article)
            commentRecycler!!.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
            )
            commentRecycler!!.adapter = commentAdapter
            binding!!.s.setOnClickListener(ExploreEditActionListener(this, 1))
            binding!!.k.setOnClickListener(ExploreEditClickListener2(this, 1))
            binding!!.l.setOnClickListener(ViewClickListener(this, 2))
            // Only these child ids reach the click and long-click listeners below.
            commentAdapter!!.addChildLongClickViewIds(R.id.rl_comment_item)
            commentAdapter!!.addChildClickViewIds(R.id.rl_like, R.id.tv_delete, R.id.rl_comment_item)
            commentAdapter!!.setOnItemChildLongClickListener { adapter, view, position ->
                // The delete button is offered only on the current user's own comments, and only
                // for presses on the comment row.
                if (UserInfo.getInstance().userId == commentAdapter!!.data[position].userId && view.id == R.id.rl_comment_item) {
                    val deleteView = adapter.getViewByPosition(position, R.id.tv_delete)
                    if (deleteView != null && deleteView.visibility == View.GONE) {
                        deleteView.visibility = View.VISIBLE
                        deleteViews.add(deleteView)
                    }
                }
                true
            }
            commentAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                val comment = adapter.getItem(position) as CommentBean
                if (view.id == R.id.rl_like) {
                    // An animation at its start means not liked yet, so the tap likes; otherwise
                    // it cancels the like. Comment likes use like type 14.
                    val animView = adapter.getViewByPosition(position, R.id.lav_item_like) as LottieAnimationView
                    val likeView = adapter.getViewByPosition(position, R.id.tv_like_count) as TextView
                    if (animView.progress == 0f) {
                        ExploreApi.instance.fetchLikeState(comment.id, 14, ExploreEditLottieCallback(this, animView, comment.id, likeView) as ResultCallbackWithData<String>)
                    } else {
                        ExploreApi.instance.fetchLikeCount(comment.id, 14, object : ResultCallbackWithData<String> {
                            override fun succeed(data: String?) {
                                animView.progress = 0f
                                // After the like is cancelled, the item's count is fetched again
                                // with the same like type 14.
                                fetchCommentCount(this@ExploreEditActivity, comment.id, 14, likeView)
                            }

                            override fun onFailure(code: Int, message: String?, data: String?) =
                                    ToastUtils.showToastOnMainThread(this@ExploreEditActivity, message ?: "")
                        })
                    }
                } else if (view.id == R.id.tv_delete) {
                    // A deleted comment reloads the counts and the list.
                    ExploreApi.instance.fetchContentStatus(comment.id, object : ResultCallbackWithData<String> {
                        override fun succeed(data: String?) {
                            requestCommentAndLike()
                            loadComments(false, true)
                            ToastUtils.showToastOnMainThread(this@ExploreEditActivity, getString(R.string.delete_success))
                        }

                        override fun onFailure(code: Int, message: String?, data: String?) =
                                ToastUtils.showToastOnMainThread(this@ExploreEditActivity, message ?: "")
                    })
                }
            }
            // Both false marks the first load, the only one that scrolls to the highlighted
            // comment.
            requestCommentAndLike()
            loadComments(false, false)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Fetches the article's comment and like counts with type 4; commentLikeCallback shows them.
     * Nothing is sent when there is no article id.
     */
    fun requestCommentAndLike() {
        if (TextUtils.isEmpty(articleId)) {
            return
        }
        ExploreApi.instance.fetchCommentAndLikes(4, articleId!!, commentLikeCallback)
    }

    override fun getViewBinding(): ActivityExploreEditBinding = ActivityExploreEditBinding.inflate(layoutInflater)
    /**
     * Shows the node name in binding!!.x and suName in binding!!.w. With a suName both views are
     * capped at 5 ems; without it binding!!.w and binding!!.y are hidden and binding!!.x gets 11
     * ems.
     */
    fun showNodeInfo() {
        binding!!.x.text =
                if (nodeData != null && !TextUtils.isEmpty(nodeData!!.nodeName)) nodeData!!.nodeName else ""
        // The suName taken in onInit is written back into nodeData, so the check below and
        // saveNodeToCache see it.
        if (suName != null) {
            nodeData!!.suName = suName
        }
        if (nodeData == null || TextUtils.isEmpty(nodeData!!.suName)) {
            binding!!.y.visibility = View.GONE
            binding!!.w.visibility = View.GONE
            binding!!.x.setMaxEms(11)
        } else {
            binding!!.y.visibility = View.VISIBLE
            binding!!.w.text = nodeData!!.suName
            binding!!.w.visibility = View.VISIBLE
            binding!!.w.setMaxEms(5)
            binding!!.x.setMaxEms(5)
        }
        // Message 1 is sent 5 s later only when the page already has text, images or audio.
        if (!canExitWithoutSaving()) {
            handler?.sendEmptyMessageDelayed(
                    1,
                    (5 * 1000).toLong()
            )
        }
        if (commentType == 2) {
            binding!!.b.hint = resources.getString(R.string.explore_edit_un_text)
        } else {
            binding!!.b.hint = resources.getString(R.string.node_link_associate_with)
        }
        binding!!.x.setOnClickListener(ClickDispatcher3(this, 5))
        binding!!.w.setOnClickListener(ExploreEditClickListener(this, 1))
    }

    /**
     * The presenter saves drafts through saveNodeEdit.
     */
    public override fun createPresenter(): ExploreEditPresenter {
        return ExploreEditPresenter()
    }

    /**
     * Handles result code RESULT_OK for request 23: the picked paths replace selectedPaths and the
     * upload starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 23) {
            selectedPaths!!.clear()
            selectedPaths!!.addAll(data!!.getStringArrayListExtra("extra_result_selection_path")!!)
            startUploadAliOSS()
        }
    }

    /**
     * Uploads selectedPaths. The pending flag is cleared first, so that setting it again after the
     * upload is a real change and binding!!.v is restyled. For example, true before the upload
     * becomes false and then true.
     */
    fun startUploadAliOSS() {
        setPendingSave(false)
        MediaPicker()
                .upload(
                        this,
                        selectedPaths!!,
                        null,
                        { uploadedFiles ->
                            // Each uploaded object becomes an image item keyed by its object
                            // name, and the draft is marked as changed again.
                            for (i in uploadedFiles.indices) {
                                val item = ArtItem()
                                item.setKey(uploadedFiles[i])
                                item.setFilePath(selectedPaths!![i])
                                imageItems.add(item)
                            }
                            photoAdapter!!.notifyDataSetChanged()
                            setPendingSave(true)
                        }
                )
    }

    /**
     * Sends the current draft to the presenter. finishAfter closes the page once the save ends, or
     * at once when there is nothing to save or the page is not the user's own.
     */
    @Synchronized
    fun saveArticle(finishAfter: Boolean, message: String?) {
        if (!isMyExplore) {
            if (finishAfter) finish()
            return
        }
        val now = System.currentTimeMillis()
        // Evaluated as (less than 500 ms since the last save and not finishing) or a save in
        // progress. For example, with the last save at 1000 ms, a call at 1300 ms returns when
        // finishAfter is false but goes on when it is true.
        if (now - lastSaveTime < 500 && !finishAfter || isSaveInProgress) {
            return
        }
        isSaveInProgress = true
        lastSaveTime = now
        if (editDetails == null) {
            isSaveInProgress = false
            return
        }
        // With nothing pending, no request is made: the page closes when asked, or the in-progress
        // guard is released for the next call.
        if (!hasPendingSave) {
            if (finishAfter) finish() else isSaveInProgress = false
            return
        }
        val saveCallback = SaveCallback().apply {
            this.message = message
            this.finishAfter = finishAfter
        }
        // Images come first and audio items after them, whatever their order on screen.
        artItemsToSave.clear()
        artItemsToSave.addAll(imageItems)
        artItemsToSave.addAll(videoItems)
        editDetails.setArtItems(artItemsToSave)

        Collections.reverse(tagList!!)
        editDetails.setLabel(tagList)
        editDetails.setNodeId(nodeData!!.nodeId)
        editDetails.setId(articleId)
        editDetails.setRefType(refType)
        editDetails.setRefId(refId)
        // only_id is the article id, or the node id when there is none. It is the KvStore key for
        // this draft and the entry added to the user's draft id list.
        editDetails.setOnly_id(articleId ?: nodeData!!.nodeId)
        editDetails.setContent(binding!!.b.text.toString())

        // Without a network the draft is stored locally at once through onComplete, which also
        // clears the pending and saving flags.
        if (!NetworkUtil.isConnected(this)) {
            saveCallback.onComplete()
        }
        // A cached draft with the same local id and a server id gives that id to editDetails, so
        // the presenter updates the article the earlier save created instead of creating another.
        val cachedDetails = KvStore.kv!!.decodeParcelable(
                editDetails.getOnly_id(),
                NodeEditDetailsBean::class.java
        )
        if (cachedDetails != null
                && this.editDetails.getLocalId() != null
                && cachedDetails.getLocalId() != null
                && TextUtils.equals(
                        cachedDetails.getLocalId(),
                        this.editDetails.getLocalId()
                ) && !TextUtils.isEmpty(
                        cachedDetails.getId()
                )
        ) {
            this.editDetails.setId(cachedDetails.getId())
        }
        if (isSaving) {
            if (finishAfter) {
                finish()
            }
            return
        }
        isSaving = true
        // The presenter is called when the page has text, images or audio, or when commentType is
        // not 2. For example, an empty comment-type article sends nothing here.
        if (!canExitWithoutSaving() || commentType != 2) {
            setPendingSave(false)
            presenter!!.saveNodeEdit(this.editDetails, saveCallback)
        }
    }

    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
    }

    /**
     * Each call makes a new ExploreMusicPopup and keyboard observer. The no-argument Handler uses
     * the calling thread's looper.
     */
    fun initMusic() {
        val handler = Handler()
        musicManager = MusicManager.getInstance()
        val runnable = Runnable {
            // After the keyboard hides, the music widget comes back for an article with songs.
            if (songList.size > 0) showMusic()
        }
        musicPopup = ExploreMusicPopup(this)
        val callback = RescheduleCallback(handler, runnable)
        KeyboardVisibilityObserver(this).listener = callback
    }

    /**
     * Marks the music widget as shown whenever the article has songs; the base class still decides
     * the return value.
     */
    override fun isShowMusicWidget(): Boolean {
        if (songList!!.size > 0) {
            ToyMusicView.musicWidgetShown = true
        }
        return super.isShowMusicWidget()
    }

    /**
     * Removes a deleted image. Events that are disabled, that arrive before the adapter exists or
     * that have item id 0 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: ItemState) {
        if (!event.enabled) return
        val mediaRef = event.myData
        val adapter = photoAdapter ?: return
        if (mediaRef.itemId == 0L) return
        adapter.cachedItems.remove(mediaRef)
        adapter.notifyDataSetChanged()
        // Only the first image whose key occurs in the event's url is removed. The method returns
        // right after, so the loop never runs over the shifted indices, and
        // ExploreEditResourceCallback receives the lookup by item id.
        for (i in 0 until imageItems.size) {
            val item = imageItems.get(i)
            if (mediaRef.url.contains(item.getKey()) && mediaRef.itemId != 0L) {
                imageItems.removeAt(i)
                val list = ArrayList<String>()
                list.add(mediaRef.itemId.toString())

                if (list.size <= 0) {
                    hideLoadingView()
                    return
                }
                ExploreApi.instance.fetchResourcesByKeys(
                        list,
                        ExploreEditResourceCallback(
                                this
                        ) as ResultCallbackWithData<ResourcesBean>
                )
                return
            }
        }
        photoAdapter!!.notifyDataSetChanged()
    }

    /**
     * Only events with start 2 are handled; their text is uploaded as a single path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(event: RangeText) {
        if (event.start != 2) return
        selectedPaths!!.clear()
        selectedPaths!!.add(event.text)
        startUploadAliOSS()
    }

    /**
     * Sets the duration on every image item with the event's key. Audio items are not searched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDurationEvent(event: ResourceTimeLengthEvent?) {
        if (event == null) return
        val time = event.duration
        val key = event.key
        if (imageItems != null && imageItems.size > 0) {
            for (item in imageItems) {
                if (item.getKey() == key) {
                    item.setTimeLength(time)
                }
            }
        }
    }

    /**
     * Type 0 shows the music popup over binding!!.a with the current song marked; other types run
     * ExploreEditMusicRunnable with 0 on the thread pool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMusicList(event: OpenMusicListEvent) {
        if (event.type == 0) {
            updateCurrentSong()
            musicPopup!!.showPopup(binding!!.a, isMyExplore, currentResourceId)
        } else {
            ThreadPoolManager.getInstance().execute(ExploreEditMusicRunnable(this, 0))
        }
    }

    /**
     * Type 0 with songs present caches nodeData, marks the draft pending and stores the current
     * song as the article's music. Any other type removes the audio item at the popup's current
     * index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicEvent(event: MusicEvent) {
        LogUtils.log("####onMusicEvent")
        if (event.type == 0) {
            if (songList.size == 0) {
                return
            }
            saveNodeToCache()
            setPendingSave(true)
            editDetails.setMusic(musicManager!!.currentSong)
            val current = musicManager!!.currentSong
            if (current != null && !TextUtils.isEmpty(current.url)) {
                // File name is the part of the url after its last slash: ".../a/b.mp3" gives
                // "b.mp3". It goes with the song to a background task when the song has no
                // duration yet.
                val fileName = current.url.substring(current.url.lastIndexOf("/") + 1)
                if (current.music_time == 0L) {
                    ThreadPoolManager.getInstance().execute(SongDurationRunnable(this, current, fileName, 1))
                }
            }
        } else {
            val index = musicPopup!!.currentIndex
            selectedIndex = index
            if (index != -1 && index < videoItems.size) {
                videoItems.removeAt(selectedIndex)
                // The user's empty-article record is set to this article id only when the text is
                // blank, there is an article id, isDirty is set and no images or audio are left.
                // Otherwise it is reset to an empty string.
                if (TextUtils.isEmpty(binding!!.b.text.toString().trim())
                        && !TextUtils.isEmpty(articleIdKey) && isDirty && imageItems.size == 0 && videoItems.size == 0) {
                    KvStore.put("empty_article_" + UserInfo.getInstance().userId, articleIdKey)
                } else {
                    KvStore.put("empty_article_" + UserInfo.getInstance().userId, "")
                }
                ToastUtils.showToastOnMainThread(this, resources.getString(R.string.moment_fragment_delete_successed))
            }
        }
    }

    /**
     * Progress and length are applied only to songs whose textId equals this article's id, on the
     * UI thread, and only while the binding exists.
     */
    override fun onSongStarted(song: Song?, time: Long, length: Long, lyrics: String?, coverUrl: String?) {
        if (binding == null) return
        val textId = song!!.textId
        if (textId != null && textId == articleId) {
            runOnUiThread {
                song.currentProgress = time
                song.music_time = length
                musicPopup?.updateSongInfo(song)
            }
        }
    }

    /**
     * The popup receives the playlist's own entry with the same url as the given song, once for
     * each such entry.
     */
    override fun onTrackIndexChanged(index: Int, song: Song?) {
        if (song == null) return
        if (musicPopup != null) {
            val list = MusicManager.getInstance().playlist
            if (list != null) {
                for (i in list.indices) {
                    val item = list[i]
                    if (item != null && !TextUtils.isEmpty(item.url) && item.url == song.url) {
                        musicPopup?.onTrackIndexChanged(index, item)
                    }
                }
            }
        }
    }

    fun onDataChanged() {}

    override fun onPlaybackStopped() {}

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_OK)
    }

    /**
     * An open music popup takes the back press first; only when no popup is showing does the
     * page's back handling run.
     */
    override fun backBtnClick() {
        if (musicPopup != null && musicPopup!!.isShowing) {
            musicPopup!!.dismiss()
            return
        }
        handleBack()
    }

    override fun onInterceptBack(): Boolean {
        return true
    }

    /**
     * Three outcomes. An empty page finishes, or for the user's own saved article fetches its edit
     * data for ExploreEditEmptyCallback. A page holding an image without a resource id closes
     * without saving. Any other page saves and then finishes.
     */
    fun handleBack() {
        if (canExitWithoutSaving()) {
            if (!TextUtils.isEmpty(articleIdKey) && isMyExplore) {
                if (videoItems.size <= 0 && imageItems.size <= 0) {
                    ExploreApi.instance.fetchNodeEditById(articleIdKey, ExploreEditEmptyCallback(this) as ResultListener<NodeEditDetailsBean>)
                }
            } else {
                finish()
            }
        } else {
            // an image without a resource id makes the page close without saving
            var hasPendingUpload = false
            if (imageItems.size > 0) {
                for (item in imageItems) {
                    if (item.getResourceId() == 0L) {
                        hasPendingUpload = true
                        break
                    }
                }
            }
            // Pending handler messages are dropped and the handler nulled before closing, so
            // nothing posted earlier runs after finish.
            if (hasPendingUpload) {
                if (handler != null) {
                    handler!!.removeMessages(1)
                    handler!!.removeCallbacksAndMessages(null)
                    handler = null
                }
                finish()
            } else {
                // The draft is also marked as pending when some tag has no server id, meaning it
                // was added on this page. Otherwise the flag keeps its value, and with nothing
                // pending saveArticle returns at its pending check and simply finishes.
                var hasNewTag = false
                val tags = tagList
                if (tags != null && tags.size > 0) {
                    for (tag in tags) {
                        if (TextUtils.isEmpty(tag.id)) {
                            hasNewTag = true
                            break
                        }
                    }
                }
                if (hasNewTag) setPendingSave(true)
                saveArticle(true, "")
            }
        }
    }

    /**
     * Cleared in onDestroy, after which the binding is not used again.
     */
    var serviceConnection: ServiceConnection? = object : ServiceConnection {
        // Called when the connection with the service is established
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // The binder is assumed to be the service's LocalBinder. Starting the service as well
            // means it keeps running as a started service, not only while it is bound.
            musicService = (binder as KillNotificationsService.LocalBinder).service
            musicService!!.startService(
                    Intent(this@ExploreEditActivity, KillNotificationsService::class.java)
            )
        }

        // Called when the connection with the service disconnects unexpectedly
        override fun onServiceDisconnected(className: ComponentName) {}
    }

    /**
     * Undoes onInit: leaves both activity lists, drops handler messages, and detaches from the
     * music manager.
     */
    public override fun onDestroy() {
        super.onDestroy()
        BaseApplication.activities.remove(this)
        val temStacList = ActivityStack.activityStack
        temStacList.remove(this)
        if (handler != null) {
            handler!!.removeMessages(1)
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        if (musicManager != null) {
            songList.clear()
            musicManager!!.clearPlaylist()
            musicManager!!.removeListener(this)
            // The player and its notification are released only when nothing is playing, so
            // playback that is running goes on after the page closes.
            if (!musicManager!!.isPlaying) {
                ToyMusicView.musicWidgetShown = false
                musicManager!!.cancelNotification()
                musicManager!!.release()
            }
        }
        if (serviceConnection != null && musicService != null) {
            if (musicService!!.isRestricted) unbindService(serviceConnection!!)
            serviceConnection = null
            musicService = null
        }
        // Reports whole seconds since onCreate; for example, 95,400 ms is reported as 95.
        if (!TextUtils.isEmpty(articleId)) {
            AnalyticsTracker.getInstance().reportDuration(
                    articleId!!,
                    3,
                    ((System.currentTimeMillis() - startTime) / 1000).toInt()
            )
        }
    }

    /**
     * Runs on every close. Music is stopped and the "music" cache removed only when nothing is
     * playing and the cached node is this article with START_TYPE other than 1. ValueHolder(1) is
     * posted each time.
     */
    override fun finish() {
        val manager = musicManager
        if (manager != null && !manager.isPlaying) {
            val data = KvStore.kv!!.decodeParcelable("music", NodeData::class.java)
            if (nodeData != null && data != null && data.START_TYPE != 1 && TextUtils.equals(articleId, data.id)) {
                closeMusic()
                KvStore.kv!!.remove("music")
            }
        }
        EventBus.getDefault().post(ValueHolder(1))
        super.finish()
    }

    override fun hideLoadingView() {
        // The loading dialog is held in a shared holder. It is dismissed if showing unless this
        // page is destroyed, and always cleared so the next show builds a new one.
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * The shared dialog is reused only when its base context is this activity; one left from
     * another page is replaced by a new, non-cancelable dialog before it is shown.
     */
    override fun showLoadingView() {
        if (isFinishing) return
        if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
            val builder = LoadingDialog.Builder(this)
            builder.message = null
            DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
        }
        DialogHolder.loadingDialog!!.show()
    }

    fun setPendingSave(pending: Boolean) {
        // Only a real change of value updates the flag. canExitWithoutSaving is then called for
        // its side effect of restyling and enabling binding!!.v.
        if (hasPendingSave == pending) return
        hasPendingSave = pending
        canExitWithoutSaving()
    }

    /**
     * Returns true when there are no audio items, no images and only blank text in binding!!.b. On
     * the way it greys out and disables binding!!.v in that case, and themes and enables it
     * otherwise.
     */
    fun canExitWithoutSaving(): Boolean {
        // The text is trimmed first, so text made only of spaces counts as empty: "   " with no
        // items greys out binding!!.v, disables it and returns true.
        if (videoItems.size == 0 && imageItems.size == 0
                && TextUtils.isEmpty(binding!!.b.text.toString().trim())) {
            binding!!.v.setTextColor(resources.getColor(R.color.color_999999, null))
        } else {
            binding!!.v.setTextColor(Color.parseColor(if (1 == theme!!) "#333333" else "#F3F3F3"))
        }
        binding!!.v.isEnabled = videoItems.size != 0 || imageItems.size != 0
                || !TextUtils.isEmpty(binding!!.b.text.toString().trim())
        return !(videoItems.size != 0 || imageItems.size != 0
                || !TextUtils.isEmpty(binding!!.b.text.toString().trim()))
    }

    /**
     * Sets the sync interval to 30000 ms (30 s), fills a missing node name or suName from the
     * views, and stores nodeData under "music", the entry finish reads back.
     */
    fun saveNodeToCache() {
        SyncConfig.intervalMillis = 30000
        if (nodeData != null) {
            nodeData!!.type = commentType
            if (TextUtils.isEmpty(nodeData!!.nodeName)) {
                nodeData!!.nodeName = binding!!.x.text.toString()
            }
            if (TextUtils.isEmpty(nodeData!!.suName)) {
                nodeData!!.suName = binding!!.w.text.toString()
            }
        }
        KvStore.putParcelable("music", nodeData)
    }

    /**
     * Adds a tag from binding!!.g's input after sanitizing and trimming it. An exact match on
     * labelName is refused with a toast.
     */
    fun addTag() {
        val label = KeywordSanitizer.sanitize(binding!!.g.getInputString()).trim()
        var exists = false
        for (tag in tagList!!) {
            if (tag.labelName == label) {
                exists = true
                break
            }
        }
        if (exists) {
            ToastUtils.showToastOnMainThread(this, resources.getString(R.string.moment_label_dupliacte_message))
            return
        }
        // A null id marks the tag as new; handleBack marks the draft as pending when it finds such
        // a tag. New tags go to the front of the list.
        val bean = TagBean()
        bean.id = null
        bean.labelName = label
        tagList!!.add(0, bean)
        binding!!.g.visibility = View.GONE
        binding!!.g.getEditText().setText("")
        tagAdapter!!.submitTags(tagList)
        val systemService = getSystemService(INPUT_METHOD_SERVICE)
        val imm =
                Objects.requireNonNull(systemService) as InputMethodManager
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content)!!.windowToken, 0)
        }
    }

    /**
     * Opens the select dialog with the camera option on; ExploreEditSelectListener receives the
     * choice.
     */
    fun clickCamera(view: View) {
        val listener = ExploreEditSelectListener(this)
        val fragment = SelectDialogFragment()
        fragment.listener = listener
        fragment.showCamera = true
        fragment.show(supportFragmentManager, "SelectDialogFragment")
    }

    /**
     * Opens the tag input once: while binding!!.g is visible, calls do nothing. Otherwise focus
     * moves to its text field and the keyboard is forced open.
     */
    fun clickEditTab(view: View) {
        if (binding!!.g.visibility == View.VISIBLE) {
            return
        }
        binding!!.g.visibility = View.VISIBLE
        binding!!.g.getEditText().requestFocus()
        binding!!.g.getEditText().setOnEditorActionListener(ExploreEditorActionListener(this))
        val editText = binding!!.g.getEditText()
        val systemService = getSystemService(INPUT_METHOD_SERVICE)
        val imm =
                Objects.requireNonNull(systemService) as InputMethodManager
        util.KeyboardUtil.setFocusable(editText, true, true)
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Records the resource id of the playing song, as found in the popup by resource id, or of the
     * first song when nothing is current. songList must not be empty when this runs.
     */
    fun updateCurrentSong() {
        if (musicManager!!.currentSong != null) {
            val index = musicPopup!!.findPositionByResourceId("" + musicManager!!.currentSong!!.resourceId)
            currentResourceId = "" + songList[index].resourceId
            val popup = musicPopup
            songList[index].url
            popup!!.activity = this
            songList[index].url
            LogUtils.log(
                    "index->" + index + ", resourceId->" + musicManager!!
                            .currentSong!!
                            .resourceId + ", currentResourceId->" + currentResourceId
            )
        } else {
            currentResourceId = "" + songList[0].resourceId
            val popup = musicPopup
            songList[0].url
            popup!!.activity = this
            songList[0].url
        }
        LogUtils.log("####currentResourceId->" + currentResourceId)
    }

    fun hideTextViews() {
        if (hideableViews.isNotEmpty()) {
            for (textView in hideableViews) {
                textView.visibility = View.GONE
            }
        }
    }

    override fun isStartMusicDetail(): Boolean = false

    var songsChanged = false

    /**
     * Rebuilds the page from nodeData. The three lists are cleared first, then type 2 items become
     * songs and audio items, and every other item becomes an image item.
     */
    fun loadNodeData() {
        if (nodeData == null) {
            hideLoadingView()
            return
        }
        videoItems!!.clear()
        songList!!.clear()
        imageItems!!.clear()
        if (TextUtils.isEmpty(nodeData!!.articleContent) && !isMyExplore) {
            binding!!.b.hint = getString(R.string.no_content)
        } else {
            binding!!.b.setText(nodeData!!.articleContent)
        }
        if (nodeData!!.artItems != null) {
            for (i in 0 until nodeData!!.artItems.size) {
                val item = nodeData!!.artItems[i]
                // Duration text uses whole seconds: a time length of 185000 passes 185 to
                // formatDuration, and zero or less passes 0.
                if (item.getType() == 2) { //代表是音频,
                    val songItem = Song()
                    songItem.resourceId = item.getResourceId()
                    songItem.mid = item.getResourceId().toString() + ""
                    songItem.setNodeId(refId)
                    songItem.title = item.getFileName()
                    songItem.music_time = item.getTimeLength()
                    songItem.url =
                            ImageUrlHelper.buildPictureUrl(item.getKey())
                    songItem.duration =
                            TimeFormatter.formatDuration(
                                    if (item.getTimeLength() > 0) item.getTimeLength() / 1000 else 0
                            )
                    if (!TextUtils.isEmpty(item.getCover())) {
                        songItem.cover = item.getCover()
                    }
                    songList!!.add(songItem)
                    videoItems!!.add(item)
                } else {
                    this.imageItems!!.add(item)
                }
            }
            // With songs, the playlist is handed to the music manager and the popup, and the play
            // or pause UI follows after 200 ms depending on whether music is already playing.
            // Without songs the music UI is hidden after 200 ms.
            if (musicManager != null && songList!!.size > 0) {
                musicManager!!.playlist = songList
                updateCurrentSong()
                musicPopup!!.loadPlaylist(refId, currentResourceId, false)
                showMusic()
                if (MusicManager.getInstance().isPlaying) {
                    handler?.postDelayed(
                            ExploreEditRunnable(this, 0),
                            200
                    )
                    ToyMusicView.musicWidgetShown = true
                } else {
                    handler?.postDelayed(
                            { showMusicPause() },
                            200
                    )
                    ToyMusicView.musicWidgetShown = false
                }
                handler?.postDelayed(
                        ExploreEditMusicRunnable(this, 1),
                        200
                )
                // With no current song, the first song's cover is shown after 200 ms.
                if (MusicManager.getInstance().currentSong == null) {
                    val song = songList!![0]
                    handler?.postDelayed(
                            { updateMusicCover(song) },
                            200
                    )
                }
                saveNodeToCache()
            } else {
                ToyMusicView.musicWidgetShown = false
                handler?.postDelayed(
                        { hideMusic() }, 200
                )
            }
        }
        loadTags()
        // This repeats the rule in canExitWithoutSaving: binding!!.v is enabled only when there is
        // audio, an image, or non-blank text.
        if (videoItems!!.size == 0
                && imageItems!!.size == 0
                && TextUtils.isEmpty(
                        binding!!.b.text.toString().trim { it <= ' ' })
        ) {
            binding!!.v.setTextColor(
                    resources.getColor(R.color.color_999999, null))
            binding!!.v.isEnabled = false
        } else {
            binding!!.v.setTextColor(
                    Color.parseColor(if (1 == theme!!) "#333333" else "#F3F3F3"))
            binding!!.v.isEnabled = true
        }
        // The photo list is shown only when there is at least one image, and the adapter is given
        // imageItems itself, not a copy.
        if (imageItems!!.size > 0) {
            binding!!.n.visibility = View.VISIBLE
        } else {
            binding!!.n.visibility = View.GONE
        }
        photoAdapter!!.items = imageItems
        photoAdapter!!.notifyDataSetChanged()
        hideLoadingView()
    }

    /**
     * Loads the article's comments with type 4. refresh and append only decide whether to scroll;
     * both false on a first load with a highlight id triggers the scroll.
     */
    fun loadComments(refresh: Boolean, append: Boolean) {
        if (TextUtils.isEmpty(articleId)) return

        ExploreApi.instance.fetchCommentList(
                articleId, 4, object : ResultCallbackWithData<CommentListBean> {
                    override fun onFailure(resultCode: Int, message: String?, data: CommentListBean?) {
                        val bean: CommentListBean? = data as CommentListBean?
                        ToastUtils.showToastOnMainThread(this@ExploreEditActivity, message)
                    }

                    override fun succeed(data: CommentListBean?) {
                        val bean: CommentListBean? = data as CommentListBean?
                        commentCountView!!.text = resources.getString(R.string.comment_count, 0)
                        if (bean!!.data != null) {
                            commentCountView!!.text =
                                    resources.getString(R.string.comment_count, bean.data!!.size)
                            if (bean.data!!.size > 0) {
                                if (commentCover!!.visibility == View.VISIBLE) {
                                    commentCover!!.visibility = View.GONE
                                }
                                commentListBean = bean
                                commentAdapter!!.setList(bean.data)
                                if (!refresh && !append && highlightCommentId != null && highlightCommentId!!.isNotEmpty()) {
                                    val coverHeight = binding!!.b.measuredHeight
                                    val commentListHeight = binding!!.p.measuredHeight
                                    var scrollY = coverHeight + commentListHeight
                                    var matchIndex = -1
                                    // If several entries had the highlight id, the position of the
                                    // last one would be used.
                                    for (i in commentListBean!!.data!!.indices) {
                                        val item = commentListBean!!.data!![i]
                                        if (Objects.equals(item.id, highlightCommentId)) {
                                            matchIndex = commentAdapter!!.getItemPosition(item)
                                        }
                                    }
                                    if (matchIndex != -1) {
                                        // The scroll target is the height of binding!!.b plus that
                                        // of binding!!.p, plus 60 dp, plus 97 dp for each comment
                                        // before the match, rounded to pixels. For example, at a
                                        // density of 2 with the match at index 3, this adds 120 +
                                        // 194 × 3 = 702 px.
                                        val offset = (60 * resources.displayMetrics.density + 0.5f).toInt()
                                        scrollY += offset + (97 * resources.displayMetrics.density + 0.5f).toInt() * matchIndex
                                        binding!!.o.post(ExploreEditScrollRunnable(this@ExploreEditActivity, scrollY))
                                    } else {
                                        // Without a match the page still scrolls, to just below
                                        // binding!!.b and binding!!.p.
                                        binding!!.o.post(
                                                { binding!!.o.smoothScrollTo(0, scrollY) }
                                        )
                                    }
                                }
                            } else {
                                showNoComments(this@ExploreEditActivity)
                            }
                        } else {
                            showNoComments(this@ExploreEditActivity)
                        }
                    }
                })
    }

    /**
     * Each new intent sets up music again with a new popup and keyboard observer.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initMusic()
    }

    /**
     * Closes the tag input when a touch lands outside the focused text field. A touch exactly on
     * an edge counts as outside: with left 100 and width 200, x = 100 and x = 300 are both
     * outside.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        var shouldHideKeyboard = false
        if (view != null && view is EditText) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            if (ev.x <= left || ev.x >= right || ev.y <= top || ev.y >= bottom) {
                shouldHideKeyboard = true
            }
        }
        if (shouldHideKeyboard) {
            // A touch inside binding!!.g is passed on without closing it. A touch outside binding!!.g
            // clears and hides it, and then hides the keyboard.
            if (!isTouchOutside(binding!!.g, ev)) {
                return super.dispatchTouchEvent(ev)
            }
            if (binding!!.g.visibility == View.VISIBLE) {
                binding!!.g.getEditText().setText("")
                binding!!.g.visibility = View.GONE
                view!!.clearFocus()
                val systemService = getSystemService(INPUT_METHOD_SERVICE)
                val imm =
                        Objects.requireNonNull(systemService) as InputMethodManager
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                } else {
                    imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content)!!.windowToken, 0)
                }
            }
        }
        // With nothing focused, a touch outside the selected tag's view clears the selection. The
        // view is found by the adapter's selected index among binding!!.p's children.
        if (view == null) {
            val childView = if (tagAdapter != null && tagAdapter!!.selectedIndex != -1 && tagAdapter!!.selectedIndex < binding!!.p.childCount) binding!!.p.getChildAt(tagAdapter!!.selectedIndex) else null
            if (isTouchOutside(childView, ev)) {
                tagAdapter!!.clearSelection()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shows the loading dialog the way showLoadingView does, checks refId, and on success opens
     * NewNodeDetailsActivity for it and closes this page. A failure only closes the dialog and
     * shows the message.
     */
    fun publishArticle(refId: String) {
        if (!isFinishing) {
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
        ElementCheckApi.instance.checkElement(
                refId, object : ResultCallback<String> {
                    override fun onFailure(resultCode: Int, message: String?) {
                        if (!isFinishing && DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!.isShowing) {
                            DialogHolder.loadingDialog!!.dismiss()
                            DialogHolder.loadingDialog = null
                        }
                        ToastUtils.showToastOnMainThread(this@ExploreEditActivity, message)
                    }

                    override fun succeed(data: String?) {
                        if (!isFinishing && DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!.isShowing) {
                            DialogHolder.loadingDialog!!.dismiss()
                            DialogHolder.loadingDialog = null
                        }
                        NewNodeDetailsActivity.launch(this@ExploreEditActivity, refId)
                        finish()
                    }
                })
    }

    /**
     * Bounds are strict, so points on an edge count as outside. A null view returns false, which
     * callers treat as a touch inside.
     */
    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view != null) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            return event.x <= left.toFloat() || event.x >= right.toFloat() || event.y <= top.toFloat() || event.y >= bottom.toFloat()
        }
        return false
    }

    /**
     * Fetches the article's tags with type 4. A failure is ignored, and a null result keeps the
     * current list.
     */
    fun loadTags() {
        if (TextUtils.isEmpty(articleIdKey)) return
        ExploreApi.instance.fetchNodeTags(
                articleIdKey, 4, object : ResultListener<NodeTagList> {
                    override fun failed(message: String?) {}
                    override fun succeed(data: NodeTagList?) {
                        val list = data
                        // From here tagList and the adapter hold the same list object, which
                        // syncTags then copies.
                        tagList = list ?: tagList
                        if (list != null) {
                            val temp = ArrayList<String?>()
                            for (i in list.indices) {
                                temp.add(list[i].labelName)
                            }
                            tagAdapter!!.submitTags(list)
                            syncTags(this@ExploreEditActivity)
                            commentsLoaded = true
                            handler?.sendEmptyMessage(2)
                        }
                    }
                })
    }

    val popupListener: CommentPostedListener = CommentPostedListener(this)

    /**
     * Counts above 99 show the over99 text and 0 hides the label: 42 shows "42", 150 shows the
     * over99 text. alreadyLike 0 puts the animation at its start, the not-liked state the item
     * like handler also tests.
     */
    val commentLikeCallback: ResultCallbackWithData<CommentAndLikeBean> = object : ResultCallbackWithData<CommentAndLikeBean> {
        override fun onFailure(resultCode: Int, message: String?, data: CommentAndLikeBean?) {
            val likeBean: CommentAndLikeBean? = data as CommentAndLikeBean?
            ToastUtils.showToastOnMainThread(this@ExploreEditActivity, message)
        }

        override fun succeed(data: CommentAndLikeBean?) {
            val likeBean: CommentAndLikeBean? = data as CommentAndLikeBean?
            if (likeBean != null) {
                val count = likeBean.commentCount
                if (count > 0) {
                    binding!!.q.visibility = View.VISIBLE
                    binding!!.q.text = if (count > 99) resources.getString(R.string.over99) else count.toString()
                } else {
                    binding!!.q.visibility = View.GONE
                }
                val likeCount = likeBean.likeCount
                if (likeCount > 0) {
                    binding!!.t.visibility = View.VISIBLE
                    binding!!.t.text = if (likeCount > 99) resources.getString(R.string.over99) else likeCount.toString()
                } else {
                    binding!!.t.visibility = View.GONE
                }
                binding!!.d.progress = if (likeBean.alreadyLike == 0) 0.0f else 1.0f
            }
        }
    }

    /**
     * Completes a save, whether it came from the presenter or from the offline path, carrying
     * whether to close afterwards.
     */
    inner class SaveCallback : SaveResultListener {
        var message: String? = null
        var finishAfter = false

        /** The draft keeps the saved article's id, so that the next save updates that article. */
        override fun handle(data: NodeEditDetailsBean) {
            editDetails.setId(data.getId())
            onComplete()
        }

        /**
         * Clears the pending and saving flags, gives the draft a local id once (user id, time in
         * ms and a random UUID), and caches it under only_id for saveArticle to match later.
         */
        override fun onComplete() {
            setPendingSave(false)
            isSaveInProgress = false
            if (TextUtils.isEmpty(editDetails.getLocalId())) {
                editDetails.setLocalId(UserInfo.getInstance().userId + System.currentTimeMillis() + UUID.randomUUID())
            }
            val userId = UserInfo.getInstance().userId
            // The user's draft ids are kept as one comma-separated string under the user id: with
            // "a1" stored, saving "b2" gives "a1,b2", and saving "a1" again leaves it unchanged.
            val savedIds = KvStore.getString(userId ?: "")
            if (TextUtils.isEmpty(savedIds)) {
                KvStore.put(UserInfo.getInstance().userId ?: "", editDetails.getOnly_id())
            } else {
                if (!savedIds!!.contains(editDetails.getOnly_id())) {
                    KvStore.put(
                            UserInfo.getInstance().userId ?: "",
                            savedIds + "," + editDetails.getOnly_id()
                    )
                }
            }
            KvStore.putParcelable(editDetails.getOnly_id(), editDetails)
            isSaving = false
            if (finishAfter) {
                finish()
            }
        }
    }

    companion object {
        const val STATE_NONE: Int = 0

        /**
         * refresh is passed on as the like type (14 from the comment handler), and
         * ExploreEditLikeCountCallback writes the result into tvLikeNum. An empty id sends
         * nothing.
         */
        fun fetchCommentCount(
                activity: ExploreEditActivity,
                explore_id: String?,
                refresh: Int,
                tvLikeNum: TextView?
        ) {
            if (!TextUtils.isEmpty(explore_id)) {
                ExploreApi.instance.fetchLikeInfo(
                        explore_id,
                        refresh,
                        ExploreEditLikeCountCallback(activity, tvLikeNum, refresh) as ResultCallbackWithData<LikeBean>
                )
            }
        }

        /**
         * Empties the comment list and shows the cover in its place.
         */
        fun showNoComments(activity: ExploreEditActivity) {
            activity.commentAdapter!!.setList(null)
            if (activity.commentCover!!.visibility == View.GONE) {
                activity.commentCover!!.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun syncTags(activity: ExploreEditActivity) {
            activity.selectedTags.clear()
            // selectedTags becomes a copy of the adapter's list; the next sync clears only the
            // copy, not the list that tagList and the adapter share.
            activity.selectedTags = ArrayList(activity.tagAdapter!!.tags!!)
        }
    }
}
