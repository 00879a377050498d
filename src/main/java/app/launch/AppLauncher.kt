/*
 * Opens the app's first screen depending on whether the "GUIDE_SELECTED_PAGE" flag in KvStore is
 * true. If it is, HomeExploreMoreActivity is started with the current user's id, nickname and
 * space id from UserInfo and tab position 0; otherwise SelectActivity opens. launch builds and
 * starts the intent itself, while buildIntent returns a matching intent for the caller to start.
 */
package app.launch

import android.content.Context
import android.content.Intent
import app.ui3.UserInfo
import app.util3.KvStore
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.guide.SelectActivity

class AppLauncher(val context: Context) {

    fun launch() {
        // FLAG_ACTIVITY_NEW_TASK is required because the context passed in may not be an Activity.
        val intent = Intent().apply {
            // 添加FLAG_ACTIVITY_NEW_TASK标志
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Comparing with true means any value other than true, null included, leads to
        // SelectActivity.
        if (KvStore.getBoolean("GUIDE_SELECTED_PAGE") == true) {
            intent.putExtra("userId", UserInfo.instance.userId)
            intent.putExtra("nickname", UserInfo.instance.nickName)
            intent.putExtra("spaceId", UserInfo.instance.spaceId)
            intent.putExtra("tab_position", 0)
            intent.setClass(context, HomeExploreMoreActivity::class.java)
        } else {
            intent.setClass(context, SelectActivity::class.java)
        }

        context.startActivity(intent)

    }

    /**
     * Makes the same choice as launch but does not start anything.
     */
    fun buildIntent(): Intent {
        return Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (KvStore.getBoolean("GUIDE_SELECTED_PAGE") == true) {
                putExtra("userId", UserInfo.instance.userId)
                putExtra("nickname", UserInfo.instance.nickName)
                putExtra("spaceId", UserInfo.instance.spaceId)
                putExtra("spaceId", UserInfo.instance.spaceId)
                putExtra("tab_position", 0)
                setClass(context, HomeExploreMoreActivity::class.java)
            } else {
                setClass(context, SelectActivity::class.java)
            }

        }
    }

}
