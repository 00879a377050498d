/*
 * Extends the GSY standard player with a cover image that stays on screen until video frames are
 * drawn. It also hides the bottom bar and start button while playing, unless the user has touched
 * the screen or the seek bar. Seek bar drags show a "current/total" time label and a white thumb,
 * and the seek happens only when the drag ends. When playback starts, app music is paused through
 * MusicManager. Going fullscreen creates a copy of this player, and the copy receives the cover
 * URL or the fallback image.
 */
package com.evtatra.main.explore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.cast.media.TimeFormatter;

import app.log.LogUtils;

import theme.ThemeManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.evtatra.main.R;
import com.evtatra.main.utils.music.MusicManager;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import moe.codeest.enviews.ENPlayView;

import com.bumptech.glide.request.RequestOptions;

/**
 * 带有封面的视频播放
 */
public class MyCoverVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Set by loadCover and read by startWindowFullscreen, so the fullscreen copy can load the same
     * cover.
     */
    public String coverUrl;
    public int placeholderRes;

    /**
     * Set to true by a seek-bar drag or a tap on the screen, and cleared only by changeUiToNormal;
     * while it is true, the playing and buffering states keep the controls the superclass shows.
     */
    public boolean userInteracting = false;

    /**
     * startWindowFullscreen uses this only when coverUrl is null.
     */
    public int fallbackRes = 0; // 0表示无回退资源

    public MyCoverVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public final void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public final void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Autoplay with no user touch shows only the seek bar; after a touch, the superclass
        // layout stays as it is.
        if (!userInteracting) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mProgressBar, VISIBLE);
        }
    }

    @Override
    public final void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (!userInteracting) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public final void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // The seek bar is hidden once playback has finished.
        setViewShowState(mProgressBar, INVISIBLE);
    }

    @Override
    public final void changeUiToNormal() {
        super.changeUiToNormal();
        // Resets the flag so that the next playback hides its controls again.
        userInteracting = false;
    }


    @Override
    public final void setViewShowState(View view, int visibility) {
        // Any request through this method to hide the cover is ignored; only the direct
        // setVisibility calls in the surface callbacks can hide it.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public ImageView startImage;
    public TextView totalTimeText;
    public ImageView thumbImage;
    public TextView progressRatioText;

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void init(Context context) {
        super.init(context);
        startImage = findViewById(R.id.start);
        totalTimeText = findViewById(R.id.tv_totalTime);
        thumbImage = findViewById(R.id.thumbImage);
        // The cover is made visible at init if the player is idle, in error, or in the -1 state.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        progressRatioText = findViewById(R.id.tv_progress_ratio);
        // mProgressBar is replaced with the seek bar from this layout before the tint and listener
        // are attached.
        mProgressBar = findViewById(R.id.progress);

        // 设置初始颜色为透明
        mProgressBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_transparent, null)));

        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }

        // Taps on the start button go to this player's click handling.
        startImage.setOnClickListener(this);
    }

    public MyCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public final void clearFullscreenLayout() {
        // While the fullscreen animation is still running, the call returns without doing
        // anything.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false; // 重置全屏状态
        int delay = 0;
        if (mOrientationUtils != null) {
            // The delay returned by the orientation rollback is used to wait before the inline
            // layout is restored.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }

        // With the fullscreen animation turned off, the layout is restored at once.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        // The fullscreen copy is looked up by getFullId in the activity's content view.
        ViewGroup vp = (ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);

        View full = vp.findViewById(getFullId());

        if (full != null) {
            // This cast only works if the fullscreen view was created from this class, as
            // startWindowFullscreen does.
            MyCoverVideoPlayer sampleCoverVideo = (MyCoverVideoPlayer) full;
            sampleCoverVideo.mIfCurrentIsFullscreen = false; // 确保全屏状态重置
        }

        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }

    }

    @Override
    public final void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        MyCoverVideoPlayer sf = (MyCoverVideoPlayer) from;
        MyCoverVideoPlayer st = (MyCoverVideoPlayer) to;
        // Copying this flag means the fullscreen copy follows the same rule for an immediate or
        // delayed restore.
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    public final GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        MyCoverVideoPlayer sampleCoverVideo = (MyCoverVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy has its start button hidden and the reference cleared.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }


    /**
     * 全屏时把封面带到全屏播放器
     */
    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(final Context context, final boolean actionBar, final boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        MyCoverVideoPlayer sampleCoverVideo = (MyCoverVideoPlayer) gsyBaseVideoPlayer;
        // A cover URL comes first; with no URL, the fallback image is used; with neither, the copy
        // shows whatever its layout shows by default.
        if (coverUrl != null) {
            sampleCoverVideo.loadCover(coverUrl, placeholderRes);
        } else if (fallbackRes != 0) {
            sampleCoverVideo.fallbackRes = fallbackRes;
            sampleCoverVideo.placeholderRes = placeholderRes;
            sampleCoverVideo.thumbImage.setImageResource(fallbackRes);
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    public final void startPrepare() {
        super.startPrepare();

    }

    @Override
    public final void updatePauseCover() {
        super.updatePauseCover();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateStartImage() {
        // The animated button plays while video plays and shows pause in every other state, error
        // included, over 500 ms.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }

        } else if (mStartButton instanceof ImageView) {
            // The pause icon is shown while playing; every other state shows the play icon.
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_video_click_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.icon_video_click_play);
            } else {
                imageView.setImageResource(R.drawable.icon_video_click_play);
            }
        }
    }

    @Override
    public final void startAfterPrepared() {
        super.startAfterPrepared();
        // When playback begins, controls are hidden, the bottom progress bar is shown, and app
        // music is paused.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        MusicManager.getInstance().pause();
    }

    /**
     * Returns the start view found in init.
     */
    public ImageView getStart() {
        return startImage;
    }

    public final void loadCover(String url, int placeholderId) {
        this.coverUrl = url;
        this.placeholderRes = placeholderId;
        // The application context ties the Glide request to the app's lifecycle instead of this
        // view's.
        RequestManager requestManager = Glide.with(getContext().getApplicationContext());
        // TARGET_FRAME is in microseconds, so a video URL shows the frame at one second;
        // placeholderId is used both while loading and on error.
        RequestOptions options = new RequestOptions()
                .set(VideoDecoder.TARGET_FRAME, 1000000L)
                .centerCrop()
                .error(placeholderId)
                .placeholder(placeholderId);
        // These become the default options of the manager, so they also apply to later loads made
        // through it.
        synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(options);
        }
        requestManager.load(url).into(thumbImage);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Progress runs from 0 to 100 and the duration is in milliseconds. For example, progress
        // 25 of 200000 ms gives 0.25 × 200000 / 1000 = 50, so the label reads 50 s over 200 s.
        int currentSeconds = (int) ((progress / 100f) * getDuration() / 1000);
        long totalSeconds = getDuration() / 1000;
        progressRatioText.setText(TimeFormatter.formatSeconds(currentSeconds) + "/" + TimeFormatter.formatSeconds((int) totalSeconds));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // The flag is set before super so that any UI change triggered by the drag keeps the
        // controls visible.
        userInteracting = true;
        super.onStartTrackingTouch(seekBar);
        progressRatioText.setVisibility(View.VISIBLE);
        ThemeManager.getInstance().setDrawable(seekBar, R.drawable.seekbar_small_bg);
        mProgressBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_icon, null));

        // 设置拖动时颜色为白色
        mProgressBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_FFFFFF, null)));
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        LogUtils.logDebug("onStopTrackingTouch->" + seekBar.getProgress());
        progressRatioText.setVisibility(View.GONE);
        ThemeManager.getInstance().setDrawable(seekBar, R.drawable.seekbar_bg);
        mProgressBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_icon, null));

        // 恢复初始颜色为透明
        mProgressBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_transparent, null)));

        // The seek waits until the drag ends; progress 25 with 200000 ms seeks to 25 × 200000 /
        // 100 = 50000 ms.
        seekTo(seekBar.getProgress() * getDuration() / 100);
    }

    @Override
    public final void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The first surface update means a frame has been drawn, so the cover is hidden here.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public final void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With render types other than texture, the cover is hidden as soon as the surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public final void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen, a tap only shows the lock button and does not count as user
        // interaction.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userInteracting = true;
        super.onClickUiToggle(e);

    }

    @Override
    public final void onCompletion() {
        // The seek bar is hidden before the superclass handles completion.
        setViewShowState(mProgressBar, INVISIBLE);
        super.onCompletion();
    }
}
