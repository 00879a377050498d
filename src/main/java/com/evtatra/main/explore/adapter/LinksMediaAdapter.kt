/*
 * Shows up to four media resources as thumbnail tiles, each inflated from one layout and reached
 * through its view binding. onBindViewHolder reads the resource type to show or hide the overlay
 * views (blur, icon and duration text), to pick the icon, and to choose which key Glide builds the
 * thumbnail URL from. Callers set the resources list and the click listener as public fields. The
 * same listener is attached to every tile, so it receives the clicked tile's root view to tell
 * tiles apart.
 */
package com.evtatra.main.explore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.databinding.MeideLayoutBinding
import com.evtatra.main.explore.request.ResourcesBean
import app.cast.media.TimeFormatter
import com.bumptech.glide.request.RequestOptions
import app.upload.ImageUrlHelper

open class LinksMediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set on each tile's root view during binding; when it is null nothing is set, so a recycled
     * view keeps any listener it was given earlier.
     */
    @JvmField var itemClickListener: View.OnClickListener? = null

    /**
     * Read with !! in onBindViewHolder, which is reached only while getItemCount is above 0, that
     * is, only while this list is non-null.
     */
    @JvmField var resources: List<ResourcesBean.Resources>? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val resource = resources!![position]
        itemClickListener?.let { holder.itemView.setOnClickListener(it) }

        // Both branches set every overlay view's visibility because holders are reused; type 0
        // hides all three and any other type shows them.
        if (resource.resourceType == 0) {
            holder.binding.blurView.visibility = View.GONE
            holder.binding.imageView.visibility = View.GONE
            holder.binding.textView.visibility = View.GONE
        } else {
            holder.binding.blurView.visibility = View.VISIBLE
            holder.binding.imageView.visibility = View.VISIBLE
            holder.binding.textView.visibility = View.VISIBLE
            // The length is divided by 1000 before formatting, so 95000 becomes 95 seconds, and a
            // zero or negative length is shown as 0.
            holder.binding.textView.text = TimeFormatter.formatSeconds(if (resource.timeLength <= 0) 0 else resource.timeLength / 1000)
        }
        // Only types 1 and 2 set an icon; any other non-zero type keeps whatever drawable the
        // reused image view last held.
        if (resource.resourceType == 1) {
            holder.binding.imageView.setImageResource(R.drawable.item_video_icon)
        }
        if (resource.resourceType == 2) {
            holder.binding.imageView.setImageResource(R.drawable.item_music_icon)
        }
        when {
            // Type 2 builds its thumbnail from the cover key, and its outer error call passes a
            // drawable of its own, unlike the other two branches.
            resource.resourceType == 2 -> {
                holder.binding.cornersImageView
                    .run {
                        // Each load waits at most 20 * 1000 = 20000 ms and is tied to the
                        // application context rather than to the tile or its screen.
                        Glide.with(BaseApplication.instance)
                            .load(ImageUrlHelper.buildPictureUrl(resource.cover))
                            .apply((RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis)
                                .error(R.drawable.error_img)).error(R.drawable.explore_edit_music_cover))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(this)
                    }
            }
            // Type 1 appends getSnapshotSuffix(0) to the stored file's picture URL, so the tile
            // loads a snapshot image rather than the file itself.
            resource.resourceType == 1 -> {
                holder.binding.cornersImageView
                    .run {
                        Glide.with(BaseApplication.instance)
                            .load(ImageUrlHelper.buildPictureUrl(resource.storageKey) + ImageUrlHelper.getSnapshotSuffix(0))
                            .apply((RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis)
                                .error(R.drawable.error_img)).error(R.drawable.error_img))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(this)
                    }
            }
            else -> {
                // Every other type, including 0, loads the picture URL of the stored file
                // unchanged.
                holder.binding.cornersImageView
                    .run {
                        Glide.with(BaseApplication.instance)
                            .load(ImageUrlHelper.buildPictureUrl(resource.storageKey))
                            .apply((RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis)
                                .error(R.drawable.error_img)).error(R.drawable.error_img))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(this)
                    }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(group.context).inflate(R.layout.meide_layout, group, false)
        return ViewHolder(inflate)
    }

    /**
     * Capped at four tiles: 7 resources show 4, 3 show 3, and a null list shows 0.
     */
    override fun getItemCount() = if (resources == null) 0 else if (resources!!.size >= 4) 4 else resources!!.size

    /**
     * The binding is created once per holder and reused on every later bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = MeideLayoutBinding.bind(view)
    }
}
