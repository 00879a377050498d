/*
 * Drives a drop-down list of search results anchored under an EditText. setEditText routes text
 * changes and the editor action to this controller. Results are placed in searchResults from
 * outside, and submitSearch then either shows them with showResults or closes the popup and hides
 * the keyboard. initPopup, run from init, builds the popup and its list, adds a header row that
 * shows the result count, and sends item taps into the EditText or to a details screen. The
 * context must be an Activity, since it is cast to one throughout.
 */
package app.search

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView
import com.evtatra.main.R
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.request.bean.SearchBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchPopupController(val context: Context) : TextView.OnEditorActionListener {
    /**
     * Built at most once, in initPopup. rootLayout, recyclerView and the header are all looked up
     * from its content view.
     */
    var popup: PopupWindowHelper? = null
    var rootLayout: ConstraintLayout? = null
    var recyclerView: HeaderAndFooterRecyclerView? = null
    var headerTextView: TextView? = null
    var adapter: SearchAdapter? = null
    /**
     * Set by SearchResultCallback. A null or empty list makes showResults show the no-results text
     * instead of a count.
     */
    var searchResults: MutableList<SearchBean>? = null
    var editText: EditText? = null
    var submitted = false

    init {
        initPopup()
    }

    fun initPopup() {
        // An existing popup is reused, but the view lookups, adapter and listeners below run again
        // on every call.
        if (popup == null) {
            val popupConfig = PopupWindowHelper.PopupConfig().apply {
                activity = context as Activity
                layoutRes = R.layout.layout_pop_list
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                dimAlpha = 1.0f
            }
            popup = PopupWindowHelper(popupConfig)
        }
        rootLayout = (if (popup?.popupWindow != null) {
            popup?.contentView?.findViewById<View>(R.id.rootLayout)
        } else {
            null
        }) as ConstraintLayout
        recyclerView = (if (popup?.popupWindow != null) {
            popup?.contentView?.findViewById<View>(R.id.recyclerview)
        } else {
            null
        }) as HeaderAndFooterRecyclerView?
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@SearchPopupController.context, LinearLayoutManager.VERTICAL, false)
        }
        adapter = SearchAdapter(context)
        recyclerView?.adapter = adapter
        // Inflated against the header container only for its layout params, then added as the list
        // header. Its TextView receives the count text from showResults.
        val headerView = LayoutInflater.from(context).inflate(R.layout.header_item_pop, recyclerView?.headerContainer, false)
        recyclerView?.addHeaderView(headerView)
        headerTextView = headerView.findViewById<TextView>(R.id.textView)
        headerView.setOnClickListener(View.OnClickListener {
            // Tapping the header resubmits the current EditText text, so setEditText must have run
            // first.
            submitSearch(this, editText!!.text.toString())
        })
        rootLayout?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    if (outRect.top > event.x && outRect.bottom < event.y) {
                        popup?.dismiss()
                    }
                }
                // The event still goes to the view's own handling, whether or not the popup was
                // dismissed.
                return v.onTouchEvent(event)
            }
        })

        // 点击搜索结果跳转
        adapter!!.itemClickListener = (object : SearchAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: SearchBean) {
                submitted = true

                // 隐藏键盘
                val imm = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard using the focused view's window token, or the content frame's
                // token when nothing has focus.
                if ((context as Activity).currentFocus != null) {
                    imm.hideSoftInputFromWindow((context as Activity).currentFocus!!.windowToken, 0)
                } else {
                    imm.hideSoftInputFromWindow((context as Activity).findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
                }

                // Row 0 copies its node name into the EditText, which feeds the debounced text
                // stream again. Any other row opens the details screen for the bean's id.
                if (position == 0) {
                    editText?.setText(bean.nodeName)
                } else {
                    NewNodeDetailsActivity.launch(context, bean.id)
                }
            }
        })
    }

    @JvmName("setEditText1")
    fun setEditText(ed: EditText) {
        this.editText = ed
        // An edit reaches SearchTextObserver on the main thread only after 200 ms with no further
        // change.
        RxTextView.textChanges(ed)
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchTextObserver(this))
        ed.setOnEditorActionListener(this)
    }

    /**
     * Becomes true only when showResults finds no popup and builds one. That case uses the
     * unshifted drop-down position.
     */
    var popupReady = false

    fun showResults(editText: EditText?, keyword: String) {
        adapter?.setItems(searchResults)
        adapter?.setKeyword(keyword)
        if (popup == null) {
            initPopup()
            popupReady = true
        }
        if (popupReady) {
            popup?.let { it.popupWindow!!.showAsDropDown(editText, 0, 0) }
        } else {
            // 弹窗上移 22dp，贴住输入框
            val scale = context.resources.displayMetrics.density
            // Converts 22 dp to pixels and rounds. At density 2.0, 2.0 * 22 + 0.5 = 44.5, which
            // truncates to 44, so the popup is drawn 44 px higher.
            popup?.let { it.popupWindow!!.showAsDropDown(editText, 0, -(scale * 22 + 0.5f).toInt()) }
        }

        if (searchResults == null || searchResults!!.isEmpty()) {
            headerTextView?.text = context.resources.getString(R.string.fragments_search_no_results)
        } else {
            headerTextView?.let {
                it.text = String.format(context.resources.getString(R.string.fragments_search_results), searchResults!!.size)
            }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        submitted = true

        // 隐藏键盘
        val imm = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if ((context as Activity).currentFocus != null) {
            imm.hideSoftInputFromWindow((context as Activity).currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow((context as Activity).findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
        }

        // Returning false leaves the action unconsumed, so the TextView still runs its default
        // handling.
        return false
    }

    companion object {
        @JvmStatic
        fun submitSearch(controller: SearchPopupController, keyword: String) {
            // Tests the EditText's current text, not the keyword argument, and whitespace-only
            // text counts as empty. With a null editText, the test runs on the string "null".
            if (controller.editText?.text.toString().trim().isNotEmpty()) {
                controller.showResults(controller.editText, keyword)
            } else {
                // For empty input, focus is cleared, the popup is dismissed and the keyboard is
                // hidden.
                controller.editText?.clearFocus()
                controller.popup?.dismiss()
                val imm = (controller.context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if ((controller.context as Activity).currentFocus != null) {
                    imm.hideSoftInputFromWindow((controller.context as Activity).currentFocus!!.windowToken, 0)
                } else {
                    imm.hideSoftInputFromWindow((controller.context as Activity).findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
                }
            }
        }
    }
}
