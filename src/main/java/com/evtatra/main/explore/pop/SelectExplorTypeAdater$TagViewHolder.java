package com.evtatra.main.explore.pop;

/**
 * Holder type for tag rows in the selection list.
 */
public class SelectExplorTypeAdater$TagViewHolder extends SelectExplorTypeAdater$ViewHolder {}
