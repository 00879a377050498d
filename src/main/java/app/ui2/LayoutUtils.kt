/*
 * Inflates a layout using this ViewGroup's layout params without attaching it. Java code calls it
 * through LayoutUtils.
 */
@file:JvmName("LayoutUtils")

package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate2(@LayoutRes layoutResId: Int): View =
        LayoutInflater.from(context).inflate(layoutResId, this, false)
