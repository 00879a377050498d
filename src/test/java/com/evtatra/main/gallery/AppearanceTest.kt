package com.evtatra.main.gallery

import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityGallerBinding
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.ActivityOpenglViewBinding
import com.evtatra.main.explore.activity.GalleryActivity
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.TabShapeFragment
import com.evtatra.main.media.NodeScreens
import com.evtatra.main.media.NodeScreens.openNode
import com.evtatra.main.media.NodeScreens.tap
import com.evtatra.main.opengl.OpenGlBigActivity
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.laidOut
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.space.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 8: a node's appearance, chosen in the shape warehouse and worn on its detail page. */
@RunWith(RobolectricTestRunner::class)
class AppearanceTest {

    @Before
    fun setUp() = NodeScreens.reset()

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aModelChosenInTheWarehouseBecomesTheNodesAppearance() {
        val email = "shape.model@example.com"
        val lantern = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Lantern")
        TestServer.server.addResource(lantern, 0, "individual/lantern.png")
        TestServer.server.addShapeModel("Lighthouse", "lighthouse.glb", "models/lighthouse.png", "models/lighthouse.glb", GLB.size)
        TestServer.server.putObject("space-local/models/lighthouse.glb", GLB, "model/gltf-binary")
        val details = openNode(logIn(email), lantern)
        val shape = details.supportFragmentManager.fragments.filterIsInstance<TabShapeFragment>().single().binding!!
        assertEquals(View.GONE, shape.loadingView.visibility)

        // The owner's more popup has the custom-shape row, which opens the shape warehouse for the node.
        tap((details.binding as ActivityNewNodeDetailsBinding).ivMore2)
        assertEquals("Node custom shape", details.dataSource!!.binding.cloneLayout.findViewById<android.widget.TextView>(R.id.tv_clone).text.toString())
        tap(details.dataSource!!.binding.cloneLayout)
        val intent = started(details)
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        assertEquals(lantern, intent.getStringExtra("id"))

        // The warehouse offers its model and the node's own picture, neither in use.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        TestServer.await { gallery.models != null }
        assertEquals(listOf("Lighthouse" to false), gallery.models!!.map { it.modelName to it.isUsed })
        assertEquals(listOf("individual/lantern.png" to false), gallery.pictures!!.map { it.storageKey to it.isUsed })

        // The model opens full screen and is used as the appearance. A shown model draws frame after frame, so
        // from here the host's display waits for its clock, as a real one does, and the clock moves on by frames.
        ShadowChoreographer.setPaused(true)
        tap(laidOut((gallery.binding as ActivityGallerBinding).rcSelect3d).findViewHolderForAdapterPosition(0)!!.itemView)
        val big = Robolectric.buildActivity(OpenGlBigActivity::class.java, started(gallery)).setup().get()
        val bb = big.binding as ActivityOpenglViewBinding
        assertEquals("Use as appearance", bb.tvSettingCover.text.toString())
        tap(bb.settingCover)
        framesUntil { big.isFinishing }

        // The server's warehouse marks it in use, and the node's shape tab loads the model's file.
        framesUntil { gallery.models?.single()?.isUsed == true }
        // The tab is bound again with each answer of the node's details that the change brings.
        framesUntil {
            shape.loadingView.source != null && shape.loadingView.views.loadingLayout.root.visibility == View.GONE &&
                shape.linearLayout.visibility == View.GONE
        }
        assertEquals(View.VISIBLE, shape.loadingView.views.glView.visibility)
        assertEquals("models/lighthouse.glb", shape.loadingView.source!!.storageKey)
        assertEquals(View.GONE, shape.linearLayout.visibility)
    }

    @Test
    fun cloningAnotherWorldsNodeCopiesItsAppearanceAndATakenNameAsksForAnother() {
        val friend = TestServer.emailAccount("shape.friend@example.com", PASSWORD)
        val orchard = TestServer.server.addSpaceNode(friend.spaceId!!, "Orchard", "individual/orchard.png", false, false)
        val email = "shape.cloner@example.com"
        TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Orchard")
        val home = logIn(email)
        val details = node(home, orchard)

        // The user's world already has an Orchard: the server refuses the name and another is asked for.
        tap((details.binding as ActivityNewNodeDetailsBinding).rlClone)
        TestServer.await { details.guideHelper!!.isShowing }
        val name = details.guideHelper!!.binding
        assertEquals("Orchard_Copies", name.hintView.text.toString())
        name.nameInput.setText("Orchard copy")
        tap(name.confirmView)
        TestServer.await { details.contentHelper!!.isShowing }

        // The clone stands in the user's own world, wearing the friend's node's picture.
        val clone = node(home, details.contentHelper!!.message)
        assertEquals(listOf("Orchard copy", "individual/orchard.png"), listOf(clone.nodeDetails!!.nodeName, clone.nodeDetails!!.nodeCover))
        assertTrue(clone.editable)
    }

    @Test
    fun aWarehouseLeftWhileLoadingLeavesTheNextOneShowingItsOwnLoading() {
        val email = "shape.left@example.com"
        val reef = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Reef")
        val intent = Intent(logIn(email), GalleryActivity::class.java).putExtra("id", reef)
        // Left before its answer: the answer finds it finishing, so its loading dialog stays held.
        val left = Robolectric.buildActivity(GalleryActivity::class.java, intent).create().get()
        left.finish()
        TestServer.await { left.models != null }
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        assertSame(gallery, (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
    }

    /** A node's details, opened as the app opens a node by its id. */
    private fun node(home: HomeExploreMoreActivity, nodeId: String): NewNodeDetailsActivity {
        NewNodeDetailsActivity.launch(home, nodeId)
        val details = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, started(home)).setup().get()
        TestServer.await { details.nodeDetails != null }
        return details
    }

    /** Runs frame by frame until [done] holds, while the app's calls run on their own threads. */
    private fun framesUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private companion object {
        /** A model file: glTF with one mesh's bounds. */
        val GLB = """{"asset":{"version":"2.0"},"accessors":[{"min":[-1,-1,-1],"max":[1,1,1]}]}""".toByteArray()
    }
}
