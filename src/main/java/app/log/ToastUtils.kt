/*
 * Shows a short custom-layout toast near the top of the screen, reusing one Toast kept in a shared
 * field. Calls made off the main thread are rerouted to the activity's UI thread.
 */
package app.log

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.evtatra.libray.R

object ToastUtils {
    /**
     * Created from the application context on the first call and reused afterwards; each later
     * call only swaps in a new view.
     */
    var toast: Toast? = null

    @SuppressLint("ShowToast")
    @JvmStatic
    fun showToast(activity: Activity, message: String?) {
        // A fresh view is inflated on every call, so the text shown always comes from this call's
        // message.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_toast, null)
        val textView = view.findViewById<TextView>(R.id.tv_toast_message)
        if (toast == null) {
            toast = Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT)
        }
        textView!!.text = message
        toast?.view = view
        // The y offset is in pixels from the top edge.
        toast?.setGravity(Gravity.TOP, 0, 155)
        toast?.show()
    }

    /**
     * 在非主线程弹出toast
     */
    @JvmStatic
    fun showToastOnMainThread(activity: Activity, msg: String?) {
        val mCurrentLooper = Looper.myLooper()
        // Comparing loopers detects the main thread. A thread without a looper gets null here and
        // takes the runOnUiThread path.
        if (Looper.getMainLooper() == mCurrentLooper) {
            showToast(activity, msg)
        } else {
            activity.runOnUiThread { showToast(activity, msg) }
        }
    }
}
