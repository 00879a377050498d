/*
 * Shared DiffUtil rules for Cell lists: identity is type plus id, content is type plus extra.
 */
package com.evtatra.main.media.core

import androidx.recyclerview.widget.DiffUtil
import app.paging.Cell

internal var defaultPageSize = 1

internal val DIFF = object : DiffUtil.ItemCallback<Cell>() {

    override fun areItemsTheSame(oldItem: Cell, newItem: Cell): Boolean =
        newItem.type == oldItem.type && newItem.id == oldItem.id

    // Same type and id but a different extra counts as the same item with changed content, so it
    // is updated in place.
    override fun areContentsTheSame(oldItem: Cell, newItem: Cell): Boolean =
        newItem.type == oldItem.type && newItem.extra == oldItem.extra
}
