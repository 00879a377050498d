package theme

import app.account.BasePresenter
import model.ExploreCounter

/**
 * Presenter that only holds an ExploreCounter.
 */
class ThemePresenter : BasePresenter() {
    val helper = ExploreCounter()
}
