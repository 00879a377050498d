/*
 * Handles the result of a node-details lookup for the add-friends popup: on success it opens the
 * friend application screen for that node and closes the popup, and on failure it shows the error
 * message as a toast.
 */
package app.explore.popup;

import app.http.ResultCallback;
import app.log.ToastUtils;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.friends.FriendApplicationActivity;

public final class AddFriendCallback implements ResultCallback {

    public final AddFriendsPopup popup;

    public AddFriendCallback(AddFriendsPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void succeed(Object object) {
        // Any other result type throws ClassCastException.
        NodeDetailsBean nodeDetails = (NodeDetailsBean) object;
        FriendApplicationActivity.Launcher.start(popup.activity, nodeDetails.getId(), nodeDetails.getNickName(), nodeDetails.getEmail(), "", "", 0, nodeDetails.getSubjectType(), nodeDetails.getHeadSculpture());
        popup.dismiss();
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        ToastUtils.showToastOnMainThread(popup.activity, errorMsg);
    }
}
