/*
 * Draws a radial diagram: a central star bitmap with coloured lines spreading out from it, one per
 * model, each drawn at the model's angle and ending in an icon and a short label. setDandelionData
 * loads the models and posts to a main-thread handler that controls how far lines may reach.
 * onDraw works out each endpoint from the centre, angle and capped or zoomed length, and records
 * the drawn length in the model's bigLength. onTouchEvent reads those lengths to turn short taps
 * into centre, item or line callbacks. When zoom is on, it also stores pinch scale and pan offsets
 * for the next onDraw to read.
 */
package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.R
import app.util3.KvStore
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Needs a measured size (onMeasure, or setViewWidth/setViewHeight) before the first useful draw,
 * because the centre is derived from viewWidth/viewHeight.
 */
class DandelionView : View {
    /**
     * Time of the last ACTION_DOWN; a release within 1000 ms of it can count as a tap.
     */
    private var downTime: Long = 0

    /**
     * Calls the three-argument super only. The icon, line and text paint setup and the centre
     * bitmap are done by the two-argument constructor below.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Centre of the diagram as last drawn; touch hit-testing measures angles and distances from
     * this point.
     */
    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()
    private var canZoom = false
    /**
     * When false, selectState is ignored for colours and for the onTouchLine highlight in onDraw.
     */
    private var showSelectState = false
    /**
     * Holds the caller's model objects, not copies; onDraw writes bigLength, suStringText, endX
     * and endY back into them.
     */
    private var dandelionModels: ArrayList<DandelionModel> = ArrayList()
    private var linePaint: Paint = Paint()
    private var centerTextPaint: Paint = Paint()
    private var textPaint: Paint = Paint()
    /**
     * Upper bound for currentLength in the growth handler.
     */
    private var maxLength = 800
    /**
     * Cap on unzoomed line length in onDraw; a model line of 200 with currentLength 120 is drawn
     * 120 long.
     */
    var currentLength = 0
    private var clickListener: OnDandelionClickListener? = null

    fun setCanZoom(canZoom: Boolean) {
        this.canZoom = canZoom
    }

    /**
     * Parcelable holder for one spoke: geometry (angle in degrees, lineLength), colour strings
     * passed to Color.parseColor, icons and label text. smallIcon and text must be non-null before
     * the view draws it.
     */
    open class DandelionModel() : Parcelable {
        var nodeId: String? = null
        var SpaceId: String? = null
        var id: ArrayList<String>? = null
        var angle: Double = 0.toDouble()
        /**
         * Length actually drawn on the last onDraw; tap hit-testing uses this value instead of
         * lineLength.
         */
        var bigLength: Double = 0.toDouble()
        var lineLength: Double = 0.toDouble()
        var text: String? = null
        var type: String? = null
        var selectState: Boolean = false
        var selectLineColor: String? = null
        var unSelectLineColor: String? = null
        var selectTextColor: String? = null
        var unTextSelectColor: String? = null
        var smallIcon: Bitmap? = null
        var bigIcon: Bitmap? = null
        var unSmallIcon: Bitmap? = null
        var endX: Float = 0.toFloat()
        var endY: Float = 0.toFloat()
        /**
         * Exactly 1f draws the spoke at full strength; any other value uses the faded line colour,
         * unTextColor and alphaIconPaint.
         */
        var alpha: Float = 0.toFloat()
        var alphaSelectLineColor: String? = null
        var unTextColor: String? = null
        var suStringText: String? = null

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing either order
         * without the other would misassign values.
         */
        constructor(parcel: Parcel) : this() {
            selectState = parcel.readByte() != 0.toByte()
            unSelectLineColor = parcel.readString()
            selectLineColor = parcel.readString()
            alphaSelectLineColor = parcel.readString()
            lineLength = parcel.readDouble()
            alpha = parcel.readFloat()
            bigLength = parcel.readDouble()
            angle = parcel.readDouble()
            text = parcel.readString()
            endX = parcel.readFloat()
            endY = parcel.readFloat()
            selectTextColor = parcel.readString()
            unTextSelectColor = parcel.readString()
            smallIcon =
                parcel.readParcelable(Bitmap::class.java.classLoader)
            bigIcon =
                parcel.readParcelable(Bitmap::class.java.classLoader)
            unSmallIcon =
                parcel.readParcelable(Bitmap::class.java.classLoader)
            unTextColor = parcel.readString()
            SpaceId = parcel.readString()
            id = parcel.createStringArrayList()
            nodeId = parcel.readString()
            type = parcel.readString()
            suStringText = parcel.readString()
        }

