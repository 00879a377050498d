/*
 * A bare view holder wrapping a given view, used for list rows that have no dedicated holder.
 */
package app.explore.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolder extends RecyclerView.ViewHolder
{
	public PlaceholderHolder(View view)
	{
		super(view);
	}

	@Override
	public final String toString()
	{
		return super.toString();
	}
}
