/*
 * Shows, in a full-screen popup, the playlist held by MusicManager together with the presented
 * song's title, cover, progress bar and previous, next and play controls. showPopup registers the
 * popup as a playback listener and syncs the views through onTrackIndexChanged, and onDismiss
 * unregisters it. loadPlaylist chooses which song to present from the node id and resource id it
 * receives and the song the player already holds. togglePlayback and playCurrentSong drive
 * MusicManager and mirror the result in the icons, the cover size and the adapter's selection.
 * currentSong, currentIndex, resourceId and nodeId are the shared state these methods read and
 * update.
 */
package com.evtatra.main.explore.pop;

import app.explore.listeners.ViewClickDispatcher;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.media.TimeFormatter;

import com.evtatra.main.R;
import com.evtatra.main.base.BaseMVPActivity;
import com.evtatra.main.databinding.PopExploreMusicBinding;
import com.evtatra.main.explore.widget.MyContentLinearLayoutManager;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;
import com.evtatra.main.widget.CommonDialogFragment;
import com.evtatra.main.widget.SwipeItemLayout;

import java.util.List;
import java.util.Objects;

import app.explore.popup.AppBarOffsetListener;
import app.explore.popup.BottomSpaceDecoration;
import app.explore.popup.PlaybackUpdateTask;
import app.explore.popup.ProgressSeekListener;
import app.explore.popup.SongRemoveCallback;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;



import theme.ThemeManager;

import app.upload.ImageUrlHelper;

import app.explore.node.ExploreApi;

import org.greenrobot.eventbus.EventBus;

import music.MusicEvent;

import app.log.LogUtils;

import playback.PlaybackListener;

import app.util3.ImageLoader;
import app.util3.KvStore;

/**
 * 探索-页面音乐弹窗
 */
public final class ExploreMusicPopup extends PopupWindow implements PlaybackListener, PopupWindow.OnDismissListener {
    public static final int DEFAULT_INDEX = 0;
    public PopExploreMusicBinding binding;

    /**
     * Position of currentSong in MusicManager's playlist. loadPlaylist and playCurrentSong
     * recompute it, and togglePlayback passes it to the adapter's edit mode.
     */
    public int currentIndex = DEFAULT_INDEX;

    public int lastIndex = -1;
    public boolean isActive = false;
    /**
     * Song targeted by the delete confirmation. When a dialog of a type other than 0 is confirmed,
     * this song's resource id is sent to ExploreApi with a SongRemoveCallback.
     */
    public Song pendingSong;
    /**
     * Set from loadPlaylist's isLatestTask. When true and the player is paused on the same song,
     * the song's stored progress and time text are put back into the progress views.
     */
    public boolean isProgressRestore;
    /**
     * Node id received by loadPlaylist. togglePlayback compares it with the player song's textId
     * to decide whether to ask before switching songs.
     */
    public String nodeId;
    public boolean isPaused;
    public boolean isSwiping;
    public MusicAdapter adapter;
    public int theme;

    // current song
    public Song currentSong;
    public final Context context;
    /**
     * Resource id of the presented song, converted to text. onTrackIndexChanged and loadPlaylist
     * compare it against incoming songs' ids in the same text form.
     */
    public String resourceId;
    public MusicManager musicManager;
    public FragmentActivity activity;
    public CommonDialogFragment confirmDialog;

