/*
 * Routes a click to one of many screens by a number fixed at construction: the listener holds a
 * target object and a kind, and onClick casts the target to the type that kind expects before
 * acting on it. Several branches read the target's view binding, check form fields in a fixed
 * order, and either show an error on the first failing field or hand the values to the screen's
 * presenter. Other branches open another screen, dismiss a dialog or popup, or pass the click to a
 * listener held by the target. Nothing is stored between clicks, so each call works only from the
 * target's current state.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.explore.adapter.ListBaseAdapter
import app.account.CodeLoginPresenter
import app.account.CodePresenter
import org.greenrobot.eventbus.EventBus
import app.explore.popup.NodeMorePopup
import app.http2.HostSwitchHelper
import app.log.InputUtils
import app.log.KeyboardHelper
import app.log.ToastUtils
import exploreevent.HidePopLayoutEvent
import share.dispatch.ShareController as PosterSharePresenter
import app.util3.ThreadPoolManager
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityChangePasswordBinding
import com.evtatra.main.databinding.ActivityLoginMobileBinding
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.databinding.ActivitySetPasswordBinding
import com.evtatra.main.databinding.FragmentMessageBinding
import com.evtatra.main.databinding.FriendInformationLayoutBinding
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.activity.LinkDescribeDialog
import com.evtatra.main.explore.activity.NewExploreDetailsActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.adapter.ExploreMoreAdapter
import com.evtatra.main.explore.pop.ExploreMusicPopup
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.message.MessageFragment
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.trace.TraceActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.login.SetPasswordActivity
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.AccountCancelResultActivity
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.main.widget.SwipeItemLayout
import com.evtatra.main.widget.TOYEmptyLayout
import com.evtatra.main.widget.image.NineImageView
import java.util.regex.Pattern

/**
 * The target is typed as Any and is cast inside onClick to the class that the kind expects, so a
 * kind paired with the wrong target throws ClassCastException on the first click, not at
 * construction. The kind never changes, so one instance serves exactly one action.
 */
