/*
 * Only onDismiss must be implemented. onConfirm does nothing by default, so the three alias
 * methods also do nothing unless onConfirm is overridden.
 */
package dialog

/**
 * Buttons of the confirm dialogs (delete node, link, tag, article, media). The confirm button
 * reaches [onConfirm]; the dialogs that name it [onConfirmed], [onAction] or
 * [onPositiveAction] land there too.
 */
interface DialogActionListener {
    fun onConfirm() {}
    fun onDismiss()
    fun onConfirmed() = onConfirm()
    fun onAction() = onConfirm()
    fun onPositiveAction() = onConfirm()
}
