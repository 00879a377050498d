/*
 * Holder for rows of unlisted type; it binds nothing itself.
 */
package com.evtatra.main.widget.image.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
