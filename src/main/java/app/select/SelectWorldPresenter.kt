package app.select

import app.account.BasePresenter

/**
 * Presenter of the select world screen; the screen sends its load and save requests through the
 * view reference held here.
 */
class SelectWorldPresenter : BasePresenter()
