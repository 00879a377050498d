/*
 * Binds new_fragment_abstract_result_layout: a ConstraintLayout root with a title TextView, a fold
 * ImageView, a RecyclerView and a more TextView. It can be built two ways: a two-argument inflate
 * that inflates and checks the children itself with nested ifs, or the usual inflate pair that
 * goes through bind with a labelled block. Both look the views up in the same order and throw a
 * NullPointerException naming the first id not found.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class NewFragmentAbstractResultLayoutBinding implements ViewBinding {

    public NewFragmentAbstractResultLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleTextView, @NonNull ImageView foldImageView, @NonNull RecyclerView recyclerView, @NonNull TextView moreTextView) {
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.foldImageView = foldImageView;
        this.recyclerView = recyclerView;
        this.moreTextView = moreTextView;
    }

    /**
     * Never attaches to viewGroup, which only supplies LayoutParams, so callers add the root
     * themselves. Unlike the three-argument overload, it does not go through bind.
     */
    @NonNull
    public static NewFragmentAbstractResultLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.new_fragment_abstract_result_layout, viewGroup, false);
        // Here the cast happens before any lookup, so a wrong root type throws ClassCastException
        // even when children are missing, the reverse of bind.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is advanced before each lookup, so the throw below reports the id of the innermost
        // check that failed.
        int id = R.id.fragmentTitleView;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.ivFold;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.tv_more;
                    TextView moreView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (moreView != null) {
                        return new NewFragmentAbstractResultLayoutBinding(constraintLayout, titleView, imageView, recyclerView, moreView);
                    }
                }
            }
        }
        // Reached when any nested check fails. Example: title and fold views found but
        // recyclerView absent leaves id at R.id.recyclerView, which is the name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView foldImageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView moreTextView;

    /**
     * Passing three arguments selects the overload that goes through bind, not the two-argument
     * inflate above.
     */
    @NonNull
    public static NewFragmentAbstractResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds to parent only when attachToParent is true, which then needs a
     * non-null parent.
     */
    @NonNull
    public static NewFragmentAbstractResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_fragment_abstract_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same lookups and order as the two-argument inflate, but the root cast comes after all four
     * children are found.
     */
    @NonNull
    public static NewFragmentAbstractResultLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The title view's id is fragmentTitleView and the fold view's is ivFold; field names
            // differ from ids throughout.
            id = R.id.fragmentTitleView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.ivFold;
            ImageView foldImageView = ViewBindings.findChildViewById(rootView, id);
            if (foldImageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
            if (moreTextView == null) {
                break missingId;
            }

            return new NewFragmentAbstractResultLayoutBinding((ConstraintLayout) rootView,
                    titleTextView, foldImageView, recyclerView, moreTextView);
        }
        // id names the lookup that returned null, since each assignment precedes its check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
