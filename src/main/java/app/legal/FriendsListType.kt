package app.legal

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.friends.bean.FriendsBean

/**
 * Type token that keeps the generic List<FriendsBean> type for JSON parsing.
 */
class FriendsListType : TypeReference<List<FriendsBean>>() // 定义一个继承自 TypeReference 的类 FriendsListType，用于解析 JSON 数据
