/*
 * Spaces out the video list on the media library screen the same way the image decoration does,
 * but reads the item count from the activity's videoAdapter. RecyclerView asks for each child's
 * offsets during layout. The dp values are turned into pixels for the view's context and cut to
 * whole pixels by the int cast.
 */
package app.explore.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.log.DisplayUtils;
import com.evtatra.main.explore.activity.NewMediaLibActivity;

	/**
	 * Gives every video item a 5dp margin on all sides.
	 */
	public final class MediaLibVideoItemDecoration extends RecyclerView.ItemDecoration {

	private final NewMediaLibActivity activity;

	public MediaLibVideoItemDecoration(NewMediaLibActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		outRect.right = (int) DisplayUtils.dpToPx(view.getContext(), 5);
		outRect.left = (int) DisplayUtils.dpToPx(view.getContext(), 5);
		outRect.top = (int) DisplayUtils.dpToPx(view.getContext(), 5);
		outRect.bottom = (int) DisplayUtils.dpToPx(view.getContext(), 5);
		// Only the last item gets 30dp on top and 330dp below, which leaves room at the end of the
		// list; the position is measured against the adapter count when the offsets are worked
		// out.
		if (parent.getChildLayoutPosition(view) == activity.videoAdapter.getItemCount() - 1) {
			outRect.top = (int) DisplayUtils.dpToPx(view.getContext(), 30);
			outRect.bottom = (int) DisplayUtils.dpToPx(view.getContext(), 330);
		}
	}
}
