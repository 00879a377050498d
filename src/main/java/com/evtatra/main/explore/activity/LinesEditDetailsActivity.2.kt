package com.evtatra.main.explore.activity

import android.graphics.Color
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import app.home.explore.ExploreApi
import app.http.ResultCallbackWithData
import app.http.ResultListener
import playback.PlaybackListener
import app.util3.NotifyingArrayList
import app.util3.KvStore
import mvp.ExploreDetailsView
import listener.OnExploreDetailsListener
import animation.AnimationListener
import java.util.ArrayList

@Keep
open class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, ExploreApi>(),
        View.OnClickListener,
        ExploreDetailsView,
        ResultListener<LinkDetailBean>,
        OnExploreDetailsListener {

    @JvmField
    var themeMode: Int? = KvStore.getInt("KEY_THEME")

    @JvmField
    var mShowMusicWidget: Boolean = true

    @JvmField
    var mPhotoList: NotifyingArrayList<String>? = NotifyingArrayList()

    private var loadMorePage = 1

    @JvmField
    var uploadResources: MutableList<UploadResourceBean> = ArrayList()
    private var loadMoreVideoPage: Int = 1
    private var loadMoreMusicPage: Int = 1
    private var loadMoreImagePage: Int = 1

    @JvmField
    var mResImageCallback: ResultCallbackWithData<ResourcesBean>? = object : ResultCallbackWithData<ResourcesBean>() {
        public override fun succeed(bean: ResourcesBean) {
            if (listImageAdapter != null) {
                if (bean.getData().size > 0) {
                    loadMoreImagePage++
                    if (binding!!.t.getTag() != null) {
                        binding!!.k.setVisibility(View.GONE)
                        if (binding!!.q.getVisibility() != View.VISIBLE) {
                            binding!!.t.setVisibility(View.VISIBLE)
                        }
                    }
                    // The page counter is incremented before addItems, so the adapter gets the
                    // number of the next page; more data is expected while the server page count
                    // is at least that number, e.g. pages 3 and counter 3 still loads, counter 4
                    // stops.
                    listImageAdapter!!.addItems(bean.getData(), loadMoreImagePage, bean.getPages() >= loadMoreImagePage)

                } else {
                    listImageAdapter!!.markLoadEnd(false)
                    if (binding!!.t.getVisibility() == View.VISIBLE) {
                        // The empty view replaces the image list only when the very first page
                        // came back empty; an empty later page just ends loading and keeps the
                        // list.
                        if (loadMoreImagePage == 1) {
                            binding!!.k.setVisibility(View.VISIBLE)
                            binding!!.t.setVisibility(View.GONE)
                        }
                    }
                }
                // Totals above 9999 are shown as "9999+", so the label stays at most that wide;
                // 12000 becomes "(9999+)".
                var message: String? = resources.getString(R.string.image_count) + "(" + (if ((bean.getTotal() > 9999)) "9999+" else bean.getTotal()) + ")"
                binding!!.L.setText(message)
                // The adapter's pageIndex is set to the server total, not to the page counter, so
                // it tracks the item count reported by the response.
                listImageAdapter!!.pageIndex = bean.getTotal()
            }
        }

        // Failures are ignored: the page counter is not advanced, so the same page is requested
        // again on the next load.
        public override fun onFailure(statusCode: Int, msg: String?, bean: ResourcesBean?) {
        }
    }

    @JvmField
    var resourceVideoBack: ResultCallbackWithData<ResourcesBean>? = object : ResultCallbackWithData<ResourcesBean>() {
        public override fun succeed(bean: ResourcesBean) {
            if (listVideoAdapter != null) {
                if (bean.getData().size > 0) {
                    // Here the counter is advanced before addItems, matching the image callback;
                    // the list's visibility is set after the items are added.
                    loadMoreVideoPage++
                    listVideoAdapter!!.addItems(bean.getData(), loadMoreVideoPage, bean.getPages() >= loadMoreVideoPage)
                    if (binding!!.u.getTag() != null) {
                        binding!!.k.setVisibility(View.GONE)
                        if (binding!!.q.getVisibility() != View.VISIBLE) {
                            binding!!.u.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    listVideoAdapter!!.markLoadEnd(false)
                    if (binding!!.u.getVisibility() == View.VISIBLE) {
                        if (loadMoreVideoPage == 1) {
                            binding!!.k.setVisibility(View.VISIBLE)
                            binding!!.u.setVisibility(View.GONE)
                        }
                    }
                }
                var message: String? = resources.getString(R.string.video_count) + "(" + (if ((bean.getTotal() > 9999)) "9999+" else bean.getTotal()) + ")"
                binding!!.T.setText(message)
                listVideoAdapter!!.pageIndex = bean.getTotal()
            }
        }

        public override fun onFailure(statusCode: Int, msg: String?, bean: ResourcesBean?) {
        }
    }

    /**
     * Restores the small layout: only the list whose view carries a tag is shown, or k if that
     * list is empty; X stays visible and absorbs clicks while the animation runs.
     */
    private val mSmallAnimator: AnimationListener = object : AnimationListener() {
        public override fun onAnimationEnd() {
            if (binding!!.t.getTag() != null) {
                // An item count of 1 is treated as empty here: with only one item the empty view k
                // is shown instead of the list.
                if (listImageAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                } else {
                    binding!!.t.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.u.getTag() != null) {
                if (listVideoAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                } else {
                    binding!!.u.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.s.getTag() != null) {
                if (listAudioAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                } else {
                    binding!!.s.setVisibility(View.VISIBLE)
                }
            }
            binding!!.X.setVisibility(View.GONE)
            // The range count is items.size - 1, so with 5 items positions 0..3 are refreshed; a
            // null list refreshes nothing.
            listAudioAdapter!!.notifyItemRangeChanged(0, if (listAudioAdapter!!.items == null) 0 else listAudioAdapter!!.items!!.size - 1)
        }

        public override fun start() {
            binding!!.X.setVisibility(View.VISIBLE)
            // An empty click listener makes X consume taps, so views underneath do not react
            // during the transition.
            binding!!.X.setOnClickListener(View.OnClickListener { })
            binding!!.q.setVisibility(View.GONE)
            binding!!.k.setVisibility(View.GONE)
            if (binding!!.t.getTag() != null) {
                binding!!.t.setVisibility(View.VISIBLE)
                if (listImageAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.u.getTag() != null) {
                binding!!.u.setVisibility(View.VISIBLE)
                if (listVideoAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.s.getTag() != null) {
                binding!!.s.setVisibility(View.VISIBLE)
                if (listAudioAdapter!!.getItemCount() - 1 == 0) {
                    binding!!.k.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    @JvmField
    var mResMusicCallback: ResultCallbackWithData<ResourcesBean>? = object : ResultCallbackWithData<ResourcesBean>() {
        public override fun succeed(bean: ResourcesBean) {
            if (listAudioAdapter != null) {
                if (bean.getData().size > 0) {
                    if (binding!!.s.getTag() != null) {
                        binding!!.k.setVisibility(View.GONE)
                        if (binding!!.q.getVisibility() != View.VISIBLE) {
                            binding!!.s.setVisibility(View.VISIBLE)
                        }
                    }

                    // Unlike the image and video callbacks, visibility is handled before the
                    // counter is advanced and the items are added.
                    loadMoreMusicPage++
                    listAudioAdapter!!.addItems(bean.getData(), loadMoreMusicPage, bean.getPages() >= loadMoreMusicPage)

                } else {
                    listAudioAdapter!!.markLoadEnd(false)
                    if (binding!!.s.getVisibility() == View.VISIBLE) {
                        if (loadMoreMusicPage == 1) {
                            binding!!.k.setVisibility(View.VISIBLE)
                            binding!!.s.setVisibility(View.GONE)
                        }
                    }
                }
                var message: String? = resources.getString(R.string.audio_count) + "(" + (if ((bean.getTotal() > 9999)) "9999+" else bean.getTotal()) + ")"
                binding!!.I.setText(message)
                listAudioAdapter!!.pageIndex = bean.getTotal()
            }
        }

        public override fun onFailure(statusCode: Int, msg: String?, bean: ResourcesBean?) {
        }
    }

    /**
     * Switches to the large view q: the tagged small lists are hidden, and U is shown when
     * itemViewAdapter has no items.
     */
    private val mBigAnimator: AnimationListener = object : AnimationListener() {
        public override fun onAnimationEnd() {
            binding!!.X.setVisibility(View.GONE)
            binding!!.q.setVisibility(View.VISIBLE)
            binding!!.k.setVisibility(View.GONE)
            // q was made visible just above, so S is always shown here.
            if (binding!!.q.getVisibility() == View.VISIBLE) {
                binding!!.S.setVisibility(View.VISIBLE)
            }
            if (itemViewAdapter!!.getItemCount() == 0) {
                binding!!.U.setVisibility(View.VISIBLE)
            }
            if (binding!!.t.getTag() != null) {
                binding!!.t.setVisibility(View.GONE)
            }
            if (binding!!.u.getTag() != null) {
                binding!!.u.setVisibility(View.GONE)
            }
            if (binding!!.s.getTag() != null) {
                binding!!.s.setVisibility(View.GONE)
            }
        }

        public override fun start() {
            binding!!.X.setVisibility(View.VISIBLE)
            binding!!.k.setVisibility(View.GONE)
            binding!!.X.setOnClickListener(View.OnClickListener { })
            binding!!.q.setVisibility(View.GONE)
            if (itemViewAdapter!!.getItemCount() == 0) {
                binding!!.U.setVisibility(View.VISIBLE)
            }
        }
    }

    @JvmField
    var musicListener: PlaybackListener = object : PlaybackListener {
        override fun onSongStarted(song: Song?, currentTimeMs: Long, totalTimeMs: Long, currentFormattedTimeMs: String?, totalPlaytimeFormatted: String?) {
            // Playback callbacks may arrive off the main thread, so view changes are posted to the
            // UI thread.
            runOnUiThread(Runnable {
                if (song != null) {
                    // The music widget is shown only while the started song is the manager's
                    // current song; otherwise it is hidden.
                    if (song.getId() == MusicManager.getInstance().currentSong?.id) {
                        showMusic()
                    } else {
                        hideMusic()
                    }
                }
            })
        }

        override fun onPlaybackStopped() {

        }

        override fun onTrackIndexChanged(i: Int, song: Song?) {

        }
    }

    @JvmField
    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(@NonNull recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            binding!!.S.setAlpha(1f)
            binding!!.S.setTextColor(Color.parseColor("#999999"))
            val manager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
            val centerView: View? = snapHelper.findSnapView(manager)
            // The music check uses currentPageIndex before it is updated below, so it applies to
            // the page that was centred before this scroll state change.
            if (allData != null && allData.size > currentPageIndex) {
                val currentResources = allData.get(currentPageIndex) as ResourcesBean.Resources
                if (MusicManager.getInstance().currentSong != null) {
                    // When the current song belongs to this resource (its textId matches the
                    // resource id), the widget is hidden; with no current song, it is shown only
                    // if something is still playing.
                    if (TextUtils.equals(currentResources.getId(), MusicManager.getInstance().currentSong!!.textId)) {
                        hideMusic()
                    }
                } else {
                    if(MusicManager.getInstance().isPlaying()){
                        showMusic()
                    }
                }
            }
            if (manager != null) {
                // findSnapView can return null when nothing is laid out, and the !! then throws;
                // the position counter shown to the user is 1-based.
                currentPageIndex = manager.getPosition(centerView!!)
                binding!!.S.setText((currentPageIndex + 1).toString() + "/" + page)
            }
            // Starts loading the next page once the snapped position (1-based) reaches the item
            // count minus 3, so with 20 items the load fires at page 17.
            if (currentPageIndex + 1 >= itemViewAdapter!!.getItemCount() - 3) {
                invokeLoadPageMore()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            invokePageScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * A null token means there is no window to act on, so the keyboard is left as is.
     */
    private fun HideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token, 0)
        }
    }

}
