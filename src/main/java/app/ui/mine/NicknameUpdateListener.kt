/*
 * Tracks the keyboard for MineFragment's nickname editor. When the keyboard appears, it marks it
 * visible and trims the nickname. When the keyboard hides, it stores the trimmed text with
 * setNickname, clears the field's focus and then asks the LoginPresenter to save the nickname. The
 * save happens only if the text differs from UserInfo's nickname and a token exists.
 */
package app.ui.mine

import app.account.LoginPresenter
import app.log.LogUtils
import app.ui3.UserInfo
import app.util3.KeyboardVisibilityObserver
import com.evtatra.main.ui.main.MineFragment

class NicknameUpdateListener(private val fragment: MineFragment) : KeyboardVisibilityObserver.KeyboardVisibilityListener {

    private fun updateUserInfo(fragment: MineFragment) {
        fragment.binding!!.nickNameView ?: return

        LogUtils.log("updateUserInfo:" + fragment.binding!!.nickNameView.text.toString().trim())

        // Both sides are trimmed, so " Tom " against "Tom" counts as unchanged, while "" against a
        // null stored nickname counts as changed.
        val hasChanged = fragment.binding!!.nickNameView.text.toString().trim() != UserInfo.instance.nickName?.trim()
        if (!hasChanged) {
            LogUtils.log("updateUserInfo:昵称没更改，不需要更新")
            return
        }

        // A null or empty token skips the server update; the local setNickname has already run.
        if (UserInfo.instance.token.isNullOrEmpty()) {
            LogUtils.log("updateUserInfo:昵称没更改，不需要更新")
            return
        }

        (fragment.presenter as LoginPresenter?)?.updateUserInfo(fragment.binding!!.nickNameView.text.toString().trim())
    }

    override fun onKeyboardShown() {
        fragment.keyboardVisible = true
        fragment.trimNickname()
    }

    override fun onKeyboardHidden() {
        fragment.keyboardVisible = false

        fragment.setNickname(fragment.binding!!.nickNameView.text.toString().trim())
        fragment.binding!!.nickNameView.clearFocus()

        updateUserInfo(fragment)
    }

}
