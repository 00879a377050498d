/*
 * Lets one wrapped object answer many unrelated callback interfaces: camera future resolution,
 * player listener events, guarded work, codec scoring, list clicks and dialog or activity results.
 * Every method reads [value] and casts it to the type it needs; attachCompleter, accept, execute
 * and invoke also branch on [i], with an else branch that takes every number not listed. The pair
 * fixed at construction therefore decides what each call does, and a mismatched pair only fails,
 * with ClassCastException, when that method runs. The click handlers also change lists held by the
 * dialog or activity, such as deleteViews and redDotList.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.extensions.ExtensionsManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

import app.cast.media.ThemeOptionFactory

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.Format
import com.evtatra.main.R
import com.evtatra.main.adapter.FooterGuideTrigger
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.databinding.ActivitySelectWorldBinding
import com.evtatra.main.explore.activity.CommentBottomDialog
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.activity.NewExploreDetailsActivity
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.explore.request.CommentListBean
import com.evtatra.main.explore.widget.SlideContentLayout1
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.select.bean.RecommendBean
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.theme.view.ThemeActivity

import playerevents.EventReceiver

import app.comment.CommentResourceCallback

import app.ui3.UserInfo

import mediautil.ListenerRegistry

import codec.CodecFilter
import codec.CodecInfo

import events.ValueConsumer

import listeners.ItemChildClickListener
import listeners.ItemClickListener

import sync.SyncGuard

import store.CleanupTask
import store.QueryTask

import app.util3.KvStore

import guide.GuideBuilder

import guidepage.GuidePage

/**
 * Forwards each callback to the wrapped [value]; [i] picks the target where one method serves several of them.
 */
