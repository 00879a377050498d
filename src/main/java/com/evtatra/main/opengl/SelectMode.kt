package com.evtatra.main.opengl

/**
 * Posted on EventBus when a shape is set as a node's appearance: the cover url, the node id,
 * whether the shape is a 3D model (false for an image) and whether it is now in use.
 */
class SelectMode(
    val url: String?,
    val id: String?,
    val isMode: Boolean,
    val isSelect: Boolean
)
