/*
 * Base screen that wraps each subclass's content view in a shared layout with a hidden title bar
 * and a floating music widget. It also applies a stored locale before the screen is created and
 * restyles the system bars on every resume. Between onCreate and onDestroy it is registered on
 * EventBus, where it handles language changes, account blocks and ban messages. The order of use
 * is setContentView(View) first, which builds the bar and widget, and then the title, icon and
 * music helpers, most of which rely on those views existing. Leaving a screen while music is not
 * playing releases the player.
 */
package com.evtatra.main.base

import widget.WidgetManager
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import account.AccountBlockState
import com.evtatra.main.R
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.view.ToyMusicView
import com.umeng.analytics.MobclickAgent
import app.util3.DialogHolder
import app.util3.ImageLoader
import app.util3.KvStore
import app.model.ActivityFinishEvent
import app.model.ChangeEvent
import app.model.CountHolder
import app.model.IdTitlePair
import app.model.StatusEvent
import app.model.TextBox
import cast.internal.AppUtils
import app.upload.ImageUrlHelper
import app.explore.listeners.NodeNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mediaevents.OpenMusicListEvent
import app.view.ClickTrackingDelegate
import app.view.HeartbeatManager
import app.ui3.UserInfo
import app.log.ActivityStack
import app.log.LogUtils
import app.log.ToastUtils
import app.util3.LocaleHelper
import java.util.Locale

/**
 * Subclasses hook in through the open methods for back handling, music-widget behaviour and the
 * EventBus callbacks. They get the bar layout only by calling setContentView with a View.
 */
abstract class BaseBarActivity: AppCompatActivity() {

    /**
     * These views stay null until setContentView(View) runs. The music helpers dereference
     * mToyMusicView with !!, so calling them earlier throws a NullPointerException.
     */
    private var mBarLayout: ConstraintLayout? = null
    private var mBackBtn: ImageView? = null
    private var mTitleView: TextView? = null
    private var mRightIconView: ImageView? = null
    private var mTvRight: TextView? = null
    private var mToyMusicView: ToyMusicView? = null

    /**
     * Only the single-View overload is overridden here. A subclass that passes a layout id instead
     * gets neither the bar nor the music widget.
     */
    override fun setContentView(view: View) {
        super.setContentView(R.layout.bar_layout)
        // The screen is added to ActivityStack here and removed in onDestroy, so the stack holds
        // only screens that got this far.
        ActivityStack.activityStack.add(this)
        val vg = findViewById<FrameLayout>(R.id.container)
        vg!!.addView(view)
        initMusic()
        initBarView()
        // The bar starts hidden and appears only once a subclass calls setTitleView.
        hideBarView()
    }

    private fun initMusic(){
        mToyMusicView = findViewById(R.id.tmv_music_widget)
        // The flag must be set before init() runs, because the show* helpers below return early
        // when it is false.
        mToyMusicView!!.showMusicWidget = isShowMusicWidget()
        // The widget's icons exist from here on: screens set the play state in onInit, before onResume.
        mToyMusicView!!.init()
        mToyMusicView!!.setOnClickListener {
            if (isStartMusicDetail()) {
                NodeNavigator.openNodeDetail(this@BaseBarActivity)
            } else {
                // Screens that opt out of the detail page post an OpenMusicListEvent(0) instead.
                EventBus.getDefault().post(OpenMusicListEvent(0))
            }
        }
    }

    private fun initBarView(){
        mBarLayout = findViewById(R.id.titleLayout)
        mBackBtn = findViewById(R.id.backBtn)
        mTitleView = findViewById(R.id.titleView)
        mTvRight = findViewById(R.id.tv_right)
        mRightIconView = findViewById(R.id.rightIconView)
        // Returns false by default, so a tap calls onBackPressed, which checks onInterceptBack
        // again and falls through to the normal back action. If a subclass returns true, both the
        // button and the system back key run backBtnClick instead.
        mBackBtn?.setOnClickListener {
            if (!onInterceptBack()){
                onBackPressed()
                return@setOnClickListener
            }
            backBtnClick()
        }
    }

    /**
     * This targets the barView container, not titleLayout. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, such as one without a leading '#'.
     */
    fun setBackgroundColor(color: String) {
        val barView = findViewById<ConstraintLayout>(R.id.barView)
        barView?.setBackgroundColor(Color.parseColor(color))
    }

