/*
 * Follows the same weak-view pattern as the other account callbacks: both paths hide loading, then
 * show the countries or the error.
 */
package app.account

import app.callback2.ResponseCallback
import java.lang.ref.WeakReference
import mvp.CountryView
import mvp.LoadingView

/**
 * Delivers a country list to a CountryView, ignoring results once the view is gone.
 */
class CountryListCallback(
    private val view: WeakReference<LoadingView>
) : ResponseCallback {

    override fun onResult(`object`: Any) {
        // The nullable cast gives null once the view is collected, so every following call is
        // skipped.
        val loginView = view.get() as CountryView?
        loginView?.hideLoadingView()
        // The result must be a list; any other type throws here.
        loginView?.showCountries(`object` as MutableList<out Any?>)
    }

    override fun onFailure(message: String) {
        val loginView = view.get() as CountryView?
        loginView?.hideLoadingView()
        loginView?.showError(message)
    }
}
