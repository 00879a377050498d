/*
 * Handles timed messages for ExploreEditActivity: what 1 saves the article and reschedules itself,
 * and what 2 measures the layout and reports read-to-end once. Other values are ignored.
 */
package com.evtatra.main.explore.activity

import analytics.AnalyticsTracker
import android.os.Handler
import android.os.Looper
import android.os.Message

class EditMessageHandler(
    private val owner: ExploreEditActivity,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(message: Message) {
        val what = message.what
        if (what == 1) {
            // Runs again every 5 seconds
            owner.saveArticle(false, "")
            owner.handler!!.sendEmptyMessageDelayed(1, 5000L)
        } else if (what == 2) {
            // Skips measuring until the activity needs saving and the comments have loaded.
            if (!owner.needsSave || !owner.commentsLoaded) {
                return
            }

            owner.contentHeight = owner.binding!!.contentView.height
            owner.bottomHeight = owner.binding!!.bottomView.height
            owner.toolbarHeight = owner.binding!!.toolbarView.height
            owner.footerHeight = owner.binding!!.footerView.height
            val windowHeight = owner.resources.displayMetrics.heightPixels
            // Example: a 2000-pixel window with a 150 bottom, 100 toolbar and 50 footer gives
            // 1700, so 1600 pixels of content counts as fitting.
            owner.maxContentHeight = windowHeight - owner.bottomHeight - owner.toolbarHeight - owner.footerHeight
            // Reported once, when the whole content fits on screen
            if (owner.contentHeight <= owner.maxContentHeight && !owner.hasTracked) {
                owner.hasTracked = true
                AnalyticsTracker.getInstance().reportReadToEnd(owner.articleId)
            }
        }
    }
}
