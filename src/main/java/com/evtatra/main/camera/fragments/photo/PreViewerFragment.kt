package com.evtatra.main.camera.fragments.photo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.account.BasePresenter
import app.account.LoginPresenter
import app.clicks.MultiActionClickListener
import app.ui.ClickListenerHandler
import com.bumptech.glide.Glide
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentPhotoViewerBinding
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Shows the photo just taken. The close icon goes back to the camera; the share icon posts the
 * photo's path to the screen that opened the camera and closes it.
 */
class PreViewerFragment : BaseMVPFragment<FragmentPhotoViewerBinding, BasePresenter>() {

    val args: PreViewerFragmentArgs by navArgs()

    override fun createPresenter(): BasePresenter {
        return LoginPresenter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhotoViewerBinding {
        return FragmentPhotoViewerBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The code the opener passed under "result_key" is sent back with the path; -1 when absent.
        val code = Ref.IntRef()
        code.element = requireActivity().intent.getIntExtra("result_key", -1)
        Glide.with(this).load(args.uri).into(binding!!.image)
        binding!!.closeIcon.setOnClickListener(ClickListenerHandler(this, 2))
        binding!!.shareIcon.setOnClickListener(MultiActionClickListener(this, code, 1))
    }

    /**
     * A file uri gives its path; a content uri is looked up in the media store. Null when neither
     * yields a path.
     */
    fun uriToFile(uri: Uri, context: Context): File? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path?.let { File(it) }
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return cursor.getString(0)?.let { File(it) }
                }
            }
        }
        return null
    }
}
