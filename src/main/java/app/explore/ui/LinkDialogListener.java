/*
 * Dialog callback for the explore link dialog. Confirming runs the supplied action listener, if
 * there is one, and cancelling dismisses the adapter's dialog fragment.
 */
package app.explore.ui;

import com.evtatra.main.explore.adapter.DialogExploreLinkAdapter;
import com.evtatra.main.widget.CommonDialogFragment;
import dialog.DialogActionListener;

public final class LinkDialogListener implements CommonDialogFragment.DialogCallback {

    public final int flag;

    public final DialogExploreLinkAdapter adapter;
    public final DialogActionListener callback;

    public LinkDialogListener(DialogExploreLinkAdapter adapter, DialogActionListener callback){
        // The flag is final and set only here to 0, so onConfirm always takes its first branch.
        this.flag = 0;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void onConfirm() {
        switch (this.flag){

            case 0:{
                DialogActionListener event = this.callback;
                // A null callback makes confirm a no-op, and this method itself never dismisses
                // the dialog.
                if (event != null) {
                    event.onAction();
                }

                return;
            }

            default:{
                return;
            }
        }
    }

    @Override
    public final void onCancel() {
        this.adapter.dialogFragment.dismiss();
    }

}
