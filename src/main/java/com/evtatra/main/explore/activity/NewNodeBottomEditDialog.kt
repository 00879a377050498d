/*
 * Bottom-sheet text input dialog tied to a NewNodeDetailsActivity. onCreateView inflates the
 * TOYInputLayout and takes its edit field and confirm button. onResume then sets the hint, a
 * 200-character limit and the theme colours, fills in nodeName when shown under the tag
 * DIALOG_EDIT_TAG_NODE_NAME, and routes confirm taps to ClickDispatcher3. The confirm colour
 * tracks whether the text is blank and the stored KEY_THEME value. onViewCreated focuses the field
 * and asks for the keyboard, and dismiss hides the keyboard before closing.
 */
package com.evtatra.main.explore.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogNewNodeBottomEditBinding
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.widget.TOYInputLayout
import app.click.ClickDispatcher3
import app.util3.KvStore

class NewNodeBottomEditDialog(
    private val context: NewNodeDetailsActivity,
    val nodeId: String,
    private val nodeName: String,
    val spaceId: String,
    val nodeDetailBean: NodeDetailsBean,
    private val hint: String
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the fragment lifecycle runs that before onViewCreated and
     * onResume, which both read it.
     */
    private lateinit var editText: EditText
    private lateinit var confirmTextView: TextView
    lateinit var binding: DialogNewNodeBottomEditBinding
    lateinit var inputLayout: TOYInputLayout

    /**
     * The keyboard is hidden with the window token of whatever view in the activity has focus, or
     * of the content frame when none does. The dialog is closed only after that.
     */
    override fun dismiss() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (context.currentFocus != null) {
            imm.hideSoftInputFromWindow(context.currentFocus!!.windowToken, 0) // 隐藏键盘
        } else {
            val view2 = context.findViewById<FrameLayout>(android.R.id.content)
            imm.hideSoftInputFromWindow(view2!!.windowToken, 0)
        }
        super.dismiss()
    }

    companion object {
        /**
         * Zero matches DialogFragment.STYLE_NORMAL, so only the theme below changes the look.
         */
        const val DEFAULT_STYLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, to take effect.
        setStyle(DEFAULT_STYLE, R.style.BottomSheetDialogNoBgStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNewNodeBottomEditBinding.inflate(inflater)
        inputLayout = binding.inputLayout
        editText = inputLayout.getEditText()
        confirmTextView = inputLayout.getConfirmTextView()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        editText.hint = hint
        // Replaces any existing filters, so 200 characters is the only input limit.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        editText.setHintTextColor(Color.parseColor("#999999"))
        // Grey is the colour for blank input. A prefilled nodeName keeps it grey until the next
        // edit, because the watcher is added after setText.
        confirmTextView.setTextColor(Color.parseColor("#666666"))

        // 编辑节点名称
        if (tag == "DIALOG_EDIT_TAG_NODE_NAME" && nodeName.isNotBlank()) {
            editText.setText(nodeName)
            // Puts the cursor after the prefilled name.
            editText.setSelection(nodeName.length)
        }

        // When KEY_THEME is 1, the text colour and input background are switched to color_333333
        // and color_E7E9EF.
        if (KvStore.getInt("KEY_THEME") == 1) {
            editText.setTextColor(context.getColor(R.color.color_333333))
            binding.inputLayout.getConstraintView().setBackgroundColor(context.getColor(R.color.color_E7E9EF))
        }
        // The dialog and code 9 go to ClickDispatcher3, which handles the confirm tap.
        confirmTextView.setOnClickListener(ClickDispatcher3(this, 9))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // isBlank treats whitespace-only input as empty and keeps the confirm text grey.
                if (editable.toString().isBlank()) {
                    confirmTextView.setTextColor(Color.parseColor("#666666"))
                } else {
                    if (KvStore.getInt("KEY_THEME") == 1) {
                        confirmTextView.setTextColor(context.getColor(R.color.color_333333))
                    } else {
                        confirmTextView.setTextColor(context.getColor(R.color.color_FFFFFF))
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus has to land on the field so the keyboard requested next types into it.
        editText.requestFocus()
        // Show the keyboard, then let the dialog resize above it
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
