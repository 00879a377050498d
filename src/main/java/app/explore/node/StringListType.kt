/*
 * Captures List<String> as a fastjson TypeReference, keeping the element type that erasure would
 * drop.
 */
package app.explore.node

import com.alibaba.fastjson.TypeReference

class StringListType : TypeReference<List<String>>()
