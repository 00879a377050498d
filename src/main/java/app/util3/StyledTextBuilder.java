/*
 * Builds styled text by appending one piece at a time. A caller sets text and any pending styles
 * in the public fields, then calls flush(). flush() appends the text and attaches one span per
 * style that was set, then resets each style to its unset value so the next piece starts plain.
 * Colors use a marker value to mean unset, and size and scale use -1.
 */
package app.util3;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;

/**
 * Builds a {@link SpannableStringBuilder} piece by piece, applying the pending styles to each piece.
 */
public final class StyledTextBuilder {
    /**
     * Passed as the flags to every span except QuoteSpan, and restored to 33 after each flush.
     */
    public int spanFlags;
    @ColorInt
    public int foregroundColor;
    @ColorInt
    public int backgroundColor;
    @ColorInt
    public int quoteColor;
    /**
     * A value of -1 means no RelativeSizeSpan is added.
     */
    public float relativeSize;
    public float scaleX;
    public boolean italic;
    public boolean bold;
    public ClickableSpan clickSpan;
    /**
     * This is not reset by flush, so flushing twice without changing it appends the same text
     * twice.
     */
    public CharSequence text;
    public SpannableStringBuilder builder;

    public StyledTextBuilder() {
        this.text = "";
        this.spanFlags = 33;// Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
        this.foregroundColor = 0x12000000;
        this.backgroundColor = 0x12000000;
        this.quoteColor = 0x12000000;
        this.relativeSize = -1.0F;
        this.scaleX = -1.0F;
        this.builder = new SpannableStringBuilder();
    }

    // Appends the pending text with the pending styles, then resets those styles.
    public final void flush() {
        // Example: if the builder holds "Hello " and text is "Hi", the spans cover positions 6 to
        // 8.
        int start = builder.length();
        builder.append(text);
        int end = builder.length();

        if (foregroundColor != 0x12000000) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor),
                    start, end, spanFlags);
            foregroundColor = 0x12000000;
        }
        if (backgroundColor != 0x12000000) {
            builder.setSpan(new BackgroundColorSpan(backgroundColor),
                    start, end, spanFlags);
            backgroundColor = 0x12000000;
        }
        if (quoteColor != 0x12000000) {
            // The quote span uses flag 0 rather than spanFlags.
            builder.setSpan(new QuoteSpan(quoteColor),
                    start, end, 0);
            quoteColor = 0x12000000;
        }
        if (relativeSize != -1.0F) {
            builder.setSpan(new RelativeSizeSpan(relativeSize),
                    start, end, spanFlags);
            relativeSize = -1.0F;
        }
        if (scaleX != -1.0F) {
            builder.setSpan(new ScaleXSpan(scaleX),
                    start, end, spanFlags);
            scaleX = -1.0F;
        }

        if(italic) {
            builder.setSpan(new StyleSpan(Typeface.ITALIC),start, end,spanFlags);
            italic = false;
        }

        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
            bold = false;
        }

        // The same ClickableSpan object is attached directly, so reusing one instance for two
        // pieces would move it rather than copy it.
        if(clickSpan!=null){
            builder.setSpan(clickSpan,start,end,spanFlags);
            clickSpan = null;
        }

        spanFlags = 33;
    }
}
