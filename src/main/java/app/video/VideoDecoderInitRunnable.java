/*
 * Captures one decoder-initialized event, made of a decoder name and two long timing values. When
 * run, it passes them unchanged to the listener inside the given ListenerHolder. Because the
 * values sit in final fields, the event can be run later on whichever thread executes the
 * runnable.
 */
package app.video;

import app.common.Util;

public final class VideoDecoderInitRunnable implements Runnable {
    public final VideoRendererListener.ListenerHolder listener;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    @Override
    public final void run() {
        VideoRendererListener.ListenerHolder holder = this.listener;

        // holder.listener must be non-null by the time run executes, because it is called without
        // a check.
        VideoRendererListener videoListener = holder.listener;
        int sdkInt = Util.SDK_INT;
        videoListener.onVideoDecoderInitialized(this.decoderName,
                this.initializedTimestampMs,
                this.initializationDurationMs);
    }

    public VideoDecoderInitRunnable(VideoRendererListener.ListenerHolder listener, String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {
        super();
        this.listener = listener;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }
}
