/*
 * Wraps one list of MediaItem2 values as the items of a page.
 */
package app.paging2

class PageData(val items:List<MediaItem2>)
