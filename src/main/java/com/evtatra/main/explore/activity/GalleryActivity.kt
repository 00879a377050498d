/*
 * Shows a gallery screen with two three-column grids, one of 3D models and one of pictures, loaded
 * for the id carried in the launching intent. onInit wires the tab views, grids and adapters,
 * shows the loading dialog and asks the GalleryApi presenter for the gallery. On success the
 * models and pictures lists are replaced and both adapters, which read those lists directly, are
 * refreshed. Tapping a tab swaps which grid is visible, and tapping a cell opens OpenGlBigActivity
 * with that item's fields as extras. A SelectMode event reloads both lists through the same
 * success path.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import theme.ThemeManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityGallerBinding
import com.evtatra.main.explore.request.GllerMedoBeans
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.opengl.OpenGlBigActivity
import com.evtatra.main.opengl.SelectMode
import com.evtatra.main.utils.LoadingDialog
import app.util3.DialogHolder
import app.home.explore.GalleryApi
import app.upload.ImageUrlHelper
import app.account.BasePresenter
import app.http.ResultListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.ToastUtils
import app.util3.ImageLoader

/**
 * The binding is typed as ViewBinding, so every access casts it to ActivityGallerBinding, the type
 * getViewBinding builds.
 */
open class GalleryActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), View.OnClickListener {

    /**
     * Null until the first successful load; ModelAdapter and the 3D tab's empty check treat null
     * the same as an empty list.
     */
    var models: List<ModelBean>? = null
    /**
     * Null until the first successful load; PictureAdapter and the picture tab's empty check treat
     * null the same as an empty list.
     */
    var pictures: List<GllerMedoBeans.Picture>? = null

