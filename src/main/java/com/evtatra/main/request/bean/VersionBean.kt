package com.evtatra.main.request.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 版本更新: the server's answer to a version check, also cached under KEY_NEW_VERSION. */
@Parcelize
data class VersionBean(
        var hasNewVersion: Boolean = false,
        var versionForce: Boolean = false,
        var versionNumber: String? = null,
        var releaseNotes: String? = null,
        var releaseDownLink: String? = null,
): Parcelable
