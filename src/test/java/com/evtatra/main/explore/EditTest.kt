/*
 * Drives the node-editing screens end to end under Robolectric against TestServer. Each test
 * creates an account and nodes on the server, logs in, and opens a node's details through
 * NodeScreens. It then acts only through taps and typed text, and checks what the server, KvStore
 * or a freshly opened screen holds. The private helpers chain the screens together: openEditor and
 * openArticle start ExploreEditActivity from the intent the details screen started, pickImage runs
 * the gallery picker and feeds its result back, and enter and confirm answer the edit and delete
 * dialogs. Answers arrive asynchronously, so most steps poll with TestServer.await or idle the
 * main looper.
 */
package com.evtatra.main.explore

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import app.explore.node.ExploreApi
import app.log.ToastUtils
import app.util3.DialogHolder
import app.util3.KvStore
import app.upload.ImageUrlHelper
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.LinkDescribeDialog
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.TabImageFragment
import com.evtatra.main.explore.activity.TabMultiMediaFragment
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.laidOut
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.toast
import com.evtatra.main.utils.music.receiver.KillNotificationsService
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.media.NodeScreens
import com.evtatra.space.TestServer
import com.zhihu.matisse.ui.MatisseActivity
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.ResourceTimeLengthEvent
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.media.MediaMetadataRetriever
import com.evtatra.main.utils.music.MusicManager
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Job 7: a node, its tags, links and articles edited from the node's details. */
@RunWith(RobolectricTestRunner::class)
class EditTest {
    /**
     * The Robolectric application, shared by every test for service binding, permission grants,
     * system services, broadcasts and the content resolver.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs first in every test, before the service binding is registered, so each test starts
        // from the state reset leaves NodeScreens in.
        NodeScreens.reset()
        // The editor binds its service; this host hands the binding over as a device does.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, KillNotificationsService::class.java),
            Robolectric.setupService(KillNotificationsService::class.java).binder)
    }

    /**
     * JUnit runs this after every test, including one whose assertion threw, so TestServer.settle
     * is called whatever the outcome.
     */
    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aNodeIsRenamedTaggedAndGetsAnArticleWithAnImage() {
        // Each test uses its own address, so the accounts it creates do not clash with those of
        // other tests on the same server.
        val email = "edit.node@example.com"
        // The !! fails at once if the server returned no account id. The node id returned here
        // later opens the node's screen and keys the draft in KvStore.
        val node = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Harbour")
        val details = NodeScreens.openNode(logIn(email), node)
        // The binding is held under a general type, so it is cast to the node-details layout
        // before its views can be reached.
        val b = details.binding as ActivityNewNodeDetailsBinding

        // Tapping the name shows the bottom edit dialog under the tag that enter looks up next.
        tap(b.tvNodeName)
        enter(details, "DIALOG_EDIT_TAG_NODE_NAME", "Seaport")
        // The rename is confirmed only once the server has answered and the screen shows the new
        // name.
        TestServer.await { b.tvNodeName.text.toString() == "Seaport" }
        tap(b.tvAddTag)
        enter(details, "DIALOG_EDIT_TAG_ADD_TAG", "Boats")
        // lableData is null until tags load, so the safe call makes the comparison false and the
        // wait goes on instead of throwing.
        TestServer.await { b.tflTagList.lableData?.map { it.labelName } == listOf("Boats") }

        // A new article: its text, then an image picked and uploaded, then saved.
        val editor = openEditor(details)
        val e = editor.binding as ActivityExploreEditBinding
        e.b.setText("Fishing boats at dawn")
        val image = pickImage(editor)
        // Waits for exactly one picked image and for the loading dialog to clear before going on.
        TestServer.await { editor.imageItems.size == 1 && DialogHolder.loadingDialog == null }
        Thread.sleep(500)
        tap(e.v)
        // Saving has ended and the server has given the article an id, so leaving cannot outrun
        // the first save.
        TestServer.await { !editor.isSaving && editor.editDetails.getId() != null }
        editor.onBackPressed()
        // isFinishing turns true only after the editor has handled the back press and begun to
        // close.
        TestServer.await { editor.isFinishing }

        // The node shows its new name, the tag and the one article; the object store holds the image.
        val again = NodeScreens.openNode(logIn(email), node)
        val ab = again.binding as ActivityNewNodeDetailsBinding
        assertEquals("Seaport", ab.tvNodeName.text.toString())
        assertEquals(listOf("Boats"), ab.tflTagList.lableData!!.map { it.labelName })
        // Articles load after the node itself, so the adapter is polled before it is read.
        TestServer.await { again.articleAdapter!!.data.isNotEmpty() }
        // Adapter items are untyped, so each is cast to NodeContentBean to read its article text.
        assertEquals(listOf("Fishing boats at dawn"), again.articleAdapter!!.data.map { (it as com.evtatra.main.explore.request.NodeContentBean).articleContent })
        // The object key is the fixed prefix plus the uploaded item's key. The stored bytes must
        // equal exactly those pickImage wrote into MediaStore.
        assertArrayEquals(image, TestServer.server.`object`("space-local/individual/" + editor.imageItems[0].getKey()))
    }

