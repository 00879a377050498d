/*
 * Shows five counters (articles, images, videos, audio and links) as TextViews in a LinearLayout.
 * init calls createBinding, which assembles the binding by hand: it looks up each required child
 * by ID and throws a NullPointerException naming the first one missing. init then attaches the
 * root. setData hides every counter whose value is zero, shows larger values up to 99 as digits,
 * and shows the overflow text above 99. Null data leaves the views as they are.
 */
package com.evtatra.main.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.evtatra.main.R
import com.evtatra.main.databinding.StatisticsViewBinding
import com.evtatra.main.request.bean.NodeStatistics

class StatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Shown instead of the number once a count passes 99, so no counter is wider than three
     * characters.
     */
    private val overflowText = "99+"
    private val binding: StatisticsViewBinding

    init {
        binding = createBinding()
        addView(binding.root)
    }

    private fun createBinding(): StatisticsViewBinding {
        // Inflated with this view as parent so the layout params resolve against it, but not
        // attached here; init attaches it with addView.
        val root = LayoutInflater.from(context).inflate(R.layout.statistics_view, this, false)
        // The lookups are nested in the order article, audio, image, link, video, so the first
        // missing ID is the one named in the exception.
        val articleCountView = ViewBindings.findChildViewById<TextView>(root, R.id.articleCountView)
        if (articleCountView != null) {
            val audioCountView = ViewBindings.findChildViewById<TextView>(root, R.id.audioCountView)
            if (audioCountView != null) {
                val imgCountView = ViewBindings.findChildViewById<TextView>(root, R.id.imgCountView)
                if (imgCountView != null) {
                    val linkCountView = ViewBindings.findChildViewById<TextView>(root, R.id.linkCountView)
                    if (linkCountView != null) {
                        val videoCountView = ViewBindings.findChildViewById<TextView>(root, R.id.videoCountView)
                        if (videoCountView != null) {
                            // The cast requires the layout's top element to be a ConstraintLayout;
                            // any other root type fails with ClassCastException.
                            return StatisticsViewBinding(
                                root as ConstraintLayout,
                                articleCountView,
                                linkCountView,
                                imgCountView,
                                videoCountView,
                                audioCountView
                            )
                        }
                        // getResourceName turns the numeric ID into its full resource name for the
                        // message.
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                root.resources.getResourceName(
                                    R.id.videoCountView
                                )
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.linkCountView
                            )
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.imgCountView
                        )
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.audioCountView
                    )
                )
            )
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.articleCountView)))
    }


    /**
     * Visibility and text are set separately for each counter. A count of 0 is GONE, 1 to 99 shows
     * the digits, and 100 or more shows 99+. For example, imageCount 150 makes imgCountView
     * visible with the text 99+. A negative count stays visible and shows its digits.
     */
    fun setData(data: NodeStatistics?) {
        // With null data nothing is changed, so the previously set values stay on screen.
        if (data != null) {
            binding.articleCountView.visibility = if (data.artCount == 0) View.GONE else View.VISIBLE
            binding.imgCountView.visibility = if (data.imageCount == 0) View.GONE else View.VISIBLE
            binding.videoCountView.visibility = if (data.videoCount == 0) View.GONE else View.VISIBLE
            binding.audioCountView.visibility = if (data.audioCount == 0) View.GONE else View.VISIBLE
            binding.linkCountView.visibility = if (data.linkCount == 0) View.GONE else View.VISIBLE

            binding.articleCountView.text =
                if (data.artCount > 99) overflowText else data.artCount.toString()
            binding.imgCountView.text =
                if (data.imageCount > 99) overflowText else data.imageCount.toString()
            binding.videoCountView.text =
                if (data.videoCount > 99) overflowText else data.videoCount.toString()
            binding.audioCountView.text =
                if (data.audioCount > 99) overflowText else data.audioCount.toString()
            binding.linkCountView.text =
                if (data.linkCount > 99) overflowText else data.linkCount.toString()
        }
    }


}
