/*
 * Tests messages and notices end to end against the local test server. Each test seeds users,
 * nodes, comments, likes or notices on the server, logs in, and walks from the home through the
 * profile to the messages screen. It then checks rows, started intents, red dots and toasts. setUp
 * clears the user, dialog, toast, activity and block state that earlier tests share, and tearDown
 * settles the server. The private helpers each reach one screen or tab and wait for its data, so
 * they must be called in the order a user would take: home, profile, messages, then a tab or
 * dialog.
 */
package com.evtatra.main.message

import account.AccountBlockState
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.ActivityStack
import app.log.ToastUtils
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.ActivityMessageBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.ui.mine.MineActivity
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toastAfter
import com.evtatra.space.TestServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Job 15: messages and notices from the profile's messages row, against the local server. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    @Before
    fun setUp() {
        // Evaluated only for its side effect; the value is dropped before the shared state below
        // is reset.
        TestServer.server
        UserInfo.getInstance().clear()
        DialogHolder.loadingDialog = null
        ToastUtils.toast = null
        // Every activity left by an earlier test is unregistered from the EventBus and the stack
        // is emptied. Old screens then neither get this test's events nor count as open.
        ActivityStack.activityStack.onEach { EventBus.getDefault().unregister(it) }.clear()
        AccountBlockState.handlingBlock = false
        // Set before any screen opens, so every screen that reads this key sees it as true.
        KvStore.put("GUIDE_SELECTED_PAGE", true)
    }

    /**
     * Settling after each test lets answers still pending on the server be handled before the next
     * setUp resets the shared state.
     */
    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun anotherUsersCommentOnTheUsersNodeIsAMessageThatOpensTheNodeAndIsDeleted() {
        val amy = account("messages.amy@example.com")
        val ben = account("messages.ben@example.com")
        val node = TestServer.server.addNode(amy, "Lantern")
        // Amy owns the node and Ben comments on it, so the comment is a message for Amy.
        val commentId = TestServer.server.addComment(ben, node, "What a bright lantern")

        val messages = messages(mine(logIn("messages.amy@example.com")).get())
        val list = interactions(messages).binding!!.mRecyclerView
        // One comment on one node gives exactly one row; the wait ends when the list's answer
        // arrives.
        TestServer.await { list.adapter!!.itemCount == 1 }
        val row = row(list, 0)
        // The shown name is Ben's email up to the at sign.
        assertEquals("messages.ben", row.findViewById<TextView>(R.id.nameView).text.toString())
        assertEquals("commented or liked", row.findViewById<TextView>(R.id.messageView).text.toString())
        val comment = row.findViewById<TextView>(R.id.nodeNameView)
        assertEquals("What a bright lantern", comment.text.toString())

        // The comment opens on the node's details (the node is there and so is the comment).
        tap(comment)
        // The intent carries both ids, so the details can open on the node and on that comment.
        val open = started(messages)
        assertEquals(NewNodeDetailsActivity::class.java.name, open.component!!.className)
        assertEquals(node, open.getStringExtra("INTENT_EXTRA_NODE_ID"))
        assertEquals(commentId, open.getStringExtra("INTENT_EXTRA_COMMENT_ID"))

        // Deleted, it is gone from the screen and from the server.
        tap(row.findViewById(R.id.menu))
        // The row leaves the adapter as soon as the menu is tapped, with no wait on the server.
        assertEquals(0, list.adapter!!.itemCount)
        // A new messages screen asks the server again, so an empty list here proves the delete
        // reached the server.
        val again = interactions(Robolectric.buildActivity(MessageActivity::class.java).setup().get()).binding!!
        TestServer.await { again.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, again.smartRefreshLayout.visibility)
        assertEquals(0, again.mRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun theRedDotsClearOnceAllIsMarkedRead() {
        val me = account("messages.cat@example.com")
        val node = TestServer.server.addNode(me, "Kite")
        // Dan's like on Cat's node and a notice for Cat give her profile something unread.
        TestServer.server.addLike(account("messages.dan@example.com"), node)
        TestServer.server.addNotice(me, 1, "Node hidden", "Your node Kite was hidden.", node, false)
        val mine = mine(logIn("messages.cat@example.com"))
        // Taken once from the profile's fragment; the waits below watch this same view.
        val dot = mine.get().fragment!!.noticeReddot!!
        TestServer.await { dot.visibility == View.VISIBLE }
        tap(mine.get().fragment!!.binding!!.noticeView)
        // Built from the intent the messages row started, as the app would open it.
        val opened = Robolectric.buildActivity(MessageActivity::class.java, started(mine.get())).setup()
        val messages = opened.get()
        // Once its first page is laid out (selecting a page hides the tab's dot), the marks are read again.
        interactions(messages)
        opened.pause().resume()
        val b = messages.binding as ActivityMessageBinding
        // The tab at index 1 is the notices tab, as in notices(); this is that tab's own dot.
        val noticesDot = b.tabLayout.getChildAt(1).findViewById<View>(R.id.reddot)
        TestServer.await { noticesDot.visibility == View.VISIBLE }
        // The resumed screen's own ask for the marks answered first, so that it does not show them again after.
        TestServer.settle()

        // Marking all as read shows this toast and hides the tab's dot at once.
        assertEquals("All marked as read", toastAfter { tap(b.textView) })
        assertEquals(View.GONE, noticesDot.visibility)
        // Resuming the profile makes it ask for the marks again. Its dot going away shows the
        // server now counts everything as read.
        mine.pause().resume()
        TestServer.await { dot.visibility == View.GONE }
        // With nothing unread, marking sends nothing and says nothing.
        val again = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        // The wait ends once the screen has learned that nothing is unread, so the tap below meets
        // that settled state.
        TestServer.await { !again.hasUnread }
        val toasts = ShadowToast.shownToastCount()
        tap((again.binding as ActivityMessageBinding).textView)
        // An unchanged toast count means the tap showed no toast.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun aNoticeOpensItsDetailAndItsNodeAndTakesOneAppeal() {
        val me = account("messages.eli@example.com")
        val node = TestServer.server.addNode(me, "Sword")
        TestServer.server.addNotice(me, 1, "Node hidden", "Your node Sword was hidden for breaking the rules.", node, true)
        val messages = messages(mine(logIn("messages.eli@example.com")).get())
        // A var, because the notices tab is fetched again from a new messages screen further down.
        var notices = notices(messages)
        val row = row(notices.binding!!.mRecyclerView, 0)
        assertEquals("Node hidden", row.findViewById<TextView>(R.id.titleView)!!.text.toString())

        // The highlighted text opens the node, the row the notice's detail.
        tap(row.findViewById(R.id.contentView)!!)
        // The highlighted part of the content starts the node's details with the node's id.
        assertEquals(node, started(messages).getStringExtra("INTENT_EXTRA_NODE_ID"))
        tap(row)
        val detail = open(started(messages), NoticeDetailActivity::class.java)
        assertEquals("Node hidden", detail.binding!!.titleView.text.toString())
        assertEquals("Your node Sword was hidden for breaking the rules.", detail.binding!!.contentView.text.toString())

        // The appeal is sent with its reason; the row then waits for the review.
        tap(row(notices.binding!!.mRecyclerView, 0).findViewById(R.id.appealView)!!)
        var appeal = appeal(notices)
        appeal.binding!!.contentInput.setText("It is a paper sword for a play.")
        assertEquals("Appeal submitted", toastAfter { tap(appeal.binding!!.submitButton) })
        // The same first row now shows that the appeal is waiting.
        assertEquals("Appeal under review", row(notices.binding!!.mRecyclerView, 0).findViewById<TextView>(R.id.statusView)!!.text.toString())

        // Opened again, the notice shows the appeal the server keeps and takes no other.
        notices = notices(Robolectric.buildActivity(MessageActivity::class.java).setup().get())
        tap(row(notices.binding!!.mRecyclerView, 0).findViewById(R.id.appealView)!!)
        appeal = appeal(notices)
        // Waits until the dialog has filled its field with the appeal the server stored.
        TestServer.await { appeal.binding!!.contentInput.text.toString() == "It is a paper sword for a play." }
        assertFalse(appeal.binding!!.contentInput.isFocusable)
        // A field that can't take focus and a submit button with no listener leave no way to send
        // a second appeal.
        assertFalse(appeal.binding!!.submitButton.hasOnClickListeners())
    }

    /** The notices' tab, once it lists the server's notices. */
    private fun notices(messages: MessageActivity): NoticeFragment {
        // The tab at index 1 of the tab layout is the notices tab.
        tap((messages.binding as ActivityMessageBinding).tabLayout.getChildAt(1))
        // Waits for a NoticeFragment that holds at least one item, not just one that is attached,
        // so callers can read row 0 at once.
        TestServer.await { messages.supportFragmentManager.fragments.any { it is NoticeFragment && (it.adapter?.itemCount ?: 0) > 0 } }
        // single() fails the test if the tab's fragment is not there exactly once.
        return messages.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().single()
    }

    private fun appeal(notices: NoticeFragment): AppealDialogFragment {
        // The dialog is looked up under its tag in the tab's own child fragments, and it is used
        // only once it is resumed.
        TestServer.await { notices.childFragmentManager.findFragmentByTag("noticeDialog")?.isResumed == true }
        return notices.childFragmentManager.findFragmentByTag("noticeDialog") as AppealDialogFragment
    }

    /** From the home, the profile (the world's user icon), which resumes to ask for the marks again. */
    private fun mine(home: HomeExploreMoreActivity): ActivityController<MineActivity> {
        // The bar's buttons get their listeners with the world's first page.
        TestServer.await { (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.homeData != null }
        // The loading icon in the world list's bar is what opens the profile. The started intent
        // is checked before the profile is built from it.
        tap((home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.binding.loadingIcon)
        val intent = started(home)
        assertEquals(MineActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MineActivity::class.java, intent).setup()
    }

    /** The profile's messages row. */
    private fun messages(mine: MineActivity): MessageActivity {
        // open() builds the messages activity from the intent this tap started.
        tap(mine.fragment!!.binding!!.noticeView)
        return open(started(mine), MessageActivity::class.java)
    }

    /** The interaction messages' tab. */
    private fun interactions(messages: MessageActivity): MessageFragment {
        // Waits until the fragment has its binding, since callers use the binding right away.
        TestServer.await { messages.supportFragmentManager.fragments.any { it is MessageFragment && it.binding != null } }
        return messages.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
    }

    /** The row at [position] of a list, laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // Measuring and laying out the list by hand gives it a layout pass, and RecyclerView binds
        // rows only during layout. Without this, findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The !! fails the test if the position is not among the rows laid out within the given
        // height.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns the id of the account that TestServer.emailAccount gives for this email and the
     * shared password.
     */
    private fun account(email: String): String = TestServer.emailAccount(email, PASSWORD).id!!
}
