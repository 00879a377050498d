/*
 * Binds new_item_fragment_result_layout: a ConstraintLayout root with a RoundImageView, a title
 * TextView and a StatisticsView. inflate inflates without attaching, attaches on request and calls
 * bind. bind finds the three children by id and throws a NullPointerException naming the first
 * absent one.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.search.widget.StatisticsView;
import com.evtatra.main.widget.image.RoundImageView;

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
    /**
     * Bound from R.id.round_image_view; the view there must be a RoundImageView or a subclass.
     */
    @NonNull
    public final RoundImageView roundImageView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Bound from R.id.statisticsView, the last lookup in bind.
     */
    @NonNull
    public final StatisticsView statisticsView;

    @NonNull
    public static NewItemFragmentResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies LayoutParams. Attaching is done by addView only when
     * attachToParent is true.
     */
    @NonNull
    public static NewItemFragmentResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_item_fragment_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemFragmentResultLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Each id is stored before its lookup so the failure path can name it.
            id = R.id.round_image_view;
            RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, id);
            if (roundImageView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.statisticsView;
            StatisticsView statisticsView = ViewBindings.findChildViewById(rootView, id);
            if (statisticsView == null) {
                break missingId;
            }

            // The root is cast last, so a non-ConstraintLayout root throws ClassCastException only
            // after all children are found.
            return new NewItemFragmentResultLayoutBinding((ConstraintLayout) rootView,
                    roundImageView, titleTextView, statisticsView);
        }
        // Example: a layout lacking statisticsView fails on the third lookup with id
        // R.id.statisticsView, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
