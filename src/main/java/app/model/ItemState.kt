/*
 * Groups a count, a MediaItem2 and an enabled flag, all mutable.
 */
package app.model

import app.paging2.MediaItem2

class ItemState(
  var count: Int,
  var myData: MediaItem2,
  var enabled: Boolean,
)
