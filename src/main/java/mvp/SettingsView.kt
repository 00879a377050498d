/*
 * Settings callbacks: the toast and logout are required, and the logout results default to
 * nothing.
 */
package mvp

/**
 * View of the settings screen.
 */
interface SettingsView : LoadingView {
    fun showToast(msg: String)
    fun logout()
    fun onLogoutSuccess() {}
    fun onLogoutFailed(msg: String) {}
}
