/*
 * On publish confirmation, filters the activity's patch list, fills in missing node names, stores
 * the result as the activity's moment bean, and posts it as JSON through the presenter's view. A
 * patch flagged with a repeated name aborts the whole publish with a toast before anything is
 * sent.
 */
package app.moment

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.request.bean.MomentBean
import com.evtatra.main.request.bean.NodeListBean
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.Utils
import com.evtatra.main.widget.CommonDialogFragment
import app.callback2.NodeListResponseAdapter
import app.presenter.MomentPresenter
import app.account.LoadListener
import app.util3.KvStore
import app.log.ToastUtils
import app.page.ApiManager
import app.legal.InstantSearchApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList

class PublishConfirmListener(private val activity: MomentActivity) : CommonDialogFragment.DialogCallback {
    override fun onCancel() {
    }

    override fun onConfirm() {
        // A stored false for FIRST_NEW_FRAGMENT flips it back to true and marks
        // NEW_FRAGMENT_FROM_MOMENT_DONE. A missing key decodes as true and changes nothing.
        if (KvStore.kv?.decodeBool("FIRST_NEW_FRAGMENT", true) == false) {
            KvStore.put("FIRST_NEW_FRAGMENT", true)
            KvStore.put("NEW_FRAGMENT_FROM_MOMENT_DONE", true)
        }
        val spatialPatchListBeans = activity
                .spatialPatchList!!
                .let {
                    val beans = ArrayList<SpatialPatchListBean>()
                    for (i in it.indices) {
                        if (it[i].hasRepeatName) {
                            ToastUtils.showToast(activity, activity.resources.getString(R.string.moment_nodename_duplicate_message))
                            // Because let is inline, this return leaves onConfirm itself, so no
                            // bean is built and no request is made.
                            return
                        }
                        it[i].let { bean ->
                            val flags: MutableList<Boolean> = ArrayList()
                            // A patch is blank when art item, link content, node name and label
                            // are all null or empty. The flags list only ever holds this one
                            // result.
                            if (bean.artItem.isNullOrEmpty() && bean.linkContent.isNullOrEmpty() &&
                                    bean.nodeName.isNullOrEmpty() && bean.nodeLabel.isNullOrEmpty()) {
                                flags.add(true)
                            } else {
                                flags.add(false)
                            }
                            // a blank patch is only kept when the patch before it has link content
                            if (flags.contains(false) || (i > 0 && !TextUtils.isEmpty(it[i - 1].linkContent))) {
                                // Example: for [A with a link, blank B, blank C], A is kept, B is
                                // kept because A has a link, and C is dropped because B has none.
                                // A blank first patch is always dropped.
                                if (!it[i].nodeName.isNullOrEmpty()) {
                                    beans.add(it[i])
                                } else {
                                    // The generated name is written into the activity's own bean,
                                    // so it persists in the list after publishing.
                                    it[i].nodeName = Utils.genUnName(activity)
                                    beans.add(it[i])
                                }
                            }
                        }
                    }
                    beans
                }
        activity.momentBean = MomentBean(spatialPatchListBeans)
        val presenter = activity.presenter as MomentPresenter
        val momentBean = activity.momentBean!!
        val viewRef = presenter.viewRef
        // With no view attached, the filtered bean is still stored on the activity, but no loading
        // view or request follows.
        if (viewRef != null) {
            viewRef.get()?.showLoadingView()
            val api = ApiManager.instance
            api.enqueueWithClassResult(api.create(InstantSearchApi::class.java).saveSpatialPatch(
                    JSON.toJSONString(momentBean).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ),
                    NodeListResponseAdapter(LoadListener(viewRef)), NodeListBean::class.java)
        }
    }
}
