package app.explore.popup

import app.util3.SoftKeyboardWatcher

/**
 * Holds the name input popup for the keyboard watcher callback.
 */
class PopupListener(val popup: ExportNameInputPopup) : SoftKeyboardWatcher.SoftKeyboardCallback
