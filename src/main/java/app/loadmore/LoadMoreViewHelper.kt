/*
 * Shows the footer view that matches a load-more state inside a list item holder. Subclasses
 * supply the loading, complete, fail and end views from the holder. setLoadMoreStatus makes
 * exactly one of them visible and hides the other three.
 */
package app.loadmore

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The four getters are called again on every status change, so each must return a view from the
 * holder every time.
 */
abstract class LoadMoreViewHelper {

    /**
     * 设置加载状态并显示对应的view
     */
    fun setLoadMoreStatus(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        // Each branch sets all four views, so the result never depends on which status was shown
        // before.
        when (loadMoreStatus) {
            LoadMoreStatus.Complete -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getCompleteView(holder), true)
                setViewVisible(getFailView(holder), false)
                setViewVisible(getEndView(holder), false)
            }

            LoadMoreStatus.Loading -> {
                setViewVisible(getLoadingView(holder), true)
                setViewVisible(getCompleteView(holder), false)
                setViewVisible(getFailView(holder), false)
                setViewVisible(getEndView(holder), false)
            }

            LoadMoreStatus.Fail -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getCompleteView(holder), false)
                setViewVisible(getFailView(holder), true)
                setViewVisible(getEndView(holder), false)
            }

            LoadMoreStatus.End -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getCompleteView(holder), false)
                setViewVisible(getFailView(holder), false)
                setViewVisible(getEndView(holder), true)
            }
        }
    }

    /**
     * 设置  view 显示或者隐藏
     */
    fun setViewVisible(view: View, visible: Boolean) {
        // Hidden views use GONE rather than INVISIBLE, so they take no space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 获取完成的 view
     */
    abstract fun getCompleteView(holder: BaseViewHolder): View

    /**
     * 获取结束的 view
     */
    abstract fun getEndView(holder: BaseViewHolder): View

    /**
     * 获取加载更多失败的 view
     */
    abstract fun getFailView(holder: BaseViewHolder): View

    /**
     * 获取加载中的 view
     */
    abstract fun getLoadingView(holder: BaseViewHolder): View
}
