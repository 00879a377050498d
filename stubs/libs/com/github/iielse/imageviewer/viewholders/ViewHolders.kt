// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.viewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.widgets.PhotoView2
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/** The app's resource id of that name (photoView, subsamplingView, videoView), or NO_ID. */
internal fun idNamed(context: Context, name: String): Int =
    context.resources.getIdentifier(name, "id", context.packageName).takeIf { it != 0 } ?: View.NO_ID

private fun page(parent: ViewGroup, child: View, idName: String): FrameLayout {
    child.id = idNamed(parent.context, idName)
    return FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(child, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
}

/** A photo page: a PhotoView2 with id photoView. */
class PhotoViewHolder(parent: ViewGroup, val photoView: PhotoView2 = PhotoView2(parent.context)) :
    RecyclerView.ViewHolder(page(parent, photoView, "photoView"))

/** A large-image page: a SubsamplingScaleImageView with id subsamplingView. */
class SubsamplingViewHolder(
    parent: ViewGroup,
    val subsamplingView: SubsamplingScaleImageView = SubsamplingScaleImageView(parent.context)
) : RecyclerView.ViewHolder(page(parent, subsamplingView, "subsamplingView"))

/** A video page: an ExoVideoView2 with id videoView. */
class VideoViewHolder(parent: ViewGroup, val videoView: ExoVideoView2 = ExoVideoView2(parent.context)) :
    RecyclerView.ViewHolder(page(parent, videoView, "videoView"))
