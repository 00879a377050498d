/*
 * Shows a node's shape either as a 3D model in loadingView or as a cover image, chosen by the
 * node's URL and client type, and keeps that view current. newInstance stores the bean in
 * arguments, initData reads it back, and initViews passes it to bindDetails, which sets the
 * subtitle, click handlers and content. A registry callback and the SelectMode event both lead to
 * onSelectMode, which fetches details again by node id and calls bindDetails with the result.
 * Other events swap the subtitle on privacy changes and the cover on media refresh, and
 * onDestroyView pauses and releases the model and unregisters the callback.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.explore.node.ExploreApi
import app.http.ResultCallbackWithData
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabShapeBinding
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.opengl.SelectMode
import app.download.DownloadListener
import app.download.StringCallback
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.load.engine.GlideException
import app.upload.ImageUrlHelper
import app.explore.listener.TabShapeImageClickListener
import app.model.ResourceList
import org.greenrobot.eventbus.ThreadMode
import app.home.explore.ExploreApi as ExplorePresenter
import privacy.PrivacyChangedEvent
import registry.ShapeRefreshRegistry
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import app.log.ToastUtils

class TabShapeFragment : BaseMVPFragment<FragmentTabShapeBinding, ExplorePresenter>() {
    /**
     * Set in initData and never replaced by bindDetails, so later refetches keep using the first
     * bean's nodeId.
     */
    lateinit var mNodeDetailsBean: NodeDetailsBean
    /**
     * Keeps repeated bindDetails calls from adding the registry callback more than once per view.
     */
    private var refreshListenerAdded = false
    /**
     * Held as a single lambda instance so that removeListener in onDestroyView receives the same
     * object that addListener received.
     */
    private val refreshListener = { onSelectMode(null) }

    companion object {

        fun newInstance(nodeDetailsBean: NodeDetailsBean): TabShapeFragment {
            val bundle = Bundle()
            // This key must match the one initData reads.
            bundle.putParcelable("NodeDetailsBean", nodeDetailsBean)
            val fragment = TabShapeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabShapeBinding {
        return FragmentTabShapeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Works only for fragments built by newInstance; with no arguments or no bean under the
        // key, the !! throws.
        mNodeDetailsBean = arguments?.getParcelable<NodeDetailsBean>("NodeDetailsBean")!!
    }

    /**
     * A model is loaded only in the visible-model state, so the cover state skips resuming.
     */
    override fun onVisible() {
        if (binding!!.loadingView.isVisible) {
            binding!!.loadingView.resumeModel()
            binding!!.loadingView.refresh()
        }
    }

    override fun onDestroyView() {
        if (binding!!.loadingView.isVisible) {
            // Pauses before releasing, and only when the model view is showing.
            binding!!.loadingView.pauseModel()
            binding!!.loadingView.release()
        }
        // The next view adds the refresh callback again.
        ShapeRefreshRegistry.getInstance().removeListener(refreshListener)
        refreshListenerAdded = false
        super.onDestroyView()
    }

    override fun initViews() {
        bindDetails(mNodeDetailsBean)
    }

    /**
     * Called from initViews and again after onSelectMode refetches details, so the view listeners
     * here are re-registered on each rebind; the refresh listener is added once per view.
     */
    fun bindDetails(nodeDetailsBean: NodeDetailsBean) {
        if (!refreshListenerAdded) {
            refreshListenerAdded = true
            ShapeRefreshRegistry.getInstance().addListener(refreshListener)
        }
        binding!!.loadingView.setIsOnClick(true)
        // A tap on the model view cancels a running start animation and then opens
        // ShapeModelDialog for the bean being bound; the dialog's dismiss callback resumes and
        // refreshes this view.
        binding!!.loadingView.setOnClickListeners(object : StringCallback {
            override fun onResult(url: String) {
                if (binding!!.loadingView.startAnimator.isStarted) {
                    binding!!.loadingView.startAnimator.cancel()
                }

                val shapeModelFragment = ShapeModelDialog(nodeDetailsBean, ShapeModelCallback(this@TabShapeFragment))
                shapeModelFragment.show(activity!!.supportFragmentManager, "ShapeModelFragment")
            }
        })

        // onPrepare switches to the static placeholder layout; onComplete refreshes the model view
        // after a 200 ms delay posted on shapeImageLeft.
        binding!!.loadingView.setError(object : DownloadListener {
            override fun onPrepare() {
                binding!!.loadingView.visibility = View.GONE
                binding!!.linearLayout.visibility = View.VISIBLE
                binding!!.shapeImageLeft.setImageResource(R.drawable.shape_model_error_holder)
            }

            override fun onComplete() {
                binding!!.shapeImageLeft.postDelayed({ binding!!.loadingView.refresh() }, 200)
            }
        })
        // The tap handler receives this bean's cover; onRefreshMediaEvent later replaces it with a
        // handler for the new cover.
        binding!!.shapeImageLeft.setOnClickListener(
            TabShapeImageClickListener(
                this@TabShapeFragment,
                nodeDetailsBean.nodeCover
            )
        )

        // An own node with privacyType 1 hides the subtitle, and any other own node shows the 3D
        // state text; another user's node shows the orange cloned label only when isInitClone is
        // set, and otherwise shows no subtitle.
        val own = nodeDetailsBean.isOwn
        val initClone = nodeDetailsBean.isInitClone
        if (own) {
            if (nodeDetailsBean.privacyType == 1) {
                binding!!.subtitleText.visibility = View.GONE
            } else {
                binding!!.subtitleText.visibility = View.VISIBLE
                binding!!.subtitleText.text = getString(R.string.tab_shape_3d_state)
            }
        } else {
            if (initClone) {
                binding!!.subtitleText.visibility = View.VISIBLE
                binding!!.subtitleText.setText(R.string.node_shape_cloned)
                binding!!.subtitleText.setTextColor(Color.parseColor("#FFA940"))
            } else {
                binding!!.subtitleText.visibility = View.GONE
            }
        }

        // A null or empty nodeUrl goes straight to the placeholder image, whatever the clientType.
        if (nodeDetailsBean.nodeUrl.isNullOrEmpty()) {
            binding!!.loadingView.visibility = View.GONE
            binding!!.linearLayout.visibility = View.VISIBLE
            binding!!.shapeImageLeft.setImageResource(R.drawable.shape_model_error_holder)
        } else {
            // A clientType of 1 loads the 3D model; any other value shows the cover image instead.
            if (nodeDetailsBean.clientType == 1) {
                binding!!.linearLayout.visibility = View.GONE
                binding!!.loadingView.visibility = View.VISIBLE
                // The node URL becomes the model name and the cover becomes the shape URL; the
                // length and update time are converted to Int and String to fit the setters.
                val bean = ModelBean()
                bean.setModelName(nodeDetailsBean.nodeUrl)
                bean.setShapeURL(nodeDetailsBean.nodeCover)
                bean.setStorageKey(nodeDetailsBean.modelStorageKey)
                bean.setModelFileLength(nodeDetailsBean.modelFileLength.toInt())
                bean.setModelUpdateTime("${nodeDetailsBean.modelUpdateTime}")
                // The scale is set before loadModel and startLoading run.
                binding!!.loadingView.setScale(3f)
                binding!!.loadingView.loadModel(bean, activity, false)
                binding!!.loadingView.startLoading()

            } else {
                loadCover(nodeDetailsBean.nodeCover)
            }
        }
    }

    override fun createPresenter(): ExplorePresenter {
        return ExplorePresenter()
    }

    fun loadCover(nodeCover: String) {
        // Hides the model view so that only the image layout shows; used for non-model nodes and
        // for media refreshes.
        binding!!.loadingView.visibility = View.GONE
        binding!!.linearLayout.visibility = View.VISIBLE

        binding!!.shapeImageLeft.visibility = View.VISIBLE
        binding!!.titleText.visibility = View.GONE
        binding!!.shapeImageRight.visibility = View.GONE

        // The cover path is expanded to a full picture URL, and a failed load falls back to the
        // error placeholder.
        Glide.with(binding!!.shapeImageLeft.context)
            .load(ImageUrlHelper.buildPictureUrl(nodeCover))
            .error(R.drawable.shape_model_error_holder)
            .listener(object : RequestListener<Drawable?> {
                @SuppressLint("CheckResult")
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure, hides the left image and shows the title, imageView and the
                    // right image holding the placeholder.
                    binding!!.titleText.visibility = View.VISIBLE
                    binding!!.shapeImageLeft.visibility = View.GONE
                    binding!!.shapeImageRight.visibility = View.VISIBLE
                    binding!!.imageView.visibility = View.VISIBLE
                    binding!!.shapeImageRight.setImageResource(R.drawable.shape_model_error_holder)
                    // Returning false lets Glide continue and apply the error drawable to the
                    // target.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any,
                    target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // On success, hides the failure views that an earlier failed load may have
                    // left showing.
                    binding!!.titleText.visibility = View.GONE
                    binding!!.shapeImageRight.visibility = View.GONE
                    binding!!.imageView.visibility = View.GONE
                    // Returning false lets Glide set the drawable into shapeImageLeft.
                    return false
                }
            })
            .into(binding!!.shapeImageLeft)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivacyStatusEvent(event: PrivacyChangedEvent) {
        // Follows the same rule as the own-node branch of bindDetails, where status 1 hides the
        // subtitle, but applies it without checking isOwn.
        if (event.status == 1) {
            binding!!.subtitleText.visibility = View.GONE
        } else {
            binding!!.subtitleText.visibility = View.VISIBLE
            binding!!.subtitleText.text = getString(R.string.tab_shape_3d_state)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMediaEvent(resourceListEvent: ResourceList?) {
        // Reads only the first resource, and uses its cover for both the image and the tap
        // handler.
        if (resourceListEvent?.resources != null) {
            val resources = resourceListEvent.resources!![0]
            if (resources != null) {
                loadCover(resources.cover)
                binding!!.shapeImageLeft.setOnClickListener(
                    TabShapeImageClickListener(
                        this@TabShapeFragment,
                        resources.cover
                    )
                )
            }
        }
    }

    /**
     * The event argument is never read, which lets the registry callback call this method with
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMode(deleteUnusedStorage: SelectMode?) {
        // Uses the id from the bean that arrived in the arguments.
        ExploreApi.instance
            .fetchNodeDetails(mNodeDetailsBean.nodeId, object : ResultCallbackWithData<NodeDetailsBean> {
                override fun succeed(data: NodeDetailsBean?) {
                    // Rebinds only with non-null data while the fragment is added and still has a
                    // binding, since the reply can arrive after the view is destroyed.
                    val detailsBean = data as NodeDetailsBean?
                    if (detailsBean != null && isAdded && binding != null) {
                        bindDetails(detailsBean)
                    }
                }

                override fun onFailure(code: Int, msg: String?, data: NodeDetailsBean?) {
                    // A failure only shows a toast, with an empty message when msg is null, and
                    // the view stays as it was bound.
                    data as NodeDetailsBean?
                    activity?.let { ToastUtils.showToastOnMainThread(it, msg ?: "") }
                }
            })
    }
}
