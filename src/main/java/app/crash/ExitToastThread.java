/*
 * Thread that shows the crash toast for a CrashHandler, preparing its own looper so the Toast can
 * run off the main thread.
 */
package app.crash;

import android.os.Looper;
import android.widget.Toast;

public final class ExitToastThread extends Thread {
    public final CrashHandler handler;

    @Override
    public final void run() {
        Looper.prepare();
        Toast.makeText(handler.context, "很抱歉,程序出现异常,即将退出.", 0).show();
        Looper.loop();
    }

    public ExitToastThread(CrashHandler handler) {
        super();
        this.handler = handler;
    }
}
