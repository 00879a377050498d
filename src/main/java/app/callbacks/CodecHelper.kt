/*
 * Groups helpers for media handling: it builds AVC and HEVC codec strings from parameter bits,
 * reads a 33-bit clock value from a transport stream packet, fills MediaFormat keys, hashes sets
 * and floats, and wraps platform tracing. The class also acts as several callbacks at once. As a
 * remote call it runs a cast service and completes a task. As an SDK listener it only logs. As a
 * Runnable it does nothing. As a SampleStream it is always ready and gives the same fixed answer
 * on every read. The companion helpers keep no state, so they can be called in any order, except
 * that each trace begin needs a matching end.
 */
package app.callbacks

import android.media.MediaFormat
import android.os.Trace
import app.cast.media.Marker
import app.log.LogUtils
import app.util.AppUtils
import app.cast.client.CastClient
import cast.CastService
import com.sina.weibo.sdk.openapi.SdkListener
import com.evtatra.main.request.bean.CountryBean
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import java.nio.ByteBuffer

/**
 * 编解码相关的工具方法类，并实现若干回调接口
 */
class CodecHelper : RemoteCall<Any, Any>, Marker, SampleStream, SdkListener, Runnable {

    /**
     * Casts the session to CastClient and the callback to a task completion source, runs the
     * client's service, then completes the task with a null result. An argument of another type
     * throws ClassCastException before the service runs, and if execute throws, the task is left
     * incomplete.
     */
    override fun accept(session: Any, callback: Any) {
        val client = session as CastClient
        @Suppress("UNCHECKED_CAST")
        val completion = callback as TaskCompletionSource<Any?>
        (client.getService() as CastService).execute()
        completion.setResult(null)
    }

    // 实现 SdkListener 接口方法
    override fun onInitSuccess() {
        // Both init callbacks only log; neither changes any state.
        LogUtils.log("initSinaSdk onInitSuccess")
    }

    /**
     * A null exception message is appended by StringBuilder as the text null.
     */
    override fun onInitFailure(e: Exception) {
        LogUtils.log(AppUtils.newBuilder("initSinaSdk onInitFailure ").append(e.message).toString())
    }

    override fun run() {}

