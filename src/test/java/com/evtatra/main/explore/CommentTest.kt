/*
 * Checks comments and likes on the details screens of theme-world nodes and links by running the
 * real activities under Robolectric against the local test server. Each test creates accounts, a
 * world and its nodes on the server, logs in, and builds the details activity from the intent that
 * login's screen started. It then taps views, idles the main looper so fragments commit, and waits
 * on the server's answers before asserting on bindings, adapters, dialogs and toasts. The helpers
 * themeNode, openNode and onScreen are shared by all tests, and every test runs between
 * NodeScreens.reset and TestServer.settle.
 */
package com.evtatra.main.explore

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.jump.JumpHelper
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.CommentBottomDialog
import com.evtatra.main.explore.activity.CommentBottomEditDialog
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.laidOut
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.media.NodeScreens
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
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Job 9: comments and likes on the details of a theme world's node and link, against the local server. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {

    @Before
    fun setUp() {
        NodeScreens.reset()
    }

    /**
     * Being an expression body, tearDown returns whatever TestServer.settle returns; JUnit runs it
     * after every test, including one that failed.
     */
    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aCommentWrittenOnANodeShowsInItsListAndCountUntilItsAuthorDeletesIt() {
        val email = "comment.writer@example.com"
        // The account is kept so its nickName can be compared with the name the comment row shows.
        val me = TestServer.emailAccount(email, PASSWORD)
        val lantern = themeNode("Lantern")
        val details = openNode(email, lantern)
        val b = details.binding as ActivityNewNodeDetailsBinding
        assertEquals(View.VISIBLE, b.commentLikeLayout.visibility)
        // The counts come in an answer of their own (node/sumCommentAndLike); the badge shows until then.
        TestServer.await { b.tvCommentCount.visibility == View.GONE }
        assertEquals(View.GONE, b.tvCommentCount.visibility)

        tap(b.commentView)
        // Idling lets the sheet's fragment transaction commit, so that findFragmentByTag on the
        // next line finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NORMAL") as CommentBottomDialog
        // A new node has no comments, so the empty view is the sheet's loaded state; waiting for
        // it makes the first load answer before the cover is tapped.
        TestServer.await { sheet.mLLNoData.visibility == View.VISIBLE }
        tap(sheet.mTvCommentCover)
        shadowOf(Looper.getMainLooper()).idle()
        val edit = details.supportFragmentManager.findFragmentByTag("CommentBottomEditDialog") as CommentBottomEditDialog
        edit.mEtInput.setText("灯笼的光很暖")
        tap(edit.mTvConfirm)
        // Both conditions are awaited together: the row comes from the sheet's reload and the
        // badge from the details' count answer, and either may arrive first.
        TestServer.await { sheet.mCommentAdapter.data.size == 1 && b.tvCommentCount.visibility == View.VISIBLE }
        // The edit dialog has closed by the time the sent comment shows.
        assertNull(details.supportFragmentManager.findFragmentByTag("CommentBottomEditDialog"))
        assertEquals("1", b.tvCommentCount.text.toString())
        // laidOut gives the list its view holders; position 0 is the only comment.
        val row = laidOut(sheet.mRvComment).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(me.nickName, row.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("灯笼的光很暖", sheet.mCommentAdapter.data[0].content)
        assertEquals("Comments (1)", sheet.commentCountView.text.toString())

        // The author's long press offers the delete button, which deletes the comment.
        assertTrue(row.findViewById<View>(R.id.rl_comment_item).performLongClick())
        val delete = row.findViewById<TextView>(R.id.tv_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        tap(delete)
        // Deleting the only comment brings back both parts of the starting state: the sheet's
        // empty view and the hidden badge.
        TestServer.await { sheet.mLLNoData.visibility == View.VISIBLE && b.tvCommentCount.visibility == View.GONE }
        assertTrue(sheet.mCommentAdapter.data.isEmpty())
    }

    @Test
    fun aLikeAndAnUnlikeChangeTheCount() {
        val email = "comment.liker@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val lantern = themeNode("Lantern")
        // The comment is written by a second account, so the liking user is not its author.
        TestServer.server.addComment(TestServer.emailAccount("comment.fan@example.com", PASSWORD).id!!, lantern, "Lovely")
        val details = openNode(email, lantern)
        val b = details.binding as ActivityNewNodeDetailsBinding
        TestServer.await { b.tvCommentCount.text.toString() == "1" }
        assertEquals(View.GONE, b.tvLikeCount.visibility)

        tap(b.likeView)
        // The progress checks after these waits expect the like animation to have run to its end:
        // 1f after a like, 0f after an unlike.
        TestServer.awaitTicking { b.tvLikeCount.visibility == View.VISIBLE }
        assertEquals("1", b.tvLikeCount.text.toString())
        assertEquals(1f, b.lavLike.progress)

        tap(b.likeView)
        TestServer.awaitTicking { b.tvLikeCount.visibility == View.GONE }
        assertEquals(0f, b.lavLike.progress)

        // A comment is liked in the comment sheet.
        tap(b.commentView)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NORMAL") as CommentBottomDialog
        TestServer.await { sheet.mCommentAdapter.data.size == 1 }
        // The sheet's dialog has a window of its own, separate from the activity's, so it is made
        // visible before a row's like is tapped.
        onScreen(sheet.dialog!!.window!!.decorView)
        val row = laidOut(sheet.mRvComment).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row.findViewById(R.id.rl_like))
        // The row is looked up again on each check because its like count is only shown after the
        // like's answer.
        TestServer.awaitTicking { row.findViewById<View>(R.id.tv_like_count).visibility == View.VISIBLE }
        assertEquals("1", row.findViewById<TextView>(R.id.tv_like_count).text.toString())
    }

    @Test
    fun aLinkIsLikedAndUnlikedFromItsDetails() {
        val email = "comment.links@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val lantern = themeNode("Lantern")
        val link = TestServer.server.addLink(lantern, themeNode("Moth"), "Drawn to the light")
        val home = logIn(email)
        // start is called only for the intent it launches: started(home) reads that intent and the
        // activity is built from it. The arguments "3", false and 1 are passed as they stand.
        NewLinkDetailsActivity.start(home, lantern, link, "3", false, 1)
        val details = onScreen(Robolectric.buildActivity(NewLinkDetailsActivity::class.java, started(home)).setup().get())
        // A non-null linkDetail marks the link's details as loaded, before its binding is read.
        TestServer.await { details.linkDetail != null }
        val b = details.binding as ActivityNewLinkDetailsBinding
        assertEquals(View.VISIBLE, b.bottomBar.visibility)
        // The counts and the like's state come in an answer of their own; the badge shows until then.
        TestServer.await { b.tvLikeCount.visibility == View.GONE }

        tap(b.likeButton)
        // The count shows once the server has answered with it.
        TestServer.awaitTicking { b.tvLikeCount.visibility == View.VISIBLE && b.tvLikeCount.text.toString() == "1" }
        // The second tap unlikes, and a count of zero hides the badge again.
        tap(b.likeButton)
        TestServer.awaitTicking { b.tvLikeCount.visibility == View.GONE }
    }

    @Test
    fun anEmptyCommentIsNotSentAndAnotherUsersCommentHasNoDelete() {
        val email = "comment.reader@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val lantern = themeNode("Lantern")
        TestServer.server.addComment(TestServer.emailAccount("comment.other@example.com", PASSWORD).id!!, lantern, "Mine, not yours")
        val details = openNode(email, lantern)
        val b = details.binding as ActivityNewNodeDetailsBinding
        TestServer.await { b.tvCommentCount.text.toString() == "1" }
        tap(b.commentView)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NORMAL") as CommentBottomDialog
        TestServer.await { sheet.mCommentAdapter.data.size == 1 }

        val row = laidOut(sheet.mRvComment).findViewHolderForAdapterPosition(0)!!.itemView
        // On another user's comment the long press runs, but the delete button stays hidden.
        row.findViewById<View>(R.id.rl_comment_item).performLongClick()
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_delete).visibility)

        tap(sheet.mTvCommentCover)
        shadowOf(Looper.getMainLooper()).idle()
        val edit = details.supportFragmentManager.findFragmentByTag("CommentBottomEditDialog") as CommentBottomEditDialog
        // The input is whitespace only; the confirm tap must leave the edit dialog added and show
        // no toast.
        edit.mEtInput.setText("   ")
        // The last toast is cleared first, so that any toast raised by the tap would show up in
        // the check.
        ToastUtils.toast = null
        tap(edit.mTvConfirm)
        // 500 ms of looper time lets any delayed work posted by the tap run before the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(edit.isAdded)
        assertNull(ToastUtils.toast)
        // Reloaded: the answer replaces the list (the count was already shown, so it can't tell).
        val shown = sheet.commentData
        sheet.loadComments(true, false)
        // The identity comparison (!==) detects a newly delivered list even though its contents
        // equal the old one's.
        TestServer.await { sheet.commentData !== shown }
        assertEquals(1, sheet.mCommentAdapter.data.size)
        assertEquals("1", b.tvCommentCount.text.toString())
    }

    @Test
    fun aCommentOpenedFromAMessageIsShownAndADeletedOneSaysSo() {
        val email = "comment.message@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val lantern = themeNode("Lantern")
        val other = TestServer.emailAccount("comment.sender@example.com", PASSWORD).id!!
        val older = TestServer.server.addComment(other, lantern, "First light")
        val newer = TestServer.server.addComment(other, lantern, "Last light")
        val home = logIn(email)

        // A message's comment opens the node with the sheet at that comment.
        JumpHelper(home).openComment(lantern, older)
        // started(home) reads the intent that openComment launched; the comment's id travels in it
        // under INTENT_EXTRA_COMMENT_ID.
        val open = started(home)
        assertEquals(older, open.getStringExtra("INTENT_EXTRA_COMMENT_ID"))
        val details = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, open).setup().get()
        // Opened with a comment id, the sheet is shown under DIALOG_TAG_LOCATE rather than
        // DIALOG_TAG_NORMAL.
        TestServer.await { details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_LOCATE") != null }
        val sheet = details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_LOCATE") as CommentBottomDialog
        TestServer.await { sheet.mCommentAdapter.data.size == 2 }
        // Newest first: "Last light", added second, is at position 0.
        assertEquals(listOf(newer, older), sheet.mCommentAdapter.data.map { it.id })

        // Once its author has deleted it, the message's comment is not opened.
        TestServer.server.deleteComment(older)
        ToastUtils.toast = null
        JumpHelper(home).openComment(lantern, older)
        // Here the answer is a toast and not a screen.
        TestServer.await { ToastUtils.toast != null }
        assertEquals(home.getString(R.string.message_comment_deleted),
            ToastUtils.toast!!.view!!.findViewById<TextView>(R.id.tv_toast_message).text.toString())
        // No activity is started for the deleted comment.
        assertNull(shadowOf(home).peekNextStartedActivity())
    }

    /** A node of a theme world, which readers may comment on and like; returns its id. */
    private fun themeNode(name: String): String {
        // Every call adds a new world named "Night Market", so a test that calls this twice gets
        // two worlds. The flags are passed to addSpace as they stand, and only its returned id is
        // used.
        val world = TestServer.server.addSpace("Night Market", "Stalls under lanterns", "", true, false)
        return TestServer.server.addSpaceNode(world, name, "", false, false)
    }

    /** The node's details, opened after login as NewNodeDetailsActivity.launch opens them, loaded. */
    private fun openNode(email: String, nodeId: String): NewNodeDetailsActivity {
        val home = logIn(email)
        // launch is called for the intent it starts from home; the activity is built from that
        // intent and setup runs it through its lifecycle up to resumed.
        NewNodeDetailsActivity.launch(home, nodeId)
        val details = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, started(home)).setup().get()
        TestServer.await { details.nodeDetails != null }
        // It returns only after nodeDetails has loaded, with the window already shown.
        return onScreen(details)
    }

    /**
     * The screen's (or a dialog's) window made visible, as on a device: Robolectric leaves it
     * hidden, and the like animation waits for a visible window to play.
     */
    private fun <T : Activity> onScreen(activity: T): T {
        onScreen(activity.window.decorView)
        return activity
    }

    private fun onScreen(window: View) {
        // dispatchAppVisibility is not public API, so it is called on the view's ViewRootImpl by
        // reflection with a primitive boolean true. The idle that follows lets the visibility
        // change be processed before the caller goes on.
        ReflectionHelpers.callInstanceMethod<Any>(window.viewRootImpl, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
