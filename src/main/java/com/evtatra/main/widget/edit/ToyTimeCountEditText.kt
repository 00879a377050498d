/*
 * Shows an input row built from an inflated layout with an EditText, a countdown text view, a
 * title text and a divider, styled from XML attributes read once in init. The view registers
 * itself as the EditText's focus listener and TextWatcher. Gaining focus hides the title text and
 * recolors the divider from a stored theme value. Each text change tells the registered
 * InputStateListener whether the trimmed text is empty. showErrorMessage reveals the title text
 * with a message until the next focus gain, and the setters write straight to the child views,
 * with only setMaxLength also updating its stored field.
 */
package com.evtatra.main.widget.edit

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.explore.listener.SwitchClickListener
import input.InputStateListener
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyTimeCountdownEdittextBinding

class ToyTimeCountEditText@JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = DEFAULT_FLAG
) : LinearLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {
    private var textChangedListener: InputStateListener? = null

    private var textSize: Float = 0f
    private var textColor = 0
    private var hint: String? = null
    private var hintColor: Int = 0
    private var verificationCodeTextColor: Int = 0
    private var verificationCodeText: String? = null
    private var maxLength: Int = 0
    private var binding: ToyTimeCountdownEdittextBinding? = null


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToyTimerCountdownEditText)
        // getDimension returns pixels, so the fallback of 14 is scaled by scaledDensity to match;
        // at scaledDensity 3 it is 42px.
        textSize = typedArray.getDimension(
            R.styleable.ToyTimerCountdownEditText_toy_timerCount_textSize,
            14 * context.resources.displayMetrics.scaledDensity
        )
        textColor = typedArray.getColor(R.styleable.ToyTimerCountdownEditText_toy_timerCount_textColor, Color.WHITE)
        hint = typedArray.getString(R.styleable.ToyTimerCountdownEditText_toy_timerCount_hint)
        hintColor = typedArray.getColor(R.styleable.ToyTimerCountdownEditText_toy_timerCount_hintColor, Color.GRAY)
        verificationCodeTextColor =
            typedArray.getColor(R.styleable.ToyTimerCountdownEditText_toy_verification_code_textColor, Color.WHITE)
        verificationCodeText = typedArray.getString(R.styleable.ToyTimerCountdownEditText_toy_verification_code_text)
        // Int.MAX_VALUE as fallback means the LengthFilter below puts no practical cap on input
        // when the attribute is absent.
        maxLength = typedArray.getInt(R.styleable.ToyTimerCountdownEditText_toy_timerCount_input_length, Int.MAX_VALUE)
        // All attribute values are copied into fields before this, because the TypedArray must not
        // be read after recycle.
        typedArray.recycle()
        // Inflated with attachToRoot false and then added explicitly, so the binding is bound to
        // the layout's own root view.
        val view = LayoutInflater.from(context).inflate(R.layout.toy_time_countdown_edittext, this, false)
        binding = ToyTimeCountdownEdittextBinding.bind(view)
        addView(binding!!.root)
        binding!!.editText.apply {
            this.hint = this@ToyTimeCountEditText.hint
            setHintTextColor(hintColor)
            // setTextSize(Float) takes sp, so the stored pixel size is divided back by
            // scaledDensity and 0.5 is added; 42px at scaledDensity 3 becomes 14.5sp.
            this.setTextSize(this@ToyTimeCountEditText.textSize / context.resources.displayMetrics.scaledDensity + 0.5f)
            this.setTextColor(textColor)
            // Assigning the array replaces every filter the layout may have set on the EditText.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            onFocusChangeListener = this@ToyTimeCountEditText
            addTextChangedListener(this@ToyTimeCountEditText)
            setOnClickListener(SwitchClickListener.FOCUS_CLICK)
        }
        binding!!.countdownText.apply {
            this.text = verificationCodeText
            this.setTextColor(verificationCodeTextColor)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


    fun setToyLineColor(lineControlColor: Int) {
        binding!!.divider.setBackgroundColor(lineControlColor)
    }

    fun showErrorMessage(msg: String) {
        binding!!.titleText.visibility = View.VISIBLE
        binding!!.titleText.text = msg
    }

    /**
     * Only gaining focus has an effect; losing focus leaves the divider color and the title
     * visibility unchanged.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding!!.titleText.visibility = View.INVISIBLE
            val theme = KvStore.getInt("KEY_THEME")
            // A stored value of 1 selects color_cccccc; any other value selects color_333333.
            if (theme == 1) {
                setToyLineColor(resources.getColor(R.color.color_cccccc, null))
            } else {
                setToyLineColor(resources.getColor(R.color.color_333333, null))
            }
        }
    }

    /**
     * The whole filter array is replaced, so this is the only filter left afterwards.
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        binding!!.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no need to deal with
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Whitespace-only text counts as empty after trim, and a null Editable also reports empty;
     * nothing happens until a listener is set.
     */
    override fun afterTextChanged(s: Editable?) {
        textChangedListener?.onInputStateChanged(TextUtils.isEmpty(s?.toString()?.trim()))
    }

    fun setTextChangedListener(listener: InputStateListener) {
        this.textChangedListener = listener
    }

    /**
     * Unlike init, the value is passed through unchanged and is read as sp, not pixels.
     */
    fun setToyTextSize(textSize: Float) {
        binding!!.editText.setTextSize(textSize)
    }

    fun setToyTextColor(color: Int) {
        binding!!.editText.setTextColor(color)
    }

    fun setToyHintText(hint: String) {
        binding!!.editText.hint = hint
    }

    fun setToyHintColor(hineColor: Int) {
        binding!!.editText.setHintTextColor(hineColor)
    }

    fun setToyVerificationCodeText(text: String) {
        binding!!.countdownText.text = text
    }

    fun setToyVerificationCodeTextColor(color: Int) {
        binding!!.countdownText.setTextColor(color)
    }

    fun setInputType(inputType: Int) {
        binding!!.editText.inputType = inputType
    }

    /**
     * Returns the raw text without the trim used by the empty check in afterTextChanged.
     */
    fun getEdiTextString(): String {
        return binding!!.editText.text.toString()
    }

    fun getEditText(): EditText {
        return binding!!.editText
    }

    /**
     * The countdown text view is the one handed out here as the send button.
     */
    fun getSendButton(): TextView {
        return binding!!.countdownText
    }


}
