/*
 * Shows audio resources as list rows and handles taps on each row's cover in one of two modes.
 * When the adapter's needsRefresh flag is set, a tap ticks or unticks the row and reports it to
 * the item listener. Otherwise a tap expands the row's seek bar panel, collapses the previously
 * tapped row, and either toggles the current song or rebuilds MusicManager's playlist and starts
 * the tapped track on a new thread. Each holder registers its PlaybackListener with MusicManager
 * while attached and removes it when detached; that listener keeps the row's pause icon, playing
 * animation and panel in step with the playing track.
 */
package com.evtatra.main.explore.activity;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.cast.media.TimeFormatter;
import app.explore.listener.AudioItemUpdater;
import app.upload.ImageUrlHelper;
import app.util3.KvStore;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.databinding.ItemListMusicLayoutBinding;
import com.evtatra.main.explore.adapter.ListBaseAdapter;
import com.evtatra.main.explore.request.NodeData;
import com.evtatra.main.explore.request.ResourcesBean;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;
import com.evtatra.main.widget.SldeCornersImagView;

import playback.PlaybackListener;

public final class ListAudioAdapter extends ListBaseAdapter {

    /**
     * Adapter position of the last row tapped outside selection mode; -1 means no row has been
     * tapped yet, so no earlier panel needs collapsing.
     */
    public int selectedPosition = -1;
    /**
     * Holder of that row; its collapseAnimator is started when a different row is tapped.
     */
    public ViewHolder selectedHolder;
    /**
     * Thread started for the last new track; it is interrupted and replaced when another track is
     * started.
     */
    public Thread musicThread;