    open fun isStartMusicDetail(): Boolean {
        return true
    }

    /**
     * Read both in initMusic and again on each resume. Returning false turns showMusicPause,
     * showMusicPlay, showMusicList and showMusicClose into no-ops.
     */
    open fun isShowMusicWidget(): Boolean {
        return true
    }

    open fun backBtnClick(){
    }

    open fun doTaskWithHideSoftInput() {
    }

    open fun onInterceptBack(): Boolean{
        return false
    }

    fun setTitleView(title: String){
        // Setting a title is what reveals the bar hidden in setContentView.
        mTitleView?.text = title
        showBarView()
    }

    open fun setRightTopText(str: String) {
        mTvRight?.text = str
    }

    fun setRightIcon(id: Int){
        mRightIconView?.setImageResource(id)
    }

    fun getRightView(): ImageView?{
        return mRightIconView
    }

    fun getRightTextView(): TextView?{
        return mTvRight
    }

    fun hideMusic() {
        mToyMusicView!!.hideWidget()
    }

    fun showMusic() {
        mToyMusicView!!.show()
    }

    fun closeMusic() {
        mToyMusicView!!.dismiss()
    }

    fun showMusicPause() {
        // Switches to the pause icon only when the player really is stopped, so a call made while
        // playing changes nothing.
        if (!mToyMusicView!!.showMusicWidget) return
        if (!MusicManager.getInstance().isPlaying) {
            mToyMusicView!!.pauseIcon?.visibility = View.VISIBLE
            mToyMusicView!!.playIcon?.visibility = View.GONE
        }
    }

    fun showMusicPlay() {
        if (!mToyMusicView!!.showMusicWidget) return
        if (MusicManager.getInstance().isPlaying) {
            mToyMusicView!!.playIcon?.visibility = View.VISIBLE
            mToyMusicView!!.pauseIcon?.visibility = View.GONE
        }
    }

    fun showMusicList() {
        if (!mToyMusicView!!.showMusicWidget) return
        // This method and showMusicClose are mirror images: one shows the cover and hides the
        // spinner, the other does the reverse.
        mToyMusicView!!.spinnerView?.visibility = View.GONE
        mToyMusicView!!.coverView?.visibility = View.VISIBLE
    }

    fun showMusicClose() {
        if (!mToyMusicView!!.showMusicWidget) return
        mToyMusicView!!.coverView?.visibility = View.GONE
        mToyMusicView!!.spinnerView?.visibility = View.VISIBLE
    }

