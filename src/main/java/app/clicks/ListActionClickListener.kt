/*
 * Routes clicks for several unrelated screens through one listener, picking a branch by the action
 * code. Code 0 is a language choice, 1 is title editing with the soft keyboard, 2 is a search
 * result, 3 adds or removes an explore recommendation, 4 opens link node details, and any other
 * code is a tag in a flow layout. Each branch casts owner and payload to the types it needs, so a
 * wrong pairing throws ClassCastException. The recommendation branch shows the presenter's loading
 * view, serializes a small map to JSON with fastjson and enqueues the request through ExploreApi.
 * MoreNodesCallback or MoreTopicsCallback, wrapped in a string adapter, handles the reply.
 */
package app.clicks

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.explore.listener.LinkNodeCallback
import app.explore.node.ExploreApi
import app.home.explore.HomeExplorePresenter
import app.home.explore.MoreNodesCallback
import app.home.explore.MoreTopicsCallback
import api.ApiService
import app.callback2.StringApiAdapter as AddRecommendCallback
import app.callback2.StringApiAdapter as RemoveRecommendCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.adapter.LanguageAdapter
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.ExploreRecBean
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.explore.request.NodeDetailsBean
import app.http.ResultCallback
import com.evtatra.main.request.bean.LanguageBean
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import java.util.Collections
import java.util.Objects
import mvp.LoadingView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ListActionClickListener(
    private val owner: Any,
    private val payload: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val adapter = owner as LanguageAdapter
                val item = payload as LanguageBean
                val listener = adapter.listener
                // With no listener set, the click does nothing.
                if (listener != null) {
                    listener.onLanguageSelected(item)
                }
            }
            1 -> {
                val adapter = owner as MomentFragmentWithFooterAdapter
                val vh = payload as MomentFragmentWithFooterAdapter.ContentViewHolder
                // Focus is taken first so the keyboard has a focused target; the adapter's context
                // must be an Activity or the cast throws.
                vh.titleView.requestFocusFromTouch()
                val activity = adapter.context as Activity
                val view = vh.titleView
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                util.KeyboardUtil.setFocusable(view, true, true)
                // SHOW_FORCED keeps the keyboard shown until it is explicitly hidden.
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
            2 -> {
                val adapter = owner as SearchAdapter
                val item = payload as SearchBean
                val listener = adapter.itemClickListener
                if (listener != null) {
                    // The position argument is always 0 here, so the listener identifies the
                    // result by the item itself rather than by its index.
                    listener.onItemClick(0, item)
                }
            }
            3 -> {
                val activity = owner as HomeExploreMoreActivity
                val exploreRecBean = payload as ExploreRecBean
                // showAdd selects the branch: true adds the recommended space, and false sends a
                // removal for the activity's current space.
                if (activity.showAdd) {
                    val presenter = activity.getPresenter() as HomeExplorePresenter
                    val viewReference = presenter.viewRef
                    // Without a view reference, nothing is sent and no loading view appears; a
                    // null exploreStore also skips the request, but only after the loading view
                    // has been shown.
                    if (viewReference != null) {
                        (viewReference.get() as LoadingView?)?.showLoadingView()
                        if (presenter.exploreStore != null) {
                            val listener = MoreNodesCallback(presenter)
                            val exploreApi = ExploreApi.instance
                            val callback = AddRecommendCallback(listener)
                            val apiService = exploreApi.create(ApiService::class.java)
                            val params = HashMap<String, Any?>()
                            params["spaceId"] = exploreRecBean.spaceId
                            params["type"] = exploreRecBean.type
                            // The map becomes a JSON object with spaceId and type fields, sent as
                            // the request body with a UTF-8 JSON media type.
                            val json = JSON.toJSONString(params)
                            exploreApi.enqueueWithCallback(
                                apiService.addRecommend(
                                    json.toRequestBody("application/json;charset=UTF-8".toMediaType())
                                ),
                                callback,
                                String::class.java
                            )
                        }
                    }
                } else {
                    val presenter = activity.getPresenter() as HomeExplorePresenter
                    // The current space id is sent as a single-element list
                    val ids = Collections.unmodifiableList(listOf(Objects.requireNonNull(activity.spaceId)))
                    val viewReference = presenter.viewRef
                    if (viewReference != null) {
                        (viewReference.get() as LoadingView?)?.showLoadingView()
                        if (presenter.exploreStore != null) {
                            val listener = MoreTopicsCallback(presenter)
                            val exploreApi = ExploreApi.instance
                            val callback = RemoveRecommendCallback(listener)
                            val apiService = exploreApi.create(ApiService::class.java)
                            val params = HashMap<String, Any?>()
                            // For a space id X, the body becomes {"ids":[X]}.
                            params["ids"] = ids
                            val json = JSON.toJSONString(params)
                            exploreApi.enqueueWithCallback(
                                apiService.removeRecommend(
                                    json.toRequestBody("application/json;charset=UTF-8".toMediaType())
                                ),
                                callback,
                                String::class.java
                            )
                        }
                    }
                }
            }
            4 -> {
                val activity = owner as NewLinkDetailsActivity
                // Unchecked cast: the list must be non-empty and its first node must have an id,
                // or indexing or !! throws. Only the first node's id is requested, while the whole
                // list goes to LinkNodeCallback with the clicked view.
                val nodeBeans = payload as List<NodeBean>
                activity.showLoadingView()
                ExploreApi.instance
                    .fetchElementDetails(
                        nodeBeans[0].id!!,
                        2, LinkNodeCallback(
                            activity, v,
                            nodeBeans
                        ) as ResultCallback<NodeDetailsBean>
                    )
            }
            else -> {
                // This v shadows the clicked view and is the flow layout.
                val v = owner as ToyFlowLayout
                val name = payload as String
                // Tag clicks are reported only when the layout is not editable and has a listener.
                if (!v.editable && v.tagItemClickListener != null) {
                    v.tagItemClickListener!!.onTagClick(name)
                }
            }
        }
    }
}
