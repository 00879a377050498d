/*
 * Runs a one-shot vibration for a given number of milliseconds, choosing the VibrationEffect API
 * on Android O and later and the older duration overload before that.
 */
package app.util3;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibrationHelper {

    public static Vibrator vibrator;

    public static void vibrate(Context context, int milliseconds) {
        // The Vibrator is fetched again on every call. The static field only keeps the last one.
        vibrator = context.getSystemService(Vibrator.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // DEFAULT_AMPLITUDE lets the device choose the strength. createOneShot throws if
            // milliseconds is not positive.
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
