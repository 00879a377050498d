/*
 * Handles the confirm button of a delete dialog by sending a delete request for the owner popup's
 * node. On success it broadcasts a DeleteFragmentEvent, shows a success toast and finishes the
 * owning activity. On failure it only shows the message it was given. Dismissing the dialog does
 * nothing.
 */
package app.explore.popup

import dialog.DialogActionListener
import org.greenrobot.eventbus.EventBus
import event.DeleteFragmentEvent
import app.explore.node.ExploreApi
import app.http.ResultListener
import app.log.ToastUtils
import api.ApiService
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.explore.request.NodeEditDetailsBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteNodeAction(val owner: NodeMorePopup) : DialogActionListener {

    override fun onConfirm() {
        // The request body is a JSON object with the single key id, holding the owner's spaceId,
        // sent as UTF-8 JSON.
        val client = ExploreApi.instance
        // 调用删除接口
        client.enqueueWithClassResult(
            client.create(ApiService::class.java)
                .deleteIndividualNode(
                    JSON.toJSONString(
                        hashMapOf("id" to owner.spaceId)
                    ).toRequestBody("application/json;charset=UTF-8".toMediaType())
                ),
            object : ResultListener<NodeEditDetailsBean> {
                override fun succeed(o: NodeEditDetailsBean?) {
                    val resp = o as NodeEditDetailsBean?
                    EventBus.getDefault().post(DeleteFragmentEvent(owner.spaceId))

                    ToastUtils.showToastOnMainThread(
                        owner.activity,
                        owner.activity.resources.getString(R.string.moment_fragment_delete_successed)
                    )

                    owner.activity.finish()
                }

                // On failure the activity stays open, and s, which may be null, is passed to the
                // toast unchanged.
                override fun failed(s: String?) {
                    ToastUtils.showToastOnMainThread(owner.activity, s)
                }
            },
            NodeEditDetailsBean::class.java
        )
    }

    override fun onDismiss() {}
}
