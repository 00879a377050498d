/*
 * Turns one View click into one of many screen actions: the constructor pairs a target object with
 * an integer actionId, and onClick picks a branch by that id, casts target to the type that branch
 * works on and calls into it. The id and the target's type must match, because every branch uses
 * an unchecked as-cast that throws ClassCastException on a mismatch. Ids 0 to 19 each have their
 * own branch, and any other id falls to the else branch, which treats target as NewGuideActivity.
 * Several branches only show a CommonDialogFragment or start a network call, and leave the
 * follow-up work to a callback object built from the receiver.
 */
package app.click

import app.legal.AccountApi
import app.legal.UserApi
import app.mine.action.AccountCancelConfirm
import app.mine.action.RefreshDataConfirm
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.Navigation
import api.ApiService
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.camera.fragments.photo.GalleryFragment
import com.evtatra.main.databinding.DialogLayoutBinding
import com.evtatra.main.databinding.MultiAllResultLayoutBinding
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog1
import com.evtatra.main.explore.activity.RecentlyExploreActivity
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.request.bean.CardBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.ui.login.CountryActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.AccountCancelActivity
import com.evtatra.main.ui.mine.SettingsActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.image.NineImageView
import com.evtatra.space.NewGuideActivity
import app.launch.AppLauncher
import app.explore.listener.LinkNodeTagCallback
import app.ui.mine.AvatarCallback
import app.explore.node.ExploreApi
import app.explore.listener.ExploreEditRunnable
import com.evtatra.main.search.activity.MainSearchFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.explore.popup.NodeMorePopup
import app.explore.popup.ExportNameInputPopup
import app.explore.popup.PrivacyToggleCallback
import app.search2.ClearHistoryDialogListener
import app.ui3.UserInfo
import app.util.AppUtils
import app.util3.DialogHolder
import app.util3.KvStore

/**
 * Each instance serves one click binding. Both fields are fixed at construction, so one target can
 * have several listeners that differ only in actionId.
 */
class DispatchClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read. What happens depends only on target and actionId.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Branch 0 hands the click straight to the runnable and does nothing else.
                val receiver = target as ExploreEditRunnable
                receiver.run()
            }
            1 -> {
                val receiver = target as BaseBarActivity
                // onInterceptBack decides the path: false gives the normal back press, and true
                // sends the click to backBtnClick instead.
                if (!receiver.onInterceptBack()) receiver.onBackPressed() else receiver.backBtnClick()
            }
            2 -> {
                val receiver = target as GalleryFragment
                // Finds the NavController hosted in fragment_container_view of the fragment's
                // activity. requireActivity throws if the fragment is not attached.
                val navController = Navigation.findNavController(
                    receiver.requireActivity(),
                    R.id.fragment_container_view
                )
                // Pops back to the previous destination of that navigation graph.
                navController.navigateUp()
            }
            3 -> {
                val receiver = target as ExploreMoreDataView
                val context = receiver.context
                // Uses the view's own context to start RecentlyExploreActivity.
                val intent = Intent(context, RecentlyExploreActivity::class.java)
                context.startActivity(intent)
            }
            4 -> {
                val receiver = target as NewNodeBottomEditDialog1
                val content = receiver.mTilEdit.getInputString()
                // Empty or whitespace-only input does nothing and leaves the dialog open.
                // Otherwise the tag request is queued and the dialog closes at once, without
                // waiting for LinkNodeTagCallback to get the result.
                if (!content.isBlank()) {
                    ExploreApi.instance.addNodeTag(
                        content,
                        receiver.linkId,
                        receiver.linkType.toInt(),
                        receiver.spaceId,
                        LinkNodeTagCallback(receiver)
                    )
                    receiver.dismiss()
                }
            }
            5 -> {
                val receiver = target as NodeMorePopup
                // The privacy toggle runs only when publicFlag is non-empty. TextUtils.isEmpty
                // also returns true for null, so a null flag skips it too.
                if (!TextUtils.isEmpty(receiver.publicFlag)) {
                    run {
                        val activity = receiver.activity
                        // A missing or finishing activity gets no loading dialog, but the request
                        // below is still sent.
                        if (activity != null && !activity.isFinishing()) {
                            // The loading dialog is built for the current activity on each tap
                            // and kept in DialogHolder.
                            run {
                                val loadingDialogBuilder = LoadingDialog.Builder(activity).apply {
                                    message = null
                                }
                                // Setting non-cancelable stops the user from dismissing it with
                                // back or an outside touch while the request runs.
                                DialogHolder.loadingDialog = loadingDialogBuilder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
                            }
                            val dialog = DialogHolder.loadingDialog!!
                            dialog.show()
                        }
                    }
                    val client = ExploreApi.instance
                    // Flips the flag: "1" becomes type "2", and any other non-empty value, "2" for
                    // example, becomes "1".
                    val privacyType = if (receiver.publicFlag == "1") "2" else "1"
                    val callback = PrivacyToggleCallback(receiver)
                    val service = client.create(ApiService::class.java)
                    // JSON body with the node id and the new privacy type
                    val params = AppUtils.createMap("nodeId", receiver.nodeId, "type", privacyType)
                    // fastjson turns the map into a JSON string, which is then sent as the request
                    // body with a UTF-8 JSON media type.
                    val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                    // The response is read as a String and passed to PrivacyToggleCallback, which
                    // holds the popup.
                    client.enqueueWithClassResult(service.switchNodePrivacyType(body), callback, String::class.java)
                }
                // The analytics event is tracked on every tap, whether or not a request was sent.
                AnalyticsTracker.getInstance().trackEvent(receiver.activity.resources.getString(R.string.node_detail_node_status))
                Unit
            }
            6 -> {
                val receiver = target as ExportNameInputPopup
                // Hides the hint, makes the name field focusable and asks the input method to show
                // the keyboard for it.
                receiver.binding.hintView.visibility = View.GONE
                val imm = receiver.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val editText = receiver.binding.nameInput
                util.KeyboardUtil.setFocusable(editText, true, true)
                // SHOW_FORCED asks for the keyboard even when the request was not made by the
                // user.
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
            7 -> {
                val receiver = target as FriendInfoActivity
                // expanded is set before toggleMorePanel runs, so that method sees the new value.
                receiver.expanded = true
                receiver.toggleMorePanel()
            }
            8 -> {
                val receiver = target as FullVideoActivity
                receiver.finish()
            }
            9 -> {
                val receiver = target as SearchActivity
                val title = receiver.getString(R.string.search_clear_history_dialog_title)
                val message = receiver.getString(R.string.search_clear_history_dialog_message)
                val cancel = receiver.getString(R.string.dialog_cancel_text)
                val confirm = receiver.getString(R.string.dialog_confirm_text)
                // The dialog's buttons report to this listener. This branch only builds and shows
                // the dialog.
                val listener = ClearHistoryDialogListener(receiver)
                CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.cancelText = cancel
                    this.confirmText = confirm
                    showTwoButtons = true
                    callback = listener
                    cancelable = true
                }.show(receiver.supportFragmentManager, "clearHistory")
                Unit
            }
            10 -> {
                val receiver = target as NewMultiSearchActivity
                val binding = receiver.binding as NewActivityMultiSearchBinding
                // Returns the screen to its pre-search state: history shown, query and keyword
                // text emptied with the hint restored, focus on the input, and results, tabs and
                // empty state hidden.
                binding.historyLayout.visibility = View.VISIBLE
                binding.searchView.setText("")
                binding.searchView.setHint(receiver.getResources().getString(R.string.search_input_hint))
                binding.searchKeywordText.setText("")
                binding.searchView.setFocusable(true)
                binding.searchView.setFocusableInTouchMode(true)
                binding.searchView.requestFocus()
                binding.resultLayout.visibility = View.GONE
                binding.tabLayout.visibility = View.GONE
                // INVISIBLE keeps the clear button's space in the layout, unlike the GONE views
                // around it.
                binding.clearButton.visibility = View.INVISIBLE
                binding.emptyLayout.visibility = View.GONE
                // Only the first MainSearchFragment among the activity's fragments is cleared. If
                // none is attached, only the view reset above applies.
                val fragment = receiver.supportFragmentManager.fragments.filterIsInstance<MainSearchFragment>().firstOrNull()
                if (fragment != null) {
                    // The fragment's binding must be non-null here, or the !! throws.
                    val resultBinding = fragment.binding!! as MultiAllResultLayoutBinding
                    resultBinding.fragmentLayout.clear()
                    resultBinding.connectionLayout.clear()
                    resultBinding.contentLayout.clear()
                    resultBinding.labelLayout.clear()
                }
                Unit
            }
            11 -> {
                val receiver = target as SelectWorldActivity
                // Text comparison against the resource strings
                val currentText = receiver.rightTopTextView.getText()
                // These compare the displayed text with the resource strings; if neither
                // matches, nothing changes.
                if (currentText.toString() == receiver.getString(R.string.cancel_all)) {
                    // A tap while the label reads cancel_all deselects everything and switches the
                    // label to select_all. The branch below does the reverse.
                    receiver.setRightTopText(receiver.getString(R.string.select_all))
                    receiver.setAllSelected(false)
                } else if (receiver.rightTopTextView.getText().toString() == receiver.getString(R.string.select_all)) {
                    receiver.setRightTopText(receiver.getString(R.string.cancel_all))
                    receiver.setAllSelected(true)
                }
                Unit
            }
            12 -> {
                val receiver = target as CountryActivity
                receiver.finish()
            }
            13 -> {
                val receiver = target as LoginActivity
                // Opens MobileOperationActivity on top of the login screen, which stays in the
                // back stack.
                val intent = Intent(receiver, MobileOperationActivity::class.java)
                receiver.startActivity(intent)
            }
            14 -> {
                val receiver = target as MineFragment
                val client = AccountApi.instance
                val callback = AvatarCallback(receiver)
                // updateHeadSculpture is sent with an empty map, so the request carries no fields
                // from this screen. The CardBean result goes to AvatarCallback.
                val call = client.create(UserApi::class.java).updateHeadSculpture(HashMap<String, String>())
                client.enqueueWithClassResult(call, callback, CardBean::class.java)
                Unit
            }
            15 -> {
                val receiver = target as AccountCancelActivity
                val title = receiver.getResources().getString(R.string.mine_account_manage_security_apply_cancel_account_dialog_title)
                var message = ""
                // The message names the account's e-mail or mobile number, depending on the subject type
                if (UserInfo.getInstance().subjectType == 1) {
                    // subjectType 1 fills the format placeholder with the email. Any other value
                    // uses the mobile number.
                    message = String.format(receiver.getResources().getString(R.string.mine_account_manage_security_apply_cancel_account_dialog_message), UserInfo.getInstance().email)
                } else {
                    message = String.format(receiver.getResources().getString(R.string.mine_account_manage_security_apply_cancel_account_dialog_message), UserInfo.getInstance().mobile)
                }
                val cancel = receiver.getResources().getString(R.string.dialog_apply_cancel_text)
                val confirm = receiver.getResources().getString(R.string.dialog_apply_text)
                // The confirm and cancel buttons of this dialog report to AccountCancelConfirm,
                // which holds the activity.
                val listener = AccountCancelConfirm(receiver)
                CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.cancelText = cancel
                    this.confirmText = confirm
                    showTwoButtons = true
                    callback = listener
                    cancelable = true
                }.show(receiver.getSupportFragmentManager(), "cancelDialog")
                Unit
            }
            16 -> {
                val receiver = target as SettingsActivity
                val title = receiver.getResources().getString(R.string.mine_logout)
                val message = receiver.getResources().getString(R.string.mine_logout_message)
                val confirm = receiver.getResources().getString(R.string.mine_logout_dialog_confirm)
                val cancel = receiver.getResources().getString(R.string.mine_logout_dialog_cancel)
                // The logout dialog's buttons report to RefreshDataConfirm. This branch only shows
                // the dialog under the tag logoutDialog.
                val listener = RefreshDataConfirm(receiver)
                CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.cancelText = cancel
                    this.confirmText = confirm
                    showTwoButtons = true
                    callback = listener
                    cancelable = true
                }.show(receiver.getSupportFragmentManager(), "logoutDialog")
                Unit
            }
            17 -> {
                val receiver = target as ToyMusicView
                // Swaps the icons to the paused look before pausing the shared MusicManager
                // player.
                receiver.pauseIcon.setVisibility(View.GONE)
                receiver.playIcon.setVisibility(View.VISIBLE)
                MusicManager.getInstance().pause()
                Unit
            }
            18 -> {
                val receiver = target as CommonDialogFragment
                val binding = receiver.binding!! as DialogLayoutBinding
                // The view tag on remark stores the check state, and null means unchecked. A tap
                // on null sets "select" and shows dilaog_select. A tap on "select" clears the tag
                // and shows dialog_un_select.
                if (binding.remark.tag == null) {
                    binding.remark.tag = "select"
                    val drawable = binding.remark.context.resources.getDrawable(R.drawable.dilaog_select, null)
                    // setCompoundDrawablesRelative uses the drawable's current bounds as they are,
                    // so they are set to the intrinsic size first, or the icon would not show.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.remark.setCompoundDrawablesRelative(drawable, null, null, null)
                } else {
                    binding.remark.tag = null
                    val drawable = binding.remark.context.resources.getDrawable(R.drawable.dialog_un_select, null)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.remark.setCompoundDrawablesRelative(drawable, null, null, null)
                }
                Unit
            }
            19 -> {
                val receiver = target as NineImageView
                // Always reports index 7, whichever view was clicked. If no listener is set, the
                // safe call does nothing.
                receiver.imageClickListener?.onImageClick(7)
                Unit
            }
            else -> {
                // Any id without its own branch lands here, so target must be a NewGuideActivity.
                val receiver = target as NewGuideActivity
                // Records that the guide has been seen before navigating away.
                KvStore.put("key_new_guide_already", true)
                var intent = Intent()
                // Logged-in users go to the intent built by AppLauncher. Everyone else gets an
                // explicit intent to LoginActivity.
                if (UserInfo.getInstance().isLoggedIn()) {
                    intent = AppLauncher(receiver).buildIntent()
                } else {
                    intent.setClass(receiver, LoginActivity::class.java)
                }
                receiver.startActivity(intent)
                // Finishing removes the guide screen from the back stack, so pressing back does
                // not return to it.
                receiver.finish()
            }
        }
    }
}
