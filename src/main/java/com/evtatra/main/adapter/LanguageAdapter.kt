/*
 * Binds a list of language names, with the text colour set by the theme read when the adapter is
 * created. A row tap passes the whole LanguageBean to the listener.
 */
package com.evtatra.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemLanguageBinding
import com.evtatra.main.request.bean.LanguageBean
import app.util3.KvStore

class LanguageAdapter(context: Context) : BaseRecyclerViewAdapter<LanguageBean, RecyclerView.ViewHolder>(context) {
    var theme: Int? = null
    var listener: LanguageSelectListener? = null

    init {
        // Read once, so every row uses the same theme for the life of this adapter.
        theme = KvStore.getInt("KEY_THEME")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against the parent with attach set to false keeps the item's XML layout
        // params, while RecyclerView still adds the view itself.
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val languageHolder = holder as VH
        val bean = getItem(position) as LanguageBean?
        bean?.let {
            languageHolder.binding.languageName.text = bean.languageName
            languageHolder.binding.languageName.setTextColor(
                if(theme != null && 1 == theme){
                    holder.itemView.resources.getColor(R.color.black, null)
                }else{
                    holder.itemView.resources.getColor(R.color.color_F3F3F3, null)
                }
            )

            languageHolder.binding.root
                .setOnClickListener {
                    // The listener is read when the row is tapped, so one set after binding still
                    // receives the selection.
                    if(listener != null){
                        listener!!.onLanguageSelected(bean)
                    }
                }
        }
    }

    /**
     * Only holds the binding; all per-row state is set in onBindViewHolder.
     */
    class VH(itemBinding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
            val binding: ItemLanguageBinding = itemBinding

    }

    interface LanguageSelectListener {


        fun onLanguageSelected(languageBean: LanguageBean)
    }
}
