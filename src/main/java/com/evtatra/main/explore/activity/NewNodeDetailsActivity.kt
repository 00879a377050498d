/*
 * Shows the details of one node, whose id comes from the launching intent, with its tags,
 * articles, linked nodes, and comment and like counts. onInit reads the id, attaches the adapters
 * and click listeners, shows the shared loading dialog and asks ExploreApi for the node details,
 * which come back through a listener object built around this activity. The article and link lists
 * load through ExploreApi as well, and reload when EventBus events or activity results arrive.
 * nodeDetails stays null until the details arrive, and refreshNodeName, requestCommentAndLike and
 * fetchNodeDetails all dereference it with !!. The loading dialog lives in
 * DialogHolder.loadingDialog and is shared through showLoadingView and hideLoadingView.
 */
package com.evtatra.main.explore.activity

import app.click.ClickDispatcher3
import app.clicks.ClickDispatcher
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evtatra.main.message.bean.JumpInfoBean
import app.jump.JumpHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import app.explore.node.ExploreApi
import app.http.ResultCallback
import app.http.ResultCallbackWithData
import app.http.ResultListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.adapter.NodeArticleAdapter
import com.evtatra.main.explore.adapter.NodeLinkBaseAdapter
import com.evtatra.main.explore.adapter.NodeViewPagerAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.NodeArticleListBean
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.NodeLinkBean
import com.evtatra.main.explore.request.NodeTagList
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2
import app.util3.DialogHolder
import app.util3.KvStore
import app.util3.NotifyingArrayList
import app.model.EmptyEvent
import app.model.RangeText
import app.model.ValueHolder
import app.home.explore.ExploreApi as ExplorePresenter
import app.view.ObjectVisitReporter
import app.search.GestureTouchListener
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import theme.ThemeManager
import app.account.BasePresenter
import app.explore.listener.NodeAppBarOffsetListener
import app.explore.listener.NodeCommentClickListener
import app.explore.listener.NodeDetailsCallback
import app.explore.listener.NodeDetailsClickListener
import app.explore.listener.NodeDetailsClickListener2
import app.explore.listener.NodeDetailsPopupClickListener
import app.explore.listener.NodeDetailsResultListener
import app.explore.listener.NodeDetailsScrollListener
import app.explore.listener.NodeDialogListener
import app.explore.listener.NodeEditClickListener
import app.explore.listener.NodeLinkListCallback
import app.explore.listener.NodeDetailsLikeCallback as NodeRequestCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.explore.popup.AddFriendsPopup
import app.explore.popup.CloneSucceedPopup
import app.explore.popup.ExportNameInputPopup
import app.explore.popup.NodeMorePopup
import privacy.PrivacyChangedEvent
import screen.ScreenCompat
import tracker.ActivityTracker
import nodedetails.NodeAddClickListener
import app.upload.MediaPicker
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.NodeLinkListBean
import com.evtatra.main.explore.request.UploadResourceBean
import app.log.ToastUtils

class NewNodeDetailsActivity : BaseMVPActivity<ActivityNewNodeDetailsBinding, ExplorePresenter>() {
    /**
     * Read from the intent in onInit, which closes the screen when it is null. Later requests use
     * nodeId!! and depend on that check.
     */
    @JvmField var nodeId: String? = null
    @JvmField var spaceId: String? = null
    @JvmField var nodeName: String? = null
    @JvmField var commentId: String? = null
    /**
     * Read each time tags or articles are bound, by the tag list's editable flag and by
     * articleAdapter.swipeEnabled, so a change only shows at the next bind.
     */
    @JvmField var editable = false
    /**
     * Wall-clock milliseconds stamped in onCreate; onDestroy subtracts it to get the reported
     * duration.
     */
    var startTime: Long = 0
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var viewPager: ViewPager? = null
    var articleAdapter: NodeArticleAdapter? = null
    @JvmField var linkAdapter: NodeLinkBaseAdapter? = null
    @JvmField var nodeHelper: AddFriendsPopup? = null
    @JvmField var guideHelper: ExportNameInputPopup? = null
    @JvmField var dataSource: NodeMorePopup? = null
    @JvmField var contentHelper: CloneSucceedPopup? = null
    /**
     * Null until the details request succeeds. refreshNodeName, requestCommentAndLike and
     * fetchNodeDetails must not run before then, since they use nodeDetails!!.
     */
    @JvmField var nodeDetails: NodeDetailsBean? = null
    var likeAnimation: LottieAnimationView? = null
    @JvmField var deleteTagDialog: CommonDialogFragment? = null
    @JvmField var confirmDialog: CommonDialogFragment? = null
    @JvmField var cloneDialog: CommonDialogFragment? = null
    /**
     * Starts at 1 and is replaced by the status of each PrivacyChangedEvent received.
     */
    @JvmField var privacyStatus = 1
    @JvmField var viewPagerAdapter: NodeViewPagerAdapter? = null
    /**
     * A one-element array, so the page index can change while the reference stays val;
     * onBackToLastPositionEvent moves the view pager to element 0.
     */
    @JvmField val targetPageIndex = intArrayOf(0)
    /**
     * The same list instance is cleared and refilled before each upload in onActivityResult and
     * onMediaEvent, and is then handed to MediaPicker.upload.
     */
    @JvmField val selectedPaths = NotifyingArrayList<String>()
    @JvmField val selectionList = ArrayList<UploadResourceBean>()

