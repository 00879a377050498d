/*
 * Carries two arguments to a later call: code 0 hands a recording record its VideoRecordEvent, and
 * any other code passes a VideoCaptureLegacy and its saved-callback to VideoCaptureLegacy.c.
 */
package androidx.camera.video;

public final class RecorderEventRunnable implements Runnable {
    public final int actionId;
    /**
     * run() casts mObject1 and mObject2 according to actionId, so their types must match the
     * chosen code.
     */
    public final Object mObject1;
    public final Object mObject2;

    public RecorderEventRunnable(Object obj, Object obj2, int i) {
        this.actionId = i;
        this.mObject1 = obj;
        this.mObject2 = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                Recorder.RecordingRecord.l((Recorder.RecordingRecord) this.mObject1, (VideoRecordEvent) this.mObject2);
                return;
            default:
                VideoCaptureLegacy.c((VideoCaptureLegacy) this.mObject1, (VideoCaptureLegacy.OnVideoSavedCallback) this.mObject2);
                return;
        }
    }
}
