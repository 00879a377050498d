/*
 * Defers one action until it runs. The constructor captures a target, a payload and an integer
 * kind, and run() casts the target and payload to the types that kind expects before doing that
 * kind's work. In the player branch, a playback update is folded into the player's pending state
 * and is applied only once every pending acknowledgement has arrived. The loader branch records
 * seek and duration facts and may finish preparation, and another branch shows a shared toast with
 * a newly inflated layout.
 */
package app.callbacks2

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.google.android.exoplayer2.drm.e_2
import com.evtatra.libray.R
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.utils.music.data.Song
import decoder.DecoderStats
import extract.SeekInfo
import media.ProgressiveMediaLoader
import media.ProgressiveSourceListener
import player.PlayerCore
import player.PlayerInternal
import player.PlaylistTimeline
import playerutil.Checks
import app.log.ToastUtils
import video.VideoEventListener

class DispatchRunnable(
    val target: Any,
    val payload: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        // The kind decides both casts, so a target or payload of another type throws
        // ClassCastException. Any kind not matched below, negatives included, falls to the last
        // branch.
        when (kind) {
            0 -> Camera2CameraControl.b(target as Camera2CameraControl, payload as CallbackToFutureAdapter.Completer<Void?>)
            1 -> CameraRepository.b(target as CameraRepository, payload as CameraInternal)
            2 -> AudioRendererEventListener.EventDispatcher.a(target as AudioRendererEventListener.EventDispatcher, payload as Exception)
            3 -> VideoRendererEventListener.EventDispatcher.g(target as VideoRendererEventListener.EventDispatcher, payload as String)
            4 -> {
                val owner = target as PlayerCore
                val event = payload as PlayerInternal.PlaybackInfoUpdate
                // Acknowledgements are subtracted before the early return, so a partial update
                // still lowers the count. For example, 3 pending minus 2 in this event leaves 1,
                // and the update waits.
                owner.pendingOperationAcks -= event.operationAcks
                val pendingAcks = owner.pendingOperationAcks
                // The discontinuity and play-when-ready reasons are stored even when the update is
                // skipped, so the later update that brings the count to zero still reports them.
                if (event.positionDiscontinuity) {
                    owner.pendingDiscontinuityReason = event.discontinuityReason
                    owner.hasPendingDiscontinuity = true
                }
                if (event.hasPlayWhenReadyChangeReason) owner.pendingPlayWhenReadyChangeReason = event.playWhenReadyChangeReason
                // only apply the update once every pending operation has been acknowledged
                if (pendingAcks != 0) return
                val timeline = event.playbackInfo.timeline
                // When a non-empty timeline turns empty, the masked window index and position are
                // cleared.
                if (!owner.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) { owner.maskingWindowIndex = -1; owner.maskingWindowPositionMs = 0L }
                if (!timeline.isEmpty()) {
                    val windows = (timeline as PlaylistTimeline).timelines
                    // Each child timeline maps by index to one snapshot, so the counts must match
                    // or checkArgument throws.
                    Checks.checkArgument(windows.size == owner.mediaSourceHolderSnapshots.size)
                    for (i in windows.indices) owner.mediaSourceHolderSnapshots[i].timeline = windows[i]
                }
                var positionDiscontinuity = false
                var discontinuityWindowStartPositionUs = -9223372036854775807L
                if (owner.hasPendingDiscontinuity) {
                    // A discontinuity is reported only if one was pending and either the period
                    // changed or the new discontinuity start differs from the current position.
                    positionDiscontinuity = event.playbackInfo.periodId != owner.playbackInfo.periodId || event.playbackInfo.discontinuityStartPositionUs != owner.playbackInfo.positionUs
                    if (positionDiscontinuity) {
                        // For an ad period or an empty timeline, the period position is used as
                        // is; otherwise it is converted to a position within its window.
                        discontinuityWindowStartPositionUs = if (!timeline.isEmpty() && !event.playbackInfo.periodId.isAd()) {
                            owner.periodPositionToWindowPosition(timeline, event.playbackInfo.periodId, event.playbackInfo.discontinuityStartPositionUs)
                        } else {
                            event.playbackInfo.discontinuityStartPositionUs
                        }
                    }
                }
                // The pending flag is cleared before the update is published, whether or not a
                // discontinuity was found.
                owner.hasPendingDiscontinuity = false
                owner.updatePlaybackInfo(event.playbackInfo, 1, owner.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, owner.pendingDiscontinuityReason, discontinuityWindowStartPositionUs, -1)
            }
            5 -> {
                val owner = target as e_2.a
                (payload as e_2).D(owner.a, owner.b)
            }
            6 -> {
                val owner = target as ProgressiveMediaLoader
                val renderer = payload as SeekInfo
                // When metadata headers are present, an unseekable seek info is stored instead,
                // but the duration and seekability passed on still come from the reported info.
                owner.seekInfo = if (owner.metadataHeaders == null) renderer else SeekInfo.Unseekable(-9223372036854775807L)
                owner.durationUs = renderer.durationUs
                // Live needs both an unknown length and the unset duration value; either one alone
                // is not live.
                owner.isLive = owner.length == -1L && renderer.durationUs == -9223372036854775807L
                owner.dataType = if (owner.isLive) 7 else 1
                (owner.listener as ProgressiveSourceListener).onSourceInfoRefreshed(owner.durationUs, renderer.isSeekable, owner.isLive)
                // Preparation is attempted only while not prepared, so repeated seek info cannot
                // finish it twice.
                if (!owner.prepared) owner.maybeFinishPrepare()
            }
            7 -> {
                val owner = target as VideoEventListener.Dispatcher
                val decoderCounters = payload as DecoderStats
                // locks the counters once so their latest values are visible before reporting
                synchronized(decoderCounters) { }
                owner.listener.onVideoEnabled(decoderCounters)
            }
            8 -> {
                val activity = target as Activity
                val message = payload as String
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_toast, null)
                val tvMessage = view.findViewById<TextView>(R.id.tv_toast_message)
                // The toast is created once, with the application context and the first message,
                // and is then reused. Each call inflates a fresh view and sets the text there, so
                // the shown text comes from that view.
                if (ToastUtils.toast == null) ToastUtils.toast = Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT)
                tvMessage.text = message
                ToastUtils.toast?.setView(view)
                ToastUtils.toast?.setGravity(48, 0, 155)
                ToastUtils.toast?.show()
            }
            else -> (target as ExploreEditActivity).updateMusicCover(payload as Song)
        }
    }
}
