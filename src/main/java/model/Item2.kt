/*
 * Holds a type, an id and an optional extra; toString labels it Item, not Item2.
 */
package model

data class Item2 constructor(val type: Int, val id: Long, val extra: Any?) {
    override fun toString(): String = "Item(type=$type, id=$id, extra=$extra)"
}
