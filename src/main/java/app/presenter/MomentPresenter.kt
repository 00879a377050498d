package app.presenter

import app.account.BasePresenter

/**
 * Presenter of the moment screen; publishing goes out through the view reference held here.
 */
class MomentPresenter : BasePresenter()
