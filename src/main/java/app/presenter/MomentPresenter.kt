package app.presenter

import app.account.BasePresenter

/**
 * Presenter of the moment screen. It holds the screen as its view: PublishConfirmListener sends
 * the moment (instant/save-spatial-patch) and hands the created nodes to that view through
 * LoadListener, so the view must be a MineView.
 */
class MomentPresenter : BasePresenter()