    public ListAudioAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final ListBaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_music_layout, parent, false);
        // Each required child is looked up in turn, and the first missing one ends the chain while
        // its id stays in id, so the exception below names that view.
        int id;
        id = R.id.cl_cover;
        View clCover = ViewBindings.findChildViewById(itemView, id);
        if (clCover != null) {
            id = R.id.cl_seek_bar;
            ConstraintLayout clSeekBar = ViewBindings.findChildViewById(itemView, id);
            if (clSeekBar != null) {
                id = R.id.iv_music_cover;
                SldeCornersImagView ivMusicCover = ViewBindings.findChildViewById(itemView, id);
                if (ivMusicCover != null) {
                    id = R.id.iv_music_cover_play;
                    LottieAnimationView ivMusicCoverPlay = ViewBindings.findChildViewById(itemView, id);
                    if (ivMusicCoverPlay != null) {
                        id = R.id.iv_pause;
                        ImageView ivPause = ViewBindings.findChildViewById(itemView, id);
                        if (ivPause != null) {
                            id = R.id.sb_progress;
                            SeekBar sbProgress = ViewBindings.findChildViewById(itemView, id);
                            if (sbProgress != null) {
                                id = R.id.select_state;
                                FrameLayout selectState = ViewBindings.findChildViewById(itemView, id);
                                if (selectState != null) {
                                    id = R.id.tv_music_title;
                                    TextView tvMusicTitle = ViewBindings.findChildViewById(itemView, id);
                                    if (tvMusicTitle != null) {
                                        id = R.id.tv_seek_bar_max_time;
                                        TextView tvSeekBarMaxTime = ViewBindings.findChildViewById(itemView, id);
                                        if (tvSeekBarMaxTime != null) {
                                            id = R.id.tv_seek_bar_time;
                                            TextView tvSeekBarTime = ViewBindings.findChildViewById(itemView, id);
                                            if (tvSeekBarTime != null) {
                                                id = R.id.tv_sp;
                                                TextView tvSp = ViewBindings.findChildViewById(itemView, id);
                                                if (tvSp != null) {
                                                    ItemListMusicLayoutBinding binding = new ItemListMusicLayoutBinding((ConstraintLayout) itemView, clCover,
                                                            clSeekBar, ivMusicCoverPlay, ivPause, sbProgress, selectState, tvMusicTitle, tvSeekBarMaxTime, tvSeekBarTime, tvSp);
                                                    return new ViewHolder(itemView, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(@NonNull ListBaseAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ListAudioAdapter.ViewHolder) {
            // The cast assumes every item bound to a holder of this type is a
            // ResourcesBean.Resources.
            final ResourcesBean.Resources data = (ResourcesBean.Resources) items.get(position);

            // Ticks survive a rebind only while needsRefresh and loading are both true; in any
            // other state the item's select flag is cleared and its tick hidden, so leaving
            // selection mode drops earlier choices.
            if (!needsRefresh || !loading) {
                data.setSelect(false);
                ((ViewHolder) holder).binding.selectState.setVisibility(View.GONE);
            }

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.resources = data;
            viewHolder.binding.tvMusicTitle.setText(data.getResourceName() == null ? "" : viewHolder.resources.getResourceName());
            // Time length is treated as milliseconds and shown in seconds: 185000 becomes 185
            // before formatting, and zero or negative lengths show as 0.
            viewHolder.binding.tvSp.setText(TimeFormatter.format(viewHolder.resources.getTimeLength() <= 0 ? 0 : viewHolder.resources.getTimeLength() / 1000));
            viewHolder.binding.tvSeekBarMaxTime.setText(TimeFormatter.format(viewHolder.resources.getTimeLength() <= 0 ? 0 : viewHolder.resources.getTimeLength() / 1000));
            // The seek bar max keeps the raw length, so its progress is in the same unit as
            // getTimeLength, not in seconds.
            viewHolder.binding.sbProgress.setMax(data.getTimeLength());
            if (data.isSelect()) {
                viewHolder.binding.selectState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.selectState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Attach and detach are paired with onShow and onHide, so only holders in the window
        // listen to MusicManager.
        super.onViewAttachedToWindow((ListBaseAdapter.ViewHolder) holder);
        ((ListBaseAdapter.ViewHolder) holder).onShow();
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((ListBaseAdapter.ViewHolder) holder);
        ((ListBaseAdapter.ViewHolder) holder).onHide();
    }

    public class ViewHolder extends ListBaseAdapter.ViewHolder {
        public ResourcesBean.Resources resources;
        public final ConstraintLayout.LayoutParams layoutParams;
        public long lastClickTime;
        public final ItemListMusicLayoutBinding binding;
        /**
         * Margins are in dp: expanding runs from -38 to 0 and collapsing from 0 to -38, each over
         * 500 ms, and marginUpdateListener converts both to pixels.
         */
        public ValueAnimator expandAnimator = ValueAnimator.ofInt(-38, 0);
        public ValueAnimator collapseAnimator = ValueAnimator.ofInt(0, -38);
        /**
         * Created once per holder, so the same instance is added and removed on every attach and
         * detach.
         */
        public PlaybackListener musicListener = new AudioViewHolderRef();

        /**
         * This row's playback listener; viewHolder is the row that AudioItemUpdater updates.
         */
        public class AudioViewHolderRef implements PlaybackListener {
            public final ViewHolder viewHolder = ViewHolder.this;

            /**
             * Only the row whose resource id equals the song's textId shows play state: index 1
             * shows the pause icon, any other index shows the playing animation and expands a
             * collapsed panel, and a null song shows the pause icon.
             */
            @Override
            public final void onTrackIndexChanged(int index, Song song) {
                if (song == null) {
                    binding.ivPause.setVisibility(View.VISIBLE);
                    binding.ivMusicCoverPlay.setVisibility(View.GONE);
                } else {
                    if (song.textId.equals(resources.getId())) {
                        if (index == 1) {
                            binding.ivPause.setVisibility(View.VISIBLE);
                            binding.ivMusicCoverPlay.setVisibility(View.GONE);
                        } else {
                            binding.ivPause.setVisibility(View.GONE);
                            binding.ivMusicCoverPlay.setVisibility(View.VISIBLE);
                            if (!expandAnimator.isRunning()) {
                                // Collapsed means the absolute topMargin is within 2 px of 38 dp.
                                // The tolerance covers rounding: at density 2.625 collapsing gives
                                // (int)(-99.75+0.5) = -99, while this target is (int)(99.75+0.5) =
                                // 100, a 1 px gap.
                                if (Math.abs(Math.abs(layoutParams.topMargin) - (int) ((38 * itemView.getContext().getResources().getDisplayMetrics().density) + 0.5f)) < 2) {
                                    expandAnimator.cancel();
                                    expandAnimator.start();
                                }
                            }
                        }
                    } else {
                        binding.ivMusicCoverPlay.setVisibility(View.GONE);
                        // Rows for other songs hide the animation, and a fully expanded panel
                        // (margin 0) snaps to the collapsed -38 dp at once, with no animation.
                        if (layoutParams.topMargin == 0) {
                            layoutParams.topMargin = (int) ((-38 * itemView.getContext().getResources().getDisplayMetrics().density) + 0.5f);
                            binding.clSeekBar.setLayoutParams(layoutParams);
                        }
                    }
                }
            }

            @Override
            public final void onSongStarted(Song song, long duration, long autoShareTime, String Name, String uri) {
                // The update is posted with runOnUiThread, so it runs on the main thread even when
                // MusicManager calls from another thread.
                activity.runOnUiThread(new AudioItemUpdater(this, song, duration, Name, uri, autoShareTime));
            }

            @Override
            public final void onPlaybackStopped() {

            }

        }
        /**
         * Shared by both animators: each frame converts the dp value to pixels, writes it into the
         * panel's params and reapplies them; at density 2, -38 becomes (int)(-76+0.5) = -75.
         */
        public ValueAnimator.AnimatorUpdateListener marginUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                layoutParams.topMargin = (int) ((value * itemView.getContext().getResources().getDisplayMetrics().density) + 0.5f);
                binding.clSeekBar.setLayoutParams(layoutParams);
            }
        };

        public ViewHolder(@NonNull View itemView, ItemListMusicLayoutBinding binding) {
            super(itemView);
            this.binding = binding;
            expandAnimator.setDuration(500);
            expandAnimator.addUpdateListener(marginUpdateListener);
            collapseAnimator.setDuration(500);
            collapseAnimator.addUpdateListener(marginUpdateListener);
            // This is the panel's own params object, changed in place by the animators and the
            // playback listener; setLayoutParams must follow each change for the layout to update.
            layoutParams = (ConstraintLayout.LayoutParams) binding.clSeekBar.getLayoutParams();
            binding.clCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    //防止重复点击
                    long currentClickTime = System.currentTimeMillis();
                    // Clicks within 500 ms of the last accepted one are dropped: after a click
                    // accepted at 1000 ms, a click at 1300 ms is ignored and one at 1600 ms goes
                    // through. lastClickTime starts at 0, so the first click passes.
                    if ((currentClickTime - lastClickTime) < 500) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    // Selection mode: the tick toggles, and ticking also sets loading so that the
                    // tick survives rebinds in onBindViewHolder; the listener is told the new
                    // state.
                    if (outerAdapter().needsRefresh) {
                        if (binding.selectState.getVisibility() == View.VISIBLE) {
                            binding.selectState.setVisibility(View.GONE);
                            resources.setSelect(false);
                        } else {
                            binding.selectState.setVisibility(View.VISIBLE);
                            resources.setSelect(true);
                            loading = true;
                        }
                        if (listener != null) {
                            listener.onItemChecked(binding.selectState.getVisibility() == View.VISIBLE ? true : false, resources);
                        }
                    } else {
                        // A different row was expanded before, so its panel is collapsed and this
                        // row's animation is hidden before this row becomes the selected one.
                        if (outerAdapter().selectedPosition != -1 && outerAdapter().selectedPosition != getPosition()) {
                            if (collapseAnimator != null) {
                                outerAdapter().selectedHolder.collapseAnimator.start();
                                binding.ivMusicCoverPlay.setVisibility(View.GONE);
                            }
                        }
                        outerAdapter().selectedPosition = getPosition();
                        outerAdapter().selectedHolder = ViewHolder.this;
                        // Expands only from the collapsed state, with the same 2 px tolerance as
                        // the playback listener.
                        if (!expandAnimator.isRunning()) {
                            if (Math.abs(Math.abs(layoutParams.topMargin) - (int) ((38 * itemView.getContext().getResources().getDisplayMetrics().density) + 0.5f)) < 2) {
                                expandAnimator.start();
                            }
                        }

                        // Tapping the row of the current song toggles pause and play without
                        // touching the playlist.
                        if (MusicManager.getInstance().currentSong != null && MusicManager.getInstance().currentSong.textId.equals(resources.getId())) {
                            if (MusicManager.getInstance().isPlaying()) {
                                MusicManager.getInstance().pause();
                                binding.ivMusicCoverPlay.setVisibility(View.GONE);
                            } else {
                                MusicManager.getInstance().play();
                            }
                        } else {
                            // A new track: the node is stored under the key music, and the
                            // playlist is rebuilt from every item that has an id.
                            NodeData nodeData = new NodeData();
                            nodeData.nodeId = label;
                            nodeData.START_TYPE = 1;
                            KvStore.putParcelable("music", nodeData);
                            MusicManager.getInstance().playlist.clear();
                            // selectedPosition was just set to this row, and each id-less item
                            // before it is left out of the playlist, so playIndex is lowered to
                            // match: for items [header, A, B, C] with C tapped at 3, playIndex is
                            // 2, which points at C in [A, B, C].
                            int playIndex = selectedPosition;
                            for (int i = 0; i < items.size(); i++) {
                                if (((ResourcesBean.Resources) items.get(i)).getId() == null) {
                                    if (i < selectedPosition) {
                                        playIndex--;
                                    }
                                    continue;
                                }

                                ResourcesBean.Resources item = (ResourcesBean.Resources) items.get(i);
                                Song song = new Song();
                                song.textId = item.getId();
                                song.setCover(ImageUrlHelper.buildPictureUrl(item.getCover()));
                                song.setUrl(ImageUrlHelper.buildPictureUrl(item.getStorageKey()));
                                song.setMusic_time(item.getTimeLength());
                                song.setTitle(item.getResourceName());
                                MusicManager.getInstance().playlist.add(song);
                            }
                            // The row's progress display is reset before the new track starts.
                            binding.sbProgress.setProgress(0);
                            binding.tvSeekBarTime.setText("00:00:00");
                            // Only one play thread is kept; the previous one is interrupted and
                            // dropped before another is started.
                            if (musicThread != null) {
                                musicThread.interrupt();
                                musicThread = null;
                            }
                            final int startIndex = playIndex;
                            musicThread = new Thread() {
                                @Override
                                public void run() {
                                    synchronized (this) {
                                        // Pauses the current track, then plays the clicked row's
                                        // index in the playlist, computed when the click happened.
                                        MusicManager.getInstance().pause();
                                        MusicManager.getInstance().playAt(startIndex);
                                    }
                                }
                            };
                            musicThread.start();
                        }
                    }
                }
            });
            // A stored KEY_THEME of 1 selects the blue light thumb; any other value selects the
            // default one.
            if (KvStore.getInt("KEY_THEME") == 1) {
                binding.sbProgress.setThumb(activity.getDrawable(R.drawable.shapr_music_progress_draw_ro_blue_light));
            } else {
                binding.sbProgress.setThumb(activity.getDrawable(R.drawable.shapr_music_progress_draw_ro));
            }
            // Seeks go through SeekBarProgressListener, which acts only when the user releases the
            // thumb.
            binding.sbProgress.setOnSeekBarChangeListener(new SeekBarProgressListener());
        }

        @Override
        public final void onShow() {
            MusicManager.getInstance().addListener(musicListener);
        }

        @Override
        public final void onHide() {
            MusicManager.getInstance().removeListener(musicListener);
        }

        /**
         * Returns the enclosing adapter, whose selection fields and needsRefresh flag the cover
         * click reads.
         */
        public final ListAudioAdapter outerAdapter() {
            return ListAudioAdapter.this;
        }
    }
}
