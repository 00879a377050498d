/*
 * Derives the item type from a flag: -99 when flagged, otherwise -100.
 */
package itemtype

interface FlaggedItem : ItemTyped {
    fun isFlagged(): Boolean
    override val itemType: Int
        get() {
            return if (isFlagged()) -99 else -100
        }
}
