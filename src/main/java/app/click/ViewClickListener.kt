package app.click

import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.databinding.ActivityAccountBindingBinding
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.databinding.ActivityFriendApplicationBinding
import com.evtatra.main.databinding.ActivityFriendSearchBinding
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.explore.activity.CommentBottomDialog
import com.evtatra.main.explore.activity.CommentBottomEditDialog
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.PosterDialogFragment
import com.evtatra.main.explore.adapter.ExploreMoreAdapter
import com.evtatra.main.explore.pop.MusicAdapter
import com.evtatra.main.explore.pop.PopMusicAdapterListener
import com.evtatra.main.friends.FriendApplicationActivity
import com.evtatra.main.friends.SearchFriendActivity
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewFragmentAbstractLayout
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.utils.ActivityResultLauncherCompat
import com.evtatra.main.ui.login.BindingActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.main.ExploreFragment
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.ui.mine.LanguageSelectionActivity
import com.evtatra.main.ui.mine.SettingsActivity
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.version.AppUpdateDialogFragment
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.PrivacyDialogFragment
import app.explore.node.ExploreApi
import app.callback2.StringApiAdapter as FriendApplyCallback
import app.cast.media.KeywordSanitizer
import app.model.CountHolder
import app.model.TextHolder
import app.search2.CreateNodeDialogListener
import app.friends.FriendRepository
import app.legal.FriendApi as FriendService
import app.update.VersionChecker
import app.explore.listener.EditCallback
import app.explore.listener.ExploreEditCallback
import app.explore.popup.AddFriendCallback
import app.explore.popup.AddFriendsPopup
import app.explore.popup.NodeMorePopup
import app.account.ApplyPresenter as FriendApplicationPresenter
import app.account.ApplyPresenter.ApplyListener as FriendApplyListener
import app.moment.PublishConfirmListener
import app.share.MiniProgramShareAction
import app.util3.KvStore
import app.http.ResultCallback
import app.http.ResultCallbackWithData
import com.evtatra.main.explore.request.NodeDetailsBean
import theme.ThemeManager
import tracker.ActivityTracker
import app.ui3.UserInfo
import app.log.LogUtils
import app.log.ToastUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ViewClickListener(@JvmField val target: Any?, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(widget: View) {
        when (action) {
            0 -> {
                // StyledPlayerControlView wires this click to its own private track/settings adapters; no app screen passes 0.
            }
            1 -> {
                val dialog = target as CommentBottomDialog
                CommentBottomEditDialog(dialog.mActivity, dialog.targetId, dialog.targetType, dialog.controller)
                    .show(
                        (dialog.mActivity as FragmentActivity).supportFragmentManager,
                        CommentBottomEditDialog::class.simpleName
                    )
            }
            2 -> {
                target as ExploreEditActivity
                val progress = (target.binding as ActivityExploreEditBinding).motionLayout.getProgress()
                if (progress == 0f) {
                    ExploreApi.instance.fetchLikeState(
                        target.articleId,
                        4,
                        EditCallback(target) as ResultCallbackWithData<String>
                    )
                } else if (progress == 1f) {
                    ExploreApi.instance.fetchLikeCount(
                        target.articleId,
                        4,
                        ExploreEditCallback(target) as ResultCallbackWithData<String>
                    )
                }
            }
            3 -> {
                target as LinksListDetailActivity
                target.finish()
            }
            4 -> {
                target as NewLinkDetailsActivity
                target.finish()
                ActivityTracker.release()
            }
            5 -> {
                target as NewMediaLibActivity
                if ((target.binding as ActivityNewMediaLibBinding).maskView.getVisibility() != View.VISIBLE) {
                    target.selectTab(1)
                }
            }
            6 -> {
                target as PosterDialogFragment
                val listener = target.listener
                listener?.onConfirm(target.caption)
            }
            7 -> {
                target as ExploreMoreAdapter.ViewHolder
                ExploreMoreAdapter.openNode(target.adapter, target.thirdNode!!.isDelete, widget.context, target.thirdNode!!.id)
            }
            8 -> {
                target as AddFriendsPopup
                ExploreApi.instance.fetchElementSummary(target.tipText, target.tipType, AddFriendCallback(target) as ResultCallback<NodeDetailsBean>)
                target.dismiss()
            }
            9 -> {
                target as NodeMorePopup
                target.submitAction(2, 2, target.authorClone.getNodeId(), target.authorClone.getSpaceType(), target.authorClone.getSpaceName(), target.authorClone.getIsThemeSpace())
            }
            10 -> {
                val listener = target as MusicAdapter.ViewHolder
                val callback = listener.outer.callback
                if (callback != null) {
                    val song: Song = listener.song!!
                    val position = listener.bindingAdapterPosition
                    val popMusicAdapterListener = callback as PopMusicAdapterListener
                    val popup = popMusicAdapterListener.popup
                    popup.pendingSong = song
                    popup.lastIndex = position
                    LogUtils.debug("####onDelete mCurrentPositionToDelete-->" + popMusicAdapterListener.popup.lastIndex + ", song->" + song.getTitle() + ", resourceId->" + song.getResourceId())
                    val musicPopup = popMusicAdapterListener.popup
                    musicPopup.showConfirmDialog(
                        1,
                        musicPopup.activity.getString(R.string.explore_edit_delet_music_title),
                        popMusicAdapterListener.popup.activity.getString(R.string.explore_edit_delet_music_no),
                        popMusicAdapterListener.popup.activity.getString(R.string.explore_edit_delet_music_yes),
                        popMusicAdapterListener.popup.activity.getString(R.string.explore_edit_delet_music_msg)
                    )
                }
            }
            11 -> {
                target as FriendApplicationActivity
                val infoText: CharSequence? = (target.binding as ActivityFriendApplicationBinding).infoView.text
                val text: String = if (infoText == null || infoText.length == 0) {
                    target.resources.getString(R.string.friend_search_application_hint)
                } else {
                    KeywordSanitizer.sanitize((target.binding as ActivityFriendApplicationBinding).infoView.text.trim().toString())
                }
                val presenter = target.presenter!! as FriendApplicationPresenter
                val activeRemark: String? = (target.binding as ActivityFriendApplicationBinding).remarksView.text.trim().toString()
                val friendId: String = target.mFriendId
                val subjectType = target.subjectType
                val viewRef = presenter.viewRef
                if (viewRef != null) {
                    viewRef.get()?.showLoadingView()
                    val loadListener = FriendApplyListener(viewRef)
                    val client = FriendRepository.instance
                    val applyCallback = FriendApplyCallback(loadListener)
                    val service = client.create(FriendService::class.java)
                    val params = hashMapOf<String, Any>("passiveUserId" to friendId, "remark" to text)
                    params["subjectType"] = subjectType
                    if (activeRemark != null) {
                        params["activeRemark"] = activeRemark
                    }
                    val json = JSON.toJSONString(params)
                    client.enqueueWithCallback(
                        service.addFriendV2(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                        applyCallback,
                        String::class.java
                    )
                }
            }
            12 -> {
                target as SearchFriendActivity
                (target.binding as ActivityFriendSearchBinding).editText.setText("")
            }
            13 -> {
                val searchKeyword = target as SearchActivity
                val title = searchKeyword.resources.getString(R.string.search_create_node_quickly_title)
                val message = searchKeyword.resources.getString(R.string.search_create_node_quickly_message)
                val cancel = searchKeyword.resources.getString(R.string.dialog_cancel_text)
                val confirm = searchKeyword.resources.getString(R.string.dialog_confirm_text)
                val callback = CreateNodeDialogListener(searchKeyword)
                val fragment = CommonDialogFragment()
                fragment.title = title
                fragment.message = message
                fragment.cancelText = cancel
                fragment.confirmText = confirm
                fragment.showTwoButtons = true
                fragment.callback = callback
                fragment.cancelable = true
                val supportFragmentManager: FragmentManager = searchKeyword.supportFragmentManager
                fragment.show(supportFragmentManager, "createDialog")
            }
            14 -> {
                target as NewFragmentAbstractLayout
                val listener = target.moreClickListener
                listener?.onSelected()
            }
            15 -> {
                target as PosterShareActivity
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    target.showSaveSuccess()
                } else {
                    val permissions = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val permissionLauncher: ActivityResultLauncherCompat<Array<String>, Map<String, Boolean>> = target.permissionLauncher
                    val callback = androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> { result ->
                        // The poster is saved only when every storage permission was granted.
                        if (result.values.all { it }) target.showSaveSuccess()
                    }
                    permissionLauncher.callback = callback
                    val launcher = permissionLauncher.launcher
                    launcher?.launch(permissions, null)
                }
            }
            16 -> {
                target as ShareDialogFragment
                if (target.nodeBean != null) {
                    target.share(1, MiniProgramShareAction(target))
                }
            }
            17 -> {
                target as BindingActivity
                target.counter = 0
                ThemeManager.getInstance().setTextColor(
                    (target.binding as ActivityAccountBindingBinding).thirdTextView,
                    R.color.color_F3F3F3
                )
                ThemeManager.getInstance().setTextColor(
                    (target.binding as ActivityAccountBindingBinding).fourthTextView,
                    R.color.color_666666
                )
                (target.binding as ActivityAccountBindingBinding).firstEditText.visibility = View.VISIBLE
                (target.binding as ActivityAccountBindingBinding).layer.visibility = View.GONE
            }
            18 -> {
                target as LoginActivity
                target.loginType = 1
                target.accountType = 1
                ThemeManager.getInstance().setTextColor(
                    (target.binding as ActivityLoginBinding).secondTextView,
                    R.color.color_F3F3F3
                )
                ThemeManager.getInstance().setTextColor(
                    (target.binding as ActivityLoginBinding).fifthTextView,
                    R.color.color_666666
                )
                (target.binding as ActivityLoginBinding).accountEditText.visibility = View.VISIBLE
                (target.binding as ActivityLoginBinding).layer.visibility = View.GONE
            }
            19 -> {
                target as MobileOperationActivity
                target.finish()
            }
            20 -> {
                target as RegisterActivity
                target.signupType = 0
                ThemeManager.getInstance().setTextColor(
                    (target.binding as ActivityRegisterBinding).labelText,
                    R.color.color_F3F3F3
                )
                ThemeManager.getInstance().setTextColor(
                    (target.binding as ActivityRegisterBinding).hintText,
                    R.color.color_666666
                )
                (target.binding as ActivityRegisterBinding).phoneInput.visibility = View.VISIBLE
                (target.binding as ActivityRegisterBinding).layer.visibility = View.GONE
                target.updateRegisterButton()
            }
            21 -> {
                target as ExploreFragment
                val context = target.context
                // Lazily create the shared user info on first use
                if (UserInfo.instance == null) {
                    val info = UserInfo()
                    UserInfo.instance = info
                    info.load(null)
                }
                val userInfo = UserInfo.instance!!
                HomeExploreMoreActivity.startWithSource(context, null, "", userInfo.spaceId, 0)
            }
            22 -> {
                target as MineFragment
                val context = target.context
                if (context != null) {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                }
            }
            23 -> {
                target as AboutUsActivity
                VersionChecker.checkVersion(target, false)
            }
            24 -> {
                target as AccountManagementActivity
                target.startActivity(Intent(target, ChangePasswordActivity::class.java))
            }
            25 -> {
                target as LanguageSelectionActivity
                // With no language picked, the screen only closes and the language stays.
                if (target.selectedLanguage.isEmpty()) { target.finish(); return }
                EventBus.getDefault().postSticky(TextHolder(target.selectedLanguage))
                EventBus.getDefault().post(CountHolder(target.selectedPosition))
                KvStore.put("KEY_CURRENT_LANGUAGE", target.selectedLanguage)
                target.finish()
            }
            26 -> {
                target as MomentActivity
                if (MomentActivity.skipKeyboardHide) {
                    val imm = target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (target.currentFocus != null) {
                        imm.hideSoftInputFromWindow(target.currentFocus!!.windowToken, 0)
                    } else {
                        imm.hideSoftInputFromWindow(target.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
                    }
                } else {
                    val momentAdapter: MomentFragmentWithFooterAdapter? = target.adapter
                    if (momentAdapter != null) {
                        for (bean: SpatialPatchListBean in momentAdapter.beans) {
                            bean.delete = false
                        }
                        momentAdapter.notifyDataSetChanged()
                    }
                    val spatialPatchList = target.spatialPatchList
                    if ((spatialPatchList == null || !spatialPatchList.isEmpty()) && !target.allItemsEmpty()) {
                        val title = target.resources.getString(R.string.moment_upload_title)
                        val message = target.resources.getString(R.string.moment_upload_message)
                        val cancel = target.resources.getString(R.string.dialog_cancel_text)
                        val confirm = target.resources.getString(R.string.dialog_confirm_text)
                        val callback = PublishConfirmListener(target)
                        val fragment = CommonDialogFragment()
                        fragment.title = title
                        fragment.message = message
                        fragment.cancelText = cancel
                        fragment.confirmText = confirm
                        fragment.showTwoButtons = true
                        fragment.callback = callback
                        fragment.cancelable = false
                        val supportFragmentManager: FragmentManager = target.supportFragmentManager
                        fragment.show(supportFragmentManager, "uploadDialog")
                    } else {
                        val string: String = target.resources.getString(R.string.moment_upload_text_message)
                        ToastUtils.showToastOnMainThread(target, string)
                    }
                }
            }
            27 -> {
                target as AppUpdateDialogFragment
                if (!target.forceUpdate) {
                    target.dismiss()
                }
                val updateCallback = target.updateCallback
                if (updateCallback != null) {
                    updateCallback.onConfirm()
                }
            }
            else -> {
                target as PrivacyDialogFragment
                target.dismiss()
                val listener = target.listener
                if (listener != null) {
                    listener.onDisagree()
                }
            }
        }
    }
}
