package app.ui

import app.loadmore.LoadMoreView

/**
 * Some default settings for adapters to use.
 */
internal object LoadMoreDefaults {
    /**
     * Shared by every helper created afterwards; replacing it affects only later helpers.
     */
    var defaultView: LoadMoreView = LoadMoreView()

}
