/*
 * Wraps a deferred action and its two inputs in a Runnable so the pair can be handed to whatever
 * runs it later. run switches on [i]: several branches only forward both fields to a library or
 * dispatcher call, one invokes a stored function with a list, and the others update activity
 * screens, list images or a poster share. Neither field is cast until run executes, so a wrong
 * type for the chosen number fails with ClassCastException at that point rather than at
 * construction. Each instance performs a single fixed action, since all three fields are final.
 */
package app.callbacks2

import android.graphics.SurfaceTexture
import android.text.TextUtils

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.tabs.TabLayout
import com.google.common.util.concurrent.m_2
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.adapter.MediaViewPagerAdapter
import com.evtatra.main.explore.adapter.PhotoAdapter
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.utils.music.data.Song

import app.share.ShareUtils

import app.explore.listener.TabColorListener

import renderer.RendererEvents

import decoder.DecoderStats

import loadmore.LoadMoreHelper1

import java.io.File

import video.VideoEvents

/**
 * Runs one of several deferred actions on [value] and [value2], chosen by [i].
 */
class DelegatingRunnable : Runnable{

    @JvmField
    val value:Any?;
    /**
     * Branch 9 and the else branch accept null here; branch 11 accepts a null value instead.
     */
    @JvmField
    val value2:Any?
    @JvmField
    val i:Int

    /**
     * Stores all three as given; no type check happens until run.
     */
    constructor(obj:Any?,value2:Any?, i: Int) {
        this.value = obj
        this.value2 = value2;
        this.i = i
    }