    public ExploreMusicPopup(Context context) {
        super(context);

        this.theme = KvStore.getInt("KEY_THEME");
        this.isProgressRestore = false;
        this.isPaused = false;
        this.isSwiping = false;
        this.context = context;
        // The context must be a BaseMVPActivity. It is cast here and again later for
        // updateMusicCover and the fragment manager, so any other context throws
        // ClassCastException.
        this.activity = (BaseMVPActivity) context;
        this.musicManager = MusicManager.getInstance();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A fully transparent ColorDrawable (color 0) is set as the background, so the popup draws
        // nothing behind its content.
        ColorDrawable dw = new ColorDrawable(0);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(dw);
        // Registering itself as dismiss listener lets onDismiss remove the popup from
        // MusicManager's listeners.
        this.setOnDismissListener(this);
        this.binding = PopExploreMusicBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_explore_music, null, false));
        this.setContentView(binding.getRoot());

        binding.backView.setOnClickListener(new ClickDispatcher(this, 7));

        binding.musicList.setNestedScrollingEnabled(false);
        MyContentLinearLayoutManager myContentLinearLayoutManager = new MyContentLinearLayoutManager(context);
        binding.musicList.setLayoutManager(myContentLinearLayoutManager);
        binding.musicList.addItemDecoration(new BottomSpaceDecoration());
        this.adapter = new MusicAdapter();
        binding.musicList.setAdapter(adapter);


        // Taps in the adapter go through PopMusicAdapterListener, which calls setCurrentSong and
        // then playCurrentSong on this popup.
        this.adapter.callback = new PopMusicAdapterListener(this);
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        binding.nextView.setOnClickListener(new app.clicks.ClickDispatcher(this, 12));

        // > pre song
        binding.preView.setOnClickListener(new ClickDispatcher2(this, 6));

        binding.playView.setOnClickListener(new ViewClickDispatcher(this, 7));

        binding.progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

    }


    @Override
    public final void onPlaybackStopped() {

    }

    /**
     * Callback when the music state changes
     */
    @Override
    public final void onTrackIndexChanged(int currentState, Song song) {
        LogUtils.log("####onMusicState-->" + currentState);
        // A null song, for example when showPopup passes a player that holds no song, leaves every
        // view untouched.
        if (song == null) return;
        // For state 2 the incoming song's resource id is adopted and the activity's cover is
        // updated first, so the id check below always passes for that song.
        if (currentState == 2) {
            resourceId = song.getResourceId() + "";
            LogUtils.log("####mResourceId->" + resourceId);

            ((BaseMVPActivity) context).updateMusicCover(song);
            song.getUrl();
        }
        LogUtils.log("####mResourceId->" + resourceId + ", song rid->" + song.getResourceId());
        // A song whose resource id differs from the presented one only switches the play button to
        // the state-1 icon and stops here.
        if (!resourceId.equals(song.getResourceId() + "")) {
            updatePlayPauseIcon(1);
            return;
        }
        List<Song> playlist = musicManager.playlist;
        if (playlist == null) {
            return;
        }
        // The match is made by URL rather than by object identity. Songs with empty URLs are
        // skipped, and only the first matching entry is used.
        for (int i = 0; i < playlist.size(); i++) {
            Song s = playlist.get(i);
            if (s != null && !TextUtils.isEmpty(s.getUrl()) && s.getUrl().equals(song.getUrl())) {

                // set the current song to adapter
                adapter.selectSong(s);
                // show the song's title and cover
                setCurrentSong(s);
                // The navigation buttons use the adapter's item count and the found index i.
                // currentIndex is not changed by this method.
                updateNavButtons(adapter.getItemCount(), i);
                // update song cover size: small/large
                updateCoverSize(currentState);
                // update the play/pause button
                updatePlayPauseIcon(currentState);
                // Edit mode for row i is turned on only when currentState is 0.
                adapter.setEditMode(currentState == 0, i);
                // update the progress bar and the select song info
                updateSongInfo(s);
                resourceId = s.getResourceId() + "";
                LogUtils.log("####onMusicState-->" + s.getTitle() + ", rid->" + resourceId);
                return;
            }
        }

    }

    /**
     * use the resourceId to search the song in playlist and return the index of song.
     */
    public final int findPositionByResourceId(String resourceId) {
        // Empty input and a missing id both return 0, so callers fall back to the first song. A
        // song really at index 0 cannot be told apart from a miss.
        if (TextUtils.isEmpty(resourceId)) return 0;
        for (int i = 0; i < musicManager.playlist.size(); i++) {
            Song song = musicManager.playlist.get(i);
            // Ids are compared as text: a numeric id 42 becomes "42" and matches an argument of
            // "42".
            String rid = song.getResourceId() + "";
            if (rid.equals(resourceId)) {
                // 找到了目标对象，返回其索引
                return i;
            }
        }
        return 0;
    }

    @SuppressLint("SetTextI18n")
    public final void updateSongInfo(Song song) {
        if (song != null) {
            // The bar's maximum is the song's music_time. The total-time label shows the song's
            // duration with a leading minus sign.
            binding.progressBar.setMax((int) song.getMusic_time());
            binding.totalTimeView.setText("-" + song.getDuration());

            // 播放开始时间
            binding.playTimeView.setText(TimeFormatter.formatSeconds(binding.progressBar.getProgress() / 1000));
            // Re-applies the existing progress after the maximum was changed above.
            binding.progressBar.setProgress(binding.progressBar.getProgress());
        }

    }

    /**
     * Sets the Next and Pre button states:
     * if the playlist size() == 1, both are disabled.
     * if the playlist size() > 1 and index == 0, only Next is enabled.
     * if the playlist size() > 1 and index == size() - 1, only Pre is enabled.
     * otherwise both are enabled.
     */
    public final void updateNavButtons(int playListSize, int index) {
        // Example: with 5 songs, index 0 enables only Next, index 4 enables only Pre, and index 2
        // enables both. A single song disables both buttons whatever the index.
        if (playListSize == 1) {
            ThemeManager.getInstance().setDrawable(binding.nextView, R.drawable.icon_music_next_disable);
            ThemeManager.getInstance().setDrawable(binding.preView, R.drawable.icon_music_pre_disable);
        } else if (playListSize > 1 && index == 0) {
            ThemeManager.getInstance().setDrawable(binding.nextView, R.drawable.icon_music_next);
            ThemeManager.getInstance().setDrawable(binding.preView, R.drawable.icon_music_pre_disable);
        } else if (playListSize > 1 && index == playListSize - 1) {
            ThemeManager.getInstance().setDrawable(binding.nextView, R.drawable.icon_music_next_disable);
            ThemeManager.getInstance().setDrawable(binding.preView, R.drawable.icon_music_pre);
        } else {
            ThemeManager.getInstance().setDrawable(binding.nextView, R.drawable.icon_music_next);
            ThemeManager.getInstance().setDrawable(binding.preView, R.drawable.icon_music_pre);
        }
    }

    public final void updatePlayPauseIcon(int currentState) {
        // State 0 shows the pause icon, matching showPopup passing 0 while the player is playing.
        // Every other state shows the play icon.
        if (currentState == 0) {
            ThemeManager.getInstance().setDrawable(binding.playView, R.drawable.music_pause_icon);
        } else {
            ThemeManager.getInstance().setDrawable(binding.playView, R.drawable.music_play_icon);
        }
    }

    /**
     * Logic for the Play/Pause button:
     * 1. If the current song is not the one in the media player, play it,
     *    asking first when the player's song belongs to another node.
     * 2. If the current song is the same as the one playing, toggle it: play if paused, pause if playing.
     */
    public final void togglePlayback() {
        LogUtils.log("####currentSong->" + (currentSong != null ? currentSong.getUrl() : null) + ", " + (musicManager.currentSong != null ? musicManager.currentSong.getUrl() : null));
        if (this.currentSong == null) {
            return;
        }
        // Songs are matched by URL. Objects.equals keeps a null URL on either side from throwing.
        if (musicManager.currentSong != null && Objects.equals(musicManager.currentSong.getUrl(), this.currentSong.getUrl())) {
            // The branch is chosen before togglePlayPause runs, so the UI is set to the opposite
            // of the state read here. Playing goes to the small cover and play icon; paused goes
            // to the large cover and pause icon.
            if (musicManager.isPlaying()) {
                musicManager.togglePlayPause();
                // playing song state;
                // update the current song cover size: small
                updateCoverSize(1);
                // update the play or pause button src
                ThemeManager.getInstance().setDrawable(binding.playView, R.drawable.music_play_icon);

                // update the select song status.
                adapter.setEditMode(false, currentIndex);

            } else {
                musicManager.togglePlayPause();
                // pause song state;
                // update the current song cover size: large
                updateCoverSize(0);
                // update the play or pause button src
                ThemeManager.getInstance().setDrawable(binding.playView, R.drawable.music_pause_icon);
                // update the select song status.
                adapter.setEditMode(true, currentIndex);
            }

        } else {
            LogUtils.log("####textId->" + nodeId + ", song textId->" + (musicManager.currentSong != null ? musicManager.currentSong.textId : null));
            // When the player holds a song from another node, a type-0 confirm dialog is shown and
            // playback waits for its confirm button. When the player holds no song, or the song
            // comes from the same node, the popup's song plays at once.
            if (musicManager.currentSong != null && !nodeId.equals(musicManager.currentSong.textId)) {
                // show dialog to tips user if play the current song.


                showConfirmDialog(0, activity.getResources().getString(R.string.dialog_explor_stop_music_title),
                        activity.getResources().getString(R.string.node_detail_delete_cancel),
                        activity.getResources().getString(R.string.node_detail_delete_confirm),
                        activity.getResources().getString(R.string.dialog_explor_stop_music_content));
            } else {
                playCurrentSong();
            }

        }

    }

    @SuppressLint("SetTextI18n")
    public final void loadPlaylist(String textId, String resourceId, boolean isLatestTask) {
        // These ids are stored before anything else, so the branches below and later callbacks
        // compare against the new node and resource ids.
        this.isProgressRestore = isLatestTask;
        this.resourceId = resourceId;
        this.nodeId = textId;
        List<Song> songList = musicManager.playlist;
        // The adapter is refreshed first, so the title count and the navigation buttons below use
        // its current item count.
        adapter.notifyDataSetChanged();

        if (binding != null) {
            updateTitleText(binding.musicTitleInContentView);
        }

        // 1. Check if playlist is empty
        int size = musicManager.playlist.size();
        // An empty playlist updates only the title and leaves every other view as it was.
        if (size == 0) {
            return;
        }

        // 2. If no song is currently playing, initialize from the first item
        if (musicManager.currentSong == null) {
            // With nothing loaded in the player, the first song is presented and the activity's
            // cover is updated to it.
            Song firstSong = musicManager.playlist.get(0);
            setCurrentSong(firstSong);
            currentSong = firstSong;
            currentIndex = 0;
            updateNavButtons(adapter.getItemCount(), currentIndex);
            ((BaseMVPActivity) context).updateMusicCover(currentSong);
            updateSongInfo(currentSong);
            this.resourceId = currentSong.getResourceId() + "";
        } else {
            // 3. Check if textId matches explore item
            LogUtils.log("####nodeId->" + textId + ", current nodeId->" + musicManager.currentSong.textId + ", " + musicManager.currentSong.getTitle() + ", resourceId->" + resourceId);
            boolean isSameNodeId = textId.equals(musicManager.currentSong.textId);
            // For a song from another node, the first item is shown by setting the title and cover
            // directly. The player is not touched, and the activity's cover is left as it is.
            if (!isSameNodeId) {
                currentSong = musicManager.playlist.get(0);
                binding.musicTitleView.setText(currentSong.getTitle());

                ImageLoader.instance.loadWithRadius(binding.musicCover, ImageUrlHelper.buildPictureUrl(currentSong.getCover()),
                        R.drawable.explore_edit_music_cover, 8);
                currentIndex = 0;
                updateNavButtons(adapter.getItemCount(), currentIndex);
                updateSongInfo(currentSong);
            } else {
                // check the resourceId
                // - Check the popup current song playing resourceId.
                // - Check the actual song playing resourceId.
                boolean resourceMatch = resourceId.equals(musicManager.currentSong.getResourceId() + "");
                // The popup's resource id names a different song than the player's. Its index is
                // found (0 if absent) and that song is presented without being selected in the
                // adapter.
                if (!resourceMatch) {
                    currentIndex = findPositionByResourceId(resourceId);
                    currentSong = musicManager.playlist.get(currentIndex);
                    // set the current song.
                    setCurrentSong(currentSong);
                    updateNavButtons(adapter.getItemCount(), currentIndex);
                    updateSongInfo(currentSong);
                } else {
                    LogUtils.log("####song nodeId-->" + textId + ", song->" + musicManager.currentSong.getTitle() + ", resourceId->" + resourceId);

                    currentSong = musicManager.currentSong;
                    // The index stays 0 if no playlist entry has the player's URL, so the first
                    // song is shown in that case.
                    int index = 0;

                    if (currentSong != null) {
                        for (int i = 0; i < musicManager.playlist.size(); i++) {
                            // 比较从表中获取的素材与传入的素材
                            if (musicManager.playlist.get(i).getUrl().equals(currentSong.getUrl())) {
                                // 如果找到相同的音乐素材，记录索引并中断循环
                                index = i;
                                break;
                            }
                        }
                    }

                    currentIndex = index;
                    currentSong = musicManager.playlist.get(currentIndex);
                    setCurrentSong(currentSong);
                    // 显示选中状态
                    adapter.selectSong(currentSong);

                    ((BaseMVPActivity) context).updateMusicCover(currentSong);
                    updateNavButtons(adapter.getItemCount(), currentIndex);
                    updateSongInfo(currentSong);

                    // The stored progress and time text are restored only when isProgressRestore
                    // is set and the player is not playing.
                    if (isProgressRestore) {
                        if (!musicManager.isPlaying()) {
                            binding.progressBar.setProgress((int) currentSong.getCurrentProgress());
                            binding.playTimeView.setText(currentSong.getCurrentTime());

                        }
                    }

                }
            }
        }
    }

    /**
     * Refresh the song duration
     */
    public final void refreshDuration(Song song) {
        if (adapter != null && binding != null) {
            // 1. find the song position in playlist
            int position = musicManager.playlist.indexOf(song);
            if (position >= 0) {
                // 2. walk the RecyclerView's visible child views
                int childCount = binding.musicList.getChildCount();
                // Only the child views currently attached to the RecyclerView are visited, so rows
                // that are not on screen are not updated here.
                for (int i = 0; i < childCount; i++) {
                    View childView = binding.musicList.getChildAt(i);
                    RecyclerView.ViewHolder viewHolder = binding.musicList.getChildViewHolder(childView);
                    // 3. check the viewHolder
                    if (viewHolder instanceof MusicAdapter.ViewHolder musicHolder) {
                        // Note: Due to ViewHolder reuse, the position may not match.
                        // Compare the Song object instead of the position.
                        if (musicHolder.song == song) {
                            musicHolder.getBinding().subtitleText.setText(song.getDuration());
                        }
                    }
                }
            }
        }
    }

    public final void playCurrentSong() {
        // The index is looked up again from the playlist, so currentIndex matches the position
        // MusicManager is told to play.
        currentIndex = musicManager.playlist.indexOf(currentSong);
        musicManager.playAt(currentIndex);
        // The UI goes straight to the playing look (large cover, pause icon, edit mode on this
        // row) without waiting for a playback callback. resourceId is then synced so that later
        // onTrackIndexChanged calls match this song.
        updateCoverSize(0);
        ThemeManager.getInstance().setDrawable(binding.playView, R.drawable.music_pause_icon);
        adapter.setEditMode(true, currentIndex);
        resourceId = currentSong.getResourceId() + "";
    }

    public final void showPopup(View parent, boolean canSlide, String resourceId) {
        if (canSlide) {
            // add listener swipe
            binding.musicList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        }
        // 在锚定视图的位置显示 Popup
        this.showAsDropDown(parent);
        // 更新 Popup
        this.update();
        // resourceId is set before registering and syncing, so the onTrackIndexChanged call below
        // compares the player's song with the id passed in.
        this.resourceId = resourceId;
        // The listener registered here is removed in onDismiss.
        musicManager.addListener(this);
        // The player's current state is pushed through onTrackIndexChanged at once, as 0 when
        // playing and 1 otherwise. The cover is sized to match, so the views are correct before
        // any playback callback arrives.
        if (musicManager.isPlaying()) {
            onTrackIndexChanged(0, musicManager.currentSong);
            updateCoverSize(0);
        } else {
            onTrackIndexChanged(1, musicManager.currentSong);
            updateCoverSize(1);
        }
    }


    public final void showConfirmDialog(int type, String title, String cancel, String confirm, String message) {
        CommonDialogFragment.DialogCallback callback = new CommonDialogFragment.DialogCallback() {
            @Override
            public final void onConfirm() {
                // Type 0 is the switch-song dialog from togglePlayback: confirming plays the
                // popup's song, closes the dialog and posts MusicEvent(0). Any other type asks
                // ExploreApi to delete pendingSong.
                if (type == 0) {
                    /* -------------- 停止播放弹框 start -------------------------------*/
                    playCurrentSong();
                    confirmDialog.dismiss();
                    EventBus.getDefault().post(new MusicEvent(0));
                    /* -------------- 停止播放弹框 end ---------------------------------*/
                } else {
                    /* -------------- 删除素材弹框 start -------------------------------*/
                    // delete the selected song
                    ExploreApi.Companion.getInstance().fetchResourcesByKeys(
                            List.of(String.valueOf(pendingSong.getResourceId())),
                            new SongRemoveCallback(ExploreMusicPopup.this));
                    /* -------------- 删除素材弹框 end --------------------------------*/
                }

            }

            @Override
            public final void onCancel() {
                confirmDialog.dismiss();
            }
        };
        // A new dialog is built on every call and kept in confirmDialog, so the callback's buttons
        // can dismiss it.
        confirmDialog = new CommonDialogFragment();
        confirmDialog.title = title;
        confirmDialog.message = message;
        confirmDialog.cancelText = cancel;
        confirmDialog.confirmText = confirm;
        confirmDialog.showTwoButtons = true;
        confirmDialog.callback = callback;
        confirmDialog.cancelable = false;
        confirmDialog.show(activity.getSupportFragmentManager(), "changePlayMusicDialog");
    }

    /**
     * update music cover width and height
     * state 1 (not playing): 270dp/270dp
     * otherwise: 330dp/330dp;
     */
    public final void updateCoverSize(int currentState) {
        ViewGroup.LayoutParams layoutParams = binding.musicCover.getLayoutParams();
        // Sizes are converted from dp with rounding. At density 2.75, 270 gives 742.5 + 0.5 = 743
        // px and 330 gives 907.5 + 0.5 = 908 px.
        if (currentState == 1) {
            layoutParams.width = (int) (270 * context.getResources().getDisplayMetrics().density + 0.5F);
            layoutParams.height = (int) (270 * context.getResources().getDisplayMetrics().density + 0.5F);
        } else {
            layoutParams.width = (int) (330 * context.getResources().getDisplayMetrics().density + 0.5F);
            layoutParams.height = (int) (330 * context.getResources().getDisplayMetrics().density + 0.5F);
        }
        binding.musicCover.setLayoutParams(layoutParams);
    }

    /**
     * Callback when the playback progresses,
     * Update the progress bar and start time; And the total duration of the audio file.
     */
    @Override
    public final void onSongStarted(Song song, long duration, long progress, String formattedTime, String positionTime) {
        LogUtils.log("####onCurrentProgressListener-->" + duration + ", nowTime->" + progress + ", positionTime->" + positionTime);
        // The values are handed to a PlaybackUpdateTask run through runOnUiThread, so the view
        // updates happen on the UI thread whichever thread calls this.
        activity.runOnUiThread(new PlaybackUpdateTask(this, song, duration, formattedTime, positionTime, progress));
    }


    public final void setCurrentSong(Song item) {
        this.currentSong = item;
        // Only the field, the title and the cover change here. The index, the adapter selection
        // and the progress are left to callers.
        binding.musicTitleView.setText(item.getTitle());
        ImageLoader.instance.loadWithRadius(binding.musicCover, ImageUrlHelper.buildPictureUrl(item.getCover()),
                R.drawable.explore_edit_music_cover, 8);
    }


    public final void updateTitleText(TextView playlistTitleView) {
        // The playlist title string is formatted with the adapter's current item count.
        playlistTitleView.setText(String.format(context.getResources().getString(R.string.music_playlist_title), adapter.getItemCount()));
    }

    @Override
    public final void onDismiss() {
        musicManager.removeListener(this);
    }
}
