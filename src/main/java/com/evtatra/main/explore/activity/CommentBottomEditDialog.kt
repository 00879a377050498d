/*
 * Shows a bottom-sheet text box for writing a comment on targetId and targetType. onCreateView
 * inflates the layout and pulls the EditText and the confirm TextView out of TOYInputLayout.
 * onViewCreated focuses the input. onResume sets the hint, a 200-character cap and colors chosen
 * by the stored theme value, plus a watcher that brightens the confirm label once the text is
 * non-blank. A confirm tap goes to ClickDispatcher, and dismiss hides the keyboard before closing.
 * The lateinit fields exist only after onCreateView, so the later hooks rely on that order.
 */
package com.evtatra.main.explore.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.clicks.ClickDispatcher
import app.util3.KvStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogCommentBottomEditBinding
import com.evtatra.main.widget.TOYInputLayout

class CommentBottomEditDialog(
    private val activity: Activity,
    val targetId: String?,
    val targetType: Int,
    val postCallback: CommentBottomDialog.CommentCallback
) : BottomSheetDialogFragment() {

    lateinit var mBinding: DialogCommentBottomEditBinding
    val mActivity: Activity get() = activity
    lateinit var mTilEdit: TOYInputLayout
    lateinit var mEtInput: EditText
    lateinit var mTvConfirm: TextView

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Hides the keyboard the same way as CommentBottomDialog.dismiss: the focused view's token
     * first, otherwise the content frame's.
     */
    override fun dismiss() {
        val inputManager = activity.getSystemService("input_method") as InputMethodManager
        val focusView = activity.currentFocus
        if (focusView != null) {
            inputManager.hideSoftInputFromWindow(focusView.windowToken, 0)
        } else {
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            inputManager.hideSoftInputFromWindow(content!!.windowToken, 0)
        }
        super.dismiss()
    }

    override fun onCreate(userData: Bundle?) {
        super.onCreate(userData)
        // Uses the no-background sheet style; setStyle must come before the dialog is created to
        // take effect.
        setStyle(DEFAULT_FLAG, R.style.BottomSheetDialogNoBgStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogCommentBottomEditBinding.inflate(inflater)
        mTilEdit = mBinding.inputLayout
        mEtInput = mTilEdit.getEditText()
        mTvConfirm = mTilEdit.getConfirmTextView()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        mEtInput.hint = getString(R.string.comment_edit_hint)
        val inputFilters = arrayOfNulls<InputFilter>(1)
        // Assigning filters replaces any the EditText had before; typed or pasted input beyond 200
        // characters is cut off.
        inputFilters[0] = InputFilter.LengthFilter(200)
        mEtInput.filters = inputFilters
        mEtInput.setHintTextColor(Color.parseColor("#999999"))
        mTvConfirm.setTextColor(Color.parseColor("#666666"))

        // A theme value of 1 switches the input text and panel background to color_333333 and
        // color_E7E9EF; other values keep the layout's colors.
        if (KvStore.getInt("KEY_THEME") == 1) {
            mEtInput.setTextColor(activity.getColor(R.color.color_333333))
            mBinding.inputLayout.getConstraintView().setBackgroundColor(activity.getColor(R.color.color_E7E9EF))
        }

        mEtInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(changeEvent: Editable?) {
                // Blank means empty or whitespace only, so three spaces keep the label #666666;
                // any other text picks the theme's color.
                if (changeEvent.toString().isBlank()) {
                    mTvConfirm.setTextColor(Color.parseColor("#666666"))
                } else {
                    if (KvStore.getInt("KEY_THEME") == 1) {
                        mTvConfirm.setTextColor(activity.getColor(R.color.color_333333))
                    } else {
                        mTvConfirm.setTextColor(activity.getColor(R.color.color_FFFFFF))
                    }
                }
            }

            override fun beforeTextChanged(oldContent: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(updatedText: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mTvConfirm.setOnClickListener(ClickDispatcher(this, 3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the cursor in the input as soon as the sheet's view exists.
        mEtInput.requestFocus()
        dialog?.window?.setSoftInputMode(4)
        dialog?.window?.setSoftInputMode(16)
    }
}
