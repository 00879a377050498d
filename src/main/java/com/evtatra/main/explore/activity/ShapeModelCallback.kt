/*
 * When ShapeModelDialog closes, resumes and then refreshes the fragment's loadingView, but only
 * while that view is visible.
 */
package com.evtatra.main.explore.activity

import androidx.core.view.isVisible

class ShapeModelCallback(val fragment: TabShapeFragment) : ShapeModelDialog.DismissListener {
    override fun onDismissed() {
        if (fragment.binding!!.loadingView.isVisible) {
            fragment.binding!!.loadingView.resumeModel()
            fragment.binding!!.loadingView.refresh()
        }
    }
}
