package app.account

import app.legal.AccountApi

/**
 * Holds a repository but exposes no requests yet.
 */
class RegisterPresenter : BasePresenter() {
    private val repository = AccountApi.instance
}
