/*
 * Handler whose messages run on the Looper passed to its constructor.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler extends Handler {

    public UiHandler(Looper looper) {
        super(looper);
    }
}
