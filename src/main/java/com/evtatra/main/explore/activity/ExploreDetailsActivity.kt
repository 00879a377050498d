/*
 * Shows one explore node, chosen by the id in the intent, and lets the user rename it, tag it,
 * link it, switch its privacy and delete it. onInit reads the id, sizes the layouts once the title
 * bar is measured, builds the bottom layout, shows a shared loading dialog and asks the presenter
 * for details. requestDetalis then fills the title, the privacy state, the link items around the
 * centre and the bottom layout data. dispatchTouchEvent watches each ACTION_DOWN outside a focused
 * field to commit a rename, drop a tag draft or close the more-pop. Rename, delete and privacy
 * switch go straight through ApiManager as JSON bodies, and their callbacks update detailsBean and
 * the views. The theme value read from KvStore picks between two sets of drawables and colors
 * throughout.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.NonNull
import api.ApiService
import org.greenrobot.eventbus.EventBus
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityExploreDetailsBinding
import com.evtatra.main.explore.pop.ExploreBindLinkes
import com.evtatra.main.explore.pop.ExploreDetailBottomLayout
import com.evtatra.main.explore.request.ExploreEditDetailsBean
import com.evtatra.main.explore.request.HomeExploreDetailsBean
import com.evtatra.main.explore.request.LinkesBean
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.view.DandelionView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.utils.LoadingDialog
import app.util3.DialogHolder
import app.util3.KvStore
import contract.ExploreDetailsView
import event.DeleteFragmentEvent
import app.page.ApiManager
import network.RequestCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.ExploreDetailsPresenter
import util.KeyboardUtil
import app.log.ToastUtils
import java.util.HashMap

/**
 * Acts as the single click listener for every view passed to setOnClicks. It receives loaded
 * details from the presenter through requestDetalis.
 */
