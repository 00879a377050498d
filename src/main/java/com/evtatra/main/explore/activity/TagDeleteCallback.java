/*
 * Confirms removal of the tag at position in ExploreEditActivity's tag list. A tag with an empty
 * id is removed locally at once. Otherwise a request goes through ExploreApi first, and the tag is
 * removed, the list resubmitted and syncTags called only on success, with a toast either way.
 * Dismissing the dialog or a failed request just redraws the adapter, so the tag stays.
 */
package com.evtatra.main.explore.activity;

import android.text.TextUtils;

import dialog.DialogActionListener;
import app.explore.node.ExploreApi;
import app.http.ResultListener;
import app.log.ToastUtils;

import com.evtatra.main.R;
import com.evtatra.main.explore.request.NodeTagList;

public final class TagDeleteCallback implements DialogActionListener {
    public final ExploreEditActivity activity;
    public final String tagId;
    public final int position;

    public TagDeleteCallback(ExploreEditActivity activity, String tagId, int position) {
        this.activity = activity;
        this.tagId = tagId;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        if (TextUtils.isEmpty(tagId)) {
            // Removal is by index, so position must still point at this tag in tagList when the
            // dialog is confirmed.
            activity.tagList.remove(position);
            activity.tagAdapter.submitTags(activity.tagList);
            ExploreEditActivity.syncTags(activity);
        } else {
            ExploreApi.Companion.getInstance().fetchNodeTagsByLabel(tagId, new ResultListener() {
                @Override
                public final void succeed(Object object) {
                    NodeTagList nodeTags = (NodeTagList) object;
                    activity.tagList.remove(position);
                    activity.tagAdapter.submitTags(activity.tagList);
                    ExploreEditActivity.syncTags(activity);
                    ToastUtils.showToastOnMainThread(activity, activity.getResources().getString(R.string.moment_fragment_delete_successed));
                }

                @Override
                public final void failed(String message1) {
                    ToastUtils.showToastOnMainThread(activity, message1);
                    activity.tagAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public final void onDismiss() {
        activity.tagAdapter.notifyDataSetChanged();
    }
}
