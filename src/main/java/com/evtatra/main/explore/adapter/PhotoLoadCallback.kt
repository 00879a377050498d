/*
 * Glide request listener for a photo item. On failure it shows an error image in the holder's
 * photo view; on success it leaves Glide to display the loaded drawable.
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

class PhotoLoadCallback(private val holder: PhotoAdapter.ViewHolder, private val item: ArtItem) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Applied through the holder's handler with ThemeManager. Returning true marks the failure
        // as handled, so Glide does not apply its own error drawable to the target.
        holder.handler.post {
            ThemeManager.getInstance().setDrawable(holder.binding.photoImage, R.drawable.error_img)
        }
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // False leaves the result unhandled, so Glide sets the drawable on the target
        // itself.
        return false
    }
}
