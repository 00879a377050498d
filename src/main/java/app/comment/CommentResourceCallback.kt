/*
 * All three methods have empty default bodies, so an implementer overrides only what it needs.
 */
package app.comment

/**
 * Gets the resources picked for a comment or moment, to show them as the selected images.
 */
interface CommentResourceCallback {
    fun onUploadListReady(imageList: List<Any?>) {}
    fun onResourcesSelected(resourceNames: List<String?>) {}
    fun onResult(selectedImages: MutableList<*>?) {}
}
