/*
 * Updates the like-count label on the node details screen from a LikeBean result. On failure, it
 * shows the message as an error toast through the activity.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.R;
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.LikeBean;

import app.http.ResultCallbackWithData;

public final class NodeDetailsLikeCallback implements ResultCallbackWithData {
    public final NewNodeDetailsActivity activity;

    public NodeDetailsLikeCallback(NewNodeDetailsActivity newNodeDetailsActivity) {
        this.activity = newNodeDetailsActivity;
    }

    @Override
    public void succeed(Object obj) {
        LikeBean likeBean = (LikeBean) obj;
        // A null result leaves the label as it was.
        if (likeBean != null) {
            int num = likeBean.getNum();
            // A count of zero or below hides the label. Above 99, the over99 string is shown
            // instead of the number, e.g. 120 shows that string while 42 shows "42".
            if (num > 0) {
                ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).tvLikeCount.setVisibility(View.VISIBLE);
                ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).tvLikeCount.setText(
                        num > 99 ? this.activity.getString(R.string.over99) : String.valueOf(num)
                );
            } else {
                ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).tvLikeCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int i, String str, Object obj) {
        LikeBean likeBean = (LikeBean) obj;
        // The error code and data are not used; only the message reaches the toast.
        NewNodeDetailsActivity.showErrorToast(this.activity, str);
    }
}
