// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.iielse.imageviewer.core.ItemType
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.PhotoView2
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/**
 * The full-screen viewer: a ViewPager2 over the pages on black, with the overlay on top. It opens
 * from the thumbnail the transformer gives, fades the black as a page is dragged, and closes on a
 * drag far enough, on back, or on the action view model's "dismiss"; its "removeItems" takes pages
 * out (the last one gone closes it).
 */
class ImageViewerDialogFragment : DialogFragment() {
    private var components: Components? = null
    private lateinit var root: FrameLayout
    private lateinit var viewPager: ViewPager2
    private var released = false
    private var lastSelected = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        components = Components.current
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = FrameLayout(requireContext()).apply { setBackgroundColor(Color.BLACK) }
        viewPager = ViewPager2(requireContext())
        root.addView(viewPager, FrameLayout.LayoutParams(-1, -1))
        val c = components ?: return root.also { dismissAllowingStateLoss() }
        c.overlayCustomizer?.provideView(root)?.let { root.addView(it) }
        // Only the provider's first batch is shown: this stub never calls loadAfter or loadBefore,
        // so unlike the real imageviewer it pages in no more items when the user swipes near
        // either end.
        val photos = c.dataProvider.loadInitial()
        viewPager.adapter = PageAdapter(c, photos)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = notifySelected(position)
            override fun onPageScrolled(position: Int, offset: Float, pixels: Int) {
                c.viewerCallback?.onPageScrolled(position, offset, pixels)
            }
            override fun onPageScrollStateChanged(state: Int) {
                c.viewerCallback?.onPageScrollStateChanged(state)
            }
        })
        viewPager.setCurrentItem(photos.indexOfFirst { it.id() == c.initKey }.coerceAtLeast(0), false)
        viewPager.post { notifySelected(viewPager.currentItem) }
        ViewModelProvider(requireActivity())[ImageViewerActionViewModel::class.java].actionEvent
            .observe(viewLifecycleOwner) {
                when (it?.first) {
                    ImageViewerActionViewModel.ACTION_DISMISS -> close()
                    ImageViewerActionViewModel.ACTION_REMOVE_ITEMS -> (viewPager.adapter as PageAdapter).remove(it.second as List<*>)
                }
            }
        openFromThumbnail(c.transformer.getView(c.initKey))
        return root
    }

    /** Tells the callback which page is shown once its holder is laid out. */
    private fun notifySelected(position: Int) {
        if (position == lastSelected) return
        lastSelected = position
        val holder = currentHolder(position)
        if (holder == null) viewPager.post { currentHolder(position)?.let { components?.viewerCallback?.onPageSelected(position, it) } }
        else components?.viewerCallback?.onPageSelected(position, holder)
    }

    private fun currentHolder(position: Int = viewPager.currentItem): RecyclerView.ViewHolder? =
        (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)

    private fun openFromThumbnail(thumbnail: View?) {
        if (thumbnail == null || !thumbnail.isAttachedToWindow) return
        val rect = Rect()
        if (!thumbnail.getGlobalVisibleRect(rect)) return
        viewPager.doOnLayoutOnce {
            val s = rect.width().toFloat() / viewPager.width.coerceAtLeast(1)
            viewPager.pivotX = 0f
            viewPager.pivotY = 0f
            viewPager.scaleX = s
            viewPager.scaleY = s
            viewPager.translationX = rect.left.toFloat()
            viewPager.translationY = rect.centerY() - viewPager.height * s / 2
            viewPager.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(250).start()
        }
    }

    private fun View.doOnLayoutOnce(action: () -> Unit) {
        if (width > 0) action() else post { action() }
    }

    /** Tells the callback the page it closes on, once, and closes. */
    private fun close() {
        // Closing here just dismisses the dialog, unlike the real library, which first animates
        // the current page back into the thumbnail the transformer gives; this stub uses the
        // transformer only when opening.
        release()
        dismissAllowingStateLoss()
    }

    private fun release() {
        if (released) return
        released = true
        currentHolder()?.let { components?.viewerCallback?.onRelease(it, it.itemView) }
        if (Components.current === components) Components.current = null
    }

    override fun onDestroyView() {
        release()
        (viewPager.getChildAt(0) as RecyclerView).let { rv ->
            for (i in 0 until rv.childCount) ((rv.getChildViewHolder(rv.getChildAt(i)) as? VideoViewHolder)?.videoView?.release())
        }
        super.onDestroyView()
    }

    private fun onDrag(holder: RecyclerView.ViewHolder, view: View, fraction: Float) {
        root.background.alpha = ((1f - fraction) * 255).toInt()
        components?.viewerCallback?.onDrag(holder, view, fraction)
    }

    private fun onRestore(holder: RecyclerView.ViewHolder, view: View, fraction: Float) {
        root.background.alpha = 255
        components?.viewerCallback?.onRestore(holder, view, fraction)
    }

    private inner class PageAdapter(private val c: Components, list: List<Photo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val photos = list.toMutableList()

        fun remove(items: List<*>) {
            for (item in items) {
                val index = photos.indexOf(item)
                if (index < 0) continue
                photos.removeAt(index)
                notifyItemRemoved(index)
            }
            if (photos.isEmpty()) return close()
            lastSelected = -1
            viewPager.post { notifySelected(viewPager.currentItem) }
        }

        override fun getItemCount() = photos.size

        override fun getItemViewType(position: Int) = photos[position].itemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = when (viewType) {
                ItemType.SUBSAMPLING -> SubsamplingViewHolder(parent)
                ItemType.VIDEO -> VideoViewHolder(parent).also { h ->
                    h.videoView.addListener(object : ExoVideoView2.Listener {
                        override fun onDrag(view: ExoVideoView2, fraction: Float) = this@ImageViewerDialogFragment.onDrag(h, view, fraction)
                        override fun onRestore(view: ExoVideoView2, fraction: Float) = this@ImageViewerDialogFragment.onRestore(h, view, fraction)
                        override fun onRelease(view: ExoVideoView2) = close()
                    })
                }
                else -> PhotoViewHolder(parent).also { h ->
                    h.photoView.addListener(object : PhotoView2.Listener {
                        override fun onDrag(view: PhotoView2, fraction: Float) = this@ImageViewerDialogFragment.onDrag(h, view, fraction)
                        override fun onRestore(view: PhotoView2, fraction: Float) = this@ImageViewerDialogFragment.onRestore(h, view, fraction)
                        override fun onRelease(view: PhotoView2) = close()
                    })
                }
            }
            c.vhCustomizer?.initialize(viewType, holder)
            c.viewerCallback?.onInit(holder)
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = photos[position]
            when (holder) {
                is PhotoViewHolder -> c.imageLoader.load(holder.photoView, photo, holder)
                is SubsamplingViewHolder -> c.imageLoader.load(holder.subsamplingView, photo, holder)
                is VideoViewHolder -> c.imageLoader.load(holder.videoView, photo, holder)
            }
            c.vhCustomizer?.bind(photo.itemType(), photo, holder)
        }
    }
}
