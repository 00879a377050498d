/*
 * Drives a return-to-rest rotation of a Filament model on each animation frame. The frame's change
 * in animated value moves view.startAnimated, which becomes a Y-axis rotation applied on top of
 * view.initFloatArray and written to the model's root transform. Once the angle reaches 0 or 360
 * the end animator is cancelled, touch goes back to the model viewer and listener.onReady fires,
 * at most once per shared handled flag.
 */
package com.evtatra.main.opengl

import android.animation.ValueAnimator
import android.opengl.Matrix

import com.google.android.filament.Engine

import kotlin.jvm.internal.Ref

import app.download.StatusListener

class RotationAnimatorListener(
    private val lastValue: Ref.FloatRef,
    private val view: MyOpenGlView,
    private val engine: Engine?,
    private val handled: Ref.BooleanRef,
    private val listener: StatusListener
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Scratch matrices reused on every frame.
     */
    private val rotationMatrix = FloatArray(16)
    private val transformMatrix = FloatArray(16)


    override fun onAnimationUpdate(it: ValueAnimator) {
        val animatedValue = it.animatedValue as Float
        // A value of 0 marks a fresh start, so the previous run's last value is dropped before
        // taking the delta.
        if (animatedValue == 0f) {
            lastValue.element = 0f
        }
        // Example: last 10 and now 25 give delta 15, moving 200 to 215 but 100 to 85.
        val delta = it.animatedValue as Float - lastValue.element
        lastValue.element = it.animatedValue as Float
        // Past half a turn the model keeps turning up to 360, otherwise back to 0
        if (view.startAnimated > 180f) {
            view.startAnimated += delta
        } else {
            view.startAnimated -= delta
        }
        // Without the initial matrix the angle still moves, but nothing is drawn and the end
        // checks below are skipped.
        if (view.initFloatArray == null) {
            return
        }
        Matrix.setRotateM(rotationMatrix, 0, view.startAnimated, 0.0f, 1.0f, 0.0f)
        Matrix.multiplyMM(
            transformMatrix,
            0,
            view.initFloatArray!!,
            0,
            rotationMatrix,
            0
        )
        val tcm = engine?.transformManager
        if (tcm != null) {
            tcm.setTransform(
                tcm.getInstance(
                    view.modelViewer
                        ?.asset!!
                        .root
                ),
                transformMatrix
            )
        }
        if (view.startAnimated <= 0f) {
            view.endAnimator!!.cancel()
            view.setOnTouchListener(view.modelViewer)
            view.startAnimated = 0f
            if (!handled.element) {
                listener.onReady()
            }
            handled.element = true
        } else if (view.startAnimated >= 360f) {
            view.endAnimator!!.cancel()
            view.setOnTouchListener(view.modelViewer)
            view.startAnimated = 0f
            if (!handled.element) {
                listener.onReady()
            }
            handled.element = true
        }
    }
}