        /**
         * Writes every field of the model, in the order the Parcel constructor reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (selectState) 1 else 0)
            parcel.writeString(unSelectLineColor)
            parcel.writeString(selectLineColor)
            parcel.writeString(alphaSelectLineColor)
            parcel.writeDouble(lineLength)
            parcel.writeFloat(alpha)
            parcel.writeDouble(bigLength)
            parcel.writeDouble(angle)
            parcel.writeString(text)
            parcel.writeFloat(endX)
            parcel.writeFloat(endY)
            parcel.writeString(selectTextColor)
            parcel.writeString(unTextSelectColor)
            parcel.writeParcelable(smallIcon, flags)
            parcel.writeParcelable(bigIcon, flags)
            parcel.writeParcelable(unSmallIcon, flags)
            parcel.writeString(unTextColor)
            parcel.writeString(SpaceId)
            // Pairs with createStringArrayList on read; a null list comes back as null.
            parcel.writeStringList(id)
            parcel.writeString(nodeId)
            parcel.writeString(type)
            parcel.writeString(suStringText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DandelionModel> {
            override fun createFromParcel(parcel: Parcel): DandelionModel {
                return DandelionModel(parcel)
            }

            override fun newArray(size: Int): Array<DandelionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var viewWidth = 0
    private var viewHeight = 0
    var downX = 0f
    var downY = 0f

    /**
     * Text shown under the star; the setter redraws at once.
     */
    var centerName: String? = null
        set(centerName) {
            field = centerName
            invalidate()
        }
    private var initialPinchDistance = 0.0
    private var isMultiTouch: Boolean = false
    /**
     * Main-looper handler. While currentLength is below maxLength, each message redraws and
     * reposts itself after 1 ms. Every message adds 2 to currentLength, so lines lengthen by 2 px
     * per tick until they reach maxLength.
     */
    var animHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (maxLength > currentLength) {
                invalidate()
                animHandler.sendEmptyMessageDelayed(1, 1)
            }
            currentLength += 2
        }
    }
    /**
     * True after a line touch; with showSelectState it makes onDraw show selected spokes normally
     * and fade the others.
     */
    private var onTouchLine: Boolean = false
    /**
     * Resting centre; 0 means not yet set, and onDraw then resets it to half the view size.
     */
    private var baseY = 0f
    private var baseX: Float = 0.toFloat()
    /**
     * Latest pinch ratio, current finger distance over the initial distance.
     */
    private var zoomScale: Double = 0.toDouble()
    private var isZoomed: Boolean = false
    /**
     * Cap on zoomScale when lengthening lines; 0 (the default) gives zero-length zoomed lines,
     * which are then clamped back up to lineLength.
     */
    private var zoomMultiple: Int = 0
    /**
     * Drag distance of the current one-finger pan, folded into offsetX/offsetY on release.
     */
    private var moveDeltaX: Float = 0.toFloat()
    private var moveDeltaY: Float = 0.toFloat()
    private var offsetY: Float = 0.toFloat()
    private var offsetX: Float = 0.toFloat()
    private var iconPaint: Paint = Paint()
    /**
     * Stroke paint at alpha 70 of 255, used to draw faded spoke icons.
     */
    private var alphaIconPaint: Paint? = null
    private var centerBitmap: Bitmap? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        iconPaint = Paint()
        iconPaint.style = Paint.Style.STROKE
        iconPaint.isAntiAlias = true
        val theme: Int? = KvStore.getInt("KEY_THEME")
        alphaIconPaint = Paint()
        alphaIconPaint!!.style = Paint.Style.STROKE
        alphaIconPaint!!.alpha = 70
        alphaIconPaint!!.isAntiAlias = true

        // A stored theme of 1 selects the dark star
        if (1 == theme!!) {
            centerBitmap = BitmapFactory.decodeResource(resources, R.drawable.star_dark)
        } else {
            centerBitmap = BitmapFactory.decodeResource(resources, R.drawable.star_light)
        }
        // Resizes the star to 60 dp in pixels, rounded by adding 0.5 before truncating; at density
        // 3 that is 180.5, giving 180.
        centerBitmap =
            scaleBitmap(
                centerBitmap!!,
                (60 * this.context.resources.displayMetrics.density + 0.5f).toInt(), (60 * this.context.resources.displayMetrics.density + 0.5f).toInt()
            )

        // Line, label and centre-text paints start from the same resource colour; onDraw replaces
        // each colour per model before use.
        linePaint.color = resources.getColor(R.color.color_explore_small_bg)
        linePaint.strokeWidth = 3f
        linePaint.style = Paint.Style.FILL
        linePaint.isAntiAlias = true

        textPaint.color = resources.getColor(R.color.color_explore_small_bg)
        textPaint.strokeWidth = 5f
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = 30F
        textPaint.textAlign = Paint.Align.CENTER

        centerTextPaint.color = resources.getColor(R.color.color_explore_small_bg)
        centerTextPaint.strokeWidth = 5f
        centerTextPaint.style = Paint.Style.FILL
        centerTextPaint.isAntiAlias = true
        centerTextPaint.textSize = 30F
        centerTextPaint.textAlign = Paint.Align.CENTER
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Recentres after setViewWidth/setViewHeight reset baseX to 0, or on the first draw.
        if (baseX == 0f) {
            baseX = (viewWidth / 2).toFloat()
            baseY = (viewHeight / 2).toFloat()
        }
        // A pinch keeps the diagram at its resting centre and discards the pan offsets, so zooming
        // always scales around baseX/baseY.
        if (!isMultiTouch) {
            centerX = baseX + offsetX + moveDeltaX
            centerY = baseY + offsetY + moveDeltaY
        } else {
            centerX = baseX
            centerY = baseY
            offsetX = 0f
            offsetY = 0f
        }
        var endX: Float
        var endY: Float
        // Locks on the view while walking the model list.
        synchronized(this@DandelionView) {
            for (i in dandelionModels.indices) {
                var lineLength: Double
                val dandelionModel = dandelionModels[i]
                // Zoomed length is lineLength times the smaller of zoomScale and zoomMultiple, but
                // never shorter than lineLength. For example, 200 with scale 1.5 and multiple 2
                // gives 300, and with scale 0.8 gives 160, which is clamped to 200.
                if (isZoomed) {
                    lineLength =
                        (dandelionModel.lineLength * Math.min(
                            zoomScale,
                            zoomMultiple.toDouble()
                        )).toFloat().toDouble()
                    if (lineLength < dandelionModel.lineLength) {
                        lineLength = dandelionModel.lineLength
                        dandelionModel.bigLength = lineLength
                    } else {
                        dandelionModel.bigLength = lineLength
                    }
                } else {
                    // Unzoomed lines grow no longer than currentLength. bigLength still records
                    // the full lineLength, so taps use the full length even while lines are
                    // shorter.
                    lineLength = dandelionModel.lineLength
                    lineLength =
                        if (lineLength > currentLength) currentLength.toDouble() else lineLength.toFloat()
                            .toDouble()
                    dandelionModel.bigLength = dandelionModel.lineLength
                }

                // Angles are in degrees and screen y grows downward, so 90 points straight down
                // and 270 straight up.
                endX =
                    (lineLength * cos(dandelionModel.angle * Math.PI / 180) + centerX).toFloat()
                endY =
                    (lineLength * sin(dandelionModel.angle * Math.PI / 180) + centerY).toFloat()

                centerTextPaint.color = Color.parseColor(dandelionModel.selectTextColor)
                linePaint.color =
                    Color.parseColor(if (dandelionModel.selectState && showSelectState) dandelionModel.selectLineColor else dandelionModel.unSelectLineColor)
                textPaint.color =
                    Color.parseColor(if (dandelionModel.selectState && showSelectState) dandelionModel.selectTextColor else dandelionModel.unTextSelectColor)
                val halfIconHeight = dandelionModel.smallIcon!!.height / 2
                val halfIconWidth = dandelionModel.smallIcon!!.width / 2
                // In line-touch mode, highlighting follows selectState; otherwise it follows the
                // model's alpha.
                if (onTouchLine && showSelectState) {
                    if (dandelionModel.selectState) {
                        canvas.drawLine(centerX, centerY, endX, endY, linePaint)
                        canvas.drawBitmap(
                            dandelionModel.smallIcon!!,
                            endX - halfIconWidth,
                            endY - halfIconHeight,
                            iconPaint
                        )
                    } else {
                        // Replaces the selected/unselected colours chosen above with the faded
                        // pair for this spoke.
                        linePaint.color = Color.parseColor(dandelionModel.alphaSelectLineColor)
                        textPaint.color = Color.parseColor(dandelionModel.unTextColor)
                        canvas.drawLine(centerX, centerY, endX, endY, linePaint)
                        canvas.drawBitmap(
                            dandelionModel.smallIcon!!,
                            endX - halfIconWidth,
                            endY - halfIconHeight,
                            alphaIconPaint
                        )
                    }
                } else {
                    if (dandelionModel.alpha == 1f) {
                        canvas.drawLine(centerX, centerY, endX, endY, linePaint)
                        canvas.drawBitmap(
                            dandelionModel.smallIcon!!,
                            endX - halfIconWidth,
                            endY - halfIconHeight,
                            iconPaint
                        )
                    } else {
                        linePaint.color = Color.parseColor(dandelionModel.alphaSelectLineColor)
                        textPaint.color = Color.parseColor(dandelionModel.unTextColor)
                        canvas.drawLine(centerX, centerY, endX, endY, linePaint)
                        canvas.drawBitmap(
                            dandelionModel.smallIcon!!,
                            endX - halfIconWidth,
                            endY - halfIconHeight,
                            alphaIconPaint
                        )
                    }
                }

                // Labels longer than five characters are cut to five plus an ellipsis; "Charging"
                // becomes "Charg...".
                if (dandelionModel.text!!.length > 5) {
                    dandelionModel.suStringText = dandelionModel.text!!.substring(0, 5) + "..."
                } else {
                    dandelionModel.suStringText = dandelionModel.text
                }
                // Angles strictly between 190 and 300 point upward, so the label goes 60 px above
                // the endpoint; all others go 80 px below it.
                if (dandelionModel.angle > 190 && dandelionModel.angle < 300)
                    canvas.drawText(dandelionModel.suStringText!!, endX, endY - 60F, textPaint)
                else
                    canvas.drawText(dandelionModel.suStringText!!, endX, endY + 80F, textPaint)

                dandelionModel.endX = endX + moveDeltaX
                dandelionModel.endY = endY + moveDeltaY
            }
        }

        // Draws at the view's own centre plus 120 px, not at centerX/centerY, so this text stays
        // in place while the diagram is panned.
        if (!TextUtils.isEmpty(centerName)) {
            val s: String
            if (centerName!!.length > 5) {
                s = centerName!!.substring(0, 5) + "..."
            } else {
                s = centerName!!
            }
            canvas.drawText(s, (width / 2).toFloat(), (height / 2 + 120).toFloat(), centerTextPaint)
        }
        // The star is drawn last so it sits over the inner ends of the lines.
        if (centerBitmap != null) {
            canvas.drawBitmap(
                centerBitmap!!,
                centerX - centerBitmap!!.width / 2,
                centerY - centerBitmap!!.height / 2, iconPaint
            )
        }
    }

    /**
     * Clearing baseX makes the next onDraw recentre on the new width and also drops the zoom
     * state.
     */
    fun setViewWidth(viewWidth: Int) {
        this.viewWidth = viewWidth
        this.baseX = 0F
        isZoomed = false
    }

    fun setViewHeight(viewHeight: Int) {
        this.viewHeight = viewHeight
        this.baseY = 0f
        isZoomed = false
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Always returns true so the view keeps receiving the whole gesture. ACTION_UP is handled
     * first (tap, then folding the pan); after that, zoom handling runs only when canZoom is set.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
            isMultiTouch = false
            downX = event.x
            downY = event.y
        }
        when(event.action) {
            MotionEvent.ACTION_UP -> {
                run touchUp@{
                    // A tap is a release within 1000 ms of the down event, with no second finger,
                    // and less than 3 px of movement on each axis.
                    if (System.currentTimeMillis() - downTime < 1000
                        && !isMultiTouch && Math.abs(downX - event.x) < 3
                        && Math.abs(downY - event.y) < 3
                    ) {
                        val onTouchX = event.x
                        val onTouchY = event.y
                        // The centre hit box spans centerX-62 to centerX+64 and centerY±62. It
                        // only returns early when a listener is set, because run on a null
                        // listener does not execute.
                        if (onTouchX > centerX - 62 && onTouchX < centerX + 64) {
                            if (onTouchY > centerY - 62 && onTouchY < centerY + 62) {
                                clickListener?.run {
                                    onTouchLine = false
                                    onCenterClick()
                                    invalidate()
                                    // A center click skips the item checks below
                                    return@touchUp
                                }
                            }
                        }
                        // Each model is tested on its own with no break, so one tap can fire
                        // callbacks for more than one index.
                        for (i in dandelionModels.indices) {
                            val dandelionModel = dandelionModels[i]
                            val tan =
                                atan2(
                                    (onTouchY - centerY).toDouble(),
                                    (onTouchX - centerX).toDouble()
                                )
                            // atan2 gives the tap direction in whole degrees from -180 to 180, in
                            // the same screen-down frame as model angles.
                            val atan = (tan * 180 / Math.PI).toInt()
                            val rotate = dandelionModel.angle

                            val endX =
                                (centerX + dandelionModel.bigLength * cos(
                                    dandelionModel.angle * Math.PI / 180
                                )).toFloat()
                            val endY =
                                (centerY + dandelionModel.bigLength * sin(
                                    dandelionModel.angle * Math.PI / 180
                                )).toFloat()
                            // For upward taps (negative atan), a negative model angle must be
                            // within ±5 of it, and a positive one is compared as 360 minus angle
                            // with ±8 tolerance. A model at 300 matches a tap at -60, since
                            // 360-300=60.
                            if (atan < 0) {
                                if (rotate < 0) {
                                    if (Math.abs(rotate) >= Math.abs(atan) - 5 && Math.abs(rotate) <= Math.abs(
                                            atan
                                        ) + 5
                                    ) {
                                        if (rotate >= atan - 5 && rotate <= atan + 5) {
                                            // A tap within a 60 px square around the drawn
                                            // endpoint is an item click; a tap in the right
                                            // direction but elsewhere is a line touch.
                                            if (endX > onTouchX - 30  && endX < onTouchX + 30&& endY > onTouchY - 30 && endY < onTouchY + 30) {
                                                clickListener?.run {
                                                    onTouchLine = false
                                                    onItemClick(i)
                                                }
                                            } else {
                                                clickListener?.run {
                                                    onTouchLine = true
                                                    onLineTouched(i)
                                                }
                                            }
                                        }
                                    }
                                } else if (360 - rotate >= Math.abs(atan) - 8 && 360 - rotate <= Math.abs(
                                        atan
                                    ) + 8
                                ) {
                                    if (360 - rotate >= Math.abs(atan) - 8 && 360 - rotate <= Math.abs(atan) + 8) {
                                        if (endX > onTouchX - 30 && endX < onTouchX + 30 && endY > onTouchY - 30 && endY < onTouchY + 30) {
                                            clickListener?.run {
                                                onTouchLine = false
                                                onItemClick(i)
                                            }
                                        } else {
                                            clickListener?.run {
                                                onTouchLine = true
                                                onLineTouched(i)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // For taps at 0 to 180 degrees, the model angle must be within ±5
                                // degrees of the tap angle directly.
                                if (rotate >= atan - 5 && rotate <= atan + 5) {
                                    if (endX > onTouchX - 30 && endX < onTouchX + 30 && endY > onTouchY - 30 && endY < onTouchY + 30) {
                                        clickListener?.run {
                                            onTouchLine = false
                                            onItemClick(i)
                                        }
                                    } else {
                                        clickListener?.run {
                                            onTouchLine = true
                                            onLineTouched(i)
                                        }
                                    }
                                }
                            }
                        }
                        invalidate()
                    }
                }
                // Ending a one-finger pan keeps its drag in the offset and clears the delta, so
                // the next drag starts from the new position.
                if (isZoomed && !isMultiTouch) {
                    offsetX += moveDeltaX
                    offsetY += moveDeltaY
                    moveDeltaX = 0f
                    moveDeltaY = 0f
                }
            }
        }
        if (canZoom)
            when (event.actionMasked) {
                // The initial distance is measured from the first finger's down position to the
                // second finger, not from the first finger's current position.
                MotionEvent.ACTION_POINTER_DOWN -> //多点触摸
                    if (event.actionIndex == 1) {
                        isMultiTouch = true
                        val deltaX = Math.abs(downX - event.getX(1))
                        val deltaY = Math.abs(downY - event.getY(1))
                        initialPinchDistance = sqrt(deltaX.toDouble().pow(2.0) + deltaY.toDouble().pow(2.0))

                    }

                MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2) {
                    val x1 = event.getX(0)
                    val y1 = event.getY(0)
                    val x2 = event.getX(1)
                    val y2 = event.getY(1)
                    val eventDeltaX = Math.abs(x1 - x2)
                    val eventDeltaY = Math.abs(y1 - y2)
                    val distance = sqrt(eventDeltaX.toDouble().pow(2.0) + eventDeltaY.toDouble().pow(2.0))
                    // Updates and redraws only when the ratio changes by more than 0.02, which
                    // limits redraws during a pinch. Any ratio other than exactly 1.0 counts as
                    // zoomed.
                    if (Math.abs(zoomScale - distance / initialPinchDistance) > 0.02) {
                        zoomScale = distance / initialPinchDistance
                        isZoomed = if (zoomScale != 1.0) true else false
                        invalidate()
                    }
                } else {
                    // One-finger drags pan only once zoomed; the delta is measured from the down
                    // point, not from the previous move.
                    if (isZoomed && !isMultiTouch) {
                        moveDeltaX = event.x - downX
                        moveDeltaY = event.y - downY
                        invalidate()
                    }
                }
            }
        return true
    }

    /**
     * A null list is ignored and the previous data stays. Otherwise, the models replace the view's
     * list, currentLength is set to maxLength, and a redraw plus a growth message follow.
     */
    fun setDandelionData(dandelionModels: List<DandelionModel>?, centerName: String?) {
        if (dandelionModels == null)
            return
        currentLength = 0
        this.centerName = centerName
        this.dandelionModels.clear()
        this.dandelionModels.addAll(dandelionModels)
        this.currentLength = maxLength
        this.invalidate()
        animHandler.sendEmptyMessage(1)
    }

    fun setClickListener(clickListener: OnDandelionClickListener?) {
        this.clickListener = clickListener
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    fun setOnTouchLine(onTouchLine: Boolean) {
        this.onTouchLine = onTouchLine
    }

    fun setShowSelectState(showSelectState: Boolean) {
        this.showSelectState = showSelectState
    }

    fun setZoomMultiple(zoomMultiple: Int) {
        this.zoomMultiple = zoomMultiple
    }


    /**
     * Callbacks for taps; indices are positions in the list last passed to setDandelionData.
     */
    interface OnDandelionClickListener {

        /**
         * Fired for a tap inside the star's hit box; onTouchLine is cleared first.
         */
        fun onCenterClick()

        /**
         * Fired when the tap lies in a spoke's direction and within 30 px of its drawn endpoint on
         * both axes.
         */
        fun onItemClick(index: Int)

        /**
         * Fired when the tap lies in a spoke's direction but away from its endpoint; onTouchLine
         * is set to true first.
         */
        fun onLineTouched(index: Int)
    }

    companion object {

        @JvmStatic
        fun rotateBitmap(origin: Bitmap, alpha: Int, beta: Int, rotate: Int): Bitmap {
            val width = origin.width
            val height = origin.height
            if (width == 0 || height == 0) {
                return origin
            }
            val matrix = Matrix()
            matrix.setRotate(rotate.toFloat(), alpha.toFloat() / width, beta.toFloat() / height)
            val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
            return newBM
        }

        @JvmStatic
        fun scaleBitmap(origin: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
            val height = origin.height
            val width = origin.width
            if (width == 0 || height == 0) {
                return origin
            }
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
            return newBM
        }
    }

    fun setMinLength(length: Int) {}
}
