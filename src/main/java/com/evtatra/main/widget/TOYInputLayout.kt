/*
 * Wraps an edit field and a confirm text view inflated from LayoutInputBinding. Tapping the
 * confirm view hands the field's text to an InputListener. Accessors expose the inner views so
 * callers can style or read them directly.
 */
package com.evtatra.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.databinding.LayoutInputBinding
import app.cast.media.KeywordSanitizer

class TOYInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle), View.OnClickListener {
    private lateinit var binding: LayoutInputBinding

    fun getConstraintView(): ConstraintLayout = binding.rootLayout

    init {
        binding = LayoutInputBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.textView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The text is passed as typed, without the KeywordSanitizer.replaceBlank step that
            // getInputString applies. Nothing happens while no listener is set.
            binding.textView.id -> {
                inputListener?.onInputResult(binding.editText.text.toString())
            }

            else -> {}
        }
    }

    fun getEditText(): EditText = binding.editText

    fun getConfirmTextView(): TextView = binding.textView

    private var inputListener: InputListener? = null

    fun setOnGetInputListener(listener: InputListener) {
        inputListener = listener
    }

    interface InputListener {
        fun onInputResult(input: String)
    }

    fun getInputString(): String = KeywordSanitizer.replaceBlank(binding.editText.text.toString())

    /**
     * hint is a string resource id, resolved through the edit field's context.
     */
    fun setHintText(hint: Int) {
        binding.editText.setHint(binding.editText.context.getString(hint))
    }

}
