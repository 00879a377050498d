/*
 * Both outcomes first hide loading on the view if it is still alive, then show the contact list or
 * the error message.
 */
package app.account

import app.callback2.ApiCallback
import com.evtatra.main.friends.bean.FriendsBean
import java.lang.ref.WeakReference
import mvp.FriendsView
import mvp.LoadingView

/**
 * Shows contacts on a FriendsView; null results only hide loading.
 */
class ContactListCallback(
    private val view: WeakReference<LoadingView>
) : ApiCallback {

    override fun onResult(t: Any?) {
        view.get()?.let { v ->
            (v as FriendsView).apply {
                hideLoadingView()
                // Unchecked cast; element types are not checked here.
                t?.let { showContacts(it as List<FriendsBean?>) }
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        view.get()?.let { v ->
            (v as FriendsView).apply {
                hideLoadingView()
                showError(msg)
            }
        }
    }
}
