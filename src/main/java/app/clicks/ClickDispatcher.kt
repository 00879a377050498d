/*
 * Routes click events from many unrelated screens through one OnClickListener. The integer kind
 * picks a when branch, and that branch casts target to the one host type it expects and then reads
 * or changes that host's fields, views or callbacks. No state is kept in the dispatcher itself:
 * each branch works only on the host it was given, and several follow a guard-then-act pattern so
 * repeated clicks change nothing. A listener built with a kind that does not match its target
 * fails with a ClassCastException on the first click.
 */
package app.clicks

import android.content.ContextWrapper
import android.text.TextUtils
import app.config.Settings2
import app.util3.KvStore
import app.ui3.UserInfo

/**
 * Pairs an arbitrary receiver with a branch selector. Kinds 0 through 28 each name a fixed host
 * type, and every other value, negative ones included, falls to the NineImageView branch.
 */
class ClickDispatcher(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            // Each click adds one item through the adapter host, so two clicks add two items.
            0 -> { val host = target as com.evtatra.main.adapter.MomentFragmentWithFooterAdapter; host.addItem() }
            1 -> { val host = target as com.evtatra.main.adapter.MomentFragmentWithFooterAdapter.ContentViewHolder
                // Clearing ellipsize before installing a TextKeyListener lets the title show in
                // full and accept typed input without automatic capitalization.
                host.titleView.ellipsize = null
                host.titleView.keyListener = android.text.method.TextKeyListener(android.text.method.TextKeyListener.Capitalize.NONE, false) }
            2 -> { val host = target as com.evtatra.main.explore.ExploreMoreDataView
                // The modelLoading flag is set here and never cleared in this branch, so once a
                // click has passed the guard, later clicks on the same host are ignored while the
                // flag stays true.
                if (!host.modelLoading) {
                    host.modelLoading = true
                    // The flag flips on each accepted click: false to true gives the grey normal
                    // style, true to false gives the selected style. The condition listener is
                    // then told 3 in both cases.
                    if (!host.cloneSelected) {
                        host.cloneSelected = true
                        host.binding.ivSelectHide.setTextColor(android.graphics.Color.parseColor("#999999"))
                        theme.ThemeManager.getInstance().setDrawable(host.binding.ivSelectHide, com.evtatra.main.R.drawable.clone_normal)
                        host.binding.ivSelectHide.setBackgroundResource(com.evtatra.main.R.drawable.clone_normal_radius_bg)
                    } else {
                        theme.ThemeManager.getInstance().setTextColor(host.binding.ivSelectHide, com.evtatra.main.R.color.color_F3F3F3)
                        theme.ThemeManager.getInstance().setDrawable(host.binding.ivSelectHide, com.evtatra.main.R.drawable.clone_selected)
                        host.binding.ivSelectHide.setBackgroundResource(com.evtatra.main.R.drawable.clone_selected_radius_bg)
                        host.cloneSelected = false
                    }
                    host.onConditionClickListener?.onConditionClick(3)
                } }
            3 -> { val host = target as com.evtatra.main.explore.activity.CommentBottomEditDialog
                val content = host.mTilEdit.getInputString()
                // Blank or whitespace-only input never reaches the API, and the callback gets the
                // dialog so the result can be reported back to it.
                if (!content.isBlank()) { app.explore.node.ExploreApi.instance.saveComment(host.targetId, host.targetType, content, app.explore.listener.CommentEditCallback(host)) } }
            4 -> { val host = target as com.evtatra.main.explore.activity.HomeExploreMoreActivity
                if (!host.innerSpaceSelected) {
                    host.innerSpaceSelected = true
                    // Changing fromSource and the world selection only happens when the inner tab
                    // was not already selected, so a repeat tap does not reset them.
                    host.fromSource = 0
                    host.selectWorld(0)
                    (host.getBinding() as com.evtatra.main.databinding.ActivityHomeExploreMoreBinding).innerSpaceLayout.visibility = android.view.View.VISIBLE
                    (host.getBinding() as com.evtatra.main.databinding.ActivityHomeExploreMoreBinding).outSpaceLayout.visibility = android.view.View.GONE
                    // A reload resets outerPage to 1, scrolls to the top and starts a refresh
                    // after 100 ms. It runs when nothing has been loaded yet, or when the previous
                    // tab position was already 0.
                    if (!host.outerLoaded || host.tabPosition == 0) {
                        host.outerPage = 1
                        (host.getBinding() as com.evtatra.main.databinding.ActivityHomeExploreMoreBinding).innerSpaceLayout.mRecyclerView.scrollToPosition(0)
                        (host.getBinding() as com.evtatra.main.databinding.ActivityHomeExploreMoreBinding).innerSpaceLayout.exploreSmartRefreshLayout.autoRefresh(100)
                    }
                    // The tab position is updated only after the reload check, because that check
                    // reads the old value.
                    host.tabPosition = 0
                } }
            5 -> com.evtatra.main.explore.activity.LinesEditDetailsActivity.onTitleTabLayoutHide(target as com.evtatra.main.explore.activity.LinesEditDetailsActivity, v)
            6 -> { val host = target as com.evtatra.main.explore.activity.LinesEditDetailsActivity.TopScrollHandler
                host.activity.scrollItemToTop(0, true) }
            // v!! throws if the framework passes a null view, since the activity's own onClick
            // needs a non-null view.
            7 -> (target as com.evtatra.main.explore.activity.NewExploreDetailsActivity).onClick(v!!)
            8 -> { val host = target as com.evtatra.main.explore.activity.NewLinkDetailsActivity
                // The share bean carries the node id, the constant 2, the link's space id (null
                // while linkDetail is unset) and the current user id.
                com.evtatra.main.share.ShareDialogFragment.createInstance(com.evtatra.main.share.bean.NodeShareBean(host.nodeId, 2, host.linkDetail?.spaceId, UserInfo.getInstance().userId)).show(host.supportFragmentManager, "ShareDialogFragment") }
            9 -> { val host = target as com.evtatra.main.explore.activity.NewMediaLibActivity
                // The tab switch is skipped while the selection bar is visible; both INVISIBLE and
                // GONE allow it.
                if ((host.getBinding() as com.evtatra.main.databinding.ActivityNewMediaLibBinding).selectionBar.visibility != android.view.View.VISIBLE) { host.selectTab(2) } }
            10 -> { val host = target as com.evtatra.main.explore.activity.NewNodeDetailsActivity
                (host.getBinding() as com.evtatra.main.databinding.ActivityNewNodeDetailsBinding).nodeDetailsView.visibility = android.view.View.GONE }
            11 -> { val host = target as com.evtatra.main.explore.adapter.DialogExploreLinkAdapter.LinkTitleHolder
                val adapter = host.adapter
                val parentId = host.bean.space.id
                val bean = host.bean
                // The space id is used both as the request parent id and in the callback, so the
                // callback can match the response to this holder's adapter and bean.
                app.explore.node.ExploreApi.instance.fetchElementDetails(parentId, 1, app.explore.ui.ExploreLinkCallback(adapter, 1, parentId, bean)) }
            12 -> { val host = target as com.evtatra.main.explore.pop.ExploreMusicPopup
                // Only move on while a next track exists
                if (host.currentIndex < host.adapter.itemCount - 1) {
                    host.musicManager.playNext()
                    val manager = host.musicManager
                    // The index is read back from the playlist rather than incremented. For
                    // example, with 5 items and index 3, the next track gives index 4, and the
                    // next click fails the 4 < 4 check. If the current song is not in the
                    // playlist, indexOf gives -1.
                    host.currentIndex = manager.playlist.indexOf(manager.currentSong)
                    host.updateNavButtons(host.adapter.itemCount, host.currentIndex)
                    // String concatenation turns the resource id into text, whatever its type.
                    host.resourceId = "" + host.musicManager.currentSong.resourceId
                } }
            13 -> { val host = target as app.explore.popup.NodeMorePopup; host.dismiss() }
            14 -> { val host = target as app.explore.popup.ExportNameInputPopup
                (host.activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).hideSoftInputFromWindow(host.binding.nameInput.windowToken, 0)
                host.dismiss() }
            15 -> { val host = target as com.evtatra.main.friends.FriendApplicationActivity
                host.handleMode = 1
                // handleMode is set to 1 even when applyId is null and no request is made. The
                // remarks are trimmed before sending.
                host.applyId?.let { (host.presenter as app.account.ApplyPresenter).applyFriend((host.getBinding() as com.evtatra.main.databinding.ActivityFriendApplicationBinding).remarksView.text.trim().toString(), it, host.handleMode, host.mFriendId) } }
            16 -> { val host = target as com.evtatra.main.friends.FriendsActivity
                host.startActivity(android.content.Intent(host, com.evtatra.main.friends.SearchFriendActivity::class.java)) }
            17 -> { val host = target as com.evtatra.main.message.AppealDialogFragment
                // Only a non-blank reason is handled
                if ((host.binding!! as com.evtatra.main.databinding.DialogAppealLayoutBinding).contentInput.text.toString().trim().isNotEmpty()) {
                    if (host.submitting) {
                        // While a submission is marked as in progress, the click only shows a
                        // toast and sends nothing again.
                        app.log.ToastUtils.showToastOnMainThread(host.context as android.app.Activity, host.resources.getString(com.evtatra.main.R.string.appeal_submit_successed))
                    } else {
                        host.noticeData?.let { noticeData ->
                            host.context?.let { ctx ->
                                (ctx as android.app.Activity).takeIf { !it.isFinishing }?.let {
                                    // A single loading dialog is shared through DialogHolder. It
                                    // is rebuilt only when there is none yet, or when its base
                                    // context is a different activity, so one activity reuses the
                                    // same dialog.
                                    if (app.util3.DialogHolder.loadingDialog == null || (app.util3.DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== it) {
                                        val builder = com.evtatra.main.utils.LoadingDialog.Builder(it)
                                        builder.message = null
                                        app.util3.DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
                                    }
                                    app.util3.DialogHolder.loadingDialog!!.show()
                                }
                            }
                            // The appeal is sent whenever noticeData exists, even when the context
                            // is missing or finishing and no loading dialog was shown.
                            val reason = (host.binding!! as com.evtatra.main.databinding.DialogAppealLayoutBinding).contentInput.text.toString().trim()
                            notify.NotifyService.getInstance().appeal(noticeData, reason, app.message2.AppealSubmitCallback(host))
                        }
                    }
                } }
            18 -> { val host = target as com.evtatra.main.select.view.SelectWorldActivity
                host.startActivity(android.content.Intent(host, com.evtatra.main.friends.SearchFriendActivity::class.java)) }
            19 -> { val host = target as com.evtatra.main.share.ShareDialogFragment
                // Nothing is shared until nodeBean is set; 12 is passed to share together with the
                // WeChat friend action.
                if (host.nodeBean != null) { host.share(12, app.share.WeChatFriendShareAction(host)) } }
            20 -> { val host = target as com.evtatra.main.ui.login.BindingActivity
                // counter becomes 1 and the two labels swap colors; the first input is hidden but
                // keeps its layout space, and the layer is shown over it.
                host.counter = 1
                theme.ThemeManager.getInstance().setTextColor((host.getBinding() as com.evtatra.main.databinding.ActivityAccountBindingBinding).thirdTextView, com.evtatra.main.R.color.color_666666)
                theme.ThemeManager.getInstance().setTextColor((host.getBinding() as com.evtatra.main.databinding.ActivityAccountBindingBinding).fourthTextView, com.evtatra.main.R.color.color_F3F3F3)
                (host.getBinding() as com.evtatra.main.databinding.ActivityAccountBindingBinding).firstEditText.visibility = android.view.View.INVISIBLE
                (host.getBinding() as com.evtatra.main.databinding.ActivityAccountBindingBinding).layer.visibility = android.view.View.VISIBLE }
            21 -> { val host = target as com.evtatra.main.ui.login.LoginActivity
                // Both loginType and accountType become 2 before the view swap, which mirrors the
                // binding screen's branch.
                host.loginType = 2
                host.accountType = 2
                theme.ThemeManager.getInstance().setTextColor((host.getBinding() as com.evtatra.main.databinding.ActivityLoginBinding).secondTextView, com.evtatra.main.R.color.color_666666)
                theme.ThemeManager.getInstance().setTextColor((host.getBinding() as com.evtatra.main.databinding.ActivityLoginBinding).fifthTextView, com.evtatra.main.R.color.color_F3F3F3)
                (host.getBinding() as com.evtatra.main.databinding.ActivityLoginBinding).accountEditText.visibility = android.view.View.INVISIBLE
                (host.getBinding() as com.evtatra.main.databinding.ActivityLoginBinding).layer.visibility = android.view.View.VISIBLE }
            22 -> { val host = target as com.evtatra.main.ui.login.RegisterActivity
                host.signupType = 1
                theme.ThemeManager.getInstance().setTextColor(host.getBinding()!!.labelText, com.evtatra.main.R.color.color_666666)
                theme.ThemeManager.getInstance().setTextColor(host.getBinding()!!.hintText, com.evtatra.main.R.color.color_F3F3F3)
                host.getBinding()!!.phoneInput.visibility = android.view.View.INVISIBLE
                host.getBinding()!!.layer.visibility = android.view.View.VISIBLE
                // Text is trimmed before the emptiness test, so an input of only spaces counts as
                // empty. If either the count input or the code input is empty, the arrow becomes
                // unclickable and gets saturation 0.0; otherwise it becomes clickable with
                // saturation 1.0.
                if (TextUtils.isEmpty(host.getBinding()!!.codeCountInput.getEdiTextString().trim().toString()) || TextUtils.isEmpty(host.getBinding()!!.codeInput.getEdiTextString().trim().toString())) {
                    host.getBinding()!!.arrowIcon.isClickable = false
                    val registerButton = host.getBinding()!!.arrowIcon
                    filters.ImageFilters.applyMatrix(app.util.AppUtils.createSaturationMatrix(registerButton, "binding.registerButton", registerButton, "imageView", 0.0f), registerButton)
                } else {
                    host.getBinding()!!.arrowIcon.isClickable = true
                    val registerButton = host.getBinding()!!.arrowIcon
                    filters.ImageFilters.applyMatrix(app.util.AppUtils.createSaturationMatrix(registerButton, "binding.registerButton", registerButton, "imageView", 1.0f), registerButton)
                } }
            23 -> { val host = target as com.evtatra.main.ui.mine.AboutUsActivity
                val isEnglish = KvStore.getString("KEY_LANGUAGE") == "en"
                val releaseHost = "https://app.example/"
                val url: String
                // Environments 0, 1 and 2 use the test host
                if (isEnglish) {
                    val env = Settings2.count
                    // The host depends only on Settings2.count, the path on the stored language,
                    // and skin on the stored theme int. For example, language "en", count 3 and
                    // theme 2 give the release host followed by sdk/sdk-en?skin=2.
                    url = (if (env == 0 || env == 1 || env == 2) "https://test.app.example/" else releaseHost) + "sdk/sdk-en?skin=" + KvStore.getInt("KEY_THEME")
                } else {
                    val env = Settings2.count
                    url = (if (env == 0 || env == 1 || env == 2) "https://test.app.example/" else releaseHost) + "sdk/sdk-ch?skin=" + KvStore.getInt("KEY_THEME")
                }
                val title = host.resources.getString(com.evtatra.main.R.string.sdk_privacy_title)
                val intent = android.content.Intent(host, com.evtatra.main.ui.webview.CommonWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", title)
                // The page opens with singleTheme false, after the url and the localized privacy
                // title.
                intent.putExtra("singleTheme", false)
                host.startActivity(intent) }
            24 -> { val host = target as com.evtatra.main.ui.mine.AccountSecurityActivity
                host.startActivity(android.content.Intent(host, com.evtatra.main.ui.mine.AccountCancelActivity::class.java)) }
            25 -> (target as com.evtatra.main.ui.mine.LanguageSelectionActivity).finish()
            26 -> { val host = target as com.evtatra.main.ui.moment.MomentActivity
                // Clicks are dropped while clickEnabled is false.
                if (host.clickEnabled) { host.onActionClick() } }
            27 -> { val host = target as com.evtatra.main.version.AppUpdateDialogFragment
                // A forced update keeps the dialog open, but onConfirm runs on every click either
                // way.
                if (!host.forceUpdate) { host.dismiss() }
                host.updateCallback?.onConfirm() }
            28 -> { val host = target as com.evtatra.main.widget.PrivacyDialogFragment
                // The dialog is dismissed first, and only then is the agreement listener notified.
                host.dismiss()
                host.listener?.onAgree() }
            else -> { val host = target as com.evtatra.main.widget.image.NineImageView
                // The listener gets index 0.
                host.imageClickListener?.onImageClick(0) }
        }
    }
}
