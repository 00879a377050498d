/*
 * Declares a class that is constructed from any BaseQuickAdapter and has no body or members.
 */
package app.ui

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreBinder(adapter: BaseQuickAdapter<*, *>)
