/*
 * Another holder subclass with no members beyond a constructor that forwards the item view.
 */
package com.evtatra.main.explore.pop;

import android.view.View;

public class SelectExplorTypeAdater$TitleHolder extends SelectExplorTypeAdater$ViewHolder {
    public SelectExplorTypeAdater$TitleHolder(View itemView) {
        super(itemView);
    }
}
