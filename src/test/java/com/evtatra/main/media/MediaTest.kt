/*
 * Checks a node's media under Robolectric against TestServer. Each test creates an account and a
 * node with resources of kinds 0, 1 and 2, which the tabs label Images, Videos and Audio. It opens
 * the node through NodeScreens.openNode and follows the media into the multimedia tab, the
 * NewMediaLibActivity library, the image viewer dialog, the full-screen video screen and the
 * MusicManager player with its notification. setUp resets NodeScreens and drops the MusicManager
 * singleton so every test starts with an empty playlist. The helpers find the tab fragment, read
 * its labels, open the library once its counts arrive, map items to ids and register songs with
 * the shadow media player.
 */
package com.evtatra.main.media

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.databinding.DialogLayoutBinding
import com.evtatra.main.databinding.FragmentTabAudioBinding
import com.evtatra.main.databinding.FragmentTabMultiMediaBinding
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.TabAudioFragment
import com.evtatra.main.explore.activity.TabImageFragment
import com.evtatra.main.explore.activity.TabMultiMediaFragment
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.media.NodeScreens.openNode
import com.evtatra.main.media.NodeScreens.tap
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.laidOut
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.receiver.KillNotificationsService
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.space.TestServer
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Job 11: a node's media in its tabs and its library, the full-screen viewer and the music player. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {

    @Before
    fun setUp() {
        NodeScreens.reset()
        // MusicManager keeps its playlist in the singleton; setting it to null makes getInstance
        // build a new one, so playlist.single() sees only this test's songs.
        MusicManager.instance = null
    }

    /**
     * Lets outstanding server work finish before the next test.
     */
    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aNodesMediaShowInItsTabsAndLibraryTheImageInTheViewerTheAudioInThePlayer() {
        val email = "media.node@example.com"
        val harbour = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Harbour")
        val image = TestServer.server.addResource(harbour, 0, "individual/harbour.png")
        TestServer.server.addResource(harbour, 1, "individual/waves.mp4", 4000)
        TestServer.server.addResource(harbour, 2, "individual/gulls.mp3")
        val details = openNode(logIn(email), harbour)

        // One tab for each kind, in the order images, videos, audio.
        val media = mediaTab(details)
        // The tabs appear only after the node's resources arrive, so this waits while time moves
        // on.
        TestServer.awaitTicking { media.tabLayout?.tabCount == 3 }
        assertEquals(listOf("Images", "Videos", "Audio"), labels(media))

        // The audio page's play icon opens the node's audios as the player's list; its play button plays the song,
        // which the bar's music widget and the notification then show.
        media.viewPager!!.currentItem = 2
        // Lets the pager create the audio page's fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val audio = media.childFragmentManager.fragments.filterIsInstance<TabAudioFragment>().single()
        tap((audio.binding as FragmentTabAudioBinding).playIcon)
        // The player popup is held statically on MusicViewHolder, which is how the test reaches
        // it.
        val popup = PaperItemViewAdapter.MusicViewHolder.popup!!
        assertTrue(popup.isShowing)
        val song = MusicManager.getInstance().playlist.single()
        assertEquals("gulls.mp3", song.title)
        // Without media info registered for the URL, the shadow player rejects the source and
        // nothing would play.
        playable(song.url)
        tap(popup.binding.playView)
        TestServer.await { MusicManager.getInstance().isPlaying }
        assertEquals(View.VISIBLE, details.findViewById<ToyMusicView>(R.id.tmv_music_widget).visibility)
        // The notification is looked up by the tag and id it was posted with.
        assertNotNull(shadowOf(details.getSystemService(NotificationManager::class.java)).getNotification("WYJ_MUSIC", 44444040))
        // Dismissed so the popup does not stay over the library opened next.
        popup.dismiss()

        // The library holds them by kind; an image opens in the full-screen viewer.
        tap((media.binding as FragmentTabMultiMediaBinding).ivMediaLib)
        val lib = library(details)
        val lb = lib.binding as ActivityNewMediaLibBinding
        // Each kind shows a count of 1, matching the one resource of each kind.
        assertEquals(listOf("Images (1)", "Videos (1)", "Audio (1)"), listOf(lb.j, lb.m, lb.i).map { it.text.toString() })
        assertEquals(listOf(image), ids(lib.imageAdapter.items))
        tap(laidOut(lb.g).findViewHolderForAdapterPosition(0)!!.itemView)
        val viewer = lib.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment") as ImageViewerDialogFragment
        // The viewer's root holds a ViewPager2 as its first child, with one page for the single
        // image.
        assertEquals(1, ((viewer.requireView() as android.view.ViewGroup).getChildAt(0) as ViewPager2).adapter!!.itemCount)
    }

    @Test
    fun aVideoOfTheLibraryPlaysFullScreenInTheViewersPlayer() {
        val email = "media.video@example.com"
        val bay = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Bay")
        TestServer.server.addResource(bay, 1, "individual/bay.mp4", 6000)
        val details = openNode(logIn(email), bay)
        // A node with only a video has a single tab.
        TestServer.awaitTicking { mediaTab(details).tabLayout?.tabCount == 1 }
        tap((mediaTab(details).binding as FragmentTabMultiMediaBinding).ivMediaLib)
        val lib = library(details)
        val lb = lib.binding as ActivityNewMediaLibBinding
        tap(lb.m)
        tap(laidOut(lb.h).findViewHolderForAdapterPosition(0)!!.itemView)
        val viewer = lib.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment") as ImageViewerDialogFragment
        // The landView appears only once the video page is bound.
        TestServer.await { viewer.view?.findViewById<View>(R.id.landView) != null }
        val player = viewer.requireView().findViewById<ExoVideoView2>(R.id.videoView)
        // Keeps the player's own parent so its return can be checked.
        val page = player.parent

        // The full-screen button hands the viewer's player to the full-screen screen, which gives it back on leaving.
        tap(viewer.requireView().findViewById(R.id.landView))
        val full = Robolectric.buildActivity(FullVideoActivity::class.java, started(lib)).setup().get()
        // While full screen, the player sits in the full-screen screen's frameLayout.
        assertEquals(full.binding.frameLayout, player.parent)
        full.finish()
        // No looper idle follows finish(), so the player must be handed back during finish itself.
        assertEquals(page, player.parent)
    }

    @Test
    fun aNodeWithTwoKindsOfMediaShowsEachOnItsOwnPage() {
        val email = "media.two@example.com"
        val dune = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Dune")
        TestServer.server.addResource(dune, 0, "individual/dune.png")
        TestServer.server.addResource(dune, 2, "individual/wind.mp3")
        val media = mediaTab(openNode(logIn(email), dune))
        TestServer.awaitTicking { media.tabLayout?.tabCount == 2 }
        assertEquals(listOf("Images", "Audio"), labels(media))
        media.viewPager!!.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // After paging to the audio page, the child fragments are the image and audio pages in tab
        // order.
        assertEquals(listOf(TabImageFragment::class.java, TabAudioFragment::class.java),
            media.childFragmentManager.fragments.map { it.javaClass })
    }

    @Test
    fun anEmptyLibraryShowsItsEmptyView() {
        val email = "media.empty@example.com"
        val well = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Well")
        val details = openNode(logIn(email), well)
        tap((mediaTab(details).binding as FragmentTabMultiMediaBinding).ivMediaLib)
        val lb = library(details).binding as ActivityNewMediaLibBinding
        // With nothing to show, the empty view is visible and the list is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(lb.e.visibility, lb.g.visibility))
        tap(lb.m)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(lb.e.visibility, lb.h.visibility))
    }

    @Test
    fun deletingAResourceRemovesItFromTheLibrary() {
        val email = "media.delete@example.com"
        val cliff = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Cliff")
        val first = TestServer.server.addResource(cliff, 0, "individual/cliff1.png")
        val second = TestServer.server.addResource(cliff, 0, "individual/cliff2.png")
        val details = openNode(logIn(email), cliff)
        TestServer.awaitTicking { mediaTab(details).tabLayout?.tabCount == 1 }
        tap((mediaTab(details).binding as FragmentTabMultiMediaBinding).ivMediaLib)
        val lib = library(details)
        val lb = lib.binding as ActivityNewMediaLibBinding
        // The images come back in the order they were added.
        assertEquals(listOf(first, second), ids(lib.imageAdapter.items))

        // Manage, tick the first image, delete and confirm.
        tap(lb.k)
        tap(laidOut(lb.g).findViewHolderForAdapterPosition(0)!!.itemView)
        // One ticked image gives the count "1 selected".
        assertEquals("1 selected", lb.selectedCountText.text.toString())
        tap(lb.deleteIcon)
        val confirm = lib.supportFragmentManager.findFragmentByTag("mDeleteDialog") as CommonDialogFragment
        // Cleared just before confirming, so the wait below passes only on the toast raised by the
        // delete.
        ToastUtils.toast = null
        tap((confirm.binding as DialogLayoutBinding).dialogChecked)
        // Waits for both the toast and the shrunken list, since they arrive on the same answer.
        TestServer.await { ToastUtils.toast != null && ids(lib.imageAdapter.items) == listOf(second) }
        // The count drops from 2 to 1.
        assertEquals("Images (1)", lb.j.text.toString())
        assertEquals("Resources deleted", ToastUtils.toast!!.view!!.findViewById<TextView>(R.id.tv_toast_message).text.toString())
    }

    @Test
    fun theNotificationsNextStopsAtTheLastSongPreviousWrapsRoundAndItGoesWithTheTask() {
        val email = "media.music@example.com"
        val shore = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Shore")
        TestServer.server.addResource(shore, 2, "individual/tide.mp3")
        TestServer.server.addResource(shore, 2, "individual/foam.mp3")
        val details = openNode(logIn(email), shore)
        val media = mediaTab(details)
        TestServer.awaitTicking { media.tabLayout?.tabCount == 1 }
        // With only audio there is one tab, so the audio fragment exists without paging.
        tap((media.childFragmentManager.fragments.filterIsInstance<TabAudioFragment>().single().binding as FragmentTabAudioBinding).playIcon)
        val music = MusicManager.getInstance()
        // Both songs are registered so that any of them can be played.
        music.playlist.forEach { playable(it.url) }
        tap(PaperItemViewAdapter.MusicViewHolder.popup!!.binding.playView)
        TestServer.await { music.isPlaying }
        fun press(action: String): String? {
            // Sends the notification's action and idles so the receiver runs before the current
            // title is read.
            details.sendBroadcast(Intent("musicnotificaion.Toy.$action"))
            shadowOf(Looper.getMainLooper()).idle()
            return music.currentSong?.title
        }
        assertEquals("tide.mp3", music.currentSong!!.title)
        // The open player follows the notification to the second song.
        assertEquals("foam.mp3", press("next"))
        assertEquals("foam.mp3", PaperItemViewAdapter.MusicViewHolder.popup!!.binding.musicTitleView.text.toString())
        // Next from the last song stays on foam instead of wrapping.
        assertEquals("foam.mp3", press("next"))
        // Previous from foam gives tide.
        assertEquals("tide.mp3", press("prev"))
        // Previous from the first song wraps round to foam.
        assertEquals("foam.mp3", press("prev"))

        // The app swiped out of recents: KillNotificationsService takes the notification down and pauses.
        val notifications = shadowOf(details.getSystemService(NotificationManager::class.java))
        assertNotNull(notifications.getNotification("WYJ_MUSIC", 44444040))
        // Calls onTaskRemoved directly on a created service, as happens when the task is swiped
        // away.
        Robolectric.buildService(KillNotificationsService::class.java).create().get().onTaskRemoved(Intent())
        assertNull(notifications.getNotification("WYJ_MUSIC", 44444040))
        assertFalse(music.isPlaying)
    }

    /**
     * single() fails the test if no TabMultiMediaFragment, or more than one, is present.
     */
    private fun mediaTab(details: NewNodeDetailsActivity): TabMultiMediaFragment =
        details.supportFragmentManager.fragments.filterIsInstance<TabMultiMediaFragment>().single()

    /**
     * Each tab's label is its custom view, which is read as a TextView.
     */
    private fun labels(media: TabMultiMediaFragment): List<String> =
        (0 until media.tabLayout!!.tabCount).map { (media.tabLayout!!.getTabAt(it)!!.customView as TextView).text.toString() }

    /** The media library the node's screen opened, once its three lists have answered. */
    private fun library(details: NewNodeDetailsActivity): NewMediaLibActivity {
        val lib = Robolectric.buildActivity(NewMediaLibActivity::class.java, started(details)).setup().get()
        val lb = lib.binding as ActivityNewMediaLibBinding
        // Waits until all three labels carry a count in parentheses, which shows that all three
        // lists have answered.
        TestServer.await { listOf(lb.j, lb.m, lb.i).all { it.text.contains("(") } }
        return lib
    }

    /**
     * The library's items are ResourcesBean.Resources, so the cast fails on any other type.
     */
    private fun ids(items: List<*>): List<String> = items.map { (it as ResourcesBean.Resources).id }

    /** The host's media player knows the song: 30 s long, ready at once. */
    private fun playable(url: String) {
        // The info is keyed by the same URL string the player is given, so it must match song.url
        // exactly.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(30_000, 0))
    }
}
