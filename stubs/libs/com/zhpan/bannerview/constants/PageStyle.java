// Stand-in for the zhpan banner library (com.zhpan.bannerview), which no registry serves: written
// from the app's calls.
package com.zhpan.bannerview.constants;

/**
 * How pages sit in the banner: one at a time, or with the neighbours showing.
 */
public final class PageStyle {
    public static final int NORMAL = 0;
    /** Neighbours show at the sides (reveal width). */
    public static final int MULTI_PAGE = 1 << 1;
    /** Neighbours show, shrunk by the page scale and drawn under the current page. */
    public static final int MULTI_PAGE_OVERLAP = 1 << 2;
    /** Neighbours show, shrunk by the page scale. */
    public static final int MULTI_PAGE_SCALE = 1 << 3;

    private PageStyle() {
    }
}
