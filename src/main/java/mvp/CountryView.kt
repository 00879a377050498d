/*
 * showCountries and showError forward to the two required members. The list cast is unchecked, so
 * element types are checked only when items are read.
 */
package mvp

import com.evtatra.main.request.bean.CountryBean

/**
 * View of the dialing code picker.
 */
interface CountryView : LoadingView {
    fun setCountryList(list: List<CountryBean>)
    fun showLoadFailed(msg: String)
    @Suppress("UNCHECKED_CAST")
    fun showCountries(list: MutableList<out Any?>) = setCountryList(list as List<CountryBean>)
    fun showError(msg: String) = showLoadFailed(msg)
}
