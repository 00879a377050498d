/*
 * Sends the introduction pop-up state each time the switch changes: 2 when checked, 1 when not.
 * The map is serialized with fastjson into a JSON request body and enqueued, and an
 * IntroductionCallback reports only failures. For example, checking the switch sends {"spaceId":
 * <introduction id>, "status": 2}.
 */
package app.explore.listener

import android.widget.CompoundButton
import com.alibaba.fastjson.JSON
import api.ApiService as ExploreService
import app.explore.node.ExploreApi
import com.evtatra.main.explore.activity.IntroductionDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SpaceStatusSwitchListener(private val fragment: IntroductionDialogFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val apiService = ExploreApi.instance
        // Without an introduction or its id (e.g. a recreated dialog) nothing is sent.
        val id = fragment.introduction?.id ?: return
        val popUpState = if (isChecked) 2 else 1 // 1表示关闭，2表示开启
        val callback = IntroductionCallback(fragment)
        val service = apiService.create(ExploreService::class.java)
        val params = HashMap<String, Any>()
        params["spaceId"] = id
        params["status"] = popUpState
        val body = JSON.toJSONString(params)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The call is queued asynchronously and its result is parsed as String for the callback.
        apiService.enqueueWithClassResult(service.updateIntroductionPopupState(body), callback, String::class.java)
    }
}
