/*
 * Shows the guide images as swipeable pages: the base class inflates the binding via
 * getViewBinding, then onInit attaches a GuideAdapter over imageIds.
 */
package com.evtatra.space

import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseActivity
import com.evtatra.space.databinding.ActivityGuideBinding

class GuideActivity : BaseActivity<ViewBinding>() {
    lateinit var mAdapter: GuideAdapter
    private val imageIds = listOf(
        R.mipmap.guide_1,
        R.mipmap.guide_2,
        R.mipmap.guide_3,
        R.mipmap.guide_4
    )

    override fun getViewBinding(): ViewBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    /**
     * The binding is cast back because this class is typed with plain ViewBinding.
     */
    override fun onInit() {
        mAdapter = GuideAdapter(imageIds, this)
        (binding!! as ActivityGuideBinding).viewPager.apply {
            adapter = mAdapter
        }
    }
}
