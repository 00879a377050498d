/*
 * Shows a tabbed library of image, video and audio resources for one ref id and ref type, and lets
 * selected resources be deleted. onInit reads the launch extras and sets up one adapter, layout
 * manager and scroll listener per list. loadAllMedia then sends three independent queries through
 * ExploreApi, and each callback appends a page, updates its title count and swaps its list for e
 * when the list is empty. Each list's tag marks the tab chosen by selectTab, and callbacks reveal
 * only the tagged list. A delete runs from an ItemState event through selectedResources to
 * requestDeleteResource, which reloads the lists, prunes the music playlist and posts EventBus
 * events, while one loading dialog is shared through DialogHolder.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.home.explore.ExploreApi
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ViewClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.CommonDialogFragment
import app.util3.DialogHolder
import app.util3.KvStore
import app.model.FixedValueHolder
import app.model.ItemState
import app.model.ValueHolder
import app.explore.listeners.ViewClickDispatcher
import app.http.ResultCallbackWithData
import app.explore.listener.MediaLibItemDecoration
import app.explore.listener.MediaLibImageItemDecoration
import app.explore.listener.MediaLibVideoItemDecoration
import app.explore.listener.MediaLibLoadMoreListener
import app.explore.listener.MediaLibVideoLoadMoreListener
import app.explore.listener.MediaLibScrollListener
import app.explore.listener.MediaLibSecondarySpanSizeLookup
import app.explore.listener.MediaLibSpanSizeLookup
import music.MusicEvent
import app.account.BasePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.ToastUtils

class NewMediaLibActivity : BaseMVPActivity<ActivityNewMediaLibBinding, BasePresenter>() {
    companion object {
        /**
         * Launches the screen with the three extras that onInit reads back; onInit falls back to
         * false and -1 when an extra is absent.
         */
        fun start(context: Context, refId: String?,isInner: Boolean, refType: Int) {
            val intent = Intent()
            intent.putExtra("INTENT_EXTRA_REF_ID", refId)
            intent.putExtra("INTENT_EXTRA_IS_INNER", isInner)
            intent.putExtra("INTENT_EXTRA_REF_TYPE", refType)
            intent.setClass(context, NewMediaLibActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Used by every failure callback and after a successful delete to show a message, which
         * may be null as received from the callback.
         */
        fun showToast(activity: NewMediaLibActivity, text: String?) {
            ToastUtils.showToastOnMainThread(activity, text);
        }
    }
    /**
     * Read from the launch extras in onInit and is -1 when the caller gave none. It is passed
     * unchanged into every query and into the FixedValueHolder event after a delete.
     */
    @JvmField var refType = -1
    @JvmField var refId: String? = null
    var isInner: Boolean = false
    /**
     * Next page to request for each media type. loadAllMedia resets all three to 1, and each
     * non-empty response advances only its own counter by one.
     */
    @JvmField var imagePage = 1
    @JvmField var videoPage = 1
    @JvmField var audioPage = 1
    lateinit var imageLayoutManager: MyLayoutManager
    lateinit var videoLayoutManager: MyLayoutManager
    lateinit var audioLayoutManager: MyListLayoutManager
    lateinit var imageAdapter: ListImageAdapter
    lateinit var videoAdapter: ListVideoAdapter
    lateinit var audioAdapter: ListAudioAdapter
    @JvmField var dialogFragment: CommonDialogFragment? = null
    /**
     * Read once when the activity is constructed. The value 1 selects the light drawables and the
     * light title color, and any other value keeps the defaults.
     */
    val theme = KvStore.getInt("KEY_THEME")
   /**
    * Handles image results (media type 0). A non-empty page advances imagePage before addItems, so
    * after the first page addItems gets 2 and a flag that is true while data.pages is at least 2;
    * with pages = 1 the flag is false.
    */
   @JvmField var imageCallback = object : ResultCallbackWithData<ResourcesBean> {
        override fun onFailure(code: Int, message: String?, data: ResourcesBean?) {
            hideLoadingView()
            showToast(this@NewMediaLibActivity, message)
        }

        override fun succeed(data: ResourcesBean?) {
            hideLoadingView()
            // Returns before touching the adapter if onInit has not assigned it yet; the loading
            // dialog has still been dropped above.
            if (!this@NewMediaLibActivity::imageAdapter.isInitialized) {
                return
            }
            if (data!!.data.size > 0) {
                imagePage++
                if (binding!!.g.tag != null) {
                    binding!!.g.visibility = View.VISIBLE
                    binding!!.e.visibility = View.GONE
                }
                imageAdapter.addItems(data.data, imagePage, data.pages >= imagePage)
            } else {
                imageAdapter.markLoadEnd(false)
                // An empty response while still on page 1 means nothing was loaded, so the visible
                // list is replaced by e. An empty later page only ends loading.
                if (binding!!.g.visibility == View.VISIBLE && imagePage == 1) {
                    binding!!.g.visibility = View.GONE
                    binding!!.e.visibility = View.VISIBLE
                }
            }
            // Totals above 99 use the over99 string, so a total of 150 shows that string and a
            // total of 42 shows 42. The total is also stored in pageIndex, which selectTab checks
            // for zero.
            binding!!.j.text = getString(R.string.media_lib_image, if (data.total>99) getString(R.string.over99) else data.total.toString())
            imageAdapter.pageIndex = data.total
            imageAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Same flow as imageCallback for videos (media type 1), using videoPage, list h and title m.
     */
    @JvmField var videoCallback = object : ResultCallbackWithData<ResourcesBean> {
        override fun onFailure(code: Int, message: String?, data: ResourcesBean?) {
            hideLoadingView()
            showToast(this@NewMediaLibActivity, message)
        }

        override fun succeed(data: ResourcesBean?) {
            hideLoadingView()
            if (!this@NewMediaLibActivity::videoAdapter.isInitialized) {
                return
            }
            if (data!!.data.size > 0) {
                videoPage++
                if (binding!!.h.tag != null) {
                    binding!!.h.visibility = View.VISIBLE
                    binding!!.e.visibility = View.GONE
                }
                videoAdapter.addItems(data.data, videoPage, data.pages >= videoPage)
            } else {
                videoAdapter.markLoadEnd(false)
                if (binding!!.h.visibility == View.VISIBLE && videoPage == 1) {
                    binding!!.h.visibility = View.GONE
                    binding!!.e.visibility = View.VISIBLE
                }
            }
            binding!!.m.text = getString(R.string.media_lib_video, if (data.total>99) getString(R.string.over99) else data.total.toString())
            videoAdapter.pageIndex = data.total
            videoAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Same flow for audio (media type 2), using audioPage, list f and title i. After a delete, the
     * playlist is pruned against these adapter items.
     */
    @JvmField var audioCallback = object : ResultCallbackWithData<ResourcesBean> {
        override fun onFailure(code: Int, message: String?, data: ResourcesBean?) {
            hideLoadingView()
            showToast(this@NewMediaLibActivity, message)
        }

        override fun succeed(data: ResourcesBean?) {
            hideLoadingView()
            if (!this@NewMediaLibActivity::audioAdapter.isInitialized) {
                return
            }
            if (data!!.data.size > 0) {
                audioPage++
                if (binding!!.f.tag != null) {
                    binding!!.f.visibility = View.VISIBLE
                    binding!!.e.visibility = View.GONE
                }
                audioAdapter.addItems(data.data, audioPage, data.pages >= audioPage)
            } else {
                audioAdapter.markLoadEnd(false)
                if (binding!!.f.visibility == View.VISIBLE && audioPage == 1) {
                    binding!!.f.visibility = View.GONE
                    binding!!.e.visibility = View.VISIBLE
                }
            }
            binding!!.i.text = getString(R.string.media_lib_audio, if (data.total>99) getString(R.string.over99) else data.total.toString())
            audioAdapter.pageIndex = data.total
            audioAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Order matters here. The extras and adapters must be set before loadAllMedia, because the
     * queries need refId and the callbacks write to the adapters.
     */
    override fun onInit() {
        refId = intent.getStringExtra("INTENT_EXTRA_REF_ID")
        isInner = intent.getBooleanExtra("INTENT_EXTRA_IS_INNER",false)
        refType = intent.getIntExtra("INTENT_EXTRA_REF_TYPE",-1)
        // k stays visible only when the caller passed isInner = true.
        if (!isInner) {
            binding!!.k.visibility = View.GONE
        }
        if(theme == 1){
            binding!!.c.setImageResource(R.drawable.icon_back_media_light)
            binding!!.c.setBackgroundResource(R.drawable.bg_back_media_light)
            binding!!.k.setBackgroundResource(R.drawable.bg_media_manage_light)
            binding!!.d.setImageResource(R.drawable.icon_delete_not_clickable_light)
        }
        // Marks the image list as the selected tab from the start, like selectTab(0) but without
        // its title styling.
        binding!!.g.tag = "1"
        imageAdapter = ListImageAdapter(this)
        imageLayoutManager = MyLayoutManager(this)
        // The image and video grids each get their own span size lookup, while the audio list uses
        // MyListLayoutManager with none.
        imageLayoutManager.spanSizeLookup = MediaLibSpanSizeLookup(this)
        binding!!.g.setLayoutManager(imageLayoutManager)
        binding!!.g.setAdapter(imageAdapter)
        binding!!.g.addOnScrollListener(MediaLibScrollListener(this))
        binding!!.g.addItemDecoration(MediaLibImageItemDecoration(this))

        videoAdapter = ListVideoAdapter(this)
        videoLayoutManager = MyLayoutManager(this)
        videoLayoutManager.spanSizeLookup = MediaLibSecondarySpanSizeLookup(this)
        binding!!.h.setLayoutManager(videoLayoutManager)
        binding!!.h.setAdapter(videoAdapter)
        binding!!.h.addOnScrollListener(MediaLibVideoLoadMoreListener(this))
        binding!!.h.addItemDecoration(MediaLibVideoItemDecoration(this))

        audioAdapter = ListAudioAdapter(this)
        audioLayoutManager = MyListLayoutManager(this)
        binding!!.f.setLayoutManager(audioLayoutManager)
        binding!!.f.setAdapter(audioAdapter)
        binding!!.f.addOnScrollListener(MediaLibLoadMoreListener(this))
        binding!!.f.addItemDecoration(MediaLibItemDecoration(this))
        binding!!.c.setOnClickListener(ClickDispatcher(this,4))
        binding!!.k.setOnClickListener(ClickDispatcher2(this,4))
        binding!!.j.setOnClickListener(ViewClickDispatcher(this,3))
        binding!!.m.setOnClickListener(ViewClickListener(this,5))
        binding!!.i.setOnClickListener(app.clicks.ClickDispatcher(this,9))
        loadAllMedia()
    }

    /**
     * Restarts all three lists from page 1. The counters are reset before the null check, so
     * without a refId they are set to 1 but no query is sent.
     */
    fun loadAllMedia() {
        imagePage = 1
        videoPage = 1
        audioPage = 1
        // 媒体类型：0：图片；1：视频；2：音频
        val id = refId ?: return
        (presenter as ExploreApi).queryResources(imagePage,id, refType,0, imageCallback)
        (presenter as ExploreApi).queryResources(videoPage,id, refType,1, videoCallback)
        (presenter as ExploreApi).queryResources(audioPage,id, refType,2, audioCallback)
    }
    /**
     * Resources queued for deletion. onDeleteImageEvent appends to it, and a successful delete
     * copies and then clears it. A failed delete leaves it as is, so those entries are sent again
     * with the next event.
     */
    @JvmField val selectedResources =ArrayList<ResourcesBean.Resources>()
    /**
     * Switches the visible tab. First every list loses its tag and is hidden, and every title is
     * greyed and loses its drawable; then only the branch for tab 0, 1 or 2 restores one. Any
     * other value leaves all lists hidden and e gone.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectTab(tab:Int){
        binding!!.g.tag = null
        binding!!.h.tag = null
        binding!!.f.tag = null
        binding!!.e.visibility = View.GONE
        binding!!.g.visibility = View.GONE
        binding!!.h.visibility = View.GONE
        binding!!.f.visibility = View.GONE

        binding!!.j.setTextColor(getColor(R.color.color_999999))
        binding!!.m.setTextColor(getColor(R.color.color_999999))
        binding!!.i.setTextColor(getColor(R.color.color_999999))
        binding!!.j.setCompoundDrawables(null, null, null, null);
        binding!!.m.setCompoundDrawables(null, null, null, null);
        binding!!.i.setCompoundDrawables(null, null, null, null);
        var properColor=getColor(R.color.color_FFFFFF_node)
        if(theme == 1)properColor = getColor(R.color.color_input_normal)
        var properDrawable =getDrawable(R.drawable.shape_media_title_indicator)
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first; the drawable is then attached to whichever title is selected.
        properDrawable!!.setBounds(0, 0, properDrawable.intrinsicWidth, properDrawable.intrinsicHeight)
        if(tab == 0){
            binding!!.g.tag = "1"
            binding!!.g.visibility = View.VISIBLE

            binding!!.j.setTextColor(properColor)
            binding!!.j.setCompoundDrawables(null, null, null, properDrawable);
            // pageIndex holds the last reported total, so 0 means the server reported no images
            // and e is shown instead.
            if (imageAdapter.pageIndex == 0) {
                binding!!.g.visibility = View.GONE
                binding!!.e.visibility = View.VISIBLE
            }
        }else if(tab == 1){
            binding!!.h.tag = "2"
            binding!!.h.visibility = View.VISIBLE

            binding!!.m.setTextColor(properColor)
            // Converts 3dp to pixels with rounding. At density 2.75 this gives 3 × 2.75 + 0.5 =
            // 8.75, which truncates to 8 px; the image title gets no padding in its branch.
            binding!!.m.setCompoundDrawablePadding(
                (3 * resources.displayMetrics.density + 0.5f).toInt()
            )
            binding!!.m.setCompoundDrawables(null, null, null, properDrawable);
            if (videoAdapter.pageIndex == 0) {
                binding!!.h.visibility = View.GONE
                binding!!.e.visibility = View.VISIBLE
            }
        }else if(tab == 2){
            binding!!.f.tag = "3"
            binding!!.f.visibility = View.VISIBLE

            binding!!.i.setTextColor(properColor)
            binding!!.i.setCompoundDrawablePadding(
                (3 * resources.displayMetrics.density + 0.5f).toInt()
            )
            binding!!.i.setCompoundDrawables(null, null, null, properDrawable);
            if (audioAdapter.pageIndex == 0) {
                binding!!.f.visibility = View.GONE
                binding!!.e.visibility = View.VISIBLE
            }
        }
    }

    override fun getViewBinding(): ActivityNewMediaLibBinding {
        return ActivityNewMediaLibBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The casts to ExploreApi elsewhere in this class rely on this presenter type.
     */
    override fun createPresenter(): BasePresenter {
        return ExploreApi()
    }

    /**
     * Skips the dismiss once the activity is destroyed, so no dialog is dismissed on a window that
     * was torn down.
     */
    override fun hideLoadingView() {
        // A showing dialog is dismissed while the activity lives, and dropped in any case.
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * Does nothing while the activity is finishing. Because the dialog in DialogHolder is shared,
     * it is rebuilt when missing or when its base context is another activity. It cannot be
     * cancelled by back or by an outside touch, so only hideLoadingView removes it.
     */
    override fun showLoadingView() {
        if (isFinishing) {
            return
        }
        if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
            val builder = LoadingDialog.Builder(this)
            builder.message = "加载中"
            DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
        }
        DialogHolder.loadingDialog!!.show()
    }

    /**
     * Runs on the main thread through EventBus and ignores events with enabled set. Type "2" is
     * looked up among the video items and "3" among the image items, only once that adapter has no
     * more pages. Every item whose id equals the event's itemId as a string is queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(itemState: ItemState) {
        if(itemState.enabled)return
        val currentMediaId = itemState.myData.itemId
        if ("2" == itemState.myData.type && !videoAdapter.hasMore &&videoAdapter.items != null) {
            for (i in videoAdapter.items.indices) {
                val resources = videoAdapter.items[i] as ResourcesBean.Resources
                if (currentMediaId.toString() == (resources.id)) {
                    selectedResources.add(resources)
                }
            }
        }
        if ("3" == itemState.myData.type && !imageAdapter.hasMore&& imageAdapter.items != null) {
            for (i in imageAdapter.items.indices) {
                val resources = imageAdapter.items[i] as ResourcesBean.Resources
                if (currentMediaId.toString() == (resources.id)) {
                    selectedResources.add(resources)
                }
            }
        }
        // Sends every queued id, including ones queued by earlier events.
        val resources = ArrayList<String>()
        //请求删除资源
        for (i in selectedResources.indices) {
            resources.add(selectedResources[i].id)
        }
        requestDeleteResource(resources)
    }

    //删除资源请求
    fun requestDeleteResource(resources: ArrayList<String>) {
        // An empty id list returns before the dialog is shown or any request is made.
        if (resources.size <= 0) return
        showLoadingView()
        (presenter as ExploreApi).fetchByIds(resources, object : ResultCallbackWithData<ResourcesBean> {
            override fun onFailure(code: Int, message: String?, data: ResourcesBean?) {
                hideLoadingView()
                showToast(this@NewMediaLibActivity, message)
            }

            override fun succeed(data: ResourcesBean?) {
                hideLoadingView()
                // The copy is taken before the clear, because the playlist pruning below still
                // needs the deleted items.
                val deletedResources = ArrayList(selectedResources)
                selectedResources.clear()
                imageAdapter.finishLoading()
                videoAdapter.finishLoading()
                audioAdapter.finishLoading()
                // A list that has more pages reloads its type through loadNodeRange. Otherwise, a
                // visible list whose itemCount is exactly 1 is swapped for e.
                if (imageAdapter.hasMore) {
                    imagePage = 1
                    (presenter as ExploreApi).loadNodeRange(refId!!, refType, 0, imageCallback)
                }else if (binding!!.g.visibility == View.VISIBLE && imageAdapter.itemCount - 1 == 0) {
                    binding!!.g.visibility = View.GONE
                    binding!!.e.visibility = View.VISIBLE
                }
                if (videoAdapter.hasMore) {
                    videoPage = 1
                    (presenter as ExploreApi).loadNodeRange(refId!!, refType, 1, videoCallback)
                }else if (binding!!.h.visibility == View.VISIBLE && videoAdapter.itemCount - 1 == 0) {
                    binding!!.h.visibility = View.GONE
                    binding!!.e.visibility = View.VISIBLE
                }
                if (audioAdapter.hasMore) {
                    audioPage = 1
                    (presenter as ExploreApi).loadNodeRange(refId!!, refType, 2, audioCallback)
                }else if (binding!!.f.visibility == View.VISIBLE && audioAdapter.itemCount - 1 == 0) {
                    binding!!.f.visibility = View.GONE
                    binding!!.e.visibility = View.VISIBLE
                }
                // Queries all three lists again from page 1, separately from the reloads above.
                loadAllMedia()
                // selectedResources was cleared above, so the count shown is 0 and the delete icon
                // returns to its not-clickable image.
                binding!!.l.text = getString(R.string.selected_count,selectedResources.size)
                binding!!.l.setTextColor(getColor(R.color.color_666666_media))
                binding!!.d.setImageResource(if (theme==1) R.drawable.icon_delete_not_clickable_light else R.drawable.icon_delete_not_clickable)
                showToast(this@NewMediaLibActivity, getString(R.string.resources_deleted))
                // The resources selected before the clear above are removed from the adapter
                // and, when playing, from the playlist.
                for (i in deletedResources.indices) {
                    val song = deletedResources[i]
                    // 如果播放列表中包含要删除的歌曲，则删除对应的歌曲
                    val remove = audioAdapter.items.remove(song)
                    if (remove) {
                        // Takes out only the song that is currently playing, found by its index in
                        // the playlist, and only when its textId equals the deleted resource's id.
                        if (MusicManager.getInstance()!!.currentSong!=null&&MusicManager.getInstance()!!.currentSong!!.textId != null &&
                            song.id == MusicManager.getInstance()!!.currentSong!!.textId
                        ) {
                            val currentIndex =
                                MusicManager.getInstance()!!.playlist.indexOf(MusicManager.getInstance()!!.currentSong)
                            MusicManager.getInstance()!!.removeSongAt(currentIndex)
                        }
                    }
                }
                // Posted after the adapters and the playlist are updated; refType, 2 and 1 are
                // passed as given.
                EventBus.getDefault().post(
                    FixedValueHolder(refType)
                )
                EventBus.getDefault().post(ValueHolder(2));
                EventBus.getDefault().post(MusicEvent(1));
            }
        })
    }
}
