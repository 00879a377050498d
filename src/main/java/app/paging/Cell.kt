/*
 * An immutable list cell holding a view type, an id and an optional payload.
 */
package app.paging

data class Cell(val type: Int, val id: String, val extra: Any? = null)
