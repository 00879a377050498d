/*
 * Shows ToyLabelBean items through a LabelAdapter on the same flow layout binding used for string
 * tags, with a TouchDismissListener built from this view. setData replaces the list, the adapter
 * and the touch listener on every call, and lableData reads the items back from the adapter.
 * bgResourceType picks the tag style, applied per holder through applyTagBackground in the same
 * way as for string tags. ToyLabelBean is a Parcelable data class whose field order on write must
 * match the order read back in CREATOR.
 */
package com.evtatra.main.widget.flowlayout

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.search.TouchDismissListener
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyFlowlayoutBinding
import widget.tag.LabelAdapter

class ToyFlowLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var labels: MutableList<ToyLabelBean> = mutableListOf()

    var adapter: FlowLayoutAdapter<ToyLabelBean>? = null

    var tagItemClickListener: OnLabelClickListener? = null
    private var binding: ToyFlowlayoutBinding? = null

    var deleteMode = false
    var editable = false
    private var bgResourceType = 0

    init {
        binding = ToyFlowlayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding!!.root)
    }

    interface OnLabelClickListener {
        fun onLabelClick(label: String)
        fun onLabelRemove(label: String?)
    }


    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Gives outside code access to the private setTagBackground for a given layout and holder.
         */
        fun applyTagBackground(flowLayout: ToyFlowLayout2, holder: FlowLayoutAdapter.FlowLayoutViewHolder) {
            flowLayout.setTagBackground(holder)
        }
    }

    fun setBgResourceType(bgResourceType: Int) {
        this.bgResourceType = bgResourceType
        // Re-notifying the adapter restyles tags that are already shown.
        adapter?.notifyDataChanged()
    }

    private fun setTagBackground(holder: FlowLayoutAdapter.FlowLayoutViewHolder) {
        // Type 1 removes the background, hides the line view and zeroes padding; type 2 sets a
        // rounded background and a fixed text color; other values change nothing.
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
     * Each call builds a new adapter and touch listener, dropping the earlier ones.
     */
    fun setData(nodeList: MutableList<ToyLabelBean>) {
        labels = nodeList
        adapter = LabelAdapter(this, labels)
        binding!!.scrollView.setAdapter(adapter)
        binding!!.scrollView.setOnTouchListener(TouchDismissListener(this, 1))
    }

    /**
     * Returns null until an adapter exists.
     */
    val lableData: MutableList<ToyLabelBean>?
        get() = adapter?.datas

    fun setOnTagItemClickListener(labListener: OnLabelClickListener?) {
        tagItemClickListener = labListener
    }

    var flowLayoutAdapter: FlowLayoutAdapter<ToyLabelBean>?
        get() = adapter
        set(value) {
            adapter = value
        }


    data class ToyLabelBean(
        var id: String? = "",
        var labelName: String? = "",
        var showCloseView: Boolean = false,
    ) : Parcelable {

        /**
         * Writes id, labelName and the flag in this order; createFromParcel reads them back in the
         * same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(labelName)
            // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
            out.writeInt(if (showCloseView) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ToyLabelBean> {
            override fun createFromParcel(parcel: Parcel): ToyLabelBean {
                return ToyLabelBean(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ToyLabelBean?> {
                return arrayOfNulls(size)
            }
        }
    }


}
