/*
 * Handles the buttons of the activity's delete-tag dialog: confirm calls the optional callback's
 * onConfirmed and cancel calls its onDismiss, and both then dismiss the dialog.
 */
package app.explore.listener;

import dialog.DialogActionListener;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.widget.CommonDialogFragment;

	public final class NodeDialogListener implements CommonDialogFragment.DialogCallback {

	private final int kind;
	private final NewNodeDetailsActivity activity;
	/**
	 * May be null; both handlers check it before calling.
	 */
	private final DialogActionListener callback;

	public NodeDialogListener(NewNodeDetailsActivity activity, DialogActionListener callback) {
		this.kind = 0;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onConfirm() {
		if (kind == 0) {
			if (callback != null) {
				callback.onConfirmed();
			}
			// The callback runs before the dismiss, so it acts while the dialog is still showing.
			activity.deleteTagDialog.dismiss();
		}
	}

	@Override
	public void onCancel() {
		if (callback != null) {
			callback.onDismiss();
		}
		activity.deleteTagDialog.dismiss();
	}
}
