/*
 * Bundles the screen and the link into one immutable value, so one object can be handed to the
 * code run when the like animation ends; both fields are set only by the constructor.
 */
package com.evtatra.main.explore.activity;

import com.evtatra.main.explore.request.LinkDetailBean;

/**
 * The link details screen and the link whose like data is looked up once the like animation ends.
 */
public final class AnimEndState {
    public final LinesEditDetailsActivity activity;
    public final LinkDetailBean bean;

    public AnimEndState(LinesEditDetailsActivity activity, LinkDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
}
