/*
 * Shows the label block of a search result page. It has a name with the formatted count, an image,
 * a count view that acts as the more link, and a SearchFlowLayout of labels. showLabels fills and
 * reveals these views and binds the labels with the keyword; clear hides them and binds an empty
 * list. Tapping a label posts a NameHolder carrying its name on the default EventBus for whichever
 * subscriber is registered.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.model.NameHolder
import app.search2.MoreClickListener
import app.ui.ClickListenerHandler
import com.evtatra.main.R
import com.evtatra.main.databinding.NewTagAbstractResultLayoutBinding
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.search.widget.SearchFlowLayout
import com.evtatra.main.utils.Utils
import org.greenrobot.eventbus.EventBus

class NewLabelAbstractLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: NewTagAbstractResultLayoutBinding? = null
    private val nonNullBinding
        get() = binding!!
    var moreClickListener: MoreClickListener? = null

    init {
        // Inflated without attaching to this layout, then added on the next step, so the root
        // joins this layout exactly once.
        binding = NewTagAbstractResultLayoutBinding.inflate(LayoutInflater.from(context), this, false)

        addView(nonNullBinding.root)
        nonNullBinding.countView.setOnClickListener(ClickListenerHandler(this, 15))
    }

    fun clear() {
        nonNullBinding.nameView.visibility = GONE
        nonNullBinding.countView.visibility = GONE
        nonNullBinding.imageView.visibility = GONE
        nonNullBinding.searchFlowLayout.visibility = GONE
        nonNullBinding.searchFlowLayout.bindData(mutableListOf(), null)
    }

    fun showLabels(labels: List<SearchLabelBean>, keyword : String?, count : Int) {
        // Shown only for counts above 5, e.g. 6; this view carries the click listener set in init.
        nonNullBinding.countView.visibility = if (count > DEFAULT_INDEX + 5) VISIBLE else GONE
        nonNullBinding.nameView.visibility = VISIBLE
        nonNullBinding.imageView.visibility = VISIBLE
        nonNullBinding.searchFlowLayout.visibility = VISIBLE
        // Label searches always pass false for the special flag and an empty string as the last
        // title argument.
        nonNullBinding.nameView.text = Utils.getSearchTitle(false, Utils.formatCount(count),
            resources.getString(R.string.search_label_title), "")
        nonNullBinding.searchFlowLayout.bindData(labels as MutableList<SearchLabelBean>, keyword)
        // A new TagClickListener is set on each call, replacing the previous one.
        nonNullBinding.searchFlowLayout.setOnTagItemClickListener(TagClickListener())
    }

    /**
     * Nested class with no state; it only forwards the tapped label's name to the EventBus.
     */
    private class TagClickListener : SearchFlowLayout.OnTagItemClickListener {
        override fun onTagClick(tag: SearchLabelBean) {
            EventBus.getDefault().post(NameHolder(tag.labelName!!))
        }
    }


    fun setIMoreClickListener(listener: MoreClickListener) {
        moreClickListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
