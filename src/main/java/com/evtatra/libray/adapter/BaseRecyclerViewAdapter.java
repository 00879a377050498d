/*
 * Generic RecyclerView adapter base holding an item list, context and inflater; subclasses supply
 * holders and binding, while count and lookup read the list.
 */
package com.evtatra.libray.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
   public final Context context;
   public final LayoutInflater inflater;
   public List<T> items;


   public BaseRecyclerViewAdapter(Context context) {
      this.context = context;
      inflater = LayoutInflater.from(context);
      items = new ArrayList<>();
   }

   public final void addItems(List<T> data) {
      items.addAll(data);
      notifyDataSetChanged();
   }

   public final void setItems(List<T> data) {
      // Keeps the caller's list itself rather than a copy, so later changes to it show after the
      // next notify; a null list gives a count of zero.
      items = data;
      notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      return items != null ? items.size() : 0;
   }

   public final T getItem(int position) {
      return items.get(position);
   }
}
