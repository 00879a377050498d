package com.evtatra.main.camera.fragments.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.PagerAdapter
import app.account.BasePresenter
import app.account.LoginPresenter
import app.click.DispatchClickListener
import app.gallery.DeleteMediaListener
import app.gallery.ImageFileFilter
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentGalleryBinding
import java.io.File

/**
 * Pages through the photos the camera saved, newest first. Back returns to the camera, more shares
 * the current photo and select asks before deleting it.
 */
class GalleryFragment : BaseMVPFragment<FragmentGalleryBinding, BasePresenter>() {

    var mediaList: MutableList<File> = mutableListOf()

    val galleryBinding: FragmentGalleryBinding?
        get() = binding

    override fun createPresenter(): BasePresenter {
        return LoginPresenter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGalleryBinding {
        return FragmentGalleryBinding.inflate(inflater, container, false)
    }

    /**
     * Reads the folder the camera writes to: "media" in the app's external media dir, else the
     * internal files dir.
     */
    override fun initData() {
        val mediaDir = requireContext().externalMediaDirs.firstOrNull()?.let { File(it, "media") }
        val rootDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else requireContext().applicationContext.filesDir
        // File names are timestamps, so the reverse name order puts the newest photo first.
        mediaList = rootDirectory.listFiles(ImageFileFilter)?.sortedDescending()?.toMutableList() ?: mutableListOf()
    }

    override fun initViews() {
        binding!!.viewPager.offscreenPageLimit = 2
        binding!!.viewPager.adapter = MediaPagerAdapter()
        binding!!.back.setOnClickListener(DispatchClickListener(this, 2))
        binding!!.more.setOnClickListener(app.listeners2.DispatchClickListener(this, binding!!.more, 1))
        binding!!.select.setOnClickListener { view ->
            // Nothing to delete when the gallery is empty.
            val mediaFile = mediaList.getOrNull(binding!!.viewPager.currentItem) ?: return@setOnClickListener
            AlertDialog.Builder(view.context)
                .setTitle(R.string.gallery_delete_title)
                .setPositiveButton(R.string.explore_detlia_delet_yes, DeleteMediaListener(mediaFile, view, this))
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
        }
    }

    /**
     * One image page per file of mediaList.
     */
    private inner class MediaPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = mediaList.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            Glide.with(imageView).load(mediaList[position]).into(imageView)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // Every page is rebuilt on a data change, so a deleted photo's page does not stay.
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }
}
