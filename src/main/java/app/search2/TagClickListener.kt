/*
 * Handles taps on history tags on the search page. In search type 1 the tag is resolved to a node
 * id through the server and a link confirmation dialog follows; in other types the tag is put into
 * the search box and searched. Add and delete-mode events are ignored.
 */
package app.search2

import app.http.ResultListener
import app.explore.node.ExploreApi
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import app.ui3.UserInfo
import app.log.ToastUtils

/**
 * Tag click listener for search tags.
 */
class TagClickListener(private val activity: SearchActivity) : ToyFlowLayout.OnTagItemClickListener {
    override fun onTagClick(tag: String) {
        // Type 1 needs a logged-in user: a null userId throws before the request is made.
        if (activity.searchType == 1) {
            ExploreApi.instance
                .getNodeBySpaceIdAndNodeName(
                    UserInfo.instance.userId!!,
                    tag,
                    TagSearchCallback(tag, activity)
                )
        } else {
            activity.binding!!.search.setText(tag)
            // The cursor goes to the end of the tag so typing continues after it; the search then
            // loads activity.pageNum.
            activity.binding!!.search.setSelection(tag.length)
            activity.loadSearchPage(tag, activity.pageNum)
        }
    }

    override fun onAddClick() {}
    override fun onDeleteModeChanged(deleteMode: Boolean) {}

    class TagSearchCallback(val tag: String, val activity: SearchActivity) : ResultListener<String> {
        override fun succeed(response: String?) {
            // The response is taken as the node id and paired with the tag; a null response throws
            // at the cast, so no dialog opens.
            val nodeId = response as String
            val bean = SearchBean(nodeId, tag)
            SearchActivity.showConfirmDialog(activity, bean)
        }

        override fun failed(s: String?) {
            if (s != null) {
                ToastUtils.showToastOnMainThread(activity, s)
            }
        }
    }
}
