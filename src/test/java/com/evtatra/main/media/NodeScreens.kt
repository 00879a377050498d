package com.evtatra.main.media

import account.AccountBlockState
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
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
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.space.TestServer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A node's screens as a user reaches them: logged in on the login screen, the node's card tapped on
 * the explore home. Shared by the tests of a node's media, appearance and camera.
 */
object NodeScreens {
    const val PASSWORD = "secret123"

    /** A fresh start: no one logged in, no screen open, the guides already seen. */
    fun reset() {
        TestServer.server
        UserInfo.getInstance().clear()
        DialogHolder.loadingDialog = null
        ToastUtils.toast = null
        ActivityStack.activityStack.onEach { EventBus.getDefault().unregister(it) }.clear()
        AccountBlockState.handlingBlock = false
        for (key in listOf("GUIDE_SELECTED_PAGE", "KEY_GUIDE_INTERNAL_WORLD", "NEWBIE_GUIDE_KV_INNER", "NEWBIE_GUIDE_KV_OUTER")) KvStore.put(key, true)
    }

    /** Logs in on the login screen and opens the screen it starts: the home, as AppLauncher routes. */
    fun logIn(email: String): HomeExploreMoreActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding as ActivityLoginBinding
        b.accountEditText.getEditText().setText(email)
        b.passwordEditText.getEditText().setText(PASSWORD)
        if (!b.checkBox.isChecked) tap(b.checkBox)
        tap(b.iconImageView)
        val intent = started(login)
        assertEquals(HomeExploreMoreActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeExploreMoreActivity::class.java, intent).setup().get()
    }

    /** The home's card of [nodeId] tapped: the node's details, loaded. */
    fun openNode(home: HomeExploreMoreActivity, nodeId: String): NewNodeDetailsActivity {
        val inner = (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
        TestServer.await { inner.adapter.dataList?.isNotEmpty() == true }
        val row = laidOut(inner.mRecyclerView).findViewHolderForAdapterPosition(0)!!
        val index = inner.adapter.dataList!![0].newNodeList.indexOfFirst { it.id == nodeId }
        tap(row.itemView.findViewById(listOf(R.id.cl_layout_one, R.id.cl_layout_two, R.id.cl_layout_three)[index]))
        val details = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, started(home)).setup().get()
        TestServer.await { details.nodeDetails != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return details
    }

    /** The next screen [from] started, once the calls it waits on have answered. */
    fun started(from: Activity): Intent {
        TestServer.await { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** A user's tap: only on a view the screen has made clickable. */
    fun tap(view: View) {
        assertTrue("$view is not clickable", view.isClickable)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list laid out whole, so that each row has its view. */
    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }
}
