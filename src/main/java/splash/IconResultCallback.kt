/*
 * Stores the icon bean as a parcelable on success and ignores failure. Each success replaces the
 * value held under the same key.
 */
package splash

import app.http.ResultListener
import app.util3.KvStore
import com.evtatra.main.request.bean.IconBean

/**
 * Keeps the instant icon lists from the server under KEY_ICONS, where Utils.getRandomUrl picks
 * the default node icon from. On failure the stored lists stay.
 */
class IconResultCallback : ResultListener<IconBean> {
    override fun succeed(t: IconBean?) {
        KvStore.putParcelable("KEY_ICONS", t)
    }

    override fun failed(str: String?) {
    }
}
