/*
 * Turns the resumed state and the legacy user-visible hint into visibility callbacks.
 * onFirstVisible fires once, the first time the fragment is both resumed and marked visible, and
 * onVisible fires on every such occasion.
 */
package com.evtatra.main.base

import androidx.fragment.app.Fragment

open class LazyFragment : Fragment() {

    open fun onFirstVisible() {}

    open fun onVisible() {}

    private var dataLoaded : Boolean = false

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            dispatchUserVisible(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            dispatchUserVisible(isVisibleToUser)
        }
    }

    override fun onPause() {
        super.onPause()
        userVisibleHint
    }

    /**
     * Both resume and the hint setter call this, so whichever arrives last triggers it; a false
     * value does nothing.
     */
    private fun dispatchUserVisible(visible: Boolean) {
        if (visible) {
            if (!dataLoaded) {
                dataLoaded = true
                onFirstVisible() // 只执行一次
            }
            onVisible() // 每次可见都会调
        }
    }
}
