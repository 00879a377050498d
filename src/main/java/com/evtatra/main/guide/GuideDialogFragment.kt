/*
 * Shows a bottom-anchored dialog that back presses and outside taps cannot close, displaying the
 * five strings of a SpaceIntroBean and reporting one confirm click. Callers set spaceIntroBean and
 * confirmListener before the view is bound. onStart then sizes the window, and onBindView fills
 * the binding and wires the button. The bean can also travel through a Parcel.
 */
package com.evtatra.main.guide

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.GuideSpacePopBinding
import com.evtatra.main.widget.BaseDialogFragment

class GuideDialogFragment : BaseDialogFragment<GuideSpacePopBinding>() {

    /**
     * Called after the button dismisses the dialog; if it is left null, the click only dismisses.
     */
    var confirmListener: OnOkClickListener? = null

    /**
     * Read once in onBindView, so later assignments are not shown; a null bean sets all five
     * targets to null.
     */
    var spaceIntroBean: SpaceIntroBean? = null

    override fun createBinding(): GuideSpacePopBinding {
        return GuideSpacePopBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so it is configured here; the safe calls skip
        // every step if there is no dialog.
        val dialog = dialog
        val window = dialog?.window
        window?.setDimAmount(0.5f)
        val params = window?.attributes
        params?.apply {
            // 底部对齐，高度为屏幕的 80%
            gravity = Gravity.BOTTOM
            val dm = requireActivity().resources.displayMetrics
            // Example: a 2400 px tall display gives 0.8 × 2400 = 1920 px.
            height = (0.8f * dm.heightPixels).toInt()
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Reassigning the attributes makes the window apply the new gravity and size.
        window?.attributes = params
        // Back presses and outside taps are ignored, so the button wired in onBindView is what
        // dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onBindView(view: View) {
        // binding is force-unwrapped, so this must run while the view exists.
        binding!!.d.text = spaceIntroBean?.mainTitle
        binding!!.g.text = spaceIntroBean?.typeTitle
        binding!!.c.text = spaceIntroBean?.desc
        binding!!.f.text = spaceIntroBean?.playTitle
        binding!!.e.text = spaceIntroBean?.playDesc
        binding!!.b.setOnClickListener {
            dismiss()
            confirmListener?.onConfirm()
        }
    }

    interface OnOkClickListener {
        fun onConfirm()
    }

    /**
     * A Parcel round trip keeps any null field as null rather than restoring the empty-string
     * default.
     */
    data class SpaceIntroBean(
        var mainTitle: String? = "",
        var typeTitle: String? = "",
        var desc: String? = "",
        var playTitle: String? = "",
        var playDesc: String? = "",
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Parcel values are positional, so this write order must match the read order in
            // createFromParcel.
            dest.writeString(mainTitle)
            dest.writeString(typeTitle)
            dest.writeString(desc)
            dest.writeString(playTitle)
            dest.writeString(playDesc)
        }

        companion object CREATOR : Parcelable.Creator<SpaceIntroBean> {
            override fun createFromParcel(parcel: Parcel): SpaceIntroBean {
                return SpaceIntroBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SpaceIntroBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
