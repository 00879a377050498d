/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls: turns the
 * activity to landscape for a fullscreen player, follows the sensor while enabled, and turns it
 * back to portrait when the player leaves fullscreen.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mListener;
    private boolean mEnable = true;
    /** The orientation this class asked for: PORTRAIT, LANDSCAPE or REVERSE_LANDSCAPE. */
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) return;
                if (rotation >= 60 && rotation <= 120) {
                    setScreen(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (rotation >= 240 && rotation <= 300) {
                    setScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if ((rotation <= 30 || rotation >= 330) && !mVideoPlayer.isLockLand()) {
                    setScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
        mListener.enable();
    }

    private void setScreen(int type) {
        if (mScreenType == type) return;
        mScreenType = type;
        mActivity.setRequestedOrientation(type);
    }

    /** Turns the activity to landscape (what a fullscreen button click does). */
    public void resolveByClick() {
        setScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Turns back to portrait; returns how long to wait for the rotation, 0 when none was needed. */
    public int backToProtVideo() {
        if (mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return 0;
        setScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) mListener.enable(); else mListener.disable();
    }

    public void releaseListener() {
        mListener.disable();
    }
}
