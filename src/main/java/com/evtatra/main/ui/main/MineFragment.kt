/*
 * Shows the account screen: it fills the account and nickname fields from UserInfo, lets the user
 * edit the nickname and switch between two themes, hooks the other rows to click dispatchers with
 * numeric codes, and requests the friend card for the current space. The theme value lives in
 * KvStore under KEY_THEME. It is read to colour the empty-nickname hint and to pick which switch
 * view is visible, and it is written by the throttled click handlers just before the skin service
 * applies it. The loading dialog sits in DialogHolder, so show and hide work on one shared
 * instance. Presenter results for nickname updates both rewrite the field through
 * KeywordSanitizer.
 */
package com.evtatra.main.ui.main

import app.account.LoginPresenter
import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import org.alee.component.skin.service.ThemeSkinService
import androidx.viewbinding.ViewBinding
import app.legal.AccountApi
import app.legal.UserApi
import org.greenrobot.eventbus.Subscribe
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.click.ClickHandler
import app.click.DispatchClickListener
import app.click.ViewClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentMineNewBinding
import com.evtatra.main.request.bean.CardBean
import com.evtatra.main.request.bean.NodeListBean
import com.evtatra.main.request.bean.TraceMomentBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import app.model.ClearReddotEvent
import app.explore.listeners.ViewClickDispatcher
import app.http.ApiClient
import app.log.LogUtils
import app.log.ToastUtils
import app.ui.mine.CardInfoCallback
import app.ui.mine.ForwardAnimListener
import app.ui.mine.MineClickListener
import app.ui.mine.NicknameFocusListener
import app.ui.mine.NicknameUpdateListener
import app.ui.mine.ReverseAnimListener
import mvp.MineView
import org.greenrobot.eventbus.ThreadMode
import com.jakewharton.rxbinding2.view.RxView
import app.cast.media.KeywordSanitizer
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KeyboardVisibilityObserver
import app.util3.KvStore
import app.util3.LengthLimitFilter
import java.util.concurrent.TimeUnit

class MineFragment : BaseMVPFragment<FragmentMineNewBinding, LoginPresenter>(), MineView, TextWatcher {

    /**
     * hideKeyboard only does anything while this is true.
     */
    var keyboardVisible: Boolean = false
    var reddot: ImageView? = null
    var noticeReddot: ImageView? = null

    /**
     * Passed to LengthLimitFilter for the nickname field.
     */
    val maxNicknameLength: Int  = 50

