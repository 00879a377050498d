/*
 * Implemented by the host screen; all four texts come from the caller, so the dialog shows exactly
 * what is passed.
 */
package callbacks;

import dialog.DialogActionListener;

/**
 * Asks the host screen to show a delete confirmation (title, cancel text, confirm text, message)
 * whose answer goes to the listener.
 */
public interface DetailCallback {
    void showDeleteDialog(String title, String cancel, String confirm, String message, DialogActionListener listener);
}
