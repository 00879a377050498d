/*
 * Robolectric tests that run ApiClient subclasses against TestServer and check how
 * enqueueWithClassResult delivers results. Success gives a parsed bean or plain text. Failure
 * gives the server's message or the network-error string. The caller hears nothing when
 * handleError or the app's own handlers take the response. Client records each code passed to
 * handleError and claims only those in its handled set, and Result captures one callback for
 * TestServer.await to poll.
 */
package app.http

import account.AccountBlockState
import android.app.ActivityManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.legal.AccountApi
import app.legal.MiscApi
import app.legal.UserApi
import com.alibaba.fastjson.JSON
import com.evtatra.libray.R
import app.log.ToastUtils
import app.ui3.UserInfo
import com.evtatra.main.request.bean.IconBean
import com.evtatra.main.ui.login.CountryActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.mine.MineSteps.toast
import com.evtatra.space.TestServer
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The client's envelope rules, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    /** A client on a given address that records the codes it was asked to handle itself. */
    class Client(private val handled: Set<Int> = emptySet()) : ApiClient() {
        /**
         * Every code that handleError was called with, in order.
         */
        val codes = mutableListOf<Int>()
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        /**
         * Returns the shared companion base, which each test sets before building its client.
         */
        override fun getBaseUrl(): String = base
        override fun handleError(code: Int, msg: String?): Boolean {
            codes.add(code)
            // Returning true tells ApiClient the code is dealt with, and the tests then expect no
            // callback to the listener.
            return code in handled
        }
        override fun configure() {}
        override fun initConfig() {}
        override fun getInterceptor(): Interceptor? = null

        companion object {
            /**
             * Shared by all Client instances, so the latest assignment applies to every client.
             */
            var base = ""
        }
    }

    private class Result<T> : ResultListener<T> {
        var value: T? = null
        var error: String? = null
        /**
         * Either callback sets this, so await can wait for completion without knowing which path
         * was taken.
         */
        var done = false
        override fun succeed(t: T) { value = t; done = true }
        override fun failed(str: String) { error = str; done = true }
    }

    private fun client(handled: Set<Int> = emptySet()): Client {
        // Points the client at the running local server's address.
        Client.base = TestServer.server.url()
        return Client(handled)
    }

    /**
     * Serialises the pairs with fastjson into a JSON request body.
     */
    private fun body(vararg pairs: Pair<String, Any>) =
        JSON.toJSONString(mapOf(*pairs)).toRequestBody("application/json;charset=UTF-8".toMediaType())

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun jsonResultsAreParsedAndPlainOnesPassedAsText() {
        TestServer.server.setInstantIcon(listOf("black.png"), listOf("white.png"))
        val api = client()
        val icon = Result<IconBean>()
        api.enqueueWithClassResult(api.create(MiscApi::class.java).getInstantIcon(linkedMapOf()), icon, IconBean::class.java)
        val times = Result<String>()
        api.enqueueWithClassResult(api.create(UserApi::class.java).recordOpenScreenTimes(linkedMapOf()), times, String::class.java)
        // Both requests are in flight at once, and the wait ends only when each listener has been
        // called.
        TestServer.await { icon.done && times.done }
        assertEquals(listOf("black.png"), icon.value!!.black)
        // The plain-text result equals the server's own count written as a string.
        assertEquals(TestServer.server.openScreenTimes().toString(), times.value)
    }

    @Test
    fun otherCodesFailWithTheServersMessageUnlessTheClientHandlesThem() {
        val api = client()
        val wrong = Result<String>()
        api.enqueueWithClassResult(
            api.create(UserApi::class.java).checkCode(body("account" to "nobody@example.com", "code" to "000000", "func" to 1, "way" to 1)),
            wrong, String::class.java)
        TestServer.await { wrong.done }
        // The unknown account and code give a non-success answer. The listener gets a non-empty
        // message, and handleError saw that code exactly once.
        assertTrue(wrong.error!!.isNotEmpty())
        assertEquals(1, api.codes.size)

        // A second client declares that same code handled. Its listener must stay silent, so the
        // wait is on the recorded code instead of on done.
        val handling = client(setOf(api.codes[0]))
        val silent = Result<String>()
        handling.enqueueWithClassResult(
            handling.create(UserApi::class.java).checkCode(body("account" to "nobody@example.com", "code" to "000000", "func" to 1, "way" to 1)),
            silent, String::class.java)
        TestServer.await { handling.codes.isNotEmpty() }
        assertTrue(!silent.done)
    }

    @Test
    fun aServerThatCannotBeReachedGivesTheNetworkError() {
        // Nothing is expected to answer at this loopback address, so the failure comes from the
        // connection rather than from a server response.
        Client.base = "http://127.0.0.1:9/app/"
        val api = Client()
        val result = Result<String>()
        api.enqueueWithClassResult(api.create(UserApi::class.java).recordOpenScreenTimes(linkedMapOf()), result, String::class.java)
        TestServer.await { result.done }
        val context = RuntimeEnvironment.getApplication()
        // The connection failure reaches the listener as the library's network_error string.
        assertEquals(context.getString(R.string.network_error), result.error)
    }

    @Test
    fun theOpenScreenHandlesAnExpiredLoginAndRefusedContent() {
        // Resets shared state left by other tests: block handling off and no recorded toast.
        AccountBlockState.handlingBlock = false
        ToastUtils.toast = null
        // The banned word is what the second request later sends, so the server refuses that
        // content.
        TestServer.server.addBannedWord("forbidden-word")
        val screen = Robolectric.buildActivity(CountryActivity::class.java).setup().get()
        // The handlers act only for the screen the system reports on top.
        shadowOf(screen.getSystemService(ActivityManager::class.java)).setTasks(
            listOf(ActivityManager.RunningTaskInfo().apply { topActivity = screen.componentName }))
        val api = AccountApi.instance
        // A token the server does not accept, which triggers the expired-login handling.
        UserInfo.getInstance().token = "expired-token"
        val bind = Result<String>()
        api.enqueueWithClassResult(api.create(UserApi::class.java).bindMobileOrEmail(
            body("account" to "ada@example.com", "code" to "000000", "way" to 1)), bind, String::class.java)
        // The wait ends when a screen has been started. That screen must be LoginActivity, with
        // the token cleared and the expired-login toast shown.
        TestServer.await { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertNull(UserInfo.getInstance().token)
        assertEquals("Not logged in or the login has expired, please log in again", toast())

        // Counting toasts from here separates the second request's toast from the first one's.
        val before = ShadowToast.shownToastCount()
        val sent = Result<String>()
        // The address carries the banned word, so the content check refuses the request.
        api.sendCode("forbidden-word@example.com", null, 3, 1, sent)
        TestServer.await { ShadowToast.shownToastCount() > before }
        assertEquals("This content breaks the community rules", toast())
        // Both were answered by the app itself: the callers hear nothing.
        assertFalse(bind.done || sent.done)
    }
}
