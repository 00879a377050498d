/*
 * Long-click listener that makes the pressed tag the adapter's selection and redraws the whole
 * list.
 */
package app.explore.ui;

import android.view.View;

import com.evtatra.main.explore.adapter.DialogExploreTagAdapter;

public final class TagLongClickListener implements View.OnLongClickListener {

    public final DialogExploreTagAdapter.ViewHolder holder;

    public TagLongClickListener(DialogExploreTagAdapter.ViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        DialogExploreTagAdapter.ViewHolder holder = this.holder;
        // While the holder is unbound this position is RecyclerView.NO_POSITION (-1), and that
        // becomes the selected index.
        holder.adapter.selectedIndex = holder.getBindingAdapterPosition();
        View recyclerView = holder.adapter.recyclerView;
        if (recyclerView != null) {
            recyclerView.setTag("dddd");
        }

        holder.adapter.notifyDataSetChanged();
        // Returning false leaves the long click unconsumed, so the view may still deliver a normal
        // click when the finger lifts.
        return false;
    }

}
