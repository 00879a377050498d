/*
 * Shows one form screen for either feedback or a report, chosen by the "feed_back_type" extra:
 * onInit builds a list of FeedItems for a RecyclerView, and in report mode also a ReportPopup for
 * picking a reason. As fields change, updateField records what is filled and refreshSubmitButton
 * enables submit only when the required values exist. clickSubmit uploads any chosen images
 * through MediaPicker, then submitFeedback posts JSON to saveReport or saveFeedback. On success
 * countdownHandler counts down for about three seconds and finishes the activity. The loading
 * dialog lives in the shared DialogHolder, so showLoadingView and hideLoadingView must stay
 * paired.
 */
package com.evtatra.main.acfeedback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.acfeedback.adpater.FeedAdapter
import com.evtatra.main.acfeedback.adpater.FeedAdapter.FeedItem
import com.evtatra.main.acfeedback.adpater.ReportSelectAdapter.ReportSelectListener
import com.evtatra.main.acfeedback.api.FeedBackHelper
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAcFeedbackBinding
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.utils.LoadingDialog
import feedback.FeedbackPresenter
import feedback.ReportPopup
import app.http.ResultListener
import app.account.BasePresenter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.feedback.FeedbackApi as FeedbackService
import app.ui3.UserInfo
import app.upload.MediaPicker
import app.log.ToastUtils
import app.util3.DialogHolder
import app.util3.KvStore
import java.util.ArrayList
import java.util.HashMap

/**
 * 反馈界面（反馈和举报）
 * feed_back_type 为 101 时是反馈，否则是举报
 */
class AcFeedBackActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), FeedAdapter.FeedActionListener {
    /**
     * 1 when the content field holds non-empty text, else 0; refreshSubmitButton reads it in both
     * modes.
     */
    var contentFilled = 0
    /**
     * 1 when the contact field is non-empty; only feedback mode (type 101) requires it.
     */
    var contactFilled = 0
    /**
     * Upload records for the current submit; submitFeedback turns each into one Resource.
     */
    var artItems = ArrayList<ArtItem>()
    /**
     * Index picked in the report popup; it is sent as reportType plus one, so 0 becomes 1.
     */
    var reportTypeBase = 0
    var content: String? = null
    var contact: String? = null
    var feedAdapter: FeedAdapter? = null
    var reportItem: FeedItem? = null
    /**
     * Created only in the report branch of onInit; updateField type 103 dereferences it with !!,
     * so that type must only arrive in report mode.
     */
    var reportPopup: ReportPopup? = null
    /**
     * Reason label picked in the popup; in report mode submit stays disabled while this is empty
     * or null.
     */
    var reason: String? = null
    /**
     * 101 builds the feedback form and any other value builds the report form; read in onInit with
     * -1 as the default.
     */
    var feedBackType = 0
    /**
     * Local image paths, newest picker batch first; the adapter's imagePaths holds this same list.
     */
    val selectedPaths = ArrayList<String>()
    /**
     * Ticks elapsed since a successful submit, from 0 to 3.
     */
    var countdown = 0
    /**
     * Time of the last accepted submit click, used for the 500 ms debounce.
     */
    var lastClickTime: Long = 0
    val items = ArrayList<FeedItem>()
    /**
     * A value of 1 selects the alternate enabled-button style in refreshSubmitButton.
     */
    private var theme: Int? = 0

    /**
     * Runs at construction, so theme is set before onInit or any field update reads it.
     */
    init {
        theme = KvStore.getInt("KEY_THEME")
    }

    /**
     * Takes a field type and its new text: 101 stores content, 102 stores contact and 103 opens
     * the report popup. Every type, including unknown ones, ends by re-checking the submit button.
     */
    fun updateField(type: Int, value: String) {
        when (type) {
            101 -> {
                contentFilled = if (!TextUtils.isEmpty(value)) 1 else 0
                content = value
            }
            102 -> {
                contactFilled = if (!TextUtils.isEmpty(value)) 1 else 0
                contact = value
            }
            103 -> {
                val popup = reportPopup!!
                val anchor = (binding as ActivityAcFeedbackBinding).viewBnt
                popup.setBackgroundAlpha(0.6f)
                // Measuring with zero (unspecified) specs gives the popup's natural size before it
                // is shown, which the position maths below needs.
                popup.binding.root.measure(0, 0)
                val measuredWidth = popup.binding.root.measuredWidth
                val measuredHeight = popup.binding.root.measuredHeight
                val location = IntArray(2)
                // location holds the anchor's screen x and y. Example: anchor x 100, width 200,
                // popup 300 by 150, anchor y 800 gives popup x 100 + 100 - 150 = 50 and y 800 -
                // 150 = 650.
                anchor.getLocationOnScreen(location)
                // 弹窗显示在按钮正上方，水平居中
                popup.showAtLocation(anchor, 0, anchor.width / 2 + location[0] - measuredWidth / 2, location[1] - measuredHeight)
                popup.update()
            }
            else -> {}
        }
        refreshSubmitButton()

    }


