/*
 * When a country is picked, posts its code wrapped in LabelBox on the default EventBus, then
 * closes the country screen.
 */
package app.login

import app.model.LabelBox
import com.evtatra.main.adapter.CountryAdapter
import com.evtatra.main.ui.login.CountryActivity
import org.greenrobot.eventbus.EventBus

/** select country。 */
internal class CountrySelectListener(
    private val activity: CountryActivity,
) : CountryAdapter.CountrySelectListener {
    override fun onCountrySelected(code: String) {
        EventBus.getDefault().post(LabelBox(code))
        activity.finish()
    }
}
