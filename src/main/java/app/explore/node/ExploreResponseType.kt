package app.explore.node

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.explore.request.SpaceBean

/**
 * A concrete subclass keeps the List<SpaceBean> element type of the recommended worlds available to
 * fastjson when parsing.
 */
class ExploreResponseType : TypeReference<List<SpaceBean>>()
