/*
 * Shows a horizontal, page-snapping carousel of two ExploreEmptyBean cards and makes the centred
 * card stand out. While the list scrolls, onScrolled scales and fades the snapped card and its
 * neighbours by their distance from the list centre. When scrolling settles, the wobble animation
 * stops, icon clicks are rebound on the snapped holder and the device vibrates briefly. After a
 * message with what 1 is posted, messageHandler rotates the open-explore button of the current
 * card and reposts itself every 4 seconds. Detaching from the window, or the activity pausing or
 * stopping, clears the handler queue and cancels the animator, which ends that loop.
 */
package com.evtatra.main.explore.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.log.KeyboardHelper
import app.log.LogUtils
import app.util3.VibrationHelper
import com.evtatra.main.R
import com.evtatra.main.databinding.InnerSpaceEmptyLayoutBinding
import com.evtatra.main.explore.adapter.RecyclerViewAdapter
import com.evtatra.main.explore.request.ExploreEmptyBean
import explore.guide.EmptySpaceClickListener
import explore.guide.GuideSelectionAction
import kotlin.math.abs

class EmptySpaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleEventObserver {
    /**
     * Adapter position of the snapped card; it is set by the scroll listener and tells the handler
     * which button to rotate.
     */
    private var currentPosition = 0
    private var animator: ObjectAnimator? = null
    /**
     * Filled in init with exactly two cards, positions 0 and 1.
     */
    private var beans: ArrayList<ExploreEmptyBean>? = arrayListOf()
    /**
     * Lower limits used for cards farther than half the list width from its centre.
     */
    private val sideScale = 0.75f
    private val sideAlpha = 0.2f
    /**
     * Runs on the main looper; message 1 drives a self-repeating button wobble.
     */
    val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val view = snapHelper!!.findSnapView(layoutManager)
                    // Position 0 uses bt_open_explore and any other position uses
                    // bt_open_explore2; the angle keyframes in degrees shrink and end at 0.
                    animator = if (currentPosition == 0) {
                        KeyboardHelper.rotate(
                            view?.findViewById<TextView>(R.id.bt_open_explore),
                            0F, 10F, -10F, 6F, -6F, 3F, -3F, 0F
                        )
                    } else {
                        KeyboardHelper.rotate(
                            view?.findViewById<TextView>(R.id.bt_open_explore2),
                            0F, 10F, -10F, 6F, -6F, 3F, -3F, 0F
                        )
                    }

