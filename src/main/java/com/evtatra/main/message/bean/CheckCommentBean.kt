/*
 * Holds a comment's delete and hidden states as two integers, both required.
 */
package com.evtatra.main.message.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckCommentBean(
    val deleteState: Int,
    val hiddenState: Int
) : Parcelable
