/*
 * Holds one read-only integer value set at construction.
 */
package app.model

class ValueHolder(
  val value: Int
)
