/*
 * Spaces the media library's audio list items 5 dp above and below. The final item instead gets 30
 * dp above and 330 dp below, found by comparing the child's layout position with the audio
 * adapter's count.
 */
package app.explore.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.log.DisplayUtils;
import com.evtatra.main.explore.activity.NewMediaLibActivity;

public final class MediaLibItemDecoration extends RecyclerView.ItemDecoration {
	public final NewMediaLibActivity activity;


	public MediaLibItemDecoration(NewMediaLibActivity newMediaLibActivity) {
		activity = newMediaLibActivity;
	}

	@Override
	public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
		super.getItemOffsets(rect, view, recyclerView, state);
		rect.top = (int) DisplayUtils.dpToPx(view.getContext(), 5);
		rect.bottom = (int) DisplayUtils.dpToPx(view.getContext(), 5);
		// Extra spacing below the last item
		if (recyclerView.getChildLayoutPosition(view) == activity.audioAdapter.getItemCount() - 1) {
			// The last-item values replace the 5 dp ones rather than adding to them; in a 10-item
			// list they apply at position 9.
			rect.top = (int) DisplayUtils.dpToPx(view.getContext(), 30);
			rect.bottom = (int) DisplayUtils.dpToPx(view.getContext(), 330);
		}
	}
}
