/*
 * Turns each guide image id into one page. onCreateViewHolder inflates an item layout, and
 * onBindViewHolder loads the image at that position with Glide and attaches a touch listener that
 * gets the position and this adapter.
 */
package com.evtatra.space

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtatra.space.databinding.ItemGuideBinding
import listener.GuideTouchListener

class GuideAdapter(
    private val images: List<Int>,
    private var activity: GuideActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Smart-casts holder so its binding can be reached; the cast holds because
        // onCreateViewHolder only creates this ViewHolder type.
        holder as ViewHolder
        Glide.with(activity)
            .load(images[position])
            .into(holder.itemGuideBinding.image)
        holder.itemGuideBinding.image.setOnTouchListener(GuideTouchListener(position, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemGuideBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    class ViewHolder(val itemGuideBinding: ItemGuideBinding) : RecyclerView.ViewHolder(itemGuideBinding.root)
}
