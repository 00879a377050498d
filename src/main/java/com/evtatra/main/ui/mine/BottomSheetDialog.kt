/*
 * The dialog can only be made through Builder. Its setters record a title, a text size and
 * resource ids for texts, colours and backgrounds. create() builds a vertical LinearLayout in code
 * holding the title, the delete button and the cancel button. It sets that layout as the content
 * at the base class's pixel height and wires each button to dismiss the sheet before calling the
 * listener.
 */
package com.evtatra.main.ui.mine

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The settings screen's confirm sheet: a title, then the delete and cancel buttons, each with its
 * text, text colour and background, put together by [Builder].
 */
class BottomSheetDialog private constructor(context: Context, height: Int) :
    BaseBottomSheetDialog(context, height) {

    class Builder(private val context: Context, private val height: Int) {
        private var title: String? = null
        /**
         * The title size in sp, 14 unless setTitleTextSize is called.
         */
        private var titleTextSize = 14
        /**
         * These are resource ids. 0 means unset and leaves the view's default, because create and
         * button skip zero values.
         */
        private var titleTextColor = 0
        private var cancelTextColor = 0
        private var deleteTextColor = 0
        private var cancelText = 0
        private var cancelBg = 0
        private var deleteText = 0
        private var deleteBg = 0
        private var dfBg = 0
        private var listener: BottomSheetDialogListener? = null

        /**
         * Each setter returns this Builder through apply, so calls can be chained.
         */
        fun setTitle(title: String) = apply { this.title = title }

        fun setTitleTextSize(fs: Int) = apply { titleTextSize = fs }

        fun setTitleTextColor(color: Int) = apply { titleTextColor = color }

        fun setCancelTextColor(color: Int) = apply { cancelTextColor = color }

        fun setDeleteTextColor(color: Int) = apply { deleteTextColor = color }

        fun setCancel(text: Int, bg: Int) = apply { cancelText = text; cancelBg = bg }

        fun setDelete(text: Int, bg: Int) = apply { deleteText = text; deleteBg = bg }

        fun setDfBg(bg: Int) = apply { dfBg = bg }

        fun setBottomSheetDialogListener(listener: BottomSheetDialogListener) = apply { this.listener = listener }

        fun create(): BottomSheetDialog {
            val dialog = BottomSheetDialog(context, height)
            // The click lambdas read dialog.listener when tapped, so a listener assigned on the
            // dialog later replaces this one.
            dialog.listener = listener
            val density = context.resources.displayMetrics.density
            // This is 16 dp in pixels, truncated: at density 2.75 it is 44 px. It pads the root
            // and, halved, spaces the buttons.
            val pad = (16 * density).toInt()
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            root.setPadding(pad, pad, pad, pad)
            if (dfBg != 0) root.setBackgroundResource(dfBg)
            val titleView = TextView(context)
            titleView.gravity = Gravity.CENTER
            // A null title leaves the title view empty.
            titleView.text = title
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize.toFloat())
            if (titleTextColor != 0) titleView.setTextColor(context.getColor(titleTextColor))
            root.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Delete is added before cancel, so it sits just under the title.
            root.addView(button(deleteText, deleteBg, deleteTextColor, pad) {
                // Dismiss runs before the callback, so the listener always sees a closing sheet.
                dialog.dismiss()
                dialog.listener?.onDeleteClick(it)
            })
            root.addView(button(cancelText, cancelBg, cancelTextColor, pad) {
                dialog.dismiss()
                dialog.listener?.onCancelClick(it)
            })
            // The content is MATCH_PARENT wide and heightPx tall, so a height of 200 at density 3
            // gives 600 px.
            dialog.setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialog.heightPx()))
            return dialog
        }

        private fun button(text: Int, bg: Int, color: Int, margin: Int, click: (android.view.View) -> Unit): TextView {
            val view = TextView(context)
            view.gravity = Gravity.CENTER
            // Half the margin goes above and below the text, so a pad of 44 gives 22 px on each
            // side.
            view.setPadding(0, margin / 2, 0, margin / 2)
            if (text != 0) view.setText(text)
            if (bg != 0) view.setBackgroundResource(bg)
            if (color != 0) view.setTextColor(context.getColor(color))
            // The wrapper passes the tapped view to click.
            view.setOnClickListener { click(it) }
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = margin / 2 }
            return view
        }
    }
}
