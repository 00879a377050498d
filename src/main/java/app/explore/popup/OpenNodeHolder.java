/*
 * Keeps the popup and two strings in final fields that are set once at construction. submitAction
 * passes its name and node id into spaceId and userId, and its anonymous subclass supplies the
 * result methods.
 */
package app.explore.popup;

import app.http.ResultCallback;
import com.evtatra.main.explore.request.NodeDetailsBean;

/**
 * The element-details callback of NodeMorePopup.submitAction, named so that OpenNodeCallback
 * can reach the popup and the two values it opens the space page with.
 */
public abstract class OpenNodeHolder implements ResultCallback<NodeDetailsBean> {
    public final NodeMorePopup outer;
    public final String spaceId;
    public final String userId;

    public OpenNodeHolder(NodeMorePopup outer, String spaceId, String userId) {
        this.outer = outer;
        this.spaceId = spaceId;
        this.userId = userId;
    }
}
