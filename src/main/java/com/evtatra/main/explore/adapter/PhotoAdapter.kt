/*
 * RecyclerView adapter that shows ArtItem entries as photo cells. onBindViewHolder picks the image
 * URL from the item's audit state and type, sets a click listener, and stores a MediaItem2 in the
 * cell's tag. onViewAttachedToWindow reads that tag back and registers the image view with
 * TransitionTracker under the item id, so it depends on binding having run first. items must be
 * set before the list is shown, since binding reads it by position.
 */
package com.evtatra.main.explore.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemExplorePhotoBinding
import com.evtatra.main.explore.request.ArtItem
import app.upload.ImageUrlHelper
import app.explore.ui.MediaClickListener
import app.paging2.MediaItem2
import app.imageviewer.TransitionTracker
import java.util.ArrayList
import java.util.Locale

/** [RecyclerView] adapter that displays [items]. */
class PhotoAdapter (var activity: FragmentActivity,var showOverlay:Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * A null list reports zero items, so nothing is bound until it is set.
   */
  var items: List<ArtItem>? = null

  class ViewHolder(view: ItemExplorePhotoBinding,activity:FragmentActivity,showOverlay:Boolean) :
      RecyclerView.ViewHolder(view.root) {
    val activity = activity;
    var showOverlay = showOverlay;
    val handler: Handler = Handler()
    var binding: ItemExplorePhotoBinding
    val context: Context = view.root.context

    init {
      binding = view
    }
    companion object{
      val viewType = 0
    }
  }

  val cachedItems = ArrayList<MediaItem2>()

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): RecyclerView.ViewHolder {
    val binding = ItemExplorePhotoBinding.inflate( LayoutInflater.from(parent.context));
    return ViewHolder (binding,activity,showOverlay)
  }

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
    ) {
    val mHolder = holder as ViewHolder
    val item = items?.get(position)
    // Items with audit type 2 show a language-specific placeholder in place of their own image.
    // For example, with language "en" the path ends in app_resource_placeholder_en.png.
    if(item?.auditType==2){
      Glide.with(mHolder.binding.photoImage).load(ImageUrlHelper.getKeyPrefix()
              +"app_resource_placeholder_"+Locale.getDefault().language+".png")
        .error(mHolder.binding.photoImage.context.getDrawable(R.drawable.error_img))
        .into(mHolder.binding.photoImage)
    }else if(item?.type == 1){
        // Type 1 items load the snapshot of their key and show the divider.
        Glide.with(mHolder.binding.photoImage).load(ImageUrlHelper.getKeyPrefix()+item?.key+ ImageUrlHelper.getSnapshotSuffix(0)).error(mHolder.binding.photoImage.context.getDrawable(R.drawable.error_img)).
        listener(PhotoLoadCallback(mHolder, item)).
        into(mHolder.binding.photoImage)
        mHolder.binding.divider.visibility = View.VISIBLE
    }else{
      // Every other type loads the key itself and hides the divider.
      mHolder.binding.divider.visibility = View.GONE
      Glide.with(mHolder.binding.photoImage).load(ImageUrlHelper.getKeyPrefix()+ item?.key).
      error(mHolder.binding.photoImage.context.getDrawable(R.drawable.error_img)).
      listener(PhotoLoadListener(mHolder, item!!)).
      into(mHolder.binding.photoImage)
    }
    mHolder.binding.root.setOnClickListener(MediaClickListener(mHolder,this,position));
    // The tag carries the resource id and key, with media type "2" for type 1 items and "3" for
    // all others. Placeholder items also get this tag.
    holder.itemView.tag = MediaItem2(item!!.resourceId,item.key,if(item.type==1){"2"} else{"3"},false,"");
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    val mHolder = holder as ViewHolder
    super.onViewAttachedToWindow(holder)
    // The tag is null if the view was never bound, and then nothing is recorded.
    val item = holder.itemView.tag as MediaItem2?
    val mediaId  =  if (item?.itemId!=null) item?.itemId else null
    if (mediaId != null) {
      TransitionTracker.recordTimeForView(mediaId,mHolder.binding.photoImage);
    }
  }

  override fun getItemCount(): Int {
    return this.items?.size ?: 0
  }
}
