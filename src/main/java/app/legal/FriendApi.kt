package app.legal

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.a
import tc.f_2
import tc.o_2
import tc.u_2

/**
 * Friend endpoints: POST calls take a JSON body, and GET calls take query maps.
 */
interface FriendApi {

    @o_2("friend/add-v2")
    fun addFriendV2(@a params: RequestBody): d_2<OriginalModel>

    @o_2("friend/notice/edit")
    fun editFriendNotice(@a params: RequestBody): d_2<OriginalModel>

    @o_2("friend/check")
    fun checkFriend(@a params: RequestBody): d_2<OriginalModel>

    @o_2("friend/relieve")
    fun relieveFriend(@a params: RequestBody): d_2<OriginalModel>

    @o_2("friend/notice/list")
    fun getFriendNoticeList(@a params: RequestBody): d_2<OriginalModel>

    @f_2("friend/statis")
    fun getFriendStats(@u_2 params: Map<String, String>): d_2<OriginalModel>

    @o_2("friend/notice/unread")
    fun getUnreadNotices(@a params: RequestBody): d_2<OriginalModel>

    @o_2("friend/rel/list")
    fun getRelList(@a params: RequestBody): d_2<OriginalModel>

    /**
     * The path spelling "seach" must match the server route as written.
     */
    @f_2("friend/seach")
    fun searchFriends(@u_2 params: Map<String, String>): d_2<OriginalModel>

    @o_2("friend/set_friend_remark")
    fun setFriendRemark(@a params: RequestBody): d_2<OriginalModel>

    @o_2("friend/query/friendsNodes")
    fun getFriendsNodes(@a params: RequestBody): d_2<OriginalModel>
}
