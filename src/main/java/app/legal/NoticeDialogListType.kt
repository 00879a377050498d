/*
 * A fastjson TypeReference that keeps List<NoticeDialogBean> intact when parsing a JSON array.
 */
package app.legal

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.message.bean.NoticeDialogBean

class NoticeDialogListType : TypeReference<List<NoticeDialogBean>>()
