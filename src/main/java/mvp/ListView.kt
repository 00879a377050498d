/*
 * Generic list callback for any element type, plus an error message.
 */
package mvp

/**
 * View that shows a plain list.
 */
interface ListView : LoadingView {
    fun showList(list: MutableList<out Any?>)
    fun showError(msg: String)
}
