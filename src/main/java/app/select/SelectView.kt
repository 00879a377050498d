/*
 * Contract for the select world screen: each of the three loads has a success method and an error
 * method that takes a message, and hiding progress comes from LoadingView.
 */
package app.select

import com.evtatra.main.select.bean.SelectBean
import mvp.LoadingView

/**
 * View that gets the select world data, its content and detail.
 */
interface SelectView : LoadingView {
    fun showSelected(bean: SelectBean)
    fun showSelectError(msg: String)
    fun showContent()
    fun showError(msg: String)
    fun showDetail()
    fun showDetailError(msg: String)
}
