// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: written from the app's calls.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/**
 * Told once a page's layout has been inflated into the guide overlay.
 */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
