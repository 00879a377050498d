/*
 * Accessibility delegate used as a click tracker. bindAccessibility attaches it to a whole view
 * tree, including children added later. sendAccessibilityEvent reports each click that has a
 * content description to AnalyticsTracker. A click on a TextView whose text equals the sign-up
 * string also sends a login report with platform 2000 and a user id, which falls back to an
 * android@ device id when no user id is stored. Each RecyclerView gets one scroll listener, kept
 * in a weak map.
 */
package app.view

import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.LogUtils
import analytics.AnalyticsTracker
import app.statistics.StatisticsApi
import app.ui3.UserInfo
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap
import java.util.WeakHashMap

class ClickTrackingDelegate : View.AccessibilityDelegate() {
    var scrollTracker = ScrollTracker()
    /**
     * Weak keys let an entry drop once its RecyclerView is garbage collected, so this map does not
     * keep views alive.
     */
    private val scrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

    /**
     * The view must not be null, since it is force-unwrapped. Binding recurses depth-first through
     * the existing children.
     */
    fun bindAccessibility(view: View?) {
        // 给当前视图设置委托
        view!!.accessibilityDelegate = this

        // 如果是 ViewGroup，递归给所有子视图绑定
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                bindAccessibility(view.getChildAt(i))
            }

            // This replaces any hierarchy listener already on the group, because a ViewGroup holds
            // only one. Added children get bound; removals need no action.
            view.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View) {
                    bindAccessibility(child)
                }

                override fun onChildViewRemoved(parent: View?, child: View) {
                }
            })

            view.accessibilityDelegate = this

            // 针对 RecyclerView 添加滚动监听
            if (view is RecyclerView) {
                // Each RecyclerView gets a single scroll listener, however often it is bound.
                if (!scrollListeners.containsKey(view)) {
                    val listener = RecyclerScrollListener()
                    scrollListeners[view] = listener
                    view.addOnScrollListener(listener)
                }
            }
        }
    }

    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        // Super runs first, so normal accessibility dispatch is unchanged and tracking is layered
        // on top, for click events only.
        super.sendAccessibilityEvent(host, eventType)

        // 判断是否为点击事件
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            // Views with no contentDescription are logged but not reported.
            val text = host.contentDescription?.toString()

            LogUtils.log("ViewClickedEvent", "sendAccessibilityEvent: $text")

            // 上传点击事件到后台
            if (!TextUtils.isEmpty(text)) {
                // 记录点击事件
                AnalyticsTracker.getInstance().trackEvent(text)
            }
            if (host is TextView) {
                // 检查是否为注册按钮
                if (host.text == host.context.getString(R.string.login_sign_up)) {
                    val events = AnalyticsTracker.getInstance()
                    val api = events.create(
                        StatisticsApi::class.java
                    )
                    val paramsMap = HashMap<String, Any?>()
                    paramsMap["platform"] = 2000
                    // UserInfo is created and loaded on first use if none exists yet.
                    if (UserInfo.instance == null) {
                        val info = UserInfo()
                        UserInfo.instance = info
                        info.load(null)
                    }
                    if (TextUtils.isEmpty(UserInfo.instance!!.userId)) {
                        // With no stored user id, the device's ANDROID_ID with an android@ prefix
                        // is sent as the userId.
                        paramsMap["userId"] = "android@" + Settings.System.getString(
                            events.getContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID
                        )
                    } else {
                        if (UserInfo.instance == null) {
                            val info = UserInfo()
                            UserInfo.instance = info
                            info.load(null)
                        }
                        paramsMap["userId"] = UserInfo.instance!!.userId
                    }
                    // No listener is passed, so nothing here handles the response.
                    events.enqueueWithClassResult(
                        api.reportLogin(
                            JSON.toJSONString(paramsMap)
                                .toRequestBody("application/json;charset=UTF-8".toMediaType())
                        ),
                        null,
                        String::class.java
                    )
                }
            }
        }
    }
}
