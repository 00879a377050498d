/*
 * An immutable paging snapshot holding the page, the next key, ordered ids, and items keyed by id.
 */
package app.paging

data class ListState<T>(val page: Int = 1,
                        val nextKey: String? = null,
                        val list: List<String> = emptyList(),
                        val data: Map<String, T> = emptyMap()) {
    /**
     * Returns a copy with page, list and data replaced, while nextKey carries over unchanged.
     */
    fun withPage(page: Int,
                 list: List<String>,
                 data: Map<String, T>): ListState<T> {
        return copy(
            page = page,
            nextKey = nextKey,
            list = list,
            data = data
        )
    }
}
