/*
 * Shows a link's details as two fixed rows: a tag section at position 0 and a content section at
 * position 1. Each is a holder built once from the given LinkDetailBean and then reused. Because
 * the view type equals the position, positions past 1 (reachable only if itemCount is raised) get
 * a FallbackHolder. A null detail gives a TagPlaceholderHolder for every position. Holders receive
 * all their data when constructed, so binding does nothing.
 */
package com.evtatra.main.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemLinkeEditCentLayoutBinding;
import com.evtatra.main.databinding.DetailItemTagLayoutBinding;
import com.evtatra.main.explore.adapter.holder.DetailTagHolder;
import com.evtatra.main.explore.adapter.holder.LinksDetailContentHolder;
import com.evtatra.main.explore.request.LinkDetailBean;
import com.evtatra.main.explore.widget.MyNoScrollRecyclerView;

import callbacks.DetailCallback;

public class LinkDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to both holders; it comes from the constructor's isCreator argument.
     */
    public final boolean editable;
    public final FragmentActivity activity;
    public int itemCount = 2;
    public final LinkDetailBean detail;
    public DetailTagHolder tagHolder;
    public LinksDetailContentHolder contentHolder;
    public DetailCallback listener;
    public MyNoScrollRecyclerView recyclerView;

    public LinkDetailsListAdapter(MyNoScrollRecyclerView recyclerView, LinkDetailBean linkDetailBean, FragmentActivity fragmentActivity, boolean isCreator, DetailCallback listener) {
        this.recyclerView = recyclerView;
        this.detail = linkDetailBean;
        this.activity = fragmentActivity;
        this.editable = isCreator;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Determine whether to create a default ViewHolder or a specific one
        if (this.detail == null) {
            View placeholderView = inflater.inflate(R.layout.detail_item_tag_layout, parent, false);
            return new TagPlaceholderHolder(placeholderView); // Placeholder view type
        }

        // Initialize holders if they are null
        if (tagHolder == null) {
            View tagView = inflater.inflate(R.layout.detail_item_tag_layout, parent, false);
            tagHolder = new DetailTagHolder(DetailItemTagLayoutBinding.bind(tagView), tagView, this.activity, this.editable, this.detail.getId(), this.detail.getLinkType(), this.detail.getSpaceId(), this.listener);
        }

        if (contentHolder == null) {
            View contentView = inflater.inflate(R.layout.detail_item_linke_edit_cent_layout, parent, false);
            this.contentHolder = new LinksDetailContentHolder(DetailItemLinkeEditCentLayoutBinding.bind(contentView), contentView, this.activity, this.editable, this.detail);
        }

        // Return the appropriate ViewHolder based on viewType
        if (viewType == 0) {
            return tagHolder;
        } else if (viewType == 1) {
            return contentHolder;
        } else {
            View defaultView = inflater.inflate(R.layout.detail_item_tag_layout, parent, false);
            return new FallbackHolder(defaultView);
        }
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    // Override this method to return view type based on the position
    @Override
    public final int getItemViewType(int position) {
        return position;  // here, we use the position as the view type
    }

    /**
     * Empty because each holder got its data when it was created, so rebinding does nothing.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
