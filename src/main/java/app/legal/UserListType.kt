/*
 * A fastjson TypeReference preserving List<UserBean> so a JSON array parses into typed users.
 */
package app.legal

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.request.bean.UserBean

class UserListType : TypeReference<List<UserBean>>()
