/*
 * A fastjson TypeReference preserving List<SearchBean> for parsing JSON arrays of search results.
 */
package app.legal

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.request.bean.SearchBean

class SearchResultListType : TypeReference<List<SearchBean>>()
