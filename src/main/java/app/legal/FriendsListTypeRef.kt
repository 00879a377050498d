/*
 * Keeps List<FriendsBean> as a fastjson TypeReference so parsing retains the element type.
 */
package app.legal

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.friends.bean.FriendsBean

class FriendsListTypeRef : TypeReference<List<FriendsBean>>()
