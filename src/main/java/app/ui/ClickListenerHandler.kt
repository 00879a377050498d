/*
 * Handles clicks for many screens, popups and dialogs through one listener, with the kind choosing
 * both the cast of the target and the action. Most branches dismiss, finish or start an activity,
 * sometimes calling an optional callback afterward. Two branches build JSON request bodies and
 * enqueue network calls: one fetches recommended spaces when the outer space is chosen, and the
 * other saves the spaces picked on the select-world screen. Kinds outside 0 to 25 fall through to
 * the image grid branch, and a target of the wrong type for its kind throws ClassCastException.
 */
package app.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.legal.AccountApi
import app.explore.listener.HomeExploreUpdateCallback
import app.explore.node.ExploreApi
import app.explore.node.ExploreResponseType
import app.explore.popup.CloneSucceedPopup
import app.explore.popup.ExportDeletePopup
import app.explore.popup.NodeMorePopup
import app.explore.popup.ExportNameInputPopup
import api.ApiService as ExploreService
import app.account.ApplyPresenter
import app.loadmore.LoadMoreStatus
import app.login.MobileCallback
import app.select.SelectWorldLoadListener
import app.select.SelectWorldPresenter
import app.callback2.StringApiAdapter as SelectWorldCallback
import app.share.WeiboShareAction
import app.ui3.UserInfo
import app.util3.KvStore
import com.alibaba.fastjson.JSON
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.camera.fragments.photo.PreViewerFragment
import com.evtatra.main.databinding.ActivityAccountBindingBinding
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.ShapeModelDialog
import com.evtatra.main.friends.FriendApplicationActivity
import com.evtatra.main.friends.FriendNoticeActivity
import com.evtatra.main.friends.FriendsActivity
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.search.activity.NewLabelAbstractLayout
import com.evtatra.main.select.bean.BatchBean
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.ui.login.BindingActivity
import com.evtatra.main.ui.login.CountryActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.BindEmailActivity
import com.evtatra.main.ui.mine.SettingsActivity
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.image.NineImageView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList
import java.util.HashMap
import space.SpaceApi
import space.SpaceService

class ClickListenerHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { val c = target as LoadMoreHelper
                // Loading restarts only from the complete or failed state, so taps in any other
                // state, such as while a load is running, start nothing.
                when (c.state) {
                    LoadMoreStatus.Complete -> c.startLoading()
                    LoadMoreStatus.Fail -> c.startLoading()
                    else -> {}
                }
            }
            1 -> {
                // StyledPlayerControlView wires this click to its own private settings adapter; no app screen passes 1.
            }
            2 -> { val f = target as PreViewerFragment
                f.activity?.onBackPressed()
            }
            3 -> { val a = target as HomeExploreMoreActivity
                // Switching to the outer space is a no-op while the outer space is already selected.
                if (!a.outerSpaceSelected) {
                    a.outerSpaceSelected = true
                    // The source and world selection are reset on every switch into the outer
                    // space.
                    a.fromSource = -1
                    a.selectWorld(1)
                    (a.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.visibility = View.GONE
                    (a.binding as ActivityHomeExploreMoreBinding).outSpaceLayout.visibility = View.VISIBLE
                    // The list reloads from page 1 at the top when the inner space never loaded or
                    // the outer tab was already current. The tab position is only updated after
                    // this check, so the check sees the previous tab.
                    if (!a.innerLoaded || a.tabPosition == 1) {
                        a.themePage = 1
                        (a.binding as ActivityHomeExploreMoreBinding).outSpaceLayout.getmRecyclerView().scrollToPosition(0)
                        (a.binding as ActivityHomeExploreMoreBinding).outSpaceLayout.exploreSmartRefreshLayout.autoRefresh(100)
                    }
                    a.tabPosition = 1
                    val flag = true
                    // Posters load only when the stored guide flag is true and the inner space has
                    // not loaded.
                    if (flag == KvStore.getBoolean("KEY_GUIDE_EXTERNAL_WORLD_DONE") && !a.innerLoaded) a.loadPosters()
                    val repository = ExploreApi.instance
                    val callback = HomeExploreUpdateCallback(a)
                    val service = repository.create(ExploreService::class.java)
                    // The map is empty, so the request body is an empty JSON object.
                    val params = HashMap<String, Any>()
                    val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                    repository.enqueueWithStringResult(service.listNewRecommendedSpaceSelection(body), callback, ExploreResponseType() as com.alibaba.fastjson.TypeReference<Any>)
                    // Resetting firstLoginIn both in memory and in storage makes the select-world
                    // screen open only on the first switch after a first login.
                    if (UserInfo.getInstance().firstLoginIn == 1) {
                        UserInfo.getInstance().firstLoginIn = 0
                        KvStore.put("UserInfo.KEY_USER_LOGIN_FIRST", 0)
                        KvStore.put("first_click_external_space", flag)
                        a.startActivity(Intent(a, SelectWorldActivity::class.java))
                    }
                }
            }
            4 -> (target as LinesEditDetailsActivity).onClick(view)
            5 -> { val a = target as LinksListDetailActivity
                a.finish()
            }
            6 -> { val a = target as NewLinkDetailsActivity
                // The popup must already exist, because the !! throws otherwise. The click toggles
                // it between shown at the bottom of the root layout and dismissed.
                if (a.popup!!.isShowing) a.popup!!.dismiss() else a.popup!!.showAtLocation((a.binding as ActivityNewLinkDetailsBinding).rootLayout, 80, 0, 0)
            }
            7 -> { val d = target as ShapeModelDialog
                d.dismiss()
            }
            8 -> { val p = target as CloneSucceedPopup
                // The popup is dismissed before the details screen opens with its message and the
                // hosting activity finishes.
                p.dismiss()
                NewNodeDetailsActivity.launch(p.activity, p.message)
                p.activity.finish()
            }
            9 -> { val p = target as ExportDeletePopup
                p.dismiss()
            }
            10 -> { val p = target as NodeMorePopup
                AcFeedBackActivity.startReportFeedback(p.activity, p.nodeId, p.mode, p.nodeName)
            }
            // The current input text goes to the listener, if there is one. This branch does not
            // dismiss the popup.
            11 -> { val p = target as ExportNameInputPopup; p.listener?.onConfirm(p.binding.nameInput.text.toString()) }
            12 -> { val a = target as FriendApplicationActivity
                // The mode is set before the request so that the request carries it; nothing is
                // sent when applyId is null.
                a.handleMode = 2
                a.applyId?.let { (a.presenter as ApplyPresenter).applyFriend(null, it, a.handleMode, a.mFriendId) }
            }
            13 -> (target as FriendsActivity).startActivity(Intent(target as FriendsActivity, FriendNoticeActivity::class.java))
            14 -> { val a = target as MessageActivity
                a.finish() }
            15 -> { val a = target as NewLabelAbstractLayout
                a.moreClickListener?.onSelected() }
            16 -> { val a = target as SelectWorldActivity
                val s1 = ArrayList<BatchBean>(20)
                if (a.selectBean.rec?.isNotEmpty() == true) {
                    // Selected recommendations are added first with type 3, then selected friends
                    // with type 2. Unselected items and null or empty lists add nothing, so an
                    // empty list can still be sent.
                    for (homeRecommendBean in a.selectBean.rec) if (homeRecommendBean.isSelected) s1.add(BatchBean(homeRecommendBean.id, 3))
                }
                if (a.selectBean.friend?.isNotEmpty() == true) {
                    for (friendBean in a.selectBean.friend) if (friendBean.isSelected) s1.add(BatchBean(friendBean.id, 2))
                }
                val presenter = a.presenter as SelectWorldPresenter
                val viewRef = presenter.viewRef
                // The request runs only while the presenter still holds a view reference, but
                // saveSelectStatus runs either way.
                if (viewRef != null) {
                    viewRef.get()?.showLoadingView()
                    val listener = SelectWorldLoadListener(viewRef)
                    val repository = SpaceService.getInstance()
                    val callback = SelectWorldCallback(listener)
                    val service = repository.create(SpaceApi::class.java)
                    val params = HashMap<String, Any>()
                    // The body has the form {"selects":[...]} with one entry per selected item.
                    params["selects"] = s1
                    val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                    repository.enqueueWithCallback(service.saveBatchSelectedSpace(body), callback, String::class.java)
                }
                a.saveSelectStatus()
            }
            17 -> { val a = target as ShareDialogFragment
                val shareData = a.nodeBean
                // Sharing happens only once node data is loaded; otherwise the click does nothing.
                if (shareData != null) {
                    a.share(3, WeiboShareAction(a))
                }
            }
            18 -> { val a = target as BindingActivity
                (a.binding as ActivityAccountBindingBinding).thirdEditText.clearFocus()
                a.startActivity(Intent(a, CountryActivity::class.java))
            }
            19 -> { val a = target as LoginActivity
                (a.binding as ActivityLoginBinding).codeEditText.clearFocus()
                a.startActivity(Intent(a, CountryActivity::class.java))
            }
            20 -> { val a = target as MobileOperationActivity
                a.showLoadingView()
                AccountApi.instance.checkRegisterForbidden(MobileCallback(a))
            }
            21 -> { val a = target as RegisterActivity
                if (a.sendSymbol == 1) {
                    // The user singleton is created and loaded on demand, so the !! below cannot
                    // see null.
                    if (UserInfo.instance == null) {
                        val created = UserInfo()
                        UserInfo.instance = created
                        created.load(null)
                    }
                    val userInfo = UserInfo.instance!!
                    // In this mode the country picker opens only when no mobile number is stored;
                    // in any other mode it always opens.
                    if (TextUtils.isEmpty(userInfo.mobile)) {
                        (a.binding as ActivityRegisterBinding).phoneInput.clearFocus()
                        a.startActivity(Intent(a, CountryActivity::class.java))
                    }
                } else {
                    (a.binding as ActivityRegisterBinding).phoneInput.clearFocus()
                    a.startActivity(Intent(a, CountryActivity::class.java))
                }
            }
            22 -> (target as BindEmailActivity).finish()
            23 -> (target as SettingsActivity).startActivity(Intent(target as SettingsActivity, AccountManagementActivity::class.java))
            24 -> { val d = target as CommonDialogFragment
                // The dialog is dismissed before the optional confirm callback runs.
                d.dismiss()
                d.callback?.onConfirm() }
            25 -> { val d = target as SelectDialogFragment
                d.dismiss()
                d.listener?.onSecondAction() }
            else -> { val view2 = target as NineImageView
                val listener = view2.imageClickListener
                if (listener != null) {
                    // The listener is optional, so without one the click is ignored.
                    listener.onImageClick(8)
                }
            }
        }
    }
}
