package com.evtatra.main.explore.pop;

/**
 * Holder type for title rows in the selection list.
 */
public class SelectExplorTypeAdater$TitleHolder extends SelectExplorTypeAdater$ViewHolder {}
