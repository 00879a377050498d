/*
 * Handles the confirm button of a delete dialog. It deletes the file, asks the media scanner to
 * rescan its path, drops the pager's current entry from the fragment's list and refreshes the
 * adapter, then navigates up when the list is empty.
 */
package app.gallery

import android.content.DialogInterface
import android.media.MediaScannerConnection
import android.view.View
import androidx.navigation.Navigation
import com.evtatra.main.R
import com.evtatra.main.camera.fragments.photo.GalleryFragment
import java.io.File

class DeleteMediaListener(
    private val mediaFile: File, private val view: View,
    private val fragment: GalleryFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        mediaFile.delete()
        //  通知DCIM更新
        MediaScannerConnection.scanFile(view.context, arrayOf(mediaFile.absolutePath), null, null)
        // The entry that is removed is whichever page is current, so the pager must still show the
        // deleted file here.
        fragment.mediaList.removeAt(fragment.binding!!.viewPager.currentItem)
        fragment.binding!!.viewPager.adapter?.notifyDataSetChanged()
        if (fragment.mediaList.isEmpty()) {
            Navigation.findNavController(
                fragment.requireActivity(),
                R.id.fragment_container_view
            ).navigateUp()
        }
    }
}
