/*
 * Shared paging values: a mutable initialPage, and a DiffUtil callback that treats rows as the
 * same by viewType plus id, and as unchanged by viewType plus payload.
 */
package com.evtatra.main.widget.image.core

import androidx.recyclerview.widget.DiffUtil
import i4.CellItem

var initialPage = 1

val diffCallback = object : DiffUtil.ItemCallback<CellItem>() {
    override fun areItemsTheSame(oldItem: CellItem, newItem: CellItem): Boolean {
        return newItem.viewType == oldItem.viewType && newItem.id == oldItem.id
    }

    override fun areContentsTheSame(oldItem: CellItem, newItem: CellItem): Boolean {
        return newItem.viewType == oldItem.viewType && newItem.payload == oldItem.payload
    }
}
