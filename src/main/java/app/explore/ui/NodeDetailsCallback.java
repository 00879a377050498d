/*
 * Result callback for a node request: on success it opens the node details screen for the stored
 * node id, ignoring the result object, and on failure it shows the message in a short toast.
 */
package app.explore.ui;

import android.content.Context;
import android.widget.Toast;

import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import app.http.ResultCallback;

public final class NodeDetailsCallback implements ResultCallback {

    public final Context context;
    public final String nodeId;

    public NodeDetailsCallback(Context context, String nodeId){
        this.context = context;
        this.nodeId = nodeId;
    }

    @Override
    public final void succeed(Object result) {
        NewNodeDetailsActivity.launch(this.context, this.nodeId);
    }

    @Override
    public final void onFailure(int code, String msg) {
        Toast.makeText(this.context,  (CharSequence)msg, Toast.LENGTH_SHORT).show();
    }

}
