/*
 * Collects small helpers: a saturation colour matrix, callbacks applied to one indexed char or
 * byte, string and collection building, prefixed logging, checks on small integer codes, and
 * simple arithmetic and hashing. None of them keeps state between calls.
 */
package app.util

import android.graphics.ColorMatrix
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.util.Log
import com.google.android.filament.utils.Float4

/**
 * App通用工具类
 */
object AppUtils {
    @JvmStatic
    fun createSaturationMatrix(
        imageViewSaturation: AppCompatImageView,
        SATURATION_LEVELS: String,
        imageViewOpacity: AppCompatImageView,
        OPACITY_LEVELS: String,
        saturation: Float,
    ): ColorMatrix {
        // Each call returns a new matrix built only from saturation; a value of 1 leaves colours
        // unchanged.
        val cm = ColorMatrix()
        cm.setSaturation(saturation) // 0为无色彩（灰度）
        return cm
    }

    @JvmStatic
    fun invokeOnChar(s: CharSequence, i: Int, onChar: (Char) -> Any?): Any? {
        return onChar(s[i])
    }

    @JvmStatic
    fun invokeOnByte(data: ByteArray, i: Int, onByte: (UByte) -> Any?): Any? {
        // The signed byte is reinterpreted, so -1 becomes 255u; an index outside the array throws.
        val byte = data[i].toUByte() // 拿到无符号字节
        return onByte(byte) // 回调出去
    }

    @JvmStatic
    fun concat(prefix: String, suffix: String): String {
        return prefix + suffix
    }

    @JvmStatic
    fun appendAll(sb: StringBuilder, first: String, middle: String, last: String): String {
        // Appends to the caller's builder, so the returned string also includes whatever the
        // builder held before.
        sb.append(first); sb.append(middle); sb.append(last)
        return sb.toString()
    }

    @JvmStatic
    fun newBuilder(initial: String): StringBuilder {
        val sb = StringBuilder(); sb.append(initial); return sb
    }

    @JvmStatic
    fun addToListAndMap(list: ArrayList<String>, occurredMessage: String, key: Int, map: HashMap<Int, List<Any>>, value: ArrayList<Any>, messageCapacity: Int): ArrayList<Any> {
        list += occurredMessage
        // An existing entry for key is replaced. The returned list is new and empty with the given
        // capacity, and a negative capacity throws.
        map += key to value
        return ArrayList(messageCapacity)
    }

    @JvmStatic
    fun createMap(key1: String, value1: String?, key2: String, value2: String?): HashMap<String, String?> {
        // If the two keys are equal, value2 wins.
        return hashMapOf(key1 to value1, key2 to value2)
    }

    @JvmStatic
    fun logWarning(prefix: String, message: String?, tag: String) {
        Log.w(tag, prefix + message)
    }

    @JvmStatic
    fun logError(prefix: String, cause: Throwable, tag: String) {
        android.util.Log.e(tag, prefix + cause)
    }

    @JvmStatic
    fun addAllToSet(targetSet: HashSet<String>, required: String, equals: String, startPosition: String, getSize: String) {
        targetSet += required; targetSet += equals; targetSet += startPosition; targetSet += getSize
    }

    @JvmStatic
    fun isTerminalState(state: Int): Boolean {
        return when (state) {
            // Only 4 and 5 count as terminal; any state outside 1 to 5 throws
            // NullPointerException.
            1 -> false; 2 -> false; 3 -> false; 4 -> true; 5 -> true; else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun toCodecValue(value: Int): Int {
        return when (value) {
            // Passes 1 and 2 through unchanged; any other value throws NullPointerException.
            1 -> 1; 2 -> 2; else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun scaleAndOffset(upper: Float4, scale: Float, offset: Float): Float {
        // Uses only the w component: w 2, scale 3 and offset 1 give 7.
        return upper.w * scale + offset
    }

    @JvmStatic
    fun hashCombine(first: String, seed: Int, first1: Int): Int {
        // Int arithmetic wraps on overflow, and a first1 of 0 always yields 0.
        return (first.hashCode() + seed) * first1
    }
}
