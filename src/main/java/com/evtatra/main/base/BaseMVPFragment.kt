/*
 * Base fragment for the MVP screens. It requires a BaseMVPActivity host, creates its presenter and
 * attaches itself as the view in onCreate, inflates the view binding in onCreateView and drops it
 * in onDestroyView. Subclasses supply createPresenter and createViewBinding, and may override
 * initData, initViews and loadData. These run in onCreate, onViewCreated and the first onResume,
 * in that order. EventBus registration spans onCreate to onDestroy, the fragment's whole lifetime
 * rather than the view's.
 */
package com.evtatra.main.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import mvp.LoadingView
import org.greenrobot.eventbus.ThreadMode

abstract class BaseMVPFragment<T: ViewBinding, P: BasePresenter>: LazyFragment(), LoadingView {

    /**
     * Non-null only between onCreateView and onDestroyView; reading it with !! outside that window
     * throws.
     */
    var binding: T? = null
    /**
     * Lets loadData run on the first onResume only, even when the fragment is resumed again later.
     */
    private var firstResume = true
    var presenter: P? = null
    protected var mvpActivity: BaseMVPActivity<T, P>? = null
    val hostActivity: BaseMVPActivity<T, P>? get() = mvpActivity

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not a BaseMVPActivity fails at attach time, so mvpActivity is set
        // whenever the fragment is attached.
        if (context is BaseMVPActivity<*, *>) {
            this.mvpActivity = context as BaseMVPActivity<T, P>
        } else {
            throw IllegalStateException("fragment 的依赖的activity要继承 BaseMVPActivity");
        }
    }

    open fun initData() {}

    open fun initViews() {}

    open fun loadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created and has this fragment attached before initData runs, so
        // initData can already use it.
        presenter = createPresenter()
        presenter?.attachView(this)
        initData()
        EventBus.getDefault().register(this)
    }

    abstract fun createPresenter(): P

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createViewBinding(inflater, container)
        return binding!!.root
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            loadData()
            firstResume = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter detaches only if it is still attached, then the reference is cleared;
        // unregister sits outside the let, so it runs whether or not a presenter is present.
        presenter?.let {
            if (it.isAttach) {
                it.detachView()
            }
            presenter = null
            System.gc()
        }
        EventBus.getDefault().unregister(this)
    }
}
