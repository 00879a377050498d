/*
 * Pairs a reassignable integer id with a nullable title string.
 */
package app.model

class IdTitlePair(
  var id: Int,
  var title: String?,
)
