/*
 * Shows each resource as a cover thumbnail with a duration label and a selection mark. A tap does
 * one of two things: while needsRefresh is set it toggles the item's selection and reports it to
 * listener; otherwise it opens an image viewer over every item, starting at the tapped one. The
 * items list, listener, needsRefresh, loading, activity and emptyState come from ListBaseAdapter.
 * Every entry in items must be a ResourcesBean.Resources, because each one is cast to that type.
 */
package com.evtatra.main.explore.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemListImageVideoLayoutBinding
import com.evtatra.main.explore.adapter.ListBaseAdapter
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.upload.ImageUrlHelper
import app.imageviewer.TransitionTracker
import app.imageviewer.ViewerImageLoader
import app.paging2.MediaItem2
import com.github.iielse.imageviewer.core.SimpleDataProvider
import app.cast.media.TimeFormatter
import com.github.iielse.imageviewer.ImageViewerBuilder

class ListVideoAdapter(activity: FragmentActivity) : ListBaseAdapter(activity) {

    override fun createItemViewHolder(parent: ViewGroup): ListBaseAdapter.ViewHolder {
        val itemViewBinding = ItemListImageVideoLayoutBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        )
        return ViewHolder(itemViewBinding, itemViewBinding.rootLayout)
    }

    override fun onBindViewHolder(viewHolder: ListBaseAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ViewHolder) {
            // The cast throws ClassCastException for any other item type.
            val resources = (items[position] as ResourcesBean.Resources)
            // Outside selection mode no item keeps its selected state
            if (!needsRefresh || !loading) {
                viewHolder.binding.selectState.visibility = View.GONE
                resources.isSelect = false
            }
            if (!resources.isSelect) {
                viewHolder.binding.selectState.visibility = View.GONE
            } else {
                viewHolder.binding.selectState.visibility = View.VISIBLE
            }
            // Integer division by 1000, so a timeLength of 65400 shows as 65 seconds; zero or
            // negative values show as 0.
            viewHolder.binding.timeText.text = TimeFormatter.formatDuration(
                (if (resources.timeLength <= 0) 0 else resources.timeLength / 1000).toInt()
            )
            val coverImage = viewHolder.binding.coverImage
            // The thumbnail loads the picture URL with a snapshot suffix appended, while the
            // viewer below uses the bare URL.
            val picUrl = ImageUrlHelper.buildPictureUrl(resources.storageKey)
            val suffix = ImageUrlHelper.getSnapshotSuffix(0)
            // A load that runs over 20 seconds or fails shows error_img in place of the cover.
            val options = RequestOptions.timeoutOf(20 * 1000)
                .error(R.drawable.error_img)
            Glide.with(coverImage.context).load("$picUrl$suffix").apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(coverImage)
            // A new listener is set on every bind and captures this position's resources, so
            // recycled views never act on an old item.
            viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val isRefresh = needsRefresh
                    if (isRefresh) {
                        // The visible state of the mark decides the toggle direction, so the view
                        // and isSelect stay in step.
                        if (viewHolder.binding.selectState.visibility == View.VISIBLE) {
                            viewHolder.binding.selectState.visibility = View.GONE
                            resources.isSelect = false
                        } else {
                            // Setting loading here makes the selection survive later rebinds under
                            // the check above; deselecting does not reset it.
                            loading = true
                            resources.isSelect = true
                            viewHolder.binding.selectState.visibility = View.VISIBLE
                        }
                        // The listener may be null, in which case the change is not reported;
                        // otherwise it receives the new checked state and the item.
                        listener?.onItemChecked(
                            viewHolder.binding.selectState.visibility == View.VISIBLE,
                            resources
                        )
                    } else {
                        // mediaList is built in the same order as items, so index position in it
                        // matches the tapped row.
                        val mediaList = arrayListOf<MediaItem2>()
                        for (i in items.indices) {
                            mediaList.add(
                                MediaItem2(
                                    itemId = (items[i] as ResourcesBean.Resources).id.toLong(),
                                    url = ImageUrlHelper.buildPictureUrl((items[i] as ResourcesBean.Resources).storageKey),
                                    type = "2",
                                    subsampling = false,
                                    description = ""
                                )
                            )
                        }
                        val imageViewerBuilder = ImageViewerBuilder(
                            viewHolder.itemView.context,
                            ViewerImageLoader(),
                            SimpleDataProvider(mediaList),
                            TransitionTracker(),
                            mediaList[position].itemId
                        )
                        // Customization runs before show so the viewer opens already configured.
                        SimpleViewerCustomizer().setup(
                            mediaList,
                            activity,
                            imageViewerBuilder,
                            emptyState
                        )
                        imageViewerBuilder.show()
                    }
                }
            })
        }
    }

    inner class ViewHolder(
        val binding: ItemListImageVideoLayoutBinding,
        itemView: View
    ) : ListBaseAdapter.ViewHolder(itemView)
}
