/*
 * Wraps the common_bg_layout content in a LinearLayout and can switch its backgrounds to a light
 * set.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.R
import com.evtatra.main.databinding.CommonBgLayoutBinding
import kotlin.jvm.JvmOverloads

class CommonBackgroud @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: CommonBgLayoutBinding? = null

    init {
        // Inflated with attachToRoot false and then added with addView, so the inflated root
        // becomes the single child and binding is bound to it.
        val rootView = LayoutInflater.from(context).inflate(R.layout.common_bg_layout, this, false)
        binding = CommonBgLayoutBinding.bind(rootView)

        addView(getBinding().root)
    }

    private fun getBinding(): CommonBgLayoutBinding {
        return binding!!
    }

    fun applyLightTheme() {
        // Replaces the root colour and both inner drawables; nothing here restores the previous
        // backgrounds.
        getBinding().root.setBackgroundColor(Color.parseColor("#FFF8E7"))
        getBinding().firstLayout.setBackground(resources.getDrawable(R.drawable.ic_bg_light,null))
        getBinding().secondLayout.setBackground(resources.getDrawable(R.drawable.rectangle_4_shadow_light,null))
    }
}
