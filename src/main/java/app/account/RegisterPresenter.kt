package app.account

import app.cast.media.KeywordSanitizer

/**
 * Holds a repository but exposes no requests yet.
 */
class RegisterPresenter : BasePresenter() {
    private val repository = KeywordSanitizer()
}
