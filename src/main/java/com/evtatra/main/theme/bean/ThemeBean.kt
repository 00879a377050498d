/*
 * Parcelable wrapper for a theme list, which is null when absent.
 */
package com.evtatra.main.theme.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThemeBean(
     var data:List<ThemeItemBean>?=null
):Parcelable
