/*
 * Draws a floating, draggable music widget and keeps it in step with the player and an idle
 * countdown. MusicManager playback callbacks show or hide it and swap its play and pause icons,
 * while WidgetManager's countdown fades it to half opacity when time runs out. Touch handling
 * drags the view within the screen, snaps it to the nearer side edge on release and turns quick
 * taps into clicks. The stored position lives in companion fields, so every instance shares it and
 * onDraw reapplies it, with a zero musicDesX treated as no stored position.
 */
package com.evtatra.main.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import playback.PlaybackListener
import app.log.DisplayUtils
import app.log.LogUtils
import widget.WidgetManager
import kotlin.math.abs

open class ToyMusicView : FrameLayout, PlaybackListener, WidgetManager.CountdownListener {

    interface ClickListener {
    }

    /**
     * Screen and view bounds are refreshed on every onDraw and used to clamp drags and pick the
     * snap edge; they stay 0 until the first draw.
     */
    var screenWidth = 0
    var maxY = 0
    var viewWidth = 0
    /**
     * Touch-down point in the view's own coordinates; subtracting it from the raw finger position
     * keeps the grabbed spot under the finger while dragging.
     */
    var downX = 0f
    var downY = 0f
    var clickListener: ClickListener? = null
    var viewHeight = 0
    lateinit var playIcon: ImageView
    lateinit var pauseIcon: ImageView
    lateinit var coverView: ImageView
    lateinit var spinnerView: ImageView
    lateinit var iconLeft: ImageView
    lateinit var iconRight: ImageView
    lateinit var container: RelativeLayout
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap of 200 ms or less from a
     * longer press.
     */
    var touchDownTime = 0L
    var isDragging = false
    var showMusicWidget = true

    /**
     * Message 1 is posted one second after each touch-down and removed once a drag starts or the
     * finger lifts; if it fires while musicDesX is still 0 from the touch-down, the stored
     * position falls back to the bottom-right default.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            if (message.what == 1) {
                if (musicDesX == 0){
                    updatePosition()
                }

            }
            super.handleMessage(message)
        }
    }

    /**
     * Each constructor registers with WidgetManager only if the view is already visible; later
     * changes to VISIBLE register through setVisibility.
     */
    constructor (context: Context) : super(context, null as AttributeSet?) {
        registerListener()
    }

