package app.paging

/**
 * Returns a new list; the receiver is left unchanged.
 */
fun <T> List<T>.plusElement(t: T): List<T> {
    val res = this.toMutableList()
    res.add(t)
    return res
}

/**
 * Returns a new list of [ids] followed by the id of each of [items]; [ids] is left unchanged.
 */
fun <T> appendIds(ids: List<String>, items: List<T>, itemId: (T) -> String): List<String> {
    val res = ids.toMutableList()
    items.mapTo(res, itemId)
    return res
}
