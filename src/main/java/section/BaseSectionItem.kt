/*
 * Base class for section items that supply a refresh action and a layout resource. Its header and
 * footer lists are created on first access without locking.
 */
package section

import androidx.annotation.LayoutRes
import kotlin.LazyThreadSafetyMode

abstract class BaseSectionItem<T> {

    /**
     * 刷新
     */
    abstract fun refresh()

    /**
     * 布局
     */
    @LayoutRes
    abstract fun getLayoutRes():Int

    val headers by lazy(LazyThreadSafetyMode.NONE) {ArrayList<Any>()}
    val footers by lazy(LazyThreadSafetyMode.NONE) {ArrayList<Any>()}
}
