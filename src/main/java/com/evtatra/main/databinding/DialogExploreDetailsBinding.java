/*
 * Gives typed access to the views of the dialog_explore_details layout: a content area, two
 * sliding lists, a plain list, and a title and a summary text view. Both inflate overloads create
 * the view tree and pass it to bind. bind finds every required child under the root and builds the
 * binding only if all of them are present. Otherwise it throws with the resource name of the first
 * one that is absent. getRoot returns the outer ConstraintLayout that bind took from the root
 * view.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.SlideRecyclerView;

public final class DialogExploreDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * bind assigns whatever view sits at node_list to this field, so that view must be a
     * SlideRecyclerView or the assignment throws ClassCastException.
     */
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
     * bind calls this only after every lookup has returned a view, so on that path no argument is
     * null.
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

    @NonNull
    public static DialogExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into layout params for
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and that root is the view bind must search; attaching is then done by hand. If
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_explore_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExploreDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup so that, after any break, it still holds the id that
            // was not found. The checks run in the order written here, so only the first absent
            // view is reported.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cls_toy_as;
            EditText clsToyAs = ViewBindings.findChildViewById(rootView, id);
            if (clsToyAs == null) {
                break missingId;
            }

            id = R.id.paw;
            LinearLayout paw = ViewBindings.findChildViewById(rootView, id);
            if (paw == null) {
                break missingId;
            }

            id = R.id.node_list;
            SlideRecyclerView nodeList = ViewBindings.findChildViewById(rootView, id);
            if (nodeList == null) {
                break missingId;
            }

            id = R.id.linkLayout;
            RecyclerView linkList = ViewBindings.findChildViewById(rootView, id);
            if (linkList == null) {
                break missingId;
            }

            id = R.id.note_list;
            SlideRecyclerView noteList = ViewBindings.findChildViewById(rootView, id);
            if (noteList == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.summary_view;
            TextView summaryView = ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found, so a root of
            // another type fails here with ClassCastException.
            return new DialogExploreDetailsBinding((ConstraintLayout) rootView, contentLayout,
                    clsToyAs, paw, nodeList, linkList, noteList, titleView, summaryView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