    @SuppressLint("UseCompatLoadingForDrawables")
    fun refreshSubmitButton() {
        // Disabled when content is empty, or, in feedback mode, when contact is empty, or, in
        // report mode, when no reason is chosen. Example: a report with content "spam" and no
        // reason stays disabled, and its click listener is removed so it cannot submit.
        if (contentFilled == 0 || (if (101 == feedBackType) contactFilled == 0 else TextUtils.isEmpty(reason))) {
            (binding as ActivityAcFeedbackBinding).tvSubimit.background = getDrawable(R.drawable.shape_commid_off_bg)
            (binding as ActivityAcFeedbackBinding).tvSubimit.setTextColor(Color.parseColor("#999999"))
            (binding as ActivityAcFeedbackBinding).tvSubimit.setOnClickListener(null)
        } else {
            // Theme 1 uses the back-style drawable and dark text; every other value uses the
            // default drawable and light text.
            if (1 == theme) {
                (binding as ActivityAcFeedbackBinding).tvSubimit.background = getDrawable(R.drawable.shape_commid_back_bg)
                (binding as ActivityAcFeedbackBinding).tvSubimit.setTextColor(resources.getColor(R.color.color_333333))
            } else {
                (binding as ActivityAcFeedbackBinding).tvSubimit.background = getDrawable(R.drawable.shape_commid_bg)
                (binding as ActivityAcFeedbackBinding).tvSubimit.setTextColor(resources.getColor(R.color.color_F3F3F3))
            }
            (binding as ActivityAcFeedbackBinding).tvSubimit.setOnClickListener { v: View -> clickSubmit(v) }
        }
    }

