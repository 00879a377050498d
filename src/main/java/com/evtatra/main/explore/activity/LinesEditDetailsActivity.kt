package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.DelegatingListener
import app.explore.popup.ExportDeletePopup
import app.home.explore.ExploreApi
import app.http.ResultCallbackWithData
import app.http.ResultListener
import app.log.ToastUtils
import app.util3.NotifyingArrayList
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
import callback.AnimationCallback
import mvp.ExploreDetailsView
import playback.PlaybackListener

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, ExploreApi>(),
    View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean>, CommentActionListener {
    /**
     * These keys name the intent extras that are read when the screen opens; a change here must be
     * matched wherever the screen is started.
     */
    companion object {
        const val EXPLORE_DATA_ID: String = "explore_Link_id"
        const val EXPLORE_LINKED_ISNULL: String = "explore_Link_isMyLink"
        const val EXPLORE_DATA_LINK_TYPE: String = "explore_Link_type"
        const val EXPLORE_COMMENTID: String = "EXPLORE_COMMENTID"
        const val EXPLORE_SPACE_TYPE: String = "EXPLORE_SPACE_TYPE"
    }

    private var animate: ViewPropertyAnimator? = null
    private var audioManger: MyListLayoutManager? = null
    private var build: CommonDialogFragment? = null
    private var checkListTime: Long = 0
    private var currentPageIndex: Int = 0
    private var dandelionModelHashMap: HashMap<String, DandelionView.DandelionModel>? = null
    private var dandelionModels: ArrayList<DandelionView.DandelionModel>? = null
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null
    private var imageManager: MyLayoutManager? = null
    private var isMyLink: Boolean = false
    private var linearLayoutManager: LinearLayoutManager? = null
    private var linkDeletePop: ExportDeletePopup? = null
    private var linkType: String? = null
    private var listAudioAdapter: ListAudioAdapter? = null
    private var listImageAdapter: ListImageAdapter? = null
    private var listVideoAdapter: ListVideoAdapter? = null
    private var loadModelMaxPage: Int = 0
    private var mItemViewAdapter: PaperItemViewAdapter? = null
    private var page: Int = 0
    private var mLinkDetailBean: LinkDetailBean? = null
    /**
     * The val lists are created once with the activity and are never reassigned, so other code can
     * keep references to them.
     */
    private val mAllData : ArrayList<ResourcesBean.Resources> = arrayListOf()
    private val mAllDeleteResources: ArrayList<ResourcesBean.Resources> = arrayListOf()

    private var linkIds: ArrayList<String>? = null
    /**
     * This listener is built while the activity is still being constructed, passing this activity
     * and the number 12 to the delegate.
     */
    private val mOnSumListener: CommentBottomDialog.SumCallback = DelegatingListener(
        this,
        12
    )
    // commentId记录评论id
    private var commentId: String? = null
    var mLinkId: String? = null
    var themeMode: Int? = null
    private var nodeId: String? = null
    private var mScrollTitleHeight: Float = 0f
    private var showAllIcon: Boolean = false
    private var showAnimator: ValueAnimator? = null
    private var showIconsAnimator: ValueAnimator? = null
    private var spaceId: String? = null
    private var videoManger: MyLayoutManager? = null

    /**
     * This callback only updates the like counter; the combined callback below also updates
     * comments and the like state.
     */
    private val mLikeDomainCallback: ResultCallbackWithData<LikeBean> = object : ResultCallbackWithData<LikeBean>() {
        override fun succeed(data: LikeBean?) {
            // A null body leaves the like label as it was, with no change and no toast.
            if (data != null) {
                val heart = data.num
                // Counts above 99 show the over99 string rather than the number, so the label
                // never grows past that text; for example 150 likes shows over99 and 42 shows
                // "42".
                if (heart > 0) {
                    binding.M.setVisibility(View.VISIBLE)
                    binding.M.setText(
                        if (heart > 99) {
                            getResources().getString(R.string.over99)
                        } else {
                            heart.toString()
                        }
                    )
                } else {
                    // A zero or negative count hides the label instead of showing "0".
                    binding.M.setVisibility(View.GONE)
                }
            }
        }

        // Failures only show the server message as a toast, and the label keeps its last value.
        override fun onFailure(code: Int, msg: String?, data: LikeBean?) {
            // The toast goes through the main-thread helper because this callback may not run on
            // the UI thread.
            ToastUtils.showToastOnMainThread(
                this@LinesEditDetailsActivity,
                msg
            )
        }
    }
    private val mCommentAndLikeCallback: ResultCallbackWithData<CommentAndLikeBean> =
        object : ResultCallbackWithData<CommentAndLikeBean>() {
            // One reply refreshes both counters and the like state, so the comment label, like
            // label and like animation stay consistent with each other.
            override fun succeed(data: CommentAndLikeBean?) {
                if (data != null) {
                    // 更新评论
                    val comment = data.commentCount
                    // This uses the same rule as the like count: hidden at zero or below, over99
                    // above 99, otherwise the number.
                    if (comment > 0) {
                        binding.K.setVisibility(View.VISIBLE)
                        binding.K.setText(
                            if (comment > 99) {
                                getResources().getString(R.string.over99)
                            } else {
                                comment.toString()
                            }
                        )
                    } else {
                        binding.K.setVisibility(View.GONE)
                    }
                    // 更新点赞
                    val heart = data.likeCount
                    if (heart > 0) {
                        binding.M.setVisibility(View.VISIBLE)
                        binding.M.setText(
                            if (heart > 99) {
                                getResources().getString(R.string.over99)
                            } else {
                                heart.toString()
                            }
                        )
                    } else {
                        binding.M.setVisibility(View.GONE)
                    }
                    // Any alreadyLike value other than 0 is treated as liked.
                    val isLike = data.alreadyLike // 0未点赞 1 已点赞
                    // The like animation is jumped to its start or end frame rather than played,
                    // so opening the page shows the current state without animating.
                    binding.h.setProgress(if (isLike == 0) 0f else 1f)
                }
            }

            override fun onFailure(code: Int, msg: String?, data: CommentAndLikeBean?) {
                ToastUtils.showToastOnMainThread(
                    this@LinesEditDetailsActivity,
                    msg
                )
            }
        }

    var mShowMusicWidget: Boolean = false
    var mPhotoList: NotifyingArrayList<String>? = null
    private var loadMorePage: Int = 0
    var uploadResources: MutableList<UploadResourceBean>? = null
    private var loadMoreVideoPage: Int = 0
    private var loadMoreMusicPage: Int = 0
    private var loadMoreImagePage: Int = 0
    var mResImageCallback: ResultCallbackWithData<ResourcesBean>? = null
    var resourceVideoBack: ResultCallbackWithData<ResourcesBean>? = null
    private val mSmallAnimator: AnimationCallback
    var mResMusicCallback: ResultCallbackWithData<ResourcesBean>? = null
    private val mBigAnimator: AnimationCallback
    var musicListener: PlaybackListener? = null
    var scrollListener: RecyclerView.OnScrollListener? = null

    private var snapHelper: PagerSnapHelper? = null
}
