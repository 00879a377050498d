package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.LinearTopSmoothScroller
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.adapter.holder.DetailTagHolder
import com.evtatra.main.explore.adapter.holder.LinksDetailContentHolder
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.music.MusicManager

import app.model.RangeText
import app.model.ItemState
import event.DeleteFragmentEvent
import app.explore.listeners.TouchEventDispatcher
import app.explore.listener.SearchEditorActionListener
import app.explore.listener.DeferredScrollTask
import api.ExploreApi
import linkdetails.LinkDetailsPresenter
import app.util3.DialogHolder
import app.util3.NotifyingArrayList
import app.http.ResultListener
import explore.host.CommentActionListener
import mvp.ExploreDetailsView
import playback.PlaybackListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

@Keep
class LinesEditDetailsActivity:  BaseMVPActivity<LinkEditActivityExploreDetailsBinding, LinkDetailsPresenter>(),
    View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean>, CommentActionListener {

    private var commentId: String? = null

    var mLinkId: String? = null
    var themeMode: Int? = null
    private var linkType: String? = null
    private var isMyLink: Boolean = false
    private var nodeId: String? = null
    private var spaceId: String? = null
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null
    lateinit var musicListener: PlaybackListener
    lateinit var mPhotoList: NotifyingArrayList<String>
    private val mAllData = ArrayList<ResourcesBean.Resources>()

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var mItemViewAdapter: PaperItemViewAdapter
    private lateinit var listImageAdapter: ListImageAdapter
    private lateinit var listAudioAdapter: ListAudioAdapter

    private var currentPageIndex = 0
    private var page = 0
    override fun onInit() {
        super.onInit()

        mLinkId = intent.getStringExtra("explore_Link_id")
        linkType = intent.getStringExtra("explore_Link_type")
        isMyLink = intent.getBooleanExtra("explore_Link_isMyLink",  /* defaultValue = */false)
        nodeId = intent.getStringExtra("nodeId")
        commentId = intent.getStringExtra("EXPLORE_COMMENTID")
        binding.contentLayout.visibility = View.VISIBLE
        // Without a link id nothing is fetched and none of the setup below runs, so the adapters,
        // listeners and music listener are left untouched.
        if (mLinkId == null) return

        // The link detail result comes back to this activity through
        // ResultListener<LinkDetailBean>.
        ExploreApi.instance.fetchLinkDetail(mLinkId, linkType, nodeId, this)

        settingPageLayout()
        presenter!!.loadNodeDetails(nodeId, 102)
        binding.inputView.confirmTextView.setOnClickListener(this)

        val params = binding.floatingMenuView.layoutParams as ConstraintLayout.LayoutParams
        val windowHeight = resources.displayMetrics.heightPixels
        // Places the floating menu 86dp above the bottom of the screen and 30dp from the right
        // edge; the +0.5f rounds the dp-to-px product to the nearest pixel instead of truncating
        // it.
        var diff = windowHeight - (86 * resources.displayMetrics.density + 0.5f).toInt()
        params.setMargins(0, diff, (30 * resources.displayMetrics.density + 0.5f).toInt(), 0)
        binding.floatingMenuView.layoutParams = params

        // Posted so the initial scroll runs after the recycler view has been laid out.
        binding.detailsRecyclerView.post(DeferredScrollTask(this, 0))

        initTitleTab()

        binding.floatingMenuView.visibility = if (isMyLink) View.VISIBLE else View.GONE
        // The empty states depend on whether the link belongs to the current user, matching the
        // floating menu visibility set just above.
        listAudioAdapter.setEmptyState(isMyLink)
        listImageAdapter.setEmptyState(isMyLink)
        listAudioAdapter.setEmptyState(isMyLink)

        initScrollDetail()

        initIconClick()

        // Registered only after the early return above, so it happens only when a link id was
        // supplied.
        MusicManager.getInstance().addListener(musicListener)

    }

    /**
     * With smooth set, the list is scrolled so the item lands at the top; otherwise only the tab
     * styling is updated, with every tab reset to grey and unbolded before the selected one is
     * highlighted.
     */
    fun scrollItemToTop(index: Int, smooth: Boolean) {
        if (smooth) {
            val linearSmoothScroller = LinearTopSmoothScroller(this@LinesEditDetailsActivity)
            linearSmoothScroller.targetPosition = index
            linearLayoutManager.startSmoothScroll(linearSmoothScroller)
        } else {
            val drawable = resources.getDrawable(R.drawable.shaper_ll_title_bt_un_next, null)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.firstTabView.setCompoundDrawables(null, null, null, drawable)
            binding.secondTabView.setCompoundDrawables(null, null, null, drawable)
            binding.firstTabView.setTextColor(Color.parseColor("#999999"))
            binding.secondTabView.setTextColor(Color.parseColor("#999999"))
            binding.secondTabView.paint.isFakeBoldText = false
            binding.firstTabView.paint.isFakeBoldText = false
            val right = resources.getDrawable(R.drawable.shape_media_title_indicator, null)
            right!!.setBounds(0, 0, right.intrinsicWidth, right.intrinsicHeight)
            // A themeMode of 1 uses dark text, any other value uses light text; a null themeMode
            // throws here.
            val textColor = if (1 == themeMode!!) "#333333" else "#f3f3f3"
            when (index) {
                0 -> {
                    binding.firstTabView.setCompoundDrawables(null, null, null, right)
                    binding.firstTabView.setTextColor(Color.parseColor(textColor))
                    binding.firstTabView.paint.isFakeBoldText = true
                }
                1 -> {
                    binding.secondTabView.setCompoundDrawables(null, null, null, right)
                    binding.secondTabView.paint.isFakeBoldText = true
                    binding.secondTabView.setTextColor(Color.parseColor(textColor))
                }
            }
        }
    }

    fun showEditTag() {
        // The tag hint is applied only when the input was opened from the add-tag button, which
        // stores that view in the input's tag.
        if (binding.inputView.tag === binding.addTagView) {
            binding.inputView.setHintText(R.string.hint_enter_tag)
        }
        binding.inputView.visibility = View.VISIBLE
        binding.inputView.editText.requestFocus()
        binding.inputView.editText.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        val editText = binding.inputView.editText
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        android.support.v4.media.b_2.p(editText, true, true)
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * On each touch down, open popups and inputs are closed when the touch falls in the checked
     * region, then the event still goes to the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            TouchEventDispatcher.dispatchTouchEvent2(ev)
            if (isHideInput(v, ev)) {
                if (v === binding.inputView.editText) {
                    if (isHideInput(binding.inputView, ev)) {
                        if (binding.inputView.visibility == View.VISIBLE) hideInput()
                    }
                }
            }
            if (exploreDetailsAdapter != null) {
                val contentHolder: LinksDetailContentHolder? = exploreDetailsAdapter!!.contentHolder
                if (contentHolder != null) {
                    if (contentHolder.binding.menuView.isShowing()) {
                        if (isHideInput(contentHolder.binding.menuView, ev)) {
                            contentHolder.binding.menuView.dismiss()
                        }
                    }
                }
                val tagHolder: DetailTagHolder? = exploreDetailsAdapter!!.tagHolder
                if (tagHolder != null) {
                    if (tagHolder.binding.editView.tag != null) {
                        val layout = tagHolder.binding.flowLayout
                        // The flow layout is checked only while it is in delete mode; otherwise a
                        // null view is passed, and the touch check on it decides whether delete
                        // mode is switched off.
                        val deleteView = if (layout.deleteMode) {
                            layout.tag = "deleteView"
                            layout
                        } else null
                        if (isHideInput(deleteView, ev)) tagHolder.binding.flowLayout.flowLayoutAdapter!!.setDeleteMode(false)

                    }
                }
            }
            // With no focused view, a touch in the floating menu region collapses its expanded
            // icons by replaying the show animators.
            if (v == null) {
                val isEdDown = isHideInput(binding.inputView.editText, ev)
                val layoutDown = isHideInput(binding.inputView, ev)
                if (isEdDown) {
                    if (layoutDown) {
                        if (binding.inputView.visibility == View.VISIBLE) hideInput()
                    }
                }
                val isImageDown = isHideInput(binding.floatingMenuView, ev)
                if (isImageDown && binding.floatingMenuView.visibility == View.VISIBLE) {

                    if (showAllIcon) {
                        showAllIcon = false
                        // A running animation is cancelled before restarting, so the two animators
                        // always start together from their beginning.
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
        nodeDetailsBean.linkGraph?.let { initLinks(it) }
    }

    /**
     * Click event handling.
     *
     * @param v UI Objects.
     */
    override fun onClick(v: View) {
        if (v === binding.secondTabView) scrollItemToTop(1, true)
        if (v === binding.firstTabView) scrollItemToTop(0, true)
        if (v === binding.backView) finish()
        if (v === binding.addTagView) {
            binding.inputView.tag = binding.addTagView
            showEditTag()
        }
        if (v === binding.addPhotoView) {
            openPhotoDialog()
        }
        if (v === binding.inputView.confirmTextView) {
            // Empty input just closes the panel; non-empty input from the add-tag path is added as
            // a tag before the panel closes.
            if (binding.inputView.getInputString().isEmpty()) hideInput() else {
                if (binding.inputView.tag === binding.addTagView) {
                    val exploreDetailTagHolder: DetailTagHolder? = exploreDetailsAdapter!!.tagHolder
                    // linkType must be a numeric string here, or parseInt throws.
                    exploreDetailTagHolder?.addTag(binding.inputView.inputString, Integer.parseInt(linkType), spaceId)
                }
                hideInput()
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

                // When nothing has focus, the keyboard is hidden through the content frame's
                // window token.
                val windowToken = currentFocus
                if (windowToken != null) {
                    //隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(windowToken.windowToken, 0)
                } else inputMethodManager.hideSoftInputFromWindow(
                    findViewById<FrameLayout>(
                        android.R.id.content
                    ).windowToken, 0
                )
            }
        }
        if (v === binding.firstListTab) {
            // Tapping the list tab that is already visible does nothing.
            if (binding.firstListView.visibility == View.VISIBLE) return
            hideRVList(1)
        }
        if (v === binding.secondListTab) {
            if (binding.secondListView.visibility == View.VISIBLE) return
            hideRVList(2)
        }
        if (v === binding.thirdListTab) {
            if (binding.thirdListView.visibility == View.VISIBLE) return
            hideRVList(3)
        }
    }




    fun notifyPage(pageIndex: Int) {
        Handler().postDelayed(androidx.camera.core.impl.f_2(this, 4), 300)
        this.page = pageIndex
        // Clamps the shown page so it never passes the new total; with currentPageIndex 7 and
        // pageIndex 5, currentPageIndex becomes 4 and the indicator reads "5/5".
        if (currentPageIndex + 1 > pageIndex) {
            currentPageIndex = pageIndex - 1
        }
        // Totals above 9999 are shown as "9999+", so a count of 12000 on the first page reads
        // "1/9999+".
        val iStr = (currentPageIndex + 1).toString() + "/" + if (pageIndex > 9999) "9999+" else pageIndex
        binding.pageIndicatorView.text = iStr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) return
        // Only a successful result for request code 23 replaces the photo list with the returned
        // paths and starts an upload; a null data intent returns before the super call.
        if (resultCode == RESULT_OK && requestCode == 23) {
            mPhotoList.clear()
            mPhotoList.addAll(data.getStringArrayListExtra("extra_result_selection_path")!!)
            startUploadOss()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A mode of 1 replaces all loaded resources and resets the indicator to page 1; any other mode
     * appends the list to what is already loaded.
     */
    fun setData(pageCount: Int, list: List<ResourcesBean.Resources>, mode: Int) {
        this@LinesEditDetailsActivity.page = pageCount
        if (mode == 1) {
            mAllData.clear()
            if (binding.resourcesLayout.visibility == View.VISIBLE) binding.pageIndicatorView.visibility = View.VISIBLE
            binding.pageIndicatorView.text = StringBuilder("1/").append(if (pageCount > 9999) "9999+" else pageCount).toString()
            binding.pageIndicatorView.setTextColor(Color.parseColor("#999999"))
        }
        mAllData.addAll(list)
        mItemViewAdapter.resourceList = mAllData
        mItemViewAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared touch listeners so they do not outlive this activity.
        TouchEventDispatcher.listeners.clear()
        showAnimator?.let {
            if (it.isRunning) {
                showIconsAnimator!!.cancel()
                showAnimator?.cancel()
            }
        }

    }

    private var showAllIcon: Boolean = false
    private var showAnimator: ValueAnimator? = null
    private var showIconsAnimator: ValueAnimator? = null

    @SuppressLint("RestrictedApi")
    override fun onScrollY(alpha: Float, end: Boolean) {
        val minHeight = binding.titleTabLayout.minHeight.toFloat()
        if (end) {
            // At the end of a scroll the header alpha is 300 divided by the given value; otherwise
            // it fades as the offset grows relative to the title tab's minimum height.
            val result = 300.0f / alpha
            binding.headerView.alpha = result
            binding.headerCoverView.alpha = result
        } else {
            val result = alpha / minHeight
            binding.headerView.alpha = 1 - abs(result)
            binding.headerCoverView.alpha = 1 - abs(result)
        }
    }

    override fun showLoadingView() {
        if (!this.isFinishing) {
            // The loading dialog is shared through DialogHolder and built once, then reused until
            // hideLoadingView clears it.
            if (DialogHolder.loadingDialog == null) {
                val decision = LoadingDialog.Builder(this)
                decision.message = ""
                DialogHolder.loadingDialog = android.support.v4.media.a.a(decision, false, false)
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (!this.isFinishing) {
            if (DialogHolder.loadingDialog != null) {
                // The shared dialog is cleared only when it is showing, so a built but hidden
                // dialog stays held.
                if (DialogHolder.loadingDialog?.isShowing == true) {
                    DialogHolder.loadingDialog?.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
        }
    }

    private fun requestCommentAndLike(bean: LinkDetailBean) {
        presenter!!.loadCommentAndLike(bean.linkType, bean.id, mCommentAndLikeCallback)
    }

    @NonNull
    override fun createPresenter(): LinkDetailsPresenter {

        return LinkDetailsPresenter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(event: RangeText) {
        // Only media events whose start equals 4 are handled; the event text becomes the single
        // photo to upload.
        if (event.start != 4) return
        mPhotoList.clear()
        mPhotoList.add(event.text)
        startUploadOss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFragmentEvent(event: DeleteFragmentEvent?) {
        if (event == null) return
        if (TextUtils.isEmpty(event.kind)) return
        // The "-10000" kind reloads the resources, link detail, articles, node details and tags.
        if ("-10000" == event.kind) {
            if (presenter == null) return
            exploreDetailsAdapter?.contentHolder?.loadArticles()
            initRequestResources(false)
            ExploreApi.instance.fetchLinkDetail(mLinkId, linkType, nodeId, this)
            // Node details and tags are reloaded only when a content holder exists, so articles
            // load twice in that case.
            exploreDetailsAdapter?.contentHolder?.let {
                it.loadArticles()
                presenter!!.loadNodeDetails(nodeId, 102)
                exploreDetailsAdapter?.tagHolder?.loadTags()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(item: ItemState) {
        deleteImage(item.data)
    }

}
