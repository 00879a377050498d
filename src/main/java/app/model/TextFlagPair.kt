/*
 * Pairs nullable text with a boolean flag; both are mutable.
 */
package app.model

class TextFlagPair(
  var text: String?,
  var flag: Boolean,
)
