package app.model

/**
 * Process-wide "done once per login" flags of the home screen; each sign-in sets all three back to
 * false so the next home screen does its first-time work again.
 */
object SessionFlags {
    /** The light status bar has been set up. */
    @JvmField
    var statusBarSet: Boolean = false

    /** The announcements have been requested. */
    @JvmField
    var noticeRequested: Boolean = false

    /** The bind-mobile dialog has been shown. */
    @JvmField
    var bindMobileShown: Boolean = false
}
