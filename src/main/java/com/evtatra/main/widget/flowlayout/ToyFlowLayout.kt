/*
 * Shows a list of string tags through a FlowLayoutAdapter placed on the binding's scrollView, with
 * a TagTouchListener built from this view. setData swaps in a fresh list, adapter and touch
 * listener on every call, while setLabel and addKeyword edit the adapter's own list and put new
 * tags in front. addKeyword sanitizes the keyword, builds the adapter on first use, and either
 * moves a matching tag to the front or prepends a new one. bgResourceType picks how each tag
 * holder is styled, reached from outside through applyTagBackground.
 */
package com.evtatra.main.widget.flowlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.cast.media.KeywordSanitizer
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyFlowlayoutBinding
import java.util.Locale
import java.util.Timer
import widget.tag.TagAdapter
import widget.tag.TagTouchListener

class ToyFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var data: MutableList<String> = mutableListOf()

    private var adapter: FlowLayoutAdapter<String>? = null

    var tagItemClickListener: OnTagItemClickListener? = null
    private var binding: ToyFlowlayoutBinding? = null
    var timer: Timer? = null
    var pendingSetup = false
    var deleteMode = false
    var canAdd = true
    var editable = false
    private var bgResourceType = 0

    init {
        binding = ToyFlowlayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding!!.root)
    }

    interface OnTagItemClickListener {
        fun onTagClick(tag: String)
        fun onDeleteModeChanged(deleteMode: Boolean)

        fun onAddClick()
    }


    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Lets code outside the class run the private setTagBackground for a given layout and
         * holder.
         */
        fun applyTagBackground(flowLayout: ToyFlowLayout, holder: FlowLayoutAdapter.FlowLayoutViewHolder) {
            flowLayout.setTagBackground(holder)
        }
    }

    fun setBgResourceType(bgResourceType: Int) {
        this.bgResourceType = bgResourceType
        // Re-notifying the adapter makes tags already shown pick up the new style.
        adapter?.notifyDataChanged()
    }

    private fun setTagBackground(holder: FlowLayoutAdapter.FlowLayoutViewHolder) {
        // Type 1 clears the tag background, hides the line view and zeroes padding; type 2 sets a
        // rounded background and a fixed text color; any other value leaves the holder untouched.
        if (bgResourceType == 1) {
            holder.setBackgroundRes(R.id.et, 0).hide(R.id.line)
                .getView<TextView>(R.id.et)
                .setPadding(0, 0, 0, 0)
        } else if (bgResourceType == 2) {
            holder.setBackgroundRes(R.id.et, R.drawable.tag_bg_8_raduis)
                .getView<TextView>(R.id.et)
                .setTextColor(Color.parseColor("#939CBA"))
        }

    }


    /**
     * A new adapter and touch listener are created on every call, replacing the previous ones on
     * the scrollView.
     */
    fun setData(nodeList: MutableList<String>) {
        data = nodeList
        adapter = TagAdapter(this, data)
        binding!!.scrollView.setAdapter(adapter)
        binding!!.scrollView.setOnTouchListener(TagTouchListener(this))
    }

    fun setLabel(text: String?) {
        // Null or empty text is ignored, and if no adapter exists yet the label is dropped as
        // well.
        if (text.isNullOrEmpty()) {
            return
        }
        adapter?.apply {
            datas.add(0, text)
            notifyDataChanged()
        }


    }

    /**
     * Example: with tags ["Kotlin", " java "] and key "JAVA", both sides trim and uppercase to
     * "JAVA", so " java " is removed and "JAVA" is put in front, giving ["JAVA", "Kotlin"].
     */
    fun addKeyword(keyword: String) {
        if (keyword.isEmpty()) {
            return
        }
        val key = KeywordSanitizer.sanitize(keyword)
        // The first keyword builds the adapter with a one-item list and switches to style 1.
        if (adapter == null) {
            setData(mutableListOf(key))
            setBgResourceType(1)
            return
        }
        val datas = adapter!!.datas
        if (datas.isEmpty()) {
            setLabel(key)
            return
        }
        // The early check was on the raw keyword, so this catches a key that sanitizing left
        // empty.
        if (key.isNotEmpty()) {
            // A tag equal to the keyword (ignoring case and surrounding whitespace) is moved to the front
            var isDeletedSuc = false
            val iterator = datas.listIterator()
            while (iterator.hasNext()) {
                if (iterator
                        .next().trim().uppercase(Locale.ROOT) == key.trim().uppercase(Locale.ROOT)
                ) {
                    iterator.remove()
                    isDeletedSuc = true
                    // Stops at the first match, so only one equal tag is removed.
                    break
                }
            }

            when {
                isDeletedSuc -> {

                    datas.add(0, key)
                    // Rebuilds the adapter from the edited list instead of only notifying it.
                    setData(datas)
                }

                else -> {
                    // No equal tag was found, so the key is prepended as a new tag.
                    setLabel(key)
                }
            }
        }

    }

    val labelData: MutableList<String>?
        get() = adapter?.datas

    /**
     * The setter swaps the adapter field without rebinding the scrollView or changing data.
     */
    var flowLayoutAdapter: FlowLayoutAdapter<String>?
        get() = adapter
        set(adapter) {
            this.adapter = adapter
        }

    fun setOnTagItemClickListener(tagItemClickListener: OnTagItemClickListener?) {
        this.tagItemClickListener = tagItemClickListener
    }


}
