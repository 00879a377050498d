/*
 * An EditText whose own text can be dragged inside a scrolling parent, handing the touch stream
 * back to the parent once the text reaches an edge. onMeasure recomputes range, the largest
 * vertical scroll offset. onScrollChanged marks that the text moved and releases the parent at
 * offset 0 or range. dispatchTouchEvent clears the per-gesture flags on each ACTION_DOWN before
 * onTouchEvent sees the event. onTouchEvent then blocks parent interception until an edge is hit,
 * or until a drag passes 20px without the text scrolling. init picks colours and background from
 * the stored theme value.
 */
package com.evtatra.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import app.util3.KvStore;

import app.log.DisplayUtils;

import com.evtatra.main.R;

@SuppressLint("AppCompatCustomView")
public class ScrollEditText extends EditText {

    /**
     * Largest vertical scroll offset, recomputed on every measure, e.g. layout height 300 +
     * padding 24 − view height 200 = 124.
     */
    public int range;

    /**
     * Set once the text scrolls to an edge in the current gesture; after that onTouchEvent stops
     * asking the parent not to intercept.
     */
    public boolean isBottom = false;

    public boolean isScrolled = false;

    /**
     * Raw Y of the first ACTION_MOVE in the gesture; 0 means not yet recorded.
     */
    public float downY = 0f;

    public ScrollEditText(Context context) {
        this(context, null);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Theme 0 gives the dark background with light text; any other value gives the light
        // variant.
        if (KvStore.getInt("KEY_THEME") == 0) {
            setBackground(getResources().getDrawable(R.drawable.bg_shape, null));
            setTextColor(getResources().getColor(R.color.color_F3F3F3, null));
        } else {
            setBackground(getResources().getDrawable(R.drawable.bg_shape_light, null));
            setTextColor(getResources().getColor(R.color.color_333333, null));
        }
        setHintTextColor(getResources().getColor(R.color.color_999999, null));
        setTextSize(14);
        setMaxLines(5);
        setHint(getResources().getString(R.string.moment_content_hint));
        setPadding((int) DisplayUtils.dpToPx(getContext(), 12), (int) DisplayUtils.dpToPx(getContext(), 12),
                (int) DisplayUtils.dpToPx(getContext(), 12), (int) DisplayUtils.dpToPx(getContext(), 12));
        setGravity(Gravity.TOP);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int contentHeight = getLayout().getHeight();
        int height = contentHeight + getTotalPaddingTop() + getTotalPaddingBottom();
        // When the whole text fits, range is zero or negative, so the t == 0 test in
        // onScrollChanged is what releases the parent.
        range = height - getHeight();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        isScrolled = true;
        if (t == range || t == 0) { // 滚动到顶部或底部（内容高度扣除EditView自己高度）时，交还父布局处理
            getParent().requestDisallowInterceptTouchEvent(false);
            isBottom = true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Runs before onTouchEvent, so every gesture starts with the parent blocked again
                // and downY unset.
                isBottom = false;
                isScrolled = false;
                downY = 0f;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touch = super.onTouchEvent(event);
        if (!isBottom) { // 不在边界时请求父布局不拦截事件，否则EditView内容将无法拖动
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The start point is taken on the first move, because ACTION_DOWN only resets it
                // to 0.
                if (downY == 0f) {
                    downY = event.getRawY();
                }
                float moveDistance = downY - event.getRawY();
                // E.g. downY 500 and current raw Y 470 give 30, past the threshold in either
                // direction.
                if (Math.abs(moveDistance) > 20) { // 滑动距离大于20
                    if (!isScrolled) { // EditView自身未发生滚动，允许父布局拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }

                }
                break;
        }
        return touch;
    }

    public EditText getEditText() {
        return this;
    }
}
