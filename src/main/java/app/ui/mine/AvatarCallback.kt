/*
 * Puts the avatar from a CardBean result into MineFragment's avatar view, with the default avatar
 * as placeholder. A null result or a null headSculpture leaves the view unchanged.
 */
package app.ui.mine

import app.http.ResultListener
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.request.bean.CardBean
import com.evtatra.main.ui.main.MineFragment

class AvatarCallback(private val fragment: MineFragment) : ResultListener<CardBean> {
    override fun succeed(result: CardBean?) {
        val bean = result as CardBean?
        bean?.let {
            val headSculpture = bean.headSculpture
            headSculpture?.let { avatar ->
                app.util3.ImageLoader.loader.loadWithPlaceholder(fragment.binding!!.avatar, avatar, R.drawable.user_avatar_default)
            }
        }
    }

    override fun failed(message: String?) {
        // Failures without a message show no toast.
        message?.let { ToastUtils.showToastOnMainThread(fragment.requireActivity(), it) }
    }
}
