package app.login

import app.model.LabelBox
import com.evtatra.main.adapter.CountryAdapter
import com.evtatra.main.ui.login.CountryActivity
import ic.b_2

/** select country。 */
internal class CountrySelectListener(
    private val activity: CountryActivity,
) : CountryAdapter.CountrySelectListener {
    /**
     * Posts the picked code wrapped in a LabelBox through b_2, then closes the list.
     */
    override fun onCountrySelected(code: String) {
        b_2.b().f(LabelBox(code))
        activity.finish()
    }
}
