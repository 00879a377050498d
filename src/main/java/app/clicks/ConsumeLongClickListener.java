/*
 * Shared stateless long-click handler that returns true, so every long press counts as consumed.
 */
package app.clicks;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();
    @Override
    public final boolean onLongClick(View v) {
        //ignore long click
        return true;
    }
}
