/*
 * Runs a search screen whose behaviour depends on the integer mode read from the launching intent.
 * Mode 0 shows stored recent keywords, mode 1 asks the presenter for recent node links, and mode 2
 * shows stored keywords scoped to friendUserId. Typed searches and list-end paging go through
 * loadSearchPage, which posts a JSON body to one of two APIs and passes the page and keyword to
 * the result callbacks. Those callbacks and the listener objects call back into the companion
 * helpers to render empty or error states, persist recent keywords and open the link dialog.
 * onInit branches on searchType, which getIntentExtra fills, so the extras must be read before
 * onInit runs.
 */
package com.evtatra.main.search

import android.content.ContextWrapper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySearchBinding
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.request.bean.SearchFullBean
import com.evtatra.main.request.bean.TraceListBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment
import app.util3.DialogHolder
import app.util3.KvStore
import app.util3.KeyboardVisibilityObserver
import app.util3.StyledTextBuilder
import app.ui3.UserInfo
import app.ui3.TouchHandler
import app.log.ToastUtils
import app.explore.listener.SearchEditorActionListener
import app.explore.listeners.ViewClickDispatcher
import app.account.ContactPresenter
import app.legal.FriendApi
import app.friends.FriendRepository
import app.legal.InstantSearchApi
import app.legal.ApiConfigSingleton as SearchRepository
import app.search2.LinkNodesDialogListener
import app.search2.SearchFocusListener
import app.search2.SearchInputWatcher
import app.search2.SearchOffsetListener
import app.search2.SearchResultCallback
import app.search2.SearchResultCallbackAlt
import app.search2.SearchResultClickListener
import app.search2.TagClickListener
import app.click.ClickDispatcher3
import app.click.ClickHandler
import app.click.DispatchClickListener
import app.click.ViewClickListener
import mvp.TraceView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SearchActivity : BaseMVPActivity<ActivitySearchBinding, ContactPresenter>(), TraceView {
    /**
     * Mode read from the "SEARCH_TYPE" extra. Values 0, 1 and 2 select titles, history source and
     * API; any other value takes the else branch in onInit, but loadSearchPage sends no request
     * for it.
     */
    var searchType = 0
    var searchAdapter: SearchAdapter? = null
    /**
     * Set by loadSearchPage. It is true only in mode 0 or mode 2 with a non-empty keyword, so in
     * mode 1 it is always false.
     */
    var hasKeyword = false
    lateinit var friendUserId: String
    /**
     * When true, reaching the end of the list shows an end-of-list toast instead of requesting
     * another page.
     */
    var isTraceList = false
    /**
     * Updated on every scroll event. dy >= 0 counts as downward, so a zero-distance scroll also
     * counts.
     */
    var isScrollingDown = false
    /**
     * Empty string when the extra is absent. In mode 1 it is passed to getLatestNodelink, and it
     * is sent with every fuzzy search.
     */
    var excludeNodeId = ""
    /**
     * loadSearchPage stores its page argument here before building the request. The scroll
     * listener passes this same value back when the list end is reached.
     */
    var pageNum = 1
    /**
     * Sent as the string "20" in every page request.
     */
    var pageSize = 20

    /**
     * Only a message equal to the network_error string changes the screen; any other message is
     * ignored. The empty-state text is fed three pieces: the title, two CRLF breaks and the detail
     * line, with two colour settings set between the flushes.
     */
    override fun showErrorMessage(msg: String) {
        if (msg == resources.getString(R.string.network_error)) {
            ToastUtils.showToastOnMainThread(this, resources.getString(R.string.network_error))
            binding!!.emptyImage.setImageResource(R.drawable.network_error_icon)
            binding!!.emptyView.text =
                StyledTextBuilder().apply {
                    flush(); text = resources.getString(R.string.network_error)

                    foregroundColor = resources.getColor(R.color.color_F3F3F3, null)
                    flush(); text = "\r\n\r\n"
                    flush(); text = resources.getString(R.string.network_error_message)

                    foregroundColor = resources.getColor(R.color.color_999999, null)
                    flush()
                }.builder
            binding!!.emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun showLoadingView() {

    }

    override fun hideLoadingView() {
    }

    override fun showBlankMessage() {
    }

    override fun onTraceListLoaded(any: TraceListBean) {

    }

    /**
     * Collects the node names in their original order. An empty list hides the history area.
     * Otherwise the result list is hidden and the names become tags, e.g. two tags give two
     * labels.
     */
    override fun showLatestTags(any: List<LatestNodelinkBean.Tag>) {
        val nodeList = mutableListOf<String>()
        if (any.isEmpty()) {
            binding!!.historyLayout.visibility = View.GONE
            return
        }
        any.forEach {
            nodeList.add(it.nodeName)
        }
        binding!!.searchRv.visibility = View.GONE
        binding!!.historyLayout.visibility = View.VISIBLE
        binding!!.tagFlowLayout.setData(nodeList)
        binding!!.tagFlowLayout.setBgResourceType(1)
    }

    /**
     * A missing SEARCH_TYPE falls back to defaultFlag, so the screen behaves as mode 0. A missing
     * friendUserId becomes "", which then forms part of the storage keys and of the friend request
     * body.
     */
    override fun getIntentExtra() {
        super.getIntentExtra()
        searchType = intent?.getIntExtra("SEARCH_TYPE", defaultFlag)!!
        excludeNodeId = intent?.getStringExtra("INTENT_EXTRA_NODE_ID") ?: ""
        intent?.getStringExtra("INTENT_EXTRA_NODE_NAME")
        friendUserId = intent?.getStringExtra("friendUserId") ?: ""
    }

    override fun getViewBinding() = ActivitySearchBinding.inflate(layoutInflater)

    override fun createPresenter(): ContactPresenter = ContactPresenter()

    /**
     * Builds the result list first so that the mode branch and the listeners below can rely on
     * searchAdapter being set.
     */
    override fun onInit() {
        super.onInit()
        binding!!.searchRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        searchAdapter = SearchAdapter(this)
        searchAdapter?.mode = 1
        searchAdapter?.notifyDataSetChanged()
        binding!!.searchRv.adapter = searchAdapter
        when (searchType) {
            0 -> {
                binding!!.centerTitleView.text = resources.getString(R.string.search_title)
                binding!!.titleView.text = resources.getString(R.string.search_title)
                binding!!.search.hint = resources.getString(R.string.search_input_hint)
                loadRecentlyRecord()
            }

            // Mode 1 shows no stored keywords. Its history comes back through showLatestTags, and
            // the clear-history text is hidden because those tags are not written locally by this
            // mode's loader.
            1 -> {
                binding!!.centerTitleView.text = resources.getString(R.string.search_connect_title)
                binding!!.titleView.text = resources.getString(R.string.search_connect_title)
                binding!!.historyTitle.text = resources.getString(R.string.search_recently_connect_title)
                binding!!.search.hint = resources.getString(R.string.search_input_connect_hint)
                presenter!!.getLatestNodelink(excludeNodeId)
                binding!!.historyCleanText.visibility = View.GONE
            }

            2 -> {
                binding!!.centerTitleView.text = resources.getString(R.string.search_title)
                binding!!.titleView.text = resources.getString(R.string.search_title)
                binding!!.search.hint =
                    resources.getString(R.string.search_input_friend_world_hint)
                binding!!.historyTitle.text = resources.getString(R.string.search_friend_recently_title)
                loadRecentlyRecord()
            }

            else -> {
                binding!!.centerTitleView.text = resources.getString(R.string.search_title)
                binding!!.titleView.text = resources.getString(R.string.search_title)
                binding!!.search.hint = resources.getString(R.string.search_input_hint)
                loadRecentlyRecord()
            }
        }
        // Each listener object receives this activity so that it can call back into its fields and
        // the companion helpers.
        binding!!.search.addTextChangedListener(SearchInputWatcher(this))
        binding!!.tagFlowLayout.setOnTagItemClickListener(TagClickListener(this))
        binding!!.appBar.addOnOffsetChangedListener(SearchOffsetListener(this))
        searchAdapter?.itemClickListener = SearchResultClickListener(this)
        binding!!.back.setOnClickListener(ClickHandler(this, 13))
        binding!!.emptyLayout.setOnClickListener(ClickDispatcher3(this, 19))
        binding!!.search.setOnEditorActionListener(
            SearchEditorActionListener(
                this,
                1
            )
        )
        binding!!.search.setOnTouchListener(TouchHandler(this, 2))
        binding!!.clearIcon.setOnClickListener(ViewClickDispatcher(this, 11))
        binding!!.historyCleanText.setOnClickListener(DispatchClickListener(this, 9))
        KeyboardVisibilityObserver(this).listener = SearchFocusListener(this)
        // Pagination trigger. When scrolling stops and the last visible position is the adapter's
        // last index (e.g. 20 items with position 19 visible), the trimmed search text is
        // requested again with pageNum.
        binding!!.searchRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // An empty adapter returns early, so itemCount - 1 = -1 is never compared against
                // a visible position.
                if (null != searchAdapter && searchAdapter?.getItemCount() == 0) return
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((binding!!.searchRv.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition() == searchAdapter?.itemCount!! - 1
                    ) {
                        if (!isTraceList) {
                            loadSearchPage(
                                binding!!.search.text.toString().trim(),
                                pageNum
                            )
                        } else {
                            // In trace mode the toast appears only if the last movement was not
                            // upward.
                            if (isScrollingDown) {
                                ToastUtils.showToastOnMainThread(
                                    this@SearchActivity,
                                    resources.getString(
                                        R.string.trace_end_of_list
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollingDown = dy >= 0 //用于获取滚动方向
            }
        })
    }

    /**
     * Picks the storage key by mode. Mode 0 uses userId + "recentlyRecord", and every other mode
     * uses userId + friendUserId + "recentlyFriendWorldRecord", e.g. "u1" and "f9" give
     * "u1f9recentlyFriendWorldRecord". The value is a JSON array of strings.
     */
    fun loadRecentlyRecord() {
        val recentlyString = when  {
            searchType == 0 -> {
                KvStore
                    .getString(UserInfo.instance.userId + "recentlyRecord")
            }

            else -> {
                KvStore
                    .getString(UserInfo.instance.userId + friendUserId + "recentlyFriendWorldRecord")
            }
        }

        // A missing or empty stored string hides the whole history area rather than showing an
        // empty tag list.
        if (!TextUtils.isEmpty(recentlyString)) {
            val data = JSON.parseArray(recentlyString, String::class.java)

            binding!!.tagFlowLayout.apply {
                visibility = View.VISIBLE
                binding!!.searchRv.visibility = View.GONE
                binding!!.historyLayout.visibility = View.VISIBLE
                binding!!.historyCleanText.visibility = View.VISIBLE
                binding!!.tagFlowLayout.setData(data)
                binding!!.tagFlowLayout.setBgResourceType(1)
            }
        } else {
            binding!!.historyLayout.visibility = View.GONE
        }
    }



    /**
     * setText goes through the EditText, so the attached SearchInputWatcher is also notified of
     * the cleared text each time the screen resumes with leftover input.
     */
    override fun onResume() {
        super.onResume()
        val string = binding!!.search.text.toString()
        if (!TextUtils.isEmpty(string)) {
            binding!!.search.setText("")
        }
    }



    /**
     * Mode 2 queries FriendApi.getFriendsNodes and reports to SearchResultCallbackAlt. Modes 0 and
     * 1 query InstantSearchApi.searchFuzzyExplore and report to SearchResultCallback. Both
     * responses are parsed as SearchFullBean, and any other mode sends nothing. A shared,
     * non-cancelable loading dialog is shown before the request.
     */
    fun loadSearchPage(nodeName: String, page: Int) {
        val searchKeyWord = nodeName
        when (searchType) {
            2 -> {
                this.pageNum = page
                if (!isFinishing) {
                    // The shared dialog is reused only if its wrapped base context is this exact
                    // activity instance. One built for an earlier or different activity is
                    // replaced.
                    if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                        val builder = LoadingDialog.Builder(this)
                        builder.message = null
                        DialogHolder.loadingDialog = builder.build()
                        DialogHolder.loadingDialog!!.setCancelable(false)
                        DialogHolder.loadingDialog!!.setCanceledOnTouchOutside(false)
                    }
                    DialogHolder.loadingDialog!!.show()
                }
                hasKeyword =
                    searchType == 2 && !TextUtils.isEmpty(searchKeyWord)
                val client = FriendRepository.instance
                client.enqueueWithResult(
                    client.create(FriendApi::class.java).getFriendsNodes(
                        hashMapOf(
                            "userId" to friendUserId,
                            "nodeName" to searchKeyWord
                        ).apply {
                            // All values are sent as JSON strings, e.g. page 2 sends pageNum "2"
                            // and pageSize "20" next to userId and nodeName.
                            put("pageNum", pageNum.toString())
                            put("pageSize", pageSize.toString())
                        }.let {
                            // The map is serialised with fastjson and sent as a UTF-8 JSON request
                            // body.
                            JSON.toJSONString(it).toRequestBody("application/json;charset=UTF-8".toMediaType())
                        }
                    ),
                    SearchResultCallbackAlt(this, page, searchKeyWord),
                    SearchFullBean::class.java
                )

            }

            0, 1 -> {
                this.pageNum = page
                if (!this.isFinishing) {
                    // Unlike the mode-2 branch, this branch calls show() separately inside each
                    // arm of the check, but the outcome is the same: the dialog is visible unless
                    // the activity is finishing.
                    if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                        val builder = LoadingDialog.Builder(this)
                        builder.message = null
                        DialogHolder.loadingDialog = builder.build()
                        DialogHolder.loadingDialog!!.setCancelable(false)
                        DialogHolder.loadingDialog!!.setCanceledOnTouchOutside(false)
                        DialogHolder.loadingDialog!!.show()
                    } else {
                        DialogHolder.loadingDialog!!.show()
                    }
                }
                hasKeyword =
                    searchType == 0 && !TextUtils.isEmpty(searchKeyWord)
                val client = SearchRepository.instance
                client.enqueueWithResult(
                    client.create(InstantSearchApi::class.java)
                        .searchFuzzyExplore(
                            hashMapOf("nodeName" to searchKeyWord).apply {
                                put("pageNum", pageNum.toString())
                                put("pageSize", pageSize.toString())
                                // excludeNodeId is a non-null String, so it is always included, as
                                // "" when no node was given.
                                if (null != excludeNodeId) {
                                    put("excludeNodeId", excludeNodeId)
                                }
                            }.let {
                                JSON.toJSONString(it).toRequestBody("application/json;charset=UTF-8".toMediaType())
                            }
                        ),
                    SearchResultCallback(this, page, searchKeyWord),
                    SearchFullBean::class.java
                )

            }
        }
    }



   /**
    * On ACTION_DOWN the keyboard is hidden when the focused EditText was not touched, and the
    * event then continues through the normal activity dispatch. Other actions go straight to the
    * window and then onTouchEvent, the same order the activity uses for them.
    */
   override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus

            if (isShouldHideInput(v, event)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (currentFocus != null)
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                else
                    imm.hideSoftInputFromWindow(this.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
            }

            return super.dispatchTouchEvent(event)
        }
        return window.superDispatchTouchEvent(event) ||
                onTouchEvent(event)
    }

    /**
     * Compares window coordinates from getLocationInWindow with the touch position at activity
     * level. Because the comparisons are strict, an edge touch counts as outside. Example: a field
     * at (40,100) sized 600x80 keeps the keyboard for 40<x<640 and 100<y<180, so a touch at y=200
     * hides it. A null or non-EditText focus returns false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {

        if (v != null && v is EditText) {

            val leftTop = intArrayOf(0, 0)

            v.getLocationInWindow(leftTop)

            val left = leftTop[0]

            val top = leftTop[1]

            val bottom = top + v.height

            val right = left + v.width
            //判断点击的点是否落在这个区域内
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    companion object {
        /**
         * Zero, so a missing SEARCH_TYPE extra selects mode 0.
         */
        const val defaultFlag = 0x0000

        /**
         * 关联上节点 Dialog
         * @param activity SearchActivity
         * @param bean SearchBean
         */
        @JvmStatic
        fun showConfirmDialog(activity: SearchActivity, bean: SearchBean) {
            val string1 = activity.resources.getString(R.string.dialog_confirm_text)
            val string2 = activity.resources.getString(R.string.dialog_cancel_text)
            val string3 = activity.resources.getString(R.string.search_dialog_title)
            val string4 = activity.resources.getString(R.string.search_dialog_message)
            val listener = LinkNodesDialogListener(activity, bean)

            val dialog =
                CommonDialogFragment().apply {
                    title = string3
                    message = string4
                    cancelText = string2
                    confirmText = string1
                    showTwoButtons = true
                    callback = listener
                    cancelable = true
                }

            dialog.show(activity.supportFragmentManager, "Dialog")
        }

        /**
         *  返回不存在的界面
         * @param receiver SearchActivity
         * @param data List<SearchBean>
         */
        @JvmStatic
        fun showNoContent(receiver: SearchActivity, data: List<SearchBean>) {
            val searchType = receiver.searchType
            receiver.binding!!.searchRv.visibility = View.GONE
            receiver.binding!!.historyLayout.visibility = View.GONE
            receiver.binding!!.emptyLayout.visibility = View.VISIBLE
            receiver.binding!!.emptyImage.setImageResource(R.drawable.explore_un_data_bg)
            receiver.binding!!.emptyView.text =
                receiver.resources.getText(R.string.search_no_content_message)
            // The adapter still receives the data while the list is hidden, so its contents match
            // the latest response.
            receiver.searchAdapter!!.setItems(data)

            if (searchType == 1) {
                receiver.binding!!.createNodeView.visibility = View.VISIBLE
            } else {
                receiver.binding!!.createNodeView.visibility = View.GONE
            }
            receiver.binding!!.createNodeView.setOnClickListener(
                ViewClickListener(
                    receiver,
                    13
                )
            )
        }

        /**
         * 保存最近的记录
         * @param receiver SearchActivity
         */
        @JvmStatic
        fun saveRecentlyRecord(receiver: SearchActivity) {
            // Keeps at most the first 12 tag labels. For example, 15 labels are cut to 12, and
            // that trimmed list is written back to the tag view so the screen matches what is
            // stored.
            var data = receiver.binding!!.tagFlowLayout.labelData ?: ArrayList()

            if (data.size > 12) {
                // subList returns a view backed by the label list rather than a separate copy.
                data = data.subList(0, 12)
                receiver.binding!!.tagFlowLayout.setData(data)
            }

            // An empty label list writes nothing, so any previously stored keywords remain.
            if (data.isNotEmpty()) {
                val jsonString = JSON.toJSONString(data)
                // Mode 0 uses the per-user key. Mode 1 and every other mode use the friend-scoped
                // key, which matches the key loadRecentlyRecord reads for non-zero modes. In each
                // case the old entry is removed before the new JSON is put.
                when (receiver.searchType) {
                    0 -> {
                        val userId = UserInfo.instance.userId + "recentlyRecord"
                        KvStore.remove(userId)
                        val recentlyRecord = UserInfo.instance.userId + "recentlyRecord"
                        KvStore.put(recentlyRecord, jsonString)
                    }

                    1 -> {
                        val userId = UserInfo.instance.userId + receiver.friendUserId + "recentlyFriendWorldRecord"
                        KvStore.remove(userId)
                        val recentlyFriendWorldRecord =
                            UserInfo.instance.userId + receiver.friendUserId + "recentlyFriendWorldRecord"
                        KvStore.put(recentlyFriendWorldRecord, jsonString)
                    }

                    else -> {
                        val userId = UserInfo.instance.userId + receiver.friendUserId + "recentlyFriendWorldRecord"
                        KvStore.remove(userId)
                        val recentlyFriendWorldRecord =
                            UserInfo.instance.userId + receiver.friendUserId + "recentlyFriendWorldRecord"
                        KvStore.put(recentlyFriendWorldRecord, jsonString)
                    }
                }
            }
        }

        /**
         * 错误显示
         * @param activity SearchActivity
         * @param errorCode Int
         */
        @JvmStatic
        fun showErrorState(
            activity: SearchActivity,
            errorCode: Int
        ) {

            // Error code 999 gets the network-error toast and the styled two-part message. Every
            // other code gets the plain no-data image and text.
            if (errorCode == 999) {
                ToastUtils.showToastOnMainThread(
                    activity,
                    activity.resources.getString(R.string.network_error)
                )
                activity.binding!!.emptyImage.setImageResource(R.drawable.network_error_icon)
                activity.binding!!.emptyView.text = StyledTextBuilder().apply {
                    flush(); text = activity.resources.getString(R.string.network_error)
                    foregroundColor = activity.resources.getColor(R.color.color_F3F3F3, null)
                    flush(); text = "\r\n\r\n"
                    flush(); text = activity.resources.getString(R.string.network_error_message)
                    foregroundColor = activity.resources.getColor(R.color.color_999999, null)
                    flush()
                }.builder
            } else {
                activity.binding!!.emptyImage.setImageResource(R.drawable.explore_un_data_bg)
                activity.binding!!.emptyView.text =
                    activity.resources.getText(R.string.search_no_content_message)
            }
            // In both cases the list and history are hidden and the empty layout is shown. The
            // create-node view is always hidden, and unlike showNoContent the adapter is left
            // untouched.
            activity.binding!!.searchRv.visibility = View.GONE
            activity.binding!!.historyLayout.visibility = View.GONE
            activity.binding!!.emptyLayout.visibility = View.VISIBLE
            activity.binding!!.createNodeView.visibility = View.GONE
        }

    }

}
