/*
 * Shared steps for Robolectric tests that drive the app's screens against the local TestServer.
 * reset and tidy put process-wide state back: the signed-in user, the kept dialog and toast, the
 * activity stack with its EventBus registrations, and the language and skin keys. Navigation runs
 * through started and open: a tap makes a screen start an Intent, started waits for it and takes
 * it, and open checks its target and builds that activity, as logIn and then openMine do. The
 * remaining helpers stand in for the user's input and the screen's layout, and read back the
 * toasts the app shows.
 */
package com.evtatra.main.ui.mine

import account.AccountBlockState
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.legal.AccountApi
import app.legal.UserApi
import app.log.ActivityStack
import app.log.ToastUtils
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.space.TestServer
import com.evtatra.space.TestServer.Done
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Steps of the tests, from login through the home to the profile and on: the profile's (jobs 3, 4, 17, 18 and 19) and the other screens'. */
object MineSteps {
    /**
     * The one password shared by mobileAccount, logIn and the tests' email accounts, so the
     * accounts made and the logins used with them agree by default.
     */
    const val PASSWORD = "secret123"

    /** No one signed in, no screens left by earlier tests (the bus is process-wide), past the guides. */
    fun reset() {
        // Read only for the effect of reading it; the value is discarded.
        TestServer.server
        UserInfo.getInstance().clear()
        DialogHolder.loadingDialog = null
        ToastUtils.toast = null
        // onEach unregisters each leftover activity and hands back the same stack, which clear
        // then empties.
        ActivityStack.activityStack.onEach { EventBus.getDefault().unregister(it) }.clear()
        AccountBlockState.handlingBlock = false
        KvStore.put("GUIDE_SELECTED_PAGE", true)
        KvStore.put("KEY_GUIDE_INTERNAL_WORLD", true)
        tidy()
    }

    /** A mobile account with a password on the server, made as the register screen's phone tab makes it. */
    fun mobileAccount(mobile: String, password: String = PASSWORD): UserBean {
        val api = AccountApi.instance
        val sent = Done<String>()
        api.sendCode(mobile, "86", 3, 2, sent)
        TestServer.await { sent.done }
        val made = Done<UserBean>()
        // The code the server recorded for this mobile goes into the registration body with the
        // password, so no code has to be typed.
        val body = JSON.toJSONString(mapOf("account" to mobile, "code" to TestServer.server.lastCode(mobile),
            "password" to password, "countryCode" to "86", "way" to 2)).toRequestBody("application/json;charset=UTF-8".toMediaType())
        api.enqueueWithClassResult(api.create(UserApi::class.java).registerByMobile(body), made, UserBean::class.java)
        TestServer.await { made.done }
        // A server error fails here with its message kept, rather than as a null value at the line
        // below.
        assertNull(made.error)
        return made.value!!
    }

    /** Language and skin back to the device's, for the tests that come after. */
    fun tidy() {
        KvStore.remove("KEY_LANGUAGE")
        KvStore.remove("KEY_CURRENT_LANGUAGE")
        KvStore.remove("KEY_THEME")
    }

    /** Logs in on the login screen with an email or (in its phone mode) a mobile; returns the home it opens. */
    fun logIn(account: String, password: String = PASSWORD): HomeExploreMoreActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding as ActivityLoginBinding
        // An @ picks the email path; anything else, such as 5550100, first switches the screen to
        // phone mode with fifthTextView and then goes into codeEditText.
        if (account.contains("@")) b.accountEditText.getEditText().setText(account)
        else {
            tap(b.fifthTextView)
            b.codeEditText.getEditText().setText(account)
        }
        b.passwordEditText.getEditText().setText(password)
        // Tapped only when unchecked, since a tap on a checked box would clear it.
        if (!b.checkBox.isChecked) tap(b.checkBox)
        tap(b.iconImageView)
        return open(started(login), HomeExploreMoreActivity::class.java)
    }

    /** The home's profile entry as the user taps it: MineActivity with MineFragment, once the card has come. */
    fun openMine(home: HomeExploreMoreActivity): MineActivity {
        val inner = (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
        // The bar's buttons get their listeners with the world's first page.
        TestServer.await { inner.homeData != null }
        tap(inner.binding.loadingIcon)
        val mine = open(started(home), MineActivity::class.java)
        // reset nulls the kept dialog, so a dialog left from an earlier test cannot hold up this
        // wait.
        TestServer.await { DialogHolder.loadingDialog == null }
        return mine
    }

    /** The keyboard coming up over the screen and going again, as the window's visible frame tells it. */
    fun typeOnKeyboard(activity: Activity, typing: () -> Unit) {
        val decor = activity.window.decorView
        val frame = Rect()
        // The frame is read once, before any change, and both heights set below are taken from it.
        decor.getWindowVisibleDisplayFrame(frame)
        decor.viewTreeObserver.dispatchOnGlobalLayout()
        val shadow = shadowOf(activity.windowManager.defaultDisplay)
        // 800 px less makes it look as if the keyboard covers the bottom: a frame 1920 high
        // becomes 1120.
        shadow.setHeight(frame.height() - 800)
        decor.viewTreeObserver.dispatchOnGlobalLayout()
        typing()
        shadow.setHeight(frame.height())
        // Listeners then see the keyboard gone after the typing; the nickname toasts in MineTest
        // come at this step.
        decor.viewTreeObserver.dispatchOnGlobalLayout()
    }

    /**
     * Checks the Intent's target before building, so a wrong navigation fails on the class name
     * and not later in a cast; setup carries the activity through create, start and resume.
     */
    fun <A : Activity> open(intent: Intent, type: Class<A>): A {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next screen [from] started, once the calls it waits on have answered. */
    fun started(from: Activity): Intent {
        TestServer.await { shadowOf(from).peekNextStartedActivity() != null }
        // The peek above leaves the Intent in place; this call takes it, so the next call to
        // started sees the Intent after it.
        return shadowOf(from).nextStartedActivity
    }

    /** A user's tap: only on a view the screen has made clickable. */
    fun tap(view: View) {
        // performClick fires a set listener whatever the flag, so this check is what keeps taps to
        // clickable views.
        assertTrue("$view is not clickable", view.isClickable)
        view.performClick()
    }

    /** Taps the view showing [text] in the dialog on top. */
    fun tapInDialog(text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            // The search is depth first in child order, and the first shown match wins, so hidden
            // views with the same text are passed over.
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView) ?: throw AssertionError("No \"$text\" in the dialog"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list laid out whole, so that each row has its view. */
    fun laidOut(list: RecyclerView): RecyclerView {
        // The size is exactly 1080 by 4000 px: rows are bound only as far as they fit in 4000 px,
        // so later rows still need scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** The text of the app's last toast. */
    fun toast(): String =
        ToastUtils.toast!!.view!!.findViewById<TextView>(R.id.tv_toast_message).text.toString()

    /**
     * The text of the next toast after [action], as ToastUtils shows it (its own view, one reused Toast);
     * [delayed]: the app posts it with a delay, so the main looper's clock goes on while it is awaited.
     */
    fun toastAfter(delayed: Boolean = false, action: () -> Unit): String {
        val before = ShadowToast.shownToastCount()
        action()
        // ShadowToast counts every show, so the reused Toast shown again still raises the count.
        if (delayed) TestServer.awaitTicking { ShadowToast.shownToastCount() > before }
        else TestServer.await { ShadowToast.shownToastCount() > before }
        return ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message)!!.text.toString()
    }
}