    /**
     * Both adapters are created once with the activity and never replaced; a load only swaps the
     * lists and notifies them.
     */
    var pictureAdapter = PictureAdapter()
    var modelAdapter = ModelAdapter()
    final override fun getViewBinding(): ViewBinding = ActivityGallerBinding.inflate(LayoutInflater.from(this))
    /**
     * The loading dialog lives in the shared DialogHolder, not in this activity. It is dismissed
     * if showing and the activity is not destroyed, and always cleared, so a later showLoadingView
     * builds a fresh one bound to the current activity.
     */
    final override fun hideLoadingView() {
        // When the holder has no dialog, nothing happens.
        DialogHolder.loadingDialog?.let {
            if (!isDestroyed && it.isShowing) {
                it.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(view: View?) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its intrinsic size before it is used as the indicator under the selected tab.
        val drawable = resources.getDrawable(R.drawable.galler_select_bt, null)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // These are independent ifs with no else, and each tapped view matches at most one of
        // them.
        if (view == ((binding as ActivityGallerBinding).viewBack)) finish()
        if (view == ((binding as ActivityGallerBinding).tv3d)) {
            (binding as ActivityGallerBinding).tvImg.setCompoundDrawables(null, null, null, null)
            (binding as ActivityGallerBinding).tv3d.setCompoundDrawables(null, null, null, drawable)
            (binding as ActivityGallerBinding).rcSelect3d.visibility = View.VISIBLE
            (binding as ActivityGallerBinding).rcSelectImg.visibility = View.GONE
            ThemeManager.getInstance().setTextColor((binding as ActivityGallerBinding).tv3d, R.color.color_F3F3F3)
            ThemeManager.getInstance().setTextColor((binding as ActivityGallerBinding).tvImg, R.color.color_666666)
            // The empty layout follows the model list here. It is shown for a null list or a size
            // of zero.
            if (models == null || models!!.size <= 0) {
                (binding as ActivityGallerBinding).emptyLayout.visibility = View.VISIBLE
            } else {
                (binding as ActivityGallerBinding).emptyLayout.visibility = View.GONE
            }
        }
        if (view == ((binding as ActivityGallerBinding).tvImg)) {
            (binding as ActivityGallerBinding).tv3d.setCompoundDrawables(null, null, null, null)
            (binding as ActivityGallerBinding).tvImg.setCompoundDrawables(null, null, null, drawable)
            (binding as ActivityGallerBinding).rcSelectImg.visibility = View.VISIBLE
            (binding as ActivityGallerBinding).rcSelect3d.visibility = View.GONE
            ThemeManager.getInstance().setTextColor((binding as ActivityGallerBinding).tvImg, R.color.color_F3F3F3)
            ThemeManager.getInstance().setTextColor((binding as ActivityGallerBinding).tv3d, R.color.color_666666)
            // The empty layout follows the picture list here. It is shown for a null list or a
            // size of zero.
            if (pictures == null || pictures!!.size <= 0) {
                (binding as ActivityGallerBinding).emptyLayout.visibility = View.VISIBLE
            } else {
                (binding as ActivityGallerBinding).emptyLayout.visibility = View.GONE
            }
        }
    }

    final override fun onInit() {
        super.onInit()
        (binding as ActivityGallerBinding).tv3d.setOnClickListener(this)
        (binding as ActivityGallerBinding).tvImg.setOnClickListener(this)
        (binding as ActivityGallerBinding).viewBack.setOnClickListener(this)
        // A RecyclerView needs its own layout manager, so each grid gets a separate three-column
        // instance. layoutManager1 goes to the picture grid and layoutManager to the 3D grid.
        val layoutManager1 = GridLayoutManager(this, 3)
        (binding as ActivityGallerBinding).rcSelect3d.addItemDecoration(ModelSpacingDecoration())
        (binding as ActivityGallerBinding).rcSelectImg.addItemDecoration(PictureSpacingDecoration())
        val layoutManager = GridLayoutManager(this, 3)
        (binding as ActivityGallerBinding).rcSelect3d.layoutManager = layoutManager
        (binding as ActivityGallerBinding).rcSelectImg.layoutManager = layoutManager1
        (binding as ActivityGallerBinding).rcSelectImg.adapter = pictureAdapter
        (binding as ActivityGallerBinding).rcSelect3d.adapter = modelAdapter
        // The dialog is shown before the request, and both callbacks hide it.
        showLoadingView()
        (presenter as GalleryApi).loadGallery(intent.getStringExtra("id"),
            object : ResultListener<GllerMedoBeans> {
                // On failure the lists keep their old values. The result text from the presenter
                // is shown as a toast on the main thread.
                override fun failed(result: String) {
                    hideLoadingView()
                    ToastUtils.showToastOnMainThread(this@GalleryActivity, result)
                }

                // Both lists are replaced as a whole before both adapters are notified, so each
                // adapter rebinds from the new data.
                override fun succeed(data: GllerMedoBeans) {
                    val beans = data as GllerMedoBeans
                    models = beans.model
                    pictures = beans.picture
                    pictureAdapter.notifyDataSetChanged()
                    modelAdapter.notifyDataSetChanged()
                    hideLoadingView()
                }
            })
    }

    final override fun showLoadingView() {
        // This skips showing a dialog on an activity that is already finishing.
        if (!isFinishing) {
            // This reuses a dialog that this screen holds in DialogHolder. A new one, with an
            // empty message, is built when the holder is empty or holds another screen's dialog.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                // The dialog cannot be cancelled by back or by an outside touch, so only
                // hideLoadingView removes it.
                DialogHolder.loadingDialog = LoadingDialog.Builder(this)
                    .apply { message = "" }.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog?.show()
        }
    }

    final override fun createPresenter(): BasePresenter {
        // The `presenter as GalleryApi` casts in onInit and onSelectMode depend on this returning
        // a GalleryApi.
        return GalleryApi()
    }

    inner class PictureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Both adapters inflate the same item layout and look up iv_cover, tv_text and tv_icon
            // by id on each bind.
            val view1 = LayoutInflater.from(this@GalleryActivity).inflate(R.layout.item_gallery_holder, parent, false)
            return PictureViewHolder(view1)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            // The picture is null only when the list itself is null.
            val picture = pictures?.get(position)
            picture?.let {
                val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
                val textView1 = holder.itemView.findViewById<TextView>(R.id.tv_text)
                val shapeURL = it.shapeURL
                // The image is requested only when shapeURL is present. ImageUrlHelper builds the
                // URL, and ImageLoader.display runs the Glide request into the cover view.
                if (shapeURL != null) {
                    val url = ImageUrlHelper.buildPictureUrl(shapeURL)
                    // 20 * 1000 gives a 20,000 ms load timeout, and error_img is shown if the load
                    // fails.
                    val requestOptions = RequestOptions.timeoutOf(20 * 1000)
                        .error(R.drawable.error_img)
                    ImageLoader.display(
                        Glide.with(imageView.context).load(url).apply(requestOptions),
                        imageView
                    )
                }

                // Both branches set the icon and the text, because a recycled holder keeps
                // whatever state its last bind left.
                if (it.isUsed) {
                    holder.itemView.findViewById<View>(R.id.tv_icon).visibility = View.VISIBLE
                    textView1.setText(R.string.galler_select_data)
                } else {
                    holder.itemView.findViewById<View>(R.id.tv_icon).visibility = View.GONE
                    textView1.text = ""
                }
            }

            // Each bind replaces the previous listener, so a tap uses the picture captured at that
            // bind.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val defImage = picture!!.shapeURL
                    val shape = picture.storageKey
                    val modeName = picture.resourceName
                    // The id is passed on from this activity's own intent.
                    val id = intent.getStringExtra("id")
                    val isUsed = picture.isUsed
                    startActivity(Intent(this@GalleryActivity, OpenGlBigActivity::class.java).apply {
                        putExtra("modeName", modeName)
                        putExtra("shape", shape)
                        putExtra("disUrl", defImage)
                        putExtra("id", id)
                        putExtra("isSelect", isUsed)
                        // isImag set to true marks a picture. The model path sends false along
                        // with its ModelBean.
                        putExtra("isImag", true)
                        putExtra("isShowSelect", true)
                    })
                }
            })
        }

        /**
         * A null list counts as zero items.
         */
        override fun getItemCount(): Int {
            return if (pictures == null) 0 else pictures!!.size
        }
    }

    /**
     * Adds nothing to the base holder; toString defers to super.
     */
    class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        override fun toString(): String {
            return super.toString()
        }
    }

    inner class ModelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view1 = LayoutInflater.from(this@GalleryActivity).inflate(R.layout.item_gallery_holder, parent, false)
            return ModelViewHolder(view1)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            // The model is null only when the list itself is null.
            val model = models?.get(position)
            model?.let {

                val textView1 = holder.itemView.findViewById<TextView>(R.id.tv_text)
                val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
                val shapeURL = it.shapeURL
                if (shapeURL != null) {
                    val url = ImageUrlHelper.buildPictureUrl(shapeURL)
                    val requestOptions = RequestOptions.timeoutOf(20 * 1000)
                        .error(R.drawable.error_img)
                    ImageLoader.display(
                        Glide.with(imageView.context).load(url).apply(requestOptions),
                        imageView
                    )
                }

                // Both branches set the icon and the text, because a recycled holder keeps
                // whatever state its last bind left.
                if (it.isUsed) {
                    holder.itemView.findViewById<View>(R.id.tv_icon).visibility = View.VISIBLE
                    textView1.setText(R.string.galler_select_data)
                } else {
                    holder.itemView.findViewById<View>(R.id.tv_icon).visibility = View.GONE
                    textView1.text = ""
                }
                // The listener is attached only inside let, so it is set only for a non-null
                // model.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The fields are mapped differently from pictures: resourceName goes to
                        // "shape", modelName goes to "modeName", and no "disUrl" is sent.
                        val defImage: String? = it.resourceName
                        val shape: String? = it.modelName
                        val id = intent.getStringExtra("id")
                        val isUsed = it.isUsed
                        startActivity(Intent(this@GalleryActivity, OpenGlBigActivity::class.java).apply {
                            putExtra("modeName", shape)
                            putExtra("shape", defImage)
                            putExtra("id", id)
                            putExtra("isSelect", isUsed)
                            putExtra("isImag", false)
                            putExtra("isShowSelect", true)
                            // The whole ModelBean is attached, which compiles only because it
                            // matches one of Intent's putExtra overloads.
                            putExtra("modelBean", it)
                        })
                    }
                })
            }
        }

        /**
         * A null list counts as zero items.
         */
        override fun getItemCount(): Int {
            return if (models == null) 0 else models!!.size
        }
    }

    class ModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        override fun toString(): String {
            return super.toString()
        }
    }

    /**
     * Gives each cell a gap of 2dp converted to pixels on its right and bottom only. With density
     * 3.0, 2 * 3 + 0.5 = 6.5 truncates to 6 px; with density 1.5 the result is 3.5, which gives 3
     * px.
     */
    class ModelSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = (2 * view.context.resources.displayMetrics.density + 0.5f).toInt()
            outRect.bottom = (2 * view.context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * Uses the same 2dp right and bottom offsets as ModelSpacingDecoration, applied to the picture
     * grid.
     */
    class PictureSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = (2 * view.context.resources.displayMetrics.density + 0.5f).toInt()
            outRect.bottom = (2 * view.context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * EventBus calls this on the main thread for each posted SelectMode, and a null event does
     * nothing. The reload shows no dialog, so hideLoadingView in the callbacks only clears one
     * that is already held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSelectMode(selectMode: SelectMode?) {
        selectMode?.let {
            (presenter as GalleryApi).loadGallery(intent.getStringExtra("id"),
                object : ResultListener<GllerMedoBeans> {
                    override fun failed(result: String) {
                        hideLoadingView()
                        ToastUtils.showToastOnMainThread(this@GalleryActivity, result)
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun succeed(data: GllerMedoBeans) {
                        val beans = data as GllerMedoBeans
                        models = beans.model
                        pictures = beans.picture
                        // This is the same refresh as in onInit: both lists are replaced, then
                        // both adapters are notified.
                        pictureAdapter.notifyDataSetChanged()
                        modelAdapter.notifyDataSetChanged()
                        hideLoadingView()
                    }
                })
        }
    }
}
