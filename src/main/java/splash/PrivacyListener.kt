/*
 * Handles the two answers to the privacy dialog. Agreeing stores a flag, starts Umeng analytics
 * with the channel and key taken from meta-data, and replaces the splash screen with MainActivity.
 * Refusing only closes the splash screen.
 */
package splash

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.util3.KvStore
import com.evtatra.main.widget.PrivacyDialogFragment
import com.evtatra.space.MainActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import util.MetaDataUtil

/**
 * Answer to the first-run privacy dialog of the splash screen.
 */
class PrivacyListener(private val activity: FragmentActivity) : PrivacyDialogFragment.PrivacyDialogCallback {

    /**
     * Remembers the consent, so the dialog is not shown again, then sets up analytics as a later
     * launch does and opens MainActivity.
     */
    override fun onAgree() {
        // The flag is stored before analytics setup, so consent is recorded even if the later
        // steps throw.
        KvStore.put("alreadyOpened", true)
        // The channel and app key are read through MetaDataUtil under these names.
        val channel = MetaDataUtil.get(activity, "UMENG_CHANNEL")
        val umappKey = MetaDataUtil.get(activity, "UMENG_APPKEY")
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(activity.applicationContext, umappKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        // 统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing takes the splash screen off the back stack, so back from MainActivity does not
        // return to it.
        activity.finish()
    }

    /**
     * Without consent the app goes no further: the splash screen closes and nothing is stored,
     * so the dialog comes back on the next launch.
     */
    override fun onDisagree() {
        activity.finish()
    }
}
