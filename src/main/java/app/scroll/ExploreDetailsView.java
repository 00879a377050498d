package app.scroll;

import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.explore.request.ResourcesBean;

/**
 * The detail screens inside a SlideContentLayout: the scroll checks, and the results of the
 * node-detail and resource-page requests or a failure code with its reason.
 */
public interface ExploreDetailsView {
    boolean checkIfIntercept(int i, float f);

    void onScrollY(float f, boolean z);

    void requestNodeDetails(NodeDetailsBean bean, String str);

    void requestResourcesPage(ResourcesBean bean, String str);

    void requestError(int i, String str);
}
