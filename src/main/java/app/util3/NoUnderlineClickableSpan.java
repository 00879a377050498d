/*
 * A ClickableSpan base whose linked text is drawn in a fixed app color without an underline.
 * Subclasses only supply onClick.
 */
package app.util3;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.evtatra.main.R;
import com.evtatra.main.base.BaseApplication;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint ds) {
        // The color comes from the application instance, so this needs BaseApplication.instance to
        // be set before the span is drawn.
        ds.setColor(BaseApplication.instance.getColor(R.color.color_597EF7));
        ds.setUnderlineText(false);
    }
}