    /**
     * The music popup is a static on PaperItemViewAdapter.MusicViewHolder. While it is showing,
     * back only dismisses it and clears the static. Only a back press with no popup showing
     * releases the tracker and finishes the activity.
     */
    override fun backBtnClick() {
        val actionPopup: PopupWindow? = PaperItemViewAdapter.MusicViewHolder.popup
        if (actionPopup != null && actionPopup.isShowing) {
            PaperItemViewAdapter.MusicViewHolder.popup!!.dismiss()
            PaperItemViewAdapter.MusicViewHolder.popup = null
        } else {
            ActivityTracker.release()
            finish()
        }
    }

    /** The ids of the linked nodes, reported as visited. */
    fun objectIds(links: List<NodeLinkBean>?): List<String> = links.orEmpty().mapNotNull { it.node?.id }

    /** The ids of the worlds the links come from, reported as visited. */
    fun spaceIds(links: List<NodeLinkBean>?): List<String> = links.orEmpty().mapNotNull { it.space?.id }

    /**
     * Opens SearchActivity for this node with search type 1. nodeName is null until
     * refreshNodeName has run, so an early search carries only the id.
     */
    fun startSearch() {
        val intent = Intent()
        intent.putExtra("INTENT_EXTRA_NODE_ID", nodeId)
        intent.putExtra("INTENT_EXTRA_NODE_NAME", nodeName)
        intent.putExtra("SEARCH_TYPE", 1)
        intent.setClass(this, SearchActivity::class.java)
        startActivity(intent)
    }

    /**
     * Mirrors MusicManager's playing state into the music controls and into the static
     * ToyMusicView.musicWidgetShown flag. It reads the state once and does not follow later
     * changes.
     */
    fun updateMusicView() {
        if (MusicManager.getInstance().isPlaying()) {
            showMusicPlay()
            ToyMusicView.musicWidgetShown = true
        } else {
            showMusicPause()
            ToyMusicView.musicWidgetShown = false
        }
    }

    /**
     * Copies the name from nodeDetails into nodeName, which startSearch and the article jump read,
     * then shows it. It needs nodeDetails to be set.
     */
    fun refreshNodeName() {
        nodeName = nodeDetails!!.nodeName
        (binding as ActivityNewNodeDetailsBinding).tvNodeName.setText(nodeName)
    }

