// Stand-in for the zhpan banner library (com.zhpan.bannerview), which no registry serves: written
// from the app's calls.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.constants.IndicatorGravity;
import com.zhpan.bannerview.constants.PageStyle;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.IIndicator;
import com.zhpan.indicator.option.IndicatorOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager2 over the adapter's pages that can loop without end, turn pages by itself
 * every interval (paused while touched, while the lifecycle is paused and while detached), show
 * its neighbours, and drive an indicator (its own, or one set with setIndicatorView). Page
 * positions given to listeners are item indexes.
 */
public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 mViewPager;
    private final CompositePageTransformer mCompositePageTransformer = new CompositePageTransformer();
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mBannerPagerAdapter;
    private IIndicator mIndicatorView;
    private boolean isCustomIndicator;
    private OnPageClickListener mOnPageClickListener;
    private Lifecycle mLifecycle;
    private ValueAnimator mScrollAnimator;
    private boolean isLooping;
    private boolean isAutoPlay = true;
    private boolean isCanLoop = true;
    private int mInterval = 3000;
    private int mScrollDuration;
    private int mPageMargin;
    private int mLeftRevealWidth;
    private int mRightRevealWidth;
    private int mPageStyle = PageStyle.NORMAL;
    private float mPageScale = 0.85f;
    private int mIndicatorVisibility = VISIBLE;
    private int mIndicatorGravity = IndicatorGravity.CENTER;
    private int mIndicatorMargin;
    private int mRoundCorner;
    private boolean isPageStyleApplied;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBannerPagerAdapter == null || mBannerPagerAdapter.getListSize() <= 1) return;
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mBannerPagerAdapter.getItemCount()) {
                mViewPager.setCurrentItem(0, false);
            } else {
                scrollTo(next);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorMargin = (int) (10 * density);
        mIndicatorOptions.setSliderWidth(8 * density);
        mIndicatorOptions.setSliderGap(8 * density);
        mViewPager = new ViewPager2(context);
        mViewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setPageTransformer(mCompositePageTransformer);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = realPosition(position);
                if (mIndicatorView != null) mIndicatorView.onPageScrolled(real, positionOffset, positionOffsetPixels);
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(mCallbacks)) {
                    c.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                if (mIndicatorView != null) mIndicatorView.onPageSelected(real);
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mIndicatorView != null) mIndicatorView.onPageScrollStateChanged(state);
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageScrollStateChanged(state);
            }
        });
        addView(mViewPager);
    }

    private int realPosition(int position) {
        return mBannerPagerAdapter == null ? position : mBannerPagerAdapter.getRealPosition(position);
    }

    // ---- data ----

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mBannerPagerAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mBannerPagerAdapter;
    }

    public void create() {
        create(new ArrayList<>());
    }

    /** Shows the list: sets up pages, page style and indicator, and starts turning pages. */
    public void create(List<T> data) {
        if (mBannerPagerAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mBannerPagerAdapter.setCanLoop(isCanLoop);
        mBannerPagerAdapter.setPageClickListener(mOnPageClickListener);
        mBannerPagerAdapter.setData(data);
        applyPageStyle();
        mViewPager.setAdapter(mBannerPagerAdapter);
        setupIndicator();
        resetCurrentItem();
        applyRoundCorner();
        startLoop();
    }

    /** Replaces the items and goes back to the first. */
    public void refreshData(List<T> list) {
        if (mBannerPagerAdapter == null) return;
        stopLoop();
        mBannerPagerAdapter.setData(list);
        mBannerPagerAdapter.notifyDataSetChanged();
        resetCurrentItem();
        setupIndicator();
        startLoop();
    }

    public List<T> getData() {
        return mBannerPagerAdapter == null ? new ArrayList<>() : mBannerPagerAdapter.getData();
    }

    private void resetCurrentItem() {
        int size = mBannerPagerAdapter.getListSize();
        int start = 0;
        if (mBannerPagerAdapter.isCanLoop() && size > 1) {
            int half = BaseBannerAdapter.LOOP_PAGE_COUNT / 2;
            start = half - half % size;
        }
        mViewPager.setCurrentItem(start, false);
    }

    /** The index of the item on screen. */
    public int getCurrentItem() {
        return realPosition(mViewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Goes to the item with this index (the nearest page showing it, when looping). */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int current = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(current - realPosition(current) + item, smoothScroll);
    }

    // ---- paging ----

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        if (isAutoPlay) isCanLoop = true;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
        if (!canLoop) isAutoPlay = false;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Duration in ms of a page turn made by auto play. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int offScreenPageLimit) {
        mViewPager.setOffscreenPageLimit(offScreenPageLimit);
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean userInputEnabled) {
        mViewPager.setUserInputEnabled(userInputEnabled);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        if (mBannerPagerAdapter != null) mBannerPagerAdapter.setPageClickListener(onPageClickListener);
        return this;
    }

    /** The callback is told item indexes, not pager positions. */
    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
        return this;
    }

    public void startLoop() {
        if (isLooping || !isAutoPlay || mBannerPagerAdapter == null || mBannerPagerAdapter.getListSize() <= 1) return;
        isLooping = true;
        mHandler.postDelayed(mLoopRunnable, mInterval);
    }

    public void stopLoop() {
        isLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    /** Turns to the page, taking the scroll duration when one is set. */
    private void scrollTo(int item) {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        int distance = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        // With a duration set, an auto turn is a fake drag of one page width, so the indicator and
        // page callbacks see SCROLL_STATE_DRAGGING; the banner library times a smooth scroll
        // instead.
        if (mScrollDuration <= 0 || distance <= 0 || mViewPager.isFakeDragging() || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(item, true);
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(0, distance);
        mScrollAnimator.setDuration(mScrollDuration);
        final int[] dragged = {0};
        mScrollAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (mViewPager.isFakeDragging()) mViewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewPager.isFakeDragging()) mViewPager.endFakeDrag();
            }
        });
        mScrollAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (mLifecycle != null) mLifecycle.removeObserver(this);
        mLifecycle = lifecycle;
        lifecycle.addObserver(this);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    }

    // ---- page style ----

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        return setRevealWidth(revealWidth, revealWidth);
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        mLeftRevealWidth = leftRevealWidth;
        mRightRevealWidth = rightRevealWidth;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        mPageStyle = pageStyle;
        mPageScale = pageScale;
        return this;
    }

    public BannerViewPager<T> addPageTransformer(ViewPager2.PageTransformer transformer) {
        mCompositePageTransformer.addTransformer(transformer);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        mRoundCorner = radius;
        return this;
    }

    /** Page margin between pages; in the multi-page styles the neighbours show by the reveal widths. */
    private void applyPageStyle() {
        if (isPageStyleApplied) return;
        isPageStyleApplied = true;
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        if (mPageMargin > 0) mCompositePageTransformer.addTransformer(new MarginPageTransformer(mPageMargin));
        if (mPageStyle == PageStyle.NORMAL) return;
        int reveal = mPageStyle == PageStyle.MULTI_PAGE && mLeftRevealWidth == 0 && mRightRevealWidth == 0
                ? mPageMargin : 0;
        recyclerView.setPadding(mLeftRevealWidth + mPageMargin + reveal, 0, mRightRevealWidth + mPageMargin + reveal, 0);
        recyclerView.setClipToPadding(false);
        if (mViewPager.getOffscreenPageLimit() == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            mViewPager.setOffscreenPageLimit(2);
        }
        if (mPageStyle == PageStyle.MULTI_PAGE_SCALE || mPageStyle == PageStyle.MULTI_PAGE_OVERLAP) {
            final float scale = mPageScale;
            final boolean overlap = mPageStyle == PageStyle.MULTI_PAGE_OVERLAP;
            mCompositePageTransformer.addTransformer((page, position) -> {
                float distance = Math.min(Math.abs(position), 1f);
                float s = 1f - (1f - scale) * distance;
                page.setScaleX(s);
                page.setScaleY(s);
                if (overlap) {
                    page.setTranslationX(-position * page.getWidth() * (1f - s) / 2f);
                    page.setTranslationZ(-distance);
                }
            });
        }
    }

    private void applyRoundCorner() {
        if (mRoundCorner <= 0) return;
        final int radius = mRoundCorner;
        mViewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        mViewPager.setClipToOutline(true);
    }

    // ---- indicator ----

    /** Uses this view (laid out by the app) as the indicator instead of the banner's own. */
    public BannerViewPager<T> setIndicatorView(IIndicator indicatorView) {
        if (mIndicatorView instanceof View && !isCustomIndicator) removeView((View) mIndicatorView);
        mIndicatorView = indicatorView;
        isCustomIndicator = true;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int margin) {
        mIndicatorMargin = margin;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorOptions.setIndicatorStyle(style);
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorOptions.setSlideMode(slideMode);
        return this;
    }

    public BannerViewPager<T> setIndicatorOrientation(int orientation) {
        mIndicatorOptions.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int sliderWidth) {
        mIndicatorOptions.setSliderWidth(sliderWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorOptions.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int indicatorHeight) {
        mIndicatorOptions.setSliderHeight(indicatorHeight);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int sliderGap) {
        mIndicatorOptions.setSliderGap(sliderGap);
        return this;
    }

    public BannerViewPager<T> showIndicatorWhenOneItem(boolean show) {
        mIndicatorOptions.setShowIndicatorOneItem(show);
        return this;
    }

    /** Gives the indicator the options and page count; makes the banner's own when none is set. */
    private void setupIndicator() {
        if (mIndicatorView == null) {
            IndicatorView indicator = new IndicatorView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(mIndicatorGravity == IndicatorGravity.START ? ALIGN_PARENT_START
                    : mIndicatorGravity == IndicatorGravity.END ? ALIGN_PARENT_END : CENTER_HORIZONTAL);
            params.setMargins(mIndicatorMargin, mIndicatorMargin, mIndicatorMargin, mIndicatorMargin);
            addView(indicator, params);
            mIndicatorView = indicator;
        }
        if (mIndicatorView instanceof View) ((View) mIndicatorView).setVisibility(mIndicatorVisibility);
        mIndicatorOptions.setPageSize(mBannerPagerAdapter.getListSize());
        mIndicatorOptions.setCurrentPosition(getCurrentItem());
        mIndicatorOptions.setSlideProgress(0f);
        mIndicatorView.setIndicatorOptions(mIndicatorOptions);
        mIndicatorView.notifyDataChanged();
    }
}
