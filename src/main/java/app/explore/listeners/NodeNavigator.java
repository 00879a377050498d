/*
 * Reads a stored NodeData from the key-value store and opens one of two activities for it. Each
 * loadNodeData call decodes the record again, so openNodeDetail reads it up to three times.
 */
package app.explore.listeners;

import android.content.Context;
import android.content.Intent;

import com.tencent.mmkv.MMKV;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeData;

import app.log.LogUtils;
import app.util3.KvStore;

public final class NodeNavigator {
    public static final NodeData loadNodeData() {
        KvStore kvStore = KvStore.INSTANCE;
        MMKV mmkv = kvStore.getKv();
        // Decodes under the key "music"; openNodeDetail treats a null result as no stored node and
        // does nothing.
        return mmkv.decodeParcelable("music", NodeData.class);
    }

    public static final void openNodeDetail(Context context) {
        if (loadNodeData() != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("####name->");
            sb.append(context.getClass().getSimpleName());
            LogUtils.log(sb.toString());
            // START_TYPE 1 opens the details screen with only the node ID; any other value opens
            // the edit screen with the whole NodeData.
            if (loadNodeData().START_TYPE == 1) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_EXTRA_NODE_ID", loadNodeData().nodeId);
                intent.setClass(context, NewNodeDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            Intent intent2 = new Intent();
            intent2.putExtra("EXTRA_NODE_DATA", loadNodeData());
            intent2.setClass(context, ExploreEditActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }
    }
}
