/*
 * Drives the friends feature end to end under Robolectric against the local TestServer. Each test
 * seeds accounts on the server and logs in. It reaches the friends list through the home screen
 * and the profile. Every next screen is built from the intent the previous screen started, via
 * started and open. TestServer.await holds each step until the server's answer has reached the
 * views. What a screen shows is read by laying its views out and walking their visible texts.
 * setUp clears the shared singletons before any screen exists, so no user, dialog, toast, activity
 * or EventBus registration carries over from an earlier test.
 */
package com.evtatra.main.friends

import account.AccountBlockState
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.ActivityStack
import app.log.ToastUtils
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityFriendApplicationBinding
import com.evtatra.main.databinding.ActivityFriendSearchBinding
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.databinding.DialogLayoutBinding
import com.evtatra.main.databinding.FriendInformationLayoutBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.ui.mine.MineActivity
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toastAfter
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.space.TestServer
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 14: friends between two accounts, from the profile's friends row, against the local server. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest {

    @Before
    fun setUp() {
        // The value is unused; reading the property only makes sure TestServer's server is
        // initialised before any screen talks to it.
        TestServer.server
        UserInfo.getInstance().clear()
        DialogHolder.loadingDialog = null
        ToastUtils.toast = null
        // Each activity left on the stack is unregistered from the default EventBus before the
        // stack is emptied, so events posted in this test never reach an earlier test's
        // activities.
        ActivityStack.activityStack.onEach { EventBus.getDefault().unregister(it) }.clear()
        AccountBlockState.handlingBlock = false
        // Written before any activity is built, so screens that read this key on start find it
        // already set.
        KvStore.put("GUIDE_SELECTED_PAGE", true)
    }

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aUserFindsAnotherWhoAcceptsThenBothAreFriendsAndOneSetsARemarkAndRemovesTheOther() {
        val aId = account("friends.ann@example.com")
        val bId = account("friends.bob@example.com")

        // Ann finds Bob by his email and sends him a request.
        val annFriends = friends(logIn("friends.ann@example.com"))
        // The title bar's right button leads to search; the next line reads the intent it started.
        tap(annFriends.getRightView()!!)
        val search = open(started(annFriends), SearchFriendActivity::class.java)
        val s = search.binding as ActivityFriendSearchBinding
        s.editText.setText("friends.bob@example.com")
        // Fires the keyboard's search action as pressing the search key would; the screen then
        // queries the server.
        s.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // searchAdapter stays null until the first answer, so the elvis keeps the wait false
        // instead of throwing.
        TestServer.await { (search.searchAdapter?.itemCount ?: 0) > 0 }
        // texts gives the row's visible texts in layout order: nickname, email and the state
        // button's label, here "View" because Bob is not yet a friend.
        assertEquals(listOf("friends.bob", "friends.bob@example.com", "View"), texts(s.recyclerView))
        // The row's stateView is the button that leads to the request screen.
        tap(s.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.stateView))
        val apply = open(started(search), FriendApplicationActivity::class.java)
        val a = apply.binding as ActivityFriendApplicationBinding
        a.g.setText("Hi Bob, it is Ann")
        // On success the screen both toasts and finishes itself.
        assertEquals("Friend request sent", toastAfter { tap(a.k) })
        assertTrue(apply.isFinishing)

        // Bob sees the request among his notices and accepts it.
        val bobFriends = friends(logIn("friends.bob@example.com"))
        val header = header(bobFriends)
        // The header's red dot turns visible only after the friends list has learned from the
        // server that Bob has an unread notice.
        TestServer.await { header.findViewById<View>(R.id.reddot).visibility == View.VISIBLE }
        tap(header)
        val notices = open(started(bobFriends), FriendNoticeActivity::class.java)
        val list = notices.findViewById<RecyclerView>(R.id.recyclerView)
        TestServer.await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("friends.ann", "Hi Bob, it is Ann", "Accept", "Delete"), texts(list))
        // On a pending request the stateView reads "Accept"; tapping it opens the request screen
        // to answer it.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.stateView))
        val answer = open(started(notices), FriendApplicationActivity::class.java)
        // Binding field i accepts. The screen then starts Ann's profile, with her id in
        // FriendUserId.
        tap((answer.binding as ActivityFriendApplicationBinding).i)
        val info = started(answer)
        assertEquals(FriendInfoActivity::class.java.name, info.component!!.className)
        assertEquals(aId, info.getStringExtra("FriendUserId"))

        // Both list each other; Ann is told of the answer.
        val bobsNow = friendsList(Robolectric.buildActivity(FriendsActivity::class.java).setup().get())
        assertEquals("friends.ann", bobsNow[0])
        val annNow = friends(logIn("friends.ann@example.com"))
        assertEquals("friends.bob", friendsList(annNow)[0])
        // Ann's own dot turns on because Bob's answer reaches her as a notice.
        TestServer.await { header(annNow).findViewById<View>(R.id.reddot).visibility == View.VISIBLE }

        // Ann opens Bob, names him "Bobby" and then removes him.
        tap(annNow.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView)
        val bob = open(started(annNow), FriendInfoActivity::class.java)
        val f = bob.binding as FriendInformationLayoutBinding
        TestServer.await { f.nickNameView.text.toString() == "friends.bob" }
        tap(f.remarks)
        f.remarkEdit.getEditText().setText("Bobby")
        tap(f.remarkEdit.getConfirmTextView())
        // Once a remark is saved it replaces the nickname on the profile and in the list, while
        // accountView keeps the account's own name.
        TestServer.await { f.nickNameView.text.toString() == "Bobby" }
        assertEquals("friends.bob", f.accountView.text.toString())
        assertEquals("Bobby", friendsList(Robolectric.buildActivity(FriendsActivity::class.java).setup().get())[0])
        tap(f.removePop)
        // The remove button shows a dialog fragment tagged removeFriend; its transaction may not
        // have run yet, hence the wait.
        TestServer.await { bob.supportFragmentManager.findFragmentByTag("removeFriend") != null }
        val dialog = bob.supportFragmentManager.findFragmentByTag("removeFriend") as CommonDialogFragment
        assertEquals("Friend removed", toastAfter { tap((dialog.binding as DialogLayoutBinding).dialogChecked) })
        assertTrue(bob.isFinishing)
        // With Bob removed, the list shows only its empty layout, whose single text is returned.
        assertEquals(listOf("No friends yet"), friendsList(Robolectric.buildActivity(FriendsActivity::class.java).setup().get()))
    }

    @Test
    fun requestsToAFriendOrToOneselfAreRefusedAsTheServerAnswers() {
        val me = account("friends.cid@example.com")
        val friend = account("friends.dot@example.com")
        // The friendship is written straight to the server with an empty message, so no request or
        // answer steps are needed.
        TestServer.server.addFriend(me, friend, "")
        val friends = friends(logIn("friends.cid@example.com"))
        tap(friends.getRightView()!!)
        val search = open(started(friends), SearchFriendActivity::class.java)
        val s = search.binding as ActivityFriendSearchBinding
        // The screen itself refuses to search for the user's own account.
        s.editText.setText("friends.cid@example.com")
        // Refused before any search is made.
        assertEquals("You cannot add yourself", toastAfter { s.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH) })
        // A friend is found as added and opens on the friend's profile.
        s.editText.setText("friends.dot@example.com")
        s.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.await { (search.searchAdapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("friends.dot", "friends.dot@example.com", "Added"), texts(s.recyclerView))
        // For a row marked Added, the row itself opens the friend's profile instead of a request
        // screen.
        tap(s.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(friend, started(search).getStringExtra("FriendUserId"))

        // Asked all the same (a request screen opened before they became friends, or for oneself), the server refuses.
        for ((id, refusal) in listOf(friend to "You are already friends", me to "You cannot add yourself as a friend")) {
            // The request screen is opened by hand, with the extras it reads: type 0, the target's
            // id and a nickname. The client's own checks are skipped, so only the server can
            // refuse.
            val apply = open(Intent(search, FriendApplicationActivity::class.java).putExtra("type", 0)
                .putExtra("friendId", id).putExtra("nickName", "someone"), FriendApplicationActivity::class.java)
            assertEquals(refusal, toastAfter { tap((apply.binding as ActivityFriendApplicationBinding).k) })
            // A refused request keeps the screen open, unlike the successful send above, which
            // finishes it.
            assertFalse(apply.isFinishing)
        }
    }

    @Test
    fun aFriendNoticesRedDotClearsOnceItIsReadAndTheDeletedNoticeIsGone() {
        val me = account("friends.eve@example.com")
        // Seeds a pending request from a second account to Eve, with its message.
        TestServer.server.addFriendRequest(account("friends.fay@example.com"), me, "Hello Eve")
        logIn("friends.eve@example.com")
        // The controller is kept rather than its activity, so the list can be paused and resumed
        // further down.
        val list = Robolectric.buildActivity(FriendsActivity::class.java).setup()
        val dot = header(list.get()).findViewById<View>(R.id.reddot)
        TestServer.await { dot.visibility == View.VISIBLE }

        // Opening the notice reads it (friend/notice/edit); back on the list, the dot is gone.
        tap(header(list.get()))
        val notices = open(started(list.get()), FriendNoticeActivity::class.java)
        val rows = notices.findViewById<RecyclerView>(R.id.recyclerView)
        TestServer.await { rows.adapter!!.itemCount == 1 }
        // Without a layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        layOut(rows)
        // R.id.main is the row's body; tapping it opens the request screen and marks the notice
        // read on the server.
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.main))
        assertEquals(FriendApplicationActivity::class.java.name, started(notices).component!!.className)
        // Checked on the server itself, before the screen is asked to show it.
        TestServer.await { TestServer.server.unreadFriendNotices(me) == 0 }
        // Pausing and resuming the list is done as on coming back to it; the dot is then expected
        // to hide.
        list.pause().resume()
        TestServer.await { dot.visibility == View.GONE }

        // Its menu deletes it, on the server too.
        assertEquals("Deleted", toastAfter { tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.menu)) })
        // A new notice screen loads again from the server, so an empty list proves the deletion
        // reached the server, not just the adapter.
        val again = Robolectric.buildActivity(FriendNoticeActivity::class.java).setup().get()
        TestServer.await { again.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE }
        assertEquals(0, again.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /** Signs up an email account as email sign-up does; returns its user id. */
    private fun account(email: String): String = TestServer.emailAccount(email, PASSWORD).id!!

    /** From the home, the profile (the world's user icon) and its friends row. */
    private fun friends(home: HomeExploreMoreActivity): FriendsActivity {
        // The bar's buttons get their listeners with the world's first page.
        TestServer.await { (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.homeData != null }
        // loadingIcon is the user icon that opens the profile screen.
        tap((home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.binding.loadingIcon)
        val mine = open(started(home), MineActivity::class.java)
        tap(mine.fragment!!.binding!!.accountFriendsView)
        return open(started(mine), FriendsActivity::class.java)
    }

    /** The friends list's header row, which leads to the friend notices. */
    private fun header(screen: FriendsActivity): View =
        screen.findViewById<HeaderAndFooterRecyclerView>(R.id.recyclerView).headerContainer.getChildAt(0)

    /** The names a friends list shows once the server has answered (or its empty text). */
    private fun friendsList(screen: FriendsActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val empty = screen.findViewById<View>(R.id.emptyLayout)
        // itemCount counts the header, so more than 1 means at least one friend row, while a
        // visible empty layout means the server answered with none.
        TestServer.await { list.adapter!!.itemCount > 1 || empty.visibility == View.VISIBLE }
        if (empty.visibility == View.VISIBLE) return texts(empty as ViewGroup)
        layOut(list)
        // Rows start after the header. With itemCount 3, positions 1 and 2 give two names, read
        // from each row's nameView.
        return (1 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.nameView).text.toString()
        }
    }

    private fun layOut(view: View) {
        // Measures the view at exactly 1080 by 4000 and places it at the origin. A RecyclerView
        // only binds rows once laid out, and 4000 leaves room for all the rows these tests check.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /** The texts a view shows, laid out whole, in order. */
    private fun texts(view: ViewGroup): List<String> {
        layOut(view)
        val shown = ArrayList<String>()
        fun walk(v: View) {
            // A hidden view hides its whole subtree, so a GONE or INVISIBLE button's label never
            // appears.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) shown.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The root itself is not checked for visibility or text; only its descendants are walked,
        // depth first.
        for (i in 0 until view.childCount) walk(view.getChildAt(i))
        return shown
    }
}
