package mvp

import com.evtatra.main.request.bean.CountryBean

/**
 * View of the dialing code picker.
 */
interface CountryView : LoadingView {
    fun setCountryList(list: List<CountryBean>)
    fun showLoadFailed(msg: String)
    fun showCountries(list: MutableList<out Any?>) {}
    fun showError(msg: String) {}
}
