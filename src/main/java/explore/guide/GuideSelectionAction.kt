/*
 * Types 3 and 2 leave the guide, store a true GUIDE_SELECTED_PAGE flag and finish the hosting
 * activity when there is one; other types keep the user on the guide.
 */
package explore.guide

import android.app.Activity
import android.content.Intent
import com.evtatra.main.R
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.widget.EmptySpaceView
import com.evtatra.main.ui.moment.MomentActivity
import app.util3.KvStore
import app.ui3.UserInfo

/**
 * Handles a guide selection: type 3 opens the moment page, type 2 opens the explore page,
 * any other type scrolls the list to the given position.
 */
class GuideSelectionAction(private val emptySpaceView: EmptySpaceView) : (Int, Int) -> Unit {
    override fun invoke(position: Int, type: Int) {
        when (type) {
            3 -> {
                val context = emptySpaceView.context
                val intent = Intent(context, MomentActivity::class.java)
                intent.putExtra("fromGuide", true)
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                // The flag is written after the new page starts, then the current activity is
                // finished, so going back does not return to the guide.
                KvStore.put("GUIDE_SELECTED_PAGE", true)
                emptySpaceView.activity?.finish()
            }

            2 -> {
                with (UserInfo.instance) {
                    // Opens the explore page at tab position 1 with the current user's id,
                    // nickname and space id.
                    HomeExploreMoreActivity.startWithTabPosition(emptySpaceView.context, userId, nickName, spaceId, 1)
                }

                KvStore.put("GUIDE_SELECTED_PAGE", true)
                emptySpaceView.activity?.finish()
            }

            else -> {
                // The position is used only in this branch; the two page-leaving types ignore it.
                emptySpaceView.binding.recyclerView.smoothScrollToPosition(position)
            }
        }
    }
}