    /**
     * With null or empty tags, the count shows "0" and the flow layout is cleared and hidden.
     * Otherwise each tag becomes a ToyLabelBean, and removing or tapping a label goes through the
     * listener set below.
     */
    fun bindTagList(nodeTags: NodeTagList?) {
        if (nodeTags == null || nodeTags.isEmpty()) {
            (binding as ActivityNewNodeDetailsBinding).tvTagCountNum.text =
                getString(R.string.node_detail_count_num, "0")
            (binding as ActivityNewNodeDetailsBinding).tflTagList.setData(ArrayList())
            (binding as ActivityNewNodeDetailsBinding).tflTagList.setVisibility(View.GONE)
            return
        }
        // Counts above 99 show the over99 string. For example, 150 tags show over99, while 42 show
        // "42".
        val size = nodeTags.size
        (binding as ActivityNewNodeDetailsBinding).tvTagCountNum.text = getString(
            R.string.node_detail_count_num,
            if (size > 99) getString(R.string.over99) else size.toString()
        )
        val list = ArrayList<ToyFlowLayout2.ToyLabelBean>()
        for (tag in nodeTags) {
            val bean = ToyFlowLayout2.ToyLabelBean()
            bean.id = tag.id
            bean.labelName = tag.labelName
            // The close view starts hidden on every label; the flow layout's own delete mode
            // decides whether removal is offered.
            bean.showCloseView = false
            list.add(bean)
        }
        (binding as ActivityNewNodeDetailsBinding).tflTagList.setData(list)
        (binding as ActivityNewNodeDetailsBinding).tflTagList.editable = editable
        (binding as ActivityNewNodeDetailsBinding).tflTagList.setVisibility(View.VISIBLE)
        (binding as ActivityNewNodeDetailsBinding).tflTagList.setOnTagItemClickListener(object :
            ToyFlowLayout2.OnLabelClickListener {
            // Removal is never direct. It opens a confirm dialog that carries the label into
            // NewNodeDetailsConfirmListener, and stores the dialog in deleteTagDialog. cancelable
            // is false, so the dialog's buttons are the way out.
            override fun onLabelRemove(label: String?) {
                val activity = this@NewNodeDetailsActivity
                val titleStr: String = activity.getString(R.string.node_detail_delete_tag_title)
                val cancelStr: String = activity.getString(R.string.node_detail_delete_cancel)
                val confirmStr: String = activity.getString(R.string.node_detail_delete_confirm)
                val contentStr: String = activity.getString(R.string.node_detail_delete_tag_content)
                val confirm = NewNodeDetailsConfirmListener(NodeTagHolder(activity), label)
                val callback = NodeDialogListener(activity, confirm)
                val dialogBuilder = CommonDialogFragment()
                dialogBuilder.title = titleStr
                dialogBuilder.message = contentStr
                dialogBuilder.cancelText = cancelStr
                dialogBuilder.confirmText = confirmStr
                dialogBuilder.showTwoButtons = true
                dialogBuilder.callback = callback
                dialogBuilder.cancelable = false
                activity.deleteTagDialog = dialogBuilder
                dialogBuilder.show(activity.supportFragmentManager, "showDeleteTagDialog")
            }

            // Tapping a label searches for it within the current spaceId, which may be null if it
            // was never set.
            override fun onLabelClick(label: String) {
                NewMultiSearchActivity.Companion.start(this@NewNodeDetailsActivity, spaceId, label)
            }
        })
    }

    /**
     * Inflated with no parent and not attached; the base activity decides where the root view
     * goes.
     */
    override fun getViewBinding(): ActivityNewNodeDetailsBinding {
        return ActivityNewNodeDetailsBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Only acts while the tag list has an adapter and is in delete mode. Example: a list at window
     * position (0, 400) sized 1080×200 keeps editing for a touch at y = 500. A touch at y = 650
     * ends editing, and so does one at exactly y = 400, because the bounds are strict.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Leave the tag edit mode when a touch lands outside the tag list
        if ((binding as ActivityNewNodeDetailsBinding).tflTagList.flowLayoutAdapter != null &&
            (binding as ActivityNewNodeDetailsBinding).tflTagList.deleteMode
        ) {
            val location = IntArray(2)
            (binding as ActivityNewNodeDetailsBinding).tflTagList.getLocationInWindow(location)
            val x: Int = location[0]
            val y: Int = location[1]
            val bHeight: Int = (binding as ActivityNewNodeDetailsBinding).tflTagList.getHeight()
            val bWidth: Int = (binding as ActivityNewNodeDetailsBinding).tflTagList.getWidth()
            val br = ev.x > x && ev.x < x + bWidth && ev.y > y && ev.y < y + bHeight
            if (!br) {
                (binding as ActivityNewNodeDetailsBinding).tflTagList.flowLayoutAdapter!!.setEditing(false)
            }
        }
        // The event is always passed on, so the touch that ends edit mode still reaches its own
        // target.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Inflates tab_custom_view without a parent and returns only its tv_tab TextView with the
     * given text and color. The !! throws if the layout lacks that id.
     */
    fun createTabView(title: String?, color: Int): TextView {
        val v: View = LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null)
        val tv = v.findViewById<TextView>(R.id.tv_tab)!!
        tv.text = title
        tv.setTextColor(color)
        return tv
    }

