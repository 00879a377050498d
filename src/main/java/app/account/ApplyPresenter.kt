/*
 * Runs the friend features. Each method builds its request through FriendApplyApi.instance, queues
 * it, and sends the outcome to the attached view cast to FriendsView; applyFriend instead hands
 * its LoadingView reference to ApplyListener. The listeners read getView() when the answer
 * arrives, so a null view at that moment gets nothing. Any other view type makes the cast throw.
 * applyFriend, removeFriend and searchApply show the loading view before sending, and their
 * listeners hide it on both outcomes.
 */
package app.account

import app.callback2.ApiCallback
import app.callback2.StringApiWithExtraAdapter
import app.cast.media.ThemeOptionFactory
import app.http.ResultListener
import app.legal.FriendApi
import app.legal.FriendApplyApi
import app.legal.FriendsListType
import app.legal.FriendsListTypeRef
import app.legal.UserListType
import com.alibaba.fastjson.JSON
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference
import mvp.FriendsView
import mvp.LoadingView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApplyPresenter : BasePresenter() {
    private val repository = ThemeOptionFactory()

    /**
     * Passes state to replyFriendApply unchanged, together with the remark, the application id and
     * the user id. ApplyListener, bound to the same weak reference, hides the loading view and
     * then calls onApplySuccess or showError.
     */
    fun applyFriend(applyRemark: String?, applyId: String, state: Int, userId: String) {
        // With no view reference attached, returns before showing the loading view or sending
        // anything.
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        repository?.let { repo ->
            val callback = ApplyListener(viewRef)
            val service = FriendApplyApi.instance
            // The StringApiWithExtraAdapter wraps ApplyListener as the callback that
            // replyFriendApply reports to.
            service.replyFriendApply(applyRemark, applyId, state, userId, StringApiWithExtraAdapter(callback))
        }
    }

    /**
     * Posts friend/rel/list; the friends reach the view's onFriendsLoaded.
     */
    fun getRelList() {
        // The empty HashMap goes out as the JSON body {}.
        val api = FriendApplyApi.instance
        api.enqueueWithStringResult(
            api.create(FriendApi::class.java).getRelList(jsonBody(HashMap())),
            FriendsListener(), FriendsListType()
        )
    }

    /**
     * Posts friend/notice/list; the applications reach the view's onFriendsLoaded.
     */
    fun getFriendNoticeList() {
        val api = FriendApplyApi.instance
        // Follows the same path as getRelList, but passes FriendsListTypeRef as the result type;
        // both lists end in a FriendsListener.
        api.enqueueWithStringResult(
            api.create(FriendApi::class.java).getFriendNoticeList(jsonBody(HashMap())),
            FriendsListener(), FriendsListTypeRef()
        )
    }

    /**
     * Posts friend/relieve for the friend; success reaches the view's onFriendRemoved.
     */
    fun removeFriend(friendUserId: String) {
        // The loading view shown here is hidden by both branches of the listener below.
        getView()?.showLoadingView()
        val api = FriendApplyApi.instance
        // Because the result class is String::class.java, succeed receives a nullable String and
        // ignores it.
        api.enqueueWithClassResult(
            api.create(FriendApi::class.java).relieveFriend(jsonBody(hashMapOf("friendUserId" to friendUserId))),
            object : ResultListener<String> {
                override fun succeed(t: String?) {
                    (getView() as FriendsView?)?.apply { hideLoadingView(); onFriendRemoved() }
                }

                override fun failed(str: String) {
                    (getView() as FriendsView?)?.apply { hideLoadingView(); showError(str) }
                }
            }, String::class.java
        )
    }

    /**
     * Posts friend/add-v2 with the application text and the remark to give the friend; success
     * reaches the view's onLoadEmpty, which tells the user the application was sent.
     */
    fun sendApplytoAddMyFriend(friendUserId: String, applyRemark: String, friendRemark: String) {
        val api = FriendApplyApi.instance
        // The arguments become three JSON keys. For example, ("42", "hi", "Bob") posts
        // {"friendUserId":"42","remark":"hi","friendRemark":"Bob"}, with key order following the
        // HashMap.
        val params = hashMapOf("friendUserId" to friendUserId, "remark" to applyRemark, "friendRemark" to friendRemark)
        api.enqueueWithClassResult(
            api.create(FriendApi::class.java).addFriendV2(jsonBody(params)),
            object : ResultListener<String> {
                override fun succeed(t: String?) {
                    (getView() as FriendsView?)?.apply { hideLoadingView(); onLoadEmpty() }
                }

                override fun failed(str: String) {
                    (getView() as FriendsView?)?.apply { hideLoadingView(); showError(str) }
                }
            }, String::class.java
        )
    }

    /**
     * Gets friend/seach with the e-mail or phone number typed; the users found reach the view's
     * onUsersLoaded.
     */
    fun searchApply(account: String) {
        getView()?.showLoadingView()
        val api = FriendApplyApi.instance
        // Unlike the other calls, the account map goes to searchFriends as it is, not through
        // jsonBody. UserListType is the result type given for the List<UserBean> listener.
        api.enqueueWithStringResult(
            api.create(FriendApi::class.java).searchFriends(hashMapOf("account" to account)),
            object : ResultListener<List<UserBean>> {
                override fun succeed(t: List<UserBean>) {
                    (getView() as FriendsView?)?.apply { hideLoadingView(); onUsersLoaded(t) }
                }

                override fun failed(str: String) {
                    (getView() as FriendsView?)?.apply { hideLoadingView(); showError(str) }
                }
            }, UserListType()
        )
    }

    /**
     * Serializes the map with fastjson and wraps it as a UTF-8 application/json body; an empty map
     * gives {}.
     */
    private fun jsonBody(params: HashMap<String, String>): RequestBody =
        JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())

    /**
     * Hands a friend or notice list to the view's onFriendsLoaded, an error to showError.
     */
    private inner class FriendsListener : ResultListener<List<FriendsBean>> {
        // Only the list is delivered. Unlike the other listeners, it never hides the loading view,
        // because getRelList and getFriendNoticeList never show one.
        override fun succeed(t: List<FriendsBean>) {
            (getView() as FriendsView?)?.onFriendsLoaded(t)
        }

        override fun failed(str: String) {
            (getView() as FriendsView?)?.showError(str)
        }
    }

    /**
     * A nested class, not an inner one, so it holds only the weak view reference it is given and
     * not the presenter.
     */
    class ApplyListener(
        private val viewRef: WeakReference<LoadingView>
    ) : ApiCallback {
        /**
         * The result t is ignored; only the fact of success reaches onApplySuccess.
         */
        override fun onResult(t: Any?) {
            val baseView = viewRef.get() as FriendsView?
            baseView?.hideLoadingView()
            baseView?.onApplySuccess()
        }

        /**
         * The code is dropped; only msg reaches showError.
         */
        override fun onError(code: Int, msg: String) {
            val baseView = viewRef.get() as FriendsView?
            baseView?.hideLoadingView()
            baseView?.showError(msg)
        }
    }
}
