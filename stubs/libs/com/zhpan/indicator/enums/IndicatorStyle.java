// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator.enums;

/**
 * Shapes of the indicator slots.
 */
public final class IndicatorStyle {
    public static final int CIRCLE = 0;
    public static final int DASH = 1 << 1;
    public static final int ROUND_RECT = 1 << 2;

    private IndicatorStyle() {
    }
}