    /**
     * Asks the presenter for counts on nodeDetails!!.id, passing 2 as the fixed first argument. On
     * success it fills the comment and like badges and sets the like animation's frame.
     */
    fun requestCommentAndLike() {
        (presenter as ExplorePresenter).fetchCommentAndLike(
            2,
            nodeDetails!!.id,
            object : ResultCallbackWithData<CommentAndLikeBean> {
                override fun succeed(data: CommentAndLikeBean?) {
                    val bean = data as CommentAndLikeBean?
                    if (bean == null) {
                        return
                    }
                    val commentCount: Int = bean.commentCount
                    // A count of 0 hides the badge, 5 shows "5", and 120 shows the over99 string.
                    // The like count below follows the same rule.
                    if (commentCount > 0) {
                        (binding as ActivityNewNodeDetailsBinding).tvCommentCount.visibility = View.VISIBLE
                        (binding as ActivityNewNodeDetailsBinding).tvCommentCount.text =
                            if (commentCount > 99) resources.getString(
                                R.string.over99
                            ) else commentCount.toString()
                    } else {
                        (binding as ActivityNewNodeDetailsBinding).tvCommentCount.visibility = View.GONE
                    }
                    val likeCount: Int = bean.likeCount
                    if (likeCount > 0) {
                        (binding as ActivityNewNodeDetailsBinding).tvLikeCount.visibility = View.VISIBLE
                        (binding as ActivityNewNodeDetailsBinding).tvLikeCount.text =
                            if (likeCount > 99) resources.getString(
                                R.string.over99
                            ) else likeCount.toString()
                    } else {
                        (binding as ActivityNewNodeDetailsBinding).tvLikeCount.visibility = View.GONE
                    }
                    (binding as ActivityNewNodeDetailsBinding).lavLike.setProgress(
                        if (bean.alreadyLike == 0) 0.0f else 1.0f
                    )
                }

                override fun onFailure(code: Int, message: String?, data: CommentAndLikeBean?) {
                    showErrorToast(this@NewNodeDetailsActivity, message)
                }
            })
    }

    /**
     * The guide runs at most once, because onShowed stores the KV flag; a guide that never appears
     * will be tried again next time. It highlights the view pager child at the current item index,
     * with a dark background and the slide-left hint layout.
     */
    fun initNewbieGuideForInner() {
        if (true == KvStore.getBoolean("NEWBIE_GUIDE_KV_INNER")) return
        val rvItem: View? = viewPager!!.getChildAt(viewPager!!.currentItem)
        val builder = NewbieGuide.with(this)
        builder.setLabel("NEWBIE_GUIDE_LABEL_INNER")
        builder.setOnGuideChangedListener(object : OnGuideChangedListener {
            // Runs when the guide closes. It stops and hides the hint animation if it is visible,
            // and resets the highlighted item's background to transparent.
            override fun onRemoved(controller: Controller) {
                if (likeAnimation != null &&
                    likeAnimation!!.getVisibility() == View.VISIBLE
                ) {
                    likeAnimation!!.setProgress(0f)
                    likeAnimation!!.cancelAnimation()
                    likeAnimation!!.setVisibility(View.GONE)
                }
                if (rvItem != null) {
                    rvItem.setBackgroundColor(
                        getResources().getColor(
                            R.color.color_transparent,
                            null
                        )
                    )
                }
            }

            override fun onShowed(controller: Controller) {
                // The flag is stored on showing, not on closing, so leaving mid-guide still counts
                // as seen.
                KvStore.put("NEWBIE_GUIDE_KV_INNER", true)
            }
        })
        val page = GuidePage.newInstance()
        page.addHighLight(rvItem)
        // Touches outside do not close the page; btn_ok, passed with the layout below, is the view
        // that ends it.
        page.everywhereCancelable = false
        page.backgroundColor = getResources().getColor(R.color.color_E5000000, null)
        page.setLayoutRes(R.layout.layout_guide_detail_slide_left, R.id.btn_ok)
        page.onLayoutInflatedListener = OnLayoutInflatedListener { view, _ ->
            // Plays the slide-left hint of the guide layout; onRemoved stops and hides it again.
            likeAnimation = view.findViewById(R.id.lav_slide_left)
            likeAnimation!!.setVisibility(View.VISIBLE)
            likeAnimation!!.playAnimation()
        }
        builder.addGuidePage(page)
        builder.show()
    }

