/*
 * Shows one notice passed in the launching intent under the key "noticeData". getIntentExtra reads
 * the parcelable, and onInit sets the page title and then fills the title, time and content views.
 * The theme and content come from the entry in contentDataList whose languageType matches the
 * stored language: 0 when KEY_LANGUAGE is "zh", 1 for any other value. The presenter is a
 * ProfilePresenter, and the loading hooks do nothing.
 */
package com.evtatra.main.message

import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.ProfilePresenter
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNoticeDetailBinding
import com.evtatra.main.message.bean.NoticeData
import app.util3.KvStore

class NoticeDetailActivity : BaseMVPActivity<ActivityNoticeDetailBinding, BasePresenter>() {

    var noticeData: NoticeData ?= null

    override fun getIntentExtra() {
        super.getIntentExtra()
        // This is null when the intent lacks the extra, and then onInit leaves all three views as
        // the layout defines them.
        noticeData = intent?.getParcelableExtra("noticeData")
    }

    override fun getViewBinding(): ActivityNoticeDetailBinding {
        return ActivityNoticeDetailBinding.inflate(layoutInflater)
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun onInit() {
        super.onInit()
        setTitleView(resources.getString(R.string.notice_detail_title))

        // For example, with entries of types 1 and 0 and stored language "zh", the type-0 text is
        // shown. If no entry matches, theme and content stay null, so title and content are set to
        // null text while the time is still filled in.
        noticeData?.contentDataList?.let { list ->
            var theme: String? = null
            var content: String? = null

            // Pick the text in the app's current language; the last match wins.
            if (KvStore.getString("KEY_LANGUAGE") == "zh") {
                for (data in list) {
                    if (data.languageType == 0) {
                        theme = data.themeText
                        content = data.contentText
                    }
                }
            } else {
                for (data in list) {
                    if (data.languageType == 1) {
                        theme = data.themeText
                        content = data.contentText
                    }
                }
            }

            binding!!.titleView.text = theme
            binding!!.timeView.text = noticeData!!.createTimeFormat
            binding!!.contentView.text = content
        }
    }

    override fun createPresenter(): BasePresenter {
        return ProfilePresenter()
    }

    companion object
}
