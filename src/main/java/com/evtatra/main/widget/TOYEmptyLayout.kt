/*
 * Shows an icon and a message inflated from EmptyLayoutBinding, and passes taps on the icon to an
 * EmptyClickListener. The binding is created once in init, so setEmptyState and setEmptyInfo work
 * at any time after construction. The listener is read only when a tap happens, so it may be set
 * before or after either call.
 */
package com.evtatra.main.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.databinding.EmptyLayoutBinding

class TOYEmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var _binding: EmptyLayoutBinding? = null

    private val binding: EmptyLayoutBinding
        get() = _binding!!

    lateinit var text: String

    /**
     * Only flag 1 wires the icon tap. Any other flag leaves whatever click listener the icon
     * already had. A non-positive img keeps the current icon, and an empty or null text keeps the
     * current message.
     */
    fun setEmptyState(flag: Int, img: Int, text: String?) {
        if (img > 0) {
            binding.emptyIcon.setImageResource(img)
        }
        if (!TextUtils.isEmpty(text)) {
            binding.emptyText.text = text
        }
        when (flag) {
            1 -> {
                binding.emptyIcon.setOnClickListener {
                    emptyClickListener?.onEmptyClick()
                }
            }

            else -> {}
        }
    }

    fun setEmptyInfo(resId: Int, info: CharSequence?) {
        if (resId > 0) {
            binding.emptyIcon.setImageResource(resId)
        }
        if (!TextUtils.isEmpty(info)) {
            binding.emptyText.text = info
        }

        // Unlike setEmptyState, the icon tap is wired on every call.
        binding.emptyIcon.setOnClickListener {
            emptyClickListener?.onEmptyClick()
        }
    }


    init {
        _binding = EmptyLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    @JvmField
    var emptyClickListener: EmptyClickListener? = null

    fun setEmptyClickListener(listener: EmptyClickListener) {
        emptyClickListener = listener
    }

    interface EmptyClickListener {
        fun onEmptyClick()
    }
}
