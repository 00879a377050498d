package com.evtatra.main.explore.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.NewSelectDialogFragment
import api.ExploreApi
import dialog.DialogActionListener
import io.reactivex.disposables.Disposable
import entity.SelectionSpec
import app.moment.MaxSizeFilterKt
import app.moment.VideoSizeFilter
import explore.host.CommentActionListener
import matisse.Matisse
import matisse.MimeType
import matisse.SelectionCreator
import mvp.ExploreDetailsView
import app.http.ResultCallback
import app.http.ResultCallbackWithData
import app.http.ResultListener
import com.tbruyelle.rxpermissions2.RxPermissions
import app.explore.popup.ExportDeletePopup
import presenter.LinkDetailsPresenter
import io.reactivex.Observer
import app.log.ToastUtils
import app.util3.NotifyingArrayList

/**
 * description: 连接想详情页
 */
@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, LinkDetailsPresenter>(),
    View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean>, CommentActionListener {
    /**
     * 主题类型
     */
    var themeMode: Int? = null
    private var linkType: String? = null

    //tab栏标题高度
    private var mScrollTitleHeight = 0f

    private var nodeId: String? = null
    private var isMyLink = false
    private var commentId: String? = null

    private lateinit var exploreDetailsAdapter: LinkDetailsListAdapter
    private lateinit var linkDeletePop: ExportDeletePopup


    private var loadModelMaxPage = 0
    private var loadMorePage = 0

    /**
     * 上传过程---所有的资源
     */
    lateinit var uploadResources: MutableList<UploadResourceBean>

    private var linkIds: ArrayList<String>? = null

    lateinit var mPhotoList: NotifyingArrayList<String>

    private var spaceId: String? = null

    /**
     * 标题栏
     *
     */
    private lateinit var animate: ViewPropertyAnimator
    private lateinit var showAnimator: ValueAnimator
    private val mOnSumListener: CommentBottomDialog.SumCallback = CommentBottomDialog.SumCallback { }

    //删除选择得资源
    private val mAllDeleteResources = ArrayList<ResourcesBean.Resources>()
    private var showAllIcon = false
    private lateinit var showIconsAnimator: ValueAnimator
    private fun isHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = (left + v.width)
            // The bounds check is strict, so a touch exactly on the edge counts as outside the
            // view. The raw event coordinates are compared with window coordinates, so this
            // assumes the event is relative to the window.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun isTop(recyclerView: RecyclerView) = run {
        var result = false
        // getChildAt(0) may return null on an empty list, but it is used only when the first
        // visible position is 0, which implies a child exists.
        val topChildView = recyclerView.getChildAt(0)
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val firstVisiblePosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (firstVisiblePosition == 0) {
                val rect = Rect()
                topChildView.getLocalVisibleRect(rect)
                // Rect.top <= 0 means the first item is not clipped at the top, so the list is
                // scrolled fully up.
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

    private fun bntLayoutSelectLambda11() {
        animate.y(
            ((binding!! as LinkEditActivityExploreDetailsBinding).titleLayout.height).toFloat()
        )
        animate.alpha(1.0f)
        animate.start()
    }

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
            // themeMode must be set before any selection change, or this line throws. Theme 1 uses
            // a dark text color and its own icon.
            color = if (1 == themeMode!!) {
                drawableRes = R.drawable.with_delet_icon_select
                "#333333"
            } else {
                "#f3f3f3"
            }
        } else {
            // With nothing selected, the count text is grey and the plain delete icon is shown.
            color = "#999999"
            drawableRes = R.drawable.icon_delete
        }
        (binding!! as LinkEditActivityExploreDetailsBinding).selectedCountText.setTextColor(Color.parseColor(color))
        (binding!! as LinkEditActivityExploreDetailsBinding).deleteIcon.setImageResource(drawableRes)
        (binding!! as LinkEditActivityExploreDetailsBinding).selectedCountText.text = text
    }

    private fun bntLayoutSelectLambda14(v: View) {
        // The confirm dialog appears only when at least one resource is selected.
        if (mAllDeleteResources.size != 0) {
            showDelete(0, getResources().getString(R.string.delet_resoures_title),
                getString(R.string.node_detail_delete_cancel),
                getString(R.string.node_detail_delete_confirm),
                getResources().getString(R.string.delet_resoures_content),
                object :DialogActionListener{
                    override fun onConfirm() {

                        val linkIds = ArrayList<String>()
                        // The ids are collected from the resources selected when the user
                        // confirms, not when the dialog opened.
                        for (i in 0 until getAllDeleteResources(this@LinesEditDetailsActivity).size) {
                            linkIds.add(getAllDeleteResources(this@LinesEditDetailsActivity)[i].id)
                        }
                        showLoadingView()
                        invokeRequestDeleteResource(this@LinesEditDetailsActivity,linkIds)
                    }

                    override fun onDismiss() {
                    }

                })
        }
    }

    /**
     * The value is read as a Float, so the animator must be built with float values. When showing,
     * the collapse icon fades in 1.5 times faster and its scale stops at 1. At a value of 0.5, for
     * example, the scale is 0.75, and from about 0.67 on it stays at 1. When hiding, the tag and
     * edit icons reach 0 alpha at a value of 0.5, and the layout is then set to GONE.
     */
    private fun initIconClickLambda4(valueAnimator: ValueAnimator) {
        if (showAllIcon) {
            (binding!! as LinkEditActivityExploreDetailsBinding).tagIcon.setAlpha(
                valueAnimator.getAnimatedValue() as Float
            )
            (binding!! as LinkEditActivityExploreDetailsBinding).editIcon.setAlpha(
                valueAnimator.getAnimatedValue() as Float
            )
            (binding!! as LinkEditActivityExploreDetailsBinding).expandIcon.setAlpha(
                1 - valueAnimator.getAnimatedValue() as Float * 1.5f
            )
            (binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.setAlpha(
                valueAnimator.getAnimatedValue() as Float * 1.5f
            )
            if (valueAnimator.getAnimatedValue() as Float * 1.5f > 1) {
                (binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.setScaleX(1f)
                (binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.setScaleY(1f)
            } else {
                (binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.setScaleX(
                    valueAnimator.getAnimatedValue() as Float * 1.5f
                )
                (binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.setScaleY(
                    valueAnimator.getAnimatedValue() as Float * 1.5f
                )
            }
        } else {
            // The scale is changed only while it is above 0.1, so 1 - v*1.5 stops once the icon is
            // nearly gone instead of going negative.
            if ((binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.getScaleX() > 0.1f) {
                (binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.setScaleX(
                    1 - valueAnimator.getAnimatedValue() as Float * 1.5f
                )
                (binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.setScaleY(
                    1 - valueAnimator.getAnimatedValue() as Float * 1.5f
                )
            }
            (binding!! as LinkEditActivityExploreDetailsBinding).tagIcon.setAlpha(
                1 - valueAnimator.getAnimatedValue() as Float * 2
            )
            (binding!! as LinkEditActivityExploreDetailsBinding).editIcon.setAlpha(
                1 - valueAnimator.getAnimatedValue() as Float * 2
            )
            (binding!! as LinkEditActivityExploreDetailsBinding).expandIcon.setAlpha(
                valueAnimator.getAnimatedValue() as Float
            )
            (binding!! as LinkEditActivityExploreDetailsBinding).collapseIcon.setAlpha(
                1 - valueAnimator.getAnimatedValue() as Float * 1.5f
            )
            if (1 - valueAnimator.getAnimatedValue() as Float * 2 <= 0) {
                (binding!! as LinkEditActivityExploreDetailsBinding).iconsLayout.setVisibility(View.GONE)
            }
        }
    }

    private fun initIconClickLambda5(valueAnimator: ValueAnimator) {
        if (showAllIcon) {
            (binding!! as LinkEditActivityExploreDetailsBinding).toggleIcon.setRotation(
                valueAnimator.getAnimatedValue() as Float
            )
        } else {
            (binding!! as LinkEditActivityExploreDetailsBinding).toggleIcon.setRotation(
                45 - valueAnimator.getAnimatedValue() as Float
            )
        }
    }

    private fun initIconClickLambda6(v: View) {
        showAllIcon = !showAllIcon
        (binding!! as LinkEditActivityExploreDetailsBinding).iconsLayout.setVisibility(View.VISIBLE)
        // Both animators are cancelled together so that they restart from the start in step with
        // the new showAllIcon direction.
        if (showAnimator.isRunning()) {
            showIconsAnimator.cancel()
            showAnimator.cancel()
        }
        showAnimator.start()
        showIconsAnimator.start()
    }

    /**
     * The like state is read from the animation progress. At 0 the first call runs and plays the
     * animation; at 1 the second call resets the progress and reloads the like data. Any progress
     * in between, such as mid-animation, ignores the tap.
     */
    private fun initListenersLambda22(bean: LinkDetailBean, v: View) {
        val progress = (binding!! as LinkEditActivityExploreDetailsBinding).likeAnimation.getProgress()
        if (progress == 0.0f) {
            this.presenter!!.check_node(bean.id, bean.linkType, object :
                ResultCallbackWithData<String?> {
                override fun onFailure(code: Int, msg: String?, data: String?) {
                    ToastUtils.showToastOnMainThread(this@LinesEditDetailsActivity, msg)
                }
                override fun succeed(data: String?) {
                    (binding!! as LinkEditActivityExploreDetailsBinding).likeAnimation.e()
                    (binding!! as LinkEditActivityExploreDetailsBinding).likeAnimation.a(
                        LinesEditDetailsAnimEndListener(this)
                    )
                }
            })
        } else if (progress == 1.0f) {
            this.presenter!!.fetch_status(bean.id, bean.linkType, object :
                ResultCallbackWithData<String?> {
                override fun onFailure(code: Int, msg: String?, data: String?) {
                    ToastUtils.showToastOnMainThread(this@LinesEditDetailsActivity, msg)
                }

                override fun succeed(data: String?) {
                    (binding!! as LinkEditActivityExploreDetailsBinding).likeAnimation.setProgress(0f)
                    callGetLikeByDomain(this@LinesEditDetailsActivity,bean)
                }
            })
        }
    }

    private fun initTitleTabLambda7() {
        animate.y(
            (-(binding!! as LinkEditActivityExploreDetailsBinding).titleLayout.height).toFloat()
        )
        animate.alpha(0.0f)
        animate.start()
    }

    private fun initTitleTabLambda8(v: View) {
        if (linkDeletePop.isShowing) {
            linkDeletePop.dismiss()
        } else {
            linkDeletePop.showAtLocation(
                (binding!! as LinkEditActivityExploreDetailsBinding).rootLayout,
                Gravity.BOTTOM, 0, 0
            )
        }
    }

    private fun onInitLambda0() {
        mScrollTitleHeight = (binding!! as LinkEditActivityExploreDetailsBinding).tabLayout.y
        (binding!! as LinkEditActivityExploreDetailsBinding).scrollLayout.setMarginTop(20f)
        // 80dp is converted to pixels, with +0.5 for rounding. On a density-3 screen this adds
        // 240.5 px to the tab offset.
        mScrollTitleHeight += (80 * getResources().getDisplayMetrics().density + 0.5f)
        (binding!! as LinkEditActivityExploreDetailsBinding).scrollLayout.setMinHeight(mScrollTitleHeight)
        (binding!! as LinkEditActivityExploreDetailsBinding).scrollLayout.a(false)
    }

    private fun settingPageLayoutLambda1(v: View?) {
        // Only the link's owner can add photos or video.
        if (!isMyLink) {
            return
        }
        openPhotoDialog()
    }

    private fun showEditTagLambda3(tv: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A tag is added only when the input was opened from the tag icon, which is stored as
            // the input's tag. This check compares by identity, not equality.
            if ((binding!! as LinkEditActivityExploreDetailsBinding).tagInput.tag === (binding!! as LinkEditActivityExploreDetailsBinding).tagIcon) {
                exploreDetailsAdapter.tagHolder?.addTag(
                    (binding!! as LinkEditActivityExploreDetailsBinding).tagInput.getInputString(),
                    Integer.parseInt(linkType), spaceId
                )
            }
            hideInput()
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden through the focused view's window token. Without a focused
            // view, the content frame's token is used so that the call still has a window.
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus!!.getWindowToken(), 0
                )
            } else {
                val contentView = findViewById<FrameLayout>(android.R.id.content)
                inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
            }
        }
        // Returning false lets the editor still apply its default handling of the action.
        return false
    }

    private fun startUploadOssLambda15(obj: Any?, objectNameList: List<String?>) {
        for (i in objectNameList.indices) {
            // Picked paths are matched to uploaded object names by index, so both lists must keep
            // the same order. When mPhotoList is not empty but shorter than objectNameList,
            // mPhotoList[i] throws; when it is empty, each name gets "".
            val resource = settingUploadingResource(
                objectNameList[i], if (mPhotoList.size > 0) mPhotoList!![i] else ""
            )
            uploadResources.add(resource)
        }
        // The upload starts only after every object name has its resource entry in
        // uploadResources.
        uploadNet()
    }

    private fun succeedLambda16(nodes: List<NodeBean>, view: View) {
        // Node details are fetched before opening the node page, so the page opens only if the
        // fetch succeeds. nodes must hold at least two items.
        showLoadingView()
        ExploreApi.getInstance().fetchElementDetails(
            nodes[1].id, 2,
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

    private fun succeedLambda17(nodes: List<NodeBean>, view: View) {
        showLoadingView()
        ExploreApi.getInstance().fetchElementDetails(
            nodes[0].id, 2,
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

    private fun succeedLambda18(bean: LinkDetailBean, v: View) {
        val node = bean.node ?: return
        // The list screen opens only for a link with exactly two nodes and an id list. nodeId is
        // passed in both id positions.
        if (node.size != 2 || linkIds == null) {
            return
        }

        LinksListDetailActivity.launch(
            v.context, linkType,
            node[0].nodeName, node[1].nodeName,
            isMyLink, nodeId, nodeId
        )
    }

    private fun succeedLambda20() {
        val viewHolder = exploreDetailsAdapter.contentHolder
        // The content holder must already be bound, or this line throws. Its minimum height is the
        // screen height minus the tab offset and 30px, so the page can scroll the tabs to the top
        // even when there is little content.
        val view = viewHolder!!.binding.container
        view.setMinimumHeight(
            (getResources().getDisplayMetrics().heightPixels - (binding!! as LinkEditActivityExploreDetailsBinding).tabLayout.getY() - 30f).toInt()
        )
    }

    /**
     * 从消息界面过来，需要打开评论列表
     */
    private fun locateCommentFromMessage(bean: LinkDetailBean) {
        // The comment list opens only when the message screen passed a comment id.
        if (!commentId.isNullOrEmpty()) {
            CommentBottomDialog(
                this@LinesEditDetailsActivity, bean.id,
                bean.linkType, commentId, mOnSumListener
            ).show(supportFragmentManager, "locateCommentFromMessage_for_line")
        }
    }

    private fun onLoadPageMore() {
        // loadMorePage moves up by one per call until it reaches loadModelMaxPage, and after that
        // this call does nothing. For example, with a max of 3 and a current page of 1, pages 2
        // and 3 are requested, then no more.
        if (loadModelMaxPage >= loadMorePage) {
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
            override fun onFirstAction() {//选择图片
                val permissionRequest = RxPermissions(this@LinesEditDetailsActivity)
                permissionRequest.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                    object : Observer<Boolean?> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                        // Only the first emission is handled and it is unboxed with !!, so a null
                        // grant would throw here rather than fall through to the denied toast.
                        override fun onNext(granted: Boolean) {
                            if (granted!!) {
                                MusicManager.getInstance().pause()
                                val matisse = Matisse(this@LinesEditDetailsActivity)
                                val mimeTypes: Set<MimeType> = MimeType.c()
                                val creator = SelectionCreator(matisse, mimeTypes, true)
                                // The picker allows at most 9 items, and every chosen file must
                                // pass both the size filter and the video filter.
                                creator.c(9)
                                creator.a(MaxSizeFilterKt())
                                creator.a(VideoSizeFilter())
                                // the selection options are written straight into the shared spec
                                val spec = SelectionSpec.InstanceHolder.INSTANCE
                                spec.e = true
                                spec.n = true
                                spec.c = R.style.Matisse_Dracula
                                // The picker result comes back with request code 23, so whatever
                                // handles that result must use the same number.
                                creator.b(23)
                            } else {
                                ToastUtils.showToastOnMainThread(
                                    this@LinesEditDetailsActivity,
                                    getString(R.string.enable_permission_toast)
                                )
                            }
                        }
                    })
            }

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
                                // The camera screen gets the value 4 under "result_key"; changing
                                // it changes how that screen reports back.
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
        val newSelectDialogFragment = NewSelectDialogFragment()
        newSelectDialogFragment.listener = (listener)
        newSelectDialogFragment.cancelable = (true)
        newSelectDialogFragment.show(supportFragmentManager, "sele")
    }

}
