/*
 * Drives the moment feature end to end under Robolectric against TestServer. Each test makes an
 * email account, logs in through MineSteps and taps the home's moment icon, then builds every next
 * screen from the intent the previous one started. The first test publishes a two-node moment,
 * follows it into the trace, opens a node and deletes it. The second checks that an empty moment
 * is refused and that an unpublished one returns as the draft. The third checks the name search of
 * the node fields. The helpers idle the main looper before reading views, so posted work, dialogs
 * and list rows exist when they are looked up.
 */
package com.evtatra.main.ui.moment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.ToastUtils
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.ActivityMomentLayoutBinding
import com.evtatra.main.databinding.ActivityTraceMomentBinding
import com.evtatra.main.databinding.DialogLayoutBinding
import com.evtatra.main.databinding.FragmentTraceBinding
import com.evtatra.main.trace.TraceActivity
import com.evtatra.main.trace.TraceFragment
import com.evtatra.main.trace.TraceMomentActivity
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.MineActivity
import com.evtatra.main.ui.mine.MineSteps
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toast
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.space.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 13: a moment written from the home's moment button, published, then found in the profile's trace. */
@RunWith(RobolectricTestRunner::class)
class MomentTest {

    /**
     * The guide flag is stored before logIn builds any screen, since KvStore is read by the
     * screens the tests open.
     */
    @Before
    fun setUp() {
        MineSteps.reset()
        KvStore.put("NEWBIE_GUIDE_SHOWN", true)
    }

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aMomentOfTwoNodesIsPublishedListedInTheTraceOpenedAndRemoved() {
        val email = "moment.publish@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val home = logIn(email)
        // binding is cast to ActivityHomeExploreMoreBinding to reach momentEditIcon.
        tap((home.binding as ActivityHomeExploreMoreBinding).momentEditIcon)
        // started(home) is the intent the tap launched, and write() checks that it names
        // MomentActivity before building from it.
        val moment = write(started(home), "Harbour", "Beacon", "Light over the water")

        // Publishing asks first; the server's nodes open in the result screen.
        tap(moment.binding!!.publishView)
        confirm(moment, "uploadDialog")
        // The result screen is built from the intent started on confirming, and the moment screen
        // must be finishing.
        val result = Robolectric.buildActivity(MomentResultActivity::class.java, started(moment)).setup().get()
        val r = result.binding as ActivityMomentLayoutBinding
        assertEquals(View.VISIBLE, r.r.visibility)
        assertEquals(listOf("Harbour", "Beacon"), listOf(r.i.text.toString(), r.j.text.toString()))
        assertTrue(moment.isFinishing)

        // The profile's trace lists the moment with its nodes; a node opens the moment as written.
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        // Idling lets posted work run before the fragment list is searched, and single() throws
        // unless exactly one MineFragment is there.
        shadowOf(Looper.getMainLooper()).idle()
        tap(mine.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding!!.accountImprintsView)
        val trace = Robolectric.buildActivity(TraceActivity::class.java, started(mine)).setup().get()
        val fragment = trace.supportFragmentManager.fragments.filterIsInstance<TraceFragment>().single()
        // The count is polled through TestServer.await, and 1 means only this moment is listed.
        TestServer.await { fragment.adapter!!.itemCount == 1 }
        val row = laidOut(fragment.binding!!.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val nodes = row.findViewById<RecyclerView>(R.id.fragment)
        // node(i) scrolls the inner list to i before laying it out, because
        // findViewHolderForAdapterPosition gives null for an unbound position and !! then throws.
        fun node(i: Int) = laidOut(nodes.apply { scrollToPosition(i) }).findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals(listOf("Harbour", "Beacon"), (0..1).map { node(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        tap(node(1))
        val open = started(trace)
        // Tapping node 1 must pass position 1, and the default of -1 makes a missing extra fail
        // the check.
        assertEquals(1, open.getIntExtra("position", -1))
        val detail = Robolectric.buildActivity(TraceMomentActivity::class.java, open).setup().get()
        val list = (detail.binding as ActivityTraceMomentBinding).zoomList
        // The ?. allows for the zoom list having no adapter yet while the condition is polled.
        TestServer.await { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Harbour", "Beacon"), (0..1).map {
            laidOut(list).findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.titleView).text.toString() })
        // write() typed the link text into row 0, so the first row shows it.
        assertEquals("Light over the water", laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.connection_line_editView).text.toString())

        // A long press offers the delete button; confirming removes the moment on the server.
        row.performLongClick()
        // The row is looked up again after laying out, because the long press can rebind the row's
        // views.
        val deleteView = laidOut(fragment.binding!!.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteView)
        assertEquals(View.VISIBLE, deleteView.visibility)
        tap(deleteView)
        confirm(fragment, "deleteDialog")
        val b = fragment.binding as FragmentTraceBinding
        TestServer.await { b.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.refreshLayout.visibility)
        // A fresh TraceActivity with no intent checks that the server itself no longer lists the
        // moment, not only this fragment.
        val again = Robolectric.buildActivity(TraceActivity::class.java).setup().get()
        val emptied = again.supportFragmentManager.fragments.filterIsInstance<TraceFragment>().single()
        TestServer.await { (emptied.binding as FragmentTraceBinding).emptyLayout.visibility == View.VISIBLE }
    }

    @Test
    fun anEmptyMomentIsNotPublishedAndAnUnpublishedOneComesBackAsTheDraft() {
        val email = "moment.draft@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val home = logIn(email)
        tap((home.binding as ActivityHomeExploreMoreBinding).momentEditIcon)
        val intent = started(home)
        val empty = Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get()
        // Clearing the last toast makes toast() return only the message from this publish tap.
        ToastUtils.toast = null
        tap(empty.binding!!.publishView)
        assertEquals("Please fill in the content first", toast())
        // With no uploadDialog fragment present, the empty moment never reached the publish
        // confirmation.
        assertNull(empty.supportFragmentManager.findFragmentByTag("uploadDialog"))

        // Left unpublished, the moment comes back on the next visit, and the trace shows it first as the draft.
        write(intent, "Garden", "Well", "").finish()
        val back = Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get()
        assertEquals(listOf("Garden", "Well"), back.spatialPatchList!!.map { it.nodeName })
        assertEquals(View.VISIBLE, back.binding!!.recyclerLayout.visibility)
        val trace = Robolectric.buildActivity(TraceActivity::class.java).setup().get()
        val fragment = trace.supportFragmentManager.fragments.filterIsInstance<TraceFragment>().single()
        TestServer.await { fragment.adapter!!.itemCount == 1 }
        val row = laidOut(fragment.binding!!.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // draftView marks the unpublished row, and its first node opens MomentActivity rather than
        // TraceMomentActivity.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.draftView).visibility)
        tap(laidOut(row.findViewById(R.id.fragment)).findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(MomentActivity::class.java.name, started(trace).component!!.className)
    }

    @Test
    fun aNameFieldSearchesTheUsersNodesAsTypedThoughAnEarlierSearchWasSubmitted() {
        val email = "moment.search@example.com"
        // The account id lets the two nodes be added to this user before the search runs.
        val user = TestServer.emailAccount(email, PASSWORD).id!!
        TestServer.server.addNode(user, "Harbour")
        TestServer.server.addNode(user, "Beacon")
        val home = logIn(email)
        tap((home.binding as ActivityHomeExploreMoreBinding).momentEditIcon)
        val moment = Robolectric.buildActivity(MomentActivity::class.java, started(home)).setup().get()
        val b = moment.binding!!
        // These lines build the same two-row list as write() without typing names.
        b.firstEditText.setText("Garden")
        tap(b.nextView)
        tap(laidOut(b.recyclerLayout).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.zoomView))
        fun name(row: Int) = laidOut(b.recyclerLayout).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.titleView)
        // This reads the names held from the editor's last search, or null when inputHelper or its
        // results are absent.
        fun offered() = moment.inputHelper?.searchResults?.map { it.nodeName }

        val second = name(1)
        second.requestFocus()
        // The lowercase "harb" must match only Harbour, case aside.
        second.text = "harb"
        TestServer.await { offered() == listOf("Harbour") }
        // The keyboard's action key submits that search; the next name field typed in searches again.
        second.onEditorAction(EditorInfo.IME_ACTION_DONE)
        second.clearFocus()
        val first = name(0)
        first.requestFocus()
        first.text = "beac"
        TestServer.await { offered() == listOf("Beacon") }
    }

    /**
     * The moment screen opened by [intent], its first node written in the first field, then a
     * second node added below it and joined to the first by [link].
     */
    private fun write(intent: Intent, first: String, second: String, link: String): MomentActivity {
        // A tap that started another screen fails here instead of building the wrong activity.
        assertEquals(MomentActivity::class.java.name, intent.component!!.className)
        val moment = Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get()
        val b = moment.binding!!
        b.firstEditText.setText(first)
        // After nextView a second row exists at index 1, and its zoomView is tapped before that
        // row is typed into.
        tap(b.nextView)
        val list = laidOut(b.recyclerLayout)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.zoomView))
        // The list is laid out again before each lookup because taps and typing can change its
        // rows. The name goes to row 1 and the link to row 0.
        type(laidOut(b.recyclerLayout).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.titleView), second)
        type(laidOut(b.recyclerLayout).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.connection_line_editView), link)
        return moment
    }

    /** Text typed into a field of the list: it takes the focus, then gives it up, as the user moves on. */
    private fun type(field: TextView, text: String) {
        field.requestFocus()
        field.text = text
        field.clearFocus()
        // Idling after clearFocus lets the work of losing focus run before the next step reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the two-button dialog [tag] that [on] shows. */
    private fun confirm(on: Any, tag: String) {
        // A TraceFragment shows its dialog through childFragmentManager and a MomentActivity
        // through supportFragmentManager. Any other object fails the cast.
        val manager = if (on is TraceFragment) on.childFragmentManager else (on as MomentActivity).supportFragmentManager
        // The dialog is added by posted work, so the looper is idled first, and the cast throws if
        // no fragment has the tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = manager.findFragmentByTag(tag) as CommonDialogFragment
        tap((dialog.binding as DialogLayoutBinding).dialogChecked)
    }

    /** The list laid out whole (MineSteps.laidOut), after 300 ms of the main looper. */
    private fun laidOut(list: RecyclerView): RecyclerView {
        // idleFor moves the looper clock ahead by 300 ms, so posts delayed up to that long run
        // before the list is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return MineSteps.laidOut(list)
    }
}
