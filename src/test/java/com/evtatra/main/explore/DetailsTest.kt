/*
 * Drives the node and link detail screens under Robolectric against the in-process TestServer.
 * Each test gives itself an account with an email no other test uses, adds nodes, links, resources
 * and labels on the server, logs in and opens a screen. The screen answers asynchronously, so each
 * assertion waits first with TestServer.await or awaitTicking. A tap does not open the next screen
 * by itself: the test builds the next activity from the Intent that started(...) returns for the
 * tapped screen. tapLine sweeps taps around the relation graph's centre until one of them starts
 * an activity.
 */
package com.evtatra.main.explore

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.log.ToastUtils
import app.util3.DialogHolder
import app.util3.KvStore
import app.explore.listener.TouchOutsideListener
import app.explore.listeners.TouchEventDispatcher
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.ExploreDetailsActivity
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.LinkDetailLayoutBinding
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.TabImageFragment
import com.evtatra.main.explore.activity.TabMultiMediaFragment
import com.evtatra.main.explore.activity.TabRelationFragment
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.laidOut
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toast
import com.evtatra.space.SplashActivity
import com.evtatra.main.media.NodeScreens
import com.evtatra.space.TestServer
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
import java.time.Duration

/** Job 6: a node's and a link's details and the graph of links, opened from the explore home. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {

    /**
     * Runs before every test, ahead of the test's own server setup.
     */
    @Before
    fun setUp() {
        NodeScreens.reset()
    }

    /**
     * JUnit runs this after every test, even one whose assertion threw, so TestServer.settle
     * always gets its turn.
     */
    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aCardOpensTheNodeWithItsLinksAndMediaAndALinkItsDetail() {
        val email = "details.node@example.com"
        // The !! fails the test at once if the server's answer carries no account id.
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val harbour = TestServer.server.addNode(userId, "Harbour")
        val lighthouse = TestServer.server.addNode(userId, "Lighthouse")
        val pier = TestServer.server.addNode(userId, "Pier")
        TestServer.server.addLink(harbour, lighthouse, "Light over the water")
        // The second link gets an empty description, so the header counts two links in all.
        TestServer.server.addLink(harbour, pier, "")
        TestServer.server.addResource(harbour, 0, "individual/harbour.png")
        TestServer.server.addLabel(harbour, "Sea")

        // The home's header counts the world's links.
        val home = logIn(email)
        val header = (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.binding
        // The header fills in once the server answers, so the test waits for text before reading
        // the count of 2.
        TestServer.await { header.labelTwo.text.isNotEmpty() }
        assertEquals(View.VISIBLE, header.headerLayout.visibility)
        assertEquals("2", header.labelTwo.text.toString())
        val details = NodeScreens.openNode(home, harbour)
        val b = details.binding as ActivityNewNodeDetailsBinding
        assertEquals("Harbour", b.tvNodeName.text.toString())
        assertEquals(listOf("Sea"), b.tflTagList.lableData!!.map { it.labelName })
        // The adapter holds both links only once their request has come back.
        TestServer.await { details.linkAdapter!!.data.size == 2 }
        // findViewHolderForAdapterPosition only finds rows that are attached, so the list goes
        // through laidOut before its rows are read.
        val links = laidOut(b.rvNodeLinkBase)
        // The expected order is the order in which the two links were added.
        assertEquals(listOf("Lighthouse", "Pier"), (0..1).map {
            links.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_link_node_name).text.toString() })

        // The owner's more popup offers the node's privacy (public), cloning and deleting.
        tap(b.ivMore2)
        // dataSource is the popup that the more button shows.
        val more = details.dataSource!!
        assertTrue(more.isShowing)
        // The node was made by addNode with no privacy given, and the popup shows it as Public.
        assertEquals("Public", more.binding.privateView.text.toString())
        assertEquals(View.VISIBLE, more.binding.deleteLayout.visibility)
        // The owner sees delete but not report; the friend's node later in this class shows the
        // reverse.
        assertEquals(View.GONE, more.binding.reportLayout.visibility)
        more.dismiss()

        // The media tab lists the node's image on its own tab.
        val media = details.supportFragmentManager.fragments.filterIsInstance<TabMultiMediaFragment>().single()
        TestServer.awaitTicking { media.tabLayout?.tabCount == 1 }
        assertEquals("Images", (media.tabLayout!!.getTabAt(0)!!.customView as TextView).text.toString())
        // The image tab's list holds the storage key that was given to addResource for the harbour
        // node.
        val image = media.childFragmentManager.fragments.filterIsInstance<TabImageFragment>().single()
        assertEquals(listOf("individual/harbour.png"), image.imageResList!!.map { it.storageKey })

        // The first link's row opens the link with both its nodes and its description.
        val row = laidOut(links.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv_node_link_sub))
        tap(row.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_node_link_sub))
        val link = Robolectric.buildActivity(NewLinkDetailsActivity::class.java, started(details)).setup().get()
        // The link's details arrive asynchronously; the fields are read only once linkDetail is
        // set.
        TestServer.await { link.linkDetail != null }
        val lb = link.binding as ActivityNewLinkDetailsBinding
        // The start and end nodes follow the argument order of addLink: harbour first, lighthouse
        // second.
        assertEquals("Harbour", lb.startNodeText.text.toString())
        assertEquals("Lighthouse", lb.endNodeText.text.toString())
        assertEquals("Light over the water", lb.tvDescribeContentOwn.text.toString())
    }

    @Test
    fun theGraphOpensALinkedNodesLinks() {
        val email = "details.graph@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val forest = TestServer.server.addNode(userId, "Forest")
        val river = TestServer.server.addNode(userId, "River")
        val first = TestServer.server.addLink(forest, river, "Water through the trees")
        // A second link in the opposite direction between the same two nodes, so the links screen
        // lists two links.
        val second = TestServer.server.addLink(river, forest, "Roots by the bank")
        val details = NodeScreens.openNode(logIn(email), forest)
        val graph = details.supportFragmentManager.fragments.filterIsInstance<TabRelationFragment>().single()
        tapLine(graph.requireBinding().dandelionView, details)
        val screen = Robolectric.buildActivity(LinksListDetailActivity::class.java, started(details)).setup()
        val links = screen.get()
        TestServer.await { links.linkRequest != null }
        val lb = links.binding as LinkDetailLayoutBinding
        // Forest, the node whose graph was tapped, is the first title, and River the second.
        assertEquals(listOf("Forest", "River"), listOf(lb.tvMyTitle.text.toString(), lb.tvLinkTitle.text.toString()))
        // Both links come back in the order in which they were added, whichever way each one
        // points.
        assertEquals(listOf(first, second), links.linkRequest!!.map { it.id })
        assertEquals(listOf("Water through the trees", "Roots by the bank"), links.linkRequest!!.map { it.content })

        // A link of the list opens that link's details; each row shows the link's description.
        val rows = laidOut(lb.rvLinke)
        assertEquals(listOf("Water through the trees", "Roots by the bank"), (0..1).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString() })
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val open = started(links)
        // The row's tap puts the link id into the started intent under INTENT_EXTRA_LINK_ID.
        assertEquals(first, open.getStringExtra("INTENT_EXTRA_LINK_ID"))
        val link = Robolectric.buildActivity(NewLinkDetailsActivity::class.java, open).setup().get()
        TestServer.await { link.linkDetail != null }
        val nb = link.binding as ActivityNewLinkDetailsBinding
        assertEquals(listOf("Forest", "River"), listOf(nb.startNodeText.text.toString(), nb.endNodeText.text.toString()))

        // Closed, the links screen leaves nothing of itself on the shared touch dispatcher.
        screen.pause().stop().destroy()
        assertTrue(TouchEventDispatcher.INSTANCE.listeners.none { it is TouchOutsideListener && it.activity === links })
    }

    @Test
    fun theLinksOfANodeGoneMeanwhileEndTheirLoading() {
        val email = "details.graphgone@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val forest = TestServer.server.addNode(userId, "Forest")
        TestServer.server.addLink(forest, TestServer.server.addNode(userId, "River"), "Water through the trees")
        val details = NodeScreens.openNode(logIn(email), forest)
        val graph = details.supportFragmentManager.fragments.filterIsInstance<TabRelationFragment>().single()
        tapLine(graph.requireBinding().dandelionView, details)
        // The node goes after the graph's tap but before the links screen is built, so that
        // screen's request fails.
        TestServer.server.removeNode(forest)
        val links = Robolectric.buildActivity(LinksListDetailActivity::class.java, started(details)).setup().get()
        // The screen shows its loading dialog as it opens; the failure's answer hides it.
        TestServer.await { DialogHolder.loadingDialog?.isShowing != true }
        // After the failure linkRequest stays null.
        assertNull(links.linkRequest)
    }

    @Test
    fun anotherUsersNodeOpensReadOnlyAndOneGoneSaysSo() {
        val friend = TestServer.emailAccount("details.friend@example.com", PASSWORD)
        val orchard = TestServer.server.addNode(friend.id!!, "Orchard")
        val shed = TestServer.server.addNode(friend.id!!, "Shed")
        val email = "details.reader@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val garden = TestServer.server.addNode(userId, "Garden")
        TestServer.server.addLink(garden, orchard, "Apples over the fence")
        // Both of the reader's links lead to nodes of the friend's account.
        TestServer.server.addLink(garden, shed, "")

        val details = NodeScreens.openNode(logIn(email), garden)
        val b = details.binding as ActivityNewNodeDetailsBinding
        // The reader owns the garden, so its owner actions show and its clone action is hidden.
        assertEquals(View.VISIBLE, b.ownerActionLayout.visibility)
        assertEquals(View.GONE, b.linkCloneLayout.visibility)
        TestServer.await { details.linkAdapter!!.data.size == 2 }
        // Laid out anew each time: the list is bound again when the screen's data is reloaded.
        fun row(i: Int) = laidOut(b.rvNodeLinkBase).findViewHolderForAdapterPosition(i)!!.itemView
        // Links into another world name it (linkType 31).
        assertEquals(friend.nickName, row(0).findViewById<TextView>(R.id.tv_world_name).text.toString())

        // The friend's node opens, once the server has checked it, read-only and with its world.
        tap(row(0).findViewById(R.id.tv_link_node_name))
        // Built from the intent that the tap started, after the server has checked the node.
        val other = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, started(details)).setup().get()
        TestServer.await { other.nodeDetails != null }
        val ob = other.binding as ActivityNewNodeDetailsBinding
        assertEquals("Orchard", ob.tvNodeName.text.toString())
        // A node of another account opens with editable set to false.
        assertFalse(other.editable)
        assertEquals(View.GONE, ob.ownerActionLayout.visibility)
        assertEquals(View.VISIBLE, ob.linkCloneLayout.visibility)
        assertEquals(friend.nickName, ob.spaceNameText.text.toString())
        // Its more popup only reports the node.
        tap(ob.ivMore2)
        assertEquals(View.VISIBLE, other.dataSource!!.binding.reportLayout.visibility)
        assertEquals(View.GONE, other.dataSource!!.binding.deleteLayout.visibility)
        other.dataSource!!.dismiss()

        // A linked node deleted meanwhile is not opened: the check answers with the server's message.
        TestServer.server.removeNode(shed)
        // Cleared first, so the wait below can only end on a toast raised by this tap.
        ToastUtils.toast = null
        tap(row(1).findViewById(R.id.tv_link_node_name))
        TestServer.await { ToastUtils.toast != null }
        assertEquals("This node has been deleted", toast())
        // No screen was started for the deleted node.
        assertNull(shadowOf(details).peekNextStartedActivity())
    }

    @Test
    fun aNodeWithoutLinksShowsAnEmptyGraph() {
        val email = "details.alone@example.com"
        val well = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Well")
        val details = NodeScreens.openNode(logIn(email), well)
        val b = details.binding as ActivityNewNodeDetailsBinding
        TestServer.await { b.linkCountText.text.isNotEmpty() }
        // A node with no links shows a count of (0), and its links area is gone.
        assertEquals("(0)", b.linkCountText.text.toString())
        assertEquals(View.GONE, b.linkLayout.visibility)
        val graph = details.supportFragmentManager.fragments.filterIsInstance<TabRelationFragment>().single()
        assertEquals("Well", graph.requireBinding().dandelionView.centerName)
        // tapLine throws an AssertionError when no angle starts an activity, and that is caught
        // here; if it returned, the IllegalStateException is not caught and fails the test.
        try {
            tapLine(graph.requireBinding().dandelionView, details)
            throw IllegalStateException("a graph without links answered a tap")
        } catch (expected: AssertionError) {
        }
    }

    @Test
    fun aSharedNodeThatIsGoneShowsTheServersMessage() {
        val email = "details.gone@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val mill = TestServer.server.addNode(userId, "Old Mill")
        val home = logIn(email)
        // The home list holds data before the node is removed, so the node existed while the home
        // loaded.
        TestServer.await { (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.adapter.dataList?.isNotEmpty() == true }
        TestServer.server.removeNode(mill)

        // A shared link to the node, opened while the app runs: the home opens the node, whose details are gone.
        KvStore.put("alreadyOpened", true)
        KvStore.put("clearToken_v1.1.2", true)
        ToastUtils.toast = null
        // The share link carries the node id as its nodeId query parameter.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://space.example/share?nodeId=$mill")).setClass(home, SplashActivity::class.java)).setup()
        // Runs the main looper's tasks due within the next 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The splash's own next screen may start first (its one-second timer runs in real time).
        val open = generateSequence { started(home) }.first { it.component?.className == NewNodeDetailsActivity::class.java.name }
        assertEquals(mill, open.getStringExtra("INTENT_EXTRA_NODE_ID"))
        val details = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, open).setup().get()
        // With the node's details gone, the screen finishes itself.
        TestServer.await { details.isFinishing }
        assertEquals("This node has been deleted", toast())
        // nodeDetails stays null because the detail request failed.
        assertNull(details.nodeDetails)
    }

    /**
     * The older node detail, which nothing in the program opens: started as its intent carries a
     * node, it shows the node's name, its tags and, in its links tab, each linked node's links.
     */
    @Test
    fun theOlderDetailShowsTheNodeItsTagsAndLinks() {
        val email = "details.older@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val mill = TestServer.server.addNode(userId, "Mill")
        val stream = TestServer.server.addNode(userId, "Stream")
        val stone = TestServer.server.addNode(userId, "Stone")
        TestServer.server.addLink(mill, stream, "The wheel turns")
        TestServer.server.addLink(stone, mill, "")
        TestServer.server.addLabel(mill, "Old")
        val home = logIn(email)
        // The node's id goes into the intent under ExploreDetailsActivity.EXPLORE_DATA_ID.
        val details = Robolectric.buildActivity(ExploreDetailsActivity::class.java, Intent(home, ExploreDetailsActivity::class.java)
            .putExtra(ExploreDetailsActivity.EXPLORE_DATA_ID, mill)).setup().get()
        val b = details.binding!!
        TestServer.await { b.tvTitle.text.toString() == "Mill" }
        // The tag list sits inside flLayout under the id linkLayout.
        val tags = laidOut(b.flLayout.findViewById(R.id.linkLayout))
        assertEquals("Old", tags.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_icon).text.toString())

        val tab = b.flLayout.findViewById<TextView>(R.id.titleView)
        // The tab counts both of mill's links, the outgoing one to Stream and the incoming one
        // from Stone, written with the tab's full-width brackets.
        assertEquals("Links （2）", tab.text.toString())
        tap(tab)
        val links = laidOut(b.flLayout.findViewById(R.id.note_list))
        // Two rows for each of the two links: a row with the other node's name, then a row with
        // the link's description.
        TestServer.await { links.adapter!!.itemCount == 4 }
        // The rows were added after the earlier layout, so the list is laid out again before they
        // are read.
        laidOut(links)
        // Even positions read tv_name and odd ones tv_title; position 3 is the description row of
        // the Stone link, which has no description, so it shows No content yet.
        assertEquals(listOf("Connection with Stream", "The wheel turns", "Connection with Stone", "No content yet"), (0..3).map {
            links.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(listOf(R.id.tv_name, R.id.tv_title)[it % 2]).text.toString() })
    }

    /** A user's tap on the graph's first line, found as a user finds it: touching around the centre, past its star. */
    private fun tapLine(view: DandelionView, on: Activity) {
        // Measured and laid out at exactly 720 by 700, so the graph's centre falls at (360, 350).
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 700)
        // Drawn once onto a bitmap of that size before any tap is sent.
        view.draw(Canvas(Bitmap.createBitmap(720, 700, Bitmap.Config.ARGB_8888)))
        // 90 taps, every 4 degrees, on a circle of radius 100 around the centre; angle 0 taps
        // (460, 350) and angle 90 taps (360, 450).
        for (angle in 0 until 360 step 4) {
            val x = 360f + 100f * Math.cos(Math.toRadians(angle.toDouble())).toFloat()
            val y = 350f + 100f * Math.sin(Math.toRadians(angle.toDouble())).toFloat()
            val time = SystemClock.uptimeMillis()
            // Down and up go to the same point with the same time, so each pair is a plain tap
            // with no movement.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
            // The sweep stops at the first tap that started an activity, leaving that intent for
            // the caller to build from.
            if (shadowOf(on).peekNextStartedActivity() != null) return
        }
        // AssertionError is the type that aNodeWithoutLinksShowsAnEmptyGraph catches when it
        // expects no line to answer.
        throw AssertionError("no line of the graph answered a tap")
    }
}
