package feedback

import app.account.BasePresenter

/**
 * Presenter of the feedback and report screen, which sends its requests itself.
 */
class FeedbackPresenter : BasePresenter()
