/*
 * Shows the detail screen of one link. start puts node id, link id, link type and flags into the
 * intent, and onInit reads them back, wires the title-bar buttons and fetches the link detail
 * behind a loading dialog held in DialogHolder. bindLinkContent, bindTags, requestCommentAndLike
 * and loadResources fill in the text, tags, counters and media pager, and bindLinkContent needs
 * linkDetail to be set first. In loadResources, three range requests store per-type lists while
 * one page request builds the tabs and pager after a delay; applyRangeResources rebuilds the
 * adapter only once that pager exists. EventBus handlers either reload resources or start a media
 * pick.
 */
package com.evtatra.main.explore.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.explore.node.ExploreApi
import app.explore.listener.TabColorListener
import com.evtatra.main.explore.adapter.MediaViewPagerAdapter
import app.click.ClickHandler
import app.click.ViewClickListener
import com.google.android.material.tabs.TabLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.LinkDetailBean
import app.http.ResultListener
import com.evtatra.main.explore.request.NodeTagList
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2
import app.util3.DialogHolder
import app.util3.NotifyingArrayList
import app.clicks.ClickDispatcher
import app.model.FixedValueHolder
import app.model.RangeText
import app.home.explore.ExploreApi as ExplorePresenter
import app.search.GestureTouchListener
import app.http.ResultCallbackWithData
import app.explore.listener.LinkActionClickListener
import app.explore.listener.LinkDescribeClickListener
import app.explore.listener.LinkDetailLoadCallback
import app.explore.listener.LinkDialogCallback
import app.explore.listener.LinkResourceUploader
import app.explore.listener.LinkScrollCallback
import app.explore.listener.LinkSelectClickListener
import app.explore.listener.LinkTagClickListener
import app.upload.MediaPicker
import music.MusicEvent
import app.account.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.explore.popup.ExportDeletePopup
import app.log.ToastUtils
import tracker.ActivityTracker
import app.ui.ClickListenerHandler

class NewLinkDetailsActivity : BaseMVPActivity<ActivityNewLinkDetailsBinding, BasePresenter>() {

