/*
 * Wraps a RecyclerView of CountryBean items with a letter side bar and a header pinned at the top
 * that shows the initials of the first visible item. The side bar calls setLetter and
 * setLetterVisibility; setLetter jumps to the first item whose initials start with the touched
 * letter. A scroll listener keeps the pinned header in step, pushing it up as the next item's
 * letter title reaches it and refreshing its text through updateTopTitle when the first visible
 * position changes.
 */
package com.evtatra.main.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.request.bean.CountryBean
import app.util3.PinyinTable

/**
 * 联系人列表侧边栏，字母列表
 */
class ContactRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SideBarView.LetterListener {

    var mParser = PinyinTable()
    /**
     * Position of the item whose initials the pinned header shows; updateTopTitle sets it to -1
     * while no layout manager is known.
     */
    var mCurrentPosition = 0
    /**
     * Measured height of the pinned header, refreshed when a scroll state changes and on each side
     * bar jump; it stays 0 until then, so the push-up below never triggers before that.
     */
    var mLetterHeight = 0
    /**
     * Null until the first onScrolled callback copies it from the list, so position lookups and
     * scroll jumps through it do nothing before then.
     */
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Items to list, read by position; each item's initials must be non-null and non-empty for
     * setLetter to scan them.
     */
    var mData: MutableList<CountryBean> = ArrayList()

    var sidebarView: SideBarView? = null
    var recyclerView: RecyclerView? = null
    var llTopTitle: LinearLayout? = null
    var tvLetter: TextView? = null
    var tvLetterShow: TextView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.contact_list_layout, this)
        sidebarView = view.findViewById(R.id.sidebarView)
        recyclerView = view.findViewById(R.id.recyclerView)
        llTopTitle = view.findViewById(R.id.layout_top_title)
        tvLetter = view.findViewById(R.id.tv_letter)
        tvLetterShow = view.findViewById(R.id.tv_letter_show)

        sidebarView?.setLetterTouchListener(this)
        recyclerView?.addItemDecoration(ToyItemDecoration(context))
        //滚动时同步顶部悬浮的字母标题
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mLetterHeight = llTopTitle?.height!!
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mLayoutManager = recyclerView.layoutManager as LinearLayoutManager

                //下一个 item 的字母标题顶到上方标题时，把上方标题往上推
                val itemView = mLayoutManager?.findViewByPosition(mCurrentPosition + 1)
                if (itemView != null) {
                    // Example: header 40 px high, next item top at 25 px with its letter title
                    // visible gives a header y of -(40 - 25) = -15, moving it up by the overlap;
                    // every other case keeps it at 0.
                    if (itemView.top <= mLetterHeight) {
                        val tv_letter: TextView? = itemView.findViewById(R.id.tv_letter)
                        if (tv_letter?.visibility == View.VISIBLE) {
                            llTopTitle?.y = -(mLetterHeight - itemView.top).toFloat()
                        } else {
                            llTopTitle?.y = 0f
                        }
                    } else {
                        llTopTitle?.y = 0f
                    }
                } else {
                    llTopTitle?.y = 0f
                }

                //判断当前 item 与目标位置的 position 是否相同，不同则更新上方的布局
                if (mCurrentPosition != mLayoutManager?.findFirstVisibleItemPosition()) {
                    llTopTitle?.y = 0f
                    updateTopTitle()
                }
            }
        })
    }

    fun updateTopTitle() {
        // Falls back to -1 while mLayoutManager is null, and the bounds check then leaves the
        // title text unchanged.
        mCurrentPosition = mLayoutManager?.findFirstVisibleItemPosition() ?: -1
        if (mData.size > 0 && mCurrentPosition > -1 && mCurrentPosition < mData.size) {
            tvLetter?.text = mData[mCurrentPosition].initials
        }
    }

    override fun setLetter(letter: String) {
        if (TextUtils.isEmpty(letter)) return
        tvLetterShow?.text = letter
        //相同就跳转到对应位置
        val c = letter[0]
        var position = -1
        if (mData.size != 0) {
            for (i in mData.indices) {
                val sortStr = mData[i].initials!!.uppercase()
                if (sortStr[0] == c) {
                    position = i
                    break
                }
            }
        }
        // When no item matches, only the overlay text changes and the list stays where it is.
        if (position != -1) {
            updateTopTitle()
            mLetterHeight = llTopTitle?.height!!
            // Offset 0 places the matched item at the very top of the list.
            mLayoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Shows or hides the large letter overlay as the side bar asks.
     */
    override fun setLetterVisibility(visibility: Int) {
        tvLetterShow?.visibility = visibility
    }

    /**
     * Both getters throw if the inflated layout lacked the matching view id.
     */
    fun getSideBarView(): SideBarView {
        return sidebarView!!
    }

    fun getmRecyclerView(): RecyclerView {
        return recyclerView!!
    }

}
