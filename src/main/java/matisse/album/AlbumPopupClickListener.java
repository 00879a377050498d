/*
 * Opens the album popup when a view is clicked, first sizing it to the adapter's album count.
 */
package matisse.album;

import android.view.View;

import com.zhihu.matisse.R;

public final class AlbumPopupClickListener implements View.OnClickListener {
    
    public final AlbumPopup albumPopup;
    
    public AlbumPopupClickListener(AlbumPopup albumPopup) {
        this.albumPopup = albumPopup;
    }
    
    @Override
    public final void onClick(View v) {
        int itemHeight = v.getResources().getDimensionPixelSize(R.dimen.album_item_height);
        // Shows at most six albums at once.
        int displayHeight = itemHeight * (albumPopup.adapter.getCount() > 6 ? 6 : albumPopup.adapter.getCount());
        // With an item height of 48 px, ten albums give 288 px and three give 144 px; an empty
        // adapter gives height 0.
        albumPopup.popupWindow.setHeight(displayHeight);
        albumPopup.popupWindow.show();
    }
    
}