                    // Reposting keeps the wobble repeating every 4000 ms until the queue is
                    // cleared.
                    sendEmptyMessageDelayed(1, 4000L)
                }
            }
        }
    }

    /**
     * Clearing the whole queue drops the pending repost, which stops the wobble loop.
     */
    fun cancelPendingCallbacks() {
        messageHandler.removeMessages(1)
        messageHandler.removeCallbacksAndMessages(null)
    }

    var activity: FragmentActivity? = null
    /**
     * Stops the loop and animation so nothing keeps running on a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelPendingCallbacks()
        animator?.run {
            cancel()
            animator = null
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_PAUSE and ON_STOP both stop the wobble; ON_DESTROY instead cancels and clears the
            // shared vibrator.
            Lifecycle.Event.ON_PAUSE -> {
                LogUtils.logDebug("onStateChanged:ON_PAUSE")
                cancelPendingCallbacks()
                animator?.run {
                    cancel()
                    animator = null
                }
            }
            Lifecycle.Event.ON_STOP -> {
                LogUtils.logDebug("onStateChanged:ON_STOP")
                cancelPendingCallbacks()
                animator?.run {
                    cancel()
                    animator = null
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                LogUtils.logDebug("onStateChanged:ON_DESTROY")
                VibrationHelper.vibrator?.run {
                    cancel()
                    VibrationHelper.vibrator = null
                }
            }

            else -> {}
        }
    }
    private var _binding: InnerSpaceEmptyLayoutBinding? = null
    /**
     * Valid only after init has inflated the layout; it throws if _binding is null.
     */
    val binding: InnerSpaceEmptyLayoutBinding
        get() = _binding!!
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: RecyclerViewAdapter? = null
    private var snapHelper: PagerSnapHelper? = null
    init {
        beans!!.add(ExploreEmptyBean(0, R.color.color_F6D56A))
        beans!!.add(ExploreEmptyBean(1, R.color.color_6A9AF6))
        // The context must be a FragmentActivity, because the cast throws otherwise and its
        // lifecycle is observed below.
        activity = context as FragmentActivity

        // Inflated without attaching, then added explicitly as this layout's child.
        _binding = InnerSpaceEmptyLayoutBinding.inflate(
            LayoutInflater.from(this@EmptySpaceView.context), this, false
        )
        addView(binding.root)
        activity?.lifecycle?.addObserver(this)
        layoutManager = LinearLayoutManager(this@EmptySpaceView.context, HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        adapter = RecyclerViewAdapter(
            this@EmptySpaceView.context, GuideSelectionAction(this@EmptySpaceView)
        )
        binding.recyclerView.adapter = adapter
        // Makes the list settle one card at a time; findSnapView on it identifies the centred card
        // in the listeners and the handler.
        val pagerSnapHelper = PagerSnapHelper()
        snapHelper = pagerSnapHelper
        snapHelper!!.attachToRecyclerView(binding.recyclerView)
        // Hands the two cards to the adapter and redraws the list.
        adapter!!.run {
            items = beans!!
            notifyDataSetChanged()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The snapped card's position is recorded on every state change, not only when idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val mView = snapHelper!!.findSnapView(layoutManager)
                currentPosition = recyclerView.getChildAdapterPosition(mView!!)
                // Once settled, the wobble stops, clicks are rebound on the centred holder, and a
                // 5 ms vibration is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    cancelPendingCallbacks()
                    animator?.run {
                        cancel()
                        animator = null
                    }
                    adapter?.let {
                        val viewHolder = recyclerView.getChildViewHolder(mView)
                        it.bindIconClick(viewHolder)
                    }
                    VibrationHelper.vibrate(this@EmptySpaceView.context, 5)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val selectedView = snapHelper!!.findSnapView(layoutManager)!!
                val selectedPosition = recyclerView.getChildAdapterPosition(selectedView)

                // Neighbours that are not laid out come back null and are left untouched.
                val leftView = layoutManager?.findViewByPosition(selectedPosition - 1)
                val rightView = layoutManager?.findViewByPosition(selectedPosition + 1)

                val scaleSelected = computeScale(recyclerView, selectedView)
                val alphaSelected = computeAlpha(recyclerView, selectedView)

                val scaleLeft = computeScale(recyclerView, leftView)
                val scaleRight = computeScale(recyclerView, rightView)
                val alphaLeft = computeAlpha(recyclerView, leftView)
                val alphaRight = computeAlpha(recyclerView, rightView)

                // Apply transformations
                selectedView.run {
                    scaleX = scaleSelected
                    scaleY = scaleSelected
                    alpha = alphaSelected
                }
                leftView?.run {
                    scaleX = scaleLeft
                    scaleY = scaleLeft
                    alpha = alphaLeft
                }
                rightView?.run {
                    scaleX = scaleRight
                    scaleY = scaleRight
                    alpha = alphaRight
                }
            }
        })
        // Set after the list is populated; this listener handles card clicks.
        adapter!!.run {
            clickListener = EmptySpaceClickListener(this@EmptySpaceView)
        }
    }
    /**
     * Scale comes from the item centre's distance d to the list centre c. If d > c it is
     * sideScale; otherwise it is 0.25*(1 - d/c + 0.42) + 0.75, capped at 1. For c = 500, d = 250
     * gives 0.98, d = 500 gives 0.855, and any d up to 0.42c gives 1.
     */
    private fun computeScale(recyclerView: RecyclerView, view: View?): Float {
        view ?: return 1.0f
        val itemCenterX = (view.left + view.right) / 2
        return (recyclerView.width / 2).let { center ->
            val distanceFromCenter = abs(itemCenterX - center)
            when {
                distanceFromCenter > center -> sideScale
                else -> {
                    val result = distanceFromCenter
                    val offset = (1.0f - result.toFloat() / center.toFloat()) + 0.42f
                    // Interpolate from the side value towards 1 by the offset
                    val alpha = (1.0f - sideScale) * offset + sideScale
                    LogUtils.logDebug("###########offset->$offset, scale-->$alpha")
                    alpha.coerceAtMost(1.0f)
                }
            }
        }
    }

    /**
     * Same distance rule with sideAlpha: for c = 500, d = 250 gives 0.936, d = 500 gives 0.536,
     * and any item beyond c drops to 0.2.
     */
    private fun computeAlpha(recyclerView: RecyclerView, view: View?): Float {
        view ?: return 1.0f
        val itemCenterX = (view.left + view.right) / 2
        return (recyclerView.width / 2).let { center ->
            val distanceFromCenter = abs(itemCenterX - center)
            when {
                distanceFromCenter > center -> sideAlpha
                else -> {
                    val result = distanceFromCenter
                    val offset = (1.0f - result.toFloat() / center.toFloat()) + 0.42f
                    // Interpolate from the side value towards 1 by the offset
                    val alpha = (1.0f - sideAlpha) * offset + sideAlpha
                    LogUtils.logDebug("###########offset->$offset, alpha-->$alpha")
                    alpha.coerceAtMost(1.0f)
                }
            }
        }
    }

}
