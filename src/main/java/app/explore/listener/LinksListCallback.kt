/*
 * Fills the links detail screen once its list loads. It hides the loading view, stores the list on
 * the activity and shows its size in the count label. It then copies each node's article fields
 * onto the node, passes the list to the adapter and pushes the list layout below the header.
 * Failures are ignored.
 */
package app.explore.listener

import bean.LinksListBean
import com.evtatra.main.R
import com.evtatra.main.databinding.LinkDetailLayoutBinding
import com.evtatra.main.explore.activity.LinksListDetailActivity
import app.http.ResultListener

class LinksListCallback(val activity: LinksListDetailActivity) : ResultListener<LinksListBean> {

    override fun succeed(data: LinksListBean?) {
        val contentList = data

        activity.hideLoadingView()
        activity.linkRequest = contentList

        val countText = activity.resources.getString(R.string.linke_detail_num, contentList?.size ?: 0)
        (activity.binding as LinkDetailLayoutBinding).g.text = countText

        // A null list counts as empty, as the count line above takes it.
        for (node in contentList.orEmpty()) {
            node.article?.let { article ->
                node.refId = article.refId
                node.refType = "${article.refType}"
                node.articleContent = article.articleContent
                node.resources = article.resources
            }
        }

        activity.nodesAdapter?.setNodes(contentList)

        val bnd = activity.binding as LinkDetailLayoutBinding
        // The margin is the header and title heights plus 40dp in pixels, rounded up by 0.5. For
        // example, at density 2 with heights 100 and 50 it comes to 150 + 80.5 = 230.5.
        bnd.slLayout.marginTop = (
            (bnd.clLayout.height + bnd.tvMyTitle.height) +
                (40 * activity.resources.displayMetrics.density + 0.5f)
        )
    }

    override fun failed(message: String) {
    }
}
