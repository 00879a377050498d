/*
 * Holds a mutable integer id and a nullable, reassignable title.
 */
package app.model

class IdTitleHolder(
  var id: Int,
  var title: String?,
)
