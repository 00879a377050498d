/*
 * Declared as a Kotlin fun interface, so callers can pass a lambda that takes the list.
 */
package app.upload

/**
 * Receives the object names of a finished upload batch, in the order the paths were given.
 */
fun interface ShareParams {
    fun onUploadSuccess(uploadedFiles: List<String>)
}
