/*
 * Declares three callbacks: an error code with its reason, node details with a parent id, and a
 * resources page with its last item id.
 */
package explore.host;

import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.explore.request.ResourcesBean;

public interface CommentActionListener {
    void requestError(int errorCode, String reason);
    
    void requestNodeDetails(NodeDetailsBean data, final String parentId);
    
    void requestResourcesPage(final ResourcesBean data, final String lastItemId);
}
