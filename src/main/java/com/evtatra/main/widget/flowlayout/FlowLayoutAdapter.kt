/*
 * Supplies a flow layout with tag views. The layout asks for the count, has each tag inflated
 * through createViewHolder and filled through bindViewHolder, and rebuilds whenever
 * notifyDataChanged reaches the single listener it registered. The view holder caches the child
 * views that convert looks up.
 */
package com.evtatra.main.widget.flowlayout

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Adapter of a flow layout: one view a tag, inflated from getLayoutId and bound by convert. The
 * list is kept by reference, so edits to datas show after notifyDataChanged. In delete mode every
 * tag is bound as selected.
 */
abstract class FlowLayoutAdapter<T>(val datas: MutableList<T>) {

    /**
     * Only one listener is kept: setting another replaces it, and null detaches the layout.
     */
    private var onDataChangedListener: (() -> Unit)? = null

    /** Every tag is bound as selected (its close icon shown) while this is on. */
    var deleteMode = false
        set(value) {
            // The field is set before notifying, so the rebuild binds with the new value.
            field = value
            notifyDataChanged()
        }

    /**
     * selected is the adapter-wide deleteMode, not a choice made per tag.
     */
    abstract fun convert(holder: FlowLayoutViewHolder, position: Int, item: T, selected: Boolean)

    /**
     * Chosen per item, so tags in one layout can use different layouts.
     */
    abstract fun getLayoutId(item: T): Int

    fun getCount(): Int = datas.size

    fun getItem(position: Int): T = datas[position]

    /**
     * Inflates the view of the tag at position into parent, without attaching it.
     */
    fun createViewHolder(parent: ViewGroup, position: Int): FlowLayoutViewHolder {
        // Inflating against parent without attaching gives the view layout params from parent,
        // which the flow layout needs for margins.
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(getItem(position)), parent, false)
        return FlowLayoutViewHolder(view)
    }

    fun bindViewHolder(holder: FlowLayoutViewHolder, position: Int) {
        convert(holder, position, getItem(position), deleteMode)
    }

    /**
     * The flow layout listens here to lay its tags out again.
     */
    fun setOnDataChangedListener(listener: (() -> Unit)?) {
        onDataChangedListener = listener
    }

    fun notifyDataChanged() {
        // Does nothing until a listener is set.
        onDataChangedListener?.invoke()
    }

    /** Leaves or enters delete mode. */
    fun setEnabled(enabled: Boolean) {
        deleteMode = enabled
    }

    /** Leaves or enters delete mode. */
    fun setEditing(editing: Boolean) {
        deleteMode = editing
    }

    /** Shows or hides the close icon of every tag, by entering or leaving delete mode. */
    fun showDelete(show: Boolean) {
        deleteMode = show
    }

    /**
     * The views of one tag, found once by id and kept.
     */
    class FlowLayoutViewHolder(val itemView: View) {
        private val views = SparseArray<View>()

        fun getView(id: Int): View {
            // The first lookup of an id searches itemView; later lookups come from the cache.
            var view = views.get(id)
            if (view == null) {
                view = itemView.findViewById(id)
                views.put(id, view)
            }
            return view
        }

        @JvmName("getTypedView")
        @Suppress("UNCHECKED_CAST")
        fun <V : View> getView(id: Int): V = getView(id) as V

        fun setBackgroundRes(id: Int, backgroundRes: Int): FlowLayoutViewHolder {
            getView(id).setBackgroundResource(backgroundRes)
            return this
        }

        /**
         * Returns the holder so calls can be chained.
         */
        fun hide(id: Int): FlowLayoutViewHolder {
            hideView(id)
            return this
        }

        fun showView(id: Int) {
            getView(id).visibility = View.VISIBLE
        }

        fun hideView(id: Int) {
            getView(id).visibility = View.GONE
        }
    }
}
