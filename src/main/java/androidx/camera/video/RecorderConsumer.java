/*
 * Adapts two static Recorder hooks to the Consumer interface: the shared uriConsumer instance
 * forwards a Uri, and audioConsumer forwards an AudioSpec.Builder.
 */
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

public final class RecorderConsumer implements Consumer {
    public static final RecorderConsumer uriConsumer = new RecorderConsumer(0);
    public static final RecorderConsumer audioConsumer = new RecorderConsumer(1);
    public final int actionId;

    public RecorderConsumer(int i) {
        this.actionId = i;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.actionId) {
            case 0:
                Recorder.RecordingRecord.n((Uri) obj);
                return;
            // Any code other than 0, including the audioConsumer code 1, treats the argument as an
            // AudioSpec.Builder.
            default:
                Recorder.m((AudioSpec.Builder) obj);
                return;
        }
    }
}
