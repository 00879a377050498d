/*
 * Holder with no binding logic, used by BasePagedAdapter for loadingType rows.
 */
package com.evtatra.main.media.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class MoreLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
