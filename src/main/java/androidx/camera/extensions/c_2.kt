/*
 * Bundles several callback interfaces into one class, using the constructor's type code to pick
 * what invoke does with the two stored params. attachCompleter always hands param1 and param2 to
 * ExtensionsManager.a with the future's completer. accept ignores both type and the disposable.
 */
package androidx.camera.extensions

import analytics.AnalyticsEventListener
import android.content.Context
import android.view.View
import androidx.camera.extensions.internal.VersionName
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.recyclerview.widget.RecyclerView
import bundle.Bundler
import com.evtatra.main.R
import io.reactivex.disposables.Disposable
import functional.Consumer2

class c_2(val param1: Any?, val param2: Any?, val type: Int) :
    CallbackToFutureAdapter.Resolver<Any>,
    ListenerSet.Event<Any>,
    Bundler.BundleCreator<Any>,
    Consumer2<Disposable> {

    // CallbackToFutureAdapter.Resolver
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        // Both casts throw if the params hold other types, so this path needs a VersionName and a
        // Context in that order.
        return ExtensionsManager.a(param1 as VersionName, param2 as Context, completer)
    }

    // ListenerSet.Event
    override fun invoke(listener: Any) {
        // Types 1 and 2 pass an exception or media metadata to DefaultAnalyticsCollector helpers.
        // Any other type sends param1 as event data to the listener's onErrorEvent.
        when (type) {
            1 -> DefaultAnalyticsCollector.K(param1 as AnalyticsListener.EventTime, param2 as Exception, listener as AnalyticsListener)
            2 ->DefaultAnalyticsCollector.j0(param1 as AnalyticsListener.EventTime, param2 as MediaMetadata, listener as AnalyticsListener)
            else -> (listener as AnalyticsEventListener).onErrorEvent(param1 as AnalyticsEventListener.EventData, param2 as Exception)
        }
    }

    // Consumer2#accept(t)
    override fun accept(disposable: Disposable) {
        (param2 as RecyclerView.ViewHolder).itemView.findViewById<View>(R.id.loadingView)?.visibility = View.VISIBLE
    }
}
