/*
 * Builds an input row with a verification-code button beside it from the
 * toy_time_countdown_edittext layout: the constructor reads the ToyTimerCountdownEditText
 * attributes into the public fields, inflates the layout and applies them to the inner EditText
 * and the button. Focus arriving on the EditText hides the error and recolors the underline from
 * the theme setting, while showError reveals it again. Unlike the fields, the setToy* setters
 * change only the views, so the fields keep their constructor values.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.evtatra.main.R
import com.evtatra.main.databinding.ToyTimeCountdownEdittextBinding

import e4.CountdownClickListener

import z3.ThemeSettings

class ToyTimeCountEditText : LinearLayout, View.OnFocusChangeListener {
    //    输入文字大小
    var textSize = 0f
    var textColor = 0

    //    提示文字
    var hint: String? = null
    var hintColor = 0

    //    获取验证码-文字颜色
    var verificationCodeTextColor = 0

    //    获取验证码按钮默认文字
    var verificationCodeText: String? = null

    // 最大输入字数
    @JvmField
    var maxLength = 0

    // 构造函数
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, defaultFlag)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ToyTimerCountdownEditText)

        // Pixels, defaulting to 14 scaled by the font scale.
        textSize = ta.getDimension(
            R.styleable.ToyTimerCountdownEditText_toy_timerCount_textSize,
            (14 * context.resources.displayMetrics.scaledDensity)
        )
        textColor = ta.getColor(
            R.styleable.ToyTimerCountdownEditText_toy_timerCount_textColor,
            Color.WHITE
        )
        hint = ta.getString(R.styleable.ToyTimerCountdownEditText_toy_timerCount_hint)
        hintColor = ta.getColor(
            R.styleable.ToyTimerCountdownEditText_toy_timerCount_hintColor,
            Color.GRAY
        )
        verificationCodeTextColor = ta.getColor(
            R.styleable.ToyTimerCountdownEditText_toy_verification_code_textColor,
            Color.WHITE
        )

        verificationCodeText =
            ta.getString(R.styleable.ToyTimerCountdownEditText_toy_verification_code_text)

        // Int.MAX_VALUE when absent, so the length filter imposes no practical limit.
        maxLength =
            ta.getInt(R.styleable.ToyTimerCountdownEditText_toy_timerCount_input_length, Int.MAX_VALUE)

        // Recycled only after every attribute is read, since the array cannot be used afterwards.
        ta.recycle()

        // Inflated without attaching so that bind receives the layout root, which is then added
        // here explicitly.
        val inflate = LayoutInflater.from(context).inflate(R.layout.toy_time_countdown_edittext, this, false)
        binding = ToyTimeCountdownEdittextBinding.bind(inflate)
        addView(nonNullBinding.root)

        run {
            nonNullBinding.editText.apply {
                hint = this@ToyTimeCountEditText.hint
                setHintTextColor(hintColor)
                // Converts pixels back to sp for the TextView setter and adds half a unit: 42px at
                // a scaled density of 3 gives 14.5.
                textSize = (this@ToyTimeCountEditText.textSize / context.resources.displayMetrics.scaledDensity + 0.5f)
                setTextColor(textColor)
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                onFocusChangeListener = this@ToyTimeCountEditText
                setOnClickListener(CountdownClickListener)
            }

            nonNullBinding.timerCountdownTv.apply {
                // Null when the attribute is absent, which leaves the button text empty.
                text = verificationCodeText
                setTextColor(verificationCodeTextColor)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }

    /**
     * 显示输入框下面的错误信息
     * @param showError Boolean
     * @param errorMsg String
     */
    fun showError(showError: Boolean, errorMsg: String) {
        // INVISIBLE keeps the error line's space, so the row does not shift when it toggles.
        nonNullBinding.errorMsg.visibility = if (showError) View.VISIBLE else View.INVISIBLE
        nonNullBinding.errorMsg.text = errorMsg
    }

    /**
     * 获取输入框-文本
     */
    val ediTextString: String
        get() = nonNullBinding.editText.text.toString()

    // 获取输入框控件
    val editText: EditText
        get() = nonNullBinding.editText


    // 获取验证码-按钮
    val sendButton: TextView
        get() = nonNullBinding.timerCountdownTv

    // onFocus监听
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only gaining focus is handled; losing focus leaves the error and line color as they
        // were.
        if (hasFocus) {
            nonNullBinding.errorMsg.visibility = View.INVISIBLE

            val toyTheme: Int? = ThemeSettings.getInt("KEY_THEME")
            var baseColor = resources.getColor(R.color.color_333333, null)
            // Theme value 1 picks the lighter color; any other value, including null, keeps
            // color_333333.
            if (toyTheme == 1) {
                baseColor = resources.getColor(R.color.color_cccccc, null)
            }
            setToyLineColor(baseColor)
        }
    }

    /**
     * 用于再次赋值
     * @param inputType Int
     */
    fun setInputType(inputType: Int) {
        nonNullBinding.editText.inputType = inputType
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // Replaces the whole filters array, so any other InputFilter on the EditText is dropped.
        nonNullBinding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setToyHintColor(color: Int) {
        nonNullBinding.editText.setHintTextColor(color)
    }

    fun setToyHintText(text: String) {
        nonNullBinding.editText.hint = text
    }

    fun setToyLineColor(color: Int) {
        nonNullBinding.line.setBackgroundColor(color)
    }

    fun setToyTextColor(color: Int) {
        nonNullBinding.editText.setTextColor(color)
    }

    fun setToyTextSize(sizePx: Float) {
        // The EditText reads this value as sp; unlike the constructor, no pixel conversion is
        // applied, and the textSize field is left unchanged.
        nonNullBinding.editText.textSize = sizePx
    }

    fun setToyVerificationCodeText(text: String) {
        nonNullBinding.timerCountdownTv.text = text
    }

    fun setToyVerificationCodeTextColor(color: Int) {
        nonNullBinding.timerCountdownTv.setTextColor(color)
    }

    /**
     * Declared after the constructors, yet its null initializer runs before any secondary
     * constructor body, so the binding assigned there stands.
     */
    private var binding: ToyTimeCountdownEdittextBinding? = null
    /**
     * Throws if read while binding is still null; every view access goes through it.
     */
    private val nonNullBinding get() = binding!!
}
