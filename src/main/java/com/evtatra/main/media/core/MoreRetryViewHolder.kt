/*
 * Bare ViewHolder that only wraps its item view, with no binding code.
 */
package com.evtatra.main.media.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class MoreRetryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
