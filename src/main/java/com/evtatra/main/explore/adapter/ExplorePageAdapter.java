/*
 * Shows a two-page layout: page 0 is a ModelListHolder and page 1 a MyViewHolder, both inflated
 * from the same layout. getItemViewType returns the position and getItemCount returns itemCount (2
 * by default), so each page has its own view type. Both holders are created once and reused. On
 * each bind the hasMedia flag decides whether the list is editable, and whether the other page
 * scrolls, plays and which message it shows. The music listener of MyViewHolder is registered with
 * the shared MusicManager only while that holder is attached to the window.
 */
package com.evtatra.main.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.download.StringCallback;

import com.evtatra.main.R;
import com.evtatra.main.utils.music.MusicManager;

public class ExplorePageAdapter extends RecyclerView.Adapter {
    public static int pageType = 1;
    public final StringCallback callback;
    public final String searchKey;
    /**
     * Read at bind time, so a change shows only after the rows are bound again.
     */
    public boolean hasMedia;
    public int itemCount = 2;
    public MyViewHolder myHolder;
    public final FragmentActivity activity;
    public ModelListHolder listHolder;

    public ExplorePageAdapter(FragmentActivity fragmentActivity, String searchKey, StringCallback callback) {
        this.activity = fragmentActivity;
        this.searchKey = searchKey;
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModelListHolder) {
            ModelListHolder listHolder = (ModelListHolder) holder;
            // A new, empty listener replaces the holder's previous one on each bind.
            listHolder.listener = new ListHolderCallback() {
                @Override
                public void onHolderChanged(int position) {
                }
            };
        }
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            boolean hasMedia = this.hasMedia;
            myViewHolder.scrollable = hasMedia;
            // When hasMedia is true the page scrolls, shows the media-material prompt and passes
            // true to setPlaying. When it is false the page shows the no-content message and
            // passes false.
            if (hasMedia) {
                myViewHolder.titleText.setText(R.string.please_media_material);
            } else {
                myViewHolder.titleText.setText(R.string.search_no_content_message);
            }
            myViewHolder.adapter.setPlaying(hasMedia);
        }
        if (holder instanceof ModelListHolder) {
            ModelListHolder listHolder = (ModelListHolder) holder;
            boolean hasMedia = this.hasMedia;
            // The list adapter may be null; when present it takes hasMedia as its editable flag
            // and redraws.
            if (listHolder.adapter != null) {
                listHolder.adapter.editable = hasMedia;
                listHolder.adapter.notifyDataSetChanged();
            }
        }
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.my_adapter_meun, parent, false);
        // Both holders are built on the first call, whatever the viewType, and every later call
        // returns one of these same instances. A viewType of 0 gives the list holder; any other
        // value, such as 1 or 2, gives MyViewHolder.
        if (this.listHolder == null) {
            this.listHolder = new ModelListHolder(view, this.activity, callback, searchKey);
        }

        view = LayoutInflater.from(this.activity).inflate(R.layout.my_adapter_meun, parent, false);
        if (this.myHolder == null) {
            this.myHolder = new MyViewHolder(view, this.activity, searchKey);
        }

        if (viewType == 0) {
            return this.listHolder;
        }

        return this.myHolder;
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Paired with removal on detach, so the shared manager holds the listener only while
            // the page is on screen.
            MusicManager.getInstance().addListener(viewHolder.musicListener);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            MusicManager.getInstance().removeListener(viewHolder.musicListener);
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
     * A list holder's listener that is told the page it settled on.
     */
    public interface ListHolderCallback extends ModelListHolder.TagListener {
        void onHolderChanged(int position);
    }
}
