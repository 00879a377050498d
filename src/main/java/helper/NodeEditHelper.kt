package helper

/**
 * Helper that the node-edit presenter (NodeEditApi) creates and keeps; the app calls none of its
 * members.
 */
class NodeEditHelper
