package app.click

import analytics.AnalyticsTracker
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.legal.AccountApi
import app.account.CodePresenter
import app.cast.media.KeywordSanitizer
import app.cast.media.TimeFormatter
import app.explore.listener.ExploreEditRunnable
import app.explore.listener.NodeNameSetCallback
import app.explore.listener.NodeTagListCallback
import app.explore.node.ExploreApi
import app.explore.popup.ConfirmDialogListener
import app.explore.popup.DeleteNodeAction
import app.explore.popup.DialogButtonListener
import app.explore.popup.ExportDeletePopup
import app.explore.popup.NodeMorePopup
import app.explore.popup.ExportNameInputPopup
import app.explore.popup.MomentDeleteAction
import app.friends.FriendInfoDetailCallback as FriendRequestCallback
import app.login.BindingCallback
import app.message2.MessageReadCallback
import app.share.ShareByScene4Action
import org.greenrobot.eventbus.EventBus
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.camera.fragments.video.VideoViewerFragment
import com.evtatra.main.databinding.ActivityBindEmailBinding
import com.evtatra.main.databinding.ActivityLoginMobileBinding
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.databinding.ActivitySearchBinding
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.OpenglViewLoadingView
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.activity.NewExploreDetailsActivity
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.TabAudioFragment
import com.evtatra.main.explore.adapter.AudioBannerAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.pop.ExploreMusicPopup
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.friends.FriendsActivity
import com.evtatra.main.guide.GuideDialogFragment
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.ui.login.BindingActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.BindEmailActivity
import com.evtatra.main.ui.mine.MineActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.image.NineImageView
import mediaevents.OpenMusicListEvent
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern
import app.http.ApiClient
import notify.NotifyApi
import notify.NotifyService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.upload.ImageUrlHelper
import app.log.InputUtils
import app.log.LogUtils
import app.log.ToastUtils

/**
 * Routes every click to one of many actions, chosen by caseId. Each branch casts target to the
 * type that case expects, so a caseId paired with a target of another type throws
 * ClassCastException when clicked. Values 0 to 28 have their own branches. Any other value falls
 * through to the else branch, which treats target as a NineImageView. Both fields are fixed at
 * construction, so one instance always performs the same action.
 */
