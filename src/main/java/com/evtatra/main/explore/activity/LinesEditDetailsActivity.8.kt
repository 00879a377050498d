package com.evtatra.main.explore.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.cast.h_2
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.ExploreTextView
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.SlideContentLayout
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.widget.MyNoScrollRecyclerView
import com.evtatra.main.explore.widget.RecyclerViewForEmpty
import com.evtatra.main.opengl.GravityRotationImageView
import com.evtatra.main.opengl.ShapeBlurView
import com.evtatra.main.widget.TOYEmptyLayout
import com.evtatra.main.widget.TOYInputLayout
import app.explore.listener.ClickDispatcher
import app.explore.listener.DeferredScrollTask
import app.listeners.DispatchClickListener
import app.util3.DialogHolder
import app.clicks.MultiActionClickListener
import app.home.explore.ExploreApi
import app.explore.popup.ExportDeletePopup
import app.http.ResultListener
import explore.host.CommentActionListener
import mvp.ExploreDetailsView
import callback.AnimationCallback
import java.util.ArrayList

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, ExploreApi>(),
    View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean>, CommentActionListener {
    private var page = 0

    private var linkType: String? = null

    private var isMyLink = false

    private var checkListTime = 0L
    private var nodeId: String? = null

    private var spaceId: String? = null

    private var currentPageIndex = 0
    private var mLinkDetailBean: LinkDetailBean? = null

    private var animate: ViewPropertyAnimator? = null


    /**
     * Builds the binding by hand instead of through inflate(), and fails fast with the missing
     * view's resource name rather than handing back a binding with null fields.
     */
    @NonNull
    override fun getViewBinding(): LinkEditActivityExploreDetailsBinding {
        // Inflated with a null parent and attachToRoot false, so the root has no parent yet and
        // the base activity decides where it goes.
        val view = LayoutInflater
            .from(this)
            .inflate(R.layout.link_edit_activity_explore_details, null, false)
        // Kept outside the do-while so the throw after the loop can still read the id that failed.
        var id: Int

        // A missing child leaves the loop with id naming that view.
        do {
        // Every lookup follows the same pattern: set id first, then look it up, so a break always
        // leaves id pointing at the view that was not found.
        id = R.id.backgroundimg
        val backgroundImageView = ViewBindings.findChildViewById<GravityRotationImageView>(view, id)
        if (backgroundImageView == null) {
            break
        }

         id = R.id.cl_layout
        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (layout == null) {
            break
        }

        id = R.id.cl_utils
        val clUtils = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (clUtils == null) {
            break
        }

         id = R.id.drop_down_t
        val dropDown = ViewBindings.findChildViewById<ImageView>(view, id)
        if (dropDown == null) {
            break
        }

         id = R.id.fl_data
        val dataFlow = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (dataFlow == null) {
            break
        }

         id = R.id.fl_operation_data
        val operationDataLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (operationDataLayout == null) {
            break
        }

         id = R.id.ifv_comment
        val commentImg = ViewBindings.findChildViewById<ImageFilterView>(view, id)
        if (commentImg == null) {
            break
        }


        id = R.id.iv_cheack_list
        val checkList = ViewBindings.findChildViewById<ImageView>(view, id)
        if (checkList == null) {
            break
        }

         id = R.id.iv_delet_icon
        val deletIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (deletIcon == null) {
            break
        }

         id = R.id.iv_show_icon
        val showIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (showIcon == null) {
            break
        }

         id = R.id.lav_like
        val likeIcon = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
        if (likeIcon == null) {
            break
        }

         id = R.id.ll_comment_like
        val commentLike = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (commentLike == null) {
            break
        }

         id = R.id.ll_edit
        val editLayout = ViewBindings.findChildViewById<TOYInputLayout>(view, id)
        if (editLayout == null) {
            break
        }

         id = R.id.ll_empty
        val emptyLayout = ViewBindings.findChildViewById<TOYEmptyLayout>(view, id)
        if (emptyLayout == null) {
            break
        }

         id = R.id.ll_layout_num
        val layoutNumber = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (layoutNumber == null) {
            break
        }

         id = R.id.ll_link_title
        val linkTitle = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (linkTitle == null) {
            break
        }

         id = R.id.ll_scoll_title
        val scrollTitle = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (scrollTitle == null) {
            break
        }

         id = R.id.mag_bg
        val magBg = ViewBindings.findChildViewById<ShapeBlurView>(view, id)
        if (magBg == null) {
            break
        }

         id = R.id.rl_comment
        val commentRl = ViewBindings.findChildViewById<RelativeLayout>(view, id)
        if (commentRl == null) {
            break
        }

         id = R.id.rl_like
        val likeRl = ViewBindings.findChildViewById<RelativeLayout>(view, id)
        if (likeRl == null) {
            break
        }

         id = R.id.rv_data
        val dataRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (dataRv == null) {
            break
        }

         id = R.id.rv_detil_socll
        val detilSocllRv = ViewBindings.findChildViewById<MyNoScrollRecyclerView>(view, id)
        if (detilSocllRv == null) {
            break
        }

         id = R.id.rv_list_aduio
        val listAduioRv = ViewBindings.findChildViewById<RecyclerViewForEmpty>(view, id)
        if (listAduioRv == null) {
            break
        }

         id = R.id.rv_list_image
        val listImageRv = ViewBindings.findChildViewById<RecyclerViewForEmpty>(view, id)
        if (listImageRv == null) {
            break
        }

         id = R.id.rv_list_video
        val listVideoRv = ViewBindings.findChildViewById<RecyclerViewForEmpty>(view, id)
        if (listVideoRv == null) {
            break
        }

         id = R.id.sb_bg
        val linkBg = ViewBindings.findChildViewById<ShapeBlurView>(view, id)
        if (linkBg == null) {
            break
        }

         id = R.id.show_all_bg
        val showAllBg = ViewBindings.findChildViewById<View>(view, id)
        if (showAllBg == null) {
            break
        }

         id = R.id.show_all_edit
        val showAllIcon = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (showAllIcon == null) {
            break
        }

         id = R.id.sl_layout
        val slLayout = ViewBindings.findChildViewById<SlideContentLayout>(view, id)
        if (slLayout == null) {
            break
        }

         id = R.id.tb_scoll_content
        val tbScollContent = ViewBindings.findChildViewById<TextView>(view, id)
        if (tbScollContent == null) {
            break
        }

         id = R.id.tb_scoll_tag
        val tbScollTag = ViewBindings.findChildViewById<TextView>(view, id)
        if (tbScollTag == null) {
            break
        }

         id = R.id.text
        val text = ViewBindings.findChildViewById<TextView>(view, id)
        if (text == null) {
            break
        }

         id = R.id.tv_add_media
        val addMedia = ViewBindings.findChildViewById<TextView>(view, id)
        if (addMedia == null) {
            break
        }

         id = R.id.tv_add_tag
        val tvAddTag = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvAddTag == null) {
            break
        }

         id = R.id.tv_audio
        val audio = ViewBindings.findChildViewById<TextView>(view, id)
        if (audio == null) {
            break
        }

         id = R.id.tv_canle_more
        val canleMore = ViewBindings.findChildViewById<TextView>(view, id)
        if (canleMore == null) {
            break
        }

         id = R.id.tv_comment
        val comment = ViewBindings.findChildViewById<TextView>(view, id)
        if (comment == null) {
            break
        }

         id = R.id.tv_imge
        val image = ViewBindings.findChildViewById<TextView>(view, id)
        if (image == null) {
            break
        }

         id = R.id.tv_like
        val like = ViewBindings.findChildViewById<TextView>(view, id)
        if (like == null) {
            break
        }

         id = R.id.tv_link_title
        val linkTitleText = ViewBindings.findChildViewById<TextView>(view, id)
        if (linkTitleText == null) {
            break
        }

         id = R.id.tv_more
        val more = ViewBindings.findChildViewById<TextView>(view, id)
        if (more == null) {
            break
        }

         id = R.id.tv_my_title
        val myTitle = ViewBindings.findChildViewById<TextView>(view, id)
        if (myTitle == null) {
            break
        }

         id = R.id.tv_select_more
        val selectMore = ViewBindings.findChildViewById<TextView>(view, id)
        if (selectMore == null) {
            break
        }

         id = R.id.tv_select_num
        val selectNum = ViewBindings.findChildViewById<TextView>(view, id)
        if (selectNum == null) {
            break
        }

         id = R.id.tv_tag
        val tag = ViewBindings.findChildViewById<ExploreTextView>(view, id)
        if (tag == null) {
            break
        }

         id = R.id.tv_video
        val video = ViewBindings.findChildViewById<TextView>(view, id)
        if (video == null) {
            break
        }

         id = R.id.up_data_multimedia
        val upDataView = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (upDataView == null) {
            break
        }

         id = R.id.view_back
        val backView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (backView == null) {
            break
        }

         id = R.id.view_link
        val linkView = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (linkView == null) {
            break
        }

         id = R.id.view_pop
        val popView = ViewBindings.findChildViewById<View>(view, id)
        if (popView == null) {
            break
        }

        // Built only after every lookup succeeded, so each argument here is non-null; the root is
        // cast to ConstraintLayout, which throws if the layout's root is any other type.
        return LinkEditActivityExploreDetailsBinding(
            view as ConstraintLayout,
            clUtils, dataFlow, operationDataLayout,
            checkList, deletIcon, showIcon, likeIcon,
            commentLike, editLayout, emptyLayout, layoutNumber,
            scrollTitle, magBg, commentRl,
            likeRl, dataRv, detilSocllRv, listAduioRv,
            listImageRv,listVideoRv,linkBg,showAllBg,showAllIcon,slLayout,tbScollContent,
            tbScollTag,text,addMedia,tvAddTag,audio,canleMore,comment,image,
            like,linkTitleText,more,myTitle,selectMore,selectNum,tag,video,upDataView,backView,linkView,popView

        )
        } while (false)
        // Reached only through a break, so id is the first view id whose lookup returned null; the
        // resource name makes the layout mismatch readable in the crash message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Handles a successful detail load. ownership and spaceId are stored before updateUIByMyLink
     * so the UI update reads the new values.
     */
    override fun succeed(mLinkDetailBean: LinkDetailBean) {
        this.mLinkDetailBean = mLinkDetailBean
        // isMyLink is overwritten by the server's isOwn, replacing whatever value the caller
        // passed in.
        this.isMyLink = mLinkDetailBean.isOwn
        this.spaceId = mLinkDetailBean.spaceId
        updateUIByMyLink()
        // Close the loading dialog once the details have arrived.
        if (!isFinishing){
            // The dialog is shared through DialogHolder, so after dismissing it the field is
            // cleared so a later caller cannot dismiss or reuse a stale instance. Nothing is
            // dismissed or cleared while the activity is finishing, or when the dialog is not
            // showing.
            DialogHolder.loadingDialog?.let {
                if (it.isShowing){
                    DialogHolder.loadingDialog!!.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
        }
        val nodeBeen = mLinkDetailBean.node
        // Both node labels and their click handlers are set only when exactly two nodes come back;
        // with null, one, or three or more nodes, the previous texts and listeners stay as they
        // were.
        if (nodeBeen != null && nodeBeen.size == 2) {
            binding.firstNodeText.text = nodeBeen[0].nodeName
            binding.secondNodeText.text = nodeBeen[1].nodeName
            binding.secondNodeText.setOnClickListener(MultiActionClickListener(this,nodeBeen,2))
            // The popup is updated only if it already exists; nothing here creates it, so a null
            // linkDeletePop is skipped without error.
            linkDeletePop?.apply {
                this.secondaryText = mLinkDetailBean.spaceId
                // Must follow the isMyLink assignment above so the popup's cancel mode matches the
                // ownership of the link that was just loaded.
                this.setCancelMode(isMyLink)
                this.primaryText = nodeId
                this.contentType = linkType
            }
            binding.firstNodeText.setOnClickListener(ClickDispatcher(this, nodeBeen, 0))
        }
        binding.linkActionView.setOnClickListener(DispatchClickListener(this, mLinkDetailBean, 1))
        // The adapter is created once, from the first result; later successes reuse it, so the
        // bean and isMyLink it was built with stay the ones from the first call.
        if (exploreDetailsAdapter == null) {
            exploreDetailsAdapter =
                LinkDetailsListAdapter(binding.detailsList, mLinkDetailBean, this, isMyLink, h_2(this, 10))
        }
        initCommentAndLike(mLinkDetailBean)
        // Reassigned on every success even when the adapter already existed; the deferred scroll
        // is posted after this so it runs once the list has a layout pass with the adapter
        // attached.
        binding.detailsList.adapter = exploreDetailsAdapter
        binding.detailsList.post(DeferredScrollTask(this, 1))
        visit(mLinkDetailBean)
    }

    /**
     * Entry point for opening this screen; the extra keys written here are the contract the
     * activity reads on start, so renaming one breaks that handoff.
     */
    companion object {
        @JvmStatic
        fun startExploreDetail(
            context: Context, nodeId: String?, linkId: String?, linkType: String?,
            isMyLink: Boolean, spaceType: Int,
        ) {
            val intent = Intent()
            intent.setClass(context, LinesEditDetailsActivity::class.java)
            // linkId, linkType and nodeId can be null; a null String extra is stored as null, not
            // dropped.
            intent.putExtra("explore_Link_id", linkId)
            intent.putExtra("explore_Link_type", linkType)
            intent.putExtra("explore_Link_isMyLink", isMyLink)
            // The key's capitalisation differs from the other extras; readers have to use exactly
            // this string.
            intent.putExtra("EXPLORE_SPACE_TYPE", spaceType)
            intent.putExtra("nodeId", nodeId)
            // Called with a plain Context. If the context is not an Activity, Android requires
            // FLAG_ACTIVITY_NEW_TASK, and this code does not add it.
            context.startActivity(intent)
        }
    }


    /**
     * Separate from mAllData; both lists start empty and are owned by this activity.
     */
    private val mAllDeleteResources: ArrayList<ResourcesBean.Resources> = ArrayList()

    private val mAllData: ArrayList<ResourcesBean.Resources> = ArrayList()

    private var mItemViewAdapter: PaperItemViewAdapter? = null

    /**
     * Declared with no initializer here, so they have to be assigned in an init block before the
     * constructor finishes.
     */
    private val mBigAnimator: AnimationCallback
    private val mSmallAnimator: AnimationCallback


    private var videoManger: MyLayoutManager? = null
    private var snapHelper: PagerSnapHelper? = null

    private var listVideoAdapter: ListVideoAdapter? = null


    /**
     * Each media type (video, music, image) keeps its own page counter, so paging one list does
     * not move the others forward.
     */
    private var loadMorePage = 0
    private var loadMoreVideoPage = 0
    private var loadMoreMusicPage = 0
    private var loadMoreImagePage = 0

    /**
     * Upper bound compared against the load-more page counters; it stays 0 until it is assigned.
     */
    private var loadModelMaxPage = 0
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null

    private var linkDeletePop: ExportDeletePopup? = null
}
