/*
 * Bottom popup that asks for a name, dims the host activity while it is shown, and hands a
 * non-empty name to a NameConfirmListener. showWithCopy shows the popup and fills the hint with
 * the original name plus a suffix. Every click handler here closes the popup through the
 * overridden dismiss, which restores the window alpha and hides the keyboard. The listener must be
 * set before the user confirms, or the name is dropped while the popup still closes.
 */
package app.explore.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.util3.SoftKeyboardWatcher
import com.evtatra.main.R
import com.evtatra.main.databinding.PopExporInputNameBinding

class ExportNameInputPopup(var activity: FragmentActivity) : PopupWindow() {
    /**
     * Assigned in init, so it is ready before any method of the popup can run.
     */
    lateinit var binding: PopExporInputNameBinding
    var listener: NameConfirmListener? = null

    init {
        isTouchable = true

        isOutsideTouchable = true

        // Focusable plus INPUT_METHOD_NEEDED let the EditText inside get the soft keyboard, and
        // ADJUST_RESIZE lets the window resize around it.
        isFocusable = true

        inputMethodMode = INPUT_METHOD_NEEDED

        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        animationStyle = R.style.BottomInAndOutStyle

        width = LayoutParams.MATCH_PARENT

        height = LayoutParams.WRAP_CONTENT


        // 设置背景透明
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(activity)
        this@ExportNameInputPopup.binding = PopExporInputNameBinding.inflate(inflater, null, false)

        // 添加点击监听器
        binding.titleView.setOnClickListener { dismiss() }

        // 确认按钮的点击事件
        binding.confirmView.setOnClickListener {
            // Empty input keeps the popup open. With a null listener the name is discarded, but
            // the popup still closes.
            if (binding.nameInput.text?.isNotEmpty() == true) {
                listener?.onConfirm(binding.nameInput.text.toString())
                dismiss()
            }
        }
        // 取消按钮的点击事件
        binding.cancelView.setOnClickListener { dismiss() }

        // Tapping the panel outside the input differs from confirm: empty input just closes, while
        // any text is submitted as if confirm had been pressed.
        binding.root.setOnClickListener {
            if (TextUtils.isEmpty(binding.nameInput.text.toString())) {
                dismiss()
            } else {
                listener?.onConfirm(binding.nameInput.text.toString())
                dismiss()
            }
        }

        binding.hintView.setOnClickListener {
            binding.nameInput.requestFocus()
        }
        // The content view must be set before showAtLocation, which showWithCopy calls.
        contentView=binding.root

        // 创建从下往上的位移动画
        val translateIn =
            TranslateAnimation(0f, 0f, activity.resources.displayMetrics.heightPixels.toFloat(), 0f)
                .apply {
                    duration = 200
                }

        // 创建从上往下的位移动画
        val translateOut =
            TranslateAnimation(0f, 0f, 0f, activity.resources.displayMetrics.heightPixels.toFloat())
                .apply {
                    duration = 200
                }
        // The watcher is not stored in a field; it only receives a PopupListener that wraps this
        // popup.
        val watcher = SoftKeyboardWatcher(activity)
        watcher.listener = PopupListener(this)
    }

    fun hideKeyboard() {
        activity?.let { context ->
            if (binding != null) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
            }
        }
    }

    // 修改 Activity 窗口透明度
    fun setWindowAlpha(alpha: Float) {
        // Alpha applies to the whole activity window: 0.6 dims it while the popup is shown, and 1
        // restores full opacity.
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
    }

    // 显示方法
    fun showWithCopy(anchor: View, originalName: String) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        // 设置背景半透明
        setWindowAlpha(0.6f)
        // Only a hint: an originalName of Report shows Report_Copies, but the confirmed name is
        // whatever the user typed.
        binding?.hintView?.text = "${originalName}_Copies"
    }


    /**
     * The buttons, title, root taps and outside touches all end here, so the dimming and keyboard
     * are undone on each route.
     */
    override fun dismiss() {
        // 恢复背景透明度
        setWindowAlpha(1f)
        // 隐藏键盘
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
        super.dismiss()
    }

    interface NameConfirmListener {
        fun onConfirm(name: String)
    }
}
