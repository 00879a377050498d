/*
 * Holder subclass that adds nothing to its base; its constructor only forwards the item view.
 */
package com.evtatra.main.explore.pop;

import android.view.View;

public class SelectExplorTypeAdater$TagViewHolder extends SelectExplorTypeAdater$ViewHolder {
    public SelectExplorTypeAdater$TagViewHolder(View itemView) {
        super(itemView);
    }
}
