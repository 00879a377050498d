// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.enums.IndicatorSlideMode;
import com.zhpan.indicator.option.IndicatorOptions;

/**
 * A view that follows a pager: it keeps the page count, the current page and the drag progress
 * in its options and redraws when they change. Subclasses draw.
 */
public class BaseIndicatorView extends View implements IIndicator {
    private IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private ViewPager2 mViewPager2;
    private final ViewPager2.OnPageChangeCallback mCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            BaseIndicatorView.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            BaseIndicatorView.this.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            BaseIndicatorView.this.onPageScrollStateChanged(state);
        }
    };

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorOptions getIndicatorOptions() {
        return mIndicatorOptions;
    }

    @Override
    public void setIndicatorOptions(IndicatorOptions options) {
        mIndicatorOptions = options;
    }

    public int getPageSize() {
        return mIndicatorOptions.getPageSize();
    }

    public void setPageSize(int pageSize) {
        mIndicatorOptions.setPageSize(pageSize);
    }

    public int getCurrentPosition() {
        return mIndicatorOptions.getCurrentPosition();
    }

    public float getSlideProgress() {
        return mIndicatorOptions.getSlideProgress();
    }

    public BaseIndicatorView setSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BaseIndicatorView setSliderWidth(float sliderWidth) {
        mIndicatorOptions.setSliderWidth(sliderWidth);
        return this;
    }

    public BaseIndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        mIndicatorOptions.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BaseIndicatorView setSliderGap(float sliderGap) {
        mIndicatorOptions.setSliderGap(sliderGap);
        return this;
    }

    public BaseIndicatorView setSliderHeight(float sliderHeight) {
        mIndicatorOptions.setSliderHeight(sliderHeight);
        return this;
    }

    public BaseIndicatorView setSlideMode(int slideMode) {
        mIndicatorOptions.setSlideMode(slideMode);
        return this;
    }

    public BaseIndicatorView setIndicatorStyle(int indicatorStyle) {
        mIndicatorOptions.setIndicatorStyle(indicatorStyle);
        return this;
    }

    public BaseIndicatorView setOrientation(int orientation) {
        mIndicatorOptions.setOrientation(orientation);
        return this;
    }

    /** Follows the pager: its item count becomes the page count, its item the current page. */
    public void setupWithViewPager(ViewPager2 viewPager2) {
        if (mViewPager2 != null) mViewPager2.unregisterOnPageChangeCallback(mCallback);
        mViewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(mCallback);
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        setPageSize(adapter == null ? 0 : adapter.getItemCount());
        mIndicatorOptions.setCurrentPosition(viewPager2.getCurrentItem());
        mIndicatorOptions.setSlideProgress(0f);
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        if (mIndicatorOptions.getCurrentPosition() >= getPageSize()) {
            mIndicatorOptions.setCurrentPosition(Math.max(getPageSize() - 1, 0));
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicatorOptions.getSlideMode() != IndicatorSlideMode.NORMAL && getPageSize() > 1) {
            mIndicatorOptions.setCurrentPosition(position % getPageSize());
            mIndicatorOptions.setSlideProgress(positionOffset);
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (getPageSize() == 0) return;
        mIndicatorOptions.setCurrentPosition(position % getPageSize());
        if (mIndicatorOptions.getSlideMode() == IndicatorSlideMode.NORMAL) {
            mIndicatorOptions.setSlideProgress(0f);
        }
        invalidate();
    }
}
