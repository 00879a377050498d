/*
 * Hosts the explore icons layout inside a FrameLayout and keeps public references to its parts,
 * such as the text, image, audio and video views, for callers to show or change. Every constructor
 * inflates the layout once through initViews.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtatra.main.R;

public class ExplorIconsView extends FrameLayout {
    public View rootView;
    public View textView;
    public View audioView;
    public View videoView;
    public View imageView;
    public View layoutView;
    public ImageView c3IconView;
    public View iconContainer;


    public ExplorIconsView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ExplorIconsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExplorIconsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs once from each constructor, so every field is set before the view can be used by a
     * caller.
     */
    public final void initViews(Context context) {
        // Inflating with no parent drops the XML root's own layout parameters, so addView below
        // gives the root FrameLayout's default parameters.
        rootView = View.inflate(context, R.layout.view_explore_icons, null);
        textView = rootView.findViewById(R.id.text);
        layoutView = rootView.findViewById(R.id.cl_layout);
        rootView.findViewById(R.id.cl_bg);
        c3IconView = rootView.findViewById(R.id.iv_c3_icon);
        imageView = rootView.findViewById(R.id.img);
        audioView = rootView.findViewById(R.id.audio);
        videoView = rootView.findViewById(R.id.video);
        iconContainer = rootView.findViewById(R.id.ll_explore_icons);
        // The inflated tree becomes this view's only child, and the fields keep pointing into it.
        this.addView(rootView);
    }

}
