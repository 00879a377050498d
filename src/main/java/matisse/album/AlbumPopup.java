/*
 * Shows albums from a cursor-backed adapter in a modal list popup and writes the chosen album's
 * name into a title view. A click calls selectAlbum, which dismisses the popup and reads the Album
 * at the clicked cursor row, then forwards the click to itemSelectedListener if one is set.
 * adapter and titleView must be assigned before any selection.
 */
package matisse.album;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.Album;

public final class AlbumPopup {
    public ListPopupWindow popupWindow;
    public CursorAdapter adapter;
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    public TextView titleView;
    
    public AlbumPopup(@NonNull final Context context) {
        popupWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
        popupWindow.setModal(true);
        // Sizes are in dp converted to pixels by truncation: at density 2.0 the width is 432 px
        // and the offsets are 32 and -96 px.
        float density = context.getResources().getDisplayMetrics().density;
        popupWindow.setContentWidth((int) (216 * density));
        popupWindow.setHorizontalOffset((int) (16 * density));
        popupWindow.setVerticalOffset((int) (-48 * density));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAlbum(parent.getContext(), position);
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
    }
    
    public final void selectAlbum(Context context, int position) {
        popupWindow.dismiss();
        Cursor cursor = adapter.getCursor();
        // Leaves the adapter's cursor on the selected row.
        cursor.moveToPosition(position);
        Album album = Album.valueOf(cursor);
        String displayName = album.getDisplayName(context);
        if (titleView.getVisibility() == View.VISIBLE) {
            titleView.setText(displayName);
        } else {
            titleView.setAlpha(0);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(displayName);
            titleView.animate().alpha(1).setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime)).start();
        }
    }
}
