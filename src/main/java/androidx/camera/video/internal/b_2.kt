/*
 * Runs one of several tasks on up to three stored params, chosen by type. The default branch sizes
 * an image view inside a loading view and loads a picture into it. Type 0 passes an executor and a
 * callback to an AudioSource helper.
 */
package androidx.camera.video.internal

import android.view.ViewGroup
import androidx.media3.common.util.Util
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.common.util.concurrent.p
import com.evtatra.main.R
import com.evtatra.main.explore.OpenglViewLoadingView
import com.evtatra.main.explore.request.ModelBean
import handler.EventHandler
import app.upload.ImageUrlHelper
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.Executor

class b_2(val param1: Any?, val param2: Any?, val param3: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> AudioSource.d(param1 as AudioSource, param2 as Executor, param3 as AudioSource.AudioSourceCallback)
            1 -> (param1 as p).run {
                Util.a(param1,param2 as Runnable, param3)
            }
            2 -> (param1 as EventHandler.Callback).apply {
                throw NullPointerException()
            }
            else -> (param1 as OpenglViewLoadingView).apply {
                val layoutParams = param2 as ViewGroup.LayoutParams
                val params = param3 as ModelBean
                // A width of 0 means the view has no measured size yet, so the screen width is
                // used instead. With a 1080 px screen the image becomes 1188 by 1188.
                if(width == 0){
                    layoutParams.height = (context.resources.displayMetrics.widthPixels * 1.1f).toInt()
                    layoutParams.width = (context.resources.displayMetrics.widthPixels * 1.1f).toInt()
                }else{
                    // The image stays square at 1.1 times the view width, so a 400 px view gives
                    // 440 by 440.
                    layoutParams.height = (width * 1.1f).toInt()
                    layoutParams.width = (width * 1.1f).toInt()
                }
                views.imageView.layoutParams = layoutParams
                val imageView = views.imageView
                // The model's shape URL goes through ImageUrlHelper before loading.
                val url = ImageUrlHelper.buildPictureUrl(params.shapeURL)
                // The load times out after 20 * 1000 = 20000 ms, and the error drawable is shown
                // on failure.
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img) as RequestOptions
                com.bumptech.glide.Glide.with(imageView.context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            }
        }
    }
}
