/*
 * A predicate that is true while the list holds fewer than five items.
 */
package app.paging

class ShortListCheck(private val items: List<*>) : () -> Boolean {
    override fun invoke() = items.size < 5
}
