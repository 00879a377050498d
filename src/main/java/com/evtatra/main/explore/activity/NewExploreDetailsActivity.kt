/*
 * Loads a node's details in a fixed chain. onInit fades the root in, and the fade's end listener
 * leads to afterAnimation, which asks the presenter for the details. requestNodeDetails stores
 * them and posts ExploreDetailsRunnable to the pager; updateLayout then fills the header and
 * updateContent starts the first media page and the counts. Click listeners carry this screen and
 * an index and call the companion's static handlers. The state they share is nodeId, nodeDetails
 * (null until the first reply), the paging trio resourcePage, resourcePages and loadingResources,
 * which keeps one media request in flight at a time, and alreadyLike, which onLikeClick reads.
 */
package com.evtatra.main.explore.activity

import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.click.ClickDispatcher2
import app.download.StringCallback
import app.explore.listener.ExploreDetailsActionListener
import app.explore.listener.ExploreDetailsClickListener
import app.explore.listener.ExploreDetailsCommentListener
import app.explore.listener.ExploreDetailsRunnable
import app.explore.listener.ExploreDetailsSecondaryClickListener
import app.explore.listener.NewExploreDetailsClickListener
import app.explore.listener.ResourceClickListener
import app.explore.popup.NodeMorePopup
import app.home.explore.ExploreApi
import app.http.ResultCallback
import app.http.ResultCallbackWithData
import app.log.ToastUtils
import app.ui3.UserInfo
import cast.internal.AppUtils
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.NewActivityExploreDetailsBinding
import com.evtatra.main.explore.adapter.ExplorePageAdapter
import com.evtatra.main.explore.adapter.MyViewHolder
import com.evtatra.main.explore.listener.NewExplorePageScrollListener
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.NodeShareBean
import explore.host.CommentActionListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.explore.node.ExploreApi as NodeExploreApi

/**
 * The explore details of one node: a vertical pager whose first page shows the node's shape and
 * whose second page pages through its media, under a header with the node and its space and over
 * an auto-hiding bar with like, comment, share and the "more" popup. The listeners of
 * app.explore.listener reach it through the static handlers of the companion.
 */
