/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls: the standard
 * player, which shows and hides its controls for each state. Its own layout is the app's
 * video_layout_standard if there is one; subclasses give theirs through getLayoutId().
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Gives 0 when the app has no video_layout_standard, so init inflates nothing and every
        // control stays null; the library always inflates a layout bundled with it.
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    private void showLoading(boolean show) {
        setViewShowState(mLoadingProgressBar, show ? VISIBLE : INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (show) ((ENDownloadView) mLoadingProgressBar).start(); else ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    private void showControls(int top, int bottom, int start, int thumb) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    @Override
    protected void changeUiToNormal() {
        showControls(VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
        showLoading(false);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        showLoading(true);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE);
        showLoading(false);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        showLoading(true);
    }

    @Override
    protected void changeUiToPauseShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE);
        showLoading(false);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, VISIBLE);
        showLoading(false);
    }

    @Override
    protected void changeUiToError() {
        showControls(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        showLoading(false);
    }

    @Override
    protected void updateStartImage() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        // A start button that is a plain ImageView gets the platform's media play and pause icons
        // in this stub, whereas the library sets drawables of its own.
        if (mStartButton instanceof ENPlayView) {
            if (playing) ((ENPlayView) mStartButton).play(); else ((ENPlayView) mStartButton).pause();
        } else if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
