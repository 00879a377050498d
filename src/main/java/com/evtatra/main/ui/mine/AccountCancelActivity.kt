/*
 * Shows the account cancellation screen: it sets the title and attaches a click listener with code
 * 15 to the image view. As a MessageView it ignores onMessage and shows showToast text as a toast.
 * Its loading dialog sits in the shared DialogHolder, is rebuilt when the holder's dialog belongs
 * to another screen, and is cleared on hide.
 */
package com.evtatra.main.ui.mine

import app.click.DispatchClickListener
import android.content.ContextWrapper
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.ProfilePresenter
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAccountCancelBinding
import com.evtatra.main.utils.LoadingDialog
import mvp.MessageView
import app.log.ToastUtils
import app.util3.DialogHolder

class AccountCancelActivity : BaseMVPActivity<ViewBinding, BasePresenter>(),MessageView {
    companion object{
        const val ZERO = 0
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityAccountCancelBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter {
        return ProfilePresenter()
    }

    override fun onInit() {
        super.onInit()
        val title = resources.getString(R.string.mine_account_manage_security_cancel_account)
        setTitleView(title)
        (getBinding() as ActivityAccountCancelBinding).imageView.setOnClickListener(
            DispatchClickListener(
                this,
                15
            )
        )
    }

    /**
     * Messages passed here are dropped; in this class only showToast puts text on screen.
     */
    override fun onMessage(msg: String) {

    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun hideLoadingView() {
        val progressDialog = DialogHolder.loadingDialog
        if(progressDialog != null){
            // The dialog is kept in the shared DialogHolder; it is dismissed while this screen lives,
            // finishing or not, and the holder is cleared in any case.
            if(!isDestroyed && progressDialog.isShowing){
                progressDialog.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    override fun showLoadingView() {
        // A finishing activity shows no dialog.
        if(!isFinishing){
            // A dialog already in the holder is reused; one built on another screen is replaced.
            if(DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this){
                // The builder's message is cleared before building, and the dialog cannot be
                // closed by a back press or an outside touch.
                DialogHolder.loadingDialog = LoadingDialog.Builder(this).apply { message = null }.build()
                    .apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            val progressDialog = DialogHolder.loadingDialog
            progressDialog!!.show()
        }
    }
}
