/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), written from the app's
 * calls: whether a text is shown whole or shortened.
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
