/*
 * Click listener with two modes chosen by its constructor. For a photo adapter holder, it rebuilds
 * the adapter's cached viewer list from all items and opens a full-screen image viewer at the
 * clicked item. For a content search adapter, it passes the position and article to that adapter's
 * onItemClick. holder and owner are stored as Any and cast back in onClick according to kind.
 */
package app.explore.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.upload.ImageUrlHelper
import app.imageviewer.TransitionTracker
import app.imageviewer.ViewerImageLoader
import app.paging2.MediaItem2
import app.util3.ThreadPoolManager
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.evtatra.main.explore.adapter.PhotoAdapter
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.request.bean.SearchArticleBean
import com.evtatra.main.search.activity.ContentSearchAdapter
import java.util.Locale

class MediaClickListener : View.OnClickListener{
    private var holder: Any? = null
    private var position = 0
    private var owner: Any? = null
    /**
     * 0 is set by the photo constructor and 1 by the search constructor; onClick does nothing for
     * other values.
     */
    private var kind = 0

    constructor(holder: PhotoAdapter.ViewHolder, owner: PhotoAdapter, position: Int) {
        kind = 0
        this.holder = holder
        this.position = position
        this.owner = owner
    }

    constructor(holder: ContentSearchAdapter, position: Int, owner: SearchArticleBean) {
        kind = 1
        this.holder = holder
        this.position = position
        this.owner = owner
    }

    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                val h = holder as PhotoAdapter.ViewHolder
                val data = (owner as PhotoAdapter).items
                val cachedList = (owner as PhotoAdapter).cachedItems
                // The cached list is cleared and refilled in place, and this same list goes to the
                // data provider and the customizer, so both see the rebuilt items.
                cachedList.clear()
                val artBean = data!!.map {
                    val ava = when(it.auditType) {
                        // Items with auditType 2 show a placeholder image named after the current
                        // locale language instead of their own picture.
                        2 -> "${ImageUrlHelper.getKeyPrefix()}app_resource_placeholder_${Locale.getDefault().language}.png"
                        else -> {
                            val imageUrl = when {
                                // A non-empty filePath is used as is; otherwise a picture URL is
                                // built from the key.
                                !it.filePath.isNullOrEmpty() -> it.filePath
                                else -> ImageUrlHelper.buildPictureUrl(it.key)
                            }
                            when(it.type) {
                                1 -> {
                                    // Type 1 items with a key but zero timeLength get analysis
                                    // started on a background thread; the mapping does not wait
                                    // for it.
                                    if(it.timeLength == 0L && !it.key.isNullOrEmpty()) {
                                        ThreadPoolManager.getInstance().execute { it.analysis() }
                                    }
                                }
                            }
                            imageUrl
                        }
                    }
                    // Type 1 maps to "2" and every other type to "3".
                    MediaItem2(it.resourceId, ava, if(it.type == 1) "2" else "3", false, "")
                }.also { cachedList.addAll(it) }
                // An out-of-range position yields null, and the viewer then opens with item id 0.
                val target = artBean.getOrNull(position)
                ImageViewerBuilder(h.context, ViewerImageLoader(), SimpleDataProvider(cachedList), TransitionTracker(), target?.itemId?: 0L).apply {
                    val customizer = SimpleViewerCustomizer().also {
                        it.activity = h.activity
                        it.dataList = cachedList
                        it.editable = h.showOverlay
                        it.showIndicator = true
                        it.viewModel = ViewModelProvider(h.activity).get(ImageViewerActionViewModel::class.java)
                        // One customizer observes the activity lifecycle and serves as the
                        // viewer's view holder, overlay and callback customizer.
                        h.activity.lifecycle.addObserver(it)
                    }
                    vhCustomizer = customizer
                    overlayCustomizer = customizer
                    viewerCallback = customizer
                }.show()
            }
            1 -> {
                val h = holder as ContentSearchAdapter
                val d1 = owner as SearchArticleBean
                h.onItemClick(position, d1)
            }
        }
    }

}
