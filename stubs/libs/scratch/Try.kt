package scratch

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Bean(override val itemType: Int) : MultiItemEntity
class A(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setIsRecyclable(false)
        holder.setText(1, item)
        holder.setVisible(2, true)
        holder.setGone(3, false)
        holder.getView<View>(4).visibility = View.GONE
    }
}
class M : BaseMultiItemQuickAdapter<Bean, BaseViewHolder>(null) {
    init { addItemType(1, 5) }
    override fun convert(holder: BaseViewHolder, item: Bean) {}
}
class L : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.getItem(position); adapter.data.size; adapter.getViewByPosition(position, 1)
    }
}
fun use(a: A) {
    a.setList(listOf("x")); a.addChildClickViewIds(1, 2); a.setOnItemChildClickListener(L())
    a.onItemChildClickListener = L()
    ItemTouchHelper(DragAndSwipeCallback(BaseDraggableModule(a)))
}