    override fun readData(
        formatHolder: FormatHolder,
        buffer: DecoderInputBuffer,
        i: Int,
    ): Int {
        // Ignores the format holder and the int argument and writes no sample data; every call
        // sets flag value 4 on the buffer and returns -4.
        buffer.setFlags(4)
        return -4
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun maybeThrowError() {

    }

    /**
     * Always reports zero skipped, whatever position is passed.
     */
    override fun skipData(l: Long): Int {
        return 0
    }

    companion object {

        /**
         * CodecHelper declares no instance fields, so these eight instances differ only by
         * identity.
         */
        @JvmField
        val INSTANCE_A = CodecHelper()
        @JvmField
        val INSTANCE_B = CodecHelper()
        @JvmField
        val INSTANCE_C = CodecHelper()
        @JvmField
        val INSTANCE_D = CodecHelper()
        @JvmField
        val INSTANCE_E = CodecHelper()
        @JvmField
        val INSTANCE_F = CodecHelper()
        @JvmField
        val INSTANCE_G = CodecHelper()
        @JvmField
        val INSTANCE_H = CodecHelper()

        @JvmStatic
        fun beginTraceSection(name: String) {
            // Tracing runs only on API 18 and above; below that both methods do nothing, so begin
            // and end calls stay balanced either way.
            if (Util.SDK_INT >= 18) {
                Trace.beginSection(name)
            }
        }

        @JvmStatic
        fun endTraceSection() {
            if (Util.SDK_INT >= 18) {
                Trace.endSection()
            }
        }


        @JvmStatic
        fun buildAvcCodecString(profileIdc: Int, constraintsFlagsAndReservedZero2Bits: Int, levelIdc: Int): String {
            // Each value becomes two uppercase hex digits, so profile 100, constraints 0 and level
            // 40 give avc1.640028; a value above 255 produces more than two digits.
            return String.format("avc1.%02X%02X%02X", profileIdc, constraintsFlagsAndReservedZero2Bits, levelIdc)
        }

        @JvmStatic
        fun parseHevcCodecString(data: ParsableNalUnitBitArray): String {
            // After skipping 24 bits, the fields are read in a fixed order: 2-bit profile space,
            // tier bit, 5-bit profile, 32 compatibility bits, six constraint bytes, then an 8-bit
            // level.
            data.skipBits(24)
            val profileSpace = data.readBits(2)
            val generalTierFlag = data.readBit()
            val generalProfileIdc = data.readBits(5)
            var generalProfileCompatibilityFlags = 0
            // The first bit read lands in bit 0, so the flags come out in reverse order; if only
            // the second flag read is set, the string shows 2.
            for (bit in 0 until 32) {
                if (data.readBit()) {
                    generalProfileCompatibilityFlags = generalProfileCompatibilityFlags or (1 shl bit)
                }
            }
            val constraintBytes = IntArray(6)
            for (index in 0 until 6) {
                constraintBytes[index] = data.readBits(8)
            }
            val generalLevelIdc = data.readBits(8)
            // profileSpace comes from two bits, so it is always 0 to 3 and always a valid LABELS
            // index. Profile space 0, profile 1, flags 2, tier bit clear and level 93 give
            // hvc1.1.2.L93.
            val builder = StringBuilder(
                Util.formatInvariant(
                    "hvc1.%s%d.%X.%c%d",
                    LABELS[profileSpace],
                    generalProfileIdc,
                    generalProfileCompatibilityFlags,
                    (if (generalTierFlag) 'H' else 'L'),
                    generalLevelIdc,
                )
            )
            // 去掉末尾为 0 的约束字节
            var constraintCount = 6
            // Only trailing zeros are dropped and inner zeros are kept. Bytes 90 00 00 00 00 00
            // add .90, while six zero bytes add nothing.
            while (constraintCount > 0 && constraintBytes[constraintCount - 1] == 0) {
                constraintCount--
            }
            for (i in 0 until constraintCount) {
                builder.append(String.format(".%02X", constraintBytes[i]))
            }
            return builder.toString()
        }

        @JvmField
        val START_CODE = byteArrayOf(0x00, 0x00, 0x00, 0x01)
        @JvmField
        val LABELS = arrayOf("", "A", "B", "C")

        // ==================== 国家列表处理 ====================

        /**
         * 生成国家列表索引字母
         */
        @JvmStatic
        fun assignInitials(countries: List<CountryBean>) {
            for (country in countries) {

                // Takes the first character of the name as the index letter. Only Å is folded to
                // A; every other character is kept as is, case included.
                val pinyin = country.name?.subSequence(0, 1).toString()
                country.initials = if (pinyin == "Å") {
                    "A"
                } else {
                    pinyin
                }
            }
        }

        /**
         * 解析时间戳
         *
         * @param packet         TS包
         * @param startPosition  开始读取的位置
         * @param pcrPid         需要匹配的 PID
         * @return 解析出的时间戳
         */
        @JvmStatic
        fun parseTimestamp(
            packet: ParsableByteArray,
            startPosition: Int,
            pcrPid: Int,
        ): Long {
            // Every path that does not find a clock value returns the sentinel
            // -9223372036854775807.
            packet.setPosition(startPosition)
            // Five bytes are needed: the 4-byte header plus the adaptation length byte read below.
            if (packet.limit() - packet.position < 5) {
                return -9223372036854775807L
            }
            val tsPacketHeader = packet.readInt()
            // A packet with header bit 0x800000 set is rejected.
            if (0 != (tsPacketHeader and 0x800000)) {
                return -9223372036854775807L
            }
            // The PID is the 13 bits just above the low header byte. For example, header
            // 0x47010030 gives PID 0x100, and its 0x20 bit marks an adaptation field.
            val pid = ((tsPacketHeader and 0x1FFF00) shr 8)
            if (pid != pcrPid) {
                return -9223372036854775807L
            }
            val adaptationFieldExists = (tsPacketHeader and 0x20) != 0
            if (adaptationFieldExists) {
                val adaptationFieldLength = packet.readUnsignedByte()
                // The flags byte and the six clock bytes must fit both inside the declared
                // adaptation field and inside the data that remains.
                if (adaptationFieldLength >= 7 && packet.limit() - packet.position >= 7) {
                    val flags = packet.readUnsignedByte()
                    val pcrFlagSet = (flags and 0x10) == 0x10
                    if (pcrFlagSet) {
                        var pcrValue = 0L
                        val pcrBytes = ByteArray(6)
                        packet.readBytes(pcrBytes, 0, pcrBytes.size)
                        // Keeps 33 bits: all of the first four bytes plus the top bit of the
                        // fifth. For example, bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
                        pcrValue = (pcrBytes[0].toLong() and 0xFF) shl 25
                        pcrValue = pcrValue or ((pcrBytes.get(1).toLong() and 0xFF) shl 17)
                        pcrValue = pcrValue or ((pcrBytes.get(2).toLong() and 0xFF) shl 9)
                        pcrValue = pcrValue or ((pcrBytes.get(3).toLong() and 0xFF) shl 1)
                        pcrValue = pcrValue or ((pcrBytes.get(4).toLong() and 0xFF) shr 7)
                        return pcrValue
                    }
                }
            }
            return -9223372036854775807L
        }

        // ==================== MediaFormat 相关方法 ====================

        /**
         * 设置编解码器特定数据
         *
         * @param format       MediaFormat对象
         * @param csdBuffers   CSD数据列表
         */
        @JvmStatic
        fun setCodecSpecificData(format: MediaFormat, csdBuffers: List<ByteArray>) {
            // Keys follow list order as csd-0, csd-1 and so on, and an empty list sets nothing.
            // ByteBuffer.wrap shares each array, so later edits to an array show through.
            for (i in csdBuffers.indices) {
                format.setByteBuffer("csd-" + i, ByteBuffer.wrap(csdBuffers[i]))
            }
        }

        /**
         * 计算Set的hashCode
         *
         * @param set 数据集合
         * @return hash值
         */
        @JvmStatic
        fun hashSet(set: Set<*>): Int {
            // Sums element hashes with Int wraparound and counts null as 0, so iteration order
            // does not affect the result.
            var hashCode = 0
            for (`object` in set) {
                hashCode += `object`?.hashCode() ?: 0
            }
            return hashCode
        }

        /**
         * 将浮点数的hashCode转换为可用的hash值
         *
         * @param f 浮点数
         * @return hash值
         */
        @JvmStatic
        fun floatHash(f: Float): Int {
            // Equals the float's floatToIntBits, so 0.0f and -0.0f hash differently.
            return java.lang.Float.valueOf(f).hashCode()
        }

        /**
         * 仅当值不为-1时才设置MediaFormat中的值
         *
         * @param format MediaFormat对象
         * @param key 键
         * @param value 值
         */
        @JvmStatic
        fun setIntegerIfSet(format: MediaFormat, key: String, value: Int) {
            // -1 means unset: the key keeps whatever value the format already had instead of
            // storing -1.
            if (value != -1) {
                format.setInteger(key, value)
            }
        }
    }
}
