/*
 * Drives a link's detail screen under Robolectric against the local TestServer and checks what its
 * share sheet does. linkDetails seeds a fresh account with two nodes joined by a link, logs in and
 * opens that link's details. dialog then taps the share button and returns the newest sheet's
 * binding, so every tap on a sheet button goes through a sheet opened just for it. The first test
 * follows copy link, the poster screen and the album save. The second follows the app buttons when
 * none of those apps is installed.
 */
package com.evtatra.main.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.log.ToastUtils
import app.ui3.UserInfo
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.PosterShareLayoutBinding
import com.evtatra.main.databinding.ShareDialogLayoutBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.ui.mine.MineSteps
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toast
import com.evtatra.space.TestServer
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

/** Job 16: sharing a node from a detail page: its link, its poster, and the apps it goes to. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Before
    fun setUp() {
        MineSteps.reset()
    }

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aSharedNodesLinkIsTheServersAddressAndItsPosterIsRecordedAndSaved() {
        val (link, harbour) = linkDetails("share.node@example.com")

        // Copy link: the clipboard holds the address of the share the server recorded.
        tap(dialog(link).shareCopyLink)
        // The toast only comes once the server has answered the share request, so waiting for it
        // means the clipboard is filled before it is read.
        TestServer.await { ToastUtils.toast != null }
        assertEquals("Copied", toast())
        val address = Uri.parse((RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip!!.getItemAt(0).text.toString())
        // The copied text is parsed as a URI, and the node it names in its nodeId query must be
        // the harbour node that linkDetails returned.
        assertEquals(harbour, address.getQueryParameter("nodeId"))
        // The host and port are the local server's, so the address comes from the server's answer
        // and not from a fixed string in the app.
        assertEquals("127.0.0.1:${TestServer.server.port()}", address.authority)
        // sharedTo compares the whole list, so this checks that the server recorded exactly one
        // entry, 4, under the share id taken from the link.
        assertEquals(listOf(4), TestServer.server.sharedTo(address.getQueryParameter("shareId")!!))

        // The poster shows the node and its sharer; handing it to WeChat's moments is recorded first.
        tap(dialog(link).sharePoster)
        // Tapping the poster button only starts PosterShareActivity, so the test builds that
        // activity itself from the intent the link screen started.
        val poster = Robolectric.buildActivity(PosterShareActivity::class.java, started(link)).setup().get()
        // shareBean is filled when the server's answer arrives, and every binding check below
        // depends on it.
        TestServer.await { poster.shareBean != null }
        val b = poster.binding as PosterShareLayoutBinding
        assertEquals("Harbour", b.contentView.text.toString())
        assertEquals(UserInfo.getInstance().nickName, b.nameView.text.toString())
        // Cleared so that the toast awaited below can only come from the WeChat tap.
        ToastUtils.toast = null
        tap(b.shareWechatTimeline)
        // The poster share has its own id, separate from the one in the copied link.
        val shareId = poster.shareBean!!.poster!!.shareId!!
        // As with the link, the whole list must equal [12] alone; a second recorded share would
        // keep this wait from passing.
        TestServer.await { TestServer.server.sharedTo(shareId) == listOf(12) }
        TestServer.await { ToastUtils.toast != null }
        assertEquals("WeChat is not installed", toast())

        // Saving puts the poster into the album.
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // The album's first new image, as the host's MediaStore hands it out for writing.
        val album = java.io.ByteArrayOutputStream()
        // Robolectric's content resolver stores nothing by itself. Registering a stream for the
        // first id under the images URI captures whatever the app writes to the entry it inserts.
        resolver.registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album)
        tap(b.shareSave)
        // The insert is awaited first; single() then fails if the save inserted more than one row.
        TestServer.await { resolver.insertStatements.isNotEmpty() }
        val saved = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals(poster.imageFile!!.name, saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        // The bytes arrive after the insert. A stream as long as the poster's image file shows
        // that the whole file was copied.
        TestServer.await { album.size() == poster.imageFile!!.length().toInt() }
        assertEquals("Saved to album", toast())
    }

    @Test
    fun withoutTheAppsEachShareSaysSoOnceTheServerRecordedIt() {
        val (link, _) = linkDetails("share.apps@example.com")

        tap(dialog(link).shareWechatFriends)
        TestServer.await { ToastUtils.toast != null }
        assertEquals("WeChat is not installed", toast())

        // QQ and Weibo share through their own screens, which say when the app is missing and close.
        for ((button, message) in listOf<Pair<(ShareDialogLayoutBinding) -> View, String>>(
            Pair({ it.shareQQFriends }, "QQ is not installed"), Pair({ it.shareSina }, "Weibo is not installed"))) {
            // Each pair opens a new sheet through dialog(link), and the app button starts that
            // app's own screen.
            tap(button(dialog(link)))
            val intent = started(link)
            // Cleared so that toast() reads only the message of the screen built next.
            ToastUtils.toast = null
            // The class is taken from the started intent and built by reflection, because each app
            // button starts a different activity.
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            assertEquals(message, toast())
            assertTrue(screen.isFinishing)
        }
    }

    /** A user's node linked to another, the link's details opened after login; the node's id comes second. */
    private fun linkDetails(email: String): Pair<NewLinkDetailsActivity, String> {
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val harbour = TestServer.server.addNode(userId, "Harbour")
        val lighthouse = TestServer.server.addNode(userId, "Lighthouse")
        val linkId = TestServer.server.addLink(harbour, lighthouse, "Light over the water")
        val home = logIn(email)
        // The details screen is started from the home activity; started(home) hands back that
        // intent for Robolectric to build.
        NewLinkDetailsActivity.start(home, harbour, linkId, "3", true, 3)
        val link = Robolectric.buildActivity(NewLinkDetailsActivity::class.java, started(home)).setup().get()
        // linkDetail is set once the server's answer is in, and the share button relies on it.
        TestServer.await { link.linkDetail != null }
        // Cleared so that no toast left over from login is read as a share message.
        ToastUtils.toast = null
        return link to harbour
    }

    /** The share sheet of the link's share button. */
    private fun dialog(link: NewLinkDetailsActivity): ShareDialogLayoutBinding {
        tap((link.binding as ActivityNewLinkDetailsBinding).ivShare)
        // Idling the main looper lets the sheet's fragment transaction commit, so that the
        // fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        // last() picks the newest sheet, because sheets opened earlier in the same test can still
        // be in the fragment manager.
        val dialog = link.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().last()
        return dialog.binding as ShareDialogLayoutBinding
    }
}
