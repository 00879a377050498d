package com.evtatra.main.explore.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.click.DispatchClickListener
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogNewNodeBottomEditBinding
import com.evtatra.main.widget.TOYInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with one text field that adds a tag to a link; confirming sends the tag and closes
 * the sheet, and the link screen shows the returned tag list.
 */
class NewNodeBottomEditDialog1(
    // Named for the link screen; the getter is renamed because Fragment.getActivity() is final.
    @get:JvmName("getLinkActivity") val activity: NewLinkDetailsActivity,
    val linkId: String,
    val linkType: String,
    val spaceId: String,
    private val hint: String
) : BottomSheetDialogFragment() {

    lateinit var mTilEdit: TOYInputLayout

    /**
     * The keyboard is hidden before dismissing; with nothing focused, the window's decor view
     * token is used instead.
     */
    override fun dismiss() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focused = activity.currentFocus
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBgStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogNewNodeBottomEditBinding.inflate(inflater)
        mTilEdit = binding.inputLayout
        mTilEdit.getEditText().hint = hint
        mTilEdit.getConfirmTextView().setOnClickListener(DispatchClickListener(this, 4))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTilEdit.getEditText().requestFocus()
        // Show the keyboard, then let the dialog resize above it
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
