/*
 * Click handler for article search results. It copies the article's id, node id and node name into
 * a jump bean. It then asks JumpHelper, built with -1 as its second argument, to open that
 * article.
 */
package app.search3

import app.jump.JumpHelper
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.request.bean.SearchArticleBean
import com.evtatra.main.search.activity.NewContentAbstractLayout

class ArticleClickHandler(
    private val layout: NewContentAbstractLayout
) : Function2<Int, SearchArticleBean, Unit> {
    override fun invoke(position: Int, it: SearchArticleBean) {
        val bean  = JumpInfoBean(
            articleId = it.id,
            nodeId = it.nodeId,
            nodeName = it.nodeName
        )
        JumpHelper(layout.context, -1, bean).openArticle(bean)
    }
}
