/*
 * Tests the home's multi-search and a node's link-to search end to end against the local test
 * server. Each test seeds nodes, links, labels or worlds, logs in, and reaches a search through
 * the same taps a user makes. It then types a word and sends it with the keyboard's search key.
 * The helpers wrap these steps and wait for the server's answers. shown() flattens a laid-out view
 * tree into its visible texts, so assertions check what a user would read. Every new screen is
 * built from the intent the screen before it started.
 */
package com.evtatra.main.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.ActivitySearchBinding
import com.evtatra.main.databinding.DialogLayoutBinding
import com.evtatra.main.databinding.MultiAllResultLayoutBinding
import com.evtatra.main.databinding.MultiLinkResultLayoutBinding
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinkDescribeDialog
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.search.activity.LinkFragment
import com.evtatra.main.search.activity.MainSearchFragment
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.laidOut
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.media.NodeScreens
import com.evtatra.space.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 10: the home's multi-search and a node's "link to" search, against the local server. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() {
        NodeScreens.reset()
    }

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aWordOnTheHomesSearchFindsTheNodeTagAndLinkAndOpensTheNode() {
        val email = "search.home@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        // Harbour matches the word by name, and Lighthouse matches through its link to Harbour.
        val harbour = TestServer.server.addNode(userId, "Harbour")
        val lighthouse = TestServer.server.addNode(userId, "Lighthouse")
        TestServer.server.addLink(lighthouse, harbour, "Light over the water")
        // Forest matches only through its label, so the label's text must show while Forest's name
        // does not.
        TestServer.server.addLabel(TestServer.server.addNode(userId, "Forest"), "Harbour birds")
        // A node named by another account must not show, though its name matches.
        TestServer.server.addNode(TestServer.emailAccount("search.stranger@example.com", PASSWORD).id!!, "Harbour too")

        val search = openSearch(email)
        val all = search(search, "harb")
        val shown = shown(all.scrollView)
        // The list of shown texts is passed as the failure message, so a failed check prints what
        // was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Harbour", "Lighthouse", "Harbour birds")))
        assertTrue(shown.toString(), "Forest" !in shown && "Harbour too" !in shown)

        val nodes = laidOut(all.fragmentLayout.findViewById(R.id.recyclerView))
        // Position 0 of the node results must be Harbour, which the extra checked below confirms.
        tap(nodes.findViewHolderForAdapterPosition(0)!!.itemView)
        val open = started(search)
        assertEquals(harbour, open.getStringExtra("INTENT_EXTRA_NODE_ID"))
        val details = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, open).setup().get()
        // The wait ends once the details have loaded the node from the server, so the name below
        // comes from there.
        TestServer.await { details.nodeDetails != null }
        assertEquals("Harbour", (details.binding as ActivityNewNodeDetailsBinding).tvNodeName.text.toString())
    }

    @Test
    fun aWordWithARegexSignIsFoundAndShownAsTyped() {
        val email = "search.sign@example.com"
        // A plus sign is a regex quantifier, so matching "+1" as a pattern would miss this literal
        // text.
        TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Call +1 first")
        val shown = shown(search(openSearch(email), "+1").scrollView)
        assertTrue(shown.toString(), "Call +1 first" in shown)
    }

    @Test
    fun aWorldsSearchBarSearchesThatWorldOnly() {
        val email = "search.world@example.com"
        TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Lantern box")
        val market = TestServer.server.addSpace("Lantern Market", "Stalls under lanterns", "", true, false)
        // Only Lantern and Paper lantern of this world contain the word; Tea stall does not.
        val lantern = TestServer.server.addSpaceNode(market, "Lantern", "", false, false)
        TestServer.server.addSpaceNode(market, "Paper lantern", "", false, false)
        TestServer.server.addSpaceNode(market, "Tea stall", "", false, false)

        // The node's world opens on the home as a single world, whose search bar searches it.
        val details = openNode(logIn(email), lantern)
        tap((details.binding as ActivityNewNodeDetailsBinding).ivBack2)
        val world = Robolectric.buildActivity(HomeExploreMoreActivity::class.java, started(details)).setup().get()
        val bar = (world.binding as ActivityHomeExploreMoreBinding).singleSearchView
        // It is shown in the layout; the world's answer gives it its listener.
        TestServer.await { bar.hasOnClickListeners() }
        assertEquals(View.VISIBLE, bar.visibility)
        tap(bar)
        // The search opens from the intent the world's bar started, so it is scoped to that world.
        val search = Robolectric.buildActivity(NewMultiSearchActivity::class.java, started(world)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val found = shown(search(search, "lantern").fragmentLayout)
        assertTrue(found.toString(), found.containsAll(listOf("Lantern", "Paper lantern")))
        // Lantern box holds the word but sits outside this world, so its absence proves the scope.
        assertTrue(found.toString(), "Lantern box" !in found && "Tea stall" !in found)
    }

    @Test
    fun theLinksPageLoadsItsMatchesPageByPageAndOpensALink() {
        val email = "search.links@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val quay = TestServer.server.addNode(userId, "Quay")
        // Twenty-five links all have descriptions that match "ferry", which is more than one page.
        val links = (1..25).map { TestServer.server.addLink(quay, TestServer.server.addNode(userId, "Island $it"), "Ferry $it") }
        val search = openSearch(email)
        search(search, "ferry")

        // Page 1 of the view pager is the links page.
        search.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val page = search.supportFragmentManager.fragments.filterIsInstance<LinkFragment>().single()
        val b = page.binding as MultiLinkResultLayoutBinding
        // The first load brings 20 rows.
        TestServer.await { b.recyclerView.adapter!!.itemCount == 20 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Asks the refresh layout for the next page, as scrolling to the end would.
        b.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The second page brings the last 5, so 20 + 5 = 25.
        TestServer.await { b.recyclerView.adapter!!.itemCount == 25 }

        // A row shows the link's two nodes and its description.
        val first = laidOut(b.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The texts are trimmed, so padding around a name does not fail the check.
        assertEquals(listOf("Quay", "Island 1", "Ferry 1"),
            listOf(R.id.firstView, R.id.secondView, R.id.thirdView).map { first.findViewById<TextView>(it).text.toString().trim() })
        tap(first)
        val open = started(search)
        assertEquals(NewLinkDetailsActivity::class.java.name, open.component!!.className)
        assertEquals(links[0], open.getStringExtra("INTENT_EXTRA_LINK_ID"))
    }

    @Test
    fun aNodesLinkToSearchLinksTheChosenNode() {
        val email = "search.link@example.com"
        val userId = TestServer.emailAccount(email, PASSWORD).id!!
        val harbour = TestServer.server.addNode(userId, "Harbour")
        TestServer.server.addNode(userId, "Pier")
        val search = openLinkSearch(email, harbour)
        val b = search.binding as ActivitySearchBinding

        // Of Harbour and Pier, only Pier contains "pi", so exactly one row is expected.
        b.search.setText("pi")
        b.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.await { search.searchAdapter!!.itemCount == 1 }
        val row = laidOut(b.searchRv).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row.findViewById(R.id.tv_title))
        // Choosing the node asks for confirmation in the dialog tagged "Dialog".
        confirm(search, "Dialog")
        TestServer.await { search.supportFragmentManager.findFragmentByTag("tvAssociateWith") != null }
        val describe = search.supportFragmentManager.findFragmentByTag("tvAssociateWith") as LinkDescribeDialog
        // The description dialog that follows is dismissed without a description; the link already
        // exists.
        describe.dismiss()

        // The node's details now hold the link, and the link screen offers it as recently linked.
        val details = openNode(search, harbour)
        assertEquals(listOf("Pier"), linkedNames(details))
        // The same intent opens the link search again, so it is for the same node.
        val again = Robolectric.buildActivity(SearchActivity::class.java, search.intent).setup().get()
        val recent = (again.binding as ActivitySearchBinding).tagFlowLayout
        TestServer.await { recent.labelData?.isNotEmpty() == true }
        // The recent list holds the name of the node just linked.
        assertEquals(listOf("Pier"), recent.labelData)
    }

    @Test
    fun aLinkSearchWithoutAMatchCreatesTheNodeAndLinksIt() {
        val email = "search.create@example.com"
        val harbour = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Harbour")
        val search = openLinkSearch(email, harbour)
        val b = search.binding as ActivitySearchBinding

        b.search.setText("Boathouse")
        b.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // No node is named Boathouse, so the empty view and the offer to create it appear.
        TestServer.await { b.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.createNodeView.visibility)
        tap(b.createNodeView)
        // The create step asks for its own confirmation, in the dialog tagged "createDialog".
        confirm(search, "createDialog")
        // The description dialog's arrival shows the node was created and linked.
        TestServer.await { search.supportFragmentManager.findFragmentByTag("tvAssociateWith") != null }

        val details = openNode(search, harbour)
        assertEquals(listOf("Boathouse"), linkedNames(details))
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyView() {
        val email = "search.empty@example.com"
        TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Harbour")
        val all = search(openSearch(email), "volcano")
        // With no match, the empty view replaces the scroll view of results.
        assertEquals(View.VISIBLE, all.emptyLayout.visibility)
        assertEquals(View.GONE, all.scrollView.visibility)
    }

    @Test
    fun theRecentListKeepsTheLastSearchesAndClears() {
        val email = "search.recent@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val search = openSearch(email)
        val words = (1..13).map { "word$it" }
        for (word in words) enter(search, word)
        enter(search, "word5")
        // Thirteen words are sent and then word5 again. Reversed without word5, they run 13 to 6,
        // then 4, 3, 2, 1; take(11) keeps 13 to 6 and then 4, 3, 2. With word5 in front, that
        // makes 12. A repeat moves to the front without a duplicate, and word1 is dropped.
        val kept = listOf("word5") + words.reversed().filter { it != "word5" }.take(11)
        assertEquals(kept, search.recentlyAdapter!!.items)

        // A new visit shows them again; the clear button, confirmed, empties and hides them.
        val again = openSearch(email)
        val b = again.binding as NewActivityMultiSearchBinding
        // A new visit to the search lists the same words, so the list outlives the screen.
        assertEquals(kept, again.recentlyAdapter!!.items)
        assertEquals(View.VISIBLE, b.historyLayout.visibility)
        tap(b.clearHistoryView)
        confirm(again, "clearHistory")
        assertTrue(again.recentlyAdapter!!.items.isEmpty())
        assertEquals(View.GONE, b.historyLayout.visibility)
        // A third visit starts empty, so the clear also reached what the list is kept in.
        assertTrue(openSearch(email).recentlyAdapter!!.items.isEmpty())
    }

    /** The multi-search, opened from the search field of the home's world list after login. */
    private fun openSearch(email: String): NewMultiSearchActivity {
        val home = logIn(email)
        val inner = (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
        // The home's field is used only after the world list has its data.
        TestServer.await { inner.homeData != null }
        // The empty text of the world list is the search field that opens the multi-search.
        tap(inner.binding.emptyText)
        val search = Robolectric.buildActivity(NewMultiSearchActivity::class.java, started(home)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return search
    }

    /** A word typed and sent with the keyboard's search key, its all-results page once answered. */
    private fun search(search: NewMultiSearchActivity, word: String): MultiAllResultLayoutBinding {
        enter(search, word)
        // single() fails the test unless exactly one all-results fragment is attached.
        val page = search.supportFragmentManager.fragments.filterIsInstance<MainSearchFragment>().single()
        val b = page.binding as MultiAllResultLayoutBinding
        // The second layout of the loading skeleton hides when the answer arrives, so this waits
        // for the results.
        TestServer.await { b.skeletonBinding.secondLayout.visibility == View.GONE }
        return b
    }

    private fun enter(search: NewMultiSearchActivity, word: String) {
        val field = (search.binding as NewActivityMultiSearchBinding).searchView
        field.setText(word)
        // Sending with the keyboard's search key starts the search, just as a user's key press
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Lets the clock move 400 ms on the main looper, so work the search posted for later also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** The node's "link to" search, opened from its details. */
    private fun openLinkSearch(email: String, nodeId: String): SearchActivity {
        val details = openNode(logIn(email), nodeId)
        tap((details.binding as ActivityNewNodeDetailsBinding).tvAddLink)
        return Robolectric.buildActivity(SearchActivity::class.java, started(details)).setup().get()
    }

    private fun openNode(from: Activity, nodeId: String): NewNodeDetailsActivity {
        // launch() starts the intent from the given activity; started() then hands it to the built
        // details.
        NewNodeDetailsActivity.launch(from, nodeId)
        val details = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, started(from)).setup().get()
        TestServer.await { details.nodeDetails != null }
        return details
    }

    /** The names of the nodes the details list as linked, once loaded. */
    private fun linkedNames(details: NewNodeDetailsActivity): List<String> {
        // Returns only after at least one link has loaded, so it never reports an empty list.
        TestServer.await { details.linkAdapter?.data?.isNotEmpty() == true }
        val list = laidOut((details.binding as ActivityNewNodeDetailsBinding).rvNodeLinkBase)
        // One name per adapter item, in adapter order, read from the laid-out rows.
        return details.linkAdapter!!.data.indices.map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_link_node_name).text.toString() }
    }

    /** Taps the confirm button of the two-button dialog shown under [tag]. */
    private fun confirm(on: androidx.fragment.app.FragmentActivity, tag: String) {
        // Lets the dialog be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if nothing, or another kind of fragment, is under the tag.
        val dialog = on.supportFragmentManager.findFragmentByTag(tag) as CommonDialogFragment
        tap((dialog.binding as DialogLayoutBinding).dialogChecked)
        // Runs the work the confirm button posted, such as a server call or the next dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts the view shows, laid out whole. */
    private fun shown(view: View): List<String> {
        // Measured and laid out exactly, so every child has a size and nested lists bind their
        // rows before the walk.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 8000)
        val texts = ArrayList<String>()
        fun walk(v: View) {
            // A view that is not visible is skipped with all its children, so hidden text is never
            // reported.
            if (v.visibility != View.VISIBLE) return
            // Blank texts are dropped and the rest are trimmed, and texts are collected depth
            // first in child order.
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts
    }
}
