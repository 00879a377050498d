/*
 * Pairs a list of posters with an optional list of dialog fragments and shows the fragment at
 * currentIndex on the activity's fragment manager. It also defines a Parcelable bean of space
 * settings.
 */
package com.evtatra.main.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.evtatra.main.explore.activity.PosterDialogFragment
import com.evtatra.main.explore.request.PosterBean

class PosterDialogHelper(val activity: FragmentActivity, val posterList: List<PosterBean>) {

    /**
     * Index used for both posterList and dialogFragments.
     */
    var currentIndex = 0

    var dialogFragments: ArrayList<PosterDialogFragment>? = null

    var showing = false

    var callback: PosterDialogHelper.DismissCallback? = null

    fun showCurrentDialog() {
        showing = false
        // Shows only when currentIndex is inside posterList, dialogFragments is non-null, and the
        // fragment at that index exists and is not visible; showing is reset to false first either
        // way.
        if (currentIndex < posterList.size && (dialogFragments == null || dialogFragments!![currentIndex] == null || !dialogFragments!![currentIndex]!!.isVisible) && dialogFragments != null && dialogFragments!![currentIndex]?.isVisible != null && dialogFragments!![currentIndex]?.isVisible == false) {
            dialogFragments!![currentIndex]?.show(activity.supportFragmentManager, "posterDialog")
        }
    }

    data class ConfigBean( var type: Int = 0, var spaceId: String? = "", var spaceName: String? = "", var spaceType: Int = 0, var nodeId: String? = ""): android.os.Parcelable {

        override fun describeContents() = 0

        /**
         * The field order here must match the reads in createFromParcel: int, string, string, int,
         * string.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(type)
            out.writeString(spaceId)
            out.writeString(spaceName)
            out.writeInt(spaceType)
            out.writeString(nodeId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConfigBean> = object : Parcelable.Creator<ConfigBean> {
                override fun createFromParcel(source: Parcel): ConfigBean = ConfigBean(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString()
                )
                override fun newArray(size: Int): Array<ConfigBean?> = arrayOfNulls(size)
            }
        }
    }

    interface DismissCallback


}
