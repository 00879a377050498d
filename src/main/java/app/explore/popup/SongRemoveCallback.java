/*
 * Completes a song removal once the server accepts it: the song at the popup's lastIndex leaves
 * the player's playlist and the list adapter, the selection and navigation buttons are kept in
 * step, and the title is refreshed. A MusicEvent(1) is posted after every success, even when no
 * song was removed; failures only show a toast.
 */
package app.explore.popup;

import app.http.ResultCallbackWithData;
import app.log.ToastUtils;
import com.evtatra.main.databinding.PopExploreMusicBinding;
import com.evtatra.main.explore.pop.ExploreMusicPopup;
import com.evtatra.main.utils.music.data.Song;
import org.greenrobot.eventbus.EventBus;
import java.util.List;
import music.MusicEvent;

public final class SongRemoveCallback implements ResultCallbackWithData {
    public final ExploreMusicPopup popup;


    public SongRemoveCallback(ExploreMusicPopup musicPopup) {
        popup = musicPopup;
    }


    @Override
    public void succeed(Object resourcesBean) {

        int index = popup.lastIndex;
        if (popup.adapter != null) {
            List<Song> songs = popup.musicManager.playlist;
            // An index at or past the end of the playlist skips the local removal.
            if (songs != null && songs.size() > index) {
                Song song = popup.musicManager.removeSongAt(index);
                popup.adapter.notifyItemRemoved(index);
                popup.adapter.notifyDataSetChanged();
                // The selection moves back only when the removed song is not the current one and
                // lies before it, so the current song keeps its place.
                if (popup.adapter.selectedPosition > 0) {
                    if (index < popup.adapter.selectedPosition
                            && popup.musicManager.currentSong.getResourceId() != song.getResourceId()) {
                        // Example: with selection 5, removing index 2 moves both selectedPosition
                        // and currentIndex to 4.
                        popup.currentIndex = --popup.adapter.selectedPosition;
                    }
                    popup.adapter.notifyDataSetChanged();
                    // Runs only while the selection is above 0, so a selection at 0 leaves the
                    // navigation buttons as they were.
                    popup.updateNavButtons(popup.adapter.getItemCount(), popup.currentIndex);
                }
                PopExploreMusicBinding binding = popup.binding;
                if (binding != null) {
                    popup.updateTitleText(binding.musicTitleInContentView);
                }
            }
        }
        EventBus.getDefault().post(new MusicEvent(1));

    }

    @Override
    public void onFailure(int errorCode, String errorMsg, Object originItem) {

        ToastUtils.showToastOnMainThread(popup.activity, errorMsg);
    }
}
