package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.view.SlideRecyclerView;

/**
 * Holds the views of the explore details dialog; getRoot hands back rootView, so that is the view
 * to attach.
 */
public final class DialogExploreDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SlideRecyclerView nodeList;

    @NonNull
    public final RecyclerView linkList;

    @NonNull
    public final SlideRecyclerView noteList;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView summaryView;

    /**
     * clsToyAs and paw are taken but never stored, so nothing in this binding can reach them
     * afterwards.
     */
    public DialogExploreDetailsBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout contentLayout,
                                       @NonNull EditText clsToyAs,
                                       @NonNull LinearLayout paw,
                                       @NonNull SlideRecyclerView nodeList,
                                       @NonNull RecyclerView linkList,
                                       @NonNull SlideRecyclerView noteList,
                                       @NonNull TextView titleView,
                                       @NonNull TextView summaryView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.nodeList = nodeList;
        this.linkList = linkList;
        this.noteList = noteList;
        this.titleView = titleView;
        this.summaryView = summaryView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
