// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator.enums;

/**
 * How the checked slot moves while a page is dragged.
 */
public final class IndicatorSlideMode {
    /** Jumps when the page is selected. */
    public static final int NORMAL = 0;
    /** Slides with the drag. */
    public static final int SMOOTH = 2;
    /** Stretches to the next slot, then pulls its tail after it. */
    public static final int WORM = 3;
    /** The checked width passes over to the next slot. */
    public static final int SCALE = 4;
    /** The checked colour passes over to the next slot. */
    public static final int COLOR = 5;

    private IndicatorSlideMode() {
    }
}