    fun updateMusicCover(song: Song?) {
        // Does nothing when the widget has no right icon. A song with a cover is loaded from the
        // URL built by ImageUrlHelper, with the default cover as placeholder. A null song or an
        // empty cover sets that default directly.
        if(mToyMusicView!!.iconRight==null)return
        if(song!=null&&!TextUtils.isEmpty(song.cover)){
            ImageLoader.loadWithPlaceholder(mToyMusicView!!.iconRight!!,
                ImageUrlHelper.buildPictureUrl(song.cover), R.drawable.explore_edit_music_cover)
            LogUtils.log("####initMusicCover-->"+song.cover)
        }else{
            mToyMusicView!!.iconRight?.setImageResource(R.drawable.explore_edit_music_cover)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun setupUI(view: View) {
        // EditText views get no listener, so touching a text field keeps the keyboard open, while
        // touching any other view hides it.
        if (view !is EditText) {
            view.setOnTouchListener { v: View?, event: MotionEvent? ->
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // With nothing focused, the content view's window token is used, so the keyboard
                // is still dismissed.
                if (currentFocus != null) imm.hideSoftInputFromWindow(
                    currentFocus!!.windowToken, 0
                ) else imm.hideSoftInputFromWindow(
                    findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                    0
                )
                // Returning false leaves the touch unconsumed, so the view's normal click and
                // scroll handling still runs.
                false
            }
        }
        // Walks the whole subtree depth-first, so one call on a root view covers every descendant.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    fun showBarView(){
        mBarLayout?.visibility = View.VISIBLE
    }

    fun hideBarView(){
        mBarLayout?.visibility = View.GONE
    }

    /** The stored language (KEY_LANGUAGE, set by LocaleHelper) is the locale of this screen's resources. */
    override fun attachBaseContext(newBase: Context) {
        val language = KvStore.getString("KEY_LANGUAGE")
        // A null or empty stored value leaves the system configuration untouched.
        if (TextUtils.isEmpty(language)) {
            super.attachBaseContext(newBase)
            return
        }
        // The configuration is copied before setLocale, so newBase's own resources keep their
        // configuration. For example, a stored "en" becomes Locale("en").
        val config = android.content.res.Configuration(newBase.resources.configuration)
        config.setLocale(Locale(language!!))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /** The language chosen in LanguageSelectionActivity: 2 English, any other Simplified Chinese. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageEvent(holder: CountHolder) {
        // Every BaseBarActivity still registered receives this event, so each open screen applies
        // the locale and recreates itself.
        LocaleHelper.InstanceHolder.INSTANCE.applyLocale(this, if (holder.count == 2) Locale.ENGLISH else Locale.SIMPLIFIED_CHINESE)
        // Recreating reruns attachBaseContext, so the screen shows the new language.
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister at the end of onDestroy. Registering needs the @Subscribe
        // methods declared in this class.
        EventBus.getDefault().register(this)
        val topClassName: String = componentName.shortClassName
        val view = findViewById<View>(android.R.id.content)
        if (view != null) {
            // The content view is bound to the click-tracking delegate. The null check covers a
            // screen that has no content view yet.
            mViewEventListener.bindAccessibility(view)
        }
        // Started on every screen creation. It is stopped in onStop when no top screen is
        // reported, and in onAccountBlock.
        HeartbeatManager.getInstance().startHeartbeat()
    }

    /**
     * Property initialisers run during construction, so this delegate already exists when onCreate
     * uses it, even though it is declared later.
     */
    private val mViewEventListener: ClickTrackingDelegate = ClickTrackingDelegate()

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.activityStack.remove(this)
        // The widget is taken out of WidgetManager.views only if it is visible at destroy time.
        if (mToyMusicView?.visibility == View.VISIBLE) {
            WidgetManager.views.remove(mToyMusicView!!)
        }
        if(MusicManager.getInstance()!=null){
            MusicManager.getInstance().removeListener(mToyMusicView)
            // Leaving any screen while the player is stopped clears the playlist, cancels the
            // notification, releases the player and resets the shared shown flag. A playing track
            // survives screen changes.
            if(!MusicManager.getInstance().isPlaying){
                MusicManager.getInstance().clearPlaylist()
                MusicManager.getInstance().cancelNotification()
                MusicManager.getInstance().release()
                ToyMusicView.musicWidgetShown = false
            }
        }

        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        if (!onInterceptBack()) {
            super.onBackPressed()
        } else {
            backBtnClick()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onChangeEvent(event: ChangeEvent?) {
        if (mToyMusicView != null) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountBlock(event: TextBox) {
        // Dismiss loading dialog if showing
        if (!isFinishing && DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!.isShowing) {
            DialogHolder.loadingDialog!!.dismiss()
            DialogHolder.loadingDialog = null
        }
        val msg = event.text
        if (msg != null) {
            ToastUtils.showToastOnMainThread(this@BaseBarActivity, msg)
        }

        // Prevent duplicate handling
        if (AccountBlockState.handlingBlock) return
        // The flag is reset only on the early-return path below. After a redirect to login it
        // stays true, so later TextBox events only show their toast.
        AccountBlockState.handlingBlock = true

        // Skip when the top page is unknown or is the login page
        val topClassName = getTopClassName(this@BaseBarActivity)
        if (topClassName == null || topClassName.contains(".LoginActivity")) {
            AccountBlockState.handlingBlock = false
            return
        }

        // Stop heartbeat
        HeartbeatManager.getInstance().stopHeartbeat()

        // Clear token
        val info = UserInfo.getInstance()
        info.clearToken()

        // Navigate to login
        EventBus.getDefault().post(ActivityFinishEvent())
        val intent = Intent(this@BaseBarActivity, LoginActivity::class.java)
        startActivity(intent)
    }



    open fun getTopClassName(mContext: Context): String? {
        // Asks ActivityManager for at most one task and reads its top activity. That activity may
        // be a different screen from the one calling.
        val runningTaskInfos = (mContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(1)
        if (runningTaskInfos.isNotEmpty()) {
            val topActivity: ComponentName = runningTaskInfos[0].topActivity!!
            // shortClassName carries a leading '.' for classes inside the app package, which is
            // why callers match names such as ".LoginActivity".
            return topActivity.shortClassName
        }
        return null
    }

    /**
     * Hides the status bar, keeps the navigation bar, and gives both the same fixed colour. It is
     * skipped when the camera screen is on top.
     */
    private fun hideStatusBar() {
        val camera = getTopClassName(this)
        if (camera != null && camera.contains(".CameraxActivity")) {
            return
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        window.navigationBarColor = Color.parseColor("#111111")
        window.statusBarColor = Color.parseColor("#111111")
    }

    override fun onResume() {
        super.onResume()
        initStatusBarColor()
        // Posting to the widget defers this work until the widget's queued layout work has run.
        mToyMusicView?.post {
            if (MusicManager.getInstance().isPlaying) {
                ToyMusicView.musicWidgetShown = true
                val handler = Handler()
                // The 200 ms delay means the icon update runs after the init() call below. The
                // helper then checks isPlaying again at that moment.
                handler.postDelayed({ showMusicPlay() }, 200)
            } else {
                val handler = Handler()
                handler.postDelayed({ showMusicPause() }, 200)
            }
            mToyMusicView!!.showMusicWidget = isShowMusicWidget()
            mToyMusicView!!.init()

        }

        // Every screen is forced to portrait on resume. The guard avoids setting the same value
        // again.
        if(requestedOrientation!=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Paired with MobclickAgent.onPause in onPause, so analytics sessions open and close with
        // the screen.
        MobclickAgent.onResume(this)
    }

    public override fun onStop() {
        super.onStop()
        // TextUtils.isEmpty is true for null too, so the heartbeat also stops when no running task
        // is reported.
        if (TextUtils.isEmpty(getTopClassName(this@BaseBarActivity))) {
            HeartbeatManager.getInstance().stopHeartbeat()
        }
    }

    fun initStatusBarColor(){
        // Four top screens keep their own bar styling and are skipped. Each check queries the
        // running task again.
        val camera = getTopClassName(this)
        if (camera != null && camera.contains(".CameraxActivity")) {
            return
        }
        val nodeStart = getTopClassName(this)
        if (nodeStart != null && nodeStart.contains(".NewGuideActivity")) {
            return
        }
        val shareActivity = getTopClassName(this)
        if (shareActivity != null && shareActivity.contains(".PosterShareActivity")) {
            return
        }
        val nodeDetail = getTopClassName(this)
        if (nodeDetail != null && nodeDetail.contains(".NewNodeDetailsActivity")){
            return
        }
        // The layout draws edge-to-edge behind transparent bars, and both bars are shown.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())

        // Initialize theme for current UI
        val theme = KvStore.getInt("KEY_THEME")
        // A stored theme of 1 gives the navigation bar the "#FFFFFF" colour and dark bar icons. A
        // null or any other value gives "#111111" and light icons. Either way, the transparent
        // navigation colour set above is overwritten, and only the status bar stays transparent.
        if(theme!=null&&theme==1){
            window.navigationBarColor = Color.parseColor("#FFFFFF")
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        }else{
            window.navigationBarColor = Color.parseColor("#111111")
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onStatusEvent(msgEvent: StatusEvent?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentsBanned(banMsg: IdTitlePair) {
        // Dismiss loading dialog if showing
        if (!isFinishing && DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!.isShowing) {
            DialogHolder.loadingDialog!!.dismiss()
            DialogHolder.loadingDialog = null
        }
        val msg = banMsg.title
        if (msg != null) {
            ToastUtils.showToastOnMainThread(this@BaseBarActivity, msg)
        }
        // Only id 220005, arriving while NewExploreDetailsActivity is the top screen, posts a
        // fresh AppUtils instance. Other ids stop after the toast.
        if (banMsg.id == 220005) {
            val topClassName = getTopClassName(this@BaseBarActivity)
            if (topClassName != null && topClassName.contains(".NewExploreDetailsActivity")) {
                EventBus.getDefault().post(AppUtils())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}
