/*
 * Binds a list of country names and area codes, and shows a letter header above the first row of
 * each initial group. A row tap passes the country's area code to the listener. The headers are
 * only correct when items are sorted so that equal initials sit next to each other.
 */
package com.evtatra.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.request.bean.CountryBean
import java.util.Locale

class CountryAdapter(context: Context) : BaseRecyclerViewAdapter<CountryBean, RecyclerView.ViewHolder>(context) {

    var listener: CountrySelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_country, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val countryHolder = holder as VH
        val bean = getItem(position) as CountryBean?
        bean?.let {
            countryHolder.apply {
                nameView.text = bean.name
                codeView.text = bean.areaCode

                // Show the initials view if this item is the first of its initial group
                val isFirstOfInitial =
                    position == 0 || getInitialCode(position) != getInitialCode(position - 1)
                if (isFirstOfInitial) {
                    initialView.visibility = View.VISIBLE
                    initialView.text = bean.initials
                } else {
                    initialView.visibility = View.GONE
                }
                // The listener is read when the row is tapped, so a listener set after binding
                // still gets the tap.
                itemView.setOnClickListener {
                    if (listener != null) {
                        listener!!.onCountrySelected(bean.areaCode!!)
                    }
                }

            }
        }
    }

    /**
     * Returns the character code of the first letter of the item's initials, uppercased with
     * Locale.ROOT so that letter case and device locale do not split a group. It reads items
     * directly and requires non-empty initials.
     */
    fun getInitialCode(position: Int): Int {
        val bean = items[position]
        return bean.initials!!.uppercase(Locale.ROOT)[0].code
    }

    // Inner ViewHolder class
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.countryTv)!!
        val codeView: TextView = itemView.findViewById(R.id.codeView)!!
        val initialView: TextView = itemView.findViewById(R.id.tv_letter)!!
    }

    interface CountrySelectListener {

        fun onCountrySelected(selectedCode: String)
    }
}
