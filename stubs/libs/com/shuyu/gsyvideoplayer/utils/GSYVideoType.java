/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls: the global
 * show and render types. The stand-in renders through a TextureView at the default show type.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Render type: TextureView. */
    public static final int TEXTURE = 0;

    /** Show type 0: the video fills its container, keeping its aspect ratio. */
    private static final int SHOW_TYPE = 0;

    /**
     * Both getters return fixed values here, whereas GSYVideoPlayer lets them be changed through
     * setShowType and setRenderType.
     */
    public static int getShowType() {
        return SHOW_TYPE;
    }

    public static int getRenderType() {
        return TEXTURE;
    }
}
