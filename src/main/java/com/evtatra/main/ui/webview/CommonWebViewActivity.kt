/*
 * Hosts a single WebView page whose url, title and theme flag arrive as intent extras.
 * getIntentExtra reads them, and onInit then uses them to configure the view and load the page.
 * The url and singleTheme fields are the state shared between the two, so getIntentExtra has to
 * run before onInit for a page to load or the light theme to apply. With singleTheme set, the
 * window bars are recolored and the status bar style is picked by a ROM check whose result is
 * cached in StatusBarUtils.defaultUiFlags for later calls. Back navigation walks WebView history
 * before closing the activity.
 */
package com.evtatra.main.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evtatra.main.R
import com.evtatra.main.base.BaseWebViewActivity
import com.evtatra.main.databinding.ActivityWebviewBinding

import app.log.LogUtils
import app.log.StatusBarUtils
import app.log.SystemCapabilities

import java.io.File
import java.io.FileInputStream
import java.util.Properties

class CommonWebViewActivity : BaseWebViewActivity<ActivityWebviewBinding>() {

    private var url: String? = null
    private var title: String? = null
    private var singleTheme: Boolean = false

    /**
     * One client of each kind is created per activity and attached to the WebView in init.
     */
    private val pageClient : PageClient = PageClient()
    private val chromeClient : ChromeClient = ChromeClient()

    /**
     * Forwards progress updates to the default handler without acting on them.
     */
    class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Every callback except shouldOverrideUrlLoading only defers to the default WebViewClient
     * behavior.
     */
    class PageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
        override fun onReceivedError(view: WebView?,request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
        }
        /**
         * The url is loaded by hand on the same view and true is returned, so the WebView does
         * not load the request a second time.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request skips the load but true is still returned, so that navigation is
            // dropped.
            request?.run {
                view?.loadUrl(request.url.toString())
            }
            return true
        }
    }


    override fun getIntentExtra() {
        url = intent?.getStringExtra("url")
        title = intent?.getStringExtra("title")
        // An absent extra defaults to false, which keeps the default header and window styling.
        singleTheme = intent.getBooleanExtra("singleTheme",false)
        // binding must already be inflated here; a null title leaves the text empty.
        binding!!.titleText.text = title
        if(singleTheme){
            val color = resources.getColor(R.color.color_F5F2EA, null)
            window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = color
                navigationBarColor = color
            }
            // ROM type is detected once: 1 = MIUI, 2 = Flyme 4+, 3 = other
            if (StatusBarUtils.defaultUiFlags == -1) {
                val display = Build.DISPLAY
                val isFlyme = !TextUtils.isEmpty(display) && display.contains("Flyme") &&
                        display.split(" ").any { it.matches(Regex("^[4-9]\\.(\\d+\\.)+\\S*")) }
                val romType = if (isFlyme) {
                    2
                } else if (!SystemCapabilities.supportsLightStatusBar()) {
                    // MIUI reports its UI version code in build.prop
                    val isMiui = try {
                        val properties = Properties()
                        properties.load(FileInputStream(File(Environment.getRootDirectory(), "build.prop")))
                        val property = properties.getProperty("ro.miui.ui.version.code", null)
                        // A non-numeric value makes toInt throw and, like a missing or unreadable
                        // file, ends in the catch as not MIUI; code 5 gives 1 and code 3 gives 3.
                        property != null && property.toInt() >= 4
                    } catch (e: Exception) {
                        false
                    }
                    if (isMiui) 1 else 3
                } else {
                    3
                }
                StatusBarUtils.defaultUiFlags = romType
            }
            when (StatusBarUtils.defaultUiFlags) {
                1 -> {
                    // MIUI: dark status bar text through the MIUI window extra flag
                    window?.let { miuiWindow ->
                        val windowClass = miuiWindow.javaClass
                        try {
                            val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                            // The flag value is read by reflection, and any missing class, field
                            // or method throws into the empty catch, leaving only the bar colors
                            // set above.
                            val darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass)
                            windowClass.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                .invoke(miuiWindow, darkModeFlag, darkModeFlag)
                            // Where light status bars are supported, the standard flags are also
                            // set so content lays out under the status bar with dark icons.
                            if (SystemCapabilities.supportsLightStatusBar()) {
                                miuiWindow.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                2, 3 -> StatusBarUtils.enterImmersiveMode(this)
            }
        }
        LogUtils.log("url=$url")
    }

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    private fun init() {
        binding!!.webView.run {
            settings.run {
                this.javaScriptEnabled = true
                // Pages are always fetched from the network instead of the HTTP cache.
                this.cacheMode = WebSettings.LOAD_NO_CACHE
                this.domStorageEnabled = true
                this.useWideViewPort = true
                this.loadWithOverviewMode = true
                this.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                this.setSupportZoom(false)
                this.builtInZoomControls = false
                this.displayZoomControls = false
                this.userAgentString = "app_for_toy is_android"
                this.mixedContentMode = -1
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = pageClient
            webChromeClient = chromeClient
        }
        // This flag comes from getIntentExtra and swaps the back icon, title color and background
        // to the light variant.
        if(singleTheme){
            binding!!.backIcon.setImageResource(R.drawable.back_icon_light)
            binding!!.titleText.setTextColor(Color.parseColor("#333333"))
            binding!!.backgroudView.applyLightTheme()
        }
    }

    override fun onBackPressed() {
        // WebView history is walked back first, so the activity only closes once no earlier page
        // is left.
        if(binding!!.webView.canGoBack()){
            binding!!.webView.goBack()
        }else{
            finish()
        }
    }

    override fun onInit() {
        init()
        // When the url extra was missing, nothing is loaded and the WebView stays blank.
        url?.run {
            binding!!.webView.loadUrl(this)
        }
        binding!!.backIcon.setOnClickListener {
            this.onBackPressed()
        }
    }

    companion object Launcher {
        /**
         * This always passes singleTheme as false, so pages opened this way keep the default
         * styling; url may be null but title may not.
         */
        fun start(context: Context, url: String?, title: String) {
            val intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("singleTheme", false)
            context.startActivity(intent)
        }
    }
}
