/*
 * Handles the search key on the friend search field. Empty input is rejected. Only an email, or a
 * run of 7 to 16 digits, is accepted. A search for the signed-in user's own email or mobile is
 * refused. Any other accepted text goes to the activity's presenter. Each rejection shows a toast
 * and hides the keyboard.
 */
package app.friends

import com.evtatra.main.databinding.ActivityFriendSearchBinding
import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import app.account.ApplyPresenter
import app.log.InputUtils
import app.log.ToastUtils
import app.ui3.UserInfo
import com.evtatra.main.R
import com.evtatra.main.friends.SearchFriendActivity
import java.util.Objects
import java.util.regex.Pattern

class SearchFriendEditorActionListener(
    private val activity: SearchFriendActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {

        //判断如果用户什么都没输入点击搜索toast提示
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchMobileEdit = (activity.binding as ActivityFriendSearchBinding).editText.text
            // Trimming first means input made only of spaces counts as empty.
            val userInput = searchMobileEdit.trim().toString()
            if (userInput.isEmpty()) {
                val string = activity.resources.getString(R.string.friend_search_empty_message)
                ToastUtils.showToastOnMainThread(activity, string)
                val imm =
                    Objects.requireNonNull(activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                // When no view has focus, the content frame's window token is used so the keyboard
                // can still be hidden.
                val view = activity.currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                } else {
                    imm.hideSoftInputFromWindow(
                        activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                        0
                    )
                }
                return true
            }
            //判断输入的是手机号码还是邮箱
            if (InputUtils.isEmail(userInput) ||
                Pattern.matches("^\\d{7,16}$", userInput)
            ) {
                //搜索自己的时候要收起键盘，并且弹吐司
                if (UserInfo.getInstance()!!.email == userInput ||
                    UserInfo.getInstance()!!.mobile == userInput
                ) {
                    val string = activity.resources.getString(R.string.friend_search_self_message)
                    ToastUtils.showToastOnMainThread(activity, string)
                    InputUtils.hideKeyboard(activity)
                    return true
                }
                // Input such as "1234567" (seven digits) reaches this point when it is not the
                // user's own email or mobile. If the presenter is null, the search is silently
                // skipped.
                InputUtils.hideKeyboard(activity)

                //获取mPresenter对象，
                val mPresenter = activity.presenter as ApplyPresenter?
                mPresenter?.searchApply(userInput)
            } else {
                // Input such as "12345" (only five digits) or "abc" (neither an email nor digits)
                // ends here.
                val string = activity.resources.getString(R.string.correct_account_toast)
                ToastUtils.showToastOnMainThread(activity, string)
                InputUtils.hideKeyboard(activity)
            }
        }
        // Every editor action, whether it is the search key or not, is reported as consumed.
        return true
    }
}
