/*
 * A single callback with no arguments; each implementation decides what selecting the section
 * does.
 */
package app.search2

/**
 * "More" of a multi-search section: switches to that section's tab.
 */
interface MoreClickListener {
    fun onSelected()
}
