package app.request

/**
 * Body of the login calls; fields left null are not sent.
 */
class PostLoginRequest(
    var account: String? = null,
    var password: String? = null,
    var code: String? = null,
    var countryCode: String? = null
)
