/*
 * Shows one poster, set up through its mutable properties before it is shown. onBindView loads the
 * poster, when one is set, through ImageUrlHelper into the image, and routes taps on the image and
 * on the surrounding view to two click helpers by index. listener is the outward interface for
 * cancel and confirm, and dismissListener is told after the fragment's own onDismiss, whatever
 * closed the dialog.
 */
package com.evtatra.main.explore.activity

import android.content.DialogInterface
import android.view.View
import app.click.ViewClickListener
import app.explore.listeners.ViewClickDispatcher
import app.upload.ImageUrlHelper
import app.util3.ImageLoader
import com.evtatra.main.databinding.PosterDialogBinding
import com.evtatra.main.widget.BaseDialogFragment

/**
 * One home poster: tapping the image follows its link ([caption], the poster's skip target), the
 * close button cancels; the home screen shows the queued posters one after another.
 */
class PosterDialogFragment : BaseDialogFragment<PosterDialogBinding>() {

    /** The poster image's path. */
    var poster: String? = null

    /** Where the poster leads, e.g. "listPage?spaceId=..&spaceType=..&spaceName=..". */
    var skipTargetConfig: String? = null

    var listener: PosterListener? = null

    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Computed on every read and never stored, so it follows skipTargetConfig whenever that is
     * set.
     */
    val caption: String?
        get() = skipTargetConfig

    interface PosterListener {
        fun onCancel()
        fun onConfirm(url: String?)
    }

    override fun createBinding(): PosterDialogBinding = PosterDialogBinding.inflate(layoutInflater)

    override fun onBindView(view: View) {
        // With no poster set the image keeps its layout default, but taps on it are still routed.
        poster?.let {
            ImageLoader.load(binding!!.posterImageView, ImageUrlHelper.buildPictureUrl(it))
        }
        binding!!.posterImageView.setOnClickListener(ViewClickListener(this, 6))
        binding!!.posterView.setOnClickListener(ViewClickDispatcher(this, 4))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the fragment finishes its own dismissal before the outside listener
        // runs.
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}
