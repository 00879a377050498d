/*
 * Carries one page of notices with the page count and total, in a Parcelable form.
 */
package com.evtatra.main.message.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoticeBean(
    var pages: Int = 0,
    var total: Int = 0,
    var data: MutableList<NoticeData>? = null

) : Parcelable
