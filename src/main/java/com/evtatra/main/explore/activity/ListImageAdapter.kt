/*
 * Binds image resources to list items and, on click, either toggles their selection or opens a
 * full-screen viewer. onBindViewHolder loads each picture with Glide from a URL built from
 * storageKey and shows the check mark from the resource's isSelect flag. Clicks read the adapter's
 * needsRefresh flag: when it is set they toggle selection and report it to listener. Otherwise
 * every item is turned into a MediaItem2 and an ImageViewerBuilder opens on the tapped one.
 * needsRefresh, loading, items, listener, activity and selected come from ListBaseAdapter.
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
import com.evtatra.main.explore.request.ResourcesBean.Resources
import com.evtatra.main.media.business.SimpleViewerCustomizer

import app.paging2.MediaItem2
import app.imageviewer.ViewerImageLoader
import app.imageviewer.TransitionTracker
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.github.iielse.imageviewer.ImageViewerBuilder
import app.upload.ImageUrlHelper
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ListImageAdapter(activity: FragmentActivity) :
    ListBaseAdapter(activity) {
    override fun createItemViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemListImageVideoLayoutBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: ListBaseAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ViewHolder) {
            // An empty items list binds nothing.
            if (items!!.size == 0) return
            val resources = items!![position] as Resources
            // Binding clears a resource's selection unless needsRefresh and loading are both set,
            // so selections survive rebinds only while a selection is under way.
            if (!needsRefresh || !loading) {
                holder.binding.selectState.visibility = View.GONE
                resources.isSelect = false
            }
            holder.itemPosition = position
            holder.resources = resources
            if (resources.isSelect) {
                holder.binding.selectState.visibility = View.VISIBLE
            } else {
                holder.binding.selectState.visibility = View.GONE
            }
            val imageView = holder.binding.coverImage
            val url = ImageUrlHelper.buildPictureUrl(resources.storageKey)
            // Requests time out after 20 * 1000 ms and show error_img on failure.
            val requestOptions = RequestOptions.timeoutOf(20 * 1000)
                .error(R.drawable.error_img) as RequestOptions
            Glide.with(imageView.context)
                .load(url)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }

    /**
     * resources and itemPosition are set on every bind and read by the click handler, so they
     * always describe the item last bound to this holder.
     */
    inner class ViewHolder(val binding: ItemListImageVideoLayoutBinding, itemView: View) :
        ListBaseAdapter.ViewHolder(itemView) {
        var resources: Resources? = null
        var itemPosition = 0

        init {
            binding.timeText.visibility = View.GONE
            binding.shaperBlur.visibility = View.GONE
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Selecting also sets loading, so later binds keep selections; deselecting
                    // leaves loading unchanged. The listener receives the new state and the
                    // resource.
                    if (needsRefresh) {
                        if (binding.selectState.visibility == View.VISIBLE) {
                            binding.selectState.visibility = View.GONE
                            resources!!.isSelect = false
                        } else {
                            binding.selectState.visibility = View.VISIBLE
                            loading = true
                            resources!!.isSelect = true
                        }
                        if (listener != null) listener!!.onItemChecked(
                            binding.selectState.visibility == View.VISIBLE,
                            resources!!
                        )
                    } else {
                        // Every item is added so the viewer can page through the whole list; each
                        // entry must be a Resources whose id converts with toLong.
                        val mediaItems = ArrayList<MediaItem2>()
                        for (i in items!!.indices) {
                            val id: Long =
                                (items!![i] as Resources).id.toLong()
                            val originalUrl = ImageUrlHelper.buildPictureUrl((items!![i] as Resources).storageKey)
                            val mediaItem =
                                MediaItem2(id, originalUrl, "3", false, "")
                            mediaItems.add(mediaItem)
                        }
                        // mediaItems follows items' order, so itemPosition picks out the tapped
                        // item's id as the viewer's starting item.
                        val viewerBuilder = ImageViewerBuilder(
                            binding.coverImage.context,
                            ViewerImageLoader(),
                            SimpleDataProvider(mediaItems),
                            TransitionTracker(),
                            mediaItems[itemPosition].itemId
                        )
                        val simpleCustomizer = SimpleViewerCustomizer()
                        // The customizer gets the same list, the activity and selected before show
                        // is called.
                        simpleCustomizer.setup(
                            mediaItems,
                            activity,
                            viewerBuilder,
                            selected
                        )
                        viewerBuilder.show()
                    }
                }
            })
        }
    }
}
