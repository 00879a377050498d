/*
 * Plain holder for the empty-list row; it binds nothing itself.
 */
package com.evtatra.main.widget.image.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
