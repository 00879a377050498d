// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: written from the app's calls.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

/**
 * Shows the pages of one guide in turn over the activity's decor view, and removes the overlay
 * after the last one. Shown labels are kept in the "NewbieGuide" preferences.
 */
public class Controller {

    private final Builder builder;
    private final SharedPreferences prefs;
    private GuideLayout current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    /**
     * Shows the first page, unless the guide has no pages or its label was already shown.
     */
    public void show() {
        if (builder.guidePages.isEmpty() || current != null) {
            return;
        }
        if (builder.label != null && !builder.alwaysShow && prefs.getBoolean(builder.label, false)) {
            return;
        }
        showPage(0);
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    /**
     * Replaces the page on screen with the page at the given index.
     */
    public void showPage(int position) {
        GuidePage page = builder.guidePages.get(position);
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        GuideLayout layout = new GuideLayout(builder.activity, page, this);
        if (current != null) {
            decor.removeView(current);
        }
        current = layout;
        index = position;
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.onLayoutInflatedListener != null) {
            page.onLayoutInflatedListener.onLayoutInflated(layout.content, this);
        }
    }

    /**
     * Moves to the next page, or removes the guide after the last one.
     */
    void next() {
        if (index + 1 < builder.guidePages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    /**
     * Takes the guide off the screen and tells the listener.
     */
    public void remove() {
        if (current == null) {
            return;
        }
        ((ViewGroup) current.getParent()).removeView(current);
        current = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
