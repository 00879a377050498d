/*
 * Plain holder for the loading-more row; it binds nothing itself.
 */
package com.evtatra.main.widget.image.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MoreLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