    @Test
    fun anImageUploadedFromTheAddMenuShowsOnTheNodesMediaTab() {
        val email = "edit.media@example.com"
        val node = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Lagoon")
        val details = NodeScreens.openNode(logIn(email), node)
        val b = details.binding as ActivityNewNodeDetailsBinding
        // The add button opens the menu. Choosing upload must close it again, which the next
        // assertion checks.
        tap(b.rlAdd)
        tap(b.tvUploadMedia)
        assertEquals(View.GONE, b.menuLayout.visibility)
        // On this screen the choice is made in the NewSelectDialogFragment shown under the tag
        // "tag", not in the editor's select dialog.
        val image = pickImage(details) {
            tap((details.supportFragmentManager.findFragmentByTag("tag") as NewSelectDialogFragment).binding!!.firstView)
        }

        // Uploaded and saved as the node's resource, the image shows on the media tab from the object store.
        val media = details.supportFragmentManager.fragments.filterIsInstance<TabMultiMediaFragment>().single()
        TestServer.await {
            // The tab shows its lists a moment after they load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // singleOrNull gives null while the image fragment is not yet attached, which keeps
            // the wait going instead of failing.
            media.childFragmentManager.fragments.filterIsInstance<TabImageFragment>().singleOrNull()?.imageResList?.size == 1
        }
        val key = media.childFragmentManager.fragments.filterIsInstance<TabImageFragment>().single().imageResList!![0].storageKey
        assertArrayEquals(image, TestServer.server.`object`("space-local/individual/" + key))
        // Once the upload is done, the details screen's selection list is empty again.
        assertTrue(details.selectionList.isEmpty())
    }

    @Test
    fun emptyInputIsRefusedAndABannedWordGetsTheServersMessage() {
        val email = "edit.rules@example.com"
        val node = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Quay")
        val details = NodeScreens.openNode(logIn(email), node)
        val b = details.binding as ActivityNewNodeDetailsBinding

        // A blank name sends nothing and leaves the dialog open; an empty article cannot be saved.
        tap(b.tvNodeName)
        // A name of spaces only: after the looper idles, the dialog must still be showing, so the
        // entry was not accepted.
        enter(details, "DIALOG_EDIT_TAG_NODE_NAME", "   ")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = details.supportFragmentManager.findFragmentByTag("DIALOG_EDIT_TAG_NODE_NAME") as NewNodeBottomEditDialog
        assertTrue(dialog.dialog!!.isShowing)
        dialog.dismiss()
        val editor = openEditor(details)
        // For a new article with no text, the binding's v view is not enabled. tap() would refuse
        // it, and the assertion says so directly.
        assertFalse((editor.binding as ActivityExploreEditBinding).v.isEnabled)
        // Closes the editor with finish() rather than a back press.
        editor.finish()

        // A name holding a banned word is refused with the server's message.
        TestServer.server.addBannedWord("contraband")
        // Clearing the last toast lets the wait below react only to a toast raised by this rename.
        ToastUtils.toast = null
        tap(b.tvNodeName)
        enter(details, "DIALOG_EDIT_TAG_NODE_NAME", "Contraband contraband")
        TestServer.await { ToastUtils.toast != null }
        // toast() from MineSteps reads the text shown, which must be the server's message.
        assertEquals("This content breaks the community rules", toast())
        // Read from a freshly opened screen, the name is still the one the node was created with.
        assertEquals("Quay", NodeScreens.openNode(logIn(email), node).nodeDetails!!.nodeName)
    }

