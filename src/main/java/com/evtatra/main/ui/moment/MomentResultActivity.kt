/*
 * Displays the moment results passed in through the intent as a NodeListBean, laying them out
 * according to how many nodes came back. getIntentExtra fills nodes and strips leading slashes
 * from background paths, and onInit then chooses the layout. One, two or three nodes get fixed
 * image panels, and any other count goes into a RecyclerView in groups of four. Going back from a
 * guide flow opens the explore screen at tab 0, and destroying the screen posts MomentEvent(5).
 */
package com.evtatra.main.ui.moment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.LoginPresenter
import app.event.MomentEvent
import app.upload.ImageUrlHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.adapter.MomentResultAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityMomentLayoutBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.request.bean.InnerNodeBean
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.request.bean.NodeListBean
import org.greenrobot.eventbus.EventBus
import app.ui3.UserInfo
import app.util3.ImageLoader

class MomentResultActivity : BaseMVPActivity<ViewBinding, BasePresenter>() {
    var momentResult: NodeListBean? = null
    var fromGuide: Boolean = false
    var adapter: MomentResultAdapter? = null
    /**
     * Empty until getIntentExtra replaces it with the list from the intent, and onInit reads it,
     * so the extras must be read first.
     */
    var nodes: MutableList<NodeBean> = arrayListOf()
    /**
     * Holds the groups of up to four nodes handed to the adapter. It is filled only in onInit's
     * fallback branch.
     */
    var innerNodes: ArrayList<InnerNodeBean> = arrayListOf()

    override fun getViewBinding(): ViewBinding =
        ActivityMomentLayoutBinding.inflate(layoutInflater)

    override fun onInterceptBack(): Boolean {
        return true
    }

    /**
     * Reached when fromGuide is set, which opens the explore screen at tab 0 for the current user.
     * This activity finishes in either case.
     */
    override fun backBtnClick() {
        if (fromGuide) {
            var loginInfo = UserInfo.holder.getInstance()
            HomeExploreMoreActivity.startWithTabPosition(
                this,
                loginInfo.userId,
                loginInfo.nickName,
                loginInfo.spaceId,
                0
            )
        }
        finish()
    }

    override fun createPresenter(): BasePresenter {
        return LoginPresenter()
    }

