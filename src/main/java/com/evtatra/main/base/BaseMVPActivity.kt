package com.evtatra.main.base

import android.content.ContextWrapper
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.http.ResultListener
import app.legal.FriendApi
import app.legal.FriendApplyApi
import app.ui3.UserInfo
import app.util3.DialogHolder
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.utils.LoadingDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import mvp.LoadingView
import notify.NotifyApi
import notify.NotifyService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A bar screen with a view binding T and a presenter P: the presenter is attached to this screen
 * before onInit runs and detached when the screen is destroyed, together with the screen's Rx
 * subscriptions.
 */
abstract class BaseMVPActivity<T : ViewBinding, P : BasePresenter> : BaseBarActivity(), LoadingView {

    @JvmField
    var binding: T? = null

    @JvmField
    var presenter: P? = null

    private val disposables = CompositeDisposable()

    abstract fun getViewBinding(): T

    abstract fun createPresenter(): P?

    open fun onInit() {}

    /** Reads the screen's intent extras; runs once the binding is set, before onInit. */
    open fun getIntentExtra() {}

    /** Puts the focus and the soft keyboard on the screen's first input; runs after onInit. */
    open fun showSoftInput() {}

    /** Shows or hides the screen's friend-notice red dot. */
    open fun checkUnreadView(hasUnread: Boolean) {}

    /** Shows or hides the screen's message red dot from the unread marks; null counts as none. */
    open fun checkMessageUnreadView(bean: MessageMarkBean?) {}

    fun getBinding(): T? = binding

    fun getPresenter(): P? = presenter

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        presenter?.attachView(this)
        binding = getViewBinding()
        setContentView(binding!!.root)
        getIntentExtra()
        onInit()
        showSoftInput()
    }

    /**
     * Asks the server, while a user is signed in, what is unread: friend notices reach
     * checkUnreadView, message marks checkMessageUnreadView. A failed ask changes nothing.
     */
    override fun onResume() {
        super.onResume()
        if (!UserInfo.getInstance().isLoggedIn()) return
        val friends = FriendApplyApi.instance
        friends.enqueueWithClassResult(friends.create(FriendApi::class.java).getUnreadNotices(emptyBody()),
            object : ResultListener<String> {
                override fun succeed(t: String?) { if (!isDestroyed) checkUnreadView((t?.toIntOrNull() ?: 0) > 0) }
                override fun failed(str: String?) {}
            }, String::class.java)
        val notify = NotifyService.getInstance()
        notify.enqueueWithClassResult(notify.create(NotifyApi::class.java).getMark(emptyBody()),
            object : ResultListener<MessageMarkBean> {
                override fun succeed(t: MessageMarkBean?) { if (!isDestroyed) checkMessageUnreadView(t) }
                override fun failed(str: String?) {}
            }, MessageMarkBean::class.java)
    }

    private fun emptyBody() = "{}".toRequestBody("application/json;charset=UTF-8".toMediaType())

    override fun showLoadingView() {
        if (isFinishing) return
        if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
            val builder = LoadingDialog.Builder(this)
            builder.message = ""
            DialogHolder.loadingDialog = builder.build()
        }
        DialogHolder.loadingDialog!!.show()
    }

    override fun hideLoadingView() {
        DialogHolder.loadingDialog?.dismiss()
        DialogHolder.loadingDialog = null
    }

    override fun onDestroy() {
        presenter?.let {
            if (it.isAttach) {
                it.detachView()
            }
        }
        presenter = null
        disposables.clear()
        super.onDestroy()
    }
}
