/*
 * RecyclerView adapter for a node page with a details row and a link row. The details row shows
 * the privacy or clone state and either a rendered model or a cover image. The link row spreads
 * the node's links around a DandelionView as icons on lines. getItemViewType returns position + 1,
 * and onCreateViewHolder maps type 1 to DetailsViewHolder and any other type to
 * DandelionViewHolder. The attach and failed-recycle hooks pause, release or restart model
 * rendering and restart the dandelion drawing.
 */
package app.explore.ui

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.download.StringCallback
import app.upload.ImageUrlHelper
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.explore.adapter.ExplorePageAdapter
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.explore.widget.DandelionView.DandelionModel
import java.util.Random

class PaperModelAdapter(
    var activity: FragmentActivity,
    var callback: StringCallback,
    var sourceKey: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var nodeDetails: NodeDetailsBean? = null
    @JvmField var editable = false

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // With no nodeDetails nothing is bound, and rows keep whatever they showed before.
        val data = nodeDetails ?: return
        if (viewHolder is DetailsViewHolder) run details@{
            (viewHolder as DetailsViewHolder).detailsBean = data

            val holder = viewHolder as DetailsViewHolder
            // privacyType 1 hides the state label and any other value shows the private text; the
            // ownership block further down can overwrite this label.
            when(data.privacyType) {
                1 -> {
                    holder.stateView.visibility = View.GONE
                }
                else -> {
                    holder.stateView.visibility = View.VISIBLE
                    holder.stateView.setText(R.string.explore_detlia_private)
                    holder.stateView.setTextColor(Color.parseColor("#DF5757"))
                }
            }

            // An empty nodeUrl shows the error view and puts the error placeholder on the cover.
            if(!TextUtils.isEmpty(data.nodeUrl)){
                // clientType 1 renders the model; any other value loads the cover picture with
                // Glide.
                if(data.clientType == 1){
                    holder.errorView.visibility = View.GONE
                    holder.modelView.visibility = View.VISIBLE
                    holder.coverView.visibility = View.GONE
                    // holder.text and holder.imageUrl remember the nodeUrl and storage key last
                    // loaded, so rebinding the same node does not reload or restart the model.
                    if(holder.text != null && holder.imageUrl != null
                        && holder.text == data.nodeUrl && holder.imageUrl == data.modelStorageKey
                    ){
                        // the same model is already shown; the ownership label below is left as it is
                        return@details
                    } else {
                        holder.text = data.nodeUrl
                        holder.imageUrl = data.modelStorageKey

                        val model = ModelBean()
                        model.storageKey = holder.imageUrl
                        model.modelName = holder.text
                        model.modelFileLength = data.modelFileLength.toInt()
                        model.modelUpdateTime = "${data.modelUpdateTime}"
                        model.shapeURL = data.nodeCover
                        holder.modelView.scale = 3f
                        holder.modelView.loadModel(model, holder.activity, false)
                        holder.modelView.startRender()
                    }
                } else {
                    holder.coverView.visibility = View.VISIBLE
                    holder.modelView.visibility = View.GONE
                    // A failed load shows the error placeholder drawable, and ImageLoadListener
                    // gets the holder.
                    Glide.with(holder.coverView.context)
                        .load(ImageUrlHelper.buildPictureUrl(data.nodeCover))
                        .error(R.drawable.shape_model_error_holder)
                        .listener(ImageLoadListener(holder))
                        .into(holder.coverView)
                }
            } else {
                holder.modelView.visibility = View.GONE
                holder.errorView.visibility = View.VISIBLE
                holder.coverView.setImageResource(R.drawable.shape_model_error_holder)
            }

            when {
                // A cloned node the user does not own shows the cloned label, any other node not
                // owned hides the label, and owned nodes keep the privacy label set above.
                !data.isOwn && data.isInitClone -> {
                    holder.stateView.visibility = View.VISIBLE
                    holder.stateView.setText(R.string.node_shape_cloned)
                    holder.stateView.setTextColor(Color.parseColor("#FFA940"))
                }
                !data.isOwn -> holder.stateView.visibility = View.GONE
            }
        }
        if(viewHolder is DandelionViewHolder){
            val holder: DandelionViewHolder = viewHolder as DandelionViewHolder
            val linkGraph = data.linkGraph
            holder.links = linkGraph
            holder.nodeDetails = data
            // One star bitmap is decoded per bind, the dark variant when theme is 1, and every
            // icon is a rotated, scaled copy of it.
            val bmp = if(1 == holder.theme) BitmapFactory.decodeResource(holder.dandelionView.context.resources, R.drawable.star_dark)
            else BitmapFactory.decodeResource(holder.dandelionView.context.resources, R.drawable.star_light)
            // With a null linkGraph no models are built and setDandelionData is not called.
            linkGraph?.let {
                val modelList = arrayListOf<DandelionModel>()
                val map = hashMapOf<String, DandelionModel>()
                // A fresh map, keyed by the link's index as a string, and a fresh list are handed
                // to the holder on every bind, before they are filled.
                holder.modelsByKey = map
                holder.models = modelList
                // The circle is split evenly, so 6 links give 60 degrees each; with an empty list
                // the loop does not run.
                val angle: Float = 360f / it.size
                var lastRotation = 0
                var iconSize = 0
                for (i in it.indices) {
                    // A null entry leaves the whole let block, so setDandelionData is skipped and
                    // holder.models keeps only the models built so far.
                    it[i] ?: return@let
                    var model = map["" + i]
                    if(null == model){
                        model = DandelionModel()
                        map["" + i] = model
                        model.SpaceId = it[i].spaceId
                        model.id = it[i].linkIds
                        model.nodeId = it[i].nodeId
                        model.type = it[i].linktype
                        model.selectState = false
                        model.text = it[i].nodeName
                        if(1 == holder.theme){
                            model.selectLineColor = "#FFA940"
                            model.selectTextColor = "#333333"
                            model.unTextSelectColor = "#333333"
                            model.unTextColor = "#66333333"
                            model.unSelectLineColor = "#C3CEF0"
                            model.alphaSelectLineColor = "#33C3CEF0"
                        } else {
                            model.selectLineColor = "#FFA940"
                            model.selectTextColor = "#ffffff"
                            model.unTextSelectColor = "#999999"
                            model.unTextColor = "#4DFFFFFF"
                            model.unSelectLineColor = "#ffffff"
                            model.alphaSelectLineColor = "#33FFFFFF"
                        }

                        holder.dandelionView.context.resources.run {
                            // Icon size is a random 24 to 53 dp converted to pixels: 30 dp at
                            // density 2 gives 60.5, truncated to 60.
                            iconSize = Random().nextInt(30)
                            iconSize += 24
                            iconSize = (iconSize * displayMetrics.density + 0.5f).toInt()
                            // each new icon is turned 20 more than the previous one, starting over at 0 after 80
                            val rotation = if(lastRotation <= 60) lastRotation + 20 else 0
                            model.smallIcon = DandelionView.scaleBitmap(
                                DandelionView.rotateBitmap(bmp,
                                    iconSize, iconSize, rotation),
                                iconSize, iconSize)
                            lastRotation = rotation
                        }
                        // Each link sits in its own sector, pushed forward by up to 0.3 of a step:
                        // with a 60-degree step, link 2 lands from 120 up to 138 degrees.
                        model.angle = (Random().nextFloat() * 0.3 + i) * angle
                        holder.dandelionView.context.resources.run {
                            // Line length is a random 75 to 154 dp in pixels, capped at half the
                            // 350 dp view height minus 120; at density 2 the cap is 700 / 2 - 120
                            // = 230, so 100 dp (200.5) stays and 150 dp (300.5) becomes 230.
                            iconSize = Random().nextInt(80)
                            iconSize += 75
                            val length = (iconSize * displayMetrics.density + 0.5f)
                            val maxHeight = ((350 * displayMetrics.density + 0.5f).toInt() / 2 - 120)
                            model.lineLength = if(length > maxHeight) maxHeight.toDouble() else length.toDouble()
                            // Links with a non-zero updateLevel get alpha 1, and all others get 0.
                            model.alpha = if (it[i].updateLevel != 0) 1f else 0f
                        }
                        modelList.add(model)
                    } else {
                        modelList.add(model)
                    }
                }
                holder.dandelionView.setDandelionData(modelList, data.nodeName)
            }

            // The flag is copied on every bind, so a change to the adapter's editable reaches the
            // holder only after the row is rebound.
            holder.editable = editable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1){
            return DetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.paper_model_item_hoder, parent, false),
                activity,
                callback)
        }
        return DandelionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.paper_model_item_linker, parent, false),
            activity,
            sourceKey)
    }

    /**
     * When RecyclerView cannot recycle a details row, a visible model is paused and released
     * before the default handling.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        if (holder is DetailsViewHolder) {
            (holder as DetailsViewHolder).let { h ->
                if (h.modelView.visibility == View.VISIBLE) {
                    h.modelView.pauseModel()
                    h.modelView.releaseModel()
                }
            }
        }
        return super.onFailedToRecycleView(holder)
    }

    /**
     * A reattached details row resumes and restarts a visible model; a link row resets
     * currentLength to 0, redraws and sends message 1 to the view's animation handler, so drawing
     * starts again from length 0.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DetailsViewHolder) {
            (holder as DetailsViewHolder).let { h ->
                if (h.modelView.visibility == View.VISIBLE) {
                    h.modelView.resumeModel()
                    h.modelView.restartRender()
                }
            }
        }
        if (holder is DandelionViewHolder) {
            holder.dandelionView.let {
                it.currentLength = 0
                it.invalidate()
                it.animHandler.sendEmptyMessage(1)
            }
        }
    }

    override fun getItemCount(): Int{
        // The row count comes from ExplorePageAdapter.pageType; a count of 2 gives one details row
        // and one link row.
        return ExplorePageAdapter.pageType
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 gives type 1, the details row, and every later position gives a link row.
        return position + 1
    }

}
