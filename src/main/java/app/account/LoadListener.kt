/*
 * Finishes a node-list request for a weakly held view: hides the loading indicator, then shows the
 * nodes or the error text; once the view is collected, both callbacks do nothing.
 */
package app.account

import app.callback2.ResponseCallback
import mvp.LoadingView
import mvp.MineView
import com.evtatra.main.request.bean.NodeListBean
import java.lang.ref.WeakReference

class LoadListener(
    private val viewRef: WeakReference<LoadingView>,
) : ResponseCallback {
    override fun onResult(value: Any) {
        (viewRef.get() as MineView?)?.run {
            hideLoadingView()
            showNodes(value as NodeListBean)
        }
    }

    override fun onFailure(msg: String) {
        (viewRef.get() as MineView?)?.run {
            hideLoadingView()
            showNodesError(msg)
        }
    }
}
