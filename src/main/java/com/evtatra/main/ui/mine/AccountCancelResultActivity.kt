/*
 * Shows a result screen whose back image finishes the activity and whose button forwards clicks to
 * a ClickDispatcher. It creates a ProfilePresenter and handles the loading dialog kept in the
 * shared DialogHolder. A held dialog is reused only when its context unwraps to this activity, and
 * hiding always clears the holder.
 */
package com.evtatra.main.ui.mine

import android.content.ContextWrapper
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.ProfilePresenter
import app.util3.DialogHolder
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAccountCancelResultBinding
import com.evtatra.main.utils.LoadingDialog

class AccountCancelResultActivity : BaseMVPActivity<ViewBinding, BasePresenter>() {
    override fun getViewBinding(): ViewBinding {
        return ActivityAccountCancelResultBinding.inflate(layoutInflater)

    }

    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            // Dismiss is skipped once the activity is destroyed, but the holder is still cleared,
            // so the next show builds a new dialog.
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    override fun onInit() {
        super.onInit()
        (binding as ActivityAccountCancelResultBinding).imageView.setOnClickListener {
            finish()
        }

        (binding as ActivityAccountCancelResultBinding).button.setOnClickListener(app.click.ClickDispatcher(this, 13))

    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // Unwraps the held dialog's context by one level. A dialog built for another screen is
            // replaced by a new non-cancelable one owned by this activity.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun createPresenter(): BasePresenter? {
        return ProfilePresenter()
    }

    companion object {
        const val initialState = 0
    }
}
