/*
 * Shows a full-screen preview of one node appearance, either a picture loaded with Glide or a 3D
 * model drawn by the my3d view, and lets the user apply it to the node. onInit reads all inputs
 * from the launching intent, wires the back and cover buttons, styles the cover label by whether
 * the appearance is already in use, then makes exactly one of photoView or my3d visible. The cover
 * button sends a JSON shape update to the server; on success it posts a SelectMode event and
 * closes the screen. onPause, onResume and onDestroy reach my3d only while it is visible, that is
 * only in model mode.
 */
package com.evtatra.main.opengl

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import api.ApiService
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityOpenglViewBinding
import com.evtatra.main.explore.request.ModelBean
import app.explore.node.ExploreHelper
import app.home.explore.GalleryApi
import app.upload.ImageUrlHelper
import java.util.HashMap
import app.log.ToastUtils
import app.account.BasePresenter
import app.http.ResultListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

open class OpenGlBigActivity : BaseMVPActivity<ViewBinding, BasePresenter>() {

    override fun showLoadingView() {}
    override fun hideLoadingView() {}
    override fun createPresenter(): BasePresenter {
        return GalleryApi()
    }

    /**
     * True when the intent marks this appearance as already in use; the cover button then sends
     * nothing.
     */
    private var selected = false
    override fun getViewBinding(): ViewBinding {
        return ActivityOpenglViewBinding.inflate(LayoutInflater.from(this))
    }


    override fun onDestroy() {
        super.onDestroy()
        // my3d is visible only in model mode (set in onInit), so a picture preview never calls
        // release.
        if ((binding as ActivityOpenglViewBinding).my3d.visibility == View.VISIBLE) {
            (binding as ActivityOpenglViewBinding).my3d.release()
        }
    }


    companion object {
        const val DEFAULT_VALUE:Int = 0
    }




