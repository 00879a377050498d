/*
 * Mutable border settings: on/off flag, color, width and x/y offsets, all public non-final fields
 * that can be changed after construction.
 */
package app.style;

import androidx.annotation.ColorInt;

/**
 * 边框样式配置类
 */
public final class BorderStyle {
    // 是否启用边框背景
    public boolean enabled;
    // 边框颜色
    @ColorInt
    public int color;
    public float width;
    public float offsetX;
    public float offsetY;

    // 此处默认传入不偏移
    public BorderStyle(boolean enabled, @ColorInt int color, float width) {
        this.enabled = enabled;
        this.color = color;
        this.width = width;
        this.offsetX = 0;
        this.offsetY = 0;
    }
}
