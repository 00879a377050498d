package com.evtatra.main.message

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogAppealLayoutBinding
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.message.bean.ReasonBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.BaseDialogFragment
import app.clicks.ClickDispatcher
import app.message2.AppealResultCallback
import app.message2.AppealTextWatcher
import notify.NotifyApi
import notify.NotifyService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import theme.ThemeManager
import app.util3.DialogHolder
import java.util.concurrent.TimeUnit

class AppealDialogFragment : BaseDialogFragment<DialogAppealLayoutBinding>() {
    var position: Int = -1
    var submitting = false
    var noticeData: NoticeData? = null

    override fun createBinding(): DialogAppealLayoutBinding {
        return DialogAppealLayoutBinding.inflate(layoutInflater)
    }

    override fun onBindView(view: View) {

        // The !! only throws when arguments is null. A missing "position" key falls back to -1.
        position = arguments?.getInt("position", -1)!!
        noticeData = arguments?.getParcelable("noticeData")

        // When isAppeal is not 1 the input is locked and the submit button greyed. Existing text
        // is filled from appealContent when there is no appealId, otherwise it is fetched by
        // appealId.
        if (noticeData?.isAppeal != 1) {
            binding!!.contentInput.isFocusable = false
            binding!!.contentInput.isFocusableInTouchMode = false

            ThemeManager.getInstance()
                .setBackgroundColor(binding!!.submitButton, R.color.color_999999)

            if (TextUtils.isEmpty(noticeData?.appealId)) {
                binding!!.contentInput.setText(noticeData?.appealContent)
            } else {
                // The loading dialog is shared through DialogHolder and created once, then reused.
                // It is shown only while the host activity is not finishing. The cast assumes the
                // context is an Activity.
                if (context != null) {
                    val activity = context as Activity
                    if (!activity.isFinishing) {
                        if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== activity) {
                            DialogHolder.loadingDialog = LoadingDialog.Builder(activity).apply { message = null }
                                .build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
                        }
                        DialogHolder.loadingDialog!!.show()
                    }
                }
                val apiClient = NotifyService.getInstance()
                apiClient
                    .enqueueWithClassResult(
                        apiClient
                            .create(NotifyApi::class.java).appealDetail(
                                JSON.toJSONString(
                                    hashMapOf("appealId" to noticeData?.appealId)
                                ).toRequestBody("application/json;charset=UTF-8".toMediaType())
                            ), AppealResultCallback(this@AppealDialogFragment), ReasonBean::class.java
                    )
            }
        }

        // This runs for any value other than 0, including null and 1. A value of 1 only reaches
        // this block and keeps the input editable.
        if (noticeData?.isAppeal != 0) {
            // bring up the keyboard shortly after the dialog is shown
            Observable.timer(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The dialog may be gone by the time the delayed block runs; then there is no
                    // keyboard to bring up.
                    if (!isAdded) return@subscribe
                    binding!!.contentInput.requestFocus()
                    val inputManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(binding!!.contentInput, InputMethodManager.SHOW_IMPLICIT)
                }

            ThemeManager.getInstance().setBackgroundColor(binding!!.submitButton, R.color.color_999999)
            binding!!.submitButton.setOnClickListener(ClickDispatcher(this, 17))
        }

        binding!!.contentInput.addTextChangedListener(
            AppealTextWatcher(
                this@AppealDialogFragment
            )
        )
    }

    override fun onStart() {
        super.onStart()

        //设置窗口充满并贴底部
        val window = dialog?.window

        window?.setDimAmount(0.5f)
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
        val param = window?.attributes
        param?.apply {
            gravity = Gravity.BOTTOM
            // The height is one third of the real display height, taken from getRealMetrics. The
            // width uses the resources' display width instead. Example: a 2400 px tall screen
            // gives 800 px.
            height = metrics.heightPixels * 1 / 3
            width = requireContext().resources.displayMetrics.widthPixels
        }
        param?.apply {
            windowAnimations = R.style.BottomInAndOutStyle
        }
        // The attributes are assigned back to the window so the changes take effect. A null window
        // leaves everything untouched.
        window?.attributes = param

        //点击其它地方消失
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
    }
}
