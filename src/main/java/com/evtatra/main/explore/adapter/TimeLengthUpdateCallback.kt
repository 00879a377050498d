/*
 * Result listener for updating a resource's time length. It logs the outcome and, on success,
 * posts a ResourceTimeLengthEvent with the item's key and the timestamp to the default EventBus.
 */
package com.evtatra.main.explore.adapter

import app.event.ResourceTimeLengthEvent
import app.http.ResultListener
import app.log.LogUtils
import com.evtatra.main.explore.request.ArtItem
import org.greenrobot.eventbus.EventBus

class TimeLengthUpdateCallback(private val timestamp: Long, private val item: ArtItem) : ResultListener<String> {
    override fun succeed(result: String?) {
        LogUtils.log("updateResourceTimeLength succeed:$timestamp")
        EventBus.getDefault()
                .post(
                        ResourceTimeLengthEvent(
                                item.key, timestamp
                        )
                )
    }

    /**
     * On failure the outcome is only logged, and no event is posted.
     */
    override fun failed(msg: String?) {
        LogUtils.log("updateResourceTimeLength failed:$timestamp")
    }
}
