/*
 * Wraps one nullable text value that may be reassigned later.
 */
package app.model

class TextValue(
  var text: String?
)
