/*
 * Shared click listeners picked by type. Types 0 and 1 do nothing beyond reading a constant into a
 * local. Any other type, such as FOCUS_CLICK's 2, makes the clicked view request focus from touch.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.LinksListDetailActivity;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Three shared instances cover types 0, 1 and 2, so callers can reuse them instead of creating
     * new ones.
     */
    public static final SwitchClickListener NO_OP = new SwitchClickListener(0);
    public static final SwitchClickListener LINKS_CLICK = new SwitchClickListener(1);
    public static final SwitchClickListener FOCUS_CLICK = new SwitchClickListener(2);
    public final int type;

    public SwitchClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                break;
            case 1:
                int currentItem = LinksListDetailActivity.DEFAULT_VALUE;
                break;
            default:
                int flag = ToyTimeCountEditText.DEFAULT_FLAG;
                v.requestFocusFromTouch();
        }
    }
}
