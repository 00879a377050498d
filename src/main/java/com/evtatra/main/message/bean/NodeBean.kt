/*
 * Holds one node record with its owner, space, URL, privacy and clone details, in a Parcelable
 * form.
 */
package com.evtatra.main.message.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor, writing every property, including the
 * cloneInfo list, in declaration order.
 */
@Parcelize
data class NodeBean(
    var clientType: Int = 0,
    var clone: Boolean = false,
    var deleted: Int = 0,
    var id: String? = "",
    var imageName: String? = "",
    var nodeName: String? = "",
    var nodeUrl: String? = "",
    var privacyType: String? = "",
    var spaceId: String? = "",
    var userId: String? = "",
    var cloneInfo: MutableList<CloneInfoBean>? = null
) : Parcelable