@Keep
class ExploreDetailsActivity : BaseMVPActivity<ActivityExploreDetailsBinding, ExploreDetailsPresenter>(), ExploreDetailsView,
    View.OnClickListener {
    /**
     * Set once in onInit from the EXPLORE_DATA_ID extra. It goes into every request body and every
     * details reload.
     */
    private var nodeId: String? = null
    /**
     * Snapshot of the title when editing starts. Leaving the field with the same text sends no
     * rename request.
     */
    private var lastTitle: String? = null
    @JvmField
    var anInt: Int? = KvStore.getInt("KEY_THEME")
    /**
     * Null until the first details response arrives. Until then the search and edit clicks send an
     * empty name, and the privacy click does nothing.
     */
    private var detailsBean: HomeExploreDetailsBean? = null
    private var links: List<LinkesBean?>? = null
    private var bottomLayout: ExploreDetailBottomLayout? = null
    private var builder: SpannableStringBuilder? = null
    private var sourceNodeName: String? = null
    private var targetNodeName: String? = null
    /**
     * Starts at -1. This code reads and writes it only through the companion accessors.
     */
    private var laseClickeLinkePotion = -1

    /**
     * The delete dialog shown most recently. Its listener dismisses the dialog through this field.
     */
    private var build: CommonDialogFragment? = null
    /**
     * Left empty because loading is shown with DialogHolder in onInit and dismissed in
     * requestDetalis.
     */
    override fun hideLoadingView() {}
    override fun showLoadingView() {}

    @NonNull
    override fun createPresenter(): ExploreDetailsPresenter {
        return ExploreDetailsPresenter()
    }

    @NonNull
    override fun getViewBinding(): ActivityExploreDetailsBinding {
        return ActivityExploreDetailsBinding.inflate(
            LayoutInflater.from(this)
        )
    }

    /**
     * 隐藏软键盘
     */
    private fun HideSoftInput(token: IBinder?) {
        // A null token hides nothing. The flag 0 asks for no extra hide behaviour.
        if (token != null) {
            val manger: InputMethodManager = getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            manger.hideSoftInputFromWindow(token, 0)
        }
    }

    /**
     * Runs before any child sees the touch, and only ACTION_DOWN is examined. Every path ends in
     * super.dispatchTouchEvent, so the touch is still delivered to the view under it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // Only true when the focused view is an EditText and the touch falls outside its
            // bounds.
            if (isHideInput(v, event)) {
                if (v === binding!!.tvTitle) {
                    // A visible subtitle means the title is not editable, as onClick also refuses.
                    // The touch passes on without the tag, bottom-layout or pop checks below.
                    if (binding!!.tvSuTitle.visibility == View.VISIBLE) {
                        return super.dispatchTouchEvent(event)
                    }
                    if (isHideColose(binding!!.tvTitle, event)) {
                        // Unchanged text needs no server call. The keyboard is hidden and focus is
                        // dropped.
                        if (binding!!.tvTitle.text.toString() == lastTitle) {
                            HideSoftInput(v?.windowToken)
                            v?.clearFocus()
                            return super.dispatchTouchEvent(event)
                        }
                        // An empty name is refused locally. The field is locked with
                        // showAndHindTitle(false), and no request is sent.
                        if (binding!!.tvTitle.text.toString().isEmpty()) {
                            HideSoftInput(v?.windowToken)
                            showAndHindTitle(binding!!.tvTitle, false)
                            v?.clearFocus()
                            val message = this.resources.getString(
                                R.string.explore_detlia_title_expty
                            )
                            ToastUtils.showToast(this, message)
                            return super.dispatchTouchEvent(event)
                        }
                        // For any other new name, the views change only in the callback. Meanwhile
                        // this touch carries on to the tag and pop checks below.
                        val requestManager = ApiManager.instance
                        val nodeName = binding!!.tvTitle.getText().toString()
                        val callback = object : RequestCallback {
                            override fun onSuccess(t: Any?) {
                                // Success counts only when the result is non-null and has a
                                // non-empty id. Otherwise nothing changes and the field stays
                                // editable.
                                val data = t as ExploreEditDetailsBean?
                                if (data != null) {
                                    if (!TextUtils.isEmpty(data.id)) {
                                        if (detailsBean != null) {
                                            // Keeps detailsBean in step with the server, so search
                                            // and edit later send the new name.
                                            detailsBean!!.setNodeName(
                                                binding!!.tvTitle
                                                    .text
                                                    .toString()
                                            )
                                        }
                                        binding!!.tvTitle.setText(
                                            binding!!.tvTitle
                                                .text
                                                .toString()
                                        )
                                        showAndHindTitle(binding!!.tvTitle, false)
                                        HideSoftInput(binding!!.tvTitle.windowToken)
                                        val message = this@ExploreDetailsActivity.resources.getString(
                                            R.string.explore_detlia_title_over
                                        )
                                        ToastUtils.showToast(this@ExploreDetailsActivity, message)
                                    }
                                }
                            }

                            // On failure the field is locked with the edited text still shown.
                            // detailsBean keeps the old name.
                            override fun onFailure(message: String) {
                                ToastUtils.showToast(this@ExploreDetailsActivity, message)
                                showAndHindTitle(binding!!.tvTitle, false)
                                HideSoftInput(binding!!.tvTitle.windowToken)
                            }
                        }
                        // The body is JSON such as {"id":nodeId,"nodeName":newName}, and the
                        // response is parsed into ExploreEditDetailsBean.
                        requestManager.execute(
                            requestManager.create(ApiService::class.java).updateNodeName(
                                JSON.toJSONString(hashMapOf("id" to nodeId, "nodeName" to nodeName))
                                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                            ), callback, ExploreEditDetailsBean::class.java
                        )
                    }
                }
                // A touch on tvConfirm is excluded so that onClick can still read the draft and
                // add it as a tag. Any other outside touch throws the draft away and closes the
                // tag editor.
                if (v === binding!!.tagInputLayout &&
                    isHideColose(binding!!.tvConfirm, event) &&
                    binding!!.llEdit.visibility == View.VISIBLE
                ) {
                    v?.clearFocus()
                    binding!!.tagInputLayout.setText("")
                    binding!!.llEdit.visibility = View.GONE
                    HideSoftInput(binding!!.llEdit.windowToken)
                }
            }
            // With nothing focused, a touch outside the bottom layout's tag view closes that
            // view's close state.
            if (v == null) {
                if (bottomLayout != null) {
                    if (isHideColose(bottomLayout!!.getTagView(), event)) {
                        bottomLayout!!.hideClose()
                    }
                }
            }

            // isHidePop is true only for a touch outside llPop, and only when llPop is a
            // LinearLayout with id ll_pop.
            if (isHidePop(binding!!.llPop, event)) {
                // clickMore is set by the tvMore click, which fires on ACTION_UP. The next
                // ACTION_DOWN outside the pop only clears the flag and leaves the pop as it is.
                // For example, after More opens the pop, the first outside tap keeps it open and
                // the second closes it.
                if (clickMore) {
                    clickMore = false
                    return super.dispatchTouchEvent(event)
                }
                if (binding!!.llPop.visibility == View.VISIBLE) {
                    binding!!.llPop.visibility = View.GONE
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns true when the touch is outside v, false when it is inside or v is null. Points
     * exactly on an edge count as outside because the comparisons are strict. Both sets of
     * coordinates are relative to the window.
     */
    private fun isHideColose(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * 判断弹出pop 和输入框是否隐藏
     */
    private fun isHideInput(v: View?, event: MotionEvent): Boolean {
        // Any focused view that is not an EditText, including null, gives false. Then neither the
        // rename branch nor the tag branch runs.
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun isHidePop(v: View?, event: MotionEvent): Boolean {
        if (v is LinearLayout && v.getId() == R.id.ll_pop) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                return false
            } else {
                return true
            }
        }
        return false
    }


    //设置编辑状态
    fun showEdit() {
        // lastTitle is recorded before editing so that dispatchTouchEvent can tell whether the
        // name changed.
        lastTitle = binding!!.tvTitle.text.toString()
        // edittext显示光标
        showAndHindTitle(binding!!.tvTitle, true)
        val imm = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        KeyboardUtil.setFocusable(binding!!.tvTitle, true, true)
        imm.showSoftInput(binding!!.tvTitle, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Outside edit mode the title is made non-focusable, so it behaves as plain text until
     * showEdit turns focus back on.
     */
    private fun showAndHindTitle(v: EditText, show: Boolean) {
        if (show) {
            v.isFocusable = true
            v.isCursorVisible = true
            v.isFocusableInTouchMode = true
            v.requestFocus() //获取焦点 光标出现
        } else {
            v.isCursorVisible = false
            v.isFocusable = false
            v.isFocusableInTouchMode = false
        }
    }

    //编辑标签
    fun showEditTag() {
        // Opens the tag editor and brings up the keyboard on its input.
        binding!!.llEdit.visibility = View.VISIBLE
        binding!!.tagInputLayout.requestFocus()
        // The listener is replaced on each call. Returning false lets the IME's default handling
        // run as well as this one.
        binding!!.tagInputLayout.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (bottomLayout != null) {
                    bottomLayout!!.addTag(binding!!.tagInputLayout.text.toString())
                }
                binding!!.llEdit.visibility = View.GONE
                binding!!.tagInputLayout.setText("")
                binding!!.tagInputLayout.clearFocus()
                val imm = getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // After clearFocus there may be no focused view. The content frame's token belongs
                // to the same window and serves to hide the keyboard.
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(
                        currentFocus!!.windowToken, 0
                    )
                } else {
                    imm.hideSoftInputFromWindow(
                        findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                        0
                    )
                }
            }
            false
        })


        val imm2 = this.getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        KeyboardUtil.setFocusable(binding!!.tagInputLayout, true, true)
        imm2.showSoftInput(binding!!.tagInputLayout, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Set by the tvMore click and consumed by the next ACTION_DOWN outside llPop in
     * dispatchTouchEvent.
     */
    private var clickMore: Boolean = false

    override fun onBackPressed() {
        finish()
    }

    /**
     * The checks are independent ifs that compare by identity, so each view runs only its own
     * branch.
     */
    override fun onClick(v: View) {
        if ((v === binding!!.tvTitle)) {
            if (binding!!.tvSuTitle.visibility == View.VISIBLE) {
                return
            }
            showEdit()
        }

        if (v === binding!!.tvConfirm) {
            // An empty draft is ignored and the editor stays open.
            if (binding!!.tagInputLayout.text.toString().isEmpty()) {
                return
            }
            if (bottomLayout != null) {
                bottomLayout!!.addTag(binding!!.tagInputLayout.text.toString())
            }
            binding!!.llEdit.visibility = View.GONE
            binding!!.tagInputLayout.setText("")
            binding!!.tagInputLayout.clearFocus()
            val imm = getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(
                    currentFocus!!.windowToken, 0
                )
            } else {
                imm.hideSoftInputFromWindow(
                    findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                    0
                )
            }


        }
        if (v === binding!!.ivTag) {
            showEditTag()
        }
        if (v === (binding!!.tvMore)) {
            // Flags this click so that the ACTION_DOWN that follows does not close the pop that
            // was just toggled.
            clickMore = true
            if (binding!!.llPop.visibility == View.VISIBLE) {
                binding!!.llPop.visibility = View.GONE
            } else {
                binding!!.llPop.visibility = View.VISIBLE
            }
        }
        if (v === binding!!.tvDelet) {
            // rootCode 0 is the only value for which showDelete forwards a confirm to the
            // callback.
            showDelete(0, this.resources.getString(R.string.explore_detlia_delet_fragment),
                this.resources.getString(R.string.explore_detlia_delet_no),
                this.resources.getString(R.string.explore_detlia_delet_yes),
                this.resources.getString(R.string.explore_detlia_delet_fragment_content),
                object : ExploreDetailBottomLayout.DeleteCallback {
                    // On confirm the node is deleted on the server. Only success broadcasts
                    // DeleteFragmentEvent(nodeId), so other screens can drop it, and then closes this
                    // screen.
                    override fun onConfirm() {
                        val requestManager = ApiManager.instance
                        // The id is read when the user confirms, and that value goes into the
                        // request body.
                        val id = nodeId
                        val callback = object : RequestCallback {
                            override fun onSuccess(t: Any?) {
                                val data = t as ExploreEditDetailsBean?
                                EventBus.getDefault().post(DeleteFragmentEvent(nodeId))
                                val message = resources.getString(R.string.explore_detlia_delet)
                                ToastUtils.showToast(this@ExploreDetailsActivity, message)
                                finish()
                            }

                            override fun onFailure(message: String) {
                                ToastUtils.showToast(this@ExploreDetailsActivity, message)
                            }
                        }
                        requestManager.execute(
                            requestManager.create(ApiService::class.java).deleteIndividualNode(
                                JSON.toJSONString(hashMapOf("id" to id))
                                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                            ), callback, ExploreEditDetailsBean::class.java
                        )
                    }

                    override fun onDismiss() {
                    }
                })

        }

        if (v === binding!!.ivSearchLink) {
            // Opens SearchActivity with this node's id, its name (empty before details load) and
            // SEARCH_TYPE 1.
            val intent = Intent()
            intent.putExtra(ExploreDetailsActivity.EXPLORE_DATA_ID, nodeId)
            intent.putExtra(
                ExploreDetailsActivity.EXPLORE_DATA_NAME, if (detailsBean != null) detailsBean!!.getNodeName() else ""
            )
            intent.putExtra("SEARCH_TYPE", 1)
            intent.setClass(v.getContext(), SearchActivity::class.java)
            v.getContext().startActivity(intent)
        }

        if (v === binding!!.ivEdit) {
            // The name comes from detailsBean, so a rename confirmed by the server is carried
            // along.
            val intent = Intent()
            val resp = NodeData()
            resp.nodeId = nodeId
            resp.setNodeName(if (detailsBean != null) detailsBean!!.getNodeName() else "")
            // Type 101 is handed to ExploreEditActivity inside NodeData.
            resp.type = 101
            intent.putExtra("explore_more_data", resp)
            intent.setClass(v.getContext(), ExploreEditActivity::class.java)
            v.getContext().startActivity(intent)
        }

        if (v === binding!!.viewBack) {
            finish()
        }

        // The privacy switch needs detailsBean because it toggles from the current privacyType.
        if (v === binding!!.tvPrivate && detailsBean != null) {
            settingPublic()
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onInit() {
        // Without the id extra, onInit returns before any layout, dialog, request or click
        // listener is set up.
        nodeId =
            intent.getStringExtra(ExploreDetailsActivity.EXPLORE_DATA_ID) ?: return

        // 标题栏测量完成后调整各布局高度
        binding!!.llTitle.post {
            // Posting to llTitle defers this until after layout, when measuredHeight is known.
            val measuredHeight = binding!!.llTitle.measuredHeight
            // llLayout and clLayout get the title bar's height, and flLayout gets that height
            // minus 100dp. For example, 2000px at density 3 gives 2000 - 300.5 = 1699.5, which
            // truncates to 1699.
            setLayoutParamsHeight(
                intArrayOf(
                    measuredHeight, measuredHeight,
                    (measuredHeight - (100 * resources.displayMetrics.density + 0.5f)).toInt()
                ), binding!!.llLayout, binding!!.clLayout, binding!!.flLayout
            )
            // Snaps the bottom container 100 ms after the heights change.
            Handler().postDelayed({
                binding!!.flLayout.snapTo(false)
            }, 100)
        }
        // Runs before details exist, so the bottom layout is built with a null detailsBean and
        // receives data later through setDatalisBean.
        initDialog()
        setTextFirstDrawables(
            getDrawable(
                if (1 == anInt!!.toInt()) R.drawable.explore_back_delet else R.drawable
                    .explore_delet
            )!!, binding!!.tvDelet
        )
        // Skipped while finishing, so no dialog is shown for a closing activity.
        if (!isFinishing) {
            // The loading dialog is shared through DialogHolder. One is created only if none
            // exists, and requestDetalis dismisses it and clears the holder.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val loadingDialogBuilder = LoadingDialog.Builder(
                    this
                )
                loadingDialogBuilder.message = ("")
                DialogHolder.loadingDialog = (loadingDialogBuilder.build().apply {
                    setCancelable(false); setCanceledOnTouchOutside(false)
                })
            }
            DialogHolder.loadingDialog!!.show()


        }
        // The result comes back through requestDetalis.
        presenter!!.requestDetails(nodeId)

        // Posts DeleteFragmentEvent("101") 50 ms after the details request starts. This screen's own
        // subscriber ignores it because it reacts only to "-10000".
        Handler().postDelayed(Runnable {
            EventBus.getDefault()
                .post(DeleteFragmentEvent("101"))
        }, 50)

        setOnClicks(
            binding!!.tvTitle,
            binding!!.ivTag,
            binding!!.tvMore,
            binding!!.tvDelet,
            binding!!.ivSearchLink,
            binding!!.ivEdit,
            binding!!.viewBack,
            binding!!.tvPrivate,
            binding!!.tvConfirm
        )
    }

    private fun setOnClicks(vararg views: View) {
        for (v in views) {
            v.setOnClickListener(this)
        }
    }

    // 按顺序给各 view 设置高度，-1 表示保持原高度
    private fun setLayoutParamsHeight(heights: IntArray, vararg views: View) {
        // Heights pair with views by index. An empty view list or mismatched sizes changes
        // nothing, and -1 keeps a view's current height.
        if (views.isNotEmpty() && heights.size == views.size) {
            for (i in views.indices) {
                val view = views[i]
                val height = heights[i]
                val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
                if (layoutParams != null) {
                    if (height != -1) {
                        layoutParams.height = height
                    }
                    // The params are assigned back so the view is laid out again with the new
                    // height.
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    private fun setInPutHeight() {
    }

    /**
     * The presenter callback. The bean, even null, is stored and handed to the bottom layout
     * first, and the views are filled only when it is non-null.
     */
    override fun requestDetalis(bean: HomeExploreDetailsBean?) {
        this.detailsBean = bean
        if (bottomLayout != null) {
            bottomLayout!!.setDatalisBean(bean)
        }
        if (!this.isFinishing) {
            if (DialogHolder.loadingDialog != null) {
                // The holder is cleared only when its dialog was showing. A dialog that was not
                // showing stays in DialogHolder.
                if (DialogHolder.loadingDialog!!.isShowing) {
                    DialogHolder.loadingDialog!!.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
        }
        if (null != bean) {
            binding!!.tvTitle.setText(bean.getNodeName())
            initPrvateState()
            val list: List<LinkesBean?>? = bean.getLinks()
            this.links = list
            initLinkes(list)

            initBottomLayoutData(bean)
        }
    }

    @JvmField
    var LINKE_WIHT_RAOUND_COLOR = arrayOf(
        "#597EF7", "#FFFFFF", "#FFFFFF", "#597EF7"
    )

    @JvmField
    var LINKE_BACK_RAOUND_COLOR = arrayOf(
        "#597EF7", "#495A98", "#F3F3F3", "#597EF7"
    )

    /**
     * privacyType "1" shows the public icon and text, and any other value shows the private ones.
     * This must run after detailsBean is set.
     */
    private fun initPrvateState() {
        val dwId = if ((1 == anInt!!.toInt())) {
            (if ((detailsBean!!.getPrivacyType() == "1")) R.drawable.explore_back_public else R.drawable.explore_back_private)
        } else {
            (if ((detailsBean!!.getPrivacyType() == "1")) R.drawable.explore_public else R.drawable.explore_private)
        }
        binding!!.epView.setCenterCircleColors(if ((1 == anInt!!.toInt())) LINKE_WIHT_RAOUND_COLOR else LINKE_BACK_RAOUND_COLOR)
        setTextFirstDrawables(getDrawable(dwId)!!, binding!!.tvPrivate)
        binding!!.tvPrivate.text =
            (if ((detailsBean!!.privacyType == "1")) resources.getString(R.string.explore_detlia_public) else resources.getString(
                R.string.explore_detlia_private
            ))

    }


    /**
     * setCompoundDrawables draws with the bounds the drawable already has, so they are set to its
     * minimum size first.
     */
    private fun setTextFirstDrawables(drawable: Drawable, view: TextView) {
        drawable.setBounds(
            0, 0, drawable.minimumWidth,
            drawable.minimumHeight
        )

        view.setCompoundDrawables(drawable, null, null, null)
    }


    /**
     * Builds one DandelionView item per link, with its angle, color and radius, then gives the
     * view the items and a click listener.
     */
    private fun initLinkes(links: List<LinkesBean?>?) {
        if ((links == null || links.size == 0)) {
            binding!!.epView
        }
        if (null != links) {
            val mList = ArrayList<DandelionView.DandelionItem>()
            for (x in 0 until links.size) {
                val linke: LinkesBean = links[x] ?: return
                // The step is computed inside the loop, so an empty list never divides by zero and
                // the view simply gets no items. Integer division spreads the links: 3 links give
                // 0, 120 and 240 degrees, and 7 links give steps of 51, so the last one sits at
                // 306.
                val step = 360 / links.size
                val mDandelionItem = DandelionView.DandelionItem()
                mDandelionItem.selected = (false)
                mDandelionItem.label = (linke.getNodeName())
                mDandelionItem.angle = (step * x).toDouble()
                mDandelionItem.dotColor = ("#ffffff")
                if ((1 == anInt!!.toInt())) {
                    mDandelionItem.selectedDotColor = ("#8C92A1")
                    mDandelionItem.selectedFillColor = ("#FFA940")
                    mDandelionItem.selectedRingColor = ("#597EF7")
                    mDandelionItem.textColor = ("#333333")
                    mDandelionItem.selectedTextColor = ("#333333")
                    mDandelionItem.selectedRingColor = ("#597EF7")
                    mDandelionItem.ringColor = ("#FFFFFF")
                    mDandelionItem.fillColor = ("#DDDDDD")
                } else {
                    mDandelionItem.selectedFillColor = ("#ffffff")
                    mDandelionItem.selectedDotColor = ("#7D8088")
                    mDandelionItem.selectedRingColor = ("#597EF7")
                    mDandelionItem.ringColor = ("#414141")

                    mDandelionItem.textColor = ("#ffffff")
                    mDandelionItem.selectedTextColor = ("#ffffff")

                    mDandelionItem.fillColor = ("#4DFFFFFF")
                }
                // lengTag 0, 1 and any other value give 80, 110 and 140dp. At density 2.0 these
                // are 160.5, 220.5 and 280.5px.
                if (links[x]!!.getLengTag() == 0) {
                    mDandelionItem.radius = (this.resources.displayMetrics.density * 80 + 0.5f).toDouble()
                } else if (links[x]!!.getLengTag() == 1) {
                    mDandelionItem.radius = (this.resources.displayMetrics.density * 110 + 0.5f).toDouble()
                } else {
                    mDandelionItem.radius = (this.resources.displayMetrics.density * 140 + 0.5f).toDouble()
                }
                mList.add(mDandelionItem)
            }

            // This line is reached only when no entry was null, so links.filterNotNull() keeps
            // every item and its indices match mList.
            binding!!.epView.setData(mList)
            binding!!.epView.setClickListner(
                NodeSelectListener(
                    this, mList, links.filterNotNull()
                )
            )

        }
    }

    private fun initBottomLayoutData(bean: HomeExploreDetailsBean) {
        // Only the first label is shown as the tag data.
        if (bean.getNodeLabel() != null && bean.getNodeLabel().size > 0) {
            val label = bean.getNodeLabel().get(0) as HomeExploreDetailsBean.Label
            bottomLayout!!.setTagData(label.getLabel())
        }
        if (bottomLayout != null) {
            // linkcount
            bottomLayout!!.setLinkNum(bean.getLinkCount())
        }

    }

    /**
     * Replaces whatever flLayout holds with a new bottom layout and wires its callbacks to this
     * screen. The companion exposes it through callInitDialog.
     */
    private fun initDialog() {
        binding!!.flLayout.removeAllViews()
        bottomLayout =
            ExploreDetailBottomLayout(this, nodeId, supportFragmentManager, detailsBean)
        bottomLayout!!.notifyLinksCallBack(object :
            ExploreDetailBottomLayout.LinksCallBack {
            // The last link to a node is gone: the details are loaded again without it.
            override fun removeLinke(nodeId: String?) = presenter!!.requestDetails(this@ExploreDetailsActivity.nodeId)
        })

        bottomLayout!!.setOnTagClickListener(object :
            ExploreDetailBottomLayout.TagClickListener {
            override fun onCountChange(current: Int) {
                // With no tags left, the container snaps back, the bottom layout redraws and
                // scrolling is turned off. Any positive count turns scrolling on.
                if (current <= 0) {
                    binding!!.flLayout.snapTo(false)
                    if (bottomLayout != null) {
                        bottomLayout!!.reView()
                    }
                    binding!!.flLayout.setScroll(false)
                } else {
                    binding!!.flLayout.setScroll(true)
                }
            }
        })

        // A rebuilt bottom layout starts without a bind-links list. setExploreBindLinkes sets one
        // later.
        exploreBindLinkes = null
        binding!!.flLayout.addView(bottomLayout)
        binding!!.flLayout.setInterceptChecker(bottomLayout)
        bottomLayout!!.setDeletListner(object :
            ExploreDetailBottomLayout.DeleteListener {
            override fun showDelete(rootCode: Int, content: String?, leftText: String?, rightText: String?,
                dialogTitle: String?, deleteCallback: ExploreDetailBottomLayout.DeleteCallback?) =
                this@ExploreDetailsActivity.showDelete(rootCode, content, leftText, rightText, dialogTitle, deleteCallback)
        })

    }

    private var exploreBindLinkes: ExploreBindLinkes? = null

    /**
     * When returning to this screen, an open bind-links list reloads from page 0.
     */
    override fun onResume() {
        super.onResume()
        if (bottomLayout != null) {
            bottomLayout!!.onResume()
        }
        if (exploreBindLinkes != null) {
            if (exploreBindLinkes!!.recyclerView != null) {
                exploreBindLinkes!!.pageIndex = 0
                exploreBindLinkes!!.refresh()
            }
        }
    }

    /**
     * Shows a CommonDialogFragment tagged "DialogDelete". Cancel always reports onDismiss and
     * closes the dialog. Confirm acts only when number is 0; otherwise it neither calls back nor
     * closes.
     */
    private fun showDelete(
        number: Int,
        title: String?,
        left: String?,
        right: String?,
        content: String?,
        callback: ExploreDetailBottomLayout.DeleteCallback?,
    ) {
        val listener = object : CommonDialogFragment.DialogCallback {
            override fun onConfirm() {
                if (number == 0) {
                    if (callback != null) {
                        callback.onConfirm()
                    }
                    build!!.dismiss()
                }
            }

            override fun onCancel() {
                if (callback != null) {
                    callback.onDismiss()
                }
                build!!.dismiss()
            }
        }
        build = CommonDialogFragment()
        build!!.title = title
        build!!.cancelText = left
        build!!.confirmText = right
        build!!.message = content
        build!!.callback = listener
        build!!.show(this.supportFragmentManager, "DialogDelete")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletFragmentEvent(event: DeleteFragmentEvent?) {
        if (event == null) {
            return
        }
        if ((TextUtils.isEmpty(event.code))) {
            return
        }
        if ("-10000" == event.code) {
            if (presenter == null) {
                return
            }
            presenter!!.requestDetails(nodeId)
        }
    }


    /**
     * Flips the node's privacy on the server, then updates detailsBean, the toast, the text and
     * the icon from the new value.
     */
    private fun settingPublic() {
        val type: String? = detailsBean!!.getPrivacyType()
        // A null or empty privacyType sends nothing.
        if ((TextUtils.isEmpty(type))) {
            return
        }
        val requestManager = ApiManager.instance
        requestManager.execute(
            requestManager.create(
                (ApiService::class.java)
            ).switchNodePrivacyType(
                JSON.toJSONString(object : HashMap<String, String?>() {
                    init {
                        put("nodeId", nodeId)
                        // "1" is sent as "2", and every other value is sent as "1". For example,
                        // "2" becomes "1" and the node shows as public.
                        put("type", (if ((type == "1")) "2" else "1"))
                    }
                }
                ).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ), object : RequestCallback {
                override fun onSuccess(t: Any?) {
                    val data = t as String?
                    detailsBean!!.setPrivacyType((if ((type == "1")) "2" else "1"))
                    val dwId = if ((1 == anInt!!.toInt())) {
                        if ((detailsBean!!.getPrivacyType() != "1"))
                            R.drawable.explore_back_private else R.drawable.explore_back_public
                    } else {
                        if ((detailsBean!!.getPrivacyType() != "1"))
                            R.drawable.explore_private else R.drawable.explore_public
                    }
                    val message = (if ((detailsBean!!.getPrivacyType() != "1"))
                        this@ExploreDetailsActivity.resources.getString(R.string.explore_detlia_setting_private) else this@ExploreDetailsActivity.resources.getString(
                        R.string.explore_detlia_setting_public
                    ))

                    ToastUtils.showToast(this@ExploreDetailsActivity, message)

                    binding!!.tvPrivate.text =
                        (if ((detailsBean!!.getPrivacyType() != "1"))
                            this@ExploreDetailsActivity.resources.getString(R.string.explore_detlia_private) else this@ExploreDetailsActivity.resources.getString(
                            R.string.explore_detlia_public
                        ))

                    val drawable: Drawable = this@ExploreDetailsActivity.getDrawable(dwId)!!
                    drawable.setBounds(
                        0, 0, drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding!!.tvPrivate.setCompoundDrawables(drawable, null, null, null)
                }


                override fun onFailure(message: String) {
                    ToastUtils.showToast(this@ExploreDetailsActivity, message)
                }
            }, String::class.java
        )
    }

    companion object {
        /**
         * Intent extra keys.
         */
        const val EXPLORE_DATA_ID: String = "explore_data_id"
        const val EXPLORE_DATA_NAME: String = "explore_data_name"

        @JvmStatic
        fun startActivity(context: Context, nodeId: String?) {
            val mIntent = Intent(context, ExploreDetailsActivity::class.java)
            mIntent.putExtra(ExploreDetailsActivity.EXPLORE_DATA_ID, nodeId)
            context.startActivity(mIntent)
        }

        // The screen's state as NodeSelectListener, the dandelion's listener, reads and sets it.
        fun getLaseClickeLinkePotion(activity: ExploreDetailsActivity) = activity.laseClickeLinkePotion
        fun setLaseClickeLinkePotion(activity: ExploreDetailsActivity, index: Int) {
            activity.laseClickeLinkePotion = index
        }
        fun getNodeId(activity: ExploreDetailsActivity) = activity.nodeId
        fun getSourceNodeName(activity: ExploreDetailsActivity) = activity.sourceNodeName
        fun getTargetNodeName(activity: ExploreDetailsActivity) = activity.targetNodeName
        /**
         * These three use !!, so calling them before the value is set throws NullPointerException.
         */
        fun getDetailsBean(activity: ExploreDetailsActivity) = activity.detailsBean!!
        fun getBottomLayout(activity: ExploreDetailsActivity) = activity.bottomLayout!!
        fun getExploreBindLinkes(activity: ExploreDetailsActivity) = activity.exploreBindLinkes!!
        fun setExploreBindLinkes(activity: ExploreDetailsActivity, bindLinkes: ExploreBindLinkes?) {
            activity.exploreBindLinkes = bindLinkes
        }
        fun callInitDialog(activity: ExploreDetailsActivity) = activity.initDialog()
    }
}