    constructor (context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    ) {
        registerListener()
    }

    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        registerListener()
    }


    /**
     * The first call inflates the widget's views into this frame and binds them; every call then
     * shows the widget only when showMusicWidget is set and music was shown this session, else
     * hides it without clearing showMusicWidget.
     */
    fun init() {
        if (!::container.isInitialized) {
            LayoutInflater.from(context).inflate(R.layout.layout_music_widget, this, true)
            container = findViewById(R.id.musicWidgetContainer)!!
            coverView = findViewById(R.id.coverView)!!
            spinnerView = findViewById(R.id.spinnerView)!!
            iconLeft = findViewById(R.id.iconLeft)!!
            iconRight = findViewById(R.id.iconRight)!!
            playIcon = findViewById(R.id.playIcon)!!
            pauseIcon = findViewById(R.id.pauseIcon)!!
        }
        if (showMusicWidget && musicWidgetShown) {
            show()
        } else {
            visibility = GONE
        }
    }

    /**
     * Index 0 brings the widget back if it is hidden and allowed, marks it shown for the session
     * and shows the pause icon; any other index shows the play icon. The icons are lateinit, so
     * init must have run before this callback arrives.
     */
    override fun onTrackIndexChanged(i: Int, song: Song) {
        if (i == 0) {
            if (visibility != VISIBLE && showMusicWidget) {
                musicWidgetShown = true
                show()
            }

            playIcon.visibility = GONE
            pauseIcon.visibility = VISIBLE

        } else {
            pauseIcon.visibility = GONE
            playIcon.visibility = VISIBLE
        }
    }

    override fun onSongStarted(song: Song, position: Long, duration: Long, positionText: String, durationText: String) {
    }

    /**
     * Countdown listener method
     *
     * @param seconds at or below 0 the widget turns half transparent
     */
    override fun onCountdown(seconds: Int) {
        // alphaScale is shared in the companion; touch-down, hiding the view and updatePosition
        // bring it back to 1.
        if (seconds <= 0) {
            alphaScale = 0.5f
            alpha = alphaScale
        }
    }

    override fun onPlaybackStopped() {
        hideWidget()
    }

    /**
     * Moves the stored position to the bottom-right corner and restores
     * full opacity once the countdown has run out
     */
    fun updatePosition() {
        // Only the stored coordinates change here; the view moves there on the next onDraw.
        // Example: a 1080-pixel-wide display with a 63 dp widget at density 2 (126 px) gives
        // musicDesX 954.
        musicDesX = context.resources.displayMetrics.widthPixels - widgetWidth
        musicDesY = context.resources.displayMetrics.heightPixels - widgetHeight

        LogUtils.log("mMusicDesX->${musicDesX}, mMusicDesY->$musicDesY");

        if (WidgetManager.countdown == 0) {
            alphaScale = 1.0f
            alpha = alphaScale
            // The countdown restarts at 30000 only when it had reached 0.
            WidgetManager.countdown = 30000
        }
        // alphaScale returns to 1 even while the countdown is still running, but the view's alpha
        // is left as it is.
        alphaScale = 1f

    }

    /**
     * Shows view
     */
    fun show() {
        visibility = VISIBLE

        // A zero musicDesX counts as no stored position, so the bottom-right default is computed
        // before the next draw.
        if (musicDesX == 0) {
            updatePosition()
        }
        showMusicWidget = true
    }

    /**
     * Hides view
     */
    fun hideWidget() {
        visibility = GONE
        // Clearing showMusicWidget keeps init and onTrackIndexChanged from showing the widget
        // again until show is called.
        showMusicWidget = false
    }

    /**
     * Registers for the countdown while the view is visible
     */
    fun registerListener() {
        if (visibility == VISIBLE) {
            WidgetManager.Holder.INSTANCE.register(this)
        }
    }

    /**
     * Releases music player
     */
    fun dismiss() {
        // The stored position returns to the bottom-right default before the player is released.
        // With both flags cleared, neither init nor onTrackIndexChanged can bring the widget back;
        // only a direct show call does.
        updatePosition()
        MusicManager.getInstance().release()
        visibility = GONE
        showMusicWidget = false
        musicWidgetShown = false
    }


    /** The widget follows the player while it is on screen. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MusicManager.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listener on detach pairs with the add on attach, so a detached view
        // receives no playback callbacks.
        MusicManager.getInstance().removeListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        screenWidth = DisplayUtils.getScreenWidth(context)
        var maxH = DisplayUtils.getScreenHeight(context)
        val dp16: Int = DisplayUtils.getNavigationBarHeight(context)
        val dp10: Int = DisplayUtils.dpToPxInt(context, 10)
        // The bottom drag limit is the screen height less the navigation bar height plus 10 dp; a
        // 2340-pixel screen with a 126-pixel bar at density 2 gives 2340 - 126 + 20 = 2234.
        maxY = (maxH - dp16) + dp10
        viewWidth = width
        viewHeight = height
        // Stored coordinates are applied only when at least one is nonzero; after a tap both are
        // still 0 from touch-down, so the view stays where it is.
        if (musicDesX != 0 || musicDesY != 0) {
            y = musicDesY.toFloat()
            x = musicDesX.toFloat()
        }
    }

    override fun setVisibility(visibility: Int) {
        // Returning early on an unchanged value avoids re-registering or restarting the countdown
        // on redundant calls.
        if (getVisibility() == visibility) return

        if (visibility == VISIBLE) {
            WidgetManager.Holder.INSTANCE.register(this)
        } else {
            // Any hidden state restores full opacity and restarts the countdown at 30000.
            alphaScale = 1.0f
            alpha = alphaScale
            WidgetManager.countdown = 30000
        }
        super.setVisibility(visibility)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Zeroing the stored position marks a gesture in progress; ACTION_UP or
                // ACTION_CANCEL writes the new one, and message 1 restores the default if the
                // press lasts a second without a drag.
                musicDesY = 0
                musicDesX = 0
                touchDownTime = System.currentTimeMillis()
                this.clearAnimation()

                // Touching a faded widget restores full opacity and restarts the countdown.
                if (alpha != 1.0f) {
                    alphaScale = 1.0f
                    alpha = alphaScale
                    WidgetManager.countdown = 30000
                }
                handler.sendEmptyMessageDelayed(1, 1000)
                downX = event.x
                downY = event.y
                isDragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                var offsetX: Float = event.rawX - downX
                var offsetY: Float = event.rawY - downY
                // Movement counts as a drag only past 5 pixels from the down point on either axis;
                // an axis whose down coordinate is exactly 0 never triggers it.
                if ((downY != 0f && abs(event.y - downY) > 5) || (downX != 0f && abs(event.x - downX) > 5)) {
                    isDragging = true
                    handler.removeMessages(1)
                    // Clamping keeps the whole view on screen horizontally and between the status
                    // bar and maxY vertically. Example: screenWidth 1080, viewWidth 126 and
                    // offsetX 1000 give 954.
                    if (offsetX < 0) {
                        offsetX = 0f
                    } else if (offsetX + viewWidth > screenWidth) {
                        offsetX = (screenWidth - viewWidth).toFloat()
                    }
                    if (offsetY < 0) {
                        offsetY = 0f
                    } else if (offsetY + viewHeight > maxY) {
                        offsetY = (maxY - viewHeight).toFloat()
                    }
                    val resourceId =
                        context.resources
                            .getIdentifier("status_bar_height", "dimen", "android")
                    val defaultStatusBarHeight =
                        context.resources.getDimensionPixelSize(resourceId)
                            .toFloat()
                    // The status-bar clamp runs last, so it wins whenever it conflicts with the
                    // maxY limit.
                    if (offsetY <= defaultStatusBarHeight) {
                        offsetY = defaultStatusBarHeight
                    }
                    x = offsetX
                    y = offsetY
                } else {
                    // Below the threshold the anchor moves to the current point, so slow creeping
                    // movement keeps resetting it.
                    isDragging = false
                    downY = Math.abs(event.y)
                    downX = Math.abs(event.x)
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture snaps like a drag release, comparing the view's center with
                // the screen's center, and stores the target edge rather than the current x.
                musicDesY = y.toInt()
                if (x + viewWidth / 2f > screenWidth / 2f) {
                    this@ToyMusicView.animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                        .x((screenWidth - widgetWidth).toFloat()).start()
                    musicDesX = screenWidth - widgetWidth
                } else {
                    this@ToyMusicView.animate().setInterpolator(DecelerateInterpolator()).setDuration(500).x(
                        6F
                    ).start()
                    musicDesX = 6
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // A press of 200 ms or less with no drag is a tap; anything else snaps to the
                // nearer side edge. Example: screenWidth 1080, viewWidth 126 and x 500 put the
                // center at 563, past 540, so it snaps right to 1080 - widgetWidth.
                if (System.currentTimeMillis() - touchDownTime <= 200 && !isDragging) {
                    // The click goes to the View.OnClickListener the hosting BaseBarActivity sets.
                    performClick()
                } else {
                    if (x + viewWidth / 2f > screenWidth / 2f) {
                        this@ToyMusicView.animate()
                            .setInterpolator(DecelerateInterpolator()).setDuration(500)
                            .x((screenWidth - widgetWidth).toFloat()).start()
                        musicDesX = screenWidth - widgetWidth
                    } else {
                        this@ToyMusicView.animate()
                            .setInterpolator(DecelerateInterpolator()).setDuration(500).x(
                                6F
                            ).start()
                        musicDesX = 6
                    }
                    // musicDesY takes the current y, which the drag has already clamped.
                    musicDesY = y.toInt()
                }

                LogUtils.log("mMusicDesX->${musicDesX}, mMusicDesY->$musicDesY");
                // Removing message 1 stops the one-second default-position reset once the finger
                // is up.
                handler.removeMessages(1)

                // A half-transparent widget is not registered again for the countdown on release.
                if (alpha != 0.5f) {
                    WidgetManager.Holder.INSTANCE.register(this)
                }
                isDragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnClickListener(listener: ClickListener?) {
        // This overload only stores the listener; taps from onTouchEvent go through performClick.
        clickListener = listener
    }


    companion object {
        /**
         * Companion state is shared by every ToyMusicView, so position, the session flag and
         * opacity carry across screens.
         */
        var musicWidgetShown = false

        /**
         * Sizes are computed once, when the class loads, from the application context.
         */
        var widgetWidth = DisplayUtils.dpToPxInt(BaseApplication.instance, 63)
        var widgetHeight = DisplayUtils.dpToPxInt(BaseApplication.instance, 88)
        /**
         * The defaults place the widget at the bottom-right corner.
         */
        var musicDesY = DisplayUtils.getScreenHeight(BaseApplication.instance) - widgetHeight
        var musicDesX = DisplayUtils.getScreenWidth(BaseApplication.instance) - widgetWidth
        var alphaScale = 1.0f
    }
}
