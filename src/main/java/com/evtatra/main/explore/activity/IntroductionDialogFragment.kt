/*
 * Shows a bottom-anchored dialog that pages through an introduction: an overview page comes first,
 * then one page for each node collection, with a dot indicator kept in step with the pager.
 * onBindView builds the adapter, the indicator and the page list from introduction, so that field
 * has to be assigned before the view is bound. It then wires up the checkbox and the slide layout.
 * The fragment also serves as the slide layout's InterceptChecker: scroll listeners on the pages
 * and touches on the top bar set the shared intercepting flag, and canIntercept reports it.
 * onStart sizes and positions the window once the dialog exists.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.R
import com.evtatra.main.databinding.ExplorIntroducePopBinding
import com.evtatra.main.explore.adapter.IntroductionAdapter
import com.evtatra.main.explore.request.IntroductionBean
import com.evtatra.main.explore.request.SpaceIntroductionBean
import com.evtatra.main.explore.widget.DrawableIndicator
import com.evtatra.main.widget.BaseDialogFragment
import explore.guide.InterceptChecker
import app.explore.listener.SpaceStatusSwitchListener
import app.log.DisplayUtils
import app.log.LogUtils

/**
 * 探索介绍弹窗
 */
class IntroductionDialogFragment : BaseDialogFragment<ExplorIntroducePopBinding>(), InterceptChecker {
    /**
     * Page data supplied before the view is bound; when null no pages are built and the checkbox
     * stays unchecked.
     */
    var introduction: IntroductionBean? = null
    /**
     * Created in onBindView. The page-building code dereferences it with !!, so it must not be
     * touched before the view is bound.
     */
    var adapter: IntroductionAdapter? = null
    /**
     * Starts true. canIntercept returns it, page scroll listeners rewrite it, and touches on the
     * top bar reset it to true.
     */
    var intercepting = true

