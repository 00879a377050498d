package com.evtatra.main.explore.activity

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.widget.CommonDialogFragment
import dialog.DialogActionListener
import app.home.explore.ExploreApi
import explore.host.CommentActionListener
import app.http.ResultCallbackWithData
import app.http.ResultListener
import mvp.ExploreDetailsView

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, ExploreApi>(), View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean?>, CommentActionListener {
    var mLinkId: String? = null
    private var animate: ViewPropertyAnimator? = null
    private var loadMorePage = 0
    private var loadMoreVideoPage = 0
    private var loadMoreMusicPage = 0
    private var loadMoreImagePage = 0
    private var linkType: String? = null
    private var listImageAdapter: ListImageAdapter? = null
    private var listAudioAdapter: ListAudioAdapter? = null
    private var imageManager: MyLayoutManager? = null
    private var audioManger: MyListLayoutManager? = null
    private var currentPageIndex = 0
    private var build: CommonDialogFragment? = null
    /**
     * Each time the comment dialog reports its sum, the comment and like counts are requested
     * again.
     */
    private val mOnSumListener = CommentBottomDialog.SumCallback { requestCommentAndLike() }
    private var checkListTime: Long = 0
    var mShowMusicWidget = false

    private fun requestResourcesPage(updateEmptyState: Boolean) {
        // linkType must hold a decimal integer; null or non-numeric text makes parseInt throw
        // NumberFormatException before any request is sent.
        getPresenter()!!.loadNodePage(
            mLinkId,
            Integer.parseInt(linkType),
            object : ResultCallbackWithData<ResourcesBean?> {
                override fun succeed(data: ResourcesBean?) {
                    val resourcesBean = data
                    // The page count is stored before the empty check so later load-more calls
                    // know the last page even when this page is empty. A null result throws here.
                    setLoadModelMaxPage(this@LinesEditDetailsActivity, resourcesBean!!.pages)
                    // Nothing on the first page: show the empty state instead of the list
                    if (getLoadMorePage(this@LinesEditDetailsActivity) == 1 && resourcesBean.data.size == 0) {
                        // 8 is View.GONE and 0 is View.VISIBLE, so hidden views take no layout
                        // space.
                        binding.resourceLayout.visibility = 8
                        binding.resourceHeader.visibility = 8
                        // The empty state only appears while the header is fully transparent, so a
                        // visible header is never overlapped by it.
                        if (binding.headerLayout.getAlpha() == 0f) {
                            binding.emptyLayout.visibility = 0
                        }
                        // When updateEmptyState is false, only visibility changes; refresh mode
                        // and click handlers keep their current state.
                        if (updateEmptyState) {
                            binding.refreshLayout.a(true)
                            binding.emptyAddButton.setOnClickListener { }
                            binding.emptyAddButton.setOnClickListener(this@LinesEditDetailsActivity)
                            binding.emptyAddText.setOnClickListener(this@LinesEditDetailsActivity)
                            binding.titleBar.alpha = 1f
                            binding.toolbar.alpha = 1f
                        }
                    } else {
                        if (updateEmptyState) {
                            binding.refreshLayout.a(false)
                            // Clearing the listeners means taps on the hidden empty controls do
                            // nothing while the list has data.
                            binding.emptyAddButton.setOnClickListener(null)
                            binding.emptyAddText.setOnClickListener(null)
                        }
                        // The outer layout is shown only if the list inside it is already visible,
                        // so the list's own visibility stays in charge.
                        if (binding.resourceList.getVisibility() == 0) {
                            binding.resourceLayout.visibility = 0
                        }
                        binding.resourceHeader.visibility = 0
                        binding.emptyLayout.visibility = 8
                        // The page number is passed so page 1 can be told apart from appended
                        // pages.
                        setData(
                            resourcesBean.total,
                            resourcesBean.data,
                            getLoadMorePage(this@LinesEditDetailsActivity)
                        )
                    }
                }

                override fun onFailure(code: Int, msg: String?, data: ResourcesBean?) {}
            })
    }

    private fun onTitleTabLayoutClick(view: View?) {
        bntLayoutSelect(true)
    }

    private fun onEmptyLayoutClick(view: View?) {}

    override fun failed(msg: String?) {}

    fun failed(msg: String?, code: Int) {}

    private fun getLikeByDomain(data: LinkDetailBean?) {
        // data must be non-null; its id and linkType choose which like record is fetched.
        getPresenter()!!.fetchLike(data!!.id, data!!.linkType, mLikeDomainCallback)
    }

    private fun onCommentBeanClick(data: LinkDetailBean?, view: View?) {
        CommentBottomDialog(this, data!!.id, data!!.linkType, "", mOnSumListener).show(
            supportFragmentManager,
            "initListeners_for_line"
        )
    }

    private fun invokeShowDelete(
        a: Int,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        dialogActionListener: DialogActionListener?
    ) {
        // A null listener throws here instead of reaching showDelete.
        showDelete(a, first, second, third, fourth, dialogActionListener!!)
    }

    override fun requestError(code: Int, msg: String?) {}

    override fun requestResourcesPage(bean: ResourcesBean?, msg: String?) {}
    override fun isShowMusicWidget(): Boolean {
        return mShowMusicWidget
    }

    private fun onTitleTabLayoutHide(view: View?) {
        bntLayoutSelect(false)
    }

    private fun invokeNotifyPage() {
        // This moves the list 10 pixels horizontally and not at all vertically.
        binding.resourceList.scrollBy(10, 0)
    }
}
