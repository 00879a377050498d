/*
 * Replaces a run of text with the same text drawn over a filled rounded rectangle, in the span's
 * own colors and size. getSize measures at the span's text size and stores the widths that draw
 * later reads, so draw depends on getSize having run first.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.log.LogUtils
import com.evtatra.main.base.BaseApplication

class RoundedBackgroundSpan(private var backgroundColor: Int, textColor: Int, textSize: Int) :
  ReplacementSpan() {
  private var textColor: Int = 0
  private var textSize: Int = 0
  private var cornerRadius: Int = 0
  private var totalWidth: Int = 0
  private var spaceWidth: Int = 0

  init {
    this.textColor = textColor
    // Converts textSize from dp to pixels with rounding: 12 at density 2.0 gives 24.5, which
    // becomes 24.
    this.textSize =
      (textSize * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    this.cornerRadius = 4
  }

  //重写getSize()方法，在参数paint固定为自己设置的paint的情况下，表明此Span的宽
  // 其中start和end为SpannableString中的位置
  override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
    val fmPaint = paint.descent() - paint.ascent()
    // This changes the caller's paint, so later measurements with it use the span's size.
    paint.textSize = textSize.toFloat()
    val fmColor = paint.descent() - paint.ascent()
    spaceWidth = paint.measureText(" ").toInt()
    // The reported width is the text plus one space: text width 40 and space width 4 give 44.
    totalWidth = (paint.measureText(text, start, end)).toInt() + spaceWidth
    return totalWidth
  }

  override fun draw(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    //把先前paint中的color暂存
    val srcColor = paint.color

    // Only this stroke width and the color are put back afterwards; style, anti-aliasing and
    // textSize stay as set here.
    val strokeWidth = paint.strokeWidth

    paint.color = backgroundColor
    paint.style = Paint.Style.FILL

    paint.strokeWidth = 1F
    paint.isAntiAlias = true

    //绘制圆角矩形
    //bgRect是矩形的边界，第一个参数表示矩形的左边界x坐标，第二个参数表示矩形的上边界y坐标，第三个参数表示矩形的右边界x坐标，第四个参数表示矩形的下边界y坐标
    val bgRect = RectF(
      x + 2.5f, y + paint.ascent() - 1, x + totalWidth + cornerRadius * 2 - spaceWidth, y + paint.descent() + 1
    )
    //RoundRect的第二个参数表示圆角的水平半径，第三个参数表示圆角的垂直半径
    canvas.drawRoundRect(bgRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

    //绘制文字
    paint.color = textColor
    paint.style = Paint.Style.FILL

    paint.textSize = textSize.toFloat()
    paint.strokeWidth = strokeWidth
    if (text.length == 1) {
      canvas.drawText(text.toString(), x + cornerRadius, y.toFloat(), paint)
    } else {
      canvas.drawText(text, start, end, x + cornerRadius, y.toFloat(), paint)
    }
    LogUtils.logDebug("######text->$text, start->$start, end->$end")

    //把被修改的paint颜色重设
    paint.color = srcColor
  }
}
