/*
 * Immutable value holding a video frame's width, height, rotation in degrees and pixel
 * width-to-height ratio. DEFAULT is 0 by 0 with no rotation and a ratio of 1.0. The range
 * annotations only guide tooling, because the constructor stores its arguments without checking
 * them. equals and hashCode both use all four fields, so equal sizes can serve as map keys.
 */
package app.video;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public final class VideoSize {
    public static final VideoSize DEFAULT = new VideoSize();
    @IntRange(
            from = 0L
    )
    public final int width;
    @IntRange(
            from = 0L
    )
    public final int height;
    @IntRange(
            from = 0L,
            to = 359L
    )
    public final int rotationDegrees;
    @FloatRange(
            from = 0.0,
            fromInclusive = false
    )
    public final float pixelWidthHeightRatio;

    public VideoSize() {
        this(0, 0, 0, 1.0F);
    }

    public VideoSize(@IntRange(from = 0L) int width,
                     @IntRange(from = 0L) int height,
                     @IntRange(from = 0L, to = 359L) int rotationDegrees,
                     @FloatRange(
                             from = 0.0,
                             fromInclusive = false
                     ) float pixelWidthHeightRatio) {
        super();
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoSize)) {
            return false;
        } else {
            VideoSize that = (VideoSize) other;
            // All four fields must match; the ratio is compared with plain float equality.
            return this.width == that.width
                    && this.height == that.height
                    && this.rotationDegrees == that.rotationDegrees
                    && this.pixelWidthHeightRatio == that.pixelWidthHeightRatio;
        }
    }

    @Override
    public final int hashCode() {
        // For DEFAULT the steps give 7, then 217, 6727 and 208537, and finally 31 * 208537 +
        // 1065353216, the raw bits of 1.0f, which is 1071817863.
        int result = 7;
        result = 31 * result + this.width;
        result = 31 * result + this.height;
        result = 31 * result + this.rotationDegrees;
        result = 31 * result + Float.floatToRawIntBits(this.pixelWidthHeightRatio);
        return result;
    }
}
