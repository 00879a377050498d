// Stand-in for the app's ModelViewer, a customised ModelViewer of Filament's utilities, written from
// the app's calls. A 3D renderer is not rebuilt here: it loads the model's bytes and keeps its
// transform, and each frame draws a flat placeholder, the model's bounds as seen from the front.
package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import app.download.StringCallback
import com.google.android.filament.Engine
import com.google.android.filament.Scene
import com.google.android.filament.gltfio.Animator
import com.google.android.filament.gltfio.AssetLoader
import com.google.android.filament.gltfio.FilamentAsset
import java.nio.Buffer

/**
 * Loads a glTF model into its own engine and shows it in [textureView]; a tap, when clicks are on,
 * goes to the click listener.
 */
class ModelViewer(private val textureView: TextureView) : View.OnTouchListener {
    /**
     * Each ModelViewer creates its own Engine at construction, and the scene, view and asset
     * loader below are all built from it.
     */
    val engine: Engine = Engine.create()
    val scene: Scene = engine.createScene()
    val view: com.google.android.filament.View = engine.createView()
    /**
     * Only the load methods set this. While it is null, render draws just the cleared background.
     */
    var asset: FilamentAsset? = null
        private set
    var animator: Animator? = null
        private set

    private val assetLoader = AssetLoader(engine)
    /**
     * A tap reaches onClickListener only while isOnClick is true, and both start off.
     */
    private var isOnClick = false
    private var onClickListener: StringCallback? = null
    private var transparent = false
    /**
     * Where the last ACTION_DOWN landed, compared on ACTION_UP to tell a tap from a drag.
     */
    private var downX = 0f
    private var downY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    /**
     * Each load replaces the asset and animator of any earlier load.
     */
    fun loadModelGlb(buffer: Buffer) {
        asset = assetLoader.createAsset(buffer)
        animator = asset?.animator
    }

    /** External files named by the model are read through [callback], by their relative uri. */
    fun loadModelGltf(buffer: Buffer, callback: (String) -> Buffer) {
        asset = assetLoader.createAsset(buffer)
        // The callback is invoked once for each resource uri that the asset lists, in the asset's
        // order.
        asset?.resourceUris?.forEach { callback(it) }
        animator = asset?.animator
    }

    /** Clears to transparent instead of black, so the views behind show through. */
    fun makeItTransparent() {
        transparent = true
        // The TextureView must be non-opaque for the CLEAR in render to let the views behind show.
        textureView.isOpaque = false
    }

    fun setIsOnClick(isOnClick: Boolean) {
        this.isOnClick = isOnClick
    }

    fun setOnClickListener(listener: StringCallback) {
        onClickListener = listener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                // A tap must move less than the touch slop on both axes. With a slop of 24 px, a
                // release 10 px right and 30 px down from the press counts as a drag, and nothing
                // fires.
                if (isOnClick && Math.abs(event.x - downX) < slop && Math.abs(event.y - downY) < slop) {
                    // The listener always receives an empty string.
                    onClickListener?.onResult("")
                }
            }
        }
        // Returning true on ACTION_DOWN is what makes the matching ACTION_UP arrive here. It also
        // keeps the view's own onTouchEvent from running.
        return true
    }

    /** Draws one frame: the root's transform applied to the model's bounds, projected flat. */
    fun render(frameTimeNanos: Long) {
        // A missing surface skips the frame. A null canvas from lockCanvas skips it too, without
        // posting.
        if (!textureView.isAvailable) return
        val canvas = textureView.lockCanvas() ?: return
        if (transparent) canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) else canvas.drawColor(Color.BLACK)
        asset?.let { asset ->
            val tm = engine.transformManager
            // m is read column-major: x uses m[0], m[4] and m[8] with the translation in m[12],
            // and y uses m[1], m[5] and m[9] with m[13].
            val m = tm.getTransform(tm.getInstance(asset.root), null)
            val c = asset.boundingBox.center
            val h = asset.boundingBox.halfExtent
            // The bounds start inverted, so the first corner sets all four of them.
            var left = Float.MAX_VALUE
            var right = -Float.MAX_VALUE
            var top = Float.MAX_VALUE
            var bottom = -Float.MAX_VALUE
            // Bits 0, 1 and 2 of corner choose minus or plus the half extent on x, y and z. For
            // example, corner 5 (binary 101) is (cx+hx, cy-hy, cz+hz).
            for (corner in 0 until 8) {
                val px = c[0] + if (corner and 1 == 0) -h[0] else h[0]
                val py = c[1] + if (corner and 2 == 0) -h[1] else h[1]
                val pz = c[2] + if (corner and 4 == 0) -h[2] else h[2]
                // z is dropped, so the box is projected straight onto the x-y plane as seen from
                // the front.
                val x = m[0] * px + m[4] * py + m[8] * pz + m[12]
                val y = m[1] * px + m[5] * py + m[9] * pz + m[13]
                left = minOf(left, x); right = maxOf(right, x)
                // y is negated because canvas y grows downward while model y grows upward.
                top = minOf(top, -y); bottom = maxOf(bottom, -y)
            }
            // The unit cube -1..1 fills the shorter side of the view.
            val unit = minOf(canvas.width, canvas.height) / 2f
            // On a 1080 by 1920 canvas, unit is 540. Model x from -1 to 1 then spans 0 to 1080,
            // and y from 1 to -1 spans 420 to 1500 around the centre at 960.
            canvas.drawRect(
                canvas.width / 2f + left * unit, canvas.height / 2f + top * unit,
                canvas.width / 2f + right * unit, canvas.height / 2f + bottom * unit, paint
            )
        }
        // Every successful lockCanvas is paired with this post, also when no asset is loaded.
        textureView.unlockCanvasAndPost(canvas)
    }
}
