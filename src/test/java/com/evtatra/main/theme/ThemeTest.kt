/*
 * Walks under Robolectric from the world selection to a theme world's page, then to one
 * collection's node list and on to the screens it opens, with the local TestServer supplying the
 * content. Each test seeds its own space, collections, groups and nodes, then logs in through the
 * real login screen. openTheme lays out the selection banner and taps the theme's page, and texts
 * lays a list out at full height and collects the visible texts it shows. setUp clears the shared
 * state the screens keep, such as the user, dialogs, toasts and open activities.
 */
package com.evtatra.main.theme

import account.AccountBlockState
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.log.ActivityStack
import app.log.ToastUtils
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.databinding.ActivityNodeBinding
import com.evtatra.main.databinding.ActivityThemeBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.node.view.NodeActivity
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.theme.view.ThemeActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.space.TestServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 5: a theme world from the world selection, its node collections, and one collection's nodes. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @Before
    fun setUp() {
        // The expression is evaluated only for its side effect: the server object exists before
        // any screen makes a request.
        TestServer.server
        UserInfo.getInstance().clear()
        DialogHolder.loadingDialog = null
        ToastUtils.toast = null
        // onEach unregisters every screen left from earlier tests from the event bus and then
        // returns the same list, which clear() empties.
        ActivityStack.activityStack.onEach { EventBus.getDefault().unregister(it) }.clear()
        AccountBlockState.handlingBlock = false
        // With this flag set, a login leads to HomeExploreMoreActivity instead of the guide
        // selection, and logIn asserts exactly that.
        KvStore.put("GUIDE_SELECTED_PAGE", true)
    }

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aThemePageListsItsCollectionsAndOneOpensItsNodes() {
        val server = TestServer.server
        // Not recommended: the theme banner lists every theme world, and the other tests' selections stay as they are.
        val ocean = server.addSpace("Ocean", "Life under the waves", "", true, false)
        val reefs = server.addCollection(ocean, "Reefs", "Where corals grow", "")
        server.addCollection(ocean, "Deep sea", "Below the light", "")
        // Corals holds one node, Fish holds two and Sharks holds none; these give the node list
        // its three cases.
        server.addGroup(reefs, "Corals", server.addSpaceNode(ocean, "Brain coral", "", false, false))
        val tang = server.addSpaceNode(ocean, "Blue tang", "", false, false)
        server.addGroup(reefs, "Fish", server.addSpaceNode(ocean, "Clownfish", "", true, false), tang)
        server.addGroup(reefs, "Sharks")
        logIn("theme.ocean@example.com")

        val theme = openTheme(ocean)
        val tb = theme.binding as ActivityThemeBinding
        // The list is filled asynchronously, so the test waits for the two collections before
        // reading any text.
        TestServer.await { tb.rvList.adapter!!.itemCount == 2 }
        assertEquals("Ocean", tb.tvThemeName.text.toString())
        assertEquals("Life under the waves", tb.tvThemeDesc.text.toString())
        assertEquals(View.GONE, tb.emptyLayout.visibility)
        // Each collection with its node groups as labels; the groups' tip only where there are groups.
        assertEquals(listOf("Reefs", "Where corals grow", "Node groups", "Corals", "Fish", "Sharks", "View",
            "Deep sea", "Below the light", "View"), texts(tb.rvList))

        // Row 0 is Reefs, the first collection added, and its check button opens that collection's
        // nodes.
        tap(tb.rvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_check_theme))
        val nodes = started(theme)
        assertEquals(NodeActivity::class.java.name, nodes.component!!.className)
        assertEquals(reefs, nodes.getStringExtra("NODE_COLLECTION_ID"))

        // The groups with nodes, one node on its own row and two side by side; the group without nodes is left out.
        val node = Robolectric.buildActivity(NodeActivity::class.java, nodes).setup().get()
        val nb = node.binding as ActivityNodeBinding
        TestServer.await { nb.recyclerView.adapter!!.itemCount > 0 }
        // Two rows, Corals and Fish; Sharks has no nodes and gets no row.
        assertEquals(2, nb.recyclerView.adapter!!.itemCount)
        // Text is collected in view order, so each group's name comes before its nodes, and the
        // "3D" text sits in the Fish row ahead of both names.
        assertEquals(listOf("Corals", "Brain coral", "Fish", "3D", "Clownfish", "Blue tang"), texts(nb.recyclerView))
        assertEquals(View.GONE, nb.emptyLayout.visibility)

        // A node opens its details; the screen's button enters the theme world at this collection (from 5).
        tap(nb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.banner_item_two_right))
        val details = started(node)
        assertEquals(NewNodeDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(tang, details.getStringExtra("INTENT_EXTRA_NODE_ID"))
        tap(nb.button)
        val world = started(node)
        assertEquals(HomeExploreMoreActivity::class.java.name, world.component!!.className)
        assertEquals(ocean, world.getStringExtra("spaceId"))
        assertEquals(reefs, world.getStringExtra("nodeCollectionId"))
        assertEquals(5, world.getIntExtra("from", -1))
    }

    @Test
    fun aThemeWithoutCollectionsOrDescriptionShowsTheEmptyView() {
        val bare = TestServer.server.addSpace("Desert", "", "", true, false)
        logIn("theme.desert@example.com")
        val theme = openTheme(bare)
        val tb = theme.binding as ActivityThemeBinding
        // The empty view only appears after the server has answered, so the wait is on its
        // visibility and not on the item count.
        TestServer.await { tb.emptyLayout.visibility == View.VISIBLE }
        assertEquals(0, tb.rvList.adapter!!.itemCount)

        // Its explore button opens the theme world on the home (from 4).
        tap(tb.btnToExplore)
        val home = started(theme)
        assertEquals(HomeExploreMoreActivity::class.java.name, home.component!!.className)
        assertEquals(bare, home.getStringExtra("spaceId"))
        assertEquals(4, home.getIntExtra("from", -1))
    }

    /** The world selection as the home's outer tab opens it, then the theme's banner page. */
    private fun openTheme(spaceId: String): ThemeActivity {
        // The selection screen is built from an empty intent, as the home's outer tab opens it.
        val select = Robolectric.buildActivity(SelectWorldActivity::class.java, Intent()).setup().get()
        val banner = select.bannerViewPager
        // The banner's pages come from the server, so the test waits until the theme's page has
        // arrived.
        TestServer.await { banner.data.any { it.id == spaceId } }
        // false skips the smooth scroll, so the page is current at once.
        banner.setCurrentItem(banner.data.indexOfFirst { it.id == spaceId }, false)
        // Without a measure and a layout pass, the pager creates no page views and there is
        // nothing to tap.
        layOut(banner, 600)
        val pager = banner.getChildAt(0) as ViewPager2
        // The banner's first child is the ViewPager2, and the pager's first child is its internal
        // RecyclerView, whose holder at currentItem is the theme's page.
        tap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
        val open = started(select)
        assertEquals(ThemeActivity::class.java.name, open.component!!.className)
        return Robolectric.buildActivity(ThemeActivity::class.java, open).setup().get()
    }

    /** An email account made as email sign-up makes it, logged in on the login screen. */
    private fun logIn(email: String) {
        TestServer.emailAccount(email, PASSWORD)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding as ActivityLoginBinding
        b.accountEditText.getEditText().setText(email)
        b.passwordEditText.getEditText().setText(PASSWORD)
        // tap toggles the box, so it is tapped only while unchecked; otherwise ticking an already
        // ticked agreement would untick it.
        if (!b.checkBox.isChecked) tap(b.checkBox)
        tap(b.iconImageView)
        // The login only passes if it leads to the home screen, which needs the guide flag set in
        // setUp.
        assertEquals(HomeExploreMoreActivity::class.java.name, started(login).component!!.className)
    }

    private fun layOut(view: View, height: Int) {
        // The width is fixed at 1080 and the height is the caller's choice, both as EXACTLY specs.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
    }

    /** The texts a list shows, laid out whole, in order. */
    private fun texts(list: RecyclerView): List<String> {
        // A RecyclerView only creates views for rows that fit its height, so 40000 pixels makes
        // every row exist before the walk.
        layOut(list, 40000)
        val names = ArrayList<String>()
        fun walk(v: View) {
            // Gone or invisible views are skipped along with their children; that is why a
            // collection without groups shows no groups tip in the list.
            if (v.visibility != View.VISIBLE) return
            // Empty texts are left out, so blank labels do not appear in the expected lists.
            if (v is TextView && v.text.isNotEmpty())
                names.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        for (i in 0 until list.childCount) walk(list.getChildAt(i))
        return names
    }
}
