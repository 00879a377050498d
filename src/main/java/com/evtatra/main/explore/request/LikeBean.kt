/*
 * Parcelable data for a like record; only domainId is nullable or has a default.
 */
package com.evtatra.main.explore.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LikeBean(
    var alreadyLike: Int,
    var domainId: String? = "",
    var likeType: Int,
    var num: Int
):Parcelable
