/*
 * Carries a read-only node id string set when constructed.
 */
package app.model

class NodeIdHolder(
  val nodeId: String
)
