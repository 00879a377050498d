// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: written from the app's calls.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Told when the guide appears over the activity and when it has been taken away.
 */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
