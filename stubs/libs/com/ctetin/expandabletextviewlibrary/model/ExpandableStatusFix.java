/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), written from the app's
 * calls: an item that remembers whether its text is expanded, so a recycled row shows it the same.
 */
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
