/*
 * Checks two background behaviours of a signed-in app under Robolectric: the HeartBeatService
 * reporting to the local TestServer, and the handler for uncaught exceptions that writes a crash
 * log and starts ShowCrashActivity. Settings2.count decides whether the service sends anything. It
 * is global, so tearDown sets it back to 0 after settling the server and runs MineSteps.tidy.
 * startedService searches the services the screens asked to start and returns the heartbeat's
 * intent, which the tests then create by hand.
 */
package com.evtatra.main.statistics

import android.content.Intent
import android.os.Environment
import android.widget.TextView
import app.config.Settings2
import app.log.ActivityStack
import app.ui3.UserInfo
import com.evtatra.main.R
import com.evtatra.main.bug.ShowCrashActivity
import com.evtatra.main.databinding.ActivitySettingsBinding
import com.evtatra.main.ui.mine.MineSteps
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.openMine
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.tapInDialog
import com.evtatra.main.ui.mine.SettingsActivity
import com.evtatra.space.TestServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.security.Permission

/** Job 20: the heartbeat of a signed-in user and the crash screen, against the local server. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    @Before
    fun setUp() = MineSteps.reset()

    @After
    fun tearDown() {
        TestServer.settle()
        // Settings2.count outlives the test, so it goes back to 0; otherwise later tests would run
        // with the heartbeat turned on.
        Settings2.count = 0
        MineSteps.tidy()
    }

    @Test
    fun theHeartbeatReachesTheServerEveryTenSecondsUntilSignOut() {
        val email = "heartbeat@example.com"
        val user = TestServer.emailAccount(email, MineSteps.PASSWORD)
        val home = logIn(email)
        // The home (a BaseBarActivity) starts the service for the signed-in user; the host creates it.
        val intent = startedService()
        // On the test hosts (count 0 and 1) the service sends nothing.
        val idle = Robolectric.buildService(HeartBeatService::class.java, intent).create()
        // The idle service gets a full second in which it could send, so the zero below shows that
        // it really sends nothing.
        Thread.sleep(1000)
        idle.destroy()
        assertEquals(0, TestServer.server.heartbeats(user.id))

        // From the pre-release host on (count 2), one heartbeat at once and one every 10 s.
        Settings2.count = 2
        val service = Robolectric.buildService(HeartBeatService::class.java, intent).create()
        // The first wait catches the heartbeat sent when the service is created, and the second
        // catches the next one after the period.
        TestServer.await { TestServer.server.heartbeats(user.id) == 1 }
        TestServer.await { TestServer.server.heartbeats(user.id) == 2 }

        // Signing out in the settings stops the service.
        val mine = openMine(home)
        tap(mine.fragment!!.binding!!.accountSettingsView)
        val settings = open(started(mine), SettingsActivity::class.java)
        tap((settings.binding as ActivitySettingsBinding).f)
        tapInDialog(settings.getString(R.string.mine_signed_out_btn))
        // The sign-out asked for the service to stop; nextStoppedService hands back that stop
        // request, and the test then destroys the service itself.
        val stopped = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
        assertEquals(HeartBeatService::class.java.name, stopped.component!!.className)
        service.destroy()
        // A heartbeat sent just before is counted once its answer has gone.
        TestServer.settle()
        val sent = TestServer.server.heartbeats(user.id)
        // 10.5 s is longer than one 10 s period, so a timer still running after destroy would
        // raise the count.
        Thread.sleep(10_500)
        assertEquals(sent, TestServer.server.heartbeats(user.id))
        // No heartbeat reached the server without a user id, which would happen if the service
        // kept sending after sign-out cleared the user.
        assertEquals(0, TestServer.server.heartbeats(null))
        assertTrue(!UserInfo.getInstance().isLoggedIn())
    }

    @Test
    fun anUncaughtExceptionWritesTheLogAndOpensTheCrashScreen() {
        // Setting the external storage state to mounted makes the handler write its log where
        // getExternalFilesDir points.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val email = "crash@example.com"
        TestServer.emailAccount(email, MineSteps.PASSWORD)
        val home = logIn(email)
        val app = RuntimeEnvironment.getApplication()
        val exits = mutableListOf<Int>()
        // The open screens are copied now because the handler empties ActivityStack, and their
        // event bus registrations are removed later from this copy.
        val open = ActivityStack.activityStack.toList()
        // The current security manager is saved and put back in finally, so the one installed for
        // this test never outlives it.
        val guard = System.getSecurityManager()
        // The handler ends the process once the crash screen is started; the test's JVM stays.
        System.setSecurityManager(object : SecurityManager() {
            // Every permission is granted, so the only thing this manager changes is exit.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                // Throwing refuses System.exit, so the JVM goes on; the exception ends the worker
                // thread after the status has been recorded.
                throw SecurityException("exit $status")
            }
        })
        try {
            val worker = Thread { throw IllegalStateException("boom in the background") }
            worker.start()
            // The handler runs on the worker, past the 2 s it gives the exit toast.
            worker.join()
        } finally {
            System.setSecurityManager(guard)
        }
        // Exactly one exit was requested, and its status was 1.
        assertEquals(listOf(1), exits)
        assertTrue(home.isFinishing)
        assertTrue(ActivityStack.activityStack.isEmpty())
        // Finished, not destroyed in this JVM: the screens leave the event bus as their end would.
        open.forEach { EventBus.getDefault().unregister(it) }

        val crash = shadowOf(app).nextStartedActivity
        assertEquals(ShowCrashActivity::class.java.name, crash.component!!.className)
        // FLAG_ACTIVITY_NEW_TASK must be set, because the crash screen is started while no
        // activity is left to start it from.
        assertTrue(crash.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The crash screen receives the log file's path in its "path" extra.
        val log = File(crash.getStringExtra("path")!!)
        assertEquals(app.getExternalFilesDir(null), log.parentFile)
        assertTrue(log.readText().contains("java.lang.IllegalStateException: boom in the background"))

        val screen = Robolectric.buildActivity(ShowCrashActivity::class.java, crash).setup().get()
        // The crash screen must show the log file's whole text in its text view.
        assertEquals(log.readText(), screen.findViewById<TextView>(R.id.textView).text.toString())
    }

    /** The HeartBeatService start among the services the screens started. */
    private fun startedService(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedService takes one intent from Robolectric's queue each time, so services that
        // were started earlier are skipped until the heartbeat's intent is found.
        while (true) {
            // An empty queue returns null, which ends the search with a test failure instead of an
            // endless loop.
            val intent = app.nextStartedService ?: throw AssertionError("HeartBeatService was not started")
            if (intent.component?.className == HeartBeatService::class.java.name) return intent
        }
    }
}
