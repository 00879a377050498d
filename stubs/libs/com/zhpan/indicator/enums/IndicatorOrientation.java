// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator.enums;

/**
 * Direction in which the slots are laid out.
 */
public final class IndicatorOrientation {
    public static final int INDICATOR_HORIZONTAL = 0;
    public static final int INDICATOR_VERTICAL = 1;

    private IndicatorOrientation() {
    }
}
