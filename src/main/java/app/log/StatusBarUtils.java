/*
 * Switches a window's decor view to lay content out under the status bar with dark status bar
 * icons, taking either an Activity or a Window.
 */
package app.log;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.annotation.RequiresApi;

public final class StatusBarUtils {
    
    public static int defaultUiFlags = -1;
    
    /**
     * Lays the content out behind the status bar and switches the status bar to dark icons.
     */
    @RequiresApi(api = 23)
    public static void enterImmersiveMode(final Object activityOrWindow) {
        View view = null;
        if (activityOrWindow instanceof Activity) {
            view = ((Activity) activityOrWindow).getWindow().getDecorView();
        } else if (activityOrWindow instanceof Window) {
            view = ((Window) activityOrWindow).getDecorView();
        }
        // Any other argument, including null, yields no view and changes nothing.
        if (view == null) {
            return;
        }
        // setSystemUiVisibility replaces the whole flag set, so flags set earlier on this view are
        // cleared.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    
}
