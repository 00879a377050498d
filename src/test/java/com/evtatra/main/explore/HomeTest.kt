/*
 * Drives the explore home screen end to end under Robolectric against the shared TestServer. Each
 * test seeds accounts, nodes, spaces, friends, announcements or posters on the server, logs in
 * through MineSteps.logIn, and then polls with TestServer.await until the screen reflects the
 * server's answers. setUp resets the process-wide singletons before every test: user info, the
 * held dialog and toast, the activity stack with its EventBus registrations, and the block flag.
 * tearDown lets the server settle. The private helpers turn pulls, list contents and the
 * introduction popup into plain values for the assertions, idling the main looper so queued UI
 * work runs before anything is checked.
 */
package com.evtatra.main.explore

import account.AccountBlockState
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.ActivityStack
import app.log.ToastUtils
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.IntroductionDialogFragment
import com.evtatra.main.explore.activity.PosterDialogFragment
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.guide.GuideDialogFragment
import com.evtatra.main.message.NoticeDialogFragment
import com.evtatra.main.databinding.ActivitySelectWorldBinding
import com.evtatra.main.guide.SelectActivity
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.space.TestServer
import explore.guide.IntroAnimationUpdater
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Job 5: the explore home with the user's world against the local server, and the home's rules. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        // Evaluated only for its side effect of getting the shared server in place before the test
        // talks to it; the value is not kept.
        TestServer.server
        // Signs out any user left by an earlier test, so each logIn starts signed out and the
        // isLoggedIn check in the blocked-account test reflects only that test.
        UserInfo.getInstance().clear()
        // Drops the held loading dialog so a dialog bound to an earlier test's finished activity
        // is not reused.
        DialogHolder.loadingDialog = null
        // Starting from null lets assertions that wait for a toast see only toasts raised in this
        // test.
        ToastUtils.toast = null
        // Screens left by earlier tests would take the app's events (the bus is process-wide); a fresh start has none.
        ActivityStack.activityStack.onEach { EventBus.getDefault().unregister(it) }.clear()
        // Cleared so a block handled in one test does not carry into the next.
        AccountBlockState.handlingBlock = false
        // Past the guide selection, so AppLauncher starts the home.
        KvStore.put("GUIDE_SELECTED_PAGE", true)
    }

    /**
     * Lets outstanding server work finish after each test, so it cannot reach the next one.
     */
    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun homeShowsTheWorldPagesOnRefreshesAndOpensANode() {
        val email = "home.worlds@example.com"
        val userId = account(email)
        // onEach registers each name on the server and keeps the list of names for the later
        // comparisons.
        val names = (1..25).map { "Node $it" }.onEach { TestServer.server.addNode(userId, it) }
        val home = logIn(email)
        val inner = (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
        // The first page holds 20 of the 25 cards.
        TestServer.await { shown(inner).size == 20 }
        // containsAll rather than equality, because which 20 come first depends on the server's
        // ordering.
        assertTrue(names.containsAll(shown(inner)))

        // Loading more fetches the next page: 20 plus the remaining 5 gives 25.
        swipe { inner.exploreSmartRefreshLayout.autoLoadMore() }
        TestServer.await { shown(inner).size == 25 }
        assertEquals(names.toSet(), shown(inner).toSet())

        TestServer.server.addNode(userId, "Node 26")
        // A refresh reloads from page one, so the list drops back to 20 even though the server now
        // holds 26.
        swipe { inner.exploreSmartRefreshLayout.autoRefresh() }
        TestServer.await { shown(inner).size == 20 }
        swipe { inner.exploreSmartRefreshLayout.autoLoadMore() }
        // One more page after the refresh: 20 plus 6 gives 26, including the node added after the
        // first load.
        TestServer.await { shown(inner).size == 26 }
        assertEquals(names.toSet() + "Node 26", shown(inner).toSet())

        val row = inner.mRecyclerView.findViewHolderForAdapterPosition(0)!!
        val card = row.itemView.findViewById<View>(R.id.cl_layout_one)
        // The first node of the adapter's first row is the data behind the card tapped next, so
        // its id must match the extra the details screen receives.
        val node = (inner.adapter.dataList!![0].newNodeList[0])
        tap(card)
        // started returns the intent the home fired, which is then checked without actually
        // starting the screen.
        val open = started(home)
        assertEquals(NewNodeDetailsActivity::class.java.name, open.component!!.className)
        assertEquals(node.id, open.getStringExtra("INTENT_EXTRA_NODE_ID"))
    }

    @Test
    fun anEmptyWorldShowsTheEmptyText() {
        val email = "home.empty@example.com"
        account(email)
        val inner = (logIn(email).binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
        // A non-null homeData shows the server has answered; the empty checks would pass trivially
        // before that.
        TestServer.await { inner.homeData != null }
        assertEquals(View.VISIBLE, inner.binding.emptyView.secondaryText.visibility)
        assertEquals(View.GONE, inner.binding.refreshLayout.visibility)
        assertTrue(shown(inner).isEmpty())
    }

    @Test
    fun theWorldGuideShowsOnTheFirstHomeOnly() {
        // Removing both guide flags makes this login count as the first home, so the dialog tagged
        // "spaceDialog" shows.
        KvStore.remove("KEY_GUIDE_INTERNAL_WORLD")
        KvStore.remove("KEY_GUIDE_EDIT")
        val email = "home.guide@example.com"
        account(email)
        val first = logIn(email)
        val guide = first.supportFragmentManager.findFragmentByTag("spaceDialog") as GuideDialogFragment
        assertTrue(guide.dialog!!.isShowing)
        tap(guide.binding!!.b)
        assertEquals(View.VISIBLE, (first.binding as ActivityHomeExploreMoreBinding).tvGuide.visibility)

        // A second login in the same process reads the flags stored by the first pass, so neither
        // the dialog nor tvGuide appears.
        val again = logIn(email)
        assertNull(again.supportFragmentManager.findFragmentByTag("spaceDialog"))
        assertEquals(View.GONE, (again.binding as ActivityHomeExploreMoreBinding).tvGuide.visibility)
    }

    @Test
    fun theServersAnnouncementIsShownInADialog() {
        TestServer.server.addAnnouncement("Maintenance", "The worlds pause tonight at ten.", 1)
        val email = "home.notice@example.com"
        account(email)
        val home = logIn(email)
        // The dialog is added only after the server's announcement reaches the app, so it is
        // polled for rather than read at once.
        TestServer.await { home.supportFragmentManager.findFragmentByTag("noticeDialog") != null }
        val notice = home.supportFragmentManager.findFragmentByTag("noticeDialog") as NoticeDialogFragment
        assertEquals("Maintenance", notice.binding!!.titleView.text.toString())
        assertEquals("The worlds pause tonight at ten.", notice.binding!!.inputView.text.toString())
        tap(notice.binding!!.confirmView)
        // Runs the dismissal's fragment transaction so that isAdded reflects it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notice.isAdded)
    }

    @Test
    fun aBlockedAccountIsSentBackToLogin() {
        val email = "home.blocked@example.com"
        val userId = account(email)
        val home = logIn(email)
        val inner = (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
        TestServer.await { inner.homeData != null }
        val tasks = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reports the home as the top activity of the only running task, so any lookup of the
        // foreground screen through ActivityManager finds it.
        shadowOf(tasks).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = home.componentName }))
        // Ending the user's sessions on the server makes the next request fail as not logged in.
        TestServer.server.endSessions(userId)
        // The refresh sends that request, which sends the app back to login and clears the user.
        swipe { inner.exploreSmartRefreshLayout.autoRefresh() }
        val login = started(home)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertFalse(UserInfo.getInstance().isLoggedIn())
        assertEquals("Not logged in or the login has expired, please log in again",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message)!!.text.toString())
    }

    @Test
    fun aNewUserPassesTheGuideAndSavesTheWorldsItSelects() {
        // Without this flag the login leads to SelectActivity instead of the home.
        KvStore.remove("GUIDE_SELECTED_PAGE")
        val email = "home.select@example.com"
        account(email)
        // The id of Forest is kept because Forest is the only world expected to stay selected once
        // Harbour is tapped off.
        val first = TestServer.server.addSpace("Forest", "Trees and rivers", "", false, true)
        TestServer.server.addSpace("Harbour", "Boats and piers", "", false, true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding as ActivityLoginBinding
        b.accountEditText.getEditText().setText(email)
        b.passwordEditText.getEditText().setText(PASSWORD)
        // The checkbox is tapped only when unchecked, since tapping it unconditionally could
        // uncheck it.
        if (!b.checkBox.isChecked) tap(b.checkBox)
        tap(b.iconImageView)
        val intent = started(login)
        assertEquals(SelectActivity::class.java.name, intent.component!!.className)
        val guide = Robolectric.buildActivity(SelectActivity::class.java, intent).setup().get()
        // Lays the guide's RecyclerView out at 1080 by 1920, because a list that has not been laid
        // out has no view holders to find.
        fun pages(on: SelectActivity) = on.findViewById<RecyclerView>(R.id.recyclerView).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

        // The left page's open button (GuideSelectionAction type 2) stores the flag, opens the home on tab 1 and ends
        // the guide; the home's outer tab opens the world selection on the first login (as the sign-up's answer left it).
        UserInfo.getInstance().firstLoginIn = 1
        tap(pages(guide).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.bt_open_explore))
        val next = started(guide)
        assertEquals(HomeExploreMoreActivity::class.java.name, next.component!!.className)
        // The guide asks the home to open on tab 1.
        assertEquals(1, next.getIntExtra("tab_position", -1))
        assertEquals(true, KvStore.getBoolean("GUIDE_SELECTED_PAGE"))
        assertTrue(guide.isFinishing)
        // The right page's open button (type 3) opens a moment instead.
        val other = Robolectric.buildActivity(SelectActivity::class.java).setup().get()
        pages(other).scrollToPosition(1)
        // scrollToPosition takes effect only at the next layout, which pages() performs again
        // before position 1 is looked up.
        tap(pages(other).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.bt_open_explore2))
        assertEquals(MomentActivity::class.java.name, started(other).component!!.className)

        // Built from the guide's own intent, so the home opens on tab 1 and, as a first login,
        // starts the world selection.
        val home = Robolectric.buildActivity(HomeExploreMoreActivity::class.java, next).setup().get()
        val open = started(home)
        assertEquals(SelectWorldActivity::class.java.name, open.component!!.className)
        val select = Robolectric.buildActivity(SelectWorldActivity::class.java, open).setup().get()
        // hasRecommend turns true once the recommendation answer has arrived.
        TestServer.await { select.hasRecommend }
        assertEquals(listOf("Forest", "Harbour"), select.selectBean.rec!!.map { it.spaceName })
        // Both seeded worlds arrive preselected.
        assertTrue(select.selectBean.rec!!.all { it.isSelected })

        val list = (select.binding as ActivitySelectWorldBinding).rvFirst
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        // A height of 4000 is tall enough for both rows to be bound.
        list.layout(0, 0, 1080, 4000)
        // Tapping Harbour's selected icon at position 1 unselects it.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_icon_selected))
        // Selecting again takes once the "+" animation has played (RecommendSelectAnimListener).
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first tap on Forest's selected icon unselects it at once.
        tap(row.findViewById(R.id.iv_icon_selected))
        assertFalse(select.selectBean.rec!![0].isSelected)
        // The animation plays only in a visible window, which Robolectric leaves hidden.
        ReflectionHelpers.callInstanceMethod<Any>(select.window.decorView.viewRootImpl, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        tap(row.findViewById(R.id.lav_icon_unselected))
        // The selection lands only when the animation ends, so this waits while the animation runs
        // out.
        TestServer.awaitTicking { select.selectBean.rec!![0].isSelected }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_icon_selected).visibility)
        // Saving the selection finishes the screen once the server has accepted it.
        tap((select.binding as ActivitySelectWorldBinding).btnSecond)
        TestServer.await { select.isFinishing }

        val again = Robolectric.buildActivity(SelectWorldActivity::class.java).setup().get()
        TestServer.await { again.hasRecommend }
        // A new selection screen reads the saved choice from the server: only Forest remains
        // selected, because Harbour was unselected.
        assertEquals(listOf(first), again.selectBean.rec!!.filter { it.isSelected }.map { it.id })
    }

    @Test
    fun theOuterTabShowsAFriendsWorldAndTheInnerOneItsCounts() {
        // Both guide flags are set so no guide dialog covers the tabs.
        KvStore.put("KEY_GUIDE_INTERNAL_WORLD", true)
        KvStore.put("KEY_GUIDE_EXTERNAL_WORLD", true)
        val friendId = account("home.friend@example.com")
        val piers = listOf("Pier", "Lantern", "Net").onEach { TestServer.server.addNode(friendId, it) }
        val email = "home.outer@example.com"
        val userId = account(email)
        TestServer.server.addNode(userId, "Garden")
        TestServer.server.addNode(userId, "Well")
        TestServer.server.addFriend(userId, friendId, "Skipper")
        val home = logIn(email)
        val b = home.binding as ActivityHomeExploreMoreBinding
        // The inner world's header counts the user's own nodes (space/getStatistics).
        TestServer.await { b.innerSpaceLayout.binding.headerLayout.visibility == View.VISIBLE }
        // The header's count of 2 equals the two nodes added for the user.
        TestServer.await { b.innerSpaceLayout.binding.labelThree.text.toString() == "2" }
        TestServer.await { shown(b.innerSpaceLayout).size == 2 }

        // The outer tab lists the worlds the user has selected: a friend's world counts until unselected.
        swipe { tap(b.tbOuter) }
        TestServer.await { shown(b.outSpaceLayout).size == 3 }
        // The outer list shows exactly the friend's three nodes.
        assertEquals(piers.toSet(), shown(b.outSpaceLayout).toSet())
        // shown() returns nothing for a hidden list, so each tab's visibility is asserted on its
        // own.
        assertEquals(View.GONE, b.innerSpaceLayout.visibility)

        swipe { tap(b.tbInner) }
        assertEquals(View.VISIBLE, b.innerSpaceLayout.visibility)
        assertEquals(View.GONE, b.outSpaceLayout.visibility)
        TestServer.await { shown(b.innerSpaceLayout).size == 2 }
        // Switching back shows the user's own two nodes again, not the friend's.
        assertEquals(setOf("Garden", "Well"), shown(b.innerSpaceLayout).toSet())
    }

    @Test
    fun theHomesServerDrivenDialogsShowThePosterAndAWorldsIntroductionOnce() {
        KvStore.put("KEY_GUIDE_INTERNAL_WORLD", true)
        // The inner guide is done and the outer one is not, so switching to the outer tab brings
        // its guide first.
        KvStore.remove("KEY_GUIDE_EXTERNAL_WORLD")
        KvStore.remove("KEY_GUIDE_EXTERNAL_WORLD_DONE")
        val world = TestServer.server.addSpace("Lighthouse", "A lamp on a rock in the sea", "", false, false)
        TestServer.server.addSpaceNode(world, "Lamp", "", false, false)
        // The poster's link carries the world's id, which later arrives as the spaceId extra.
        TestServer.server.addPoster("posters/lighthouse.png", "listPage?spaceId=$world&spaceType=2&spaceName=Lighthouse")
        val email = "home.dialogs@example.com"
        val userId = account(email)
        val home = logIn(email)

        // The outer world's guide comes first; confirming it brings the server's posters.
        swipe { tap((home.binding as ActivityHomeExploreMoreBinding).tbOuter) }
        val guide = home.supportFragmentManager.findFragmentByTag("spaceDialog") as GuideDialogFragment
        tap(guide.binding!!.b)
        TestServer.await { home.supportFragmentManager.findFragmentByTag("posterDialog") != null }
        val poster = home.supportFragmentManager.findFragmentByTag("posterDialog") as PosterDialogFragment
        assertTrue(poster.dialog!!.isShowing)
        // poster is the storage key the dialog was given.
        assertEquals("posters/lighthouse.png", poster.poster)

        // The poster leads to its world, which opens with the world's introduction.
        tap(poster.binding!!.posterImageView)
        val open = started(home)
        assertEquals(HomeExploreMoreActivity::class.java.name, open.component!!.className)
        assertEquals(world, open.getStringExtra("spaceId"))
        // Tapping the poster also dismisses its dialog.
        assertFalse(poster.isAdded)
        val lighthouse = Robolectric.buildActivity(HomeExploreMoreActivity::class.java, open).setup().get()
        val intro = introduction(lighthouse)
        // The count "1" is the single node added to the world.
        assertEquals(listOf("Lighthouse", "A lamp on a rock in the sea", "1"), overview(intro))
        // The checked box means the introduction is shown on its own.
        assertTrue(intro.binding!!.ckAgree.isChecked)

        // Switched off, it comes no more by itself, only when the user taps the world's name.
        tap(intro.binding!!.ckAgree)
        // Waits until the server records the switch, so the next screen reads it as off.
        TestServer.await { TestServer.server.introductionOff(userId, world) }
        // A second screen from the same intent, which now must not show the introduction on its
        // own.
        val again = Robolectric.buildActivity(HomeExploreMoreActivity::class.java, open).setup().get()
        val title = (again.binding as ActivityHomeExploreMoreBinding).tvSpaceName
        // The title becomes clickable only after the world's answer arrives.
        TestServer.await { title.hasOnClickListeners() }
        tap(title)
        val asked = introduction(again)
        assertFalse(asked.binding!!.ckAgree.isChecked)
        // Exactly one introduction: a second would mean it had also opened on its own.
        assertEquals(1, again.supportFragmentManager.fragments.filterIsInstance<IntroductionDialogFragment>().size)

        // Let go well down, it slides away and closes only at the slide's last frame.
        val slide = asked.binding!!.secondSlide
        // Drives IntroAnimationUpdater by hand with a ValueAnimator from 0 to 900, whose update
        // listeners run when a fraction is set.
        val slideAway = ValueAnimator.ofFloat(0f, 900f)
        slideAway.addUpdateListener(IntroAnimationUpdater(slide, 0f, true))
        // Halfway the value is 450; the dialog is still showing.
        slideAway.setCurrentFraction(0.5f)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked.dialog!!.isShowing)
        // At fraction 1 the value is 900, the last frame, and the dialog is removed.
        slideAway.setCurrentFraction(1f)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(asked.isAdded)
    }

    /** The introduction popup the world's screen shows, once the server has answered. */
    private fun introduction(on: HomeExploreMoreActivity): IntroductionDialogFragment {
        // The popup is added only after the server answers, so its tag is polled for.
        TestServer.await { on.supportFragmentManager.findFragmentByTag("introduction") != null }
        val intro = on.supportFragmentManager.findFragmentByTag("introduction") as IntroductionDialogFragment
        assertTrue(intro.dialog!!.isShowing)
        return intro
    }

    /** Name, description and node count on the introduction's first page, laid out whole. */
    private fun overview(intro: IntroductionDialogFragment): List<String> {
        val pager = intro.binding!!.vpSlide
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1600)
        // ViewPager2 keeps its pages in a RecyclerView as its only child; the measure and layout
        // above bind page 0.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        return listOf(R.id.tv_title, R.id.tv_description, R.id.tv_su_fragments)
            .map { page.findViewById<TextView>(it).text.toString() }
    }

    /** An email account on the server, made as email sign-up makes it; returns its user id. */
    @Test
    fun homeRedDotShowsTheServersUnreadFriendNoticesAndMessages() {
        val noticed = account("home.friendnotice@example.com")
        // A pending friend request for the user is enough to light both red dots.
        TestServer.server.addFriendRequest(account("home.asker@example.com"), noticed, "Hello")
        val first = logIn("home.friendnotice@example.com").binding as ActivityHomeExploreMoreBinding
        TestServer.await { first.innerSpaceLayout.redDotView.visibility == View.VISIBLE }
        // The outer layout's dot is checked right after the inner one, once the answer has already
        // arrived.
        assertEquals(View.VISIBLE, first.outSpaceLayout.redDotView.visibility)

        val messaged = account("home.message@example.com")
        // An unread server notice alone lights the dot.
        TestServer.server.addNotice(messaged, 1, "Node hidden", "A node broke the rules.", null, false)
        val second = logIn("home.message@example.com").binding as ActivityHomeExploreMoreBinding
        TestServer.await { second.innerSpaceLayout.redDotView.visibility == View.VISIBLE }
    }

    /**
     * The shared PASSWORD lets logIn sign in with the same account; the !! fails the test if the
     * server returns no id.
     */
    private fun account(email: String): String = TestServer.emailAccount(email, PASSWORD).id!!

    /**
     * A pull on the list (or a tap that starts one), played through its animation. The last pull's
     * closing animation is played first: the layout takes no new pull until it has closed.
     */
    private fun swipe(pull: () -> Unit) {
        // The first 2 s let the previous pull's closing animation end, so the layout accepts this
        // pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        pull()
        // The second 2 s let this pull's animation and its queued callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** The names on the cards the list shows, laid out whole. */
    private fun shown(view: ExploreMoreDataView): List<String> {
        val list = view.mRecyclerView
        // A hidden list yields no names, so the hidden tab never contributes stale cards.
        if (!list.isShown) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        // A height of 40000 binds every card at once, so all 26 cards count and not just those
        // that fit one screen.
        list.layout(0, 0, 1080, 40000)
        val names = ArrayList<String>()
        fun walk(v: View) {
            // Invisible subtrees are skipped, so hidden texts are not counted.
            if (v.visibility != View.VISIBLE) return
            // Every non-empty visible TextView adds its text, so the sizes the tests compare count
            // texts, not cards.
            if (v is TextView && v.text.isNotEmpty()) names.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        for (i in 0 until list.childCount) walk(list.getChildAt(i))
        return names
    }
}