    override fun run() {
        // Numbers past 11 and negative numbers all fall to the else branch.
        when (i) {
            // Branches 0 to 4 only cast both fields and hand them to a static member of the named
            // class; the casts fix which types each number expects.
            0 -> Camera2CameraControl.c(value as Camera2CameraControl,value2 as CallbackToFutureAdapter.Completer<*>)
            1 -> SimpleBasePlayer.C(value as SimpleBasePlayer,value2 as m_2<*>)
            2 -> DrmSessionEventListener.EventDispatcher.d(value as DrmSessionEventListener.EventDispatcher,value2 as DrmSessionEventListener)
            3 -> VideoRendererEventListener.EventDispatcher.d(value as VideoRendererEventListener.EventDispatcher,value2 as Exception)
            4 -> SphericalGLSurfaceView.b(value as SphericalGLSurfaceView,value2 as SurfaceTexture)
            5 -> {
                val layoutManager = value as RecyclerView.LayoutManager
                val helper = value2 as LoadMoreHelper1
                // value must really be a StaggeredGridLayoutManager; the first cast alone would
                // also accept other layout managers.
                val manager = layoutManager as StaggeredGridLayoutManager
                val spanCount = manager.spanCount
                val desArr = IntArray(spanCount)
                // Fills one slot per span with that span's last fully visible adapter position, or
                // RecyclerView.NO_POSITION (-1) if it has none.
                manager.findLastCompletelyVisibleItemPositions(desArr)
                var lastPosition = -1
                if (spanCount != 0) {
                    // Takes the maximum over spans: slots [7, 9, -1] give 9, and when no span has
                    // a fully visible item the result stays -1.
                    for (index in 0 until spanCount) {
                        val position = desArr[index]
                        if (position > lastPosition) {
                            lastPosition = position
                        }
                    }
                }
                helper.adapter.itemCount
            }
            6 -> {
                // Generic arguments are erased, so only the Function1 and List types are checked;
                // element types are not.
                value as Function1<List<*>,Unit>
                value.invoke(value2 as List<*>)
            }
            7 -> {
                val dispatcher = value as RendererEvents.Dispatcher
                val stats = value2 as DecoderStats
                synchronized(stats) {}
                // The listener gets the same DecoderStats object, not a copy.
                dispatcher.listener.onCounters(stats)
            }
            8 -> {
                val dispatcher = value as VideoEvents.Dispatcher
                // A null value2 makes the String cast throw before the listener is called.
                dispatcher.listener.onVideoDecoderReleased(value2 as String)
            }

            9 -> {
                value as LinesEditDetailsActivity.SongChangeListener
                // A null song does nothing; otherwise the page index must be at least 0 and within
                // dataList, with a non-null entry there.
                if (value2 != null) {
                    if (LinesEditDetailsActivity.getItemViewAdapter(value.activity) != null
                        && LinesEditDetailsActivity.getCurrentPageIndex(value.activity) >= 0
                        && LinesEditDetailsActivity.getItemViewAdapter(value.activity).dataList != null
                        && LinesEditDetailsActivity.getCurrentPageIndex(value.activity) < LinesEditDetailsActivity.getItemViewAdapter(
                            value.activity
                        ).dataList.size && LinesEditDetailsActivity.getItemViewAdapter(value.activity)
                            .dataList[LinesEditDetailsActivity.getCurrentPageIndex(value.activity)] != null
                    ) {
                        // The music UI is hidden only when the song's textId equals the id of the
                        // resource on the current page; a null textId never matches.
                        val song: Song = value2 as Song
                        val resources: ResourcesBean.Resources =
                            LinesEditDetailsActivity.getItemViewAdapter(value.activity).dataList[LinesEditDetailsActivity.getCurrentPageIndex(value.activity)]
                        if (null != song.textId) {
                            if (song.textId == resources.id) {
                                value.activity.hideMusic()
                            }
                        }
                    }
                }
            }
            10 -> {
                value as NewLinkDetailsActivity.linkType
                value2 as ResourcesBean
                val newLinkDetailsActivity: NewLinkDetailsActivity =value.activity
                // Tabs and pager are taken from the binding and stored on the activity, since the
                // code below reads them through the activity's fields.
                newLinkDetailsActivity.tabLayout=(newLinkDetailsActivity.getBinding() as ActivityNewLinkDetailsBinding).tabs
                newLinkDetailsActivity.viewPager=(newLinkDetailsActivity.getBinding() as ActivityNewLinkDetailsBinding).pager
                val colorId = newLinkDetailsActivity.getColor(R.color.color_FFFFFF_node)
                // Whichever tab is added first gets colorId and every later tab colororn; both
                // colors also go to TabColorListener.
                val colororn = newLinkDetailsActivity.getColor(R.color.color_999999)

                //动态生成TabLayout
                var imgType = false
                var videoType = false
                var audioType = false
                val data: List<ResourcesBean.Resources> = value2.getData()
                // Types 0, 1 and 2 set imgType, videoType and audioType; any other type adds no
                // tab, and an empty list adds no tabs at all.
                for (i in 0 until data.size) {
                    val resources: ResourcesBean.Resources = data[i]
                    if (resources.getResourceType() == 0) {
                        imgType = true
                    } else if (resources.getResourceType() == 1) {
                        videoType = true
                    } else if (resources.getResourceType() == 2) {
                        audioType = true
                    }
                }
                // Old tabs are removed first so running this again does not stack duplicate tabs.
                newLinkDetailsActivity.tabLayout.removeAllTabs()
                if (imgType) {
                    newLinkDetailsActivity.tabLayout.addTab(
                        newLinkDetailsActivity.tabLayout.newTab().setCustomView(
                            newLinkDetailsActivity.createTabView(
                                newLinkDetailsActivity.getString(R.string.tab_name_image),
                                colorId,
                            )
                        )
                    )
                }
                // Video gets colorId only when no image tab precedes it; with video and audio but
                // no images, video gets colorId and audio colororn.
                if (videoType) {
                    newLinkDetailsActivity.tabLayout.addTab(
                        newLinkDetailsActivity.tabLayout.newTab().setCustomView(
                            newLinkDetailsActivity.createTabView(
                                newLinkDetailsActivity.getString(R.string.tab_name_video),
                                if (imgType) colororn else colorId
                            )
                        )
                    )
                }
                if (audioType) {
                    newLinkDetailsActivity.tabLayout.addTab(
                        newLinkDetailsActivity.tabLayout.newTab().setCustomView(
                            newLinkDetailsActivity.createTabView(
                                newLinkDetailsActivity.getString(R.string.tab_name_audio),
                                if (!imgType && !videoType) colorId else colororn
                            )
                        )
                    )
                }
                newLinkDetailsActivity.tabLayout.addOnTabSelectedListener(
                    TabColorListener(
                        newLinkDetailsActivity.viewPager,
                        colorId,
                        colororn
                    )
                )
                // tabCount is read after the tabs are added, so the adapter's page count (0 to 3)
                // matches them; the last argument is true only for a non-null linkDetail whose
                // isOwn() is true.
                val mediaViewPagerAdapter = MediaViewPagerAdapter(
                    newLinkDetailsActivity.supportFragmentManager,
                    newLinkDetailsActivity.mediaType,
                    newLinkDetailsActivity.tabLayout.tabCount,
                    newLinkDetailsActivity.tabLayout,
                    newLinkDetailsActivity.imageList,
                    newLinkDetailsActivity.videoList,
                    newLinkDetailsActivity.audioList,
                    null != newLinkDetailsActivity.linkDetail&&newLinkDetailsActivity.linkDetail.isOwn()
                )
                newLinkDetailsActivity.viewPager.setAdapter(mediaViewPagerAdapter)
                newLinkDetailsActivity.viewPager.getAdapter()!!.notifyDataSetChanged()
                // TabLayoutOnPageChangeListener moves the tab selection and indicator as pages are
                // swiped.
                newLinkDetailsActivity.viewPager.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        newLinkDetailsActivity.tabLayout
                    )
                )
            }
            11 -> {
                value as ArtItem?
                value2 as PhotoAdapter.ViewHolder
               // A null item or an empty path skips the load, so a reused holder keeps its
               // previous image; a failed load shows the error_img drawable.
               if(!TextUtils.isEmpty(value?.getFilePath())) {
                   (Glide.with(value2.binding.imageView).load(value?.getFilePath())
                       .error(
                           value2.binding.imageView.context
                               .getDrawable(R.drawable.error_img)
                       ) as RequestBuilder<*>).into(
                           value2.binding.imageView
                       )
               }
            }
            else ->{
                // Only the context, type 0 and the possibly null file carry values; every text and
                // url field is set to null before shareImageToWeChat runs.
                value as PosterShareActivity
                value2 as File?
                val shareUtils: ShareUtils = ShareUtils()
                shareUtils.context = value
                shareUtils.type = 0
                shareUtils.file = value2
                shareUtils.title = null
                shareUtils.content = null
                shareUtils.pic_url = null
                shareUtils.jump_url = null
                shareUtils.network_skip_url = null
                shareUtils.shareImageToWeChat()
            }
        }
    }
}
