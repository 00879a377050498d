/*
 * Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary), written from the app's calls
 * (NodeLinkSubAdapter, NodeArticleAdapter: setCanLeftSwipe): a row whose content slides sideways to
 * show a menu beside it. The children are named by the app attributes contentView, leftMenuView
 * and rightMenuView when the app declares them; otherwise the first child is the content and the
 * second the right menu. Swiping left shows the right menu, swiping right the left one; a release
 * past half the menu opens it, else it closes.
 */
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class EasySwipeMenuLayout extends ViewGroup {

    private final int mTouchSlop;
    private final Scroller mScroller;
    private final int mContentId;
    private final int mLeftMenuId;
    private final int mRightMenuId;
    private View mContentView;
    private View mLeftView;
    private View mRightView;
    private boolean mCanLeftSwipe = true;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        String pkg = context.getPackageName();
        int[] names = {
                getResources().getIdentifier("contentView", "attr", pkg),
                getResources().getIdentifier("leftMenuView", "attr", pkg),
                getResources().getIdentifier("rightMenuView", "attr", pkg)};
        int[] ids = new int[3];
        for (int i = 0; i < 3; i++) {
            if (attrs == null || names[i] == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{names[i]});
            ids[i] = a.getResourceId(0, 0);
            a.recycle();
        }
        mContentId = ids[0];
        mLeftMenuId = ids[1];
        mRightMenuId = ids[2];
    }

    /** Whether a swipe to the left may show the right menu. */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe && getScrollX() > 0) scrollTo(0, 0);
    }

    private void findChildren() {
        mContentView = mContentId != 0 ? findViewById(mContentId) : getChildAt(0);
        mLeftView = mLeftMenuId != 0 ? findViewById(mLeftMenuId) : null;
        mRightView = mRightMenuId != 0 ? findViewById(mRightMenuId) : (mContentId == 0 ? getChildAt(1) : null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = 0, height = 0;
        if (mContentView != null) {
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            width = mContentView.getMeasuredWidth();
            height = mContentView.getMeasuredHeight();
        }
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (View menu : new View[]{mLeftView, mRightView}) {
            if (menu == null) continue;
            int menuWidth = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width);
            menu.measure(menuWidth, menuHeight);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int contentRight = left;
        if (mContentView != null) {
            contentRight = left + mContentView.getMeasuredWidth();
            mContentView.layout(left, top, contentRight, top + mContentView.getMeasuredHeight());
        }
        if (mLeftView != null) {
            mLeftView.layout(left - mLeftView.getMeasuredWidth(), top, left, top + mLeftView.getMeasuredHeight());
        }
        if (mRightView != null) {
            mRightView.layout(contentRight, top, contentRight + mRightView.getMeasuredWidth(), top + mRightView.getMeasuredHeight());
        }
    }

    private int minScroll() {
        return mLeftView != null ? -mLeftView.getMeasuredWidth() : 0;
    }

    private int maxScroll() {
        return mCanLeftSwipe && mRightView != null ? mRightView.getMeasuredWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
                if (dx > mTouchSlop && dx > dy) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the content of an open row closes it instead of clicking
                if (getScrollX() != 0 && mContentView != null && ev.getX() + getScrollX() >= mContentView.getLeft()
                        && ev.getX() + getScrollX() <= mContentView.getRight()) {
                    smoothScrollTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(minScroll(), Math.min(maxScroll(), x)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                int scroll = getScrollX();
                if (scroll > 0 && scroll > maxScroll() / 2) smoothScrollTo(maxScroll());
                else if (scroll < 0 && scroll < minScroll() / 2) smoothScrollTo(minScroll());
                else smoothScrollTo(0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
