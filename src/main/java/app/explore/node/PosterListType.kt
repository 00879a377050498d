/*
 * Captures List<PosterBean> as a fastjson TypeReference, so the element type survives erasure when
 * parsing.
 */
package app.explore.node

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.explore.request.PosterBean

class PosterListType  : TypeReference<List<PosterBean>>()