    @Test
    fun theArticleAndItsTagComeBackAfterLeavingTheEditor() {
        val email = "edit.draft@example.com"
        val node = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Dunes")
        val details = NodeScreens.openNode(logIn(email), node)
        val editor = openEditor(details)
        val e = editor.binding as ActivityExploreEditBinding
        e.b.setText("Low tide notes")
        // Typing saves the draft at once, with the id the server gave it; a new tag is saved on leaving.
        TestServer.await { !editor.isSaving && editor.editDetails.getId() != null }
        // Finds the root's one TextView child reading "Tags". single fails if there is none or
        // more than one.
        tap((e.root as ViewGroup).children.single { it is TextView && it.text.toString() == "Tags" })
        // Two tags are typed and confirmed in turn, so the expected order is Shells, then Sand.
        e.g.getEditText().setText("Shells")
        tap(e.g.getConfirmTextView())
        e.g.getEditText().setText("Sand")
        tap(e.g.getConfirmTextView())
        editor.onBackPressed()
        TestServer.await { editor.isFinishing }
        // A new article's draft is stored in KvStore under the node id as a parcelable
        // NodeEditDetailsBean. The !! fails if nothing was stored.
        val draft = KvStore.kv!!.decodeParcelable(node, NodeEditDetailsBean::class.java)!!
        // Text and id are compared as one pair, so a mismatch in either shows both values.
        assertEquals(listOf("Low tide notes", editor.editDetails.getId()), listOf(draft.getContent(), draft.getId()))

        // The node lists the article; opening it brings its text and tags back into the editor.
        TestServer.await { details.articleAdapter!!.data.size == 1 }
        val rows = laidOut((details.binding as ActivityNewNodeDetailsBinding).rvNodeArticle)
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_node_article))
        // started(details) gives the intent the row tap launched. Building the editor from it
        // opens the same article the user picked.
        val reopened = Robolectric.buildActivity(ExploreEditActivity::class.java, started(details)).setup().get()
        val r = reopened.binding as ActivityExploreEditBinding
        // Both the text and the two tags must come back, in the order they were added.
        TestServer.await { r.b.text.toString() == "Low tide notes" && reopened.tagAdapter!!.labels == listOf("Shells", "Sand") }
        // The reopened editor's article id is the one saved in the draft.
        assertEquals(draft.getId(), reopened.articleId)

        // A tag's close button, once confirmed, deletes that tag on the server; the other stays.
        val tag = laidOut(r.p).findViewHolderForAdapterPosition(0)!!.itemView
        // tap() requires the close view to be clickable and enabled, so the long press and the
        // re-layout come before it.
        tag.performLongClick()
        laidOut(r.p)
        tap(r.p.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.view_colse))
        shadowOf(Looper.getMainLooper()).idle()
        // Deleting a tag waits for the "DialogDeleteTag" confirmation; its checked button goes
        // ahead.
        tap(((reopened.supportFragmentManager.findFragmentByTag("DialogDeleteTag") as CommonDialogFragment).binding
            as com.evtatra.main.databinding.DialogLayoutBinding).dialogChecked)
        TestServer.await { reopened.tagAdapter!!.labels == listOf("Sand") }
        // The screen's tag list agrees with the adapter's labels: only Sand is left.
        assertEquals(listOf("Sand"), reopened.tagList!!.map { it.labelName })
    }

    @Test
    fun textTypedJustBeforeLeavingIsSavedWithTheArticle() {
        val email = "edit.leave@example.com"
        val node = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Cove")
        val editor = openEditor(NodeScreens.openNode(logIn(email), node))
        val e = editor.binding as ActivityExploreEditBinding
        e.b.setText("Low tide")
        TestServer.await { !editor.isSaving && editor.editDetails.getId() != null }
        // Typed and left at once, before the editor's own save comes round.
        e.b.setText("Low tide, high wind")
        editor.onBackPressed()
        TestServer.await { editor.isFinishing }
        assertEquals("Low tide, high wind", KvStore.kv!!.decodeParcelable(node, NodeEditDetailsBean::class.java)!!.getContent())
    }

    @Test
    fun anArticleWrittenOfflineIsSentWhenTheNetworkReturns() {
        val email = "edit.offline@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val node = TestServer.server.addNode(userId, "Island")
        val details = NodeScreens.openNode(logIn(email), node)
        val editor = openEditor(details)
        val network = app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be restored once the edit has failed.
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        // The port is kept so the server comes back where the app already sends its calls.
        val port = TestServer.server.port()
        // Calls of the screens opened before (earlier tests' too) are not this edit's.
        val earlier = ExploreApi.instance.calls.toList()
        TestServer.server.stop()
        // The try/finally restarts the server even if a wait times out, so later tests still find
        // it running.
        try {
            (editor.binding as ActivityExploreEditBinding).b.setText("Written without signal")
            // The edit is kept under its only_id (the node, for a new article) in the user's list; the send fails.
            TestServer.await { KvStore.getString(userId) == node }
            // Every call made since the snapshot is disposed, which the code treats as the failed
            // sends having ended.
            TestServer.await { ExploreApi.instance.calls.filter { it !in earlier }.all { (it as Disposable).isDisposed } }
        } finally {
            TestServer.server.start(port)
        }
        shadowOf(network).setActiveNetworkInfo(online)
        // With the network info restored, the connectivity broadcast triggers the resend of the
        // pending edit.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The resend succeeded once the stored draft has a server id.
        TestServer.await { KvStore.kv!!.decodeParcelable(node, NodeEditDetailsBean::class.java)?.getId() != null }
        // The user's pending list is emptied to "" after the resend.
        assertEquals("", KvStore.getString(userId))
        val again = NodeScreens.openNode(logIn(email), node)
        TestServer.await { again.articleAdapter!!.data.isNotEmpty() }
        assertEquals(listOf("Written without signal"), again.articleAdapter!!.data.map { (it as com.evtatra.main.explore.request.NodeContentBean).articleContent })
    }

    @Test
    fun theOwnerDeletesAnArticleALinkAndTheNodeAfterMakingItPrivate() {
        val email = "edit.delete@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        // Mill gets one link, to River, and one article, so each list below starts with a single
        // row.
        val mill = TestServer.server.addNode(userId, "Mill")
        TestServer.server.addLink(mill, TestServer.server.addNode(userId, "River"), "Water wheel")
        TestServer.server.addArticle(mill, "Grinding days")
        val home = logIn(email)
        val details = NodeScreens.openNode(home, mill)
        val b = details.binding as ActivityNewNodeDetailsBinding

        // The article's delete slot asks first; confirmed, the article leaves the list.
        TestServer.await { details.articleAdapter!!.data.size == 1 }
        // The delete slot of the first article row. confirm then answers the "DialogDelete" dialog
        // it shows.
        tap(laidOut(b.rvNodeArticle).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.fl_right_delete))
        confirm(details)
        TestServer.await { details.articleAdapter!!.data.isEmpty() }

        // The link's delete slot asks first; confirmed, the link leaves the list.
        TestServer.await { details.linkAdapter!!.data.size == 1 }
        // Link rows are nested: the first row of rvNodeLinkBase holds the rv_node_link_sub list,
        // and both must be laid out.
        val row = laidOut(laidOut(b.rvNodeLinkBase).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv_node_link_sub))
        tap(row.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.fl_right_delete))
        confirm(details)
        TestServer.await { details.linkAdapter!!.data.isEmpty() }
        // The link count label reads "(0)" once the list is empty.
        assertEquals("(0)", b.linkCountText.text.toString())

        // The more popup makes the node private, then deletes it: the home drops it.
        tap(b.ivMore2)
        // dataSource holds the more popup's binding. Its private option is tapped, and the label
        // then reads "Private".
        tap(details.dataSource!!.binding.privateLayout)
        TestServer.await { details.dataSource!!.binding.privateView.text.toString() == "Private" }
        // After the switch, the screen's privacyStatus holds 2.
        assertEquals(2, details.privacyStatus)
        tap(b.ivMore2)
        tap(details.dataSource!!.binding.deleteLayout)
        confirm(details)
        TestServer.await { details.isFinishing }
        // The home screen already open marks the node isDelete in its inner list without
        // reloading.
        assertTrue((home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.adapter.dataList!![0].newNodeList.single { it.id == mill }.isDelete)
        // A new login loads the list again; only River remains among the nodes.
        val inner = (logIn(email).binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
        TestServer.await { inner.adapter.dataList?.isNotEmpty() == true }
        assertEquals(listOf("River"), inner.adapter.dataList!!.flatMap { it.newNodeList }.map { it.nodename })
    }

    @Test
    fun aLinksDescriptionIsRewrittenOnItsDetails() {
        val email = "edit.link@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val forge = TestServer.server.addNode(userId, "Forge")
        TestServer.server.addLink(forge, TestServer.server.addNode(userId, "Anvil"), "Iron on iron")
        val details = NodeScreens.openNode(logIn(email), forge)
        TestServer.await { details.linkAdapter!!.data.size == 1 }
        val row = laidOut(laidOut((details.binding as ActivityNewNodeDetailsBinding).rvNodeLinkBase)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv_node_link_sub))
        tap(row.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_node_link_sub))
        // The intent is captured once and used to build two link screens, so the second one reads
        // the saved description from the server.
        val open = started(details)
        val link = Robolectric.buildActivity(NewLinkDetailsActivity::class.java, open).setup().get()
        TestServer.await { link.linkDetail != null }
        tap((link.binding as ActivityNewLinkDetailsBinding).llLinkContentOwn)
        shadowOf(Looper.getMainLooper()).idle()
        // The description dialog is shown under the tag "llLinkContentOwn"; its tipText view saves
        // the text.
        val dialog = link.supportFragmentManager.findFragmentByTag("llLinkContentOwn") as LinkDescribeDialog
        dialog.binding!!.descriptionEdit.setText("Sparks over the anvil")
        tap(dialog.binding!!.tipText)
        // The open screen updates its linkDetail once the server has answered.
        TestServer.await { link.linkDetail!!.content == "Sparks over the anvil" }
        val again = Robolectric.buildActivity(NewLinkDetailsActivity::class.java, open).setup().get()
        TestServer.await { again.linkDetail != null }
        assertEquals("Sparks over the anvil", (again.binding as ActivityNewLinkDetailsBinding).tvDescribeContentOwn.text.toString())
    }

    @Test
    fun anArticlesSongPlaysWhileEditingAndASongsUnknownLengthIsStored() {
        val email = "edit.music@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val bay = TestServer.server.addNode(userId, "Bay")
        val cove = TestServer.server.addNode(userId, "Cove")
        // Bay's article gets a song with a stored length of 60_000, Cove's a song with none. Only
        // Cove's length has to be measured.
        TestServer.server.addResource(TestServer.server.addArticle(bay, "Evening tide"), 2, "tide.mp3", 60_000)
        TestServer.server.addResource(TestServer.server.addArticle(cove, "Gulls"), 2, "gulls.mp3")
        val home = logIn(email)
        // The host's player plays both songs; its length reader knows the second song's length.
        for (song in listOf("tide.mp3", "gulls.mp3")) {
            // Registering both URLs with the shadow player lets each of them be prepared and
            // played.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ImageUrlHelper.buildPictureUrl(song)), ShadowMediaPlayer.MediaInfo(93_000, 0))
        }
        // The shadow metadata reader knows only gulls.mp3's length, which is all the measuring
        // needs.
        ShadowMediaMetadataRetriever.addMetadata(ImageUrlHelper.buildPictureUrl("gulls.mp3"), MediaMetadataRetriever.METADATA_KEY_DURATION, "93000")
        val music = MusicManager.getInstance()
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The article's song plays from the editor's music list, with its notification.
        val tide = openArticle(NodeScreens.openNode(home, bay))
        play(tide)
        // The current song's URL, the playing state and one notification are checked together as a
        // single list.
        assertEquals(listOf(ImageUrlHelper.buildPictureUrl("tide.mp3"), true, 1), listOf(music.currentSong!!.url, music.isPlaying, notices.allNotifications.size))
        // backView closes the music popup before the editor is left.
        tap(tide.musicPopup!!.binding.backView)
        tide.onBackPressed()

        // Another node's song asks first; confirmed, it plays and its unknown length is measured and stored.
        val gulls = openArticle(NodeScreens.openNode(home, cove))
        play(gulls)
        // While another song is playing, a "changePlayMusicDialog" asks first; its checked button
        // confirms.
        tap(((gulls.supportFragmentManager.findFragmentByTag("changePlayMusicDialog") as CommonDialogFragment).binding
            as com.evtatra.main.databinding.DialogLayoutBinding).dialogChecked)
        // The measured 93_000 ms becomes the current song's music_time.
        TestServer.await { music.currentSong!!.music_time == 93_000L }
        // The service the editor binds and starts ends the music and its notification with the app's task.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component!!.className == KillNotificationsService::class.java.name })
        // Calling onTaskRemoved directly runs the service's task-removal path: the music stops and
        // the notifications clear.
        gulls.musicService!!.onTaskRemoved(null)
        assertEquals(listOf(false, 0), listOf(music.isPlaying, notices.allNotifications.size))
        gulls.onBackPressed()
        // The stored 93_000 ms reads back as 93 s, one minute and 33 seconds, shown as "01:33".
        assertEquals(listOf("01:33"), openArticle(NodeScreens.openNode(home, cove)).songList.map { it.duration })
    }

    @Test
    fun aVideosUnknownLengthIsMeasuredAndStoredWhenItIsOpened() {
        val email = "edit.video@example.com"
        val reef = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Reef")
        TestServer.server.addResource(TestServer.server.addArticle(reef, "Coral"), 1, "coral.mp4")
        val home = logIn(email)
        ShadowMediaMetadataRetriever.addMetadata(ImageUrlHelper.buildPictureUrl("coral.mp4"), MediaMetadataRetriever.METADATA_KEY_DURATION, "41000")
        val editor = openArticle(NodeScreens.openNode(home, reef))
        // The length read is sent under the video's key; once stored, the editor is told.
        val told = object {
            var event: ResourceTimeLengthEvent? = null
            @Subscribe fun on(e: ResourceTimeLengthEvent) { event = e }
        }
        // Registered before the tap, so the event sent when the length is stored is not missed.
        EventBus.getDefault().register(told)
        // Tapping the first item of the binding's n list opens the video, whose length is then
        // read.
        tap(laidOut((editor.binding as ActivityExploreEditBinding).n).findViewHolderForAdapterPosition(0)!!.itemView)
        TestServer.await { told.event != null }
        assertEquals(listOf("coral.mp4", 41_000L), listOf(told.event!!.key, told.event!!.duration))
        // Unregistered so later tests' events do not reach this object.
        EventBus.getDefault().unregister(told)
        editor.finish()
        // The stored 41_000 comes back from the server when the article is opened again.
        assertEquals(listOf(41_000L), openArticle(NodeScreens.openNode(home, reef)).imageItems.map { it.timeLength })
    }

    /** Opens the node's one article in the editor, as its row in the details' list does. */
    private fun openArticle(details: NewNodeDetailsActivity): ExploreEditActivity {
        TestServer.await { details.articleAdapter!!.data.size == 1 }
        val rows = laidOut((details.binding as ActivityNewNodeDetailsBinding).rvNodeArticle)
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_node_article))
        // Built from the intent the row tap started, so the editor opens that article.
        val editor = Robolectric.buildActivity(ExploreEditActivity::class.java, started(details)).setup().get()
        // The article comes in an answer of its own; its songs and media are shown 200 ms after it.
        TestServer.await { editor.detailBean != null }
        // Idling 300 ms on the looper's clock covers the 200 ms delay before songs and media are
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return editor
    }

    /** Plays the editor's song from its music list, which the music widget opens. */
    private fun play(editor: ExploreEditActivity) {
        // The music widget opens the popup; each idle lets the popup and then the player run their
        // posted work.
        tap(editor.findViewById(R.id.tmv_music_widget))
        shadowOf(Looper.getMainLooper()).idle()
        tap(editor.musicPopup!!.binding.playView)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the delete dialog the screen shows. */
    private fun confirm(on: NewNodeDetailsActivity) {
        // Idling lets the dialog fragment attach before it is looked up by its "DialogDelete" tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = on.supportFragmentManager.findFragmentByTag("DialogDelete") as CommonDialogFragment
        tap((dialog.binding as com.evtatra.main.databinding.DialogLayoutBinding).dialogChecked)
    }

    /** The details' "add article" opens the editor on a new article of the node. */
    private fun openEditor(details: NewNodeDetailsActivity): ExploreEditActivity {
        // The editor is built from the intent this tap started, then the looper idles so its
        // startup work runs.
        tap((details.binding as ActivityNewNodeDetailsBinding).tvAddArticle)
        val editor = Robolectric.buildActivity(ExploreEditActivity::class.java, started(details)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /** Picks an image through the editor's media button and the gallery picker; returns its bytes. */
    private fun pickImage(editor: ExploreEditActivity): ByteArray {
        tap((editor.binding as ActivityExploreEditBinding).h)
        return pickImage(editor) {
            tap((editor.supportFragmentManager.findFragmentByTag("SelectDialogFragment") as SelectDialogFragment).binding!!.firstView)
        }
    }

    /** Picks an image in the gallery picker that [choose] opens from [editor]'s select dialog; returns its bytes. */
    private fun pickImage(editor: Activity, choose: () -> Unit): ByteArray {
        // The storage permission is granted before the choice is made, so the picker opens on the
        // first try.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(Looper.getMainLooper()).idle()
        choose()
        val open = started(editor)
        // The choice must have started the gallery picker and nothing else.
        assertEquals(MatisseActivity::class.java.name, open.component!!.className)
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, open).setup().get()
        // The photo picked: an image of this host's MediaStore, as a device's gallery holds it.
        val bytes = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2, 3)
        // insert returns the new entry's Uri; the !! fails if the content resolver refused it.
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "boats.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        app.contentResolver.openOutputStream(photo)!!.use { it.write(bytes) }
        // The picker receives the photo's Uri as the result of the activity it started. It must
        // then finish and set its own result.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivity, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(picker.isFinishing)
        // The picker's result code and intent are handed back to the screen, answering the intent
        // that opened the picker.
        shadowOf(editor).receiveResult(open, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return bytes
    }

    /** Types [text] into the node's bottom edit dialog shown under [tag] and confirms it. */
    private fun enter(details: NewNodeDetailsActivity, tag: String, text: String) {
        // Idling lets the dialog fragment attach before it is found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = details.supportFragmentManager.findFragmentByTag(tag) as NewNodeBottomEditDialog
        dialog.inputLayout.getEditText().setText(text)
        tap(dialog.inputLayout.getConfirmTextView())
    }

    /** A user's tap: only on a view the screen shows enabled and clickable. */
    private fun tap(view: View) {
        // The message names the view, so a failed tap shows which view was hidden, disabled or not
        // clickable.
        assertTrue("$view is not clickable", view.isClickable && view.isEnabled)
        view.performClick()
    }
}
