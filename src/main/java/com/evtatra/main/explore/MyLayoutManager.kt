/*
 * Lays items out in a two-column grid and moves the visible children between their laid-out spots
 * and a horizontal row anchored on the first child of another LinearLayoutManager. A call to
 * animateEntry or startAnimation records each child's origin and target in items.
 * animateToOriginal then reads that list to send the children back at full scale. While items
 * holds entries, startAnimation skips the capture and only plays the return, so the recorded
 * origins are reused on every later call.
 */
package com.evtatra.main.explore

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import callback.AnimationCallback
import app.explore.listeners.AnimationEndListener
import com.evtatra.main.base.BaseApplication

open class MyLayoutManager : GridLayoutManager {
    /**
     * Filled by animateEntry or startAnimation and never cleared here; it must be non-null before
     * animateToOriginal runs.
     */
    var items: ArrayList<MyLayoutManager.ChildInfo>? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    /**
     * Uses two spans per row.
     */
    constructor(context: Context) : super(context, 2) {
    }

    /**
     * The target spot comes from the first child of manager, but the children that move are this
     * manager's own. When manager has no child, callback must be non-null, because only end() is
     * called.
     */
    fun animateEntry(manager: LinearLayoutManager, callback: AnimationCallback?, offset_x: Int, offset_y: Int) {

        val firstChild = manager.getChildAt(0)

        if (firstChild == null) {
            callback!!.end()
        } else {


            val height = firstChild.height
            val width = firstChild.width


            items = ArrayList()


            for (i in 0 until childCount) {
                val c = getChildAt(i)
                val childInfo = ChildInfo()
                childInfo.view = c
                val childHeight = c!!.height
                val childWidth = c!!.width
                childInfo.originX = c!!.x.toInt()
                childInfo.originY = c!!.y.toInt()
                val rect = Rect()
                // Every child gets the same target left and top: the first child's on-screen rect
                // plus the given offsets.
                firstChild.getGlobalVisibleRect(rect)
                childInfo.left = rect.left + offset_x
                childInfo.top = rect.top + offset_y
                childInfo.height = height
                childInfo.width = width

                items!!.add(childInfo)
            }
            //添加动画
            for (i in items!!.indices) {


                val childInfo = items!![i]

                val animator = childInfo.view!!.animate()

                val childHeight = childInfo.view!!.height
                val childWidth = childInfo.view!!.width

                // Scales each child to the first child's size, then shrinks it: a first child 300
                // px wide and a child 150 px wide give 2.0, minus 0.4 is 1.6 in x.
                val scaleX = childInfo.width.toFloat() / childWidth
                val scaleY = childInfo.height.toFloat() / childHeight
                if (i == 0) {
                    animator.x((childInfo.left * 1.2).toFloat())

                    animator.scaleX(scaleX - 0.4f)
                    animator.scaleY(scaleY)
                } else {
                    // Later children line up after the first at one first-child width each, pulled
                    // left by 35 dp rounded to pixels; at density 3 that is 105, so left 100,
                    // width 200 and i 2 give x 395.
                    animator.x((childInfo.left + childInfo.width * i - (35 * BaseApplication.instance.getResources().displayMetrics.density + 0.5f).toInt()).toFloat())
                    animator.scaleX(scaleX - 0.4f)
                    animator.scaleY(scaleY - 0.2f)
                }
                animator.y(childInfo.top.toFloat())

                // Each child gets its own listener, so the callback hears end once for each
                // animated child.
                animator.setDuration(500).setListener(AnimationEndListener(callback, animator)).start()

            }

        }


    }

    /**
     * Runs one 500 ms animation per recorded child, back to its captured x and y at scale 1.
     */
    fun animateToOriginal(callback: AnimationCallback?) {

        for (i in items!!.indices) {


            val childInfo = items!![i]

            val animator = childInfo.view!!.animate()

            val originX = childInfo.originX
            val originY = childInfo.originY


            animator.x(originX.toFloat())
            animator.y(originY.toFloat())


            animator.scaleX(1.0f)
            animator.scaleY(1.0f)
            animator.setDuration(500).setListener(AnimatorEndListener(callback, animator)).start()

        }

    }


    fun startAnimation(manager: LinearLayoutManager?, callback: AnimationCallback?, offsetX: Int, offsetY: Int) {
        if (manager == null) {
            return
        }
        // Already captured: only the return plays, reusing the old origins.
        if (items != null && items!!.size > 0) {
            animateToOriginal(callback)
        } else {
            val firstChild = manager.getChildAt(0)

            if (firstChild == null) {
                callback!!.end()
            } else {
                val height = firstChild.height
                val width = firstChild.width
                items = ArrayList()

                for (i in 0 until childCount) {
                    val c = getChildAt(i)
                    val childInfo = ChildInfo()
                    val childHeight = c!!.height
                    val childWidth = c!!.width

                    childInfo.originX = c!!.x.toInt()
                    childInfo.originY = c!!.y.toInt()

                    val rect = Rect()
                    firstChild.getGlobalVisibleRect(rect)
                    childInfo.left = rect.left + offsetX
                    childInfo.top = rect.top + offsetY

                    val tempY = childInfo.top

                    childInfo.height = height
                    childInfo.width = width

                    // Instead of animating out, each child jumps straight to its row spot and
                    // first-child scale, so the following animateToOriginal shows it sliding into
                    // place.
                    c.y = tempY.toFloat()
                    c.x = (childInfo.left + childInfo.width * i).toFloat()
                    c.scaleX = width.toFloat() / childWidth
                    c.scaleY = height.toFloat() / childHeight
                    childInfo.view = c

                    items!!.add(childInfo)
                }
                animateToOriginal(callback)
            }
        }
    }

    inner class ChildInfo {
        var view: View? = null
        var left: Int = 0
        var top: Int = 0
        var width: Int = 0
        var height: Int = 0

        var originX: Int = 0
        var originY: Int = 0
    }
}
