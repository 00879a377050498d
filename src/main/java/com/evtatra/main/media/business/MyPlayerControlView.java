/*
 * A FrameLayout inflated from layout_player_control that drives the ExoPlayer Player it is handed.
 * Two posted runnables carry its timing. progressTask runs refresh again every 200 ms while the
 * player plays and the view is attached, and hideTask hides the bar after showTimeoutMs. Player
 * events reach refreshViews through playerListener, which setPlayer moves from one player to the
 * next. onDetachedFromWindow removes both runnables, and onAttachedToWindow starts them again.
 */
package com.evtatra.main.media.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtatra.main.R;
import com.google.android.exoplayer2.Player;

import app.cast.media.TimeFormatter;

/**
 * The video's control bar: play and pause buttons, the play position, a MyTimeBar to scrub with,
 * the duration and the full-screen button (landView, wired by its screen). It follows the player
 * it is given: the buttons show what a press would do, and the times and the bar move while the
 * video plays. Once shown it hides itself after showTimeoutMs, unless that is 0.
 */
public class MyPlayerControlView extends FrameLayout {

    /** Told when the user starts or pauses the video with the bar's buttons. */
    public interface PlayStateListener {
        void onPlay();

        void onPause();
    }

    /** Told when the bar hides or shows. */
    public interface ControlsListener {
        void onControlsHidden();

        void onControlsShown();
    }

    /**
     * Milliseconds.
     */
    private static final int DEFAULT_SHOW_TIMEOUT_MS = 3000;
    /**
     * Milliseconds between refreshes while the video plays.
     */
    private static final long PROGRESS_INTERVAL_MS = 200;

    public final ImageView playButton;
    public final ImageView pauseButton;
    private final TextView positionView;
    private final TextView durationView;
    private final MyTimeBar timeBar;

    @Nullable
    private Player player;
    private PlayStateListener playStateListener;
    private ControlsListener controlsListener;
    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;

    /**
     * One listener object reused across players, so setPlayer can remove exactly the listener it
     * added.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
            refreshViews();
        }
    };
    /**
     * Method references are kept in fields so that removeCallbacks gets the same Runnable instance
     * that postDelayed queued.
     */
    private final Runnable progressTask = this::refresh;
    private final Runnable hideTask = this::hide;

    public MyPlayerControlView(@NonNull Context context) {
        this(context, null);
    }

    public MyPlayerControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPlayerControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ids looked up below have to exist in that layout, or findViewById returns null and
        // the listener calls below throw.
        LayoutInflater.from(context).inflate(R.layout.layout_player_control, this, true);
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        positionView = findViewById(R.id.exo_position);
        durationView = findViewById(R.id.exo_duration);
        timeBar = findViewById(R.id.exo_progress);

        playButton.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            // An idle player needs prepare before play, and an ended one starts again from 0;
            // otherwise play resumes from the current position.
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                player.prepare();
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
            }
            // The buttons swap later, through playerListener, when the player reports the change.
            player.play();
            if (playStateListener != null) {
                playStateListener.onPlay();
            }
        });
        pauseButton.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            player.pause();
            if (playStateListener != null) {
                playStateListener.onPause();
            }
        });
        timeBar.setListener(new MyTimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(MyTimeBar bar, long position) {
                // The bar stays up while the user scrubs; onScrubStop schedules the hide again.
                removeCallbacks(hideTask);
            }

            @Override
            public void onScrubMove(MyTimeBar bar, long position) {
                // The label follows the finger without seeking; the seek happens once, when the
                // scrub stops.
                positionView.setText(TimeFormatter.format(position / 1000));
            }

            @Override
            public void onScrubStop(MyTimeBar bar, long position) {
                // With no player the scrub only moves the bar, and the next refresh puts it back
                // at position 0.
                if (player != null) {
                    player.seekTo(position);
                }
                scheduleHide();
            }
        });
    }

    /** The player to follow and control; null leaves the bar idle. */
    public void setPlayer(@Nullable Player player) {
        // Setting the same player again does nothing, so its listener is never added twice.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        // Also runs for null, which shows the play button and zero times.
        refreshViews();
    }

    public void setListener(PlayStateListener listener) {
        playStateListener = listener;
    }

    public void setListener(ControlsListener listener) {
        controlsListener = listener;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    /** How long the bar stays up once shown; 0 keeps it up. Takes effect at once. */
    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
        // Reschedules from now, so a bar already showing gets the full new timeout, and 0 just
        // cancels the pending hide.
        scheduleHide();
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /** Shows the bar, telling the listener only when it was hidden. */
    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            // Refreshing on show starts progressTask again, which hide had removed.
            refreshViews();
            if (controlsListener != null) {
                controlsListener.onControlsShown();
            }
        }
        // Runs even when the bar is already visible, so each call restarts the countdown.
        scheduleHide();
    }

    public void showControls() {
        show();
    }

    /** Hides the bar, telling the listener only when it was shown. */
    public void hide() {
        // The pending hide is dropped first so a direct call does not leave a later one queued.
        removeCallbacks(hideTask);
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            removeCallbacks(progressTask);
            if (controlsListener != null) {
                controlsListener.onControlsHidden();
            }
        }
    }

    private void scheduleHide() {
        removeCallbacks(hideTask);
        // With the default 3000, an attached bar hides three seconds after the last show, scrub or
        // timeout change. A detached or hidden bar schedules nothing, and onAttachedToWindow
        // schedules it again.
        if (showTimeoutMs > 0 && isAttachedToWindow() && getVisibility() == VISIBLE) {
            postDelayed(hideTask, showTimeoutMs);
        }
    }

    /** Brings the buttons, the times and the bar in line with the player. */
    public void refreshViews() {
        // This counts a player that is set to play as playing, even while buffering, so the pause
        // button shows during a stall; the isPlaying check in refresh is stricter.
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE;
        playButton.setVisibility(playing ? GONE : VISIBLE);
        pauseButton.setVisibility(playing ? VISIBLE : GONE);
        refresh();
    }

    /** Brings the times and the bar in line with the player, again and again while it plays. */
    public void refresh() {
        // Each call removes the pending task before it may post one, so at most one refresh is
        // queued.
        removeCallbacks(progressTask);
        long duration = 0;
        long position = 0;
        long buffered = 0;
        if (player != null) {
            // Taking the max with 0 turns the player's negative values, such as C.TIME_UNSET for
            // an unknown duration, into 0.
            duration = Math.max(0, player.getDuration());
            position = Math.max(0, player.getCurrentPosition());
            buffered = Math.max(0, player.getBufferedPosition());
        }
        // Times go to TimeFormatter in whole seconds: 83500 ms becomes 83.
        positionView.setText(TimeFormatter.format(position / 1000));
        durationView.setText(TimeFormatter.format(duration / 1000));
        timeBar.setDuration(duration);
        timeBar.setPosition(position);
        timeBar.setBufferedPosition(buffered);
        // The loop stops by itself when playback stops or the view detaches; playerListener starts
        // it again through refreshViews.
        if (player != null && player.isPlaying() && isAttachedToWindow()) {
            postDelayed(progressTask, PROGRESS_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshing on attach starts the progress loop again, after detaching removed it.
        refreshViews();
        scheduleHide();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both tasks are removed so neither one runs on a detached view.
        removeCallbacks(progressTask);
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
