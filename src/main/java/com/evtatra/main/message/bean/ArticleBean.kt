/*
 * Carries an article's content, items, space and reference identifiers as a Parcelable; refType is
 * a string here, unlike Art's integer refType.
 */
package com.evtatra.main.message.bean

import android.os.Parcelable
import com.evtatra.main.explore.request.ArtItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleBean(
    var artItems: List<ArtItem>? = null,
    var id: String? = "",
    var refId: String? = "",
    var refType: String? = "",
    var spaceId: String? = "",
    var refName: String? = "",
    var articleContent: String? = "",
    var own: Int = 0
) : Parcelable
