// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator.option;

import com.zhpan.indicator.enums.IndicatorOrientation;
import com.zhpan.indicator.enums.IndicatorSlideMode;
import com.zhpan.indicator.enums.IndicatorStyle;

/**
 * Everything the indicator draws from: page count and position, drag progress, slot sizes,
 * gap, colours, shape and slide mode. Sizes are in pixels.
 */
public class IndicatorOptions {
    private int orientation = IndicatorOrientation.INDICATOR_HORIZONTAL;
    private int indicatorStyle = IndicatorStyle.CIRCLE;
    private int slideMode = IndicatorSlideMode.NORMAL;
    private int pageSize;
    private int normalSliderColor;
    private int checkedSliderColor;
    private float sliderGap;
    private float sliderHeight;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private int currentPosition;
    private float slideProgress;
    private boolean showIndicatorOneItem;

    public IndicatorOptions() {
        normalSliderColor = 0xFF8C8C8C;
        checkedSliderColor = 0xFFFF8C18;
        normalSliderWidth = 8f;
        checkedSliderWidth = 8f;
        sliderGap = 8f;
    }

    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public int getIndicatorStyle() { return indicatorStyle; }
    public void setIndicatorStyle(int indicatorStyle) { this.indicatorStyle = indicatorStyle; }
    public int getSlideMode() { return slideMode; }
    public void setSlideMode(int slideMode) { this.slideMode = slideMode; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getNormalSliderColor() { return normalSliderColor; }
    public void setNormalSliderColor(int color) { normalSliderColor = color; }
    public int getCheckedSliderColor() { return checkedSliderColor; }
    public void setCheckedSliderColor(int color) { checkedSliderColor = color; }
    public float getSliderGap() { return sliderGap; }
    public void setSliderGap(float sliderGap) { this.sliderGap = sliderGap; }
    public float getSliderHeight() { return sliderHeight > 0 ? sliderHeight : normalSliderWidth / 2; }
    public void setSliderHeight(float sliderHeight) { this.sliderHeight = sliderHeight; }
    public float getNormalSliderWidth() { return normalSliderWidth; }
    public void setNormalSliderWidth(float width) { normalSliderWidth = width; }
    public float getCheckedSliderWidth() { return checkedSliderWidth; }
    public void setCheckedSliderWidth(float width) { checkedSliderWidth = width; }
    public int getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(int currentPosition) { this.currentPosition = currentPosition; }
    public float getSlideProgress() { return slideProgress; }
    public void setSlideProgress(float slideProgress) { this.slideProgress = slideProgress; }
    public boolean getShowIndicatorOneItem() { return showIndicatorOneItem; }
    public void setShowIndicatorOneItem(boolean show) { showIndicatorOneItem = show; }

    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
    }

    public void setSliderWidth(float width) {
        setSliderWidth(width, width);
    }
}
