package com.evtatra.main.adapter;

/**
 * The moment adapter whose footer is refreshed, and its pull-up guide shown, when the timer fires.
 */
public final class FooterGuideTrigger {
    public final MomentFragmentWithFooterAdapter adapter;

    public FooterGuideTrigger(MomentFragmentWithFooterAdapter adapter) {
        this.adapter = adapter;
    }
}
