package app.view

/**
 * Scroll state kept by ClickTrackingDelegate for its view tree; the lists themselves report
 * through RecyclerScrollListener.
 */
class ScrollTracker
