/*
 * Routes clicks from many screens through one listener. The integer given at construction picks a
 * branch, and that branch casts the stored target to the screen, adapter holder or widget it
 * expects and acts on it. The kinds cover explore filters, poster and share dialogs, music
 * pickers, search, login, account pages and widgets, and several of them just finish the target
 * activity. A target of the wrong type for its kind makes the cast throw ClassCastException at
 * click time, so kind and target must be paired correctly where the listener is created.
 */
package app.explore.listeners

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.adapter.DialogExploreLinkAdapter
import com.evtatra.main.explore.adapter.ExploreMoreAdapter
import com.evtatra.main.explore.pop.PopMusicAdapterListener
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.share.bean.ShareParamsBean
import com.evtatra.main.ui.login.BindingActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.mine.AccountSecurityActivity
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import app.explore.node.ExploreApi
import app.explore.ui.ExploreLinkCallback
import app.log.KeyboardHelper
import app.log.ToastUtils
import app.search3.SearchDialogConfirmListener
import theme.ThemeManager
import app.util3.KvStore
import app.util3.ThreadPoolManager

/**
 * Click listener shared by many views; [kind] selects the action run on [target].
 * Any kind not listed below is handled as a [com.evtatra.main.widget.image.NineImageView] click.
 */
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Each click runs exactly one branch, chosen by kind, which never changes after construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val t = target as com.evtatra.main.explore.ExploreMoreDataView
                    // While updateLoading is true the click is ignored. This branch sets the flag
                    // but never clears it, so a later toggle only takes effect after it is reset.
                    if (!t.updateLoading){
                        t.updateLoading = true
                        // Flips modelSelected and swaps text color, drawable and background
                        // between the selected and normal looks.
                        if (!t.modelSelected) {
                            t.modelSelected = true
                            ThemeManager.getInstance().setTextColor(t.binding.ivSelect3d, R.color.color_F3F3F3)
                            ThemeManager.getInstance().setDrawable(t.binding.ivSelect3d, R.drawable.model_selected)
                            t.binding.ivSelect3d.setBackgroundResource(R.drawable.clone_selected_radius_bg)
                        } else {
                            t.modelSelected = false
                            // The normal-state text color is set directly as "#999999" rather than
                            // through ThemeManager.
                            t.binding.ivSelect3d.setTextColor(Color.parseColor("#999999"))
                            ThemeManager.getInstance().setDrawable(t.binding.ivSelect3d, R.drawable.model_normal)
                            t.binding.ivSelect3d.setBackgroundResource(R.drawable.clone_normal_radius_bg)
                        }
                        // Condition 6 is reported after the toggle, so the listener already sees
                        // the new modelSelected value.
                        t.onConditionClickListener?.onConditionClick(6)
                    }
            }
            1 -> {
                val t = target as com.evtatra.main.explore.activity.HomeExploreMoreActivity
                t.loadIntroduction(2)
            }
            2 -> {
                val t = target as com.evtatra.main.explore.activity.LinesEditDetailsActivity
                // Passes the clicked view to the static handler, which receives the activity
                // explicitly.
                LinesEditDetailsActivity.invokeTitleTabClick(t, view)
            }
            3 -> {
                val t = target as com.evtatra.main.explore.activity.NewMediaLibActivity
                // Tab 0 is selected only while firstTabLayout is not visible; a visible tab layout
                // keeps its current tab.
                if ((t.getBinding() as ActivityNewMediaLibBinding).firstTabLayout.visibility != View.VISIBLE) {
                    t.selectTab(0)
                }
            }
            4 -> {
                val t = target as com.evtatra.main.explore.activity.PosterDialogFragment
                // With a null listener nothing happens. With PosterDialogCallback as listener,
                // this clears showing and dismisses the current poster.
                t.listener?.onCancel()
            }
            5 -> {
                val t = target as com.evtatra.main.explore.adapter.DialogExploreLinkAdapter.LinkTitleHolder
                // node.id!! throws if the id is null. The same id and the value 2 go both to the
                // request and to ExploreLinkCallback, along with the holder's adapter and bean.
                val id = t.bean.node.id!!
                ExploreApi.instance.fetchElementDetails(id, 2, ExploreLinkCallback(t.bindingAdapter as DialogExploreLinkAdapter, 2, id, t.bean))
            }
            6 -> {
                val t = target as com.evtatra.main.explore.adapter.ExploreMoreAdapter.ViewHolder
                // secondNode!! throws when the holder has no second node. Its delete flag and id
                // are read from the same object.
                ExploreMoreAdapter.openNode(t.bindingAdapter as ExploreMoreAdapter, t.secondNode!!.isDelete,
                    view.context, t.secondNode!!.id)
            }
            7 -> {
                val t = target as com.evtatra.main.explore.pop.ExploreMusicPopup
                // Playback is toggled first; then currentSong!!, which throws when no song is
                // current, is marked selected in the adapter.
                t.togglePlayback()
                t.adapter.selectSong(t.currentSong!!)
            }
            8 -> {
                val t = target as com.evtatra.main.explore.pop.MusicAdapter.ViewHolder
                val outer = t.bindingAdapter as com.evtatra.main.explore.pop.MusicAdapter
                // Without a callback the click changes nothing, not even the selected position.
                if (outer.callback != null) {
                    // The position is stored before changeSong so the callback gets the new value.
                    // notifyDataSetChanged then rebinds every row against it.
                    outer.selectedPosition = t.bindingAdapterPosition
                    (outer.callback as PopMusicAdapterListener).changeSong(t.song, outer.selectedPosition)
                    outer.notifyDataSetChanged()
                }
            }
            // Both calls act on the same activity: the more panel toggles, then the input panel
            // hides.
            9 -> {
                (target as com.evtatra.main.friends.FriendInfoActivity).toggleMorePanel()
                (target as com.evtatra.main.friends.FriendInfoActivity).hideInputPanel()
            }
            10 -> {
                val t = target as com.evtatra.main.node.view.NodeActivity
                    val nickname = t.themeName
                    val spaceId = t.themeSpaceId
                    val colId = t.nodeCollectionId
                    val colPos = t.nodeCollectionPosition
                    val intent = Intent()
                    intent.setClass(t,  HomeExploreMoreActivity::class.java)
                    // The userId extra is deliberately null. from is 5, and the theme name is sent
                    // as nickname with the theme space and the node collection id and position.
                    val userId: String? = null
                    intent.putExtra("userId", userId)
                    intent.putExtra("nickname", nickname)
                    intent.putExtra("from", 5)
                    intent.putExtra("spaceId", spaceId)
                    intent.putExtra("nodeCollectionId", colId)
                    intent.putExtra("nodeCollectionPosition", colPos)
                    t.startActivity(intent)
            }
            11 -> {
                val t = target as com.evtatra.main.search.SearchActivity
                // historyLayout is shown when searchType is 1, or otherwise when hasKeyword is
                // true; in any other case its visibility is left unchanged. The query, clear icon,
                // results and empty layout are reset in every case. getBinding()!! throws if the
                // binding is null.
                if (t.searchType == 1){
                    t.getBinding()!!.historyLayout.visibility = View.VISIBLE
                }else if (t.hasKeyword){
                    t.getBinding()!!.historyLayout.visibility = View.VISIBLE
                }
                t.getBinding()!!.search.setText("")
                t.getBinding()!!.clearIcon.visibility = View.GONE
                t.getBinding()!!.searchRv.visibility = View.GONE
                t.getBinding()!!.emptyLayout.visibility = View.GONE
            }
            12 -> {
                (target as com.evtatra.main.search.activity.NewContentAbstractLayout).moreClickListener?.onSelected()
            }
            13 -> {
                val t = target as com.evtatra.main.search.activity.NewMultiSearchActivity
                val title = t.resources.getString(R.string.search_clear_history_dialog_title)
                val message = t.resources.getString(R.string.search_clear_history_dialog_message)
                val cancelText = t.resources.getString(R.string.dialog_cancel_text)
                val confirmText = t.resources.getString(R.string.dialog_confirm_text)
                // The confirm listener keeps the activity so it can act on it when the user
                // confirms. The dialog is shown with two buttons under the tag "clearHistory".
                val confirmListener = SearchDialogConfirmListener(t)
                val fragment = CommonDialogFragment()
                fragment.title = title
                fragment.message = message
                fragment.cancelText = cancelText
                fragment.confirmText = confirmText
                fragment.showTwoButtons = true
                fragment.callback = confirmListener
                fragment.show(t.supportFragmentManager, "clearHistory")
            }
            14 -> {
                val t = target as PosterShareActivity
                // The image save runs on a pool thread. The share call below is made right after
                // scheduling it and does not wait for it.
                ThreadPoolManager.getInstance().execute {
                    t.imageFile = t.saveShareImage()
                }
                (t.presenter!! as share.dispatch.ShareController).share(t.shareBean!!.poster?.shareId, 12)
            }
            15 -> {
                val t = target as com.evtatra.main.share.ShareDialogFragment
                // Each nodeBean!! throws if the dialog has no node. shareType is fixed at 2, and
                // the dialog is dismissed only after the share screen has been started.
                val shareParams = ShareParamsBean(
                        refId = t.nodeBean!!.refId,
                        refType = t.nodeBean!!.refType,
                        shareType = 2,
                        spaceId = t.nodeBean!!.spaceId,
                        userId = t.nodeBean!!.userId
                    )
                    PosterShareActivity.startActivity(t.requireContext(), shareParams)
                    t.dismiss()
            }
            16 -> {
                (target as BindingActivity).finish()
            }
            17 -> {
                val t = target as LoginActivity
                // Checks run in order: WeChat must be installed, then the terms must be accepted.
                // Either failure shows a toast and returns before any state changes.
                if (!t.wxApi.isWXAppInstalled) {
                    val uninstall_wx = t.resources.getString(R.string.login_uninstall_wx)
                    ToastUtils.showToastOnMainThread(t, uninstall_wx)
                    return
                }
                if (!t.termsAccepted) {
                    val next_read = t.resources.getString(R.string.sign_up_tick_box)
                    ToastUtils.showToastOnMainThread(t, next_read)
                    // The shake draws attention to the terms text the user has to tick.
                    KeyboardHelper.shakeHorizontally((t.getBinding() as com.evtatra.main.databinding.ActivityLoginBinding).sixthTextView)
                    return
                }
                // Login state is reset before the WeChat Open SDK auth request is sent. The result
                // arrives asynchronously outside this method, so these values must already be in
                // place.
                t.wechatLoginHandled = false
                t.loginType = 3
                BaseApplication.counter = 1
                KvStore.put("bindWX_extra", false)
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_toy_login"
                t.wxApi.sendReq(req)
            }
            18 -> {
                (target as MobileOperationActivity).finish()
            }
            // Casts to the plain Activity type, so any activity target works for this kind.
            19 -> {
                (target as android.app.Activity).finish()
            }
            20 -> {
                (target as com.evtatra.main.ui.login.SetPasswordActivity).finish()
            }
            21 -> {
                val t = target as com.evtatra.main.ui.main.MineFragment
                // A detached fragment has no context, and the click then does nothing.
                t.context?.let {
                    MessageActivity.start(it)
                }
            }
            22 -> {
                val t = target as com.evtatra.main.ui.mine.AccountManagementActivity
                // 跳转到账号安全界面
                t.startActivity(Intent(t, AccountSecurityActivity::class.java))
            }
            23 -> {
                (target as com.evtatra.main.ui.mine.ChangePasswordActivity).finish()
            }
            24 -> {
                val t = target as com.evtatra.main.ui.moment.MomentActivity
                // The static flag decides the action. When it is set, the soft keyboard is hidden
                // using the focused view's window token, or the content frame's token if nothing
                // has focus; otherwise the photo dialog opens.
                if (MomentActivity.skipKeyboardHide) {
                    val imm =
                        t.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (t.currentFocus != null) {
                        imm.hideSoftInputFromWindow(t.currentFocus!!.windowToken, 0)
                    } else {
                        imm.hideSoftInputFromWindow(
                            t.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0
                        )
                    }
                } else {
                    t.openPhotoDialog()
                }
            }
            25 -> {
                val t = target as com.evtatra.main.utils.view.ToyMusicView
                // Does nothing unless showMusicWidget is true.
                if (!t.showMusicWidget) { return }
                t.container.visibility = View.GONE
                // updatePosition runs before the view is moved to the static musicDesX and
                // musicDesY coordinates.
                t.updatePosition()
                t.x = ToyMusicView.musicDesX.toFloat()
                t.y = ToyMusicView.musicDesY.toFloat()
            }
            26 -> {
                val t = target as com.evtatra.main.widget.NewSelectDialogFragment
                // The dialog is dismissed before onThirdAction runs.
                t.dismiss()
                t.listener?.onThirdAction()
            }
            27 -> {
                val t = target as com.evtatra.main.widget.TOYEmptyLayout
                // A null emptyClickListener makes the click a no-op.
                t.emptyClickListener?.onEmptyClick()
            }
            else -> {
                // Any kind outside 0 to 27, negative values included, lands here and reports image
                // click 6.
                val t = target as com.evtatra.main.widget.image.NineImageView
                t.imageClickListener?.onImageClick(
                        6
                    )
            }
        }
    }
}
