/*
 * Routes a common dialog's buttons for the links list screen. Cancel dismisses the activity's
 * commonDialog, and confirm runs the supplied DialogActionListener if one was given.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.LinksListDetailActivity;
import com.evtatra.main.widget.CommonDialogFragment;

import dialog.DialogActionListener;

public final class LinksDialogCallback implements CommonDialogFragment.DialogCallback {
    public final LinksListDetailActivity activity;
    public final int action;
    public final DialogActionListener callback;

    public LinksDialogCallback(LinksListDetailActivity activity, DialogActionListener callback) {
        this.activity = activity;
        // The action is fixed at 0, so both switch statements always take their case 0 branch.
        this.action = 0;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        switch (this.action) {
            case 0:
                activity.commonDialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        switch (this.action) {
            case 0:
                if(callback != null) {
                    callback.onAction();
                }
        }
    }
}