    @SuppressLint("ClickableViewAccessibility")
    override fun canIntercept(): Boolean {
        // Needs a bound view, because binding is dereferenced with !!.
        for (child in binding!!.vpSlide.children) {
            if (child is ViewGroup) {
                // allViews walks every descendant of the child, so a NestedScrollView nested
                // inside a page is still found.
                for (container in child.allViews) {
                    if (container is NestedScrollView) {
                        // A scroll offset of 0 means the page is at its top, which re-enables
                        // interception; any other offset disables it.
                        container.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                            intercepting = if (scrollY == 0) {
                                true
                            } else {
                                false
                            }
                        })
                        intercepting = intercepting
                        // Only exits the inner search, so within each direct child ViewGroup only
                        // the first NestedScrollView gets the listener.
                        break
                    }
                }
            }
        }
        // Returns the flag as it stands now. Listeners attached during this call only affect the
        // value on later scroll events.
        return intercepting
    }

    override fun createBinding(): ExplorIntroducePopBinding {
        return ExplorIntroducePopBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun onBindView(view: View) {
        adapter = IntroductionAdapter(requireActivity())
        binding!!.vpSlide.adapter = adapter

        binding!!.indicator.apply {
            var spacing: Int = DisplayUtils.dpToPxInt(requireActivity(), 6)
            // Only a non-negative converted spacing is applied to the indicator.
            if (spacing >= 0) {
                this.spacing = spacing
                postInvalidate()
            }

            var normalResId: Int = R.drawable.shaper_index_icon
            var selectedResId: Int = R.drawable.shaper_index_select_icon
            // 优先尝试获取原始 Bitmap
            unselectedBitmap = BitmapFactory.decodeResource(resources, normalResId)
            selectedBitmap = BitmapFactory.decodeResource(resources, selectedResId)

            // 确保图标加载
            if (unselectedBitmap == null)
                // Falls back to loadBitmap and clears the matching scale flag, so a bitmap loaded
                // this way is handled differently by scaleBitmaps.
                loadBitmap(context, normalResId).also {
                    unselectedBitmap = it
                    scaleUnselected = false
                }
            if (selectedBitmap == null)
                loadBitmap(context, selectedResId).also {
                    selectedBitmap = it
                    scaleSelected = false
                }

            scaleBitmaps()
            postInvalidate()

            // 设置边距
            sizes = DrawableIndicator.IndicatorMargins(
                DisplayUtils.dpToPxInt(requireActivity(), 6),
                DisplayUtils.dpToPxInt(requireActivity(), 6),
                DisplayUtils.dpToPxInt(requireActivity(), 12),
                DisplayUtils.dpToPxInt(requireActivity(), 6),
            )

            // Scales again after the margins are replaced, so scaleBitmaps runs with the new
            // sizes.
            scaleBitmaps()
            postInvalidate()
        }
        binding!!.ckAgree.isChecked = false
        introduction?.let { introduction ->
            // 第一页为空间概览，其后每个节点集合各占一页
            val pages = ArrayList<SpaceIntroductionBean>()
            val overview = SpaceIntroductionBean()
            overview.type = 0
            overview.spaceName = introduction.spaceName
            overview.spaceDescription = introduction.spaceDes
            // statisticsInfo needs at least one entry, or indexing 0 throws.
            overview.nodeCount = introduction.statisticsInfo[0].nodeCount
            overview.linkCount = introduction.statisticsInfo[0].linkCount
            val nodeCollection = introduction.nodeCollection
            if (nodeCollection != null && nodeCollection.size > 0) {
                for (collection in nodeCollection) {
                    val page = SpaceIntroductionBean()
                    page.spaceName = introduction.spaceName
                    page.subName = collection.nodeCollectionName
                    page.spaceDescription = collection.describe
                    page.type = 1
                    val groupNames = ArrayList<String>()
                    val nodeGroupList = collection.nodeGroupList
                    if (nodeGroupList != null && nodeGroupList.size > 0) {
                        for (group in nodeGroupList) {
                            // Each group name must be non-null, or !! throws.
                            groupNames.add(group.nodeGroupName!!)
                        }
                    }
                    page.nodeGroupList = groupNames
                    pages.add(page)
                }
            }
            // Inserted at the front after the loop. With two collections, the list ends up as
            // [overview, collection 1, collection 2].
            pages.add(0, overview)
            adapter!!.spaces = pages
            // Linked after spaces is assigned, so the indicator is set up against the pager with
            // its pages already supplied.
            binding!!.indicator.setupWithViewPager(binding!!.vpSlide)
            adapter!!.notifyDataSetChanged()
        }
        binding!!.vpSlide.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Forwards pager motion so the indicator dots follow both partial swipes and the
                // settled page.
                binding!!.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding!!.indicator.onPageSelected(position)
            }
        })
        binding!!.ckAgree.also {
            // Sets the checked state before attaching the listener, so this initial assignment
            // does not trigger SpaceStatusSwitchListener.
            it.isChecked = introduction?.display ?: false
            it.setOnCheckedChangeListener(SpaceStatusSwitchListener(this))
        }
        binding!!.secondSlide.interceptChecker = this
        binding!!.topLineView.setOnTouchListener { _, _ ->
            // 拖动顶部横条时交由滑动布局处理
            intercepting = true
            // Returning false leaves the touch unconsumed, so it still reaches the other touch
            // handling.
            false
        }
        binding!!.secondSlide.setOnDialogDismissCallback {
            // Closes the fragment when the slide layout reports that it should dismiss.
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.log("onDismiss")
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart, so window attributes can be changed here.
        val dialog = dialog
        val window = dialog?.window

        // 设置背景透明度
        window?.setDimAmount(0.5f)

        // 设置底部弹出窗口属性
        val layoutParams = window?.attributes
        layoutParams?.let {
            // 设置窗口位置为底部
            it.gravity = Gravity.BOTTOM
            // 设置窗口高度为屏幕的80%
            val displayMetrics = requireActivity().resources.displayMetrics
            // Takes 80% of the screen height: 2400 px gives 1920 px.
            it.height = (displayMetrics.heightPixels * 0.8f).toInt()
            // 设置窗口宽度为全屏宽度
            it.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Writing the attributes back to the window is what applies the modified gravity, height
        // and width.
        window?.attributes = layoutParams
        // 设置是否可以被点击关闭
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }
}
