/*
 * Compound text input built from ToyEdittextBinding: an EditText, an eye toggle that masks or
 * reveals the text, an error text view, and a contentView whose background setmLineColor colors.
 * Attributes from R.styleable.ToyEditText are read once in init, applied to the EditText and kept
 * in fields that the setm setters overwrite later. The view listens to its own EditText. Gaining
 * focus hides the error view and recolors contentView from the value KvStore holds under
 * "KEY_THEME". Every edit tells an InputStateListener whether the trimmed text is empty.
 */
package com.evtatra.main.widget.edit

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyEdittextBinding
import input.ConsumeClickListener
import input.InputStateListener
import app.log.LogUtils
import app.util3.KvStore

class ToyEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnFocusChangeListener,
    TextWatcher {

    /**
     * Null only until init inflates it; getBinding asserts it is non-null.
     */
    private var binding: ToyEdittextBinding? = null

    /**
     * Holds pixels after init, but holds whatever setmTextSize was last given after that.
     */
    private var textSize: Float = 0f

    private var textColor: Int = 0

    private var hint: String? = null

    private var hintColor: Int = 0

    private var errorMessage: String? = null

    /**
     * Integer.MAX_VALUE when the attribute is absent, which makes the LengthFilter set in init
     * effectively unlimited.
     */
    private var maxLength: Int = 0

    private var showHiddenEye: Boolean = false

    private var textChangedListener: InputStateListener? = null

    /**
     * The value goes straight to EditText.textSize, which reads it as sp, without the
     * scaledDensity division that init applies.
     */
    fun setmTextSize(textSize: Float) {
        this.textSize = textSize
        getBinding().editText.textSize = textSize
    }

    fun setmTextColor(textColor: Int) {
        this.textColor = textColor
        getBinding().editText.setTextColor(textColor)
    }

    fun setmHintText(hint: String) {
        this.hint = hint
        getBinding().editText.hint = this.hint
    }

    fun setmHintColor(hintColor: Int) {
        this.hintColor = hintColor
        getBinding().editText.setHintTextColor(hintColor)
    }

    /**
     * Replaces every filter on the EditText with this single length filter.
     */
    fun setMaxLength(max: Int) {
        maxLength = max
        getBinding().editText.filters = arrayOf(InputFilter.LengthFilter(max))
    }

    /**
     * Only changes visibility; the toggle's listener and background are already set in init.
     */
    fun setmHiddenEye(show: Boolean) {
        showHiddenEye = show
        getBinding().toggleButton.visibility = if (showHiddenEye) {
            VISIBLE
        } else
            GONE
    }

    init {
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.ToyEditText)
        // The default is given in pixels, like an attribute value, since it is divided by
        // scaledDensity below; at scaledDensity 2 it becomes 28px, then 28/2+0.5 = 14.5.
        textSize = styleable.getDimension(
            R.styleable.ToyEditText_toy_textSize,
            14f * context.resources.displayMetrics.scaledDensity
        )
        textColor = styleable.getColor(R.styleable.ToyEditText_toy_textColor, Color.WHITE)

        hint = styleable.getString(R.styleable.ToyEditText_toy_hint)
        errorMessage = styleable.getString(R.styleable.ToyEditText_toy_check_error_msg)
        hintColor = styleable.getColor(R.styleable.ToyEditText_toy_hintColor, Color.GRAY)

        val hideFlag = styleable.getBoolean(R.styleable.ToyEditText_toy_show_hidden, false)
        showHiddenEye = hideFlag
        maxLength =
            styleable.getInteger(R.styleable.ToyEditText_toy_input_length, Integer.MAX_VALUE)

        styleable.recycle()

        binding = ToyEdittextBinding.inflate(LayoutInflater.from(context), this, false)
        addView(getBinding().root)

        getBinding().apply {
            editText.hint = hint
            editText.setHintTextColor(hintColor)
            // Converts the pixel value back to sp because the textSize setter reads sp.
            editText.textSize =
                textSize / context.resources.displayMetrics.scaledDensity + 0.5f

            editText.setTextColor(textColor)

            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            editText.onFocusChangeListener = this@ToyEditText

            editText.addTextChangedListener(this@ToyEditText)

            editText.setOnClickListener(ConsumeClickListener)

            toggleButton.visibility = if (!showHiddenEye) {
                GONE
            } else
                VISIBLE

            // Set up even while the toggle is gone, so enabling it later through setmHiddenEye
            // gives a working toggle.
            run {
                // The checked-change listener is attached only below, so this initial check does
                // not run it and does not change transformationMethod.
                toggleButton.isChecked = true
                getBinding().toggleButton.setBackgroundResource(R.drawable.eye_toggle_selector)
                // Checked hides the input, unchecked shows it in plain text.
                getBinding().toggleButton.setOnCheckedChangeListener { _, isChecked ->
                    LogUtils.log("isChecked-->$isChecked")
                    getBinding().editText.transformationMethod =
                        if (isChecked) {
                            PasswordTransformationMethod.getInstance()
                        } else {
                            HideReturnsTransformationMethod.getInstance()
                        }

                    if (!TextUtils.isEmpty(getBinding().editText.text)) {
                        // Places the cursor after the last character once the display mode
                        // changes; this is skipped when the text is empty.
                        getBinding().editText.setSelection(getBinding().editText.text!!.length)
                    }
                }
            }

            // Fills the error view with the styled message. Its visibility stays as the layout
            // defines it until focus or showErrorMsg changes it.
            textView.text = errorMessage
        }
    }

    fun showErrorMsg(show: Boolean, errorMsg: String) {
        // INVISIBLE keeps the message's space reserved, so hiding it does not shift the views
        // around it.
        getBinding().textView.visibility = if (show) VISIBLE else INVISIBLE
        getBinding().textView.text = errorMsg
    }

    override fun afterTextChanged(s: Editable?) {
        // Reports true for empty or whitespace-only text, e.g. "  " trims to "" and gives true,
        // and also for a null Editable.
        textChangedListener?.onEmptyStateChanged(
            TextUtils.isEmpty(
                s?.toString()?.trim()
            )
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    fun setTextChangedListener(listener: InputStateListener) {
        textChangedListener = listener
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    fun getEditText(): EditText = getBinding().editText

    /**
     * Returns the raw text, untrimmed.
     */
    fun getEdiTextString(): String = getBinding().editText.text.toString()

    fun setInputType(inputType: Int) {
        getBinding().editText.inputType = inputType
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        LogUtils.log("editText hasFoucus->$hasFocus")
        // Losing focus changes nothing, so the error view and line color keep their last state.
        if (hasFocus) {
            getBinding().textView.visibility = INVISIBLE
            val theme: Int? = KvStore.getInt("KEY_THEME")
            // Only a stored value of exactly 1 picks color_cccccc; a missing value or any other
            // number picks color_333333.
            if (theme == null || theme != 1) {
                setmLineColor(
                    resources.getColor(
                        R.color.color_333333,
                        null
                    )
                )
            } else {
                setmLineColor(
                    resources.getColor(
                        R.color.color_cccccc,
                        null
                    )
                )
            }
        }
    }

    private fun getBinding(): ToyEdittextBinding = binding!!

    fun setmLineColor(lineColor: Int) {
        getBinding().contentView.setBackgroundColor(lineColor)
    }
}
