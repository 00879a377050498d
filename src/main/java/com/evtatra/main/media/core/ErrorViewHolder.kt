/*
 * Holder with no binding logic, used by BasePagedAdapter for footerType rows.
 */
package com.evtatra.main.media.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
