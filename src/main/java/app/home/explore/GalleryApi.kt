/*
 * Posts a getNodeShapeWarehouse request through ExploreHelper.instance. The JSON body always holds
 * pictureFrom 2, and holds nodeId when one is given. The reply, parsed as GllerMedoBeans, is
 * relayed to the caller through GalleryCallback.
 */
package app.home.explore

import app.account.BasePresenter
import app.explore.node.ExploreHelper
import app.http.ResultListener
import api.ApiService
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.GllerMedoBeans
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class GalleryApi : BasePresenter() {

    fun loadGallery(nodeId: String?, callback: ResultListener<GllerMedoBeans>?) {

        val helper = ExploreHelper.instance

        val client = helper

        // The wrapper shadows the parameter, so the caller's listener may be null without the
        // client ever receiving a null callback.
        val callback = GalleryCallback(callback)
        
        val apis = client.create(ApiService::class.java)                
        val map: MutableMap<String, Any> = HashMap()
        if (nodeId != null) {
            map["nodeId"] = nodeId
        }
        map["pictureFrom"] = 2

        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apis.getNodeShapeWarehouse(body)
        client.enqueueWithClassResult<GllerMedoBeans>(call, callback, GllerMedoBeans::class.java)
                
    }


    /**
     * Forwards both outcomes unchanged and drops them when no listener was given.
     */
    class GalleryCallback(private val callback: ResultListener<GllerMedoBeans>?) : ResultListener<GllerMedoBeans> {
        override fun failed(msg: String?) {
            callback?.failed(msg)
        }

        override fun succeed(result: GllerMedoBeans?) {
            callback?.succeed(result)
        }
    }
}
