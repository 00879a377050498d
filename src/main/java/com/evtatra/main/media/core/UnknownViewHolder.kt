/*
 * Holder for cells whose view type BasePagedAdapter does not handle.
 */
package com.evtatra.main.media.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
