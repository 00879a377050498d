/*
 * Keeps one notice row's holder, adapter, bean and position. When the swipe layout reports a drag
 * start, it hands them to the adapter's markRead.
 */
package friendlisteners

import com.evtatra.main.friends.FriendsNoticeAdapter
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.widget.SwipeItemLayout

/**
 * Marks a friend notice read once its row is dragged open.
 */
class NoticeDragListener(
    private val vh: FriendsNoticeAdapter.VH,
    private val adapter: FriendsNoticeAdapter,
    private val bean: FriendsBean,
    private val position: Int
) : SwipeItemLayout.OnDragListener {

    override fun onDragStart() {
        // Runs on every drag start, using the position captured when the listener was created.
        adapter.markRead(vh, bean, position)
    }
}
