/*
 * Holder whose only constructor is protected and passes no item view.
 */
package com.evtatra.main.widget.image.core

import androidx.recyclerview.widget.RecyclerView

class MoreRetryViewHolder protected constructor() : RecyclerView.ViewHolder(null)
