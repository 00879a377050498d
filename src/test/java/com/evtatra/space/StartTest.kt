/*
 * Drives SplashActivity under Robolectric through each way the app can start: the first run with
 * its privacy dialog, later runs, a declined consent, the one-time token reset, deep links, and a
 * signed-in start that stores what the server returns. Each test begins with the start flags
 * removed from KvStore and no token. RxJava's computation scheduler is replaced by a
 * TestScheduler, so timed work runs only when a test advances it. Robolectric only records started
 * intents, so each test builds the next activity itself from the recorded intent. All calls go to
 * the shared TestServer, and tearDown waits for it to fall quiet.
 */
package com.evtatra.space

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.http.ResultListener
import app.legal.AccountApi
import app.legal.UserApi
import app.model.NodeIdHolder
import app.ui3.UserInfo
import app.util3.KvStore
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.IconBean
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.widget.PrivacyDialogFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/** Job 1: the start from the launcher, the privacy consent, the first-run guide. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * This is a virtual clock that stands still until advanceTimeBy is called. That is what lets
     * the splash delay be checked to the millisecond.
     */
    private val timer = TestScheduler()

    @Before
    fun setUp() {
        // Read only for its side effect. The first read starts the server and sets its address
        // before any activity here creates an API client.
        TestServer.server
        // Installed for each test and undone in tearDown. Anything the app schedules on the
        // computation scheduler waits on this clock.
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        // KvStore keeps its values across the tests of one run. Without this removal, a flag set
        // by one test would skip the dialog, the guide or the token reset in the next.
        listOf("alreadyOpened", "key_new_guide_already", "clearToken_v1.1.2").forEach { KvStore.remove(it) }
        UserInfo.getInstance().clearToken()
    }

    @After
    fun tearDown() {
        // Settling comes before the next setUp clears state, so an answer still in flight cannot
        // write into the following test.
        TestServer.settle()
        RxJavaPlugins.reset()
    }

    /**
     * The start intent must name SplashActivity: either the launcher's intent or one passed in.
     * This is why the deep-link intents set their class explicitly.
     */
    private fun launch(intent: Intent? = null): SplashActivity {
        val context = RuntimeEnvironment.getApplication()
        val start = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        // setup() runs create, start, postCreate, resume and visible. By the time it returns, the
        // splash screen's start-up work and any dialog it shows already exist.
        return Robolectric.buildActivity(SplashActivity::class.java, start).setup().get()
    }

    /**
     * Gives null when the splash screen showed no dialog, which is what a start after consent
     * expects.
     */
    private fun privacyDialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("privacyDialog") as PrivacyDialogFragment?

    @Test
    fun firstRunAgreesThenGuideLeadsToLogin() {
        // Counted before the launch, so the wait below needs a screen open from this start, not
        // one left by an earlier test.
        val opened = TestServer.server.openScreenTimes()
        val splash = launch()
        val dialog = privacyDialog(splash)!!
        assertTrue(dialog.dialog!!.isShowing)
        dialog.binding!!.okView.performClick()
        // Runs what the click posted to the main looper before the checks read its results.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, KvStore.getBoolean("alreadyOpened"))
        assertTrue(splash.isFinishing)
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        TestServer.await { TestServer.server.openScreenTimes() > opened }

        // Built from the recorded intent so its extras reach MainActivity. With the guide flag
        // removed in setUp, it goes to the guide first.
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val guide = shadowOf(mainActivity).nextStartedActivity
        assertEquals(NewGuideActivity::class.java.name, guide.component!!.className)

        val guideActivity = Robolectric.buildActivity(NewGuideActivity::class.java, guide).setup().get()
        guideActivity.binding!!.textView.performClick()
        assertEquals(true, KvStore.getBoolean("key_new_guide_already"))
        assertEquals(LoginActivity::class.java.name, shadowOf(guideActivity).nextStartedActivity.component!!.className)
        assertTrue(guideActivity.isFinishing)
    }

    @Test
    fun laterStartSkipsTheDialogAndMovesOnAfterOneSecond() {
        // With both flags set there is no dialog and no guide, so the only thing between splash
        // and main is the timer.
        KvStore.put("alreadyOpened", true)
        KvStore.put("key_new_guide_already", true)
        val splash = launch()
        assertNull(privacyDialog(splash))
        // At 999 ms of virtual time nothing may have started; the extra 1 ms below crosses one
        // second and must start MainActivity. Idling the looper after each step runs what the
        // timer's tick posted to the main thread.
        timer.advanceTimeBy(999, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).nextStartedActivity)
        timer.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The guide was left before and nobody is signed in: the next screen is login.
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(mainActivity).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningClosesTheAppAndAsksAgainNextTime() {
        val splash = launch()
        privacyDialog(splash)!!.binding!!.cancelView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The flag stays false, so the launch below, a fresh start in the same process, must show
        // the dialog again.
        assertEquals(false, KvStore.getBoolean("alreadyOpened"))
        assertTrue(privacyDialog(launch())!!.dialog!!.isShowing)
    }

    @Test
    fun tokenOfVersion112IsResetOnlyOnce() {
        // Consent is given, so the launch goes straight to the start logic. The clearToken key is
        // unset from setUp, so the first start clears the token and sets the key. The second start
        // sees the key and keeps the token set in between.
        KvStore.put("alreadyOpened", true)
        UserInfo.getInstance().token = "old-token"
        launch()
        assertNull(UserInfo.getInstance().token)
        assertEquals(true, KvStore.getBoolean("clearToken_v1.1.2"))
        UserInfo.getInstance().token = "new-token"
        launch()
        assertEquals("new-token", UserInfo.getInstance().token)
    }

    @Test
    fun deepLinkPostsItsNodeIdAndOnlyIfItHasOne() {
        KvStore.put("alreadyOpened", true)
        val received = mutableListOf<String>()
        // With no thread mode given, EventBus calls onNode on the posting thread.
        val subscriber = object {
            @Subscribe
            fun onNode(holder: NodeIdHolder) {
                received.add(holder.nodeId)
            }
        }
        EventBus.getDefault().register(subscriber)
        // The finally block unregisters even when a launch throws. The default EventBus outlives
        // the test and would otherwise keep this subscriber for later ones.
        try {
            launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://space.example/share?nodeId=42")).setClass(
                RuntimeEnvironment.getApplication(), SplashActivity::class.java))
            // A link without a nodeId must post nothing, so only the 42 of the first link may
            // arrive.
            launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://space.example/share?id=7")).setClass(
                RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
        assertEquals(listOf("42"), received)
        assertFalse(received.contains("7"))
    }

    @Test
    fun aSignedInStartKeepsTheServersIconsAndStorageCredentials() {
        KvStore.put("alreadyOpened", true)
        // Set beforehand, or this start would clear the very token the test signs in with.
        KvStore.put("clearToken_v1.1.2", true)
        // The server will answer the icon request with these names. Only the black list is checked
        // below.
        TestServer.server.setInstantIcon(listOf("black.png"), listOf("white.png"))
        // Stored by the earlier starts of this run: this start's answers store them anew.
        listOf("KEY_ICONS", "ALIOSS_KEY").forEach { KvStore.remove(it) }
        // A real account on the server, so the server accepts its token for the signed-in calls
        // the start makes.
        UserInfo.getInstance().token = signUp("grace.start@example.com").token
        launch()
        // Both values are stored from answers that arrive on other threads, so the test polls
        // until both exist instead of checking once.
        TestServer.await { KvStore.getParcelable<OSSBean>("ALIOSS_KEY") != null && KvStore.getParcelable<IconBean>("KEY_ICONS") != null }
        assertEquals(listOf("black.png"), KvStore.getParcelable<IconBean>("KEY_ICONS")!!.black)
        // The storage credentials name the server's own object store.
        assertTrue(KvStore.getParcelable<OSSBean>("ALIOSS_KEY")!!.endpoint!!.startsWith("http://127.0.0.1:${TestServer.server.port()}"))
    }

    /** A new account on the server, made through the app's own API as email sign-up makes it. */
    private fun signUp(email: String): UserBean {
        // Written by the registration listener and read by the polling wait below.
        var user: UserBean? = null
        val api = AccountApi.instance
        // Registration is sent only from inside this success callback, because the server has a
        // code for this email only after sendCode has been answered. Both failed handlers ignore
        // the error, so any failure surfaces as the 30-second timeout of the wait.
        api.sendCode(email, null, 3, 1, object : ResultListener<String> {
            override fun succeed(t: String?) {
                val body = JSON.toJSONString(mapOf("account" to email, "code" to TestServer.server.lastCode(email),
                    "password" to "secret123", "way" to 1)).toRequestBody("application/json;charset=UTF-8".toMediaType())
                api.enqueueWithClassResult(api.create(UserApi::class.java).registerByEmail(body), object : ResultListener<UserBean> {
                    override fun succeed(t: UserBean?) { user = t }
                    override fun failed(str: String?) {}
                }, UserBean::class.java)
            }
            override fun failed(str: String?) {}
        })
        TestServer.await { user != null }
        return user!!
    }
}
