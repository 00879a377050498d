/*
 * Holds what the tests share. There is one LocalServer, started lazily with port 0 and addressed
 * by the port it reports, whose address goes to Settings2.localServer on first read. The other
 * helpers wait for the app's asynchronous calls by turning the Robolectric main looper until a
 * condition holds. await is the base: awaitTicking also moves the looper's clock, settle waits for
 * the server to go quiet, and emailAccount and weChatAnswers use await to make an account or hand
 * an auth answer to WXEntryActivity. Loading the object installs a SecurityManager for the rest of
 * the JVM.
 */
package com.evtatra.space

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.config.Settings2
import app.http.ResultListener
import app.legal.AccountApi
import app.legal.UserApi
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import java.security.Permission
import java.time.Duration

/**
 * One local server for the whole test run: the app's API singletons keep the address they were
 * built with, so every test talks to this one.
 */
object TestServer {
    init {
        // The app's crash handler ends the process after an uncaught exception, as on a device; the
        // tests' JVM refuses that exit (the crash stays in the handler's log), so one test's stray
        // background failure does not end the run.
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission is allowed, so the only change this manager makes is the exit
            // check below.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                // Only an exit whose call stack passes through app.crash.CrashHandler is refused.
                // System.exit from anywhere else still ends the JVM.
                if (Thread.currentThread().stackTrace.any { it.className == "app.crash.CrashHandler" }) {
                    System.err.println("exit $status refused: an uncaught exception reached the app's crash handler")
                    throw SecurityException("exit $status")
                }
            }
        })
    }

    /**
     * Kotlin's lazy runs the initializer once, synchronized by default, so every test and thread
     * shares one server, and the address is set before the first read returns.
     */
    val server: LocalServer by lazy {
        LocalServer().start(0).also { Settings2.localServer = "http://127.0.0.1:${it.port()}/" }
    }

    /** Runs the main looper until [done] holds, while the app's calls run on their own threads. */
    fun await(done: () -> Boolean) {
        // This is a 30-second wall-clock limit. A condition that never holds ends in an
        // IllegalStateException with the message "timed out".
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle() runs only tasks already due and does not move the looper's clock, so work
            // posted with a delay keeps waiting; awaitTicking covers that case. The sleep gives
            // the app's threads time to work between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the condition holds, so anything posted together with the answer
        // that made it true has also run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** As [await], with the main looper's clock going on meanwhile, for what the app posts with a delay. */
    fun awaitTicking(done: () -> Boolean) = await {
        // Each poll moves the main looper's clock 10 ms before testing the condition, so delayed
        // posts come due as the loop goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        done()
    }

    /**
     * Waits until the server has had no call for a while (and none comes meanwhile), the answers
     * handled on the main looper, so that no call of one test runs on into the next.
     */
    fun settle() {
        val start = System.currentTimeMillis()
        // The elapsed-time part keeps the wait going for at least 300 ms even when the server is
        // already quiet at the start. Tasks run during that time get the chance to make a new
        // call, which then restarts the quiet period.
        await { server.quietFor(300) && System.currentTimeMillis() - start >= 300 }
    }

    /** An email account on the server, made as email sign-up makes it: a code issued, then used. */
    fun emailAccount(email: String, password: String): UserBean {
        val api = AccountApi.instance
        val sent = Done<String>()
        api.sendCode(email, null, 3, 1, sent)
        // lastCode below reads what the server issued for this email, so the code must have been
        // sent first.
        await { sent.done }
        val made = Done<UserBean>()
        val body = JSON.toJSONString(mapOf("account" to email, "code" to server.lastCode(email),
            "password" to password, "way" to 1)).toRequestBody("application/json;charset=UTF-8".toMediaType())
        api.enqueueWithClassResult(api.create(UserApi::class.java).registerByEmail(body), made, UserBean::class.java)
        await { made.done }
        // A failed registration fails here with its message rather than as a NullPointerException
        // at the return.
        assertNull(made.error)
        return made.value!!
    }

    /** WeChat's answer to an auth request, delivered to WXEntryActivity as WeChat sends it. */
    fun weChatAnswers(resp: SendAuth.Resp) {
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val answer = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"))
        // The activity must already be finishing after setup. The idle afterwards runs what its
        // handling of the answer posted to the main looper.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get().isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A call's answer, once it has come. */
    class Done<T> : ResultListener<T> {
        var done = false
        var error: String? = null
        var value: T? = null
        override fun succeed(t: T) { value = t; done = true }
        override fun failed(str: String) { error = str; done = true }
    }
}
