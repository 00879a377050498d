/*
 * Builds a loading dialog in one of two forms chosen by the builder's style field: 0 gives a
 * wrap-content view under R.style.Dialog, and any other value gives a full-screen view under
 * R.style.Dialog_Full. The message field must be set before build is called.
 */
package com.evtatra.main.utils

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evtatra.main.R

class LoadingDialog(context : Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {

        // 加载 Message
        var message: String? = null
        // 风格
        var style = 0 // 0:普通布局 1:GIF动画

        fun build():LoadingDialog{
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Theme and layout both branch on style == 0 while the GIF load checks style == 1, so
            // a value such as 2 gets the full-screen GIF layout without the animation being
            // loaded.
            val loadingDialog = LoadingDialog(context, if (style == 0) R.style.Dialog else R.style.Dialog_Full)
            val loadingView:View = inflater.inflate(if (style == 0) R.layout.loading_layout else R.layout.loading_gif_layout, null)
            val tipTextView = loadingView.findViewById<View>(R.id.messageView) as TextView
            if(style == 1){//GIF 动画
                val img = loadingView.findViewById<View>(R.id.loadingView) as ImageView
                Glide
                    .with(context)
                    .asGif()
                    .load(R.drawable.clear_gif)
                    .into(img)
            }
            // set the message
            if (!TextUtils.isEmpty(message)) {
                tipTextView.text = message
            }
            loadingDialog.addContentView(loadingView, if (style == 0)
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            else LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
            loadingDialog.setContentView(loadingView)
            return loadingDialog
        }
    }
}