    /**
     * Only afterTextChanged of the TextWatcher methods does work. An empty field gets the resource
     * hint, and a non-empty one clears the hint.
     */
    override fun afterTextChanged(s: Editable?) {
        val nickNameView = binding!!.nickNameView
        val nickName = nickNameView.text.toString()
        if (nickName.isEmpty()) {
            nickNameView.setHint(
                    getResources().getString(R.string.mine_nickname_empty))

            // The hint colour follows the stored theme: value 1 takes the first colour, and any
            // other value, including an unset one, takes the second.
            if(KvStore.getInt("KEY_THEME")==1){
                nickNameView.setHintTextColor(Color.parseColor("#FFF8E7"))
            }else{
                nickNameView.setHintTextColor(Color.parseColor("#111111"))
            }

        } else {
            nickNameView.setHint("")
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineNewBinding {
        return FragmentMineNewBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters here. The text watcher is attached before the first setText, so the hint logic
     * runs for the initial nickname.
     */
    override fun initViews() {
        reddot = binding!!.reddot
        noticeReddot = binding!!.noticeReddot
        LogUtils.log("nickName->>" + UserInfo.getInstance().nickName)
        binding!!.accountView.setText(
            if (UserInfo.getInstance().subjectType == 1) UserInfo.getInstance().email
            else UserInfo.getInstance().mobile
        )
        val nickNameView = binding!!.nickNameView
        nickNameView.addTextChangedListener(this)
        // The length filter is installed only after this first setText. The later setNickname call
        // re-sets the trimmed text with the filter in place.
        nickNameView.setText(KeywordSanitizer.sanitize(UserInfo.getInstance().nickName))
        nickNameView.setFilters(arrayOf<InputFilter>(LengthLimitFilter(maxNicknameLength)))
        nickNameView.setOnFocusChangeListener(NicknameFocusListener(this))

        setNickname(nickNameView.text.toString().trim())

        val scrollView = binding!!.scrollView
        // Returning hideKeyboard's result consumes the touch only when the keyboard was marked
        // visible, so ordinary scrolling still passes through.
        scrollView.setOnTouchListener { _, _ -> hideKeyboard() }

        KeyboardVisibilityObserver.attach(
                hostActivity,
                NicknameUpdateListener(this)
        )
        // Only the switch view for the other theme is shown. For example, with KEY_THEME equal to
        // 1 only themeLight2DarkView is visible.
        if(KvStore.getInt("KEY_THEME")==1){
            binding!!.themeDark2LightView.setVisibility(View.GONE)
            binding!!.themeLight2DarkView.setVisibility(View.VISIBLE)
        }else{
            binding!!.themeLight2DarkView.setVisibility(View.GONE)
            binding!!.themeDark2LightView.setVisibility(View.VISIBLE)
        }

        // throttleFirst lets the first click through and drops further clicks for 2000 ms, so the
        // animation and the skin switch are not restarted by repeated taps.
        RxView.clicks(binding!!.themeDark2LightView)
            .throttleFirst(2000L, TimeUnit.MILLISECONDS)
            .subscribe {
                // Dark to light: plays the switch animation, stores theme 1 and applies skin 1.
                binding!!.themeDark2LightView.playAnimation()
                KvStore.put("KEY_THEME", 1)
                ThemeSkinService.getInstance().switchThemeSkin(1)
            }
        binding!!.themeDark2LightView.addAnimatorListener(ForwardAnimListener(this))
        RxView.clicks(binding!!.themeLight2DarkView)
            .throttleFirst(2000L, TimeUnit.MILLISECONDS)
            .subscribe {
                // Light to dark: plays the switch animation, stores theme 0 and applies skin 0.
                binding!!.themeLight2DarkView.playAnimation()
                KvStore.put("KEY_THEME", 0)
                ThemeSkinService.getInstance().switchThemeSkin(0)
            }
        binding!!.themeLight2DarkView.addAnimatorListener(ReverseAnimListener(this))

        binding!!.aboutUs.setOnClickListener(MineClickListener(this, 0))
        binding!!.acfeedback.setOnClickListener(MineClickListener(this, 1))
        binding!!.noticeView.setOnClickListener(ViewClickDispatcher(this, 21))
        binding!!.accountFriendsView.setOnClickListener(ClickDispatcher3(this, 24))
        binding!!.accountImprintsView.setOnClickListener(ClickDispatcher2(this, 17))
        binding!!.accountSettingsView.setOnClickListener(ViewClickListener(this, 22))
        binding!!.backBtn.setOnClickListener(ClickHandler(this, 19))

        // The dialog is shown before the friend-card request is queued. The request sends spaceId
        // and userId, and its result is parsed as CardBean into CardInfoCallback.
        showLoadingView()
        val apiClient: ApiClient = AccountApi.instance
        val spaceId = UserInfo.getInstance().spaceId
        val callback = CardInfoCallback(this)
        val userApi = apiClient.create(UserApi::class.java)
        val params = hashMapOf("spaceId" to spaceId)
        params["userId"] = UserInfo.getInstance().userId
        apiClient.enqueueWithClassResult(userApi.getFriendCard(params as Map<String, String>), callback, CardBean::class.java)

        binding!!.avatar.setOnClickListener(DispatchClickListener(this, 14))
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    /**
     * Does nothing when there is no host activity or it is finishing. Otherwise it reuses the
     * shared dialog.
     */
    override fun showLoadingView() {
        val context: Activity? = hostActivity
        if (context == null || context.isFinishing()){
            return
        }
        // A new dialog is built when none exists or the existing one wraps a different activity,
        // so a dialog is never shown on a stale activity.
        if (DialogHolder.loadingDialog== null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== context) {
            val builder: LoadingDialog.Builder = LoadingDialog.Builder(context)
            builder.message = null
            DialogHolder.loadingDialog = builder.build()
            DialogHolder.loadingDialog!!.setCancelable(false)
            DialogHolder.loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        val dialog: Dialog = DialogHolder.loadingDialog!!
        dialog.show()
    }

    /**
     * Returns without clearing the holder when there is no host activity.
     */
    override fun hideLoadingView() {
        val context: Activity? = hostActivity
        if (context == null){
            return
        }
        if (DialogHolder.loadingDialog != null) {
            // The holder is cleared whether or not the dialog was showing.
            if (DialogHolder.loadingDialog!!.isShowing()) {
                // dismiss is skipped for a destroyed activity, but the reference is still dropped
                // below.
                if (!context.isDestroyed) DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * Shows the error message and restores the field to the stored nickname, trimmed and
     * sanitized, which discards the rejected edit.
     */
    override fun onUpdateUserFailed(msg: String) {
        ToastUtils.showToast(requireActivity(), msg)
        binding!!.nickNameView.setText(KeywordSanitizer.sanitize(UserInfo.getInstance().nickName?.trim()))
    }

    /**
     * Delivered on the main thread, so the view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearReddotEvent(event: ClearReddotEvent) {
        binding!!.reddot.setVisibility(View.GONE)
    }

    /**
     * Every nickname write in this class goes through KeywordSanitizer before reaching the field.
     */
    fun setNickname(nickName: String) {
        val nickNameView = binding!!.nickNameView
        nickNameView.setText(KeywordSanitizer.sanitize(nickName))
    }

    /**
     * The new nickname is written to UserInfo and persisted in KvStore before the field is
     * refreshed. The log then compares the stored value with what the field shows.
     */
    override fun onUpdateUserSuccess(userBean: UserBean) {
        ToastUtils.showToast(
          requireActivity(),
          resources.getString(R.string.mine_nickname_change_successfully)
        )
        val nickName = userBean.nickName.toString()
        UserInfo.getInstance().nickName = nickName
        KvStore.put("UserInfo.KEY_NICKE_NAME", nickName)
        setNickname(userBean.nickName.toString())
        val currentNickname: String? = UserInfo.getInstance().nickName?.trim()
        val nickNameView = binding!!.nickNameView
        LogUtils.log(
          "nickName->" + currentNickname + ",nickNameView:" + nickNameView.text.toString()
            .trim())
    }

    /**
     * Returns true whenever keyboardVisible was set, even if there was no activity to hide it
     * from.
     */
    fun hideKeyboard(): Boolean {
        var hidden: Boolean = false
        if (keyboardVisible) {
            val activity: Activity? = hostActivity
            if (activity != null) {
                var imm: InputMethodManager =
                    activity.getSystemService("input_method") as InputMethodManager
                val view: View? = activity.getCurrentFocus()
                // The window token comes from the focused view, or from the view with that fixed
                // id when nothing has focus.
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                } else {
                    imm.hideSoftInputFromWindow(
                        activity.findViewById<FrameLayout>(16908290).windowToken,
                        0
                    )
                }
            }
            hidden = true
        }
        return hidden
    }

    /**
     * Rewrites the field with its trimmed, sanitized text and then places the cursor at the end of
     * that text.
     */
    fun trimNickname() {
        var nickNameView: EditText = binding!!.nickNameView
        nickNameView.setText(KeywordSanitizer.sanitize(binding!!.nickNameView.text.toString().trim()))
        nickNameView = binding!!.nickNameView
        nickNameView.setSelection(binding!!.nickNameView.text.toString().trim().length)
    }

    /**
     * Empty stub required by TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The MineView callbacks below have no effect on this screen.
     */
    override fun onRequestError(msg: String) {}

    override fun onNodeListLoaded(bean: NodeListBean) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTraceMomentLoaded(bean: TraceMomentBean) {}

    override fun onLoadError(msg: String) {}

    companion object {
        fun newInstance(): MineFragment = MineFragment()
    }
}
