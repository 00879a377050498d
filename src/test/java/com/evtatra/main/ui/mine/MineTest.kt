/*
 * Robolectric tests of the profile screen: each makes an account on the local TestServer, logs in
 * with MineSteps and reads MineFragment's binding. They cover the card's count, account and
 * default nickname, nickname edits taken when the keyboard goes, the red dots, and the skin switch
 * kept under KEY_THEME. setUp resets shared state and tearDown restores language and skin, so one
 * test's skin does not reach the next.
 */
package com.evtatra.main.ui.mine

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.ui3.UserInfo
import app.util3.KvStore
import com.airbnb.lottie.LottieAnimationView
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityMessageBinding
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.openMine
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toastAfter
import com.evtatra.main.ui.mine.MineSteps.typeOnKeyboard
import com.evtatra.space.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** Job 4: the profile (MineActivity with MineFragment) from the home's entry, against the local server. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Before
    fun setUp() = MineSteps.reset()

    @After
    fun tearDown() {
        TestServer.settle()
        MineSteps.tidy()
    }

    @Test
    fun theProfileShowsTheServersCardAndKeepsANewNickname() {
        val email = "mine.card@example.com"
        val userId = TestServer.emailAccount(email, MineSteps.PASSWORD).id!!
        // Two nodes on the server become the count of 2 asserted below.
        TestServer.server.addNode(userId, "First")
        TestServer.server.addNode(userId, "Second")
        val mine = openMine(logIn(email))
        val b = mine.fragment!!.binding!!
        assertEquals("2", b.statisticsLayout.findViewById<TextView>(R.id.fragmentCountView).text.toString())
        assertEquals(email, b.accountView.text.toString())
        assertEquals("mine.card", b.nickNameView.text.toString())

        // The padded text is trimmed before it is kept, as the two asserts below show.
        assertEquals(mine.getString(R.string.mine_nickname_change_successfully),
            toastAfter { typeOnKeyboard(mine) { b.nickNameView.setText("  Ada Lovelace ") } })
        assertEquals("Ada Lovelace", b.nickNameView.text.toString())
        assertEquals("Ada Lovelace", KvStore.getString("UserInfo.KEY_NICKE_NAME"))

        // The server keeps it: the next login brings it to the profile.
        UserInfo.getInstance().clear()
        assertEquals("Ada Lovelace", openMine(logIn(email)).fragment!!.binding!!.nickNameView.text.toString())
    }

    @Test
    fun aLongNicknameWithinTheLimitReplacesTheShownOneWhole() {
        val email = "mine.long@example.com"
        TestServer.emailAccount(email, MineSteps.PASSWORD)
        val b = openMine(logIn(email)).fragment!!.binding!!
        // 44 characters pasted over the 9 shown, under the limit of 50.
        b.nickNameView.editableText.replace(0, b.nickNameView.length(), "Augusta Ada King, Countess of Lovelace, poet")
        // None of the 44 characters is cut.
        assertEquals("Augusta Ada King, Countess of Lovelace, poet", b.nickNameView.text.toString())
    }

    @Test
    fun anEmptyNicknameIsRefusedAndTheSavedOneComesBack() {
        val email = "mine.empty@example.com"
        TestServer.emailAccount(email, MineSteps.PASSWORD)
        val mine = openMine(logIn(email))
        val b = mine.fragment!!.binding!!
        // Spaces alone count as empty.
        assertEquals("The nickname cannot be empty", toastAfter { typeOnKeyboard(mine) { b.nickNameView.setText("   ") } })
        // The field goes back to the nickname derived from the email, and the saved one is
        // unchanged.
        assertEquals("mine.empty", b.nickNameView.text.toString())
        assertEquals("mine.empty", UserInfo.getInstance().nickName)
    }

    @Test
    fun theRowsRedDotsFollowTheServersUnreadNoticesAndMessages() {
        val noticed = TestServer.emailAccount("mine.dots@example.com", MineSteps.PASSWORD).id!!
        // A friend request from a second account and an unread notice give the first account
        // something unread of each kind.
        TestServer.server.addFriendRequest(TestServer.emailAccount("mine.asker@example.com", MineSteps.PASSWORD).id!!, noticed, "Hello")
        TestServer.server.addNotice(noticed, 1, "Node hidden", "A node broke the rules.", null, false)
        val withDots = openMine(logIn("mine.dots@example.com")).fragment!!.binding!!
        // Waited on, because the dots follow answers that come after the screen opens.
        TestServer.await { withDots.reddot.visibility == View.VISIBLE && withDots.noticeReddot.visibility == View.VISIBLE }

        // Clears the first user so the next login is the account with nothing unread.
        UserInfo.getInstance().clear()
        TestServer.emailAccount("mine.nodots@example.com", MineSteps.PASSWORD)
        val without = openMine(logIn("mine.nodots@example.com")).fragment!!.binding!!
        TestServer.await { without.reddot.visibility == View.GONE && without.noticeReddot.visibility == View.GONE }
    }

    @Test
    fun theSkinSwitchKeepsTheLightSkinForTheNextScreens() {
        TestServer.emailAccount("mine.skin@example.com", MineSteps.PASSWORD)
        val home = logIn("mine.skin@example.com")
        val mine = openMine(home)
        val b = mine.fragment!!.binding!!
        // A new account starts dark: only the dark-to-light switch is shown, on the color_111111
        // window.
        assertEquals(View.VISIBLE, b.themeDark2LightView.visibility)
        assertEquals(View.GONE, b.themeLight2DarkView.visibility)
        assertEquals(mine.getColor(R.color.color_111111), windowColor(mine))
        switchSkin(mine, b.themeDark2LightView, b.themeLight2DarkView)
        // 1 is stored for the light skin here, and 0 for the dark one below.
        assertEquals(1, KvStore.getInt("KEY_THEME"))
        // The next screens take the light skin's colours from its pack (src/main/skin): the next profile offers
        // the way back to the dark skin on a white window with dark texts, the messages' selected tab is dark.
        val again = openMine(home)
        val a = again.fragment!!.binding!!
        assertEquals(View.GONE, a.themeDark2LightView.visibility)
        assertEquals(View.VISIBLE, a.themeLight2DarkView.visibility)
        assertEquals(0xFFFFFFFF.toInt(), windowColor(again))
        assertEquals(0xFF333333.toInt(), a.accountView.currentTextColor)
        tap(a.noticeView)
        // noticeView opens the messages; the first tab's title shows the light skin's dark text.
        val tabs = (open(started(again), MessageActivity::class.java).binding as ActivityMessageBinding).tabLayout
        assertEquals(0xFF333333.toInt(), tabs.getChildAt(0).findViewById<TextView>(R.id.titleView).currentTextColor)

        // Switched back, the next profile has the dark skin's colours again.
        switchSkin(again, a.themeLight2DarkView, a.themeDark2LightView)
        assertEquals(0, KvStore.getInt("KEY_THEME"))
        val dark = openMine(home)
        // Colours are read through the first profile's resources, so both sides of the comparison
        // resolve the same resource.
        assertEquals(mine.getColor(R.color.color_111111), windowColor(dark))
        assertEquals(mine.getColor(R.color.color_F3F3F3), dark.fragment!!.binding!!.accountView.currentTextColor)
    }

    /** Taps the profile's skin switch [from]; its animation plays (in a shown window) and ends with [to] in its place. */
    private fun switchSkin(mine: MineActivity, from: LottieAnimationView, to: LottieAnimationView) {
        // ViewRootImpl is hidden API, so it is called by reflection; true makes the window count
        // as visible before the tap.
        ReflectionHelpers.callInstanceMethod<Any>(mine.window.decorView.viewRootImpl, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        tap(from)
        // awaitTicking moves the clock on so the animation can end.
        TestServer.awaitTicking { to.visibility == View.VISIBLE }
        assertEquals(View.GONE, from.visibility)
    }

    /**
     * The cast holds only while the skin gives the decor a plain colour background.
     */
    private fun windowColor(activity: MineActivity): Int = (activity.window.decorView.background as ColorDrawable).color
}