    override fun onInit() {
        super.onInit()
        showBarView()
        adapter = MomentResultAdapter(this)
        (binding as ActivityMomentLayoutBinding).h.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (binding as ActivityMomentLayoutBinding).h.adapter = adapter
        // A count of 0 also falls to the else branch, which shows the list with a single empty
        // group.
        when (nodes.size) {
            1 -> {
                (binding as ActivityMomentLayoutBinding).o.visibility = View.VISIBLE
                (binding as ActivityMomentLayoutBinding).h.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).r.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).q.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).n.text = nodes[0].nodeName
                val imageView = (binding as ActivityMomentLayoutBinding).g
                // Appends a fixed 240×240 fill-resize query to the background path before building
                // the full URL.
                val url =
                    ImageUrlHelper.buildPictureUrl("${nodes[0].background}?x-oss-process=image/resize,m_fill,h_240,w_240")
                // Only this single-node path loads through Glide directly, with a 20-second
                // timeout and error_img on failure.
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(imageView.context).load(url).apply(options).into(imageView)
            }

            2 -> {
                (binding as ActivityMomentLayoutBinding).o.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).h.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).r.visibility = View.VISIBLE
                (binding as ActivityMomentLayoutBinding).q.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).i.text = nodes[0].nodeName
                (binding as ActivityMomentLayoutBinding).j.text = nodes[1].nodeName
                // The two- and three-node paths load through the shared ImageLoader instead of
                // Glide directly.
                ImageLoader.loader.load(
                    (binding as ActivityMomentLayoutBinding).b,
                    ImageUrlHelper.buildPictureUrl("${nodes[0].background}?x-oss-process=image/resize,m_fill,h_240,w_240")
                )
                ImageLoader.loader.load(
                    (binding as ActivityMomentLayoutBinding).c,
                    ImageUrlHelper.buildPictureUrl("${nodes[1].background}?x-oss-process=image/resize,m_fill,h_240,w_240")
                )
            }

            3 -> {
                (binding as ActivityMomentLayoutBinding).o.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).h.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).r.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).q.visibility = View.VISIBLE
                (binding as ActivityMomentLayoutBinding).k.text = nodes[0].nodeName
                (binding as ActivityMomentLayoutBinding).l.text = nodes[1].nodeName
                (binding as ActivityMomentLayoutBinding).m.text = nodes[2].nodeName
                ImageLoader.loader.load(
                    (binding as ActivityMomentLayoutBinding).d,
                    ImageUrlHelper.buildPictureUrl("${nodes[0].background}?x-oss-process=image/resize,m_fill,h_240,w_240")
                )
                ImageLoader.loader.load(
                    (binding as ActivityMomentLayoutBinding).e,
                    ImageUrlHelper.buildPictureUrl("${nodes[1].background}?x-oss-process=image/resize,m_fill,h_240,w_240")
                )
                ImageLoader.loader.load(
                    (binding as ActivityMomentLayoutBinding).f,
                    ImageUrlHelper.buildPictureUrl("${nodes[2].background}?x-oss-process=image/resize,m_fill,h_240,w_240")
                )
            }

            else -> {
                (binding as ActivityMomentLayoutBinding).o.visibility = View.GONE
                (binding as ActivityMomentLayoutBinding).h.visibility = View.VISIBLE
                // Groups nodes into fours, with the last group taking the remainder. For example,
                // 10 nodes give count 2, remainder 2, so count becomes 3, and the groups are
                // [0,4), [4,8) and [8,10). With 8 nodes the groups are [0,4) and [4,8). subList
                // returns views over nodes rather than copies.
                if (nodes.size > 4) {
                    var count = nodes.size / 4
                    val remain = nodes.size % 4
                    if (remain != 0) {
                        count += 1
                    }
                    for (i in 0 until count) {
                        if (i == count - 1) {
                            innerNodes.add(InnerNodeBean(nodes.subList(i * 4, nodes.size)))
                        } else {
                            innerNodes.add(InnerNodeBean(nodes.subList(i * 4, i * 4 + 4)))
                        }
                    }
                } else {
                    // Covers 0 and 4 nodes, since sizes 1 to 3 are handled above. The whole list
                    // becomes one group.
                    innerNodes.add(InnerNodeBean(nodes))
                }
                // Only o and h visibility are set in this branch, so r and q keep their layout
                // defaults.
                adapter!!.setItems(innerNodes)
            }
        }
        (binding as ActivityMomentLayoutBinding).p.setOnClickListener {
            finish()
        }
    }

    override fun hideLoadingView() {
    }

    override fun showLoadingView() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after super.onDestroy(), whichever way the screen was closed.
        EventBus.getDefault().post(MomentEvent(5))
    }

    override fun getIntentExtra() {
        super.getIntentExtra()
        // A missing extra leaves momentResult null, and nodes then stays empty.
        momentResult = intent?.getParcelableExtra<NodeListBean>("momentResultBean")
        fromGuide = intent?.getBooleanExtra("fromGuide", false) ?: false
        if (momentResult?.nodeList != null) {
            // The cast shares the bean's own list, so the path edits below change the beans inside
            // momentResult as well.
            nodes = momentResult?.nodeList as MutableList<NodeBean>
            for (bean in nodes) {
                // strip a leading slash from relative background paths
                if (bean.background?.startsWith("/") == true) {
                    // Removes only one leading slash: "/a/b.png" becomes "a/b.png" and "//x"
                    // becomes "/x".
                    bean.background = bean.background?.substring(1)
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