class ClickDispatcher2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view is used only for its context or to pass it on; all other state comes from
     * the target. Any kind outside 0 to 23 falls to the else branch, which expects a
     * NineImageView.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // StyledPlayerControlView wires this click to its own private track/settings adapters; no app screen passes 0.
            }
            1 -> {
                val view = target as ExploreMoreDataView
                // The new screen is started from the view's own context, so no separate activity
                // reference is needed.
                val intent = Intent(view.context, SelectWorldActivity::class.java)
                view.context.startActivity(intent)
                // The hide event is posted on the default EventBus after the start call, so any
                // subscriber that closes the pop layout does so while the new screen is starting.
                EventBus.getDefault().post(HidePopLayoutEvent())
            }
            // The dialog does the saving itself; this branch only passes the click on, with true
            // as the argument.
            2 -> {
                (target as LinkDescribeDialog).saveDescription(true)
            }
            3 -> {
                // Passes both the activity and the clicked view to a static handler, so that
                // handler can tell from v which control was pressed.
                NewExploreDetailsActivity.onViewClicked(target as NewExploreDetailsActivity, v)
            }
            4 -> {
                // Toggles the media library between browsing and selection mode
                val activity = target as NewMediaLibActivity
                // The mode is read from the label text, not from a flag: the media_manage text
                // means browsing and media_cancel means selecting. If the label holds neither
                // string, neither branch runs, but the redraw, count and listener steps below
                // still run.
                val manageText = (activity.binding as ActivityNewMediaLibBinding).manageText.text.toString()
                if (manageText.equals(activity.getString(R.string.media_manage))) {
                    // Entering selection mode sets needsRefresh on all three adapters, so the
                    // image, video and audio lists switch together. The label then changes to the
                    // cancel text and the bottom bar appears.
                    activity.imageAdapter.needsRefresh = true
                    activity.videoAdapter.needsRefresh = true
                    activity.audioAdapter.needsRefresh = true
                    (activity.binding as ActivityNewMediaLibBinding).manageText.setText(activity.getString(R.string.media_cancel))
                    (activity.binding as ActivityNewMediaLibBinding).bottomBar.visibility = View.VISIBLE
                } else if (manageText.equals(activity.getString(R.string.media_cancel))) {
                    // Leaving selection mode empties the shared selection first, so the count
                    // passed to selected_count below becomes 0. For example, three ticked items
                    // drop to a count of 0. The adapters' flags are then cleared and finishLoading
                    // runs on each.
                    activity.selectedResources.clear()
                    activity.imageAdapter.needsRefresh = false
                    activity.videoAdapter.needsRefresh = false
                    activity.audioAdapter.needsRefresh = false
                    (activity.binding as ActivityNewMediaLibBinding).manageText.setText(activity.getString(R.string.media_manage))
                    activity.imageAdapter.finishLoading()
                    activity.videoAdapter.finishLoading()
                    activity.audioAdapter.finishLoading()
                    (activity.binding as ActivityNewMediaLibBinding).bottomBar.visibility = View.GONE
                    (activity.binding as ActivityNewMediaLibBinding).selectedCountText.setTextColor(activity.getColor(R.color.color_666666_media))
                    // Theme 1 picks the light variant of the disabled delete icon; any other theme
                    // value picks the default one.
                    if (activity.theme == 1) {
                        (activity.binding as ActivityNewMediaLibBinding).deleteIcon.setImageResource(R.drawable.icon_delete_not_clickable_light)
                    } else {
                        (activity.binding as ActivityNewMediaLibBinding).deleteIcon.setImageResource(R.drawable.icon_delete_not_clickable)
                    }
                }
                // All three adapters are redrawn whichever way the mode changed, so the lists pick
                // up the new needsRefresh value at once.
                activity.imageAdapter.notifyDataSetChanged()
                activity.videoAdapter.notifyDataSetChanged()
                activity.audioAdapter.notifyDataSetChanged()
                (activity.binding as ActivityNewMediaLibBinding).selectedCountText.setText(activity.getString(R.string.selected_count, activity.selectedResources.size))
                // One callback instance is shared by the three adapters, so ticks in the image,
                // video and audio lists all land in the same selectedResources and the label shows
                // their total. For example, two images and one video ticked give a count of 3. The
                // callback is rebuilt and reassigned on every toggle, which replaces any earlier
                // listener.
                val callback = ListBaseAdapter.ItemCallback { isCheck, resources ->
                    // Keeps the selection list and its count label in step with the ticked items.
                    if (isCheck) activity.selectedResources.add(resources) else activity.selectedResources.remove(resources)
                    (activity.binding as ActivityNewMediaLibBinding).selectedCountText.setText(activity.getString(R.string.selected_count, activity.selectedResources.size))
                }
                // After the adapter listeners are set, the delete icon's click listener is
                // replaced with a ClickHandler built for this activity with kind 5.
                activity.imageAdapter.listener = callback
                activity.videoAdapter.listener = callback
                activity.audioAdapter.listener = callback
                (activity.binding as ActivityNewMediaLibBinding).deleteIcon
                    .setOnClickListener(ClickHandler(activity, 5))
            }
            5 -> {
                // The view holder carries its adapter and its first node. firstNode must be set
                // before the click, since the !! throws NullPointerException when it is null.
                val vh = target as ExploreMoreAdapter.ViewHolder
                val exploreMoreAdapter = vh.adapter
                val itemInfoEntity = vh.firstNode!!
                // openNode receives both the node's deleted state and its id, along with the
                // adapter and the click's context.
                val isDeleteChecked = itemInfoEntity.isDelete
                val context = v.context
                val id = itemInfoEntity.id
                ExploreMoreAdapter.openNode(exploreMoreAdapter, isDeleteChecked, context, id)
            }
            6 -> {
                val popup = target as ExploreMusicPopup
                // Acts only when a previous track exists; at index 0 the click is ignored.
                if (popup.currentIndex > 0) {
                    popup.musicManager.playPrevious()
                    val musicManager = popup.musicManager
                    // The index is recomputed from the playlist rather than decremented, so it
                    // follows whichever song playPrevious actually selected. For example, if the
                    // song before index 4 sits at 3, indexOf returns 3. indexOf returns -1 when
                    // the current song is not in the playlist.
                    popup.currentIndex = musicManager.playlist.indexOf(musicManager.currentSong)
                    // The nav buttons are rechecked with the adapter's item count and the new
                    // index.
                    popup.updateNavButtons(popup.adapter.itemCount, popup.currentIndex)
                    popup.resourceId = "" + popup.musicManager.currentSong.resourceId
                }
            }
            7 -> {
                val popup = target as NodeMorePopup
                // The four space arguments come from the popup's authorClone. The two leading 1
                // values are passed to submitAction as they are.
                popup.submitAction(1, 1,
                    popup.authorClone.spaceId,
                    popup.authorClone.spaceType,
                    popup.authorClone.spaceName,
                    popup.authorClone.isThemeSpace)
            }
            8 -> {
                // Switches the remark to edit mode and opens the keyboard
                val activity = target as FriendInfoActivity
                // expanded is cleared before the views switch: the edit layout is shown and the
                // plain display text is hidden.
                activity.expanded = false
                (activity.binding as FriendInformationLayoutBinding).remarkLayout.visibility = View.VISIBLE
                (activity.binding as FriendInformationLayoutBinding).displayText.visibility = View.GONE
                // An empty or null remark leaves the edit text unchanged. Otherwise the remark is
                // filled in and the cursor placed at its end; for example, a five-character remark
                // gives selection 5. The !! relies on the isEmpty check having ruled out null.
                if (!TextUtils.isEmpty(activity.remark)) {
                    (activity.binding as FriendInformationLayoutBinding).remarkLayout.getEditText().setText(activity.remark)
                    (activity.binding as FriendInformationLayoutBinding).remarkLayout.getEditText().setSelection(activity.remark!!.length)
                }
                val editText = (activity.binding as FriendInformationLayoutBinding).remarkLayout.getEditText()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The field is made focusable through KeyboardUtil before the keyboard is
                // requested. The flag 2 passed to showSoftInput is the value of
                // InputMethodManager.SHOW_FORCED.
                util.KeyboardUtil.setFocusable(editText, true, true)
                imm.showSoftInput(editText, 2)
            }
            9 -> {
                val activity = target as FullVideoActivity
                val playButton = activity.binding.playerControlView.playButton
                // playButton may be null; then only the hide steps below run. performClick fires
                // the button's own listener as if it had been tapped.
                if (playButton != null) {
                    playButton.performClick()
                }
                // The overlay and the control view are hidden, then the activity's disposable is
                // disposed if it holds one, so whatever it was running stops with this click.
                activity.setOverlayVisible(false)
                activity.binding.playerControlView.hide()
                activity.disposable?.dispose()
            }
            10 -> {
                // Closes every swiped-open item in the message list
                val fragment = target as MessageFragment
                // The fragment's binding must exist, meaning its view has been created, or the !!
                // throws.
                val recyclerView = (fragment.binding!! as FragmentMessageBinding).mRecyclerView
                // childCount covers only the rows currently attached to the RecyclerView, so rows
                // scrolled out of view are not checked. Each open SwipeItemLayout among the
                // attached rows is closed; other views are skipped.
                for (i in 0 until recyclerView.childCount) {
                    val childView = recyclerView.getChildAt(i)
                    if (childView is SwipeItemLayout) {
                        val swipeItemLayout = childView
                        if (swipeItemLayout.isOpen()) {
                            swipeItemLayout.close()
                        }
                    }
                }
            }
            11 -> {
                val activity = target as PosterShareActivity
                // The image is saved on a pool thread, and imageFile is assigned there when
                // saveShareImage returns. The share request on the next lines runs on the click
                // thread without waiting for it.
                ThreadPoolManager.getInstance().execute { activity.imageFile = activity.saveShareImage() }
                val presenter = activity.getPresenter()!! as PosterSharePresenter
                // The presenter and shareBean are forced non-null, while poster may be null; in
                // that case a null shareId is passed along with 1.
                presenter.share(activity.shareBean!!.poster?.shareId, 1)
            }
            12 -> {
                val dialogFragment = target as ShareDialogFragment
                dialogFragment.dismiss()
            }
            13 -> {
                val activity = target as LoginActivity
                // Hands the activity to HostSwitchHelper; this branch does nothing else.
                HostSwitchHelper.handleSecretClick(activity)
            }
            14 -> {
                val activity = target as MobileOperationActivity
                (activity.binding as ActivityLoginMobileBinding).mobileEditText.clearFocus()
                (activity.binding as ActivityLoginMobileBinding).timeCountEditText.clearFocus()
                // Checks run in order and stop at the first failure. For mobileType 0 without a
                // pending login, the tick-box toast and a shake of fourthTextView come first. Next
                // come an empty mobile number, then an empty code. Otherwise mobileType 5 verifies
                // the trimmed number and code with countryCode and 2, and every other type sends
                // the trimmed number, the untrimmed code, flowType and countryCode.
                if (activity.mobileType == 0 && !activity.isLoginPending) {
                    ToastUtils.showToastOnMainThread(activity, activity.getResources().getString(R.string.sign_up_tick_box))
                    KeyboardHelper.shakeHorizontally((activity.binding as ActivityLoginMobileBinding).fourthTextView)
                } else if ((activity.binding as ActivityLoginMobileBinding).mobileEditText.getEdiTextString().length == 0) {
                    val string = activity.getResources().getString(R.string.login_mobile_empty_toast)
                    activity.showInputError(true, string)
                } else if ((activity.binding as ActivityLoginMobileBinding).timeCountEditText.getEdiTextString().length == 0) {
                    // An empty code shows its message on the code field and sets that field's line
                    // to color_E03A3C.
                    val string = activity.getResources().getString(R.string.login_code_empty_toast)
                    (activity.binding as ActivityLoginMobileBinding).timeCountEditText.showErrorMessage(string)
                    (activity.binding as ActivityLoginMobileBinding).timeCountEditText.setToyLineColor(activity.getResources().getColor(R.color.color_E03A3C, null))
                } else if (activity.mobileType == 5) {
                    (activity.getPresenter()!! as CodePresenter).verifyAccountCode(
                        (activity.binding as ActivityLoginMobileBinding).mobileEditText.getEdiTextString().trim(),
                        (activity.binding as ActivityLoginMobileBinding).timeCountEditText.getEdiTextString().trim(),
                        activity.countryCode,
                        2
                    )
                } else {
                    (activity.getPresenter()!! as CodePresenter).sendMobileCode(
                        (activity.binding as ActivityLoginMobileBinding).mobileEditText.getEdiTextString().trim(),
                        (activity.binding as ActivityLoginMobileBinding).timeCountEditText.getEdiTextString(),
                        activity.flowType, activity.countryCode
                    )
                }
            }
            15 -> {
                val activity = target as RegisterActivity
                (activity.binding as ActivityRegisterBinding).phoneInput.clearFocus()
                (activity.binding as ActivityRegisterBinding).codeCountInput.clearFocus()
                (activity.binding as ActivityRegisterBinding).codeInput.clearFocus()
                // Validate the account field before the verification code
                var hasError = false
                // With sendSymbol 1 or 2, signupType 0 checks phoneInput as an email and
                // signupType 1 checks codeInput as a phone number, returning if that check set
                // hasError. Any other sendSymbol requires an email in phoneInput and returns at
                // its first error. A signupType other than 0 or 1 skips the account check here.
                if (activity.sendSymbol == 2 || activity.sendSymbol == 1) {
                    if (activity.signupType == 0) {
                        if ((activity.binding as ActivityRegisterBinding).phoneInput.getEdiTextString().length == 0) {
                            hasError = true
                            val string = activity.getResources().getString(R.string.login_account_error_msg)
                            activity.showEmailError(string)
                        } else {
                            // The pattern needs a local part of letters, digits or ._%+-, then an
                            // @, then a domain of letters, digits, dots or hyphens, and finally a
                            // dot followed by 2 to 6 letters. matches() requires the whole trimmed
                            // text to fit, so a final part of 7 letters fails.
                            val matcher = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}").matcher(
                                (activity.binding as ActivityRegisterBinding).phoneInput.getEdiTextString().trim()
                            )
                            if (!matcher.matches()) {
                                hasError = true
                                activity.showEmailError(activity.getResources().getString(R.string.login_check_account_error_msg))
                            }
                        }
                    } else if (activity.signupType == 1) {
                        if ((activity.binding as ActivityRegisterBinding).codeInput.getEdiTextString().length == 0) {
                            hasError = true
                            val string = activity.getResources().getString(R.string.login_mobile_empty_toast)
                            activity.showMobileError(true, string)
                        } else {
                            val phoneStr = (activity.binding as ActivityRegisterBinding).codeInput.getEdiTextString().trim()
                            // The phone check is passed to InputUtils with countryCode, which must
                            // be non-null here. A valid number calls showMobileError with false.
                            if (InputUtils.isValidPhone(phoneStr, activity.countryCode!!)) {
                                activity.showMobileError(false, "")
                            } else {
                                hasError = true
                                activity.showMobileError(true, activity.getResources().getString(R.string.login_mobile_number_check_toast))
                            }
                        }
                    }
                    // Returning here means the code field is checked only after the account field
                    // has passed.
                    if (hasError) {
                        return
                    }
                } else {
                    if ((activity.binding as ActivityRegisterBinding).phoneInput.getEdiTextString().length == 0) {
                        val string = activity.getResources().getString(R.string.login_account_error_msg)
                        activity.showEmailError(string)
                        return
                    }
                    val matcher = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}").matcher(
                        (activity.binding as ActivityRegisterBinding).phoneInput.getEdiTextString().trim()
                    )
                    if (!matcher.matches()) {
                        activity.showEmailError(activity.getResources().getString(R.string.login_check_account_error_msg))
                        return
                    }
                }
                // The code field is checked last; when empty it gets the code message and line
                // colour, and nothing is sent. When sendSymbol is neither 1 nor 2, the else branch
                // verifies phoneInput and the code with verifyAccountCode, a null country code and
                // 1.
                if ((activity.binding as ActivityRegisterBinding).codeCountInput.getEdiTextString().length == 0) {
                    val string = activity.getResources().getString(R.string.login_code_empty_toast)
                    (activity.binding as ActivityRegisterBinding).codeCountInput.showErrorMessage(string)
                    (activity.binding as ActivityRegisterBinding).codeCountInput.setToyLineColor(activity.getResources().getColor(R.color.color_E03A3C, null))
                } else if (activity.sendSymbol == 2 || activity.sendSymbol == 1) {
                    // Both signupType branches map sendSymbol the same way: 2 gives type 3 and 1
                    // gives type 4. For example, an email signup with sendSymbol 1 sends type 4. A
                    // signupType other than 0 or 1 leaves type 0, and neither call below runs.
                    val type = if (activity.signupType == 0) {
                        if (activity.sendSymbol == 2) 3 else 4
                    } else if (activity.signupType == 1) {
                        if (activity.sendSymbol == 2) 3 else 4
                    } else 0
                    // The email path sends phoneInput and the phone path sends codeInput with
                    // countryCode; in both, the code text is passed untrimmed.
                    if (activity.signupType == 0) {
                        (activity.getPresenter()!! as CodePresenter).sendEmailCode(
                            (activity.binding as ActivityRegisterBinding).phoneInput.getEdiTextString().trim(),
                            (activity.binding as ActivityRegisterBinding).codeCountInput.getEdiTextString(),
                            type
                        )
                    } else if (activity.signupType == 1) {
                        (activity.getPresenter()!! as CodePresenter).sendMobileCode(
                            (activity.binding as ActivityRegisterBinding).codeInput.getEdiTextString().trim(),
                            (activity.binding as ActivityRegisterBinding).codeCountInput.getEdiTextString(),
                            type, activity.countryCode!!
                        )
                    }
                } else {
                    (activity.getPresenter()!! as CodePresenter).verifyAccountCode(
                        (activity.binding as ActivityRegisterBinding).phoneInput.getEdiTextString().trim(),
                        (activity.binding as ActivityRegisterBinding).codeCountInput.getEdiTextString().trim(),
                        null, 1
                    )
                }
            }
            16 -> {
                val activity = target as SetPasswordActivity
                (activity.binding as ActivitySetPasswordBinding).passwordInput.clearFocus()
                (activity.binding as ActivitySetPasswordBinding).confirmInput.clearFocus()
                // Checks run in this order: password empty, password pattern, confirm empty, then
                // mismatch. The first failure is shown on its field and nothing is sent. The
                // pattern accepts 8 to 16 characters from letters, digits, underscore and the
                // listed symbols, and the whole text must fit. For example, abcd1234 passes,
                // abc123 fails on length, and a hyphen fails anywhere.
                if ((activity.binding as ActivitySetPasswordBinding).passwordInput.getEdiTextString().length == 0) {
                    activity.showFieldError((activity.binding as ActivitySetPasswordBinding).passwordInput,
                        activity.getResources().getString(R.string.sign_up_password_is_null))
                } else if (!Pattern.matches("^([\\w“~@#\$^”]){8,16}\$",
                        (activity.binding as ActivitySetPasswordBinding).passwordInput.getEdiTextString())) {
                    activity.showFieldError((activity.binding as ActivitySetPasswordBinding).passwordInput,
                        activity.getResources().getString(R.string.login_check_password_error_msg))
                } else if ((activity.binding as ActivitySetPasswordBinding).confirmInput.getEdiTextString().length == 0) {
                    activity.showFieldError((activity.binding as ActivitySetPasswordBinding).confirmInput,
                        activity.getResources().getString(R.string.sign_up_confirm_password_is_null))
                } else if ((activity.binding as ActivitySetPasswordBinding).passwordInput.getEdiTextString()
                    != (activity.binding as ActivitySetPasswordBinding).confirmInput.getEdiTextString()) {
                    activity.showFieldError((activity.binding as ActivitySetPasswordBinding).confirmInput,
                        activity.getResources().getString(R.string.sign_up_passwords_inconsistent))
                } else if (activity.sendSymbol == 2) {
                    // For sendSymbol 2 the privacy box must be agreed before anything is sent.
                    // Then signupType 0 logs in by email and any other type by mobile with
                    // countryCode, each with checkCode and the new password. The !! fields must
                    // already be set.
                    if (!activity.privacyAgreed) {
                        ToastUtils.showToastOnMainThread(activity, activity.getResources().getString(R.string.sign_up_tick_box))
                        KeyboardHelper.shakeHorizontally((activity.binding as ActivitySetPasswordBinding).passwordLabel)
                    } else if (activity.signupType == 0) {
                        // The presenter is cast as nullable, so a null presenter skips the call,
                        // while a presenter of another type still throws ClassCastException.
                        val codeLoginPresenter = activity.getPresenter() as CodeLoginPresenter?
                        codeLoginPresenter?.loginByEmail(activity.email!!, activity.checkCode!!,
                            (activity.binding as ActivitySetPasswordBinding).passwordInput.getEdiTextString())
                    } else {
                        val codeLoginPresenter = activity.getPresenter() as CodeLoginPresenter?
                        codeLoginPresenter?.loginByMobile(activity.mobile!!, activity.countryCode!!, activity.checkCode!!,
                            (activity.binding as ActivitySetPasswordBinding).passwordInput.getEdiTextString())
                    }
                } else if (activity.signupType == 0) {
                    // Without sendSymbol 2, loginByCode gets the email or the mobile number, the
                    // password and checkCode. Email gets a null country code and 1; mobile gets
                    // countryCode and 2.
                    val codeLoginPresenter = activity.getPresenter() as CodeLoginPresenter?
                    codeLoginPresenter?.loginByCode(
                        activity.email,
                        (activity.binding as ActivitySetPasswordBinding).passwordInput.getEdiTextString(),
                        activity.checkCode,
                        null,
                        1
                    )
                } else {
                    val codeLoginPresenter = activity.getPresenter() as CodeLoginPresenter?
                    codeLoginPresenter?.loginByCode(
                        activity.mobile,
                        (activity.binding as ActivitySetPasswordBinding).passwordInput.getEdiTextString(),
                        activity.checkCode,
                        activity.countryCode,
                        2
                    )
                }
            }
            17 -> {
                val fragment = target as MineFragment
                // context is null once the fragment is detached, and then the click does nothing.
                fragment.context?.let { ctx ->
                    val intent = Intent(ctx, TraceActivity::class.java)
                    ctx.startActivity(intent)
                }
            }
            18 -> {
                val activity = target as AccountCancelResultActivity
                // Login is started before finish, so this screen leaves the back stack and
                // pressing back from login does not return here.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
            19 -> {
                val activity = target as ChangePasswordActivity
                // Nothing happens until all three password fields are filled in
                if ((activity.binding as ActivityChangePasswordBinding).firstEditText.getEdiTextString().length == 0 ||
                    (activity.binding as ActivityChangePasswordBinding).secondEditText.getEdiTextString().length == 0 ||
                    (activity.binding as ActivityChangePasswordBinding).thirdEditText.getEdiTextString().length == 0) {
                    return
                }
                (activity.binding as ActivityChangePasswordBinding).firstEditText.clearFocus()
                (activity.binding as ActivityChangePasswordBinding).secondEditText.clearFocus()
                (activity.binding as ActivityChangePasswordBinding).thirdEditText.clearFocus()
                // After the fill check above, the second field must fit the same 8 to 16 character
                // pattern used on the set-password screen and must equal the third field. The
                // first failing check shows its error and stops.
                if ((activity.binding as ActivityChangePasswordBinding).firstEditText.getEdiTextString().length == 0) {
                    activity.showFieldError((activity.binding as ActivityChangePasswordBinding).firstEditText,
                        activity.getResources().getString(R.string.login_password_error_msg))
                } else if ((activity.binding as ActivityChangePasswordBinding).secondEditText.getEdiTextString().length == 0) {
                    activity.showFieldError((activity.binding as ActivityChangePasswordBinding).secondEditText,
                        activity.getResources().getString(R.string.login_password_error_msg))
                } else if (!Pattern.matches("^([\\w“~@#\$^”]){8,16}\$",
                        (activity.binding as ActivityChangePasswordBinding).secondEditText.getEdiTextString())) {
                    activity.showFieldError((activity.binding as ActivityChangePasswordBinding).secondEditText,
                        activity.getResources().getString(R.string.login_check_password_error_msg))
                } else if ((activity.binding as ActivityChangePasswordBinding).thirdEditText.getEdiTextString().length == 0) {
                    activity.showFieldError((activity.binding as ActivityChangePasswordBinding).thirdEditText,
                        activity.getResources().getString(R.string.login_password_error_msg))
                } else if ((activity.binding as ActivityChangePasswordBinding).secondEditText.getEdiTextString()
                    != (activity.binding as ActivityChangePasswordBinding).thirdEditText.getEdiTextString()) {
                    activity.showFieldError((activity.binding as ActivityChangePasswordBinding).thirdEditText,
                        activity.getResources().getString(R.string.sign_up_passwords_inconsistent))
                } else {
                    // The first and second fields are passed to updateEmailPassword only after
                    // every check passes; the third field serves only the equality check. The
                    // nullable cast skips the call when there is no presenter.
                    val manager = activity.getPresenter() as CodeLoginPresenter?
                    manager?.updateEmailPassword(
                        (activity.binding as ActivityChangePasswordBinding).firstEditText.getEdiTextString(),
                        (activity.binding as ActivityChangePasswordBinding).secondEditText.getEdiTextString()
                    )
                }
            }
            20 -> {
                val activity = target as CommonWebViewActivity
                // Routes the click through onBackPressed, so the activity's own back handling
                // decides what happens.
                activity.onBackPressed()
            }
            21 -> {
                val view = target as ToyMusicView
                view.dismiss()
            }
            22 -> {
                val dialog = target as NewSelectDialogFragment
                // The dialog is dismissed before the listener runs; with no listener, the click
                // only dismisses.
                dialog.dismiss()
                dialog.listener?.onFirstAction()
            }
            23 -> {
                val layout = target as TOYEmptyLayout
                // Forwards the click to emptyClickListener when one is set; with none, the click
                // has no effect.
                layout.emptyClickListener?.onEmptyClick()
            }
            else -> {
                // Reached for every kind not listed above. The click is forwarded to
                // imageClickListener when one is set, with 3 as its argument.
                val container = target as NineImageView
                container.let { nineImageView ->
                    val imageClickListener = nineImageView.imageClickListener
                    if (imageClickListener != null) {
                        val mData = nineImageView.mData
                        imageClickListener.onImageClick(3)
                    }
                }
            }
        }
    }
}
