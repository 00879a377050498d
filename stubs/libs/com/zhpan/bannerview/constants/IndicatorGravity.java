// Stand-in for the zhpan banner library (com.zhpan.bannerview), which no registry serves: written
// from the app's calls.
package com.zhpan.bannerview.constants;

/**
 * Where the banner's own indicator sits along the bottom edge.
 */
public final class IndicatorGravity {
    public static final int CENTER = 0;
    public static final int START = 1 << 1;
    public static final int END = 1 << 2;

    private IndicatorGravity() {
    }
}
