/*
 * Keeps the attached LoadingView behind a WeakReference; getView and isAttach yield null or false
 * before attachView, after detachView, or once the view is collected.
 */
package app.account

import java.lang.ref.WeakReference
import mvp.LoadingView

open class BasePresenter {
    @JvmField
    var viewRef: WeakReference<LoadingView>? = null

    fun getView(): LoadingView? {
        return if (viewRef == null) null else viewRef!!.get()
    }

    val isAttach: Boolean
        get() = viewRef?.get() != null

    fun attachView(view: LoadingView) {
        viewRef = WeakReference(view)
    }

    fun detachView() {
        viewRef?.clear()
        viewRef = null
    }
}
