/*
 * The two required calls that every view interface in this package inherits.
 */
package mvp

/**
 * Base contract of every MVP view: presenters show loading before a request and hide it when the
 * result or the error comes back.
 */
interface LoadingView {
    fun showLoadingView()
    fun hideLoadingView()
}
