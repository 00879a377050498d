/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls: the playing
 * core. A FrameLayout that plays its URL with android.media.MediaPlayer onto a TextureView, holds
 * the audio focus while it plays, and reports each state change (CURRENT_STATE_*) to its listener.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener, AudioManager.OnAudioFocusChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** -1 until setUp. */
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;
    protected boolean mCache;
    protected File mCachePath;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mReleaseWhenLossAudio = true;
    protected int mBufferPoint;
    protected int mVideoWidth;
    protected int mVideoHeight;
    protected boolean mHadPrepared;
    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;
    protected MediaPlayer mMediaPlayer;
    protected AudioManager mAudioManager;
    protected GSYStateUiListener mGSYStateUiListener;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    /** Sets the state and tells the listener when it changed. */
    protected void setStateAndUi(int state) {
        int old = mCurrentState;
        mCurrentState = state;
        if (old != state && mGSYStateUiListener != null) {
            mGSYStateUiListener.onStateChanged(state);
        }
    }

    /** Opens the URL in a new MediaPlayer and prepares it; onPrepared starts playing. */
    protected void startPrepare() {
        releasePlayer();
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        com.shuyu.gsyvideoplayer.GSYVideoManager.setCurrent(this);
        bindPlayer(player);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            // mCache and mCachePath are recorded but never read in this stub, so the URL is always
            // streamed directly; in the library, cacheWithPlay makes playback go through its
            // cache.
            player.setDataSource(getContext(), Uri.parse(mUrl), mMapHeadData);
            if (mSurface != null) player.setSurface(mSurface);
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    /** Points the player's callbacks at this view. */
    protected void bindPlayer(MediaPlayer player) {
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnVideoSizeChangedListener(this);
    }

    /** Stops and releases the player, back to the normal state. */
    public void release() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Releases the MediaPlayer and the audio focus. */
    protected void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mHadPrepared = false;
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(this);
    }

    /** Puts a new TextureView, centred, into the surface container. */
    protected void addTextureView() {
        if (mTextureViewContainer == null) return;
        if (mTextureView != null) mTextureViewContainer.removeView(mTextureView);
        mSurface = null;
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        // Every show type other than 0 just wraps the content here, and fitVideo always keeps the
        // video's own aspect ratio; the library sizes the view for each type it defines, such as
        // 16:9, 4:3 or full.
        int size = GSYVideoType.getShowType() != 0 ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        if (mTextureViewContainer instanceof FrameLayout) {
            mTextureViewContainer.addView(mTextureView, 0, lp);
        } else {
            mTextureViewContainer.addView(mTextureView, 0, new ViewGroup.LayoutParams(size, size));
        }
    }

    protected void startAfterPrepared() {
        if (mMediaPlayer == null) return;
        mMediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mHadPrepared
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mMediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mMediaPlayer != null && mHadPrepared && mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Duration in ms, 0 before the video is prepared. */
    public long getDuration() {
        return mMediaPlayer != null && mHadPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return mMediaPlayer != null && mHadPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mHadPrepared) mMediaPlayer.seekTo((int) position);
    }

    /** Playback reached the end. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(this);
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    // MediaPlayer callbacks

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mMediaPlayer) return;
        mHadPrepared = true;
        startAfterPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mMediaPlayer) onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != mMediaPlayer) return true;
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferPoint = percent;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        fitVideo();
    }

    /** Scales the texture so the whole video shows at its own aspect ratio. */
    protected void fitVideo() {
        TextureView view = mTextureView;
        if (view == null || mVideoWidth == 0 || mVideoHeight == 0 || view.getWidth() == 0 || view.getHeight() == 0) return;
        float cw = view.getWidth(), ch = view.getHeight();
        float scale = Math.min(cw / mVideoWidth, ch / mVideoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(mVideoWidth * scale / cw, mVideoHeight * scale / ch, cw / 2f, ch / 2f);
        view.setTransform(matrix);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mReleaseWhenLossAudio) {
            releasePlayer();
            setStateAndUi(CURRENT_STATE_NORMAL);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    }

    // TextureView callbacks

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
        fitVideo();
        onSurfaceAvailable(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        fitVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mMediaPlayer != null) mMediaPlayer.setSurface(null);
        if (mSurface != null) mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        onSurfaceUpdated(mSurface);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // a player whose view leaves the screen stops; one handed to a fullscreen copy is no longer here
        if (mMediaPlayer != null) {
            releasePlayer();
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }
}
