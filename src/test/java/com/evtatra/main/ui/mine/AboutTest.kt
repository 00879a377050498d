/*
 * Drives the About screen end to end under Robolectric against the local test server. Each test
 * registers an email account, logs in and opens About from the profile's row through the `about`
 * helper, then checks what the screen does. Releases and pages are seeded on `TestServer.server`
 * before the screen asks for them. `versionCheck` taps the version row and waits for the
 * "updateDialog" fragment to appear. `setUp` and `tearDown` reset the shared steps, the stored new
 * version and the seeded releases, so no test sees another's state.
 */
package com.evtatra.main.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui3.UserInfo
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityAboutUsBinding
import com.evtatra.main.databinding.SwitchHostLayoutBinding
import com.evtatra.main.databinding.UpdateDialogLayoutBinding
import com.evtatra.main.request.SwitchHostDialog
import com.evtatra.main.request.bean.VersionBean
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.openMine
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toastAfter
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.version.AppUpdateDialogFragment
import com.evtatra.space.TestServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 19: About us (version check, contacts, legal pages, host switch) from the profile, against the local server. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Before
    fun setUp() {
        // Clears the state the shared `MineSteps` helpers keep between tests.
        MineSteps.reset()
        // The About screen's new-version row reads this stored version, as the first test's last
        // assertion shows, so a version saved by an earlier test would change what later screens
        // display.
        KvStore.remove("KEY_NEW_VERSION")
    }

    @After
    fun tearDown() {
        // Pending server work is settled before the releases are cleared, so the next test starts
        // with no releases at all.
        TestServer.settle()
        TestServer.server.clearReleases()
    }

    @Test
    fun theVersionCheckOffersTheServersNewerVersion() {
        // Two optional releases are seeded, and the later one, 1.2.0, is the one the dialog must
        // offer, not the first one added.
        TestServer.server.addRelease("1.1.3", false, "Smaller fixes", "downloads.app.example/space-1.1.3.apk")
        TestServer.server.addRelease("1.2.0", false, "Faster worlds", "downloads.app.example/space-1.2.0.apk")
        val about = about("about.version@example.com")
        val dialog = versionCheck(about)!!
        val b = dialog.binding as UpdateDialogLayoutBinding
        // The dialog shows the version name with a "V" in front of it.
        assertEquals("V1.2.0", b.versionName.text.toString())
        assertEquals("Faster worlds", b.messageView.text.toString())
        // The cancel button stays visible because neither release is forced.
        assertEquals(View.VISIBLE, b.cancelView.visibility)
        // The version check also saves its result under "KEY_NEW_VERSION", which the next About
        // screen reads.
        assertTrue(KvStore.getParcelable<VersionBean>("KEY_NEW_VERSION")!!.hasNewVersion)
        tap(b.okView)
        val download = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://downloads.app.example/space-1.2.0.apk", download.dataString)
        // Idling the main looper lets the dismissal run before `isAdded` is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        // The next About screen says a new version is there.
        assertEquals(about.getString(R.string.mine_aboutus_new_version_message),
            (about("about.version2@example.com").binding as ActivityAboutUsBinding).newVersionView.text.toString())
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndTheSameVersionShowsNoDialog() {
        // This single release produces a toast and no dialog, which is the case the test's name
        // calls the same version.
        TestServer.server.addRelease("1.1.2", false, "This one", "downloads.app.example/space-1.1.2.apk")
        val about = about("about.force@example.com")
        // `toastAfter` runs the block and returns the text of the toast it showed.
        assertEquals(about.getString(R.string.update_version_message), toastAfter {
            tap((about.binding as ActivityAboutUsBinding).newVersionNameView)
        })
        assertNull(about.supportFragmentManager.findFragmentByTag("updateDialog"))

        // A forced 1.3.0 lies between the current version and the optional 1.4.0.
        TestServer.server.addRelease("1.3.0", true, "Required", "downloads.app.example/space-1.3.0.apk")
        TestServer.server.addRelease("1.4.0", false, "Optional", "downloads.app.example/space-1.4.0.apk")
        val dialog = versionCheck(about)!!
        val b = dialog.binding as UpdateDialogLayoutBinding
        // A forced release lies between: the latest is offered without a way out.
        assertEquals("V1.4.0", b.versionName.text.toString())
        assertEquals(View.GONE, b.cancelView.visibility)
        // The cancel button is gone and the dialog itself can't be cancelled, so back or an
        // outside tap can't close it either.
        assertFalse(shadowOf(dialog.dialog!!).isCancelable)
        // Unlike the optional case, tapping OK and idling leaves the dialog showing.
        tap(b.okView)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun theLegalPagesComeFromTheServerUnderTheSetting() {
        // Seeds the HTML the server returns at this path.
        TestServer.server.putPage("android/user-agree-ch", "<h1>User agreement</h1><p>Be kind to the worlds.</p>")
        val about = about("about.legal@example.com")
        val policy = (about.binding as ActivityAboutUsBinding).policyView
        // The policy text is a `Spanned` with `ClickableSpan`s. The agreement's span is the one
        // whose covered text equals the `mine_aboutus_service` string.
        val text = policy.text as Spanned
        val agreement = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == about.getString(R.string.mine_aboutus_service) }
        // Calls the span's click handler directly instead of simulating a touch on a position in
        // the text.
        agreement.onClick(policy)
        val page = started(about)
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra("url")!!
        // The web page's URL is the server base, then the page path, then the "skin=0" query.
        assertEquals(TestServer.server.url() + "android/user-agree-ch?skin=0", url)
        // Fetches that URL with OkHttp to prove the server really serves the seeded HTML. `use`
        // closes the response.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(html, html.contains("<h1>User agreement</h1><p>Be kind to the worlds.</p>"))
    }

    @Test
    fun theContactsAreCopiedAndTheHostSwitchStaysHiddenInThisBuild() {
        val about = about("about.contacts@example.com")
        val b = about.binding as ActivityAboutUsBinding
        // Tapping the email row shows the `replicated` toast and puts the row's text on the
        // clipboard.
        assertEquals(about.getString(R.string.replicated), toastAfter { tap(b.emailIdView) })
        val clipboard = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(b.emailIdView.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The app's label has no "-": seven taps open no host switch.
        repeat(7) { tap(b.switchApi) }
        // Idling makes sure any dialog the taps would show has been added before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((about as FragmentActivity).supportFragmentManager.fragments.none { it is SwitchHostDialog })
    }

    @Test
    fun theHostSwitchOpenedWithNoStoredHostKeepsTheSession() {
        val about = about("about.host@example.com")
        // The stored host is removed so the dialog opens in its no-host state.
        KvStore.remove("hostApi")
        // As the seventh tap of a test build opens it; this build hides it.
        SwitchHostDialog().show(about.supportFragmentManager, "swithDialog")
        // `show` only commits the fragment once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = about.supportFragmentManager.findFragmentByTag("swithDialog") as SwitchHostDialog
        // With no stored host, the qa option is the checked one.
        assertTrue((dialog.binding as SwitchHostLayoutBinding).qaButton.isChecked)
        // Opening the dialog neither ends the session nor starts any activity.
        assertTrue(UserInfo.getInstance().isLoggedIn())
        assertNull(shadowOf(about).nextStartedActivity)
    }

    /** About us as the profile's row opens it. */
    private fun about(email: String): AboutUsActivity {
        // Each test uses its own email, registered with the shared password.
        TestServer.emailAccount(email, MineSteps.PASSWORD)
        val mine = openMine(logIn(email))
        tap(mine.fragment!!.binding!!.aboutUs)
        // `started` yields the intent the profile launched, and `open` builds that activity from
        // it.
        return open(started(mine), AboutUsActivity::class.java)
    }

    /** The version row's check; the update dialog it shows, if any. */
    private fun versionCheck(about: AboutUsActivity): AppUpdateDialogFragment? {
        tap((about.binding as ActivityAboutUsBinding).newVersionNameView)
        // Polls until the dialog fragment is present.
        TestServer.await { about.supportFragmentManager.findFragmentByTag("updateDialog") != null }
        // The cast is nullable, so callers use `!!` where a dialog must appear.
        return about.supportFragmentManager.findFragmentByTag("updateDialog") as AppUpdateDialogFragment?
    }
}
