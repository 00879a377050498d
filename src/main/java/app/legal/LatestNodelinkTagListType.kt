/*
 * A fastjson TypeReference capturing List<LatestNodelinkBean.Tag> so the erased generic keeps its
 * element type.
 */
package app.legal

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.request.bean.LatestNodelinkBean

class LatestNodelinkTagListType : TypeReference<List<LatestNodelinkBean.Tag>>()