    /**
     * Turns artItems into Resources, then posts either a report (only when the type is exactly
     * 102) or feedback (every other value). Both success callbacks show the back bar and start the
     * countdown, and both failure callbacks toast and hide the loader.
     */
    fun submitFeedback() {
        // A missing spaceId extra becomes "".
        val spaceId: String = if (intent.getStringExtra("spaceId") != null) intent.getStringExtra("spaceId")!! else ""
        val resources = ArrayList<FeedBackHelper.Resource>()
        for (i in artItems.indices) {
            val artItem = artItems[i]
            val getResource = FeedBackHelper.Resource()
            getResource.resourceName = artItem.fileName
            getResource.resourceType = 0
            getResource.storageKey = artItem.key
            // Every resource gets resourceType 0 and these fixed storage values; only the name and
            // key vary per upload.
            getResource.storageLocation = "individual"
            getResource.storageLocationType = 2
            // Falls back to "" when no user id is known.
            getResource.userId = if (UserInfo.getInstance().userId != null) UserInfo.getInstance().userId!! else ""
            getResource.spaceId = spaceId
            resources.add(getResource)
        }
        val feedBackApi = FeedBackHelper()
        if (102 == feedBackType) { //举报
            val reportObjId = intent.getStringExtra("report_id") ?: ""
            // A missing report_type extra defaults to 1.
            val reportObjType = intent.getIntExtra("report_type", 1)
            val reportUserId = if (UserInfo.getInstance().userId != null) UserInfo.getInstance().userId!! else ""
            val callback = object : ResultListener<Any?> {
                override fun failed(s: String?) {
                    ToastUtils.showToast(this@AcFeedBackActivity, getString(R.string.ac_report_error))
                    hideLoadingView()
                }

                override fun succeed(t: Any?) {
                    hideLoadingView()
                    ToastUtils.showToast(this@AcFeedBackActivity, getString(R.string.ac_report_msg))
                    hideLoadingView()
                    (binding as ActivityAcFeedbackBinding).backTime.text = getString(R.string.feedback_icon_back_time, "3s")
                    (binding as ActivityAcFeedbackBinding).llBack.visibility = View.VISIBLE
                    (binding as ActivityAcFeedbackBinding).llBack.setOnClickListener(ReportDoneClickListener())
                    // The first tick runs at once and shows the full count; the handler then
                    // reschedules itself each second.
                    countdownHandler.sendEmptyMessage(1)
                }
            }
            val service = feedBackApi.create(FeedbackService::class.java)
            val params = HashMap<String, Any?>()
            params["clientType"] = 2
            // The text from the type-101 field is sent as the report reason.
            params["reason"] = content
            params["reportObjId"] = reportObjId
            params["reportObjType"] = reportObjType
            params["reportType"] = reportTypeBase + 1
            params["reportUserId"] = reportUserId
            // reportedUserId is always sent empty.
            params["reportedUserId"] = ""
            params["spaceId"] = spaceId
            params["resources"] = resources
            // The whole map, resources list included, is serialised to one JSON string and sent as
            // an application/json UTF-8 body.
            val json = JSON.toJSONString(params)
            feedBackApi.enqueueWithClassResult(
                service.saveReport(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                Any::class.java
            )
        } else {
            //反馈
            val userId = if (UserInfo.getInstance().userId != null) UserInfo.getInstance().userId!! else ""
            val callback = object : ResultListener<Any> {
                override fun failed(s: String) {
                    ToastUtils.showToast(this@AcFeedBackActivity, getString(R.string.feedback_error))
                    hideLoadingView()
                }

                override fun succeed(t: Any) {
                    hideLoadingView()
                    ToastUtils.showToast(this@AcFeedBackActivity, getString(R.string.feedback_success))
                    hideLoadingView()
                    (binding as ActivityAcFeedbackBinding).backTime.text = getString(R.string.feedback_icon_back_time, "3s")
                    (binding as ActivityAcFeedbackBinding).llBack.visibility = View.VISIBLE
                    (binding as ActivityAcFeedbackBinding).llBack.setOnClickListener(FeedbackDoneClickListener())
                    countdownHandler.sendEmptyMessage(1)
                }
            }
            val service = feedBackApi.create(FeedbackService::class.java)
            // Both values are non-empty here in feedback mode, since submit is only enabled once
            // both are filled.
            val params = hashMapOf<String, Any?>("contact" to contact, "content" to content)
            params["resources"] = resources
            params["userId"] = userId
            val json = JSON.toJSONString(params)
            feedBackApi.enqueueWithClassResult(
                service.saveFeedback(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                Any::class.java
            )
        }
    }


    /**
     * 提交
     *
     * @param v
     */
    fun clickSubmit(v: View) {
        val uploader = MediaPicker()
        // Locks on the activity so the debounce check and the time update happen together.
        synchronized(this) {
            // 500 毫秒内的重复点击忽略
            if (System.currentTimeMillis() - lastClickTime < 500L) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            showLoadingView()
            // A fresh list on each submit keeps a retry from resending uploads from an earlier
            // attempt.
            artItems = ArrayList()
            if (selectedPaths.isNotEmpty()) {
                // submitFeedback runs only after the upload callback returns. Each uploaded key
                // becomes an ArtItem whose fileName is the text after the last '/', so "a/b/c.jpg"
                // gives "c.jpg".
                uploader.upload(this, selectedPaths, null) { uploaded ->
                    artItems.addAll(uploaded.map { ArtItem().apply { key = it; fileName = it.substringAfterLast('/') } })
                    submitFeedback()
                }
            } else {
                submitFeedback()
            }
        }
    }


    /**
     * Every cast of binding to ActivityAcFeedbackBinding in this class depends on this returning
     * that type.
     */
    override fun getViewBinding(): ViewBinding = ActivityAcFeedbackBinding.inflate(LayoutInflater.from(this))


    override fun hideLoadingView() {
        // The dialog is held in a shared holder and cleared here, so the next
        // showLoadingView builds a new one for this activity. Calling this twice is harmless.
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            // Only request code 23 is handled. Its path list comes from
            // "extra_result_selection_path", and a missing list is ignored.
            if (requestCode == 23) {
                val result = data.getStringArrayListExtra("extra_result_selection_path") ?: return
                // Reversing and then inserting at index 0 puts the new batch first in reversed
                // order: existing [x] plus new [a, b] gives [b, a, x].
                result.reverse()
                selectedPaths.addAll(0, result)
                // The adapter gets the same list object, so this refresh shows the added paths.
                feedAdapter?.imagePaths = selectedPaths
                feedAdapter?.notifyDataSetChanged()
            }

        }
    }

    override fun onInit() {
        super.onInit()
        // A missing extra gives -1, which builds the report form.
        feedBackType = intent.getIntExtra("feed_back_type", -1)
        items.clear()

        // Item types follow updateField: 101 is a text field stored as content, 102 is contact and
        // 103 is the report picker; 104 is the image picker. Items of types 50 and 22 are placed
        // around the fields.
        val feedContentItem = FeedItem(101)
        val feedSelectImageItem = FeedItem(104)

        if (101 == feedBackType) {
            (binding as ActivityAcFeedbackBinding).tvTitle.text = getString(R.string.ac_feedback_title)
            (binding as ActivityAcFeedbackBinding).submittedS.text = ""
            (binding as ActivityAcFeedbackBinding).tvFeedbackIcon.text = getString(R.string.feedback_icon_text)
            // Feedback order: 50, content capped at 500 chars, 22, images, 22, contact.
            items.add(FeedItem(50))
            feedContentItem.maxLength = 500
            feedContentItem.hint = getString(R.string.ac_feedback_conten)
            feedContentItem.text = getString(R.string.ac_feedback_title)
            items.add(feedContentItem)
            items.add(FeedItem(22))
            feedSelectImageItem.text = getString(R.string.imge)
            items.add(feedSelectImageItem)
            val feedContatWayItem = FeedItem(102)
            items.add(FeedItem(22))
            items.add(feedContatWayItem)
        } else {
            (binding as ActivityAcFeedbackBinding).tvTitle.text = getString(R.string.ac_report_title)
            (binding as ActivityAcFeedbackBinding).submittedS.text = getString(R.string.report_time_title)
            (binding as ActivityAcFeedbackBinding).tvFeedbackIcon.text = getString(R.string.report_icon_text)
            // Report order: 50, report picker, 22, content capped at 1000 chars, 22, images.
            reportItem = FeedItem(103)
            items.add(FeedItem(50))
            items.add(reportItem!!)
            // Although named as a contact field, this is a type-101 item, so its text goes to
            // content and is sent as the report reason.
            val reportContatWay = FeedItem(101)
            items.add(FeedItem(22))
            reportContatWay.maxLength = 1000
            reportContatWay.hint = getString(R.string.ac_reporting_conten)
            reportContatWay.text = getString(R.string.ac_report_title_reason)
            items.add(reportContatWay)
            reportPopup = ReportPopup(this)
            // A selection stores both the index and the label, then re-checks submit, since a
            // reason is required in report mode.
            reportPopup?.adapter?.listener = (object : ReportSelectListener {
                override fun onReportSelected(reason2: String, typeBase: Int) {
                    this@AcFeedBackActivity.reportTypeBase = typeBase
                    reason = reason2
                    refreshSubmitButton()
                }
            })
            items.add(FeedItem(22))
            feedSelectImageItem.text = getString(R.string.report_imge)
            items.add(feedSelectImageItem)
        }
        (binding as ActivityAcFeedbackBinding).rvConten.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        feedAdapter = FeedAdapter(this, items)
        // Field edits from the adapter reach this activity through the listener.
        feedAdapter!!.listener = this
        (binding as ActivityAcFeedbackBinding).rvConten.adapter = feedAdapter
    }

    override fun showLoadingView() {
        // No dialog is shown while the activity is closing.
        if (isFinishing) {
            return
        }
        // An existing dialog is reused only when its base context is this activity; a dialog left
        // from another activity is replaced.
        if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
            DialogHolder.loadingDialog = LoadingDialog.Builder(this).apply { message = "" }.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
        }
        DialogHolder.loadingDialog!!.show()
    }