    private var shape: String? = null
    private var nodeId: String? = null
    private var isImage:Boolean = false
    private var modelBean: ModelBean? = null
    private var disUrl: String? = null
    override fun onInit() {
        super.onInit()
        selected = intent.getBooleanExtra("isSelect", false)
        intent.getStringExtra("modeName")
        shape = intent.getStringExtra("shape")
        nodeId = intent.getStringExtra("id")
        disUrl = intent.getStringExtra("disUrl")
        isImage = intent.getBooleanExtra("isImag", false)
        // Needed in model mode for loadModel, and dereferenced with !! in the success callback
        // whenever isImage is false.
        modelBean = intent.getParcelableExtra("modelBean")
        (binding as ActivityOpenglViewBinding).settingCover.apply {
            // The cover button stays hidden unless the caller passes isShowSelect as true; a
            // missing extra counts as false.
            visibility = if (intent.getBooleanExtra("isShowSelect",false)){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
        (binding as ActivityOpenglViewBinding).viewBack.setOnClickListener {
            finish()
        }

        (binding as ActivityOpenglViewBinding).settingCover.setOnClickListener {
            // The appearance is already in use, so no request is made.
            if (selected) {
                return@setOnClickListener
            }
            val helper = ExploreHelper.instance
            val isCustom = !selected
            val listener = object : ResultListener<String> {
                // Failures are ignored: the label keeps its blue style and the screen stays open.
                override fun failed(message: String?) {

                }

                override fun succeed(data: String?) {
                    // The event carries the picture URL for a picture or the model's shapeURL
                    // otherwise, the node id, a flag that is true for models, and !selected, which
                    // is true on this path.
                    EventBus.getDefault().post(SelectMode(if (isImage) disUrl else modelBean!!.shapeURL,nodeId,!isImage ,!selected))
                    (binding as ActivityOpenglViewBinding).tvSettingCover.setText(R.string.galler_appearance_in_use)
                    (binding as ActivityOpenglViewBinding).tvSettingCover.setBackgroundResource(R.drawable.bg_light_black_half_raduis)
                    (binding as ActivityOpenglViewBinding).tvSettingCover.setTextColor(Color.parseColor("#999999"))
                    ToastUtils.showToastOnMainThread(this@OpenGlBigActivity, getString(R.string.setting_model_toast))
                    finish()
                }
            }
            val service = helper.create(ApiService::class.java)
            // Request body: node id, how the shape is defined, the shape and, for a custom shape, its type
            val params = HashMap<String, Any?>()
            params["nodeId"] = nodeId
            params["defineMethod"] = if (isCustom) 2 else 1
            params["shape"] = shape
            if (isCustom) {
                // 2 marks a picture shape and 1 a model shape.
                params["shapeType"] = if (isImage) {2 } else {1}
            }
            // For a picture the body holds nodeId, defineMethod 2, shape and shapeType 2.
            val json = JSON.toJSONString(params)
            // The response is read as a String and handed to the listener above.
            helper.enqueueWithClassResult(service.updateNodeShape(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                listener, String::class.java)
        }
        // Sets the label from the state at opening: grey "in use" when selected, blue otherwise; a
        // successful request switches it to the grey style before finishing.
        if (selected) {
            (binding as ActivityOpenglViewBinding).tvSettingCover.setText(R.string.galler_appearance_in_use)
            (binding as ActivityOpenglViewBinding).tvSettingCover.setBackgroundResource(R.drawable.bg_light_black_half_raduis)
            (binding as ActivityOpenglViewBinding).tvSettingCover.setTextColor(Color.parseColor("#999999"))
        } else {
            (binding as ActivityOpenglViewBinding).tvSettingCover.setText(R.string.galler_appearance)
            (binding as ActivityOpenglViewBinding).tvSettingCover.setBackgroundResource(R.drawable.bg_blue_half_raduis)
            (binding as ActivityOpenglViewBinding).tvSettingCover.setTextColor(Color.parseColor("#ffffff"))
        }
        // Picture mode hides my3d and loads photoView. Model mode shows my3d with clicks off,
        // starts its loading indicator, sets scale 7.5 and loads modelBean.
        if (isImage) {
            (binding as ActivityOpenglViewBinding).my3d.visibility = View.GONE
            // Gives up after 20 seconds (20 * 1000 ms) and shows error_img if the load fails.
            val options: RequestOptions = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
            // disUrl is turned into the final picture address by ImageUrlHelper before Glide loads
            // it.
            val loadUrl = ImageUrlHelper.buildPictureUrl(disUrl)
            Glide.with((binding as ActivityOpenglViewBinding).photoView.context).load(loadUrl).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into((binding as ActivityOpenglViewBinding).photoView)
            (binding as ActivityOpenglViewBinding).photoView.setIsSingleTouch(false)
            (binding as ActivityOpenglViewBinding).photoView.visibility = View.VISIBLE
        } else {
            (binding as ActivityOpenglViewBinding).my3d.visibility = View.VISIBLE
            (binding as ActivityOpenglViewBinding).my3d.setIsOnClick(false)
            (binding as ActivityOpenglViewBinding).my3d.startLoading()
            (binding as ActivityOpenglViewBinding).photoView.visibility = View.GONE
            (binding as ActivityOpenglViewBinding).my3d.setScale(7.5f)
            (binding as ActivityOpenglViewBinding).my3d.loadModel(modelBean, this, false)
        }
    }

    /**
     * Pauses model rendering only in model mode; picture mode has nothing to pause.
     */
    override fun onPause() {
        super.onPause()
        if ((binding as ActivityOpenglViewBinding).my3d.visibility == View.VISIBLE) {
            (binding as ActivityOpenglViewBinding).my3d.pause()
        }
    }

    /**
     * Resumes model rendering only when my3d is shown, matching onPause.
     */
    override fun onResume() {
        super.onResume()
        if ((binding as ActivityOpenglViewBinding).my3d.visibility == View.VISIBLE) {
            (binding as ActivityOpenglViewBinding).my3d.resume()
        }
    }


}
