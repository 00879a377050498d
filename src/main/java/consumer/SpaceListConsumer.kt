package consumer

import com.evtatra.main.select.bean.RecommendBean
import java.util.function.Consumer

/**
 * Appends each recommended space's id to [ids]; [kind] is the list the caller passes it for.
 */
class SpaceListConsumer(private val ids: MutableList<Any>, private val kind: Int) : Consumer<RecommendBean> {
    override fun accept(t: RecommendBean) {
        t.id?.let { ids.add(it) }
    }
}
