/*
 * Single-method callback that receives the chosen file paths as a list.
 */
package utils

/**
 * Gets the paths of the files the user picked.
 */
interface OnFilesSelectedListener {
    fun onFilesSelected(paths: List<String>)
}
