/*
 * Adapts one wrapped object to many unrelated callback interfaces, so a single class can be handed
 * out as a future resolver, predicate, track-selection factory, listener or consumer. Most methods
 * cast [value] to the one type they need and pass the call on, so an object of the wrong type only
 * fails, with ClassCastException, when that method is invoked. onIterationFinished works on its
 * arguments alone, and attachCompleter is the only method that reads [i]. Both fields are fixed in
 * the constructor, so an instance always routes to the same target.
 */
package app.callbacks2

import android.content.ClipData
import android.view.View
import android.widget.TextView

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.extensions.ExtensionsManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Predicate
import androidx.core.widget.NestedScrollView
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.IntroductionDialogFragment
import com.evtatra.main.explore.activity.ShapeModelDialog
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.ui.moment.MomentActivity

import store.EventStore

import playerstate.PlayerState

import java.util.ArrayList
import java.util.Objects

import app.comment.CommentResourceCallback

import app.ui3.UserInfo

import mediautil.EventFlags
import mediautil.ListenerRegistry

import events.ValueConsumer

import listeners.ItemChildClickListener

import app.download.ProgressListener

/**
 * Forwards each callback to the wrapped [value]; [i] picks the target where one method serves several of them.
 */
class DelegatingCallback : CallbackToFutureAdapter.Resolver<Any?>,Predicate<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,EventStore.Callback,ListenerRegistry.IterationFinishedCallback,
    ValueConsumer,ItemChildClickListener,ExploreMoreDataView.OnConditionClickListener,
    NestedScrollView.OnScrollChangeListener,ProgressListener,CommentResourceCallback{

    /**
     * Target of the forwarding methods; nothing at construction ties its type to the interface
     * that will later call it.
     */
    @JvmField
    val value: Any?
    @JvmField
    val i: Int

    constructor(obj:Any?, i: Int) {
        this.value = obj
        this.i = i
    }

    /**
     * An i of 0 treats value as a Camera2CameraControl, and any other number, negative ones
     * included, treats it as an ExtensionsManager; the static call's result goes back to the
     * future adapter unchanged.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        var value1: Any?
        when (i) {
            0 -> value1 = Camera2CameraControl.f(value as Camera2CameraControl,completer)
            else -> value1 = ExtensionsManager.d(value as ExtensionsManager,completer)
        }
        return value1
    }

    override fun test(p0: Any?): Boolean {
        val value1: Boolean
        // Bridges the androidx Predicate to a java.util.function.Predicate; the generic argument
        // is erased, so only the ClipData.Item cast on p0 is checked at runtime.
        value1 = (value as java.util.function.Predicate<ClipData.Item>).test(p0 as ClipData.Item)
        return value1
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(value as RandomTrackSelection.Factory,definition)
    }

    /**
     * value is unused here; the raw flags are wrapped in a new PlayerState.EventSet for the
     * listener p0.
     */
    override fun onIterationFinished(p0: Any?, p1: EventFlags) {
        (p0 as PlayerState.EventListener).onEvents(PlayerState.EventSet(p1))
    }

    override fun accept(t: Any?) {
        // t must be a boxed Long, or the cast throws before the activity is reached.
        BaseMVPActivity.onTimerTick(value as BaseMVPActivity<*, *>,t as Long)
    }

    public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val value1: ExploreEditActivity = value as ExploreEditActivity
        val userId = UserInfo.getInstance().userId
        val data: List<CommentBean> = value1.commentAdapter.getData()
        // Throws NullPointerException on a null list before it is indexed by position.
        Objects.requireNonNull(data)
        // Objects.equals also counts two null ids as equal; both the ownership match and a tap on
        // the row container are required.
        if(Objects.equals(userId, data[position].userId)&&view.id==R.id.rl_comment_item){
            // Only a still-hidden view is revealed and added, so a tap on an already revealed row
            // adds nothing to deleteViews.
            val viewById: View? = adapter.k(position, R.id.tv_delete) as TextView?
            if(viewById!=null&&viewById.visibility==View.GONE) {
                viewById.visibility = View.VISIBLE
                (value1.deleteViews as ArrayList<View>).add(viewById)
            }
        }
    }

    override fun onConditionClick(position: Int) {
        val value1: HomeExploreMoreActivity = value as HomeExploreMoreActivity
        // Position and themePage are set before the activity's own onConditionClick runs, so that
        // call sees the new condition and page 1.
        value1.innerSelectedPosition = position
        value1.themePage = 1
        value1.onConditionClick(position,(value1.getBinding() as ActivityHomeExploreMoreBinding).conditionLayout,value1.fromSource)
    }

    override fun onResult(selectedImages:MutableList<*>?) {
        (value as MomentActivity).setSelectedImages(selectedImages)
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val introductionDialogFragment: IntroductionDialogFragment =
            value as IntroductionDialogFragment
        // True only at the very top (scrollY 0); any positive offset clears it.
        introductionDialogFragment.intercepting= scrollY == 0
    }

    /**
     * Alpha is twice the progress: 0.25 gives 0.5, and 0.5 already gives full opacity 1.0.
     */
    override fun onProgress(progress: Float) {
        (value as ShapeModelDialog).mBinding.rootLayout.alpha = progress * 2.0f
    }

}
