/*
 * Glide request listener for a photo item. When loading fails, it puts the loading image into the
 * holder's photo view; successful loads are left for Glide to display.
 */
package com.evtatra.main.explore.adapter

import android.graphics.drawable.Drawable

import theme.ThemeManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtatra.main.R
import com.evtatra.main.explore.request.ArtItem

class PhotoLoadListener(private val holder: PhotoAdapter.ViewHolder, private val item: ArtItem) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Posted through the holder's handler, so the drawable change runs on that handler's
        // thread. Returning true keeps Glide from applying its own error drawable.
        holder.handler.post { ThemeManager.getInstance().setDrawable(holder.binding.photoImage, R.drawable.loading_img) }
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false means Glide puts the drawable into the target; this listener does
        // not place it itself.
        return false
    }
}
