/*
 * Shows a bottom sheet listing the comments for targetId and targetType and handles likes and
 * deletes on them. onViewCreated binds the views, puts CommentAdapter in a vertical list and
 * issues the first fetchCommentList, whose CommentListCallback gets this dialog; loadComments
 * repeats that fetch. Row taps send like, unlike or delete requests whose callbacks also receive
 * the dialog. A long press reveals the delete button on the user's own comments, and
 * mDeleteViewList tracks those buttons until hideDeleteViews. onStart sizes and expands the sheet,
 * and dismiss hides the soft keyboard before closing.
 */
package com.evtatra.main.explore.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.explore.listener.AnimationLoadCallback
import app.explore.listener.AnimationResetCallback
import app.explore.listener.DeleteCommentCallback
import com.evtatra.main.explore.request.CommentBean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickListener
import app.explore.listener.CommentDialogCallback
import app.explore.listener.CommentListCallback
import app.explore.node.ExploreApi
import app.ui3.UserInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogCommentBottomBinding
import com.evtatra.main.explore.adapter.CommentAdapter
import com.evtatra.main.explore.request.CommentListBean

class CommentBottomDialog(
    private val activity: Activity,
    val targetId: String?,
    val targetType: Int,
    val sourceTag: String?,
    val sumListener: SumCallback
) : BottomSheetDialogFragment() {

    /**
     * Built in onViewCreated with this dialog; it is lateinit, so reading it earlier throws.
     */
    lateinit var controller: CommentDialogCallback
    /**
     * Read-only access to the constructor's private activity.
     */
    val mActivity: Activity get() = activity
    lateinit var mBinding: DialogCommentBottomBinding
    /**
     * These view and adapter fields are assigned in onViewCreated; calling updateEmptyState before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var mLLNoData: LinearLayout
    lateinit var mRvComment: RecyclerView
    lateinit var commentCountView: TextView
    lateinit var mTvCommentCover: TextView
    lateinit var mCommentAdapter: CommentAdapter
    /**
     * Holds the fetched list; the long-press handler indexes its data entries by adapter position.
     */
    var commentData: CommentListBean? = null
    /**
     * Delete buttons made visible by long presses, kept so that hideDeleteViews can hide them
     * again.
     */
    var mDeleteViewList = ArrayList<TextView>()

    companion object {
        // Passed to setStyle as the style value; 0 is DialogFragment.STYLE_NORMAL.
        const val DEFAULT_FLAG = 0
    }

    /**
     * Requests the comment list again; the two flags are only handed on to CommentListCallback.
     */
    fun loadComments(firstFlag: Boolean, secondFlag: Boolean) {
        ExploreApi.instance.fetchCommentList(targetId, targetType, CommentListCallback(this, firstFlag, secondFlag))
    }

    /**
     * Empties the adapter and makes the no-data view visible; a view that is INVISIBLE rather than
     * GONE stays hidden.
     */
    fun updateEmptyState() {
        mCommentAdapter.setList(null)
        if (mLLNoData.visibility == View.GONE) {
            mLLNoData.visibility = View.VISIBLE
        }
    }

    /**
     * Hides every delete button recorded in mDeleteViewList; the list keeps its entries.
     */
    fun hideDeleteViews() {
        if (mDeleteViewList.isNotEmpty()) {
            for (view in mDeleteViewList) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Closes the keyboard before the sheet goes away, using the focused view's window token or,
     * with nothing focused, the token of the activity's content frame.
     */
    override fun dismiss() {
        val inputManager = activity.getSystemService("input_method") as InputMethodManager
        val focus = activity.currentFocus
        if (focus != null) {
            inputManager.hideSoftInputFromWindow(focus.windowToken, 0)
        } else {
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            inputManager.hideSoftInputFromWindow(content!!.windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * setStyle has to run here, before the dialog is built, or the BottomSheetDialogStyle would
     * not apply.
     */
    override fun onCreate(userData: Bundle?) {
        super.onCreate(userData)
        setStyle(DEFAULT_FLAG, R.style.BottomSheetDialogStyle)
    }

    /**
     * Inflates without a parent; the views inside are read from mBinding in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogCommentBottomBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * The dialog and its design_bottom_sheet container exist only from onStart on, so sizing
     * happens here; the !! throws if the container is missing.
     */
    override fun onStart() {
        super.onStart()
        val overlayPanel = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // Example: a 2400-pixel-tall display gives 2400 * 2 / 3 = 1600 pixels, and integer
        // division drops any remainder.
        val overlayParams = overlayPanel.layoutParams
        // The sheet takes two thirds of the screen height
        overlayParams.height = activity.resources.displayMetrics.heightPixels * 2 / 3
        val overlayBehavior = BottomSheetBehavior.from(overlayPanel)
        // Opening expanded shows the sheet at its full set height at once.
        overlayBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val overlayCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, overlayOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, overlayState: Int) {
                // Close once the sheet is dragged down to half-expanded
                if (overlayState == 6) {
                    dismiss()
                }
            }
        }
        overlayBehavior.addBottomSheetCallback(overlayCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLLNoData = mBinding.llNoData
        mRvComment = mBinding.commentList
        commentCountView = mBinding.tvCommentCount
        mTvCommentCover = mBinding.tvCommentCover
        mCommentAdapter = CommentAdapter(R.layout.item_comment)
        // Orientation 1 is vertical, and the list is not reversed.
        val rootLayout = LinearLayoutManager(activity, 1, false)
        mRvComment.layoutManager = rootLayout
        mRvComment.adapter = mCommentAdapter
        controller = CommentDialogCallback(this)
        // rl_comment_item is registered for long clicks and also, below, for plain clicks, so a
        // tap on the row reaches the else branch of the click handler.
        val flagIds = IntArray(1)
        val itemId = R.id.rl_comment_item
        flagIds[0] = itemId
        mCommentAdapter.addChildLongClickViewIds(*flagIds)
        mCommentAdapter.addChildClickViewIds(R.id.rl_like, R.id.tv_delete, itemId)
        mCommentAdapter.setOnItemChildClickListener { adapter, view, position ->
            val comment = adapter.getItem(position) as CommentBean
            when (view.id) {
                R.id.rl_like -> {
                    // An animation at its start means not liked yet, so the tap likes; otherwise it
                    // cancels the like. Comment likes use like type 14.
                    val animView = adapter.getViewByPosition(position, R.id.lav_item_like) as LottieAnimationView
                    val likeView = adapter.getViewByPosition(position, R.id.tv_like_count) as TextView
                    if (animView.progress == 0f) {
                        // comment.id!! throws when the comment has no id; both like requests rely
                        // on it.
                        ExploreApi.instance.fetchLikeState(comment.id, 14, AnimationLoadCallback(animView, this, comment.id!!, likeView))
                    } else {
                        ExploreApi.instance.fetchLikeCount(comment.id, 14, AnimationResetCallback(animView, this, comment.id!!, likeView))
                    }
                }
                // Delete goes through fetchContentStatus, and DeleteCommentCallback receives this
                // dialog.
                R.id.tv_delete -> ExploreApi.instance.fetchContentStatus(comment.id, DeleteCommentCallback(this))
                // A tap on the comment row closes any open delete buttons.
                else -> hideDeleteViews()
            }
        }
        mCommentAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            // A null list or entry leaves commentUserId null, so no delete button is shown; the
            // button is offered only on the current user's own comments, on the comment row.
            val commentUserId = commentData?.data?.get(position)?.userId
            if (UserInfo.getInstance().userId == commentUserId && view.id == R.id.rl_comment_item) {
                val deleteView = adapter.getViewByPosition(position, R.id.tv_delete)
                // The visibility check keeps mDeleteViewList free of duplicates.
                if (deleteView != null && deleteView.visibility == View.GONE) {
                    deleteView.visibility = View.VISIBLE
                    mDeleteViewList.add(deleteView as TextView)
                }
            }
            // Returning true consumes the long press whether or not a button was shown.
            true
        }
        mTvCommentCover.setOnClickListener(ViewClickListener(this, 1))
        // First load, the same request that loadComments(false, false) makes.
        ExploreApi.instance.fetchCommentList(targetId, targetType, CommentListCallback(this, false, false))
    }

    /**
     * Single-method listener taken as sumListener; this class only stores it.
     */
    fun interface SumCallback {
        fun onSum()
    }

    /**
     * Callback type that CommentBottomEditDialog takes as postCallback.
     */
    interface CommentCallback {
        fun onDone()
    }
}
