package app.paging

/**
 * Returns a new list; the receiver is left unchanged.
 */
fun <T> List<T>.plusElement(t: T): List<T> {
    val res = this.toMutableList()
    res.add(t)
    return res
}
