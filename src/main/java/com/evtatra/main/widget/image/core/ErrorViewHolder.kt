/*
 * Plain holder for the error row; it binds nothing itself.
 */
package com.evtatra.main.widget.image.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