class NewExploreDetailsActivity : BaseMVPActivity<NewActivityExploreDetailsBinding, ExploreApi>(),
    View.OnClickListener, CommentActionListener {

    /**
     * Set once in onInit from the intent extra and empty when that extra is missing; every request
     * and every launched screen uses this value.
     */
    var nodeId: String = ""
    /**
     * Null until requestNodeDetails runs; the handlers that need it return early while it is null,
     * except getNodeDetails, which requires it.
     */
    var nodeDetails: NodeDetailsBean? = null
    /**
     * Both adapters are created in onInit before any listener is attached; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pageAdapter: ExplorePageAdapter
    lateinit var imageAdapter: ListImageAdapter
    /**
     * Makes the vertical pager settle on whole pages; the same instance is shared with the page
     * scroll listener.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * resourcePage is the 1-based page last requested and resourcePages the page count the server
     * last reported; after page 2 of 3 LoadMoreHandler asks for page 3, and after page 3 of 3 it
     * asks for nothing.
     */
    private var resourcePage = 1
    private var resourcePages = 1
    /**
     * Set before each media query and cleared on both success and error, so a loadResources call
     * made in between is dropped, even a call for page 1.
     */
    private var loadingResources = false
    /**
     * 1 when the server reports that the user already likes the node; it is refreshed with the
     * counts and decides which call onLikeClick makes.
     */
    private var alreadyLike = 0
    /**
     * Holds only the popup shown last, so that onDestroy and handleCommentError can dismiss it.
     */
    private var morePopup: NodeMorePopup? = null

    override fun getViewBinding(): NewActivityExploreDetailsBinding {
        return NewActivityExploreDetailsBinding.inflate(LayoutInflater.from(this))
    }

    override fun createPresenter(): ExploreApi {
        return ExploreApi()
    }

    override fun onInit() {
        nodeId = intent.getStringExtra("INTENT_EXTRA_NODE_ID") ?: ""
        // Registered so that onContentBanned can receive its event; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        val binding = binding!!
        // The shape callback ignores the string it gets and always opens the node named by nodeId.
        pageAdapter = ExplorePageAdapter(this, nodeId, object : StringCallback {
            // A tap on the shape opens the node's full details.
            override fun onResult(s: String) {
                NewNodeDetailsActivity.launch(this@NewExploreDetailsActivity, nodeId)
            }
        })
        // A plain linear layout with the snap helper gives one page per swipe; onToolbarClick
        // scrolls to position 0 and onResourceChecked to position 1.
        binding.listRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.listRecyclerView.adapter = pageAdapter
        snapHelper.attachToRecyclerView(binding.listRecyclerView)
        // The back icon shows on the media page only and leads back to the shape page; the arrow
        // and collect icons are the two page dots, and the cover moves with the pages.
        binding.listRecyclerView.addOnScrollListener(
            NewExplorePageScrollListener(
                this, snapHelper, true, binding.tipTextView, binding.backImageView,
                binding.exploreTextView, binding.footerLayout, binding.arrowImageView,
                binding.collectImageView, binding.coverImageView
            )
        )
        imageAdapter = ListImageAdapter(this)
        imageAdapter.needsRefresh = true
        imageAdapter.listener = ResourceClickListener(this)
        // Three columns; the grid stays hidden until onFooterClick shows it and asks for its first
        // page.
        binding.imageRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.imageRecyclerView.adapter = imageAdapter
        binding.imageRecyclerView.visibility = View.GONE

        // Each listener class together with its index maps to one companion handler, so two views
        // given the same pair get the same handler.
        binding.backImageView.setOnClickListener(ExploreDetailsSecondaryClickListener(this, 0))
        binding.titleLayout.setOnClickListener(ExploreDetailsSecondaryClickListener(this, 0))
        binding.closeImageView.setOnClickListener(NewExploreDetailsClickListener(this, 0))
        binding.moreImageView.setOnClickListener(NewExploreDetailsClickListener(this, 1))
        binding.commentImageView.setOnClickListener(NewExploreDetailsClickListener(this, 2))
        binding.commentLayout.setOnClickListener(NewExploreDetailsClickListener(this, 2))
        binding.likeImageView.setOnClickListener(ExploreDetailsActionListener(this, 0))
        binding.shareImageView.setOnClickListener(ExploreDetailsActionListener(this, 1))
        binding.actionTextView.setOnClickListener(ExploreDetailsActionListener(this, 2))
        binding.headerLayout.setOnClickListener(ExploreDetailsClickListener(this, 0))
        binding.footerLayout.setOnClickListener(ExploreDetailsClickListener(this, 1))
        // Hidden until requestError shows it with the server's reason.
        binding.emptyLayout.setOnClickListener(ClickDispatcher2(this, 3))
        binding.emptyLayout.visibility = View.GONE
        // The bottom divider goes once the pager has been laid out.
        binding.listRecyclerView.post { binding.bottomDividerView.visibility = View.GONE }

        // The details are loaded once the screen has faded in.
        val animator = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 0f, 1f)
        // 300 ms, so the first details request goes out about that long after onInit.
        animator.duration = 300
        animator.addListener(NewExploreDetailsAnimEndListener(ExploreAnimState(this)))
        animator.start()
    }

    /**
     * The media page holder exists only once the pager has created it; it gets this screen's page
     * and load-more listeners the first time it is used.
     */
    private fun mediaHolder(): MyViewHolder? {
        // Callers take null as nothing to do: requestResourcesPage then shows none of the page's
        // items, and onResourceChecked skips the inner scroll.
        val holder = pageAdapter.myHolder ?: return null
        // Each listener is attached only while it is missing, so repeated calls keep the same
        // listeners.
        if (holder.pageListener == null) holder.pageListener = ResourceClickListener(this)
        if (holder.loadMoreListener == null) holder.loadMoreListener = LoadMoreHandler()
        return holder
    }

    /**
     * Only action_text and iv_back are handled here; taps with any other id do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Ignored until the details arrive, because isOwn comes from them.
            R.id.action_text -> nodeDetails?.let {
                NewMediaLibActivity.start(this, nodeId, it.isOwn, 2)
            }
            R.id.iv_back -> onToolbarClick(this, v)
        }
    }

    /**
     * Presenter callback for loadNodeDetails; parentId is not used. The runnable is posted to the
     * pager and runs on the main thread.
     */
    override fun requestNodeDetails(data: NodeDetailsBean, parentId: String) {
        nodeDetails = data
        // Also clears an empty view left by an earlier error.
        binding!!.emptyLayout.visibility = View.GONE
        binding!!.listRecyclerView.post(ExploreDetailsRunnable(this, 0))
    }

    /**
     * lastItemId is not used; every media page, whatever its number, passes through here.
     */
    override fun requestResourcesPage(data: ResourcesBean, lastItemId: String) {
        loadingResources = false
        resourcePages = data.pages
        // A null list counts as empty; with total 0 that gives an empty list and hasMedia false.
        val list = data.data ?: emptyList()
        // hasMedia follows the total rather than this page, and notifyItemChanged(1) rebinds
        // position 1, the media page.
        pageAdapter.hasMedia = data.total > 0
        pageAdapter.notifyItemChanged(1)
        // The holder gets the total, this page's items and the page number.
        mediaHolder()?.setPageData(data.total, list, resourcePage)
    }

    /**
     * Used for both node and media failures; clearing loadingResources lets the next loadResources
     * call go out.
     */
    override fun requestError(errorCode: Int, reason: String) {
        loadingResources = false
        binding!!.emptyLayout.visibility = View.VISIBLE
        binding!!.emptyLayout.setEmptyInfo(0, reason)
    }

    /**
     * The only place media pages are requested: it returns while a request is in flight, records
     * the page, and sends both outcomes to requestResourcesPage or requestError.
     */
    private fun loadResources(page: Int) {
        if (loadingResources) return
        loadingResources = true
        // Recorded before the reply, so LoadMoreHandler's next request is for resourcePage + 1
        // counted from the page now in flight.
        resourcePage = page
        presenter!!.queryResources(page, nodeId, 2, -1, object : ResultCallbackWithData<ResourcesBean> {
            override fun succeed(t: ResourcesBean) {
                requestResourcesPage(t, nodeId)
            }

            override fun onFailure(i: Int, str: String, t: ResourcesBean?) {
                requestError(i, str)
            }
        })
    }

    /**
     * Media of the node, asked for page by page while the last three are in sight.
     */
    inner class LoadMoreHandler : MyViewHolder.LoadMoreListener {
        /**
         * Stops at the last page the server reported; a call made while a page is loading is
         * dropped by loadResources.
         */
        fun onLoadMore() {
            if (resourcePage < resourcePages) {
                loadResources(resourcePage + 1)
            }
        }
    }

    /**
     * Carries the screen to the runnable that hides its bottom divider.
     */
    class DetailsCallback(@JvmField val `this$0`: NewExploreDetailsActivity)

    /**
     * Runs on the main thread; any AppUtils event ends the screen, whichever node it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentBanned(event: AppUtils) {
        // Posted by the bar screen when the server reports this content banned (220005).
        finish()
    }

    /**
     * Unregisters from EventBus and dismisses the last popup, so its window does not outlive the
     * activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        morePopup?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * For Java listeners that need the node; it throws NullPointerException if called before
         * requestNodeDetails has stored the details.
         */
        @JvmStatic
        fun getNodeDetails(activity: NewExploreDetailsActivity): NodeDetailsBean {
            return activity.nodeDetails!!
        }

        /**
         * The entry fade has ended: the node's details are asked for.
         */
        @JvmStatic
        fun afterAnimation(activity: NewExploreDetailsActivity) {
            // The same request the empty view's retry in onViewClicked sends; with no presenter
            // nothing is asked for.
            activity.presenter?.loadNodeDetails(activity.nodeId, 0)
        }

        /**
         * The details have arrived: the header shows the node and its space, then the content
         * follows.
         */
        @JvmStatic
        fun updateLayout(activity: NewExploreDetailsActivity) {
            // Returns while the details are null, so a runnable that fires too early does nothing.
            val details = activity.nodeDetails ?: return
            val binding = activity.binding!!
            binding.titleTextView.text = details.nodeName
            binding.nameTextView.text = details.nickName
            // Uses the nested space's name when there is a space and falls back to the flat
            // spaceName when space is null.
            binding.sourceTextView.text = details.space?.spaceName ?: details.spaceName
            // The media library entry is shown to the owner only; onClick and handleResourceClick
            // also pass isOwn on.
            binding.actionTextView.visibility = if (details.isOwn) View.VISIBLE else View.GONE
            // The next step is posted the same way as in requestNodeDetails, after the header text
            // is set.
            binding.listRecyclerView.post(ExploreDetailsRunnable(activity, 1))
        }

        /**
         * The media's first page and the comment and like counts.
         */
        @JvmStatic
        fun updateContent(activity: NewExploreDetailsActivity) {
            // Restarts paging at page 1; if a load is already in flight this call is dropped.
            activity.loadResources(1)
            refreshCommentCount(activity)
        }

        @JvmStatic
        fun refreshCommentCount(activity: NewExploreDetailsActivity) {
            // The counts are redrawn only while the binding exists; a failure is ignored and the
            // last shown counts stay.
            activity.presenter?.fetchCommentAndLike(2, activity.nodeId, object : ResultCallbackWithData<CommentAndLikeBean> {
                override fun succeed(t: CommentAndLikeBean) {
                    val binding = activity.binding ?: return
                    // The flag is stored from the server's latest answer, so the next like tap
                    // takes the matching path.
                    activity.alreadyLike = t.alreadyLike
                    binding.commentTextView.text = t.commentCount.toString()
                    binding.likeTextView.text = t.likeCount.toString()
                    // Only the value 1 selects the icon, the same test onLikeClick makes.
                    binding.likeImageView.isSelected = t.alreadyLike == 1
                }

                override fun onFailure(i: Int, str: String, t: CommentAndLikeBean?) {}
            })
        }

        /**
         * A liked node is unliked and the other way round; the counts are read again afterwards.
         */
        @JvmStatic
        fun onLikeClick(activity: NewExploreDetailsActivity, view: View) {
            // One callback serves both calls: success reads the counts and like state again from
            // the server instead of changing them here, and failure shows the message.
            val callback = object : ResultCallbackWithData<String> {
                override fun succeed(t: String) {
                    refreshCommentCount(activity)
                }

                override fun onFailure(i: Int, str: String, t: String?) {
                    ToastUtils.showToastOnMainThread(activity, str)
                }
            }
            // Branches on the flag from the last count refresh; before the first refresh it is 0,
            // so a tap takes the checkNode path.
            if (activity.alreadyLike == 1) {
                activity.presenter?.fetchStatus(activity.nodeId, 2, callback)
            } else {
                activity.presenter?.checkNode(activity.nodeId, 2, callback)
            }
        }

        @JvmStatic
        fun onShareClick(activity: NewExploreDetailsActivity, view: View) {
            // No share before the details arrive, because the space id comes from them; the sharer
            // is the signed-in user from UserInfo.
            val details = activity.nodeDetails ?: return
            ShareDialogFragment.createInstance(
                NodeShareBean(activity.nodeId, 2, details.spaceId, UserInfo.getInstance().userId)
            ).show(activity.supportFragmentManager, "ShareDialogFragment")
        }

        @JvmStatic
        fun onCommentClick(activity: NewExploreDetailsActivity, v: View) {
            // A new dialog is shown on every tap; the listener is the same type the more popup is
            // given.
            CommentBottomDialog(activity, activity.nodeId, 2, null, ExploreDetailsCommentListener(activity))
                .show(activity.supportFragmentManager, "DIALOG_TAG_NORMAL")
        }

        /**
         * The "more" popup for the node: report for others' nodes, and the author and source
         * spaces of a clone.
         */
        @JvmStatic
        fun onMoreClick(activity: NewExploreDetailsActivity, v: View) {
            val details = activity.nodeDetails ?: return
            // The first argument is true for someone else's node; privacyType is passed as a
            // string.
            val popup = NodeMorePopup(!details.isOwn, details.privacyType.toString(), details.spaceId, activity)
            popup.bindCloneInfos(details.cloneInfo)
            popup.listener = ExploreDetailsCommentListener(activity)
            // Anchored on the tapped view, with the node's id and name to act on.
            popup.showAt(v, activity.nodeId, details.nodeName)
            activity.morePopup = popup
        }

        /**
         * A popup action failed; a node that is gone (230001) closes this screen too.
         */
        @JvmStatic
        fun handleCommentError(activity: NewExploreDetailsActivity, code: Int, action: Int, nodeId: String?) {
            // The popup is dismissed whatever the code; action and nodeId are not used.
            activity.morePopup?.dismiss()
            if (code == 230001) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onCloseClick(activity: NewExploreDetailsActivity, v: View) {
            // Posted, so the orientation check runs after the tap has been handled.
            v.post { exitEventByOrientation(activity) }
        }

        /**
         * Closing from full-screen landscape first returns to portrait; otherwise the screen ends.
         */
        @JvmStatic
        fun exitEventByOrientation(activity: NewExploreDetailsActivity) {
            // Reads the current configuration, so in landscape the first tap returns to portrait
            // and only a second tap, now in portrait, finishes.
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                activity.finish()
            }
        }

        /**
         * A tap on the title bar or the back icon returns to the shape page.
         */
        @JvmStatic
        fun onToolbarClick(activity: NewExploreDetailsActivity, view: View) {
            // A smooth scroll rather than a jump, so the pager's scroll listener receives the move
            // as it would a swipe.
            activity.binding!!.listRecyclerView.smoothScrollToPosition(0)
        }

        /**
         * The header enters the node's space once the element check passes.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onHeaderClick(activity: NewExploreDetailsActivity, view: View) {
            // Nothing is sent before the details arrive; the lookup's callback gets the screen
            // wrapped in ExploreMoreHolder.
            if (activity.nodeDetails == null) return
            NodeExploreApi.instance.fetchElementDetails(
                activity.nodeId, 2,
                NewExploreDetailsLoadCallback(ExploreMoreHolder(activity)) as ResultCallback<NodeDetailsBean>
            )
        }

        /**
         * The bottom bar opens or closes the grid of the node's pictures.
         */
        @JvmStatic
        fun onFooterClick(activity: NewExploreDetailsActivity, view: View) {
            val grid = activity.binding!!.imageRecyclerView
            // Works as a toggle: hiding a visible grid sends no request, while showing a hidden
            // one asks for page 1 each time.
            if (grid.visibility == View.VISIBLE) {
                grid.visibility = View.GONE
                return
            }
            grid.visibility = View.VISIBLE
            activity.presenter?.queryResources(1, activity.nodeId, 2, 0, object : ResultCallbackWithData<ResourcesBean> {
                override fun succeed(t: ResourcesBean) {
                    // The adapter gets the items, 2, and whether more pages exist: pages 4 gives
                    // true and pages 1 gives false.
                    activity.imageAdapter.addItems(t.data ?: emptyList(), 2, t.pages > 1)
                }

                override fun onFailure(i: Int, str: String, t: ResourcesBean?) {
                    ToastUtils.showToastOnMainThread(activity, str)
                }
            })
        }

        /**
         * A picture checked in the grid is shown on the media page, which the pager then turns to.
         */
        @JvmStatic
        fun onResourceChecked(activity: NewExploreDetailsActivity, checked: Boolean, model: ResourcesBean.Resources) {
            // Unchecking does nothing; a check is used at once, and isSelect is cleared so the
            // grid item does not stay checked.
            if (!checked) return
            model.isSelect = false
            activity.binding!!.imageRecyclerView.visibility = View.GONE
            val holder = activity.mediaHolder() ?: return
            // Matches by id among the resources the holder has loaded; a picture not loaded there
            // yet gives -1, and then only the pager turns.
            val index = holder.resources.indexOfFirst { (it as ResourcesBean.Resources).id == model.id }
            if (index >= 0) holder.recyclerView.scrollToPosition(index)
            // Position 1 is the media page.
            activity.binding!!.listRecyclerView.smoothScrollToPosition(1)
        }

        /**
         * The upload entry of an empty media page opens the node's media library, where the owner
         * adds media.
         */
        @JvmStatic
        fun handleResourceClick(activity: NewExploreDetailsActivity) {
            // Needs the details for isOwn; it is the same launch as the action text in onClick.
            val details = activity.nodeDetails ?: return
            NewMediaLibActivity.start(activity, activity.nodeId, details.isOwn, 2)
        }

        /**
         * Media were added elsewhere: the media page starts again from its first page.
         */
        @JvmStatic
        fun onUploadResult(activity: NewExploreDetailsActivity, selectedImages: MutableList<*>?) {
            // A null or empty selection does nothing; otherwise page 1 is asked for, unless a load
            // is already in flight.
            if (selectedImages.isNullOrEmpty()) return
            activity.loadResources(1)
        }

        /**
         * The shape's centring animation moves the header along with it.
         */
        @JvmStatic
        fun updateProgress(activity: NewExploreDetailsActivity, v: Float) {
            // Null-checked, so an update that arrives after the binding is gone is ignored.
            activity.binding?.headerLayout?.translationY = v
        }

        /**
         * The empty view retries loading the node.
         */
        @JvmStatic
        fun onViewClicked(activity: NewExploreDetailsActivity, v: View) {
            // Hidden before the request, so a new failure in requestError can show it again.
            activity.binding!!.emptyLayout.visibility = View.GONE
            activity.presenter?.loadNodeDetails(activity.nodeId, 0)
        }
    }
}