    /**
     * Works on the dialog in DialogHolder, whichever activity built it.
     */
    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            // The shared reference is cleared whether or not the dialog was showing.
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing()) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * Ignores any result that is not RESULT_OK. Request 4 reloads the articles. Request 23 with
     * data replaces selectedPaths with the picked paths and starts an upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 4) {
            loadArticles()
        }
        // A request-4 result also reaches this check and returns here after its reload.
        if (requestCode != 23 || data == null) {
            return
        }
        selectedPaths.clear()
        // The !! throws if a request-23 result lacks the selection path extra.
        selectedPaths.addAll(data.getStringArrayListExtra("extra_result_selection_path")!!)
        MediaPicker().upload(this, selectedPaths, null, NodeDetailsCallback(this))
    }

    /**
     * Jumps back to the saved page index; the event is ignored while viewPager is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackToLastPositionEvent(eventCause: EmptyEvent) {
        if (viewPager != null) {
            viewPager!!.setCurrentItem(targetPageIndex[0])
        }
    }

    /**
     * Draws edge to edge, then colors the system bars by the stored theme. With KEY_THEME 1, the
     * status bar gets dark icons and the navigation bar is white with light appearance; any other
     * value clears that flag and uses #111111.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        ScreenCompat.setup(this)
        if (KvStore.getInt("KEY_THEME") == 1) {
            if (window != null && window.getDecorView() != null) {
                val view: View = window.getDecorView()
                var systemUiVisibility: Int = view.getSystemUiVisibility()
                // Setting the bit with OR, and clearing it below with AND of its inverse, changes
                // only the light-status-bar flag and keeps every other visibility flag.
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                view.setSystemUiVisibility(systemUiVisibility)
            }
        } else {
            if (window != null && window.getDecorView() != null) {
                val view: View = window.getDecorView()
                var systemUiVisibility: Int = view.getSystemUiVisibility()
                systemUiVisibility =
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                view.setSystemUiVisibility(systemUiVisibility)
            }
        }
        // With this off, content lays out behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Replaced by one of the theme colors below; it only holds until then.
        getWindow().setNavigationBarColor(0)
        // The !! throws if the content frame cannot be found.
        val windowInsetsController = WindowInsetsControllerCompat(
            getWindow(), findViewById<View?>(
                android.R.id.content
            )!!
        )
        if (KvStore.getInt("KEY_THEME") == 1) {
            windowInsetsController.setAppearanceLightNavigationBars(true)
            getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"))
        } else {
            windowInsetsController.setAppearanceLightNavigationBars(false)
            getWindow().setNavigationBarColor(Color.parseColor("#111111"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val endTime = System.currentTimeMillis()
        // Duration is whole seconds from onCreate to destruction, truncated by integer division:
        // 61999 ms gives 61. Nothing is reported if the activity was opened without a node id.
        if (nodeId != null) {
            AnalyticsTracker.getInstance().reportDuration(nodeId!!, 2, ((endTime - startTime) / 1000).toInt())
        }
        // Also called from backBtnClick, so finishing through back releases the tracker on both
        // paths.
        ActivityTracker.release()
    }

    /**
     * Order matters here. Adapters and layout managers are attached before the details request, so
     * its callbacks find them ready. The loading dialog is shown just before that request, and
     * stays until hideLoadingView runs.
     */
    override fun onInit() {
        nodeId = getIntent().getStringExtra("INTENT_EXTRA_NODE_ID")
        commentId = getIntent().getStringExtra("INTENT_EXTRA_COMMENT_ID")
        // finish() only schedules the close, so setup stops here when there is no nodeId.
        if (nodeId == null) {
            finish()
            return
        }
        articleAdapter = NodeArticleAdapter(R.layout.item_node_article)
        linkAdapter = NodeLinkBaseAdapter(R.layout.item_node_link_base)
        (binding as ActivityNewNodeDetailsBinding).rvNodeArticle.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        (binding as ActivityNewNodeDetailsBinding).rvNodeLinkBase.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        (binding as ActivityNewNodeDetailsBinding).rvNodeArticle.setAdapter(articleAdapter)
        (binding as ActivityNewNodeDetailsBinding).rvNodeLinkBase.setAdapter(linkAdapter)
        (binding as ActivityNewNodeDetailsBinding).ivBack.setOnClickListener(NodeDetailsClickListener(this, 1))
        (binding as ActivityNewNodeDetailsBinding).ivShare.setOnClickListener(NodeEditClickListener(this, 2))
        (binding as ActivityNewNodeDetailsBinding).ivMore.setOnClickListener(NodeDetailsPopupClickListener(this, 2))
        (binding as ActivityNewNodeDetailsBinding).tvNodeName.setOnClickListener(NodeEditClickListener(this, 1))
        // Only taps on these two views reach the child listener. Any view other than
        // ll_node_article is treated as the delete slot.
        articleAdapter!!.addChildClickViewIds(R.id.ll_node_article, R.id.fl_right_delete)
        articleAdapter!!.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val article = adapter.getItem(position) as NodeContentBean
            if (view.id == R.id.ll_node_article) {
                // Opens the tapped article of this node.
                val info = JumpInfoBean(articleId = article.id, nodeId = nodeId, nodeName = nodeName)
                JumpHelper(this, -1, info).openArticle(info)
            } else {
                // The delete slot asks first; the confirmed article is deleted and the list reloads.
                cloneDialog = confirmDelete(R.string.node_detail_delete_article_title, R.string.node_detail_delete_article_content,
                    NewNodeDeleteDialogListener(this, article))
            }
        })
        // Taps on a link's node name or world name go to NodeDetailsCallback; deletion goes
        // through the LinkListener set just below.
        linkAdapter!!.addChildClickViewIds(R.id.tv_link_node_name, R.id.tv_world_name)
        linkAdapter!!.setOnItemChildClickListener(NodeDetailsCallback(this))
        linkAdapter!!.listener = object : NodeLinkBaseAdapter.LinkListener {
            override fun onDelete(link: NodeContentBean) {
                // The dialog is kept in confirmDialog; NewNodeUnlinkDialogListener receives the
                // link chosen for removal.
                confirmDialog = confirmDelete(R.string.node_detail_delete_link_title, R.string.node_detail_delete_link_content,
                    NewNodeUnlinkDialogListener(this@NewNodeDetailsActivity, link))
            }
        }
        // The add button's drawable is set through ThemeManager, not the layout, so it follows the
        // current theme.
        ThemeManager.getInstance().setDrawable(
            (binding as ActivityNewNodeDetailsBinding).tvAdd,
            R.drawable.icon_add_btn_light
        )
        (binding as ActivityNewNodeDetailsBinding).rlAdd.setOnClickListener(NodeDetailsPopupClickListener(this, 1))
        (binding as ActivityNewNodeDetailsBinding).rlLink.setOnClickListener(ClickDispatcher3(this, 10))
        (binding as ActivityNewNodeDetailsBinding).rlClone.setOnClickListener(NodeCommentClickListener(this, 0))
        (binding as ActivityNewNodeDetailsBinding).tvAddTag.setOnClickListener(NodeDetailsClickListener(this, 0))
        // The add menu's upload offers the gallery or the camera (NewNodeSelectListener); the picks come back as request 23.
        (binding as ActivityNewNodeDetailsBinding).tvUploadMedia.setOnClickListener {
            (binding as ActivityNewNodeDetailsBinding).menuLayout.visibility = View.GONE
            NewSelectDialogFragment().apply { listener = NewNodeSelectListener(this@NewNodeDetailsActivity) }.show(supportFragmentManager, "tag")
        }
        (binding as ActivityNewNodeDetailsBinding).tvAddArticle.setOnClickListener(NodeAddClickListener(this, 1))
        (binding as ActivityNewNodeDetailsBinding).tvAddLink.setOnClickListener(NodeDetailsClickListener2(this, 1))
        (binding as ActivityNewNodeDetailsBinding).ivClose.setOnClickListener(ClickDispatcher(this, 10))
        // Syncs the music controls before the first network request.
        updateMusicView()
        showLoadingView()
        // The only request started from onInit; the rest of the screen fills in from its listener.
        ExploreApi.instance.fetchNodeDetails(nodeId!!, NodeDetailsResultListener(this) as ResultCallbackWithData<NodeDetailsBean>)
        (binding as ActivityNewNodeDetailsBinding).appbarLayout.addOnOffsetChangedListener(NodeAppBarOffsetListener(this))
        (binding as ActivityNewNodeDetailsBinding).tvTitle.setOnTouchListener(
            GestureTouchListener(NodeDetailsScrollListener(this))
        )
        (binding as ActivityNewNodeDetailsBinding).ivBack2.setOnClickListener(NodeEditClickListener(this, 0))
        (binding as ActivityNewNodeDetailsBinding).ivShare2.setOnClickListener(NodeDetailsPopupClickListener(this, 0))
        (binding as ActivityNewNodeDetailsBinding).ivMore2.setOnClickListener(NodeDetailsClickListener2(this, 0))
        // The more button (which the collapsed bar's more icon clicks) opens the node's more popup.
        (binding as ActivityNewNodeDetailsBinding).moreButton.setOnClickListener(NodeDetailsPopupClickListener(this, 0))
    }

    /**
     * Only events whose start is 3 are handled. Their text is taken as one file path that replaces
     * the selection and is uploaded at once; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(event: RangeText) {
        if (event.start == 3) {
            selectedPaths.clear()
            selectedPaths.add(event.text)
            MediaPicker().upload(this, selectedPaths, null, NodeDetailsCallback(this))
        }
    }

    override fun onPause() {
        super.onPause()
        // ActivityTracker.pause and resume follow this activity's onPause and onResume.
        ActivityTracker.pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivacyStatusEvent(event: PrivacyChangedEvent) {
        // Keeps only the latest status; nothing is redrawn here.
        privacyStatus = event.status
    }

    /**
     * Value 2 reloads the link list from offset 0, value 1 reloads the articles, and any other
     * value is ignored. Both loads use nodeId!!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContentEvent(event: ValueHolder) {
        when (event.value.toInt()) {
            2 -> ExploreApi.instance
                .fetchNodeLinkList(nodeId!!, 0, NodeLinkListCallback(this) as ResultListener<NodeLinkListBean>)

            1 -> loadArticles()
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.resume()
    }

    /**
     * Does nothing while finishing. The shared dialog is kept only when its context's base is this
     * activity; otherwise a new one is built, with no message, that cannot be cancelled by back or
     * outside touches. Each call then shows the dialog.
     */
    override fun showLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    /**
     * Checks the target with fetchElementDetails first and acts only on success. Type 2 opens
     * another details screen for the target. For other types, a theme space opens
     * HomeExploreMoreActivity with source 4, checked before spaceType. spaceType 1 opens it with
     * the space id and source 3. Anything else loads the summary behind the loading dialog.
     */
    fun openLinkedNode(type: Int, targetNodeId: String?, linkBean: NodeLinkBean?) {
        val activity = this
        // The !! throws at once if targetNodeId is null, before any request is made.
        ExploreApi.instance.fetchElementDetails(targetNodeId!!, type, object : ResultCallback<NodeDetailsBean> {
            override fun succeed(data: NodeDetailsBean?) {
                if (type == 2) {
                    launch(activity, targetNodeId)
                } else {
                    // With no linkBean and a type other than 2, a successful check opens nothing.
                    if (linkBean != null) {
                        // Theme spaces and spaces of type 1 open the space page instead of the node
                        if (linkBean.space.isThemeSpace == 1) {
                            HomeExploreMoreActivity.startWithSource(
                                activity, "", linkBean.space.spaceName, linkBean.space.id, 4
                            )
                        } else if (linkBean.space.spaceType == 1) {
                            HomeExploreMoreActivity.startWithSource(
                                activity, linkBean.space.id, linkBean.space.spaceName,
                                linkBean.space.id, 3
                            )
                        } else {
                            // The dialog is shown before the second request.
                            // NewNodeDetailsLoadCallback receives the result through a
                            // NodeMoreHolder built from this activity and the fetched details.
                            this@NewNodeDetailsActivity.showLoadingView()
                            ExploreApi.instance
                                .fetchElementSummary(targetNodeId!!, type, NewNodeDetailsLoadCallback(NodeMoreHolder(activity, activity, data)))
                        }
                    }
                }
            }

            override fun onFailure(code: Int, message: String?) {
                showErrorToast(this@NewNodeDetailsActivity, message)
            }
        })
    }

    /** Shows a two-button delete dialog that only [callback] closes. */
    fun confirmDelete(title: Int, message: Int, callback: CommonDialogFragment.DialogCallback): CommonDialogFragment {
        val dialog = CommonDialogFragment()
        dialog.title = getString(title)
        dialog.message = getString(message)
        dialog.cancelText = getString(R.string.node_detail_delete_cancel)
        dialog.confirmText = getString(R.string.node_detail_delete_confirm)
        dialog.showTwoButtons = true
        dialog.callback = callback
        dialog.cancelable = false
        dialog.show(supportFragmentManager, "DialogDelete")
        return dialog
    }

    /**
     * Requests the node's articles with 2 as a fixed argument. The count and list visibility come
     * from the response, and the ids of the shown articles are reported with type 3.
     */
    fun loadArticles() {
        ExploreApi.instance.fetchNodeArticles(
            nodeId!!,
            2,
            object : ResultListener<NodeArticleListBean> {
                override fun succeed(data: NodeArticleListBean?) {
                    val bean = data as NodeArticleListBean?
                    if (bean == null || bean.total <= 0) {
                        (binding as ActivityNewNodeDetailsBinding).tvArticleCountNum.text =
                            getString(R.string.node_detail_count_num, "0")
                        articleAdapter!!.setList(ArrayList())
                        (binding as ActivityNewNodeDetailsBinding).rvNodeArticle.visibility = View.GONE
                    } else {
                        // The badge uses bean.total, not the list size, so it can exceed the rows
                        // shown. A total of 250 shows the over99 string, and 12 shows "12".
                        val size = bean.total
                        (binding as ActivityNewNodeDetailsBinding).tvArticleCountNum.text = getString(
                            R.string.node_detail_count_num,
                            if (size > 99) getString(R.string.over99) else bean.total.toString()
                        )
                        // Swipe-to-delete is on only while editable was true at load time.
                        articleAdapter!!.swipeEnabled = editable
                        articleAdapter!!.setList(bean.data)
                        val ids = ArrayList<String>()
                        for (content: NodeContentBean? in bean.data) {
                            // Null entries are left out of the visit report but still passed to
                            // setList above.
                            if (content == null) {
                                continue
                            }
                            ids.add(content.id)
                        }
                        ObjectVisitReporter.reportVisits(ids, 3)
                        (binding as ActivityNewNodeDetailsBinding).rvNodeArticle.visibility =
                            View.VISIBLE
                    }
                }

                override fun failed(message: String?) {
                    showErrorToast(this@NewNodeDetailsActivity, message)
                }
            })
    }

    override fun createPresenter(): ExplorePresenter {
        return ExplorePresenter()
    }

    override fun onInterceptBack(): Boolean {
        return true
    }

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun showErrorToast(activity: NewNodeDetailsActivity?, errorMsg: String?) {
            // The !! throws if activity is null; the message is shown as the server returned it,
            // even when null.
            ToastUtils.showToast(activity!!, errorMsg)
        }

        @JvmStatic
        fun launch(context: Context, nodeId: String?) {
            val intent = Intent()
            intent.setClass(context, NewNodeDetailsActivity::class.java)
            intent.putExtra("INTENT_EXTRA_NODE_ID", nodeId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun fetchNodeDetails(activity: NewNodeDetailsActivity) {
            (activity.presenter as ExplorePresenter).fetchLike(
                activity.nodeDetails!!.id,
                2,
                NodeRequestCallback(activity) as ResultCallbackWithData<LikeBean>
            )
        }
    }
}
