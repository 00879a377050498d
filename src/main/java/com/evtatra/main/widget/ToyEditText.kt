/*
 * Builds an input row from the toy_edittext layout: the constructor reads the ToyEditText
 * styleable attributes into the public fields, inflates the layout, and pushes those values onto
 * the inner EditText, the optional eye toggle and the error text. The widget itself listens for
 * the EditText's focus, hiding the error and recoloring the underline when focus arrives, while
 * showError makes the error visible again. The setm* methods keep each field and its view in step
 * after construction; assigning a field directly changes only the field, since none has a custom
 * setter.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.evtatra.main.R
import com.evtatra.main.databinding.ToyEdittextBinding

import e4.DefaultClickListener

import t2.ToyLogger

import z3.ThemeSettings

class ToyEditText : LinearLayout, View.OnFocusChangeListener {
    // 输入文字大小
    var textSize = 0f

    // 输入文字颜色
    var textColor = 0

    // 输入提示文案
    var hint: String? = null

    // 输入错误提示文案
    var errorMsg: String? = null

    // 提示文案颜色
    var hintColor = 0

    // 最大输入字数
    @JvmField
    var maxLength = 0

    // 是否显示密码框
    var showHiddenEye: Boolean = false

    private var binding: ToyEdittextBinding? = null
    /**
     * Throws if read before the constructor assigns binding; every view access below goes through
     * it.
     */
    private val nonNullBinding get() = binding!!

    // constructor
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, defaultFlag)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ToyEditText)
        textSize = ta.getDimension(
            R.styleable.ToyEditText_toy_textSize, (14 * context.resources.displayMetrics.scaledDensity)
        )
        textColor = ta.getColor(
            R.styleable.ToyEditText_toy_textColor,
            Color.WHITE
        )
        hint = ta.getString(R.styleable.ToyEditText_toy_hint)
        errorMsg = ta.getString(R.styleable.ToyEditText_toy_check_error_msg)
        hintColor = ta.getColor(
            R.styleable.ToyEditText_toy_hintColor,
            Color.GRAY
        )
        showHiddenEye = ta.getBoolean(R.styleable.ToyEditText_toy_show_hidden, false)

        maxLength = ta.getInteger(R.styleable.ToyEditText_toy_input_length, Integer.MAX_VALUE)

        // Recycled only after every attribute is read, since the array cannot be used afterwards.
        ta.recycle()

        // Inflated without attaching so that bind receives the layout root, which is then added to
        // this layout explicitly.
        val inflate = LayoutInflater.from(context).inflate(R.layout.toy_edittext, this, false)
        binding = ToyEdittextBinding.bind(inflate)
        addView(nonNullBinding.root)
        run {
            nonNullBinding.editText.apply {
                hint = this@ToyEditText.hint
                setHintTextColor(hintColor)
                // Converts the pixel size back to sp, which the TextView setter expects, and adds
                // half a unit: 42px at a scaled density of 3 gives 14.5.
                textSize = (this@ToyEditText.textSize / context.resources.displayMetrics.scaledDensity + 0.5f)
                setTextColor(textColor)
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                onFocusChangeListener = this@ToyEditText
                setOnClickListener(DefaultClickListener)
            }

            nonNullBinding.eyesView.apply {
                visibility = if (showHiddenEye) View.VISIBLE else View.GONE
            }

            if (showHiddenEye) {
                // Checked is set before the listener is attached, so this initial state does not
                // run the listener or change the transformation method.
                nonNullBinding.eyesView.isChecked = true
                nonNullBinding.eyesView.setBackgroundResource(R.drawable.eye_toggle_selector)
                nonNullBinding.eyesView.setOnCheckedChangeListener { _, isChecked ->
                    ToyLogger.log("isChecked-->$isChecked")
                    // Checked masks the text as a password; unchecked shows it as plain text.
                    nonNullBinding.editText.transformationMethod =
                        if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                    // 不管明文还是密文，需要保持光标位置，set new text，那么光标会自动跳到左上角，此处保持他们的光标位置
                    if (!TextUtils.isEmpty(nonNullBinding.editText.text)) {
                        nonNullBinding.editText.setSelection(nonNullBinding.editText.text!!.length)
                    }
                }
            }
            nonNullBinding.errorMsg.apply {
                text = errorMsg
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
        nonNullBinding.errorMsg.apply {
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift when it toggles.
            visibility = if (showError) View.VISIBLE else View.INVISIBLE
            text = errorMsg
        }
    }

    /**
     * 获取输入框-文本
     */
    val ediTextString: String
        get() = nonNullBinding.editText.text.toString()

    // 获取输入框控件
    val editText: EditText
        get() = nonNullBinding.editText

    // 焦点改变监听器
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        ToyLogger.log("editText hasFoucus->$hasFocus")
        // Only gaining focus is handled; losing focus leaves the error visibility and line color
        // unchanged.
        if (hasFocus) {
            nonNullBinding.errorMsg.visibility = INVISIBLE
            val toyTheme: Int? = ThemeSettings.getInt("KEY_THEME")
            var baseColor = resources.getColor(R.color.color_333333, null)
            // Theme value 1 picks the lighter color; any other value, including null, keeps
            // color_333333.
            if (toyTheme == 1) {
                baseColor = resources.getColor(R.color.color_cccccc, null)
            }
            setmLineColor(baseColor)
        }
    }

    // 用于再次赋值
    fun setInputType(inputType: Int) {
        nonNullBinding.editText.inputType = inputType
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // Replaces the whole filters array, so any other InputFilter on the EditText is dropped.
        nonNullBinding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setmHiddenEye(showHiddenEye: Boolean) {
        this.showHiddenEye = showHiddenEye
        // Only toggles visibility; the checked listener and background are set up in the
        // constructor, and only when the attribute was true.
        nonNullBinding.eyesView.visibility = if (this.showHiddenEye) View.VISIBLE else View.GONE
    }

    fun setmHintColor(hintColor: Int) {
        this.hintColor = hintColor
        nonNullBinding.editText.setHintTextColor(this.hintColor)
    }

    fun setmHintText(hint: String) {
        this.hint = hint
        nonNullBinding.editText.hint = this.hint
    }

    fun setmLineColor(color: Int) {
        nonNullBinding.line.setBackgroundColor(color)
    }

    fun setmTextColor(textColor: Int) {
        this.textColor = textColor
        nonNullBinding.editText.setTextColor(this.textColor)
    }

    fun setmTextSize(textSize: Float) {
        this.textSize = textSize
        // Passed straight to the EditText, which reads it as sp, without the pixel conversion the
        // constructor applies; the field then holds sp rather than pixels.
        nonNullBinding.editText.textSize = this.textSize
    }
}
