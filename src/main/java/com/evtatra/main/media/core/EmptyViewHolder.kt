/*
 * Holder with no binding logic, used by BasePagedAdapter for headerType rows.
 */
package com.evtatra.main.media.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
