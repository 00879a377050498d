/*
 * Shows a centered consent dialog whose message embeds tappable links to the user agreement and
 * the privacy policy, and reports the choice through PrivacyDialogCallback. onBindView wires the
 * two buttons and builds the message with StyledTextBuilder, choosing one of two text layouts by
 * the stored language. onStart then centers, sizes and dims the window and turns cancelling off,
 * so only the two buttons close it.
 */
package com.evtatra.main.widget

import android.app.Dialog
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogCenterLayoutBinding
import app.search.PrivacyPolicyClickListener
import app.search.PrivacyPolicyDialogClickListener
import app.search.UserAgreementClickListener
import app.search.UserAgreementDialogClickListener
import app.util3.KvStore
import app.util3.StyledTextBuilder

/**
 * 居中弹框
 */
class PrivacyDialogFragment: BaseDialogFragment<DialogCenterLayoutBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface PrivacyDialogCallback {
        fun onAgree()
        fun onDisagree()
    }

    /**
     * Receives onAgree from the ok button and onDisagree from the cancel button, each after the
     * dialog is dismissed.
     */
    @JvmField
    var listener: PrivacyDialogCallback? = null

    override fun createBinding(): DialogCenterLayoutBinding {
        return DialogCenterLayoutBinding.inflate(layoutInflater)
    }

    override fun onBindView(view: View) {
        binding!!.cancelView.setOnClickListener { onCancelMethodClick() }
        binding!!.okView.setOnClickListener { onOkMethodClick() }

        val spanString: SpannableStringBuilder
        // Any stored language other than "zh" takes this branch; an empty or missing value, or
        // "zh", takes the else branch. Example: "en" gets the spaced text with "& " and bold
        // links, while "zh" gets the unspaced text with plain-weight links.
        if (!TextUtils.isEmpty(KvStore.getString("KEY_LANGUAGE")) && KvStore.getString("KEY_LANGUAGE") != "zh") {
            // Each segment is set up as text plus optional bold, color and click fields, with a
            // flush() call between segments and one after the last; builder is read only after
            // that final flush.
            val spanBuilder = StyledTextBuilder()
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy_message1)
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy_message2)
            spanBuilder.flush()
            spanBuilder.text = " "
            spanBuilder.foregroundColor = Color.parseColor("#666666")//颜色
            //用户服务协议
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy1)
            spanBuilder.bold = true
            spanBuilder.foregroundColor = Color.parseColor("#597EF7")//颜色
            // This branch uses the Dialog variants of the click listeners and the else branch the
            // plain UserAgreement and PrivacyPolicy ones; both receive this fragment.
            spanBuilder.clickSpan = UserAgreementDialogClickListener(this)//点击事件
            spanBuilder.flush()
            spanBuilder.text = " "
            //与
            spanBuilder.flush()
            spanBuilder.text = "& "
            //隐私保护协议
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.sign_up_privacy)
            spanBuilder.bold = true
            spanBuilder.foregroundColor = Color.parseColor("#597EF7")//颜色
            spanBuilder.clickSpan = PrivacyPolicyDialogClickListener(this)//点击事件
            spanBuilder.flush()
            spanBuilder.text = " "
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy3)
            spanBuilder.flush()
            spanBuilder.text = " "
            spanBuilder.flush()
            spanBuilder.text = " "
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy_message3)
            spanBuilder.foregroundColor = Color.parseColor("#666666")//颜色
            spanBuilder.flush()
            spanString = spanBuilder.builder
        } else {
            val spanBuilder = StyledTextBuilder()
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy_message1)
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy_message2)
            spanBuilder.foregroundColor = Color.parseColor("#666666")//颜色
            //用户服务协议
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy1)
            spanBuilder.foregroundColor = Color.parseColor("#597EF7")//颜色
            spanBuilder.clickSpan = UserAgreementClickListener(this)//点击事件
            //隐私保护协议
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.sign_up_privacy)
            spanBuilder.foregroundColor = Color.parseColor("#597EF7")//颜色
            spanBuilder.clickSpan = PrivacyPolicyClickListener(this)//点击事件
            //其他
            spanBuilder.flush()
            spanBuilder.text = resources.getString(R.string.dialog_privacy_message3)
            spanBuilder.foregroundColor = Color.parseColor("#666666")//颜色
            spanBuilder.flush()
            spanString = spanBuilder.builder
        }
        binding!!.messageView.text = spanString
        // A highlight color of 0 is fully transparent, so tapping a link leaves no colored
        // highlight.
        binding!!.messageView.highlightColor = 0
        // LinkMovementMethod routes taps on clickable spans in the TextView to their handlers;
        // without it the links would not respond.
        binding!!.messageView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onCancelMethodClick() {
        dismiss()
        listener?.onDisagree()
    }

    private fun onOkMethodClick() {
        dismiss()
        listener?.onAgree()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(); each step below is skipped when the dialog or its window is
        // null.
        val dialog: Dialog? = dialog
        var window: Window? = null
        if (dialog != null) {
            window = dialog.window
        }
        if (window != null) {
            // 0.5 dims the screen behind the dialog halfway.
            window.setDimAmount(0.5f)
        }
        var params: WindowManager.LayoutParams? = null
        if (window != null) {
            params = window.attributes
        }
        // The window wraps its content and sits in the center of the screen.
        params?.gravity = Gravity.CENTER //设定gravity
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT //高
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT //宽
        if (window != null) {
            window.attributes = params
        }
        dialog.let {
            // Cancelling is always off here, so back presses and outside taps never close the
            // dialog and the user must pick agree or disagree.
            it?.setCancelable(false)
            it?.setCanceledOnTouchOutside(false)
        }
    }

}
