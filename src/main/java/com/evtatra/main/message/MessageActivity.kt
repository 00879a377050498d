package com.evtatra.main.message

import app.account.BasePresenter
import app.account.ProfilePresenter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityMessageBinding
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.ui.main.MyFragmentAdapter
import org.greenrobot.eventbus.EventBus
import app.click.ClickDispatcher3
import app.model.EmptyMarker
import tab.TabItem
import com.evtatra.main.message.widget.TabLayout
import java.util.ArrayList

class MessageActivity : BaseMVPActivity<ActivityMessageBinding, BasePresenter>() {

    /**
     * These count how many times each tab's page has been selected. They only grow, so the event
     * fires once per tab over the activity's life.
     */
    private var secondTabVisits: Int = 0
    private var firstTabVisits: Int = 0

    private var fragments: ArrayList<Fragment>? = null
    private var adapter: MyFragmentAdapter? = null
    var hasUnread = false

    override fun getViewBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter {
        return ProfilePresenter()
    }

    override fun onInit() {
        super.onInit()
        val tab1: TabItem = TabItem(
            resources.getString(R.string.message_interactive_title),
            R.color.color_999999, R.color.color_F3F3F3, 0
        )
        val tab2: TabItem = TabItem(
            resources.getString(R.string.message_notice_title),
            R.color.color_999999, R.color.color_F3F3F3, 0
        )

        // The tab is selected without animation before the pager exists, and again at 277 once the
        // adapter has been set.
        binding!!.tabLayout.setTabItems(0, 10, tab1, tab2)
        binding!!.tabLayout.selectTab(0, false)

        fragments = ArrayList<Fragment>()

        fragments?.add(MessageFragment())
        fragments?.add(NoticeFragment())
        binding!!.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding!!.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Swiping is disabled, so pages change only through the tab callback, which jumps there
        // without smooth scrolling.
        binding!!.viewPager.isUserInputEnabled = false

        fragments?.let { adapter = MyFragmentAdapter(this, it) }
        binding!!.viewPager.setAdapter(adapter)
        binding!!.viewPager.setCurrentItem(0)

        binding!!.tabLayout.selectTab(0, false)

        binding!!.tabLayout.setOnItemChangedCallback(object : TabLayout.ItemChangedCallback {
            override fun onItemSelected(position: Int) {
                binding!!.viewPager.setCurrentItem(position, false)
            }
        })

        binding!!.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding!!.tabLayout.selectTab(position, false)
                // Selecting any page hides the tab red dot. It stays hidden until
                // checkMessageUnreadView sets it again.
                binding!!.tabLayout.setRedDotVisible(false)
                // the second visit of a tab posts the event
                if ((position == 0 && firstTabVisits++ == 1) || (position == 1 && secondTabVisits++ == 1)) {
                    EventBus.getDefault().post(EmptyMarker())
                }
            }
        })

        binding!!.textView.setOnClickListener(ClickDispatcher3(this, 18))

        binding!!.imageView.setOnClickListener {
            onBackPressed()
        }
    }

    override fun checkMessageUnreadView(bean: MessageMarkBean?) {
        super.checkMessageUnreadView(bean)

        // A null bean counts as nothing unread. hasUnread covers both marks, but the red dot
        // reflects only detailMark.
        hasUnread = bean?.let { it.detailMark > 0 || it.interactiveMark > 0 } ?: false
        val hasNotice = bean?.let { it.detailMark > 0 } ?: false
        binding!!.tabLayout.setRedDotVisible(hasNotice)
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {

    }

    companion object {
        fun start(context: android.content.Context) = context.startActivity(android.content.Intent(context, MessageActivity::class.java))
    }
}
