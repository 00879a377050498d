/*
 * Handles the two buttons of a queued poster dialog held by PosterDialogHelper. Both buttons set
 * the helper's showing flag and dismiss the fragment at currentIndex. PosterDismissListener reads
 * that flag: false lets the next poster open, true stops the queue. Confirm does its work only
 * when the helper has a callback: it fills a ConfigBean from the link, then starts either the
 * explore-more list or node details from the helper's activity.
 */
package app.explore.listeners

import com.evtatra.main.explore.PosterDialogHelper
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.PosterDialogFragment

/**
 * Handles the poster dialog buttons; on confirm, parses the poster link
 * (for example "listPage?spaceId=..&spaceType=..&spaceName=.." or "...?nodeId=..")
 * and opens the matching page.
 */
class PosterDialogCallback(val helper: PosterDialogHelper) : PosterDialogFragment.PosterListener {

    override fun onCancel() {
        helper.showing = false
        val dialogHelper = helper
            // dialogFragments!! throws NullPointerException when the list is null. currentIndex is
            // not advanced here; PosterDismissListener advances it.
            dialogHelper.dialogFragments!![dialogHelper.currentIndex].dismissAllowingStateLoss()
    }

    override fun onConfirm(url: String?) {
        helper.showing = true
        val dialogHelper = helper
            dialogHelper.dialogFragments!![dialogHelper.currentIndex].dismissAllowingStateLoss()
            // The callback is never invoked. Its presence alone decides whether the link is parsed
            // and a page is opened.
            dialogHelper.callback?.let { cb ->
                val configBean = PosterDialogHelper.ConfigBean()
                // A url that is null or has no "?" leaves configBean as constructed, so type and
                // ids keep their defaults.
                if (url?.contains("?") == true) {
                    val firstStepSplit = url.split("?")
                    if (firstStepSplit.isNotEmpty() && firstStepSplit.size > 1) {
                        // Only a path exactly equal to "listPage" gives type 0. With several "?",
                        // only the text between the first and second one is read.
                        if (firstStepSplit[0] == "listPage") {
                            configBean.type = 0
                        } else {
                            configBean.type = 1
                        }
                        val secondStepSplit = firstStepSplit[1]
                        // Pairs without "=" and a spaceType that is not an Int are ignored.
                        // Unknown keys are skipped.
                        if (secondStepSplit.contains("&")) {
                            val arrayString: Array<String> =
                                secondStepSplit.split("&").toTypedArray()
                            for (str in arrayString) {
                                // For "a=b=c" the key is "a" and the value "b"; any text after a
                                // second "=" is dropped.
                                val key = str.split("=").toTypedArray()[0]
                                val value = str.split("=").toTypedArray().getOrNull(1) ?: continue
                                when (key) {
                                    "spaceId" -> {
                                        configBean.spaceId = value
                                    }
                                    "spaceType" -> {
                                        value.toIntOrNull()?.let { configBean.spaceType = it }
                                    }
                                    "spaceName" -> {
                                        configBean.spaceName = value
                                    }
                                }
                            }
                        } else {
                            // With a single parameter, the text after its first "=" becomes
                            // nodeId, whatever the key is; without "=" nodeId is empty.
                            var key = secondStepSplit.split("=").toTypedArray()[0]
                            key = secondStepSplit.split("=").toTypedArray().getOrNull(1) ?: ""
                            configBean.nodeId = key
                        }
                    }
                }
                // The helper's activity starts the next page.
                val outerPage = helper.activity
                // Example: "listPage?spaceId=7&spaceType=1&spaceName=x" gives type 0 and spaceType
                // 1, so pageType 4. spaceType 3 gives 1, while 0, 2 or any other value keeps the
                // default 3.
                var pageType = 3
                if (configBean.type == 0) {
                    when (configBean.spaceType) {
                        0 -> {
                            pageType = 3
                        }
                        1 -> {
                            pageType = 4
                        }
                        2 -> {
                            pageType = 3
                        }
                        3 -> {
                            pageType = 1
                        }
                    }
                    HomeExploreMoreActivity.startWithSource(
                        outerPage,
                        null,
                        configBean.spaceName,
                        configBean.spaceId,
                        pageType
                    )
                } else {
                    // Example: "detail?nodeId=42" has no "&", so nodeId is "42" and node details
                    // open for it.
                    NewNodeDetailsActivity.launch(outerPage, configBean.nodeId)
                }
            }
    }
}
