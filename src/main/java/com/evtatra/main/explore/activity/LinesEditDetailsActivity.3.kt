package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import androidx.camera.core.o0_2
import androidx.media3.exoplayer.analytics.r_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qiniu.android.utils.StringUtils
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.LinksBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.widget.DandelionView
import app.explore.listener.LinesDetailsSimpleClickListener
import app.explore.listener.LinesEditClickListener
import app.click.ClickDispatcher3
import listeners.ClickListener3
import app.listeners2.DispatchClickListener
import app.paging2.MediaItem2
import app.home.explore.ExploreApi
import mvp.ExploreDetailsView
import app.http.ResultListener
import explore.host.CommentActionListener
import callback.AnimationCallback
import java.util.Random

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, ExploreApi>(),
    View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean>,
    CommentActionListener {

    lateinit var mLinkId: String
    var anInt: Int? = null

    private val mAllDeleteResources = ArrayList<ResourcesBean.Resources>()
    private var commentId: String? = null
    private var linkIds: ArrayList<String>? = null
    private var showAllIcon = false
    private var checkListTime: Long = 0

    private val mSmallAnimator: AnimationCallback = object : AnimationCallback {
        // The scale runs from 0.85 for items at or beyond the list's edge up to 1.0 for an item
        // centred in the list.
        override fun animationCallback(recyclerView: RecyclerView, item: View?, position: Int): Float {
            return calculateOffset(recyclerView, item, 16, 108)
        }
    }


    private fun deleteImage(item: MediaItem2) {
        // Type "2" resources are looked up in the video adapter and type "3" in the image adapter.
        // They are collected only once that adapter has no more pages to load.
        if (item.type == "2") {
            if (!listVideoAdapter.hasMore) {
                val list = listVideoAdapter.items
                if (list != null) {
                    for (index in list.indices) {
                        val resources: ResourcesBean.Resources = list[index] as ResourcesBean.Resources
                        if (item.itemId.toString() == resources.id) {
                            mAllDeleteResources.add(resources)
                        }
                    }
                }
            }
        }
        if (item.type == "3") {
            if (!listImageAdapter.hasMore) {
                val list = listImageAdapter.items
                if (list != null) {
                    for (index in list.indices) {
                        val resources: ResourcesBean.Resources = list[index] as ResourcesBean.Resources
                        if (item.itemId.toString() == resources.id) {
                            mAllDeleteResources.add(resources)
                        }
                    }
                }
            }
        }
        // Every collected id is requested for deletion, including ids gathered by earlier calls.
        val deleteList = ArrayList<String>()
        for (i in mAllDeleteResources.indices) {
            deleteList.add(mAllDeleteResources[i].id)
        }
        showLoadingView()
        requestDeleteResource(deleteList)
    }

    private lateinit var imageManager: MyLayoutManager
    /**
     * Video and image grids share the MyLayoutManager type; audio uses MyListLayoutManager, which
     * has its own startListAnimation.
     */
    private lateinit var videoManger: MyLayoutManager
    private lateinit var audioManger: MyListLayoutManager
    private lateinit var listImageAdapter: ListImageAdapter
    private lateinit var listAudioAdapter: ListAudioAdapter
    private lateinit var listVideoAdapter: ListVideoAdapter

    private fun bntLayoutSelect(selectMode: Boolean) {
        // A null tag means select mode has not been entered yet. The tag is set further down, so
        // later calls only refresh the adapters.
        if (binding.checkButton.tag == null) {
            animate = binding.editPanel.animate()
            animate!!.setDuration(500)
            binding.editPanel.setVisibility(View.VISIBLE)
            binding.editPanel.post(o0_2(this, 8))
            //防止快速选择
            if (System.currentTimeMillis() - checkListTime < 500) {
                return
            }
            checkListTime = System.currentTimeMillis()
            binding.checkButton.setTag("null")
            // anInt must be set before this runs, because the !! throws when it is null. A value
            // of 1 chooses the dark-theme assets throughout this class.
            if (anInt!! == 1){
                binding.checkButton.setImageResource(R.drawable.cheack_img_black_icon)
            }else {
                binding.checkButton.setImageResource(R.drawable.cheack_img_icon)
            }
            val applicationContext: Context = applicationContext

            // 80 dp is converted to pixels, with +0.5 rounding to the nearest pixel. At density 3
            // this gives 240.
            var iconImageList =
                (80 * applicationContext.getResources().getDisplayMetrics().density + 0.5f).toInt()

            var setFirst = iconImageList

            val listManager = binding.mediaList.layoutManager as LinearLayoutManager

            if (binding.imageList.tag != null) {
                // An adapter count of 1 is treated as holding no media items, so the empty view is
                // shown in its place.
                if (binding.imageList.adapter!!.itemCount - 1 > 0) {
                    imageManager.startAnimation(listManager, mSmallAnimator, iconImageList, -setFirst)
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE)
                    binding.mediaList.setVisibility(View.GONE)
                }
            }
            if (binding.audioList.tag != null) {
                if (binding.audioList.adapter!!.itemCount - 1 > 0) {
                    audioManger.startListAnimation(listManager, mSmallAnimator)
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE)
                    binding.mediaList.setVisibility(View.GONE)
                }
            }
            if (binding.videoList.tag != null) {
                if (binding.videoList.adapter!!.itemCount - 1 > 0) {
                    videoManger.startAnimation(listManager, mSmallAnimator, iconImageList, -setFirst)
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE)
                    binding.mediaList.setVisibility(View.GONE)
                }
            }
            // This flag is set in both branches. Only the second branch also calls
            // notifyDataSetChanged.
            listImageAdapter.needsRefresh = selectMode
            listAudioAdapter.needsRefresh = selectMode
            listVideoAdapter.needsRefresh = selectMode
        } else {
            listImageAdapter.needsRefresh = selectMode
            listAudioAdapter.needsRefresh = selectMode
            listVideoAdapter.needsRefresh = selectMode
            listImageAdapter.notifyDataSetChanged()
            listAudioAdapter.notifyDataSetChanged()
            listVideoAdapter.notifyDataSetChanged()
        }
        if (binding.tipsView.getVisibility() == View.VISIBLE) {
            binding.tipsView.setVisibility(View.GONE)
        }
        val runnable = r_2(this, 9)
        // The selected count comes from mAllDeleteResources, which deleteImage only ever adds to.
        val select = resources.getString(R.string.selected_count, mAllDeleteResources.size)
        binding.selectedCountText.text = select
        listAudioAdapter.listener = runnable
        listVideoAdapter.listener = runnable
        listImageAdapter.listener = runnable
        binding.selectOverlay.setOnClickListener(LinesDetailsSimpleClickListener.firstHandler)
        binding.selectActionButton.setOnClickListener(LinesEditClickListener(this, 2))
        if (selectMode) {
            binding.titleBar.setVisibility(View.GONE)
            binding.iconsLayout.setVisibility(View.GONE)
            binding.addButton.setVisibility(View.GONE)
            binding.checkButton.setVisibility(View.GONE)
            binding.bottomLayout.setVisibility(View.GONE)
            binding.selectOverlay.setVisibility(View.VISIBLE)
            binding.selectBar.setVisibility(View.VISIBLE)
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE)
            binding.titleBar.setVisibility(View.VISIBLE)
            binding.iconsLayout.setVisibility(View.VISIBLE)
            binding.addButton.setVisibility(View.VISIBLE)
            binding.checkButton.setVisibility(View.VISIBLE)
            binding.selectOverlay.setVisibility(View.GONE)
            binding.selectBar.setVisibility(View.GONE)
        }
    }

    private fun calculateOffset(recyclerView: RecyclerView, view: View?, m: Int, i: Int): Float {
        // With no item view there is nothing to measure, so -1 is returned as the scale.
        if (view == null) return (-1).toFloat()

        // Whichever axis the layout scrolls along decides which edges and which half-size are
        // measured.
        val b = recyclerView.layoutManager!!.canScrollVertically()
        val f = if (b) view.top else view.left
        val f2 = if (b) view.bottom else view.right
        val s = (if (b) recyclerView.height else recyclerView.width) / 2
        // This is the distance from the item's centre to the list's centre. For example, with a
        // 1000 px list, s = 500, and an item centred at 250 gives bat = 250 and a scale of 0.925.
        val bat = Math.abs((f + f2) / 2 - s)
        if (bat > s) {
            return 0.85f;
        }
        // scale from 0.85 at the edge up to 1.0 at the center
        return 0.85f + (1 - bat.toFloat() / s) * (1.0f - 0.85f)


    }

    private var animate: ViewPropertyAnimator? = null

    /**
     * Every tab and list is reset first, then only the chosen one gets its tag, indicator and
     * highlight. i of 1 means images, 2 means videos, and anything else means audio.
     */
    private fun hideRVList(i: Int) {
        binding.imageList.setVisibility(View.GONE)
        binding.audioList.setVisibility(View.GONE)
        binding.videoList.setVisibility(View.GONE)
        binding.emptyView.setVisibility(View.GONE)
        // These tags record which list is active, and bntLayoutSelect reads them.
        binding.imageList.setTag(null)
        binding.audioList.setTag(null)
        binding.videoList.setTag(null)
        binding.imageTab.setCompoundDrawables(null, null, null, null)
        binding.videoTab.setCompoundDrawables(null, null, null, null)
        binding.audioTab.setCompoundDrawables(null, null, null, null)
        binding.imageTab.setTextColor(Color.parseColor("#999999"))
        binding.videoTab.setTextColor(Color.parseColor("#999999"))
        binding.audioTab.setTextColor(Color.parseColor("#999999"))

        val drawable: Drawable = resources.getDrawable(R.drawable.shape_media_title_indicator, null)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        var titleColor = "#f3f3f3";
        if (anInt!! == 1){
            titleColor = "#333333"
        }
        if (i == 1) {
            binding.imageList.setTag("1")
            binding.imageTab.setCompoundDrawables(null, null, null, drawable)
            binding.imageTab.setTextColor(Color.parseColor(titleColor))
            binding.imageList.setVisibility(View.VISIBLE)
            // An adapter count of 1 is treated as empty here as well.
            if (listImageAdapter.itemCount - 1 == 0) {
                binding.emptyView.setVisibility(View.VISIBLE)
                binding.imageList.setVisibility(View.GONE)
            }
        } else if (i == 2) {
            binding.videoList.setTag("2")
            binding.videoTab.setCompoundDrawables(null, null, null, drawable)
            binding.videoTab.setTextColor(Color.parseColor(titleColor))
            binding.videoList.setVisibility(View.VISIBLE)
            if (listVideoAdapter.itemCount - 1 == 0) {
                binding.emptyView.setVisibility(View.VISIBLE)
                binding.videoList.setVisibility(View.GONE)
            }
        } else {
            binding.audioList.setTag("3")
            binding.audioTab.setCompoundDrawables(null, null, null, drawable)
            binding.audioList.setVisibility(View.VISIBLE)
            binding.audioTab.setTextColor(Color.parseColor(titleColor))
            if (listAudioAdapter.itemCount - 1 == 0) {
                binding.emptyView.setVisibility(View.VISIBLE)
                binding.audioList.setVisibility(View.GONE)
            }
        }
    }

    private fun hideInput() {
        binding.inputLayout.editText.setText("")
        binding.inputLayout.visibility = View.GONE
        binding.inputLayout.editText.clearFocus()
        val windowToken = binding.inputLayout.windowToken
        HideSoftInput(windowToken)


    }

    private fun initCommentAndLike(bean: LinkDetailBean) {
        // Comments and likes are shown for space type 1, or when a commentId is present.
        if (intent.getIntExtra("EXPLORE_SPACE_TYPE", 0) == 1 || !StringUtils.isNullOrEmpty(commentId)) {
            binding.commentLikeLayout.setVisibility(View.VISIBLE)
            requestCommentAndLike(bean)
            initListeners(bean)
            locateCommentFromMessage(bean)
        }
    }

    private fun initIconClick() {
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)

        var overlayColor = "#33666666"
        if (anInt!! == 1){
            overlayColor = "#E1E1E1"
        }

        binding.blurView.setOverlayColor(Color.parseColor(overlayColor))
        showAnimator = ValueAnimator()
        showAnimator!!.setDuration(300)
        showAnimator!!.setFloatValues(0f, 1f)
        showAnimator!!.addUpdateListener { animation -> updateShowAnimator(animation) }
        showIconsAnimator = ValueAnimator()
        showIconsAnimator!!.setDuration(200)
        // The icon animator runs from 0 to 45, while the show animator runs from 0 to 1.
        showIconsAnimator!!.setFloatValues(0f, 45f)
        showIconsAnimator!!.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation -> updateShowIconsAnimator(animation) })
        showAllIcon = false
        binding.addButton.setOnClickListener(ClickDispatcher3(this, 7))
    }

    private fun initListeners(detailBean: LinkDetailBean?) {
        binding.commentButton.setOnClickListener(DispatchClickListener(this, detailBean, 2))
        binding.likeButton.setOnClickListener(ClickListener3(this, detailBean, 3))
    }

    private var dandelionModelHashMap: HashMap<String, DandelionView.DandelionModel>? = null
    private var dandelionModels: ArrayList<DandelionView.DandelionModel>? = null
    private fun initLinks(list: List<LinksBean?>?) {
        var starIcon:Bitmap;
        if (anInt!! == 1){
            starIcon = BitmapFactory.decodeResource(resources, R.drawable.star_dark);
        }else {
            starIcon = BitmapFactory.decodeResource(resources, R.drawable.star_light);
        }
        if (list == null) {
            return
        }
        if (dandelionModelHashMap == null) {
            dandelionModelHashMap = HashMap()
        }
        if (dandelionModels == null) {
            dandelionModels = ArrayList()
        }
        dandelionModelHashMap!!.clear()
        dandelionModels!!.clear()
        // Each link gets an equal slice of the circle, e.g. 4 links give 90 degrees each. An empty
        // list makes this 360/0, which is Infinity for floats and not an exception, but the loop
        // then never runs.
        var n = 360f / list.size
        /**
         * 设置蒲公英属性
         * 1.设置图片
         * 2.设置角度
         * 3.设置text
         * 4.设置选中状态
         * 5.设置线长
         */
        var iconBackgroundColor = 0
        for (i in list.indices) {
            // A null entry stops the whole build, so links after it are not added to
            // dandelionModels.
            val linksBean: LinksBean = list.get(i) ?: return
            // Models are keyed by list position as a string. Both the map and the list were
            // cleared above, so this lookup is always null and every model is built fresh.
            var model = dandelionModelHashMap!!["" + i]
            if (model == null) {
                model = DandelionView.DandelionModel()
                dandelionModelHashMap!!["" + i] = model
                model.SpaceId = linksBean.spaceId
                model.id = linksBean.linkIds
                model.nodeId = linksBean.nodeId
                model.type = linksBean.linktype
                model.selectState = false
                if (linksBean.linkIds != null) {
                    for (i1 in linksBean.linkIds.indices) {
                        val key: String = linksBean.linkIds.get(i1)
                        // The model is selected when any of its link ids equals mLinkId. The last
                        // matching link also becomes the shared linkIds.
                        if (mLinkId == key) {
                            model.selectState = true
                            linkIds = linksBean.linkIds
                        }
                    }
                }
                model.text = linksBean.nodeName

                if (anInt!! == 1){
                    model.selectLineColor = "#FFA940"
                    model.selectTextColor = "#333333"
                    model.unTextSelectColor = "#333333"
                    model.unTextColor = "#66333333"
                    model.unSelectLineColor = "#C3CEF0"
                    model.alphaSelectLineColor = "#33C3CEF0"
                }else {
                    model.selectLineColor = "#FFA940"
                    model.selectTextColor = "#ffffff"
                    model.unTextSelectColor = "#999999"
                    model.unSelectLineColor = "#ffffff"
                    model.alphaSelectLineColor = "#33FFFFFF"
                    model.unTextColor = "#4DFFFFFF"
                }

                // Icon size is a random 24 to 53 dp, converted to pixels and rounded by the +0.5.
                val iconSize: Int = Random().nextInt(30) + 24
                val iconSizePx =
                    (iconSize * resources.displayMetrics.density + 0.5f).toInt()
                // The shade goes 20, 40, 60, 80, then back to 0, so it runs through five values in
                // turn.
                if (iconBackgroundColor > 60) {
                    iconBackgroundColor = 0
                } else {
                    iconBackgroundColor += 20
                }
                val roundIcon =
                    DandelionView.rotateBitmap(starIcon, iconSizePx, iconSizePx, iconBackgroundColor)
                model.smallIcon = DandelionView.scaleBitmap(roundIcon, iconSizePx, iconSizePx)

                // The angle is the link's slot plus up to 0.3 of a slot in jitter. With 4 links,
                // link 1 lands between 90 and 117 degrees, so neighbours never overlap.
                model.angle = (Random().nextFloat() * 0.3 + i) * n // 绘制角度

                // Line length is a random 75 to 154 dp.
                val lineLength: Int = Random().nextInt(80) + 75 // 线长范围
                val lineLengthPx =
                    lineLength * resources.displayMetrics.density + 0.5f
                // The cap is half of 350 dp in pixels, minus 120 px. At density 2 that is 700 / 2
                // - 120 = 230 px.
                val maxLength =
                    (350 * resources.displayMetrics.density + 0.5f).toInt() / 2 - 60 - 60 // 最大线长
                model.lineLength = if (lineLengthPx > maxLength) maxLength.toDouble() else lineLengthPx.toDouble()
                // Links with updateLevel 0 start fully transparent.
                if (list[i]!!.updateLevel != 0) {
                    model.alpha = 1.0f
                }else {
                    model.alpha = 0.0f
                }
                dandelionModels!!.add(model)
            } else {
                dandelionModels!!.add(model)
            }
        }
    }

    private var showAnimator: ValueAnimator? = null
    private var showIconsAnimator: ValueAnimator? = null

    companion object {

        @JvmStatic
        fun getLocalVideoDuration(filePath: String?): Int {
            try {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(filePath)
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                return Integer.parseInt(duration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }
}
