/*
 * Declares a single integer type code that every implementer must supply.
 */
package itemtype

interface ItemTyped {
    val itemType: Int
}
