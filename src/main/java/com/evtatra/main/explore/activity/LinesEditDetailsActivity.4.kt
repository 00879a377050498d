package com.evtatra.main.explore.activity

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import app.explore.listener.LinesEditClickListener
import app.explore.listeners.ViewClickDispatcher
import app.explore.popup.ExportDeletePopup
import app.home.explore.ExploreApi
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import explore.host.CommentActionListener
import mvp.ExploreDetailsView
import app.http.ResultCallbackWithData
import app.http.ResultListener
import app.log.DisplayUtils

@Keep
open class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, ExploreApi>(),
    View.OnClickListener, ExploreDetailsView, ResultListener<LinkDetailBean?>, CommentActionListener {

    private lateinit var linkType: String

    /**
     * 是否我的链接
     */
    private var isMyLink = false


    lateinit var mLinkId: String
    @JvmField
    var themeMode: Int? = null
    private var loadMorePage = 0
    private var loadMoreVideoPage = 0
    private var loadMoreMusicPage = 0
    private var loadMoreImagePage = 0

    private lateinit var imageManager: MyLayoutManager
    private lateinit var videoManger: MyLayoutManager
    private lateinit var audioManger: MyListLayoutManager
    private var linkDeletePop: ExportDeletePopup? = null
    private lateinit var listAudioAdapter: ListAudioAdapter
    private lateinit var listVideoAdapter: ListVideoAdapter
    private lateinit var listImageAdapter: ListImageAdapter

    private lateinit var animate: ViewPropertyAnimator

    /**
     * 查询全部媒体资源  一进来就请求每个的type资源
     */
    private fun initRequestResources(isRefreshGallery: Boolean) {
        // All three media counters are reset to page 1 before the first requests, so a refresh
        // always starts from the beginning and never continues from an earlier scroll position.
        loadMoreImagePage = 1
        loadMoreVideoPage = 1
        loadMoreMusicPage = 1
        // Media type codes: 0 is images, 1 is video and 2 is audio. The same codes and callbacks
        // are reused by the load-more listeners in initTitleTab.
        presenter.loadNodeRange(
            mLinkId,
            linkType.toInt(), 0,mResImageCallback
        )
        presenter.loadNodeRange(
            mLinkId,
            linkType.toInt(), 1
        ,resourceVideoBack
        )
        presenter.loadNodeRange(
            mLinkId,
            linkType.toInt(), 2
        ,mResMusicCallback
        )
        // The general resource page is reset last and then requested, after the three typed
        // requests have been sent.
        loadMorePage = 1
        requestResourcesPage(isRefreshGallery)
    }

    lateinit var mResImageCallback: ResultCallbackWithData<ResourcesBean>
    lateinit var resourceVideoBack: ResultCallbackWithData<ResourcesBean>
    lateinit var mResMusicCallback: ResultCallbackWithData<ResourcesBean>
    private lateinit var linearLayoutManager: LinearLayoutManager

    private fun initScrollDetail() {
        binding.y.setInterceptChecker(this)

        binding.y.setOnClickListener(this)
        binding.r.addItemDecoration(LinesEditDetailsActivity.BottomSpaceDecoration())
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.r.layoutManager = linearLayoutManager
        binding.r.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // If no LinearLayoutManager is attached, scroll events are ignored.
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // On every scroll, the first visible item is passed to scrollItemToTop with false.
                scrollItemToTop(firstVisibleItem, false)
            }
        })

    }

    private fun initTitleTab() {
        // Resources are requested before the adapters are created, so the callbacks must not use
        // the adapters until this method has finished.
        initRequestResources(true)
        // Marks the image grid t as the active panel; the toggle click handler checks this tag.
        binding.t.tag = "1"
        binding.O.setOnClickListener(this)
        animate = binding.l.animate()
        // The panel's height is known only after layout, so the slide-down and fade-out are posted
        // to run once l has been measured.
        binding.l.post {
            animate.translationY(binding.l.height.toFloat())
            animate.alpha(0f)
            animate.start()
        }
        binding.L.setOnClickListener(this)
        binding.T.setOnClickListener(this)
        binding.I.setOnClickListener(this)
        imageManager = MyLayoutManager(this)
        imageManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The last position spans both columns, so the footer row fills the full width
                // while every other item takes one column. This assumes a two-span grid from
                // MyLayoutManager.
                if (position == listImageAdapter.itemCount - 1) return 2 else return 1
            }

        }
        binding.t.layoutManager = imageManager
        listImageAdapter = ListImageAdapter(this)
        binding.t.adapter = listImageAdapter
        binding.t.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Requests the next page only while the adapter reports more data. The page
                // counter is incremented before the call, and the shared callback is expected to
                // read it.
                if (listImageAdapter.hasMore) {
                    loadMoreImagePage++
                    presenter.loadNodeRange(
                        mLinkId,
                        linkType.toInt(), 0,mResImageCallback
                    )
                }
            }

        })


        binding.t.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // dpToPx is converted to Int, which truncates any fractional pixel.
                outRect.right = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.top = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.left = DisplayUtils.dpToPx(view.context, 5).toInt()
                // The last item gets a large top and bottom gap (30 dp and 330 dp), which leaves
                // scroll room below the final row; every other item gets 5 dp on the left, top and
                // right.
                if (parent.getChildPosition(view) == listImageAdapter.itemCount - 1) {
                    outRect.top = DisplayUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DisplayUtils.dpToPx(view.context, 330).toInt()
                }
            }
        })
        videoManger = MyLayoutManager(this)
        videoManger.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == listVideoAdapter.itemCount - 1) return 2 else return 1
            }

        }
        binding.u.layoutManager = videoManger
        binding.u.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (listVideoAdapter.hasMore) {
                    loadMoreVideoPage++
                    presenter.loadNodeRange(
                        mLinkId,
                        linkType.toInt(), 1, resourceVideoBack
                    )
                }
            }
        })
        // The adapter is created after its span lookup. getSpanSize reads listVideoAdapter, so it
        // must not run before this assignment.
        listVideoAdapter = ListVideoAdapter(this)
        binding.u.adapter = listVideoAdapter
        binding.u.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                outRect.right = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.top = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.bottom = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.left = DisplayUtils.dpToPx(view.context, 5).toInt()
                if (parent.getChildPosition(view) == listVideoAdapter.itemCount - 1) {
                    outRect.top = DisplayUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DisplayUtils.dpToPx(view.context, 330).toInt()
                }
            }
        })

        audioManger = MyListLayoutManager(this)
        binding.s.layoutManager = audioManger
        listAudioAdapter = ListAudioAdapter(this)
        binding.s.adapter = listAudioAdapter
        binding.s.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (listAudioAdapter.hasMore) {
                    loadMoreMusicPage++
                    presenter.loadNodeRange(
                        mLinkId,
                        linkType.toInt(), 2, mResMusicCallback
                    )
                }
            }
        })
        binding.s.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = DisplayUtils.dpToPx(view.context, 5).toInt()
                outRect.bottom = DisplayUtils.dpToPx(view.context, 5).toInt()
                if (parent.getChildPosition(view) == listAudioAdapter.itemCount - 1) {
                    outRect.top = DisplayUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DisplayUtils.dpToPx(view.context, 230).toInt()
                }
            }
        })

        // themeMode must be set before this point; the !! throws if it is still null, and the
        // value 1 selects the dark-variant icons and overlay colours.
        if (themeMode!! == 1) {
            binding.e.setImageResource(R.drawable.cheack_list_black_icon)
        } else {
            binding.e.setImageResource(R.drawable.cheack_list_icon)
        }

        // The popup is created only once, so any later call to this method reuses the existing
        // instance.
        if (linkDeletePop == null) {
            linkDeletePop = ExportDeletePopup(mLinkId, linkType, this@LinesEditDetailsActivity)
        }
       // This replaces the listener on O that was set to the activity earlier in this method, so
       // only the dispatcher receives O clicks.
       binding.O.setOnClickListener(ViewClickDispatcher(this,2))

        // Only the owner of the link sees the add control Q and the prompt to add media; other
        // users see the generic no-content message.
        if (isMyLink){
            binding.Q.visibility = View.VISIBLE
            binding.B.setText(R.string.please_media_material)
        }else{
            binding.B.setText(R.string.search_no_content_message)
            binding.Q.visibility = View.GONE
        }
        val strTopNewGray = if (themeMode!! == 1) "#CCE1E1E1" else "#CC1F1E31"
        val strTopGray = if (themeMode!! == 1) "#CCE1E1E1" else "#CC333333"
        binding.v.setOverlayColor(Color.parseColor(strTopGray))
        binding.n.setOverlayColor(Color.parseColor(strTopNewGray))
        if (isMyLink){
            binding.Q.setOnClickListener(LinesEditClickListener(this, 1))
            binding.J.setOnClickListener(ClickDispatcher(this,5))
        }
        binding.e.setOnClickListener(object : View.OnClickListener {

            var layoutManager: LinearLayoutManager? = null

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            override fun onClick(v: View) {
                // Clicks arriving within 500 ms of the last accepted click are ignored;
                // checkListTime is updated only when a click is accepted, so a burst of taps
                // toggles the view at most once per half second.
                if (System.currentTimeMillis() - checkListTime < 500) //防止快速点击
                    return
                checkListTime = System.currentTimeMillis()
                layoutManager = binding.q.layoutManager as LinearLayoutManager?
                if (v.tag == null) {
                    // Refreshes the audio list before the list layout is shown.
                    if (listAudioAdapter != null) listAudioAdapter.notifyDataSetChanged()
                    v.tag = "null"
                    animate = binding.l.animate()
                    animate.duration = 500

                    binding.l.post(object : Runnable {
                        override fun run() {
                            val height = binding.l.height
                            // Moves the panel down by its own measured height and fades it in; the
                            // opposite branch moves it back to y = 0 and fades it out.
                            animate.y(height.toFloat())
                            animate.alpha(1f)
                            animate.start()
                        }
                    })
                    binding.S.visibility = View.GONE
                    if (themeMode!! == 1) {
                        binding.e.setImageResource(R.drawable.cheack_img_black_icon)
                    } else {
                        binding.e.setImageResource(R.drawable.cheack_img_icon)
                    }
                    val offsetY =
                        (80 * applicationContext!!.resources.displayMetrics.density + 0.5f).toInt()
                    val offsetX =
                        (80 * applicationContext!!.resources.displayMetrics.density + 0.5f).toInt()
                    // Only panels whose tag is non-null are animated; in this file only t gets a
                    // tag ("1"), so s and u are animated only if their tags are set somewhere
                    // else.
                    if (binding.t.tag != null) {
                        // itemCount - 1 > 0 needs at least two items, because the last adapter
                        // position is treated as a footer elsewhere; one item (footer only) shows
                        // the empty view k and hides q.
                        if (binding.t.adapter!!.itemCount - 1 > 0) {
                            imageManager.startAnimation(
                                layoutManager,
                                smallAnimator,
                                offsetX,
                                -offsetY
                            )
                        } else {
                            binding.k.visibility = View.VISIBLE
                            binding.q.visibility = View.GONE
                        }
                    }
                    if (binding.s.tag != null) {
                        if (binding.s.adapter!!.itemCount - 1 > 0) {
                            audioManger.startListAnimation(
                                layoutManager,
                                smallAnimator
                            )
                        } else {
                            binding.k.visibility = View.VISIBLE
                            binding.q.visibility = View.GONE
                        }
                    }
                    if (binding.u.tag != null) {
                        if (binding.u.adapter!!.itemCount - 1 > 0) {
                            videoManger.startAnimation(
                                layoutManager,
                                smallAnimator,
                                offsetX,
                                -offsetY
                            )
                        } else {
                            binding.k.visibility = View.VISIBLE
                            binding.q.visibility = View.GONE
                        }
                    }
                    binding.U.visibility = View.GONE
                } else {
                    animate = binding.l.animate()
                    animate.duration = 500
                    binding.l.post { // 移动控件的动画
                        animate.y(0f)
                        animate.alpha(0f)
                        animate.start()
                    }
                    // Clearing the tag returns the handler to grid mode, so the next click takes
                    // the first branch again.
                    v.tag = null
                    if (themeMode!! == 1) {
                        binding.e.setImageResource(R.drawable.cheack_list_black_icon)
                    } else {
                        binding.e.setImageResource(R.drawable.cheack_list_icon)
                    }
                    val offsetY =
                        (80 * this@LinesEditDetailsActivity.resources.displayMetrics.density + 0.5f).toInt()
                    val offsetX =
                        (80 * this@LinesEditDetailsActivity.resources.displayMetrics.density + 0.5f).toInt()
                    if (binding.t.tag != null) {
                        imageManager.animateEntry(
                            layoutManager,
                            bigAnimator,
                            offsetX,
                            -offsetY
                        )
                    }
                    if (binding.s.tag != null) {
                        audioManger.animateListEntry(
                            layoutManager,
                            bigAnimator
                        )
                    }
                    if (binding.u.tag != null) {
                        videoManger.animateEntry(
                            layoutManager,
                            bigAnimator,
                            offsetX,
                            -offsetY
                        )
                    }
                }
            }
        })
    }

}
