/*
 * Holds a Recorder and one argument for a later call: code 0 passes a RecordingRecord to
 * Recorder.e, and any other code passes a SurfaceRequest to Recorder.l, both stored in the same
 * Object field.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public final class RecorderRunnable implements Runnable {
    public final int actionId;
    public final Recorder mRecorder;
    /**
     * Despite the name, this holds a SurfaceRequest whenever actionId is not 0, and run() casts it
     * to match.
     */
    public final Object mRecordingRecord;

    public RecorderRunnable(Recorder recorder, Object recordingRecord, int type) {
        this.actionId = type;
        this.mRecorder = recorder;
        this.mRecordingRecord = recordingRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                Recorder.e(this.mRecorder, (Recorder.RecordingRecord) this.mRecordingRecord);
                return;
            default:
                Recorder.l(this.mRecorder, (SurfaceRequest) this.mRecordingRecord);
                return;
        }
    }
}
