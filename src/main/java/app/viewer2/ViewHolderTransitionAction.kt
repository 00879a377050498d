/*
 * Animates a viewer page back to full size: invoking it opens a 250 ms delayed transition over the
 * holder's item view, then resets the inner view's layout, so the change animates from the old
 * bounds to the new ones. Holders other than photo, subsampling and video get the transition
 * without a layout change.
 */
package app.viewer2

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.github.iielse.imageviewer.utils.`TransitionStartHelper$start$doTransition$1$1$1`
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder

internal class ViewHolderTransitionAction(private val viewHolder: RecyclerView.ViewHolder) : () -> Unit {

    override fun invoke() {
        viewHolder.itemView.let { parent ->
            val transition: Transition = TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(ChangeImageTransform())
                duration = 250
                interpolator = DecelerateInterpolator()
                addListener(`TransitionStartHelper$start$doTransition$1$1$1`(viewHolder))
            }
            // This must run before onResetSize, because the transition records the current bounds
            // now and animates to whatever layout the next frame produces. The cast requires
            // itemView to be a ViewGroup.
            TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        }
        onResetSize(viewHolder)
    }

    private fun onResetSize(viewHolder: RecyclerView.ViewHolder) {
        when (viewHolder) {
            is PhotoViewHolder -> {
                viewHolder.a.b.run {
                    // Only the photo branch changes the scale type, which gives
                    // ChangeImageTransform an image matrix change to animate.
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    // Reassigning layoutParams, even the same object, requests a new layout, which
                    // the pending transition then captures; width and height fill the parent.
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }.apply {
                        // Only margin-capable params are touched: the start and top margins drop
                        // to 0, while the end and bottom margins stay as they were.
                        if (this is ViewGroup.MarginLayoutParams) {
                            setMarginStart(0)
                            topMargin = 0
                        }
                    }
                }
            }
            is SubsamplingViewHolder -> {
                // Same size and margin reset as for photos, but the scale type is left alone.
                viewHolder.a.b.run {
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            setMarginStart(0)
                            topMargin = 0
                        }
                    }
                }
            }
            is VideoViewHolder -> {
                viewHolder.a.b.run {
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            setMarginStart(0)
                            topMargin = 0
                        }
                    }
                }
            }
        }
    }

}