class ClickDispatcher3(@JvmField val target: Any, @JvmField val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            // The runnable decides the whole behaviour of case 0; this listener only forwards the
            // click.
            0 -> (target as ExploreEditRunnable).run()
            1 -> {
                val fragment = target as CameraFragment
                val companion2 = CameraFragment.Companion
                // The activity is null once the fragment is detached, and the safe call then makes
                // the click do nothing.
                val activity = fragment.activity
                activity?.finish()
            }
            2 -> {
                val fragment = target as VideoViewerFragment
                val flag = VideoViewerFragment.DEFAULT_FLAG
                val activity = fragment.activity
                // Uses the hosting activity's normal back handling, so whatever that activity does
                // on back applies here too.
                activity?.onBackPressed()
            }
            3 -> {
                val dataView = target as ExploreMoreDataView
                val companion = MineActivity.Companion
                val context = dataView.context
                // Opens MineActivity from the data view's own context, with no extras.
                context.startActivity(Intent(context, MineActivity::class.java))
            }
            4 -> {
                val loading = target as OpenglViewLoadingView
                // Restarts only when a renderer exists. It resets first, then calls startLoading
                // again with the view's stored source and options and true as the third argument.
                loading.renderer?.let {
                    loading.resetLoading()
                    loading.startLoading(loading.source, loading.options, true)
                }
            }
            5 -> {
                val activity = target as ExploreEditActivity
                val bean = activity.detailBean
                // Publishes only when the detail bean has a node list and the first node carries a
                // non-empty id. Later nodes in the list are never looked at.
                if (bean?.node != null) {
                    val nodeBean = bean.node?.get(0)
                    if (nodeBean != null && !TextUtils.isEmpty(nodeBean.id)) {
                        activity.publishArticle(nodeBean.id!!)
                    }
                }
            }
            6 -> {
                val activity = target as HomeExploreMoreActivity
                val spaceId = activity.spaceId
                // The search screen gets the current spaceId and an accessType that is always 5.
                Intent(activity, NewMultiSearchActivity::class.java).apply {
                    putExtra("spaceId", spaceId)
                    putExtra("accessType", 5)
                }.let { activity.startActivity(it) }
            }
            // The static handler receives both the activity and the clicked view, so it can tell
            // which icon was pressed.
            7 -> LinesEditDetailsActivity.onIconClick(target as LinesEditDetailsActivity, view)
            // The click is delegated the same way as the previous case, with the activity and the
            // view passed to a static handler.
            8 -> NewExploreDetailsActivity.onViewClicked(target as NewExploreDetailsActivity, view)
            9 -> {
                val dialog = target as NewNodeBottomEditDialog
                val style = NewNodeBottomEditDialog.DEFAULT_STYLE
                val input = dialog.inputLayout
                val inputString = input.getInputString()
                // Blank input leaves the dialog open and sends nothing. Otherwise the dialog's tag
                // picks the request, and the dialog is dismissed right after the request is
                // started, whatever the tag was.
                if (!inputString.isBlank()) {
                    if (dialog.tag == "DIALOG_EDIT_TAG_ADD_TAG") {
                        // Adds the tag to the node in the dialog's space, always passing 2. The
                        // callback keeps the dialog so it can show the result.
                        ExploreApi.instance.addNodeTag(inputString, dialog.nodeId, 2, dialog.spaceId, NodeTagListCallback(dialog))
                    }
                    if (dialog.tag == "DIALOG_EDIT_TAG_NODE_NAME") {
                        // The name is trimmed and then sanitized. The same value goes to both the
                        // request and the callback, so the callback sees exactly the name that was
                        // sent.
                        val nodeName = KeywordSanitizer.sanitize(inputString.trim())
                        ExploreApi.instance.fetchNodeEditDetails(dialog.nodeId, nodeName, NodeNameSetCallback(dialog, nodeName))
                    }
                    dialog.dismiss()
                }
            }
            10 -> {
                val activity = target as NewNodeDetailsActivity
                val value = NewNodeDetailsActivity.Companion
                // Search behaviour lives entirely in the activity's startSearch.
                activity.startSearch()
            }
            11 -> {
                val fragment = target as TabAudioFragment
                val factory = TabAudioFragment.Companion
                val arrayList = fragment.audioResList
                // Builds a fresh playlist from the fragment's audio resources. A null list gives
                // an empty playlist, which still replaces the current one below.
                val songs = ArrayList<Song>()
                if (arrayList != null) {
                    for (resources in arrayList) {
                        // Only resources whose resourceType is 2 become songs; every other type is
                        // skipped.
                        if (resources.resourceType != 2) continue
                        val song = Song()
                        song.setResourceId(resources.id.toLong())
                        song.textId = resources.refId
                        song.setCover(resources.cover)
                        // The song URL is built from the resource's storage key, not from the
                        // resource id.
                        song.setUrl(ImageUrlHelper.buildPictureUrl(resources.storageKey))
                        song.setMusic_time(resources.timeLength.toLong())
                        song.setTitle(resources.resourceName)
                        // timeLength is divided by 1000 before formatting; for example, 95000
                        // becomes 95. A zero or negative length is formatted as 0.
                        song.setDuration(TimeFormatter.format(if (resources.timeLength > 0) resources.timeLength / 1000 else 0))
                        // Progress and current time come from the resource at currentPosition.
                        // Every song added in this loop gets that same progress, not its own.
                        song.setCurrentProgress(fragment.audioResList?.get(fragment.currentPosition)?.progress!!.toLong())
                        song.setCurrentTime(TimeFormatter.format(fragment.audioResList?.get(fragment.currentPosition)?.progress!!))
                        songs.add(song)
                    }
                }
                // Replaces the player's playlist before the popup loads, so the popup works on
                // this new list.
                MusicManager.getInstance().playlist = songs
                // The popup is kept in a static field on MusicViewHolder. Any earlier popup is
                // replaced, and the lines below read it back through that field.
                PaperItemViewAdapter.MusicViewHolder.popup = ExploreMusicPopup(fragment.requireActivity())
                val current = fragment.audioResList?.get(fragment.currentPosition)
                val popup = PaperItemViewAdapter.MusicViewHolder.popup!!
                val requireActivity = fragment.requireActivity()
                ImageUrlHelper.buildPictureUrl(current?.storageKey)
                // The activity is set on the popup before loading and showing it.
                popup.activity = requireActivity
                // Loads the playlist for the fragment's node and marks the current resource's id,
                // passing true.
                PaperItemViewAdapter.MusicViewHolder.popup!!.loadPlaylist(fragment.nodeId, current?.id, true)
                // Shows the popup at the clicked view's root view. The fragment's isInner flag and
                // the current id are passed along.
                PaperItemViewAdapter.MusicViewHolder.popup!!.showPopup(view.rootView, fragment.isInner, current?.id)
            }
            12 -> {
                val holder = target as AudioBannerAdapter.ViewBindingViewHolder
                val flag = AudioBannerAdapter.ViewBindingViewHolder.INITIAL_FLAG
                // Forwards the click to the pause button, so that button's own listener does the
                // work.
                holder.viewBinding.ivPause.performClick()
            }
            13 -> {
                val popup = target as ExportDeletePopup
                // All four dialog texts come from the popup's activity resources, so they follow
                // that activity's locale.
                val title = popup.activity.resources.getString(R.string.node_detail_delete_link_title)
                val cancel = popup.activity.resources.getString(R.string.node_detail_delete_cancel)
                val confirm = popup.activity.resources.getString(R.string.node_detail_delete_confirm)
                val content = popup.activity.resources.getString(R.string.node_detail_delete_link_content)
                // Confirming runs MomentDeleteAction through the button listener. Cancelling is
                // handled by the same listener object.
                val callback = DialogButtonListener(popup, MomentDeleteAction(popup))
                // The dialog shows two buttons and cannot be cancelled, so the user must pick one.
                // It is stored on the popup before being shown, so the popup can refer to it
                // later.
                popup.confirmDialog = CommonDialogFragment().apply {
                    this.title = title
                    message = content
                    cancelText = cancel
                    confirmText = confirm
                    showTwoButtons = true
                    this.callback = callback
                    cancelable = false
                }
                popup.confirmDialog!!.show(popup.activity.supportFragmentManager, "DialogDelete")
                // The analytics event is recorded when the dialog opens, not when deletion is
                // confirmed.
                AnalyticsTracker.getInstance().trackEvent(popup.activity.resources.getString(R.string.node_detail_node_delete_node))
            }
            14 -> {
                val popup = target as NodeMorePopup
                val title = popup.activity.resources.getString(R.string.explore_detlia_delet_fragment)
                val cancel = popup.activity.resources.getString(R.string.node_detail_delete_cancel)
                val confirm = popup.activity.resources.getString(R.string.node_detail_delete_confirm)
                val content = popup.activity.resources.getString(R.string.explore_detlia_delet_fragment_content)
                // Same confirm flow as the previous case, but the confirm action is
                // DeleteNodeAction and the dialog is stored in popup.dialog.
                val callback = ConfirmDialogListener(popup, DeleteNodeAction(popup))
                popup.dialog = CommonDialogFragment().apply {
                    this.title = title
                    message = content
                    cancelText = cancel
                    confirmText = confirm
                    showTwoButtons = true
                    this.callback = callback
                    cancelable = false
                }
                popup.dialog!!.show(popup.activity.supportFragmentManager, "DialogDelete")
                // This case records the same analytics event string as the link-delete case.
                AnalyticsTracker.getInstance().trackEvent(popup.activity.resources.getString(R.string.node_detail_node_delete_node))
            }
            15 -> {
                val popup = target as ExportNameInputPopup
                (popup.activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(popup.binding.nameInput.windowToken, 0)
                popup.dismiss()
            }
            16 -> {
                val activity = target as FriendInfoActivity
                val launcher = FriendInfoActivity.launcher
                // The loading view is shown before the request, and the callback receives the
                // activity so it can handle the response. The request passes the spaceId and 1.
                activity.showLoadingView()
                ExploreApi.instance.fetchElementDetails(activity.spaceId, 1, FriendRequestCallback(activity))
            }
            17 -> {
                val fragment = target as GuideDialogFragment
                val unset = GuideDialogFragment.UNSET_VALUE
                // The listener is told before the dialog is dismissed. With no listener set, the
                // click only dismisses.
                fragment.confirmListener?.onConfirm()
                fragment.dismiss()
            }
            18 -> {
                val activity = target as MessageActivity
                val companion = MessageActivity.Companion
                // With no unread messages, the click only logs and sends no request.
                if (!activity.hasUnread) {
                    LogUtils.log("\u6ca1\u6709\u65b0\u6d88\u606f")
                } else {
                    val apiClient: ApiClient = NotifyService.getInstance()
                    val callback = MessageReadCallback(activity)
                    val api = apiClient.create(NotifyApi::class.java)
                    // The map holds strings, so the body becomes {"mark":"-1"}, with -1 sent as a
                    // string.
                    val params = HashMap<String, String>()
                    params["mark"] = (-1).toString()
                    val json = JSON.toJSONString(params)
                    // The request is queued asynchronously. Its response is parsed as a String and
                    // passed to MessageReadCallback, which holds the activity.
                    apiClient.enqueueWithClassResult(api.refreshMark(json.toRequestBody("application/json;charset=UTF-8".toMediaType())), callback, String::class.java)
                }
            }
            19 -> {
                val activity = target as SearchActivity
                val flag = SearchActivity.defaultFlag
                // Searches with the trimmed text of the search field and the activity's current
                // pageNum.
                activity.loadSearchPage((activity.binding as ActivitySearchBinding).search.text.trim().toString(), activity.pageNum)
            }
            20 -> {
                val fragment = target as ShareDialogFragment
                val companion = ShareDialogFragment.Companion
                // Sharing happens only when nodeBean is set. The node itself is not passed here;
                // the fragment is expected to read its own nodeBean.
                fragment.nodeBean?.let { fragment.share(21, ShareByScene4Action(fragment)) }
            }
            21 -> {
                val activity = target as BindingActivity
                val navigator = BindingActivity.navigator
                // The loading view is shown before the forbidden-registration check.
                // BindingCallback receives the activity to act on the result.
                activity.showLoadingView()
                AccountApi.instance.checkRegisterForbidden(BindingCallback(activity))
            }
            22 -> {
                val activity = target as MobileOperationActivity
                val launcher = MobileOperationActivity.Companion
                val binding = activity.binding as ActivityLoginMobileBinding
                // Focus is cleared from the number field first. A trimmed empty number shows the
                // empty-number error and stops.
                binding.mobileEditText.getEditText().clearFocus()
                if (binding.mobileEditText.getEdiTextString().trim().isEmpty()) {
                    activity.showInputError(true, activity.resources.getString(R.string.login_mobile_phone_number))
                } else if (!activity.messageSent) {
                    // The trimmed number is checked against countryCode. When valid, the error is
                    // cleared, the keyboard opens on the code field and the code is requested.
                    // When invalid, the format error is shown.
                    if (InputUtils.isValidPhone(binding.mobileEditText.getEdiTextString().trim(), activity.countryCode)) {
                        activity.showInputError(false, "")
                        InputUtils.showKeyboard(activity, binding.timeCountEditText.getEditText())
                        // With no CodePresenter attached, nothing is sent, even though the error
                        // has been cleared and the keyboard opened.
                        val presenter = activity.presenter as CodePresenter?
                        if (presenter != null) {
                            presenter.sendMobileLoginCode(binding.mobileEditText.getEdiTextString(), activity.countryCode, activity.flowType)
                        }
                    } else {
                        activity.showInputError(true, activity.resources.getString(R.string.login_mobile_number_check_toast))
                    }
                } else if (!activity.messageSent) {
                    activity.messageSent = false
                    binding.timeCountEditText.getSendButton().text = activity.resources.getText(R.string.login_send)
                }
            }
            23 -> {
                val flag: Boolean
                val activity = target as RegisterActivity
                val companion = RegisterActivity.Launcher
                val symbol = activity.sendSymbol
                val binding = activity.binding as ActivityRegisterBinding
                // sendSymbol 1 or 2 chooses validation by signupType. Type 0 checks phoneInput as
                // an email, type 1 checks codeInput as a mobile number, and any other type skips
                // validation. Any other sendSymbol always takes the email check below.
                if (symbol == 2 || symbol == 1) {
                    val invalid: Boolean
                    val signupType = activity.signupType
                    if (signupType == 0) {
                        if (binding.phoneInput.getEdiTextString().trim().isEmpty()) {
                            activity.showEmailError(activity.resources.getString(R.string.login_account_error_msg))
                            invalid = true
                        } else {
                            flag = !Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}").matcher(binding.phoneInput.getEdiTextString().trim()).matches()
                            if (flag) {
                                activity.showEmailError(activity.resources.getString(R.string.login_check_account_error_msg))
                            }
                            invalid = flag
                        }
                    } else if (signupType != 1) {
                        invalid = false
                    } else {
                        if (binding.codeInput.getEdiTextString().trim().isNotEmpty()) {
                            // When countryCode is empty, the number format is not checked. The
                            // mobile error is cleared and the flow continues.
                            if (!TextUtils.isEmpty(activity.countryCode)) {
                                flag = !InputUtils.isValidPhone(binding.codeInput.getEdiTextString().trim(), activity.countryCode!!)
                                if (flag) {
                                    activity.showMobileError(true, activity.resources.getString(R.string.login_mobile_number_check_toast))
                                } else {
                                    activity.showMobileError(false, "")
                                }
                                invalid = flag
                            } else {
                                activity.showMobileError(false, "")
                                invalid = false
                            }
                        } else {
                            activity.showMobileError(true, activity.resources.getString(R.string.login_mobile_empty_toast))
                            invalid = true
                        }
                    }
                    if (invalid) {
                        return
                    }
                } else if (binding.phoneInput.getEdiTextString().trim().isEmpty()) {
                    activity.showEmailError(activity.resources.getString(R.string.login_account_error_msg))
                    return
                } else {
                    flag = !Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}").matcher(binding.phoneInput.getEdiTextString().trim()).matches()
                    if (flag) {
                        activity.showEmailError(activity.resources.getString(R.string.login_check_account_error_msg))
                        return
                    }
                }
                // A code is requested only when no countdown is running. The code field gets focus
                // first, and the flag 2 passed to showSoftInput is SHOW_FORCED.
                if (!activity.isCounting) {
                    val editText = binding.codeCountInput.getEditText()
                    val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                    util.KeyboardUtil.setFocusable(editText, true, true)
                    inputMethodManager.showSoftInput(editText, 2)
                    if (activity.signupType == 1) {
                        val presenter = activity.presenter as CodePresenter?
                        if (presenter != null) {
                            val mobile = binding.codeInput.getEdiTextString().trim()
                            val countryCode = activity.countryCode ?: ""
                            // The mobile code type is 3 when sendSymbol is 2 and 4 otherwise. For
                            // example, sendSymbol 1 gives 4. An empty string stands in for a null
                            // countryCode.
                            presenter.sendMobileLoginCode(mobile, countryCode, if (activity.sendSymbol != 2) 4 else 3)
                        }
                    } else {
                        val presenter = activity.presenter as CodePresenter?
                        if (presenter != null) {
                            val email = binding.phoneInput.getEdiTextString().trim()
                            val sendSymbol = activity.sendSymbol
                            // The email code type comes from sendSymbol: 1 gives 4, 2 gives 3, and
                            // any other value gives 7.
                            val type = if (sendSymbol != 1) {
                                if (sendSymbol != 2) 7 else 3
                            } else {
                                4
                            }
                            presenter.sendEmailLoginCode(email, type)
                        }
                    }
                } else if (!activity.isCounting) {
                    activity.isCounting = false
                    binding.codeCountInput.getSendButton().text = activity.resources.getText(R.string.login_send)
                }
            }
            24 -> {
                val fragment = target as MineFragment
                val companion = MineFragment.Companion
                val context = fragment.context
                // The context is null when the fragment is detached, and then the click does
                // nothing.
                if (context != null) {
                    context.startActivity(Intent(context, FriendsActivity::class.java))
                }
            }
            25 -> {
                val invalid: Boolean
                val activity = target as BindEmailActivity
                val navigator = BindEmailActivity.Companion
                val binding = activity.binding as ActivityBindEmailBinding
                // Only a zero length counts as empty here. A whitespace-only address such as " "
                // has length 1, trims to "", fails the pattern and shows the format error instead
                // of the toast.
                if (binding.emailEditText.getEdiTextString().length == 0) {
                    ToastUtils.showToastOnMainThread(activity, activity.resources.getString(R.string.sign_up_email))
                    return
                } else {
                    invalid = !Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}").matcher(binding.emailEditText.getEdiTextString().trim()).matches()
                    if (invalid) {
                        activity.showEmailError(activity.resources.getString(R.string.login_check_account_error_msg))
                        return
                    }
                }
                // The code is sent only when codeSent is false. The email is trimmed and
                // activity.mode is passed as the code type.
                if (!activity.codeSent) {
                    val editText = binding.timeCountEditText.getEditText()
                    val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                    util.KeyboardUtil.setFocusable(editText, true, true)
                    inputMethodManager.showSoftInput(editText, 2)
                    val presenter = activity.presenter as CodePresenter?
                    if (presenter != null) {
                        presenter.sendEmailLoginCode(binding.emailEditText.getEdiTextString().trim(), activity.mode)
                    }
                } else if (!activity.codeSent) {
                    activity.codeSent = false
                    binding.timeCountEditText.getSendButton().text = activity.resources.getText(R.string.login_send)
                }
            }
            26 -> {
                val musicView = target as ToyMusicView
                // The icons switch to the paused look before playback is decided, whichever branch
                // then runs.
                musicView.playIcon.visibility = View.GONE
                musicView.pauseIcon.visibility = View.VISIBLE
                // With no current song, an OpenMusicListEvent(1) is posted so an EventBus
                // subscriber can open the list. Otherwise the current song resumes.
                if (MusicManager.getInstance().currentSong == null) {
                    EventBus.getDefault().post(OpenMusicListEvent(1))
                } else {
                    MusicManager.getInstance().play()
                }
            }
            27 -> {
                val fragment = target as CommonDialogFragment
                val value = CommonDialogFragment.DEFAULT_VALUE
                // Dismissing is all this case does; no listener is called.
                fragment.dismiss()
            }
            28 -> {
                val fragment = target as SelectDialogFragment
                val position = SelectDialogFragment.DEFAULT_POSITION
                // The dialog is dismissed before the listener's third action runs. With no
                // listener, it only closes.
                fragment.dismiss()
                fragment.listener?.onThirdAction()
            }
            else -> {
                // Reached for any caseId outside 0 to 28. onImageClick always receives 2,
                // whichever image was tapped, and nothing happens when no listener is set.
                val imageView = target as NineImageView
                val index = NineImageView.INITIAL_INDEX
                val listener = imageView.imageClickListener
                if (listener != null) {
                    listener.onImageClick(2)
                }
            }
        }
    }
}
