/*
 * Static helpers that load an image URL into an ImageView through Glide. Each one builds
 * RequestOptions with a 20-second timeout and an error drawable, adds its own placeholder, crop,
 * transform or transition, and starts the request with into. The companion also carries three
 * @JvmField start-up flags.
 */
package app.util3

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 图片加载统一管理
 */
class ImageLoader {

    /**
     * Naming the companion Loader lets Kotlin call ImageLoader.load(...) directly and gives
     * instance a type.
     */
    companion object Loader {

        fun load(imageView: ImageView, url: String) {
            // timeoutOf takes milliseconds, so 20 * 1000 is 20000 ms, which is 20 seconds.
            val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
            // Glide.with(imageView.context) ties the request to the lifecycle of the view's
            // context.
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }


        //预览图片默认黑色占位
        @SuppressLint("CheckResult")
        fun loadWithPlaceholder(imageView: ImageView, url: String, placeHolder: Int) {
            val options = RequestOptions.timeoutOf(20*1000)
                .placeholder(R.drawable.bg_black_4_raduis)
                .error(R.drawable.error_img)
            // The return value is dropped because the call changes options in place. A nonzero id
            // replaces the black default placeholder, and 0 keeps it.
            if (placeHolder!=0) options.placeholder(placeHolder)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }
        /**
         * 附加位图变换的加载
         */
        fun loadTransformed(imageView: ImageView, url: String) {
            val options = RequestOptions.timeoutOf(20*1000)
                .placeholder(R.drawable.bg_black_4_raduis)
                .error(R.drawable.error_img)
            // options.apply merges a CircleCrop transform into the timeout, placeholder and error
            // settings already in options.
            Glide.with(imageView.context)
                .load(url)
                .apply(options.apply(RequestOptions().transform(CircleCrop())))
                .into(imageView)
        }



        /**
         * 按半径变换，可自定义占位图与错误图
         */
        @SuppressLint("CheckResult")
        fun loadWithRadius(imageView: ImageView, url: String, placeHolder: Int, radius: Int){
            val options = RequestOptions.timeoutOf(20*1000)
                .placeholder(R.drawable.bg_black_4_raduis)
                .error(R.drawable.error_img)

            // A radius of 0 or less leaves corners square. A radius of 8 rounds them by 8 pixels.
            if (radius>0) options.transform(RoundedCorners(radius))
            // A nonzero placeHolder serves as both the placeholder and the error image, replacing
            // the two defaults.
            if (placeHolder!=0) options.placeholder(placeHolder).error(placeHolder)

            // This uses the application context instead of the view's, so the request is not bound
            // to an activity's lifecycle.
            Glide.with(BaseApplication.instance)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        fun loadFade(imageView: ImageView, url: String){
            val options = RequestOptions.timeoutOf(20*1000)
                .placeholder(R.drawable.bg_black_4_raduis)
                .error(R.drawable.error_img)

            // The loaded drawable cross-fades in over the black placeholder.
            Glide.with(imageView.context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView)
        }

        /**
         * 圆形裁剪的加载
         */
        fun loadCircle(imageView: ImageView, url: String) {
            // Has no placeholder: the view shows nothing until the circle-cropped image or the
            // error drawable arrives.
            val options = RequestOptions.timeoutOf(20*1000)
                .error(R.drawable.error_img)
                .circleCrop()
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        /**
         * 居中裁剪的加载
         */
        fun loadCentreCrop(imageView: ImageView, url: String) {
            // Like loadCircle but center-crops, again with no placeholder.
            val options = RequestOptions.timeoutOf(20*1000)
                .error(R.drawable.error_img)
                .centerCrop()
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        /**
         * 把调用方已配置好的请求加载进图片控件
         */
        fun display(request: RequestBuilder<*>, imageView: ImageView) {
            // Adds no timeout, placeholder or error drawable. The caller's RequestBuilder must
            // already carry every option it needs.
            request.into(imageView)
        }

        // The same as display, under the name ExploreMoreGuideCallback calls.
        fun into(request: RequestBuilder<*>, imageView: ImageView) = display(request, imageView)

        // Kotlin callers reach this object as ImageLoader.loader, Java callers as ImageLoader.instance.
        val loader get() = Loader

        /**
         * Inside the companion, this is the Loader object itself, so Java sees it as a static
         * field.
         */
        @JvmField
        val instance: Loader = this

        // Start-up flags that SplashActivity sets: debug on, preload and lowMemory off.
        @JvmField
        var debug = false

        @JvmField
        var preload = false

        @JvmField
        var lowMemory = false

    }

}
