/*
 * Drives a node's screens for the tests. reset() clears the login and marks both guides as seen.
 * openNode() waits for the explore home's first row, taps the node's card there, and builds the
 * details from the intent that tap started. tap() runs the main looper after each tap.
 */
package com.evtatra.main.media

import android.os.Looper
import android.view.View
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.ui.mine.MineSteps
import com.evtatra.main.ui.mine.MineSteps.laidOut
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.space.TestServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A node's screens as a user reaches them: logged in on the login screen, the node's card tapped on
 * the explore home. Shared by the tests of a node's media, appearance and camera.
 */
object NodeScreens {
    /** A fresh start: no one logged in, no screen open, the guides already seen. */
    fun reset() {
        MineSteps.reset()
        // Both guide keys are set to true, so nothing stands over the screens the tests tap.
        for (key in listOf("NEWBIE_GUIDE_KV_INNER", "NEWBIE_GUIDE_KV_OUTER")) KvStore.put(key, true)
    }

    /** The home's card of [nodeId] tapped: the node's details, loaded. */
    fun openNode(home: HomeExploreMoreActivity, nodeId: String): NewNodeDetailsActivity {
        val inner = (home.binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
        // The first row exists only once the home's list holds data; before that,
        // findViewHolderForAdapterPosition(0) has no holder.
        TestServer.await { inner.adapter.dataList?.isNotEmpty() == true }
        val row = laidOut(inner.mRecyclerView).findViewHolderForAdapterPosition(0)!!
        // The node's place among the first row's nodes picks its card: places 0, 1 and 2 map to
        // the three layouts. So the node must be one of that row's first three.
        val index = inner.adapter.dataList!![0].newNodeList.indexOfFirst { it.id == nodeId }
        tap(row.itemView.findViewById(listOf(R.id.cl_layout_one, R.id.cl_layout_two, R.id.cl_layout_three)[index]))
        // Built from the intent the tap started, so the details get the node's id exactly as the
        // app passed it.
        val details = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, started(home)).setup().get()
        TestServer.await { details.nodeDetails != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return details
    }

    /** A user's tap (MineSteps.tap), then the main looper run on what it posted. */
    fun tap(view: View) {
        MineSteps.tap(view)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