    /**
     * Holds the intent extra keys shared by start and onInit, plus static helpers that Java-side
     * listeners can call without a Kotlin companion reference.
     */
    companion object {
        const val defaultValue = 0

        /**
         * The node and link id keys are the two extras onInit requires; if either reads back null,
         * the activity finishes at once.
         */
        private const val NODE_DETAIL_ACTIVITY_INTENT_EXTRA_NODE_ID = "INTENT_EXTRA_NODE_ID"

        private const val NODE_DETAIL_ACTIVITY_INTENT_EXTRA_LINK_ID = "INTENT_EXTRA_LINK_ID"

        private const val NODE_DETAIL_ACTIVITY_INTENT_EXTRA_LINK_TYPE = "INTENT_EXTRA_LINK_TYPE"

        private const val NODE_DETAIL_ACTIVITY_INTENT_EXTRA_IS_INNER = "INTENT_EXTRA_IS_INNER"

        private const val NODE_DETAIL_ACTIVITY_INTENT_EXTRA_COMMENT_ID = "INTENT_EXTRA_COMMENT_ID"

        private const val NODE_DETAIL_ACTIVITY_INTENT_EXTRA_SPACE_TYPE = "INTENT_EXTRA_SPACE_TYPE"

        /**
         * onActivityResult only accepts a selection result that comes back with this request code
         * together with RESULT_OK.
         */
        const val REQUEST_CODE_SELECT_RESOURCES = 23

        /**
         * Builds an explicit intent for this activity. Null ids are still stored as extras, so a
         * launch with a null nodeId or linkId closes again as soon as onInit runs.
         */
        fun start(
            activity: Context,
            nodeId: String?,
            linkId: String?,
            linkType: String?,
            isInner: Boolean,
            spaceType: Int
        ) {
            val intent = Intent()
            intent.setClass(activity, NewLinkDetailsActivity::class.java)
            intent.putExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_NODE_ID, nodeId)
            intent.putExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_LINK_ID, linkId)
            intent.putExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_LINK_TYPE, linkType)
            intent.putExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_IS_INNER, isInner)
            intent.putExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_SPACE_TYPE, spaceType)
            activity.startActivity(intent)
        }

        /**
         * Requests the like count for linkDetail's id and type, and routes the answer to
         * likeCountCallback so tvLikeCount is refreshed. The cast depends on createPresenter
         * having returned an ExplorePresenter.
         */
        @JvmStatic
        fun requestLike(activity: NewLinkDetailsActivity, linkDetail: LinkDetailBean) {
            (activity.presenter as ExplorePresenter).fetchLike(
                linkDetail.id,
                linkDetail.linkType,
                activity.likeCountCallback
            )
        }

        /**
         * Shared by every failure branch in this class to show the error message from the
         * callback.
         */
        @JvmStatic
        fun showErrorToast(activity: NewLinkDetailsActivity, msg: String?) {
            ToastUtils.showToastOnMainThread(activity, msg)
        }
    }


    /**
     * Every `presenter as ExplorePresenter` cast in this class relies on this method returning
     * that type.
     */
    override fun createPresenter(): BasePresenter = ExplorePresenter()

    /**
     * The binding is inflated without a parent; all the `binding as ActivityNewLinkDetailsBinding`
     * casts below depend on this type.
     */
    override fun getViewBinding(): ActivityNewLinkDetailsBinding {
        return ActivityNewLinkDetailsBinding.inflate(LayoutInflater.from(this))
    }

    var nodeId: String? = null
    @JvmField var linkId: String? = null
    /**
     * Kept as a String, but loadResources parses it with toInt(), so a non-numeric type throws
     * NumberFormatException there.
     */
    @JvmField var linkType: String? = null
    var isInner: Boolean = false
    var commentId: String? = null
    var label: String? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    var popup: ExportDeletePopup? = null
    /**
     * Stays null until the detail result is stored. bindLinkContent dereferences it with !!, while
     * both adapter builders treat null as "not own".
     */
    @JvmField var linkDetail: LinkDetailBean? = null
    @JvmField var isOwn: Boolean = false
    @JvmField var spaceId: String? = null
    @JvmField val uploadBeans = ArrayList<com.evtatra.main.explore.request.UploadResourceBean>()
    /**
     * Each of these three lists holds the result for one resource type from loadNodeRange, or null
     * when that request came back empty; whichever values are present at the time go into each new
     * MediaViewPagerAdapter.
     */
    var resourcesType0: java.util.ArrayList<ResourcesBean.Resources>? = null
    var resourcesType1: java.util.ArrayList<ResourcesBean.Resources>? = null
    var resourcesType2: java.util.ArrayList<ResourcesBean.Resources>? = null
    var deleteTagDialog: CommonDialogFragment? = null
    /**
     * Cleared and refilled before each MediaPicker call, so only the latest selection is passed
     * on.
     */
    @JvmField val selectedPaths = NotifyingArrayList<String>()
    val items: java.util.ArrayList<Any> = java.util.ArrayList()
    /**
     * Each callback is created once and reused for every like and comment-count request.
     */
    val likeCountCallback = LikeCountCallback()
    val commentLikeCallback = CommentLikeCallback()

    val resourceUploader = LinkResourceUploader(this)

    /**
     * ActivityTracker is resumed and paused in step with the activity lifecycle.
     */
    override fun onResume() {
        super.onResume()
        ActivityTracker.resume()
    }

    override fun onPause() {
        super.onPause()
        ActivityTracker.pause()
    }

    /**
     * The shared dialog is dismissed and cleared before super.onDestroy, so the static holder does
     * not keep pointing at a dialog bound to this activity.
     */
    override fun onDestroy() {
        DialogHolder.loadingDialog?.dismiss()
        DialogHolder.loadingDialog = null
        super.onDestroy()
        ActivityTracker.release()
    }

    /**
     * Reads every extra first and returns early if an id is missing; after that it wires the click
     * and touch listeners and starts the detail request.
     */
    override fun onInit() {
        nodeId = intent.getStringExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_NODE_ID)
        linkId = intent.getStringExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_LINK_ID)
        linkType = intent.getStringExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_LINK_TYPE)
        isInner = intent.getBooleanExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_IS_INNER, false)
        commentId = intent.getStringExtra(NODE_DETAIL_ACTIVITY_INTENT_EXTRA_COMMENT_ID)
        // finish() only schedules the close and does not return, so onInit returns right after it
        // when an id is missing.
        if (null == linkId || null == nodeId) {
            finish()
            return
        }
        (binding as ActivityNewLinkDetailsBinding).ivBack.setOnClickListener(ViewClickListener(this, 4))
        (binding as ActivityNewLinkDetailsBinding).ivShare.setOnClickListener(ClickDispatcher(this, 8))

        // The popup is built only once per activity instance, using the link id and type read
        // above.
        if (popup == null) {
            popup = ExportDeletePopup(
                linkId,
                linkType,
                this@NewLinkDetailsActivity
            )
        }
        (binding as ActivityNewLinkDetailsBinding).ivMore.setOnClickListener(ClickListenerHandler(this, 6))

        (binding as ActivityNewLinkDetailsBinding).rlTitleBar.setOnTouchListener(GestureTouchListener(
            LinkScrollCallback(
                this
            )
        ))
        (binding as ActivityNewLinkDetailsBinding).ivMediaLib.setOnClickListener(ClickHandler(this, 4))

        // The loading dialog is shown before the detail request; LinkDetailLoadCallback receives the
        // result.
        showLoadingView()
        // LinkDetailLoadCallback receives the LinkDetailBean; linkType is unwrapped with !! here
        // even though only the two ids are checked above.
        ExploreApi.instance
            .fetchLinkDetail(linkId!!, linkType!!, nodeId!!, LinkDetailLoadCallback(this) as ResultListener<LinkDetailBean>)
    }

    /**
     * Picks one of three layouts. When content is empty, only tvAssociateWith is shown. When it is
     * non-empty and linkDetail.isOwn, the "Own" block shows the text and update time; otherwise
     * llLinkContent does. The click listeners are attached on every call, whichever view is
     * visible.
     */
    fun bindLinkContent() {
        if (TextUtils.isEmpty(linkDetail!!.content)) {
            (binding as ActivityNewLinkDetailsBinding).esmLinkContentOwn.visibility = View.GONE
            (binding as ActivityNewLinkDetailsBinding).llLinkContent.visibility = View.GONE
            (binding as ActivityNewLinkDetailsBinding).tvAssociateWith.visibility = View.VISIBLE
        } else {
            (binding as ActivityNewLinkDetailsBinding).tvAssociateWith.visibility = View.GONE
            // Example: content "abc" with isOwn true shows esmLinkContentOwn and hides
            // llLinkContent, and the reverse happens when isOwn is false.
            if (linkDetail!!.isOwn) {
                (binding as ActivityNewLinkDetailsBinding).llLinkContent.visibility = View.GONE
                (binding as ActivityNewLinkDetailsBinding).esmLinkContentOwn.visibility = View.VISIBLE
                (binding as ActivityNewLinkDetailsBinding).tvDescribeContentOwn.text = linkDetail!!.content
                (binding as ActivityNewLinkDetailsBinding).tvDescribeTimeOwn.text = linkDetail!!.updateTime
            } else {
                (binding as ActivityNewLinkDetailsBinding).esmLinkContentOwn.visibility = View.GONE
                (binding as ActivityNewLinkDetailsBinding).llLinkContent.visibility = View.VISIBLE
                (binding as ActivityNewLinkDetailsBinding).tvDescribeContent.text = linkDetail!!.content
                (binding as ActivityNewLinkDetailsBinding).tvDescribeTime.text = linkDetail!!.updateTime
            }
        }

        (binding as ActivityNewLinkDetailsBinding).llLinkContent.setOnClickListener(LinkDescribeClickListener(this, 0))
        (binding as ActivityNewLinkDetailsBinding).llLinkContentOwn.setOnClickListener(LinkTagClickListener(this, 0))
        (binding as ActivityNewLinkDetailsBinding).tvAssociateWith.setOnClickListener(LinkSelectClickListener(this, 0))
        (binding as ActivityNewLinkDetailsBinding).flRightDeleteOwn.setOnClickListener(LinkActionClickListener(this, 0))
    }

    /**
     * Three range requests (types 0, 1 and 2) and one page request run independently, so they can
     * finish in any order; each range result replaces its own list field and refreshes a pager
     * that is already built.
     */
    fun loadResources() {
        (presenter as ExplorePresenter).loadNodeRange(linkId!!, linkType!!.toInt(), 0, object : ResultCallbackWithData<ResourcesBean> {
            // A failed range request only shows a toast, so resourcesType0 keeps its previous
            // value and the pager is not rebuilt.
            override fun onFailure(i1: Int, s: String?, resourcesBean: ResourcesBean?) {
                showErrorToast(this@NewLinkDetailsActivity, s)
            }

            // A null bean or an empty data list resets the field to null, which the adapter
            // receives as "no resources of this type".
            override fun succeed(resourcesBean: ResourcesBean?) {
                if (resourcesBean != null && resourcesBean.data.isNotEmpty()) {
                    // This cast only succeeds when data is a java.util.ArrayList at runtime; any
                    // other List implementation throws ClassCastException.
                    resourcesType0 = resourcesBean.data as java.util.ArrayList<ResourcesBean.Resources>
                } else {
                    resourcesType0 = null
                }
                // Does nothing until the delayed page callback has stored tabLayout and viewPager
                // and set an adapter.
                applyRangeResources()
            }

        })
        (presenter as ExplorePresenter).loadNodeRange(linkId!!, linkType!!.toInt(), 1, object : ResultCallbackWithData<ResourcesBean> {
            // Same as the type 0 failure branch: a toast is shown and resourcesType1 stays as it
            // was.
            override fun onFailure(i1: Int, s: String?, resourcesBean: ResourcesBean?) {
                showErrorToast(this@NewLinkDetailsActivity, s)
            }

            // Null or empty data clears resourcesType1 before the pager is refreshed.
            override fun succeed(resourcesBean: ResourcesBean?) {
                if (resourcesBean != null && resourcesBean.data.isNotEmpty()) {
                    resourcesType1 = resourcesBean.data as java.util.ArrayList<ResourcesBean.Resources>
                } else {
                    resourcesType1 = null
                }
                applyRangeResources()
            }

        })
        (presenter as ExplorePresenter).loadNodeRange(linkId!!, linkType!!.toInt(), 2, object : ResultCallbackWithData<ResourcesBean> {
            // Same as the other failure branches: a toast is shown and resourcesType2 stays as it
            // was.
            override fun onFailure(i1: Int, s: String?, resourcesBean: ResourcesBean?) {
                showErrorToast(this@NewLinkDetailsActivity, s)
            }

            // Null or empty data clears resourcesType2 before the pager is refreshed.
            override fun succeed(resourcesBean: ResourcesBean?) {
                if (resourcesBean != null && resourcesBean.data.isNotEmpty()) {
                    resourcesType2 = resourcesBean.data as java.util.ArrayList<ResourcesBean.Resources>
                } else {
                    resourcesType2 = null
                }
                applyRangeResources()
            }

        })
        (presenter as ExplorePresenter).loadNodePage(linkId!!, linkType!!.toInt(), object : ResultCallbackWithData<ResourcesBean> {
            // When the page request fails, neither branch below runs, so the media views keep
            // whatever visibility they had before.
            override fun onFailure(i1: Int, s: String?, resourcesBean: ResourcesBean?) {
                showErrorToast(this@NewLinkDetailsActivity, s)

            }

            // Non-empty page data shows the media controls and builds the tabs; empty or null data
            // hides them and changes the pager margins instead.
            override fun succeed(resourcesBean: ResourcesBean?) {
                if (resourcesBean?.data != null && resourcesBean.data.isNotEmpty()) {
                    (binding as ActivityNewLinkDetailsBinding).rlAddPage.visibility = View.VISIBLE
                    (binding as ActivityNewLinkDetailsBinding).tlLinkMedia.visibility = View.VISIBLE
                    (binding as ActivityNewLinkDetailsBinding).ivMediaLib.visibility = View.VISIBLE
                    (binding as ActivityNewLinkDetailsBinding).rlTitleBar.visibility = View.VISIBLE
                    // The handler is bound to the looper of the thread delivering this callback,
                    // and the !! throws if that thread has none.
                    val handler = Handler(Looper.myLooper()!!)
                    // The body runs 100 ms later. Range results that arrive before then only
                    // update the fields, and this block then reads them when it builds the
                    // adapter.
                    handler.postDelayed({
                        val activity = this@NewLinkDetailsActivity
                        val tabs = (binding as ActivityNewLinkDetailsBinding).tabs
                        val pager = (binding as ActivityNewLinkDetailsBinding).pager
                        // Storing these references is what lets later applyRangeResources calls
                        // rebuild the adapter.
                        tabLayout = tabs
                        viewPager = pager
                        val colorId = activity.getColor(R.color.color_FFFFFF_node)
                        val colororn = activity.getColor(R.color.color_999999)
                        //动态生成TabLayout
                        // Only resource types 0, 1 and 2 (image, video, audio) create tabs; other
                        // types are ignored.
                        val imgType = resourcesBean.data.any { it.resourceType == 0 }
                        val videoType = resourcesBean.data.any { it.resourceType == 1 }
                        val audioType = resourcesBean.data.any { it.resourceType == 2 }
                        // Existing tabs are removed first so that repeated runs do not stack
                        // duplicate tabs. The first tab added gets the selected colour colorId,
                        // the later ones colororn.
                        tabs.removeAllTabs()
                        // Tabs come in the fixed order image, video, audio. Example: data
                        // containing only types 1 and 2 gives a video tab in colorId followed by
                        // an audio tab in colororn.
                        if (imgType) {
                            tabs.addTab(tabs.newTab().setCustomView(activity.createTabView(activity.getString(R.string.tab_name_image), colorId)))
                        }
                        if (videoType) {
                            tabs.addTab(tabs.newTab().setCustomView(activity.createTabView(activity.getString(R.string.tab_name_video), if (imgType) colororn else colorId)))
                        }
                        if (audioType) {
                            tabs.addTab(tabs.newTab().setCustomView(activity.createTabView(activity.getString(R.string.tab_name_audio), if (!imgType && !videoType) colorId else colororn)))
                        }
                        // Each run of this block registers another TabColorListener on the same
                        // TabLayout.
                        tabs.addOnTabSelectedListener(TabColorListener(pager, colorId, colororn))
                        // The page count comes from tabs.tabCount, which has just been rebuilt,
                        // together with the three range lists as they stand at this moment.
                        pager.adapter = MediaViewPagerAdapter(
                            activity.supportFragmentManager, linkType, tabs.tabCount, tabs,
                            resourcesType0, resourcesType1, resourcesType2,
                            null != linkDetail && linkDetail!!.isOwn
                        )
                        pager.adapter!!.notifyDataSetChanged()
                        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
                    }, 100)

                } else {
                    (binding as ActivityNewLinkDetailsBinding).rlAddPage.visibility = View.GONE
                    (binding as ActivityNewLinkDetailsBinding).tlLinkMedia.visibility = View.GONE
                    (binding as ActivityNewLinkDetailsBinding).ivMediaLib.visibility = View.GONE
                    (binding as ActivityNewLinkDetailsBinding).rlTitleBar.visibility = View.GONE

                    // Without media the pager gets 20dp side margins and a 70dp top margin
                    val lp = (binding as ActivityNewLinkDetailsBinding).vpLinkMedia.layoutParams as LinearLayout.LayoutParams
                    // Converts dp to px and rounds to the nearest pixel. At density 3.0, 20 dp
                    // becomes 20*3+0.5 = 60.5, which truncates to 60 px.
                    val margin = (20 * this@NewLinkDetailsActivity.resources.displayMetrics.density + 0.5f).toInt()
                    // At the same density, 70 dp becomes 210.5 and truncates to 210 px for the top
                    // margin.
                    val topMargin = (70 * this@NewLinkDetailsActivity.resources.displayMetrics.density + 0.5f).toInt()
                    lp.setMargins(margin, topMargin, margin, 0)
                }
            }

        })
    }

    /**
     * Replaces the adapter so that a newly arrived range list is shown, then restores the page the
     * user was on.
     */
    private fun applyRangeResources() {
        val pager = viewPager ?: return
        val tabs = tabLayout ?: return
        // A null adapter means the delayed build in loadResources has not run yet, and it will
        // read the new fields itself when it does.
        if (pager.adapter == null) return
        // The index is saved before the adapter swap because setting a new adapter resets the
        // current item.
        val current = pager.currentItem
        pager.adapter = MediaViewPagerAdapter(
            supportFragmentManager, linkType, tabs.tabCount, tabs,
            resourcesType0, resourcesType1, resourcesType2,
            null != linkDetail && linkDetail!!.isOwn
        )
        pager.currentItem = current
    }

    /**
     * Returns the inner TextView rather than the inflated root, after setting its text, colour and
     * a fixed size of 14sp.
     */
    fun createTabView(tabName: String?, color: Int): TextView {
        val tabView = LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null)
        val tvTabTitle = tabView.findViewById<TextView>(R.id.tv_tab)!!
        tvTabTitle.text = tabName
        tvTabTitle.setTextColor(color)
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return tvTabTitle
    }

    /**
     * For a non-empty list this shows the count, fills the flow layout and wires remove and click
     * handling; for null or empty input it shows "0" and hides the list.
     */
    fun bindTags(data: NodeTagList?) {
        if (null != data && data.isNotEmpty()) {
            (binding as ActivityNewLinkDetailsBinding).tflTagList.visibility = View.VISIBLE
            // Counts above 99 are capped: 150 tags show the over99 string, while 7 tags show "7".
            val tagCountNum = if (data.size > 99) getString(R.string.over99) else "" + data.size
            (binding as ActivityNewLinkDetailsBinding).tvTagCountNum.text = getString(R.string.node_detail_count_num, tagCountNum)

            (binding as ActivityNewLinkDetailsBinding).tflTagList.setData(data.map {
                // The close icon is turned off on each chip; whether chips can be edited is
                // controlled separately by isInner below.
                ToyFlowLayout2.ToyLabelBean().apply {
                    id = it.id
                    labelName = it.labelName
                    showCloseView = false
                }
            }.toCollection(java.util.ArrayList()))
            (binding as ActivityNewLinkDetailsBinding).tflTagList.editable = isInner
            (binding as ActivityNewLinkDetailsBinding).tflTagList.setOnTagItemClickListener(object : ToyFlowLayout2.OnLabelClickListener {
                // Builds a new confirm dialog on every remove request. The tag id is handed to
                // NewLinkDetailsConfirmListener, which runs when the dialog callback fires.
                override fun onLabelRemove(id: String?) {
                    deleteTagDialog = CommonDialogFragment()
                    deleteTagDialog?.title = getString(R.string.node_detail_delete_tag_title)
                    deleteTagDialog?.message = getString(R.string.node_detail_delete_tag_content)
                    deleteTagDialog?.cancelText = getString(R.string.node_detail_delete_cancel)
                    deleteTagDialog?.confirmText = getString(R.string.node_detail_delete_confirm)
                    deleteTagDialog?.showTwoButtons = true
                    deleteTagDialog?.callback = LinkDialogCallback(
                        this@NewLinkDetailsActivity,
                        NewLinkDetailsConfirmListener(LinkTagHolder(this@NewLinkDetailsActivity), id)
                    )
                    // With cancelable set to false, the dialog is meant to be closed only through
                    // its buttons.
                    deleteTagDialog?.cancelable = false
                    deleteTagDialog?.show(
                        this@NewLinkDetailsActivity.supportFragmentManager,
                        "showDeleteTagDialog"
                    )
                }

                override fun onLabelClick(labelName: String) {
                    // Opens the multi-search screen with the current label field and the clicked
                    // tag name.
                    NewMultiSearchActivity.start(this@NewLinkDetailsActivity, label, labelName)
                }

            })
        } else {
            (binding as ActivityNewLinkDetailsBinding).tvTagCountNum.text = getString(R.string.node_detail_count_num, "0")

            (binding as ActivityNewLinkDetailsBinding).tflTagList.setData(arrayListOf())
            (binding as ActivityNewLinkDetailsBinding).tflTagList.visibility = View.GONE
        }
    }

    /**
     * Updates only the like counter; a null bean leaves the view unchanged.
     */
    inner class LikeCountCallback() : ResultCallbackWithData<LikeBean> {
        override fun onFailure(errorCode: Int, errorMsg: String?, likeBean: LikeBean?) {
            showErrorToast(this@NewLinkDetailsActivity, errorMsg)
        }

        override fun succeed(likeBean: LikeBean?) {
            if (likeBean != null) {
                val likeCount = likeBean.num
                // Zero or negative counts hide the view. Example: 42 shows "42", and 120 shows the
                // over99 string.
                if (likeCount > 0) {
                    (binding as ActivityNewLinkDetailsBinding).tvLikeCount.visibility = View.VISIBLE
                    (binding as ActivityNewLinkDetailsBinding).tvLikeCount.text = if (likeCount > 99) {
                        resources.getString(R.string.over99)
                    } else {
                        "" + likeCount
                    }
                } else {
                    (binding as ActivityNewLinkDetailsBinding).tvLikeCount.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Updates both counters with the same 99 cap and sets the like animation state.
     */
    inner class CommentLikeCallback() : ResultCallbackWithData<CommentAndLikeBean> {
        override fun succeed(commentAndLikeBean: CommentAndLikeBean?) {
            if (commentAndLikeBean != null) {
                val commentCount = commentAndLikeBean.commentCount
                // Same rule as the like count: a value of 0 or less hides tvCommentCount.
                if (commentCount > 0) {
                    (binding as ActivityNewLinkDetailsBinding).tvCommentCount.visibility = View.VISIBLE
                    (binding as ActivityNewLinkDetailsBinding).tvCommentCount.text = if (commentCount > 99) {
                        resources.getString(R.string.over99)
                    } else {
                        "" + commentCount
                    }
                } else {
                    (binding as ActivityNewLinkDetailsBinding).tvCommentCount.visibility = View.GONE
                }

                // After this count is applied, lavLike.progress is set to 0f when alreadyLike is 0
                // and to 1f for any other value.
                val likeCount = commentAndLikeBean.likeCount
                if (likeCount > 0) {
                    (binding as ActivityNewLinkDetailsBinding).tvLikeCount.visibility = View.VISIBLE
                    (binding as ActivityNewLinkDetailsBinding).tvLikeCount.text = if (likeCount > 99) {
                        resources.getString(R.string.over99)
                    } else {
                        "" + likeCount
                    }
                } else {
                    (binding as ActivityNewLinkDetailsBinding).tvLikeCount.visibility = View.GONE
                }

                (binding as ActivityNewLinkDetailsBinding).lavLike.progress =
                    if (commentAndLikeBean.alreadyLike == 0) 0f else 1f
            }
        }

        override fun onFailure(
            errorCode: Int,
            errorMsg: String?,
            commentAndLikeBean: CommentAndLikeBean?
        ) {
            showErrorToast(this@NewLinkDetailsActivity, errorMsg)
        }

    }

    /**
     * The arguments go in the order type, then id, which is the reverse of fetchLike in
     * requestLike.
     */
    fun requestCommentAndLike(linkDetail: LinkDetailBean) {
        (presenter as ExplorePresenter).fetchCommentAndLike(
            linkDetail.linkType,
            linkDetail.id,
            commentLikeCallback
        )
    }

    /**
     * Delivered on the main thread. Only events with start equal to 4 are handled; their text
     * becomes the single selected path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(rangeText: RangeText) {
        when (rangeText.start) {
            4 -> {
                selectedPaths.clear()
                selectedPaths.add(rangeText.text)
                MediaPicker().pickImage(
                    this@NewLinkDetailsActivity,
                    selectedPaths, null, LinkResourceUploader(this)
                )
            }
        }
    }

    /**
     * Every value except 2 triggers a full reload of the range and page resources.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMediaEvent(holder: FixedValueHolder) {
        if (holder.value != 2) {
            loadResources()
        }
    }

    /**
     * Only music events of type 1 trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicEvent(musicEvent: MusicEvent) {
        if (musicEvent.type == 1) {
            loadResources()
        }
    }


    /**
     * Finishes the activity and releases the tracker; onDestroy calls release again later.
     */
    override fun backBtnClick() {
        finish()
        ActivityTracker.release()
    }

    /**
     * A result that is cancelled or has another request code is ignored. The !! on the path list
     * throws if an OK result arrives without that extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_SELECT_RESOURCES) {
            if (null == data) return
            selectedPaths.clear()
            selectedPaths.addAll(data.getStringArrayListExtra("extra_result_selection_path")!!)
            MediaPicker().pickImage(
                this@NewLinkDetailsActivity,
                selectedPaths, null, LinkResourceUploader(this)
            )
        }
    }

    /**
     * The dialog in DialogHolder is reused only if its base context is this activity; one left
     * over from another activity is replaced. Nothing is shown while the activity is finishing.
     */
    override fun showLoadingView() {
        if (!isFinishing) {
            // The cast assumes the dialog's context is a ContextWrapper, and `!==` compares
            // identity, not equality.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                DialogHolder.loadingDialog =
                    LoadingDialog.Builder(this).apply { message = null }.build().apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }
            }
            DialogHolder.loadingDialog?.show()
        }
    }

    /**
     * Dismisses the shared dialog if it is still showing.
     */
    override fun hideLoadingView() {
        // The dialog is dismissed if it is showing and the activity is not destroyed; the shared
        // reference is always cleared.
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog?.dismiss()
            }
            // Clearing the reference means the next showLoadingView always builds a new dialog.
            DialogHolder.loadingDialog = null
        }
    }
}
