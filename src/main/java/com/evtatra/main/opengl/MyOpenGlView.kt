/*
 * Shows a glTF or GLB model in a transparent TextureView through a Filament ModelViewer, which
 * also receives the touch events. The loaders read the model from the app's assets or from a
 * buffer. They scale it so its largest half extent becomes one unit, shift it along z by the scale
 * argument and can offset it on y, then keep the resulting matrix in initFloatArray. Each of the
 * three animators rebuilds the root transform from that matrix on every tick: an endless spin
 * about y, a one-second slide that removes the y offset, and a one-second end spin. Frames are
 * rendered only between onResume, which posts frameCallback, and onPause or onDestroy, which
 * remove it.
 */
package com.evtatra.main.opengl

import android.animation.ValueAnimator
import android.content.Context
import android.opengl.Matrix
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Choreographer
import android.view.TextureView
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import app.download.DownloadListener
import app.download.ProgressListener
import app.download.StatusListener
import app.download.StringCallback
import com.google.android.filament.Fence
import com.google.android.filament.View
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.KtxLoader
import com.google.android.filament.utils.Utils
import com.google.android.filament.utils.max
import com.google.android.filament.utils.scale
import com.google.android.filament.utils.transpose
import com.google.android.filament.utils.translation
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import unnamed.ModelViewer

@Keep
class MyOpenGlView : TextureView {
    /**
     * Created in init; nearly every method dereferences it with !!, so it is expected to be
     * non-null for the view's whole life.
     */
    var modelViewer: ModelViewer? = null