    /**
     * Runs on the main looper. Ticks show 3, 2, 1 and 0 as countdown goes 0 to 3, and the activity
     * finishes at 3, about three seconds after success.
     */
    val countdownHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            (binding as ActivityAcFeedbackBinding).backTime.text =
                getString(R.string.feedback_icon_back_time, (3 - countdown).toString() + "s")
            (binding as ActivityAcFeedbackBinding).backTime.text = getString(
                if (101 != feedBackType) R.string.report_icon_back_time else R.string.feedback_icon_back_time, (3 - countdown).toString())
            // removeMessages drops any queued tick before finishing, so no further update runs.
            if (countdown == 3) {
                countdownHandler.removeMessages(1)
                finish()
                return
            }
            countdown++
            countdownHandler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    /**
     * Closes the screen; the View parameter lets it serve as a click handler.
     */
    fun feedBack(view: View?) {
        finish()
    }

    internal inner class ReportDoneClickListener : View.OnClickListener {
        override fun onClick(v: View) {

        }
    }

    internal inner class FeedbackDoneClickListener : View.OnClickListener {
        override fun onClick(v: View) {

        }
    }

    /**
     * The base activity receives a FeedbackPresenter as its presenter.
     */
    override fun createPresenter(): BasePresenter {
        return FeedbackPresenter()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun startReportFeedback(activity: Activity?, reportId: String?, reportType: Int, spaceId: String?) {
            val intent = Intent()
            intent.putExtra("feed_back_type", 102)
            intent.putExtra("report_id", reportId)
            intent.putExtra("report_type", reportType)
            intent.putExtra("spaceId", spaceId)
            intent.setClass(activity!!, AcFeedBackActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
