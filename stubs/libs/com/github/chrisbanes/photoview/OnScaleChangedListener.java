// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves under this
// package: written from the app's calls.
package com.github.chrisbanes.photoview;

/**
 * Told each time the user pinches or double-taps the image to a new scale.
 */
public interface OnScaleChangedListener {
    /** scaleFactor is the step: above 1 zooms in, below 1 zooms out. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