class DelegatingListener : CallbackToFutureAdapter.Resolver<Any?>,ListenerSet.Event<Any?>,
    SyncGuard.GuardedWork,ListenerRegistry.ListenerEvent,
    CodecFilter.CodecSelector,ValueConsumer,ItemChildClickListener,
    SlideContentLayout1.DismissCallback,CommentBottomDialog.SumCallback,
    CommentResourceCallback,ItemClickListener{

    /**
     * Forwarded-to object; each method casts it to its own type, so one instance only serves the
     * interfaces that match that type.
     */
    @JvmField
    val value:Any?;
    @JvmField
    val i:Int

    constructor(obj:Any?, i: Int) {
        this.value = obj
        this.i = i
    }

    /**
     * 0 casts value to Camera2CameraControl; every other i casts it to Context for the
     * ExtensionsManager call, and the result goes back to the future adapter as is.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        var value1: Any?
        when (i) {
            0 -> value1 = Camera2CameraControl.h(value as Camera2CameraControl,completer)
            else -> value1 = ExtensionsManager.c(value as Context,completer)
        }
        return value1
    }

    override fun accept(t: Any?) {
        // 9 drives the footer guide for a FooterGuideTrigger; every other number hides the cover
        // view of a FullVideoActivity.
        when (i) {
            9 -> {
                val trigger = value as FooterGuideTrigger
                // The footer refresh runs on every call, before and regardless of the guide check
                // below.
                trigger.adapter.refreshFooter()
                val footerAdapter: MomentFragmentWithFooterAdapter = trigger.adapter
                // the pull-up guide is shown until the flag has been stored
                if (false == KvStore.get("FOOTER_PULL_UP_SHOWED")) {
                    // The adapter's context must be an Activity, or this cast throws before the
                    // guide is built.
                    val activity = footerAdapter.context as Activity
                    val guideBuilder = GuideBuilder(activity)
                    guideBuilder.label = "Moment2"
                    guideBuilder.listener = ThemeOptionFactory()
                    val guidePage = GuidePage()
                    guidePage.everywhereCancelable = false
                    // Resources.getColor with a null theme resolves the color without any theme
                    // attributes.
                    guidePage.backgroundColor = footerAdapter.context.resources.getColor(R.color.color_E5000000, null)
                    val layoutRes = R.layout.layout_guide_moment_3
                    val clickIds = intArrayOf(R.id.btn_ok)
                    guidePage.layoutRes = layoutRes
                    guidePage.clickIds = clickIds
                    // The page is fully configured before it is added, and show() comes last, once
                    // every page is in the builder.
                    guideBuilder.addPage(guidePage)
                    guideBuilder.show()
                }
            }
            else ->
                (value as FullVideoActivity).getViewBinding().coverView.visibility = View.GONE
        }
    }

    override fun onDismiss() {
        LinesEditDetailsActivity.onSlideDismissed(value as LinesEditDetailsActivity)
    }

    override fun onResult(selectedImages:MutableList<*>?) {
        NewExploreDetailsActivity.onUploadResult(value as NewExploreDetailsActivity, selectedImages)
    }

    public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val value1: CommentBottomDialog = value as CommentBottomDialog
        var commentUserId: String? = null
        val currentUserId = UserInfo.getInstance().userId
        val commentListBean: CommentListBean = value1.mCommentListBean
        val data: List<CommentBean?>? = commentListBean.getData()
        // A null list or a null entry leaves commentUserId null instead of throwing.
        if (data != null) {
            val bean = data[position]
            if (bean != null) {
                commentUserId = bean.userId
            }
        }
        // Kotlin's String?.equals treats two nulls as equal, so an unresolved comment id matches
        // only a null current id; case must match exactly.
        if (currentUserId.equals(commentUserId, ignoreCase = false) && view.id == R.id.rl_comment_item) {
            val viewById = adapter.k(position, R.id.tv_delete)
            // Only a hidden view is revealed and recorded, so a tap on an already revealed row
            // leaves deleteViews unchanged.
            if (viewById != null && viewById.visibility == View.GONE) {
                viewById.visibility = View.VISIBLE
                value1.deleteViews.add(viewById as TextView)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val value1: SelectWorldActivity = value as SelectWorldActivity
        val item: RecommendBean = adapter.getItem(position) as RecommendBean
        // 0 opens HomeExploreMoreActivity with source 3 and 1 opens ThemeActivity; any other value
        // opens nothing, but the red-dot step below still runs.
        if(item.isThemeSpace()==0){
            HomeExploreMoreActivity.startWithSource(value1, null, item.getSpaceName(), item.getId(), 3)
        }else if(item.isThemeSpace()==1){
            ThemeActivity.start(value1, item.getSpaceName(), item.getSpaceDes(), item.getId())
        }
        // Clearing a visible red dot drops the item from redDotList; when that empties the list,
        // the cover image is hidden as well.
        val view =  adapter.k(position, R.id.iv_reddot) as ImageView?
        if(null!=view&&view.visibility==View.VISIBLE) {
            view.visibility = View.GONE
            value1.redDotList.remove(item)
            if(value1.redDotList.isEmpty()){
                (value1.getBinding() as ActivitySelectWorldBinding).coverImage.visibility=View.GONE
            }
        }
    }

    override fun execute(): Any? {
        // 5 runs a CleanupTask and any other number a QueryTask; the task's result is returned to
        // the guard unchanged.
        when (i) {
            5 -> return (value as CleanupTask).cleanUp()
            else -> return (value as QueryTask).query()
        }
    }

    override fun invoke(p0: Any?) {
        // value is the fixed part of the event and p0 is the listener being notified; 2 to 4 pass
        // both to static members, and any other number hands the EventData to p0 itself.
        when (i) {
            2 -> CastPlayer.g(value as MediaItem,p0 as Player.Listener)
            3 -> CastPlayer.n(value as CastPlayer,p0 as Player.Listener)
            4 -> DefaultAnalyticsCollector.e0(value as AnalyticsListener.EventTime,p0 as AnalyticsListener)
            else -> {
                val eventData = value as EventReceiver.EventData
                (p0 as EventReceiver).onEvent(eventData)
            }
        }
    }

    override fun getScore(codecInfo: Any?): Int {
        // The format may be null and is handed to the decoder as is; a supported format scores 1
        // and an unsupported one 0.
        val format = value as Format?
        val decoderSupport: CodecInfo = codecInfo as CodecInfo
        var result = -1
        try {
            result = if (decoderSupport.isFormatSupported(format)) 1 else 0
        } catch (exception: CodecFilter.QueryException) {
            // a failed query keeps the score at -1
        }
        return result
    }

}
