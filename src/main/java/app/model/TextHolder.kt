/*
 * Holds a single nullable, reassignable text string.
 */
package app.model

class TextHolder(
  var text: String?,
)
