/*
 * Holds fixed start and end integers with nullable, replaceable text.
 */
package app.model

class RangeText(
  val start: Int,
  val end: Int,
  var text: String?,
)
