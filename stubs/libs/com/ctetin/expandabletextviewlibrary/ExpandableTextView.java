/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), written from the app's
 * calls (CommentAdapter: bind, setContent): a TextView that shows a text longer than 4 lines cut to
 * 4 lines ending in "... 展开", and whole with "收起" after a tap on that link. The bound item keeps
 * the state.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * The line limit and both link words are fixed here, and the two-argument constructor reads no
     * custom attributes, unlike the real ExpandableTextView, whose XML attributes set them.
     */
    private static final int MAX_LINE = 4;
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = "收起";
    private static final int LINK_COLOR = 0xFF4A90E2;

    private String mContent = "";
    private ExpandableStatusFix mModel;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the item whose expanded state this view shows and changes; call before setContent. */
    public void bind(ExpandableStatusFix model) {
        mModel = model;
    }

    /**
     * The content is laid out as plain text: unlike the real library, this stub turns no URLs or @
     * mentions into links, so the only spans are the expand and collapse links.
     */
    public void setContent(String content) {
        mContent = content == null ? "" : content;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) post(this::render);
    }

    private boolean isExpanded() {
        return mModel != null ? mModel.getStatus() == StatusType.STATUS_EXPAND : mExpanded;
    }

    private void toggle() {
        mExpanded = !isExpanded();
        if (mModel != null) mModel.setStatus(mExpanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
        render();
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(mContent);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = StaticLayout.Builder.obtain(mContent, 0, mContent.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();
        if (layout.getLineCount() <= MAX_LINE) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (isExpanded()) {
            text.append(mContent).append(' ');
            appendLink(text, CONTRACT_TEXT);
        } else {
            int lineStart = layout.getLineStart(MAX_LINE - 1);
            int end = layout.getLineEnd(MAX_LINE - 1);
            float tailWidth = paint.measureText("... " + EXPAND_TEXT);
            while (end > lineStart && (mContent.charAt(end - 1) == '\n'
                    || paint.measureText(mContent, lineStart, end) + tailWidth > width)) {
                end--;
            }
            text.append(mContent, 0, end).append("... ");
            appendLink(text, EXPAND_TEXT);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String link) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
