// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: written from the app's calls.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/**
 * Entry point: {@code NewbieGuide.with(activity)} starts building a guide over that activity.
 */
public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
