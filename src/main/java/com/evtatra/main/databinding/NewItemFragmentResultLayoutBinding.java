package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.search.widget.StatisticsView;
import com.evtatra.main.widget.image.RoundImageView;

/**
 * Result row: a rounded image, a title and a StatisticsView inside one ConstraintLayout root.
 */
public final class NewItemFragmentResultLayoutBinding implements ViewBinding {

    public NewItemFragmentResultLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull RoundImageView roundImageView, @NonNull TextView titleTextView, @NonNull StatisticsView statisticsView) {
        this.rootLayout = rootLayout;
        this.roundImageView = roundImageView;
        this.titleTextView = titleTextView;
        this.statisticsView = statisticsView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundImageView roundImageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final StatisticsView statisticsView;
}