    private var choreographer: Choreographer? = null
    /**
     * Set after a load and polled by frameCallback without blocking; it is destroyed and cleared
     * once the engine reports it signalled.
     */
    private var loadStartFence: Fence? = null
    /**
     * Column-major 4x4 base transform of the model root from the last fitting step. Every animator
     * multiplies its per-tick matrix onto it and returns while it is null, so a model must be
     * loaded before any animation does anything.
     */
    var initFloatArray: FloatArray? =null
    /**
     * Receives onPrepare when an asset read or the fitting step throws, and onComplete at the end
     * of the GLB loaders.
     */
    var error: DownloadListener? = null
    /**
     * Latest angle in degrees reached by the startAnimation spin; it is reset to 0 on each start
     * and in onDestroy.
     */
    var startAnimated = 0f
    /**
     * Y offset in model units, stored by the translating loaders; startAnimationCent slides it
     * back out and does nothing while it is 0.
     */
    var translate = 0f
    /**
     * Both spin animators run from 0 to 360 degrees and are reused on every start.
     */
    var startAnimator = ValueAnimator.ofFloat(0f, 360f)
    var endAnimator = ValueAnimator.ofFloat(0f, 360f)
    /**
     * Created lazily by startAnimationCent, with the translate value current at that moment as its
     * end value.
     */
    var trans: ValueAnimator? = null
    constructor(mContext: Context) : super(mContext) {
        init()
    }

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        init()
    }

    /**
     * Utils.init() loads Filament's native code, so it has to run before ModelViewer creates any
     * engine objects. The transparent setup plus TRANSLUCENT blending lets whatever lies behind
     * the TextureView show around the model.
     */
    private fun init() {
        Utils.init()
        choreographer = Choreographer.getInstance()
        modelViewer = ModelViewer(this)
        setOnTouchListener(modelViewer)
        modelViewer?.setIsOnClick(true)

        modelViewer!!.makeItTransparent()
        modelViewer!!.view.blendMode = View.BlendMode.TRANSLUCENT
    }

    fun loadGlb(name: String?,scale: Float) {
        // An empty name or an unreadable asset ends the call without notifying onComplete; a read
        // failure has already reported onPrepare.
        if (TextUtils.isEmpty(name)) return
        val buffer = readAsset("models/$name.glb")
        if (buffer == null) return
        modelViewer!!.loadModelGlb(buffer)
        loadMutilx(scale)
        loadStartFence = modelViewer!!.engine.createFence()
        error?.onComplete()
    }

    private fun loadMutilx(scale : Float){
        try {
            val tm = modelViewer!!.engine.transformManager
            var center = modelViewer!!.asset!!.boundingBox.center.let { v -> Float3(v[0], v[1], v[2]) }
            val halfExtent = modelViewer!!.asset!!.boundingBox.halfExtent.let { v -> Float3(v[0], v[1], v[2]) }
            // scaleFactor works out to 1 / largest half extent. Half extents (2, 5, 1) give
            // maxExtent 10 and scaleFactor 0.2.
            val maxExtent = 2.0f * max(halfExtent)
            val scaleFactor = 2.0f / maxExtent
            // The shift is added before scaling, so after the scale the model moves by -scale on
            // z. With scale 1 and scaleFactor 0.2, center.z grows by 5, which becomes -1 once
            // scaled.
            center.z+=(scale/scaleFactor)
            // transpose turns the row-ordered array from toFloatArray into the column-major layout
            // that setTransform and android.opengl.Matrix read.
            initFloatArray = transpose(scale(Float3(scaleFactor)) * translation(-center))
                .toFloatArray()
            tm.setTransform(tm.getInstance(modelViewer!!.asset!!.root), initFloatArray!!)
        }catch (e : Exception){
            // Any failure, such as no asset having been loaded, is only reported; initFloatArray
            // keeps its previous value.
            error?.onPrepare()
        }
    }

    /**
     * Resources the .gltf refers to are read from models/ using their relative uri. Unlike the GLB
     * loaders, this creates the fence before fitting and sends no onComplete.
     */
    private fun loadGltf(name: String, scale: Float) {
        val buffer = readAsset("models/$name.gltf")
        if (buffer != null) {
            modelViewer?.loadModelGltf(buffer) { uri ->
                val buffer = readAsset("models/$uri")
                buffer!!
            }
        }

        loadStartFence = modelViewer!!.engine.createFence()
        loadMutilx(scale)
    }

    /**
     * 加载场景
     */
    fun loadEnvironment(ibl: String) {
        // Create the indirect light source and add it to the scene.
        var buffer = readAsset("models/${ibl}_ibl.ktx")
        if (buffer == null) return
        // The KTX file becomes the scene's image-based light at a fixed intensity of 10 000; a
        // missing file leaves the current light in place.
        KtxLoader.createIndirectLight(modelViewer!!.engine, buffer!!, KtxLoader.Options()).apply {
            intensity = 10_000f
            modelViewer!!.scene.indirectLight = this
        }
    }

    fun loadGlb(name: String, translate : Float,scale: Float) {
        if (name.isEmpty())return
        val buffer = readAsset("models/$name.glb")
        if (buffer ==null)return
        modelViewer!!.loadModelGlb(buffer)
        // Kept so that startAnimationCent knows how far to slide the model back.
        this.translate = translate

        modelViewer!!.apply {
            val tm = engine.transformManager
            val center = asset!!.boundingBox.center.let { v -> Float3(v[0], v[1], v[2]) }
            val halfExtent = asset!!.boundingBox.halfExtent.let { v -> Float3(v[0], v[1], v[2]) }
            val maxExtent = 2.0f * max(halfExtent)
            val scaleFactor = 2.0f / maxExtent
            center.z+=(scale/scaleFactor)

            val translationVec = transpose(scale(Float3(scaleFactor)) * translation(-center)).toFloatArray()

            val initMatrix = FloatArray(16)
            val translateMatrix = FloatArray(16)

            // 设置初始偏移
            Matrix.setIdentityM(translateMatrix, 0)
            // initMatrix is the fitted matrix times translation(0, translate, 0). The offset
            // therefore acts in model units before scaling: with scaleFactor 0.2 and translate 3,
            // the model sits 0.6 higher.
            Matrix.translateM(translateMatrix, 0, 0f, translate, 0f) // 初始偏移
            // 应用缩放和平移
            Matrix.multiplyMM(initMatrix, 0, translationVec, 0, translateMatrix, 0)

            tm.setTransform(tm.getInstance(asset!!.root), initMatrix)

            // The offset matrix becomes the base that the rotation and slide animators build on.
            initFloatArray = initMatrix
        }

        loadStartFence = modelViewer!!.engine.createFence()
        error?.onComplete()
    }

    /**
     * Same steps as the asset-name loaders, minus the asset read; the caller supplies the GLB
     * bytes.
     */
    fun loadGlb(buffer: ByteBuffer, scale: Float) {
        modelViewer!!.loadModelGlb(buffer)
        loadMutilx(scale)
        loadStartFence = modelViewer!!.engine.createFence()
        error?.onComplete()
    }

    /**
     * Same steps as the asset-name loader with translate, minus the asset read.
     */
    fun loadGlb(buffer: ByteBuffer, translate : Float, scale: Float) {
        modelViewer!!.loadModelGlb(buffer)
        this.translate = translate

        modelViewer!!.apply {
            val tm = engine.transformManager
            val center = asset!!.boundingBox.center.let { v -> Float3(v[0], v[1], v[2]) }
            val halfExtent = asset!!.boundingBox.halfExtent.let { v -> Float3(v[0], v[1], v[2]) }
            val maxExtent = 2.0f * max(halfExtent)
            val scaleFactor = 2.0f / maxExtent
            center.z+=(scale/scaleFactor)

            val translationVec = transpose(scale(Float3(scaleFactor)) * translation(-center)).toFloatArray()

            val initMatrix = FloatArray(16)
            val translateMatrix = FloatArray(16)

            // 设置初始偏移
            Matrix.setIdentityM(translateMatrix, 0)
            Matrix.translateM(translateMatrix, 0, 0f, translate, 0f) // 初始偏移
            // 应用缩放和平移
            Matrix.multiplyMM(initMatrix, 0, translationVec, 0, translateMatrix, 0)

            tm.setTransform(tm.getInstance(asset!!.root), initMatrix)

            initFloatArray = initMatrix
        }

        loadStartFence = modelViewer!!.engine.createFence()
        error?.onComplete()
    }

    /**
     * 响应onDestroy生命周期
     */
    fun onDestroy() {
        // 取消所有动画
        startAnimator?.cancel()
        startAnimator = null

        endAnimator?.cancel()
        endAnimator = null

        // trans is cancelled but kept, so a later startAnimationCent reuses it.
        if (trans != null) {
            if (trans!= null) {
                trans!!.cancel()
            }
        }
        // 移除渲染回调
        choreographer!!.removeFrameCallback(frameCallback)
        // Clearing the base matrix makes any pending animator tick return early and blocks new
        // starts until the next load.
        initFloatArray = null
        startAnimated = 0f
    }

    /**
     * 响应onPause生命周期
     */
    fun onPause() {
        // Stops the render loop; onResume restarts it.
        choreographer!!.removeFrameCallback(frameCallback)
    }

    fun onResume() {
        choreographer!!.postFrameCallback(frameCallback)
    }

    fun setIsOnClick(isOnClick : Boolean){
        modelViewer!!.setIsOnClick(isOnClick)
    }

    fun setOnClickListeners(listener : StringCallback){
        modelViewer!!.setOnClickListener(listener)
    }

    fun setOnLoadingErrorListener(listener : DownloadListener){
        error = listener
    }

    /**
     * Sizes the array from available() and fills it with a single read. On IOException it reports
     * onPrepare and returns null, which every caller treats as a reason to stop.
     */
    fun readAsset(assetName: String?): ByteBuffer? {
        var input: InputStream? = null
        try {
            val assets = context.assets
            input = assets.open(assetName!!)
            val bytes = ByteArray(input.available())
            input.read(bytes)
            return ByteBuffer.wrap(bytes)
        }catch (e : IOException){
            e.printStackTrace()
            error?.onPrepare()
        }
        return null
    }

    fun startAnimation(){
        if (initFloatArray==null)return

        startAnimated= 0f

        // The engine is captured once, so the listener keeps using the engine present at start
        // time.
        val cacheEngine = modelViewer?.engine
            startAnimator.apply {
                interpolator = LinearInterpolator()
                duration = 18_000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                // The animator is reused, so the listener of an earlier start is dropped first.
                removeAllUpdateListeners()
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    // Scratch matrices belong to the listener, so no arrays are allocated per
                    // tick.
                    val rotationMatrix = FloatArray(16)
                    val transformMatrix = FloatArray(16)
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        startAnimated = animator.animatedValue as Float
                        if (initFloatArray==null){
                            return
                        }
                        // Rotation in degrees about y. Because it is multiplied on the right, it
                        // acts in the model's own coordinates before the fitted transform.
                        Matrix.setRotateM(rotationMatrix, 0, animator.animatedValue as Float, 0f, 1f, 0f)
                        Matrix.multiplyMM(transformMatrix, 0, initFloatArray, 0, rotationMatrix, 0)
                        val tm = cacheEngine?.transformManager
                        tm?.setTransform(tm.getInstance(modelViewer?.asset!!.root), transformMatrix)
                    }
                })
                start()
            }
    }

    fun startAnimationCent(listener: ProgressListener) {
        // Without a y offset from a translating loader, there is nothing to slide.
        if (translate == 0f) return

        if (trans == null) {
            trans = ValueAnimator.ofFloat(0f, translate)
        }

        // Cancelling first stops a running slide from competing with the new one.
        if (trans!!.isStarted) {
            trans!!.cancel()
        }

        val cacheEngine = modelViewer?.engine

        trans?.apply {
            interpolator = LinearInterpolator()
            duration = 1_000
            repeatMode = ValueAnimator.RESTART
            repeatCount = 0
            // The animator is reused, so the listener of an earlier start is dropped first.
            removeAllUpdateListeners()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                val rotationMatrix = FloatArray(16)
                val transformMatrix = FloatArray(16)
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    // 不断更新模型的位置
                    if (initFloatArray == null) return

                    // 恢复初始变换
                    Matrix.setIdentityM(rotationMatrix, 0)
                    // At the last tick the value equals translate, so translation(translate) times
                    // translation(-translate) cancels and the model reaches its fitted position.
                    // At 0.5 s, half the offset remains.
                    Matrix.translateM(rotationMatrix, 0, 0f, -(animator.animatedValue as Float), 0f)
                    Matrix.multiplyMM(transformMatrix, 0, initFloatArray, 0, rotationMatrix, 0)

                    // 更新模型位置
                    val tm = cacheEngine?.transformManager
                    tm?.setTransform(tm.getInstance(modelViewer?.asset!!.root), transformMatrix)
                    // Progress runs from 0 up to the animator's end value.
                    listener.onProgress(animator.animatedValue as Float)
                }
            })
            start()
        }
    }

    fun startEndAnimation(listener: StatusListener) {
        if (initFloatArray == null) return

        // These holders are new on every call and are shared only with this run's listener, so its
        // state starts from zero each time.
        val lastAngle = Ref.FloatRef()
        val isLow = Ref.BooleanRef()
        // Touch gestures on the model stay off after the end animation; nothing here restores the
        // listener.
        setOnTouchListener(null)
        val cacheEngine = modelViewer?.engine

        endAnimator.apply {
            interpolator = LinearInterpolator()
            duration = 1_000
            repeatMode = ValueAnimator.RESTART
            repeatCount = 0
            // 如果动画已经开始则先取消
            if (isStarted) {
                cancel()
            }

            // The animator is reused, so the listener of an earlier start is dropped first.
            removeAllUpdateListeners()
            addUpdateListener(RotationAnimatorListener(lastAngle, this@MyOpenGlView, cacheEngine, isLow, listener))

            start()
        }
    }

    var frameCallback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        // Taken when the view is constructed, so glTF animation time counts from construction, not
        // from the load.
        private val startTime = System.nanoTime()
        override fun doFrame(frameTimeNanos: Long) {
            // Re-posting first keeps the loop firing every frame until removeFrameCallback is
            // called.
            choreographer?.postFrameCallback(this)
            loadStartFence?.let {
                // A timeout of 0 only polls the fence, so a frame never waits on the GPU.
                if (it.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                    modelViewer?.engine?.destroyFence(it)
                    loadStartFence = null
                }
            }

            modelViewer?.animator?.apply {
                if (animationCount > 0) {
                    // For example, 2 500 000 000 ns since construction gives 2.5 s. Only animation
                    // index 0 is played.
                    val elapsedTimeSeconds = (frameTimeNanos - startTime).toDouble() / 1_000_000_000
                    applyAnimation(0, elapsedTimeSeconds.toFloat())
                }

                // Update bone matrices.
                updateBoneMatrices()
            }

            modelViewer?.render(frameTimeNanos)
        }
    }
}
