/*
 * Activity screen where the user chooses which worlds to keep: a banner carousel of theme spaces,
 * a list of recommended worlds and a list of friends' worlds. onInit must run first, since it
 * assigns the lateinit views and adapters, sets up the banner and click handlers, and then
 * requests the selection data from the space API. When the data arrives, onSelectLoaded fills the
 * banner and both lists, sets the select_all or cancel_all text, shows a newbie guide, reports the
 * collected item ids and stores whether anything is selected in KvStore. Selection taps flow
 * through SelectItemHandler, FriendSelectAnimListener and the friend child-click listener, which
 * update the isSelected flags in selectBean and call the select-all text updates. The loading
 * dialog is kept in the shared DialogHolder and is rebuilt whenever it belongs to another context.
 */
package com.evtatra.main.select.view

import app.explore.listener.ArtItemCollector
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.text.TextUtils
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.listener.OnItemClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import space.SpaceApi
import space.SpaceService
import org.greenrobot.eventbus.EventBus
import app.callback.SelectBeanCallback
import app.click.DispatchClickListener
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySelectWorldBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.select.adapter.BannerAdapter
import com.evtatra.main.select.adapter.FriendAdapter
import com.evtatra.main.select.adapter.RecommendAdapter
import com.evtatra.main.select.bean.BannerBean
import com.evtatra.main.select.bean.FriendBean
import com.evtatra.main.select.bean.RecommendBean
import com.evtatra.main.select.bean.SelectBean
import com.evtatra.main.theme.view.ThemeActivity
import com.evtatra.main.utils.LoadingDialog
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import com.zhpan.bannerview.constants.IndicatorGravity
import com.zhpan.bannerview.constants.PageStyle
import com.zhpan.indicator.enums.IndicatorOrientation
import com.zhpan.indicator.enums.IndicatorSlideMode
import com.zhpan.indicator.enums.IndicatorStyle
import app.clicks.ClickDispatcher
import batchevent.SaveBatchEvent
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import app.select.BannerPageListener
import app.ui.ClickListenerHandler
import app.util3.DialogHolder
import app.util3.KvStore
import theme.ThemeManager
import app.account.BasePresenter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.select.SelectWorldLoadListener
import app.select.SelectWorldPresenter
import app.view.ObjectVisitReporter
import selectworld.BannerClickListener
import app.select.FriendIdCollector
import app.select.FriendSelectAnimListener
import app.select.GuideShowHandler
import app.select.SelectItemHandler
import selectworld.SelectWorldView
import app.select.BannerIdCollector
import app.log.ToastUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.function.Predicate
import java.util.stream.Collectors

open class SelectWorldActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), SelectWorldView {
    /**
     * Right-hand title text, fetched in onInit; setRightTopText switches it between select_all and
     * cancel_all and recolors it.
     */
    lateinit var rightTopTextView: TextView
    lateinit var indicatorView: IndicatorView
    lateinit var titleText: TextView
    lateinit var bannerViewPager: BannerViewPager<BannerBean>
    lateinit var bottomList: RecyclerView
    lateinit var topList: RecyclerView
    lateinit var bannerAdapter: BannerAdapter
    lateinit var friendAdapter: FriendAdapter
    lateinit var recommendAdapter: RecommendAdapter
    /**
     * Assigned only in onSelectLoaded; updateSelectAllOnChange, setAllSelected and the friend
     * child-click handler read it, so calling them before the data arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectBean: SelectBean
    /**
     * Read by openExploreMore, which throws unless this lateinit field has been assigned first.
     */
    lateinit var friendBean: FriendBean
    /**
     * Recommended items still flagged isNewRec; each click that clears an item's red dot removes
     * that item, and the title red dot hides once the list is empty.
     */
    lateinit var recommendBeans: MutableList<RecommendBean>
    lateinit var themeLayout: LinearLayout
    lateinit var recommendLayout: LinearLayout
    lateinit var addFriendButton: Button
    lateinit var confirmButton: Button
    /**
     * Set true in onSelectLoaded only when the matching list has entries; these flags gate
     * setAllSelected and are passed as r and f to the select-all text updates.
     */
    var hasRecommend: Boolean = false
    @JvmField var hasFriend: Boolean = false

    /**
     * Each load error callback closes the loading dialog and toasts the message, leaving the
     * screen as it was.
     */
    final override fun onRecommendError(msg: String) {
        hideLoadingView()
        ToastUtils.showToast(this, msg)
    }

    final override fun onFriendError(msg: String) {
        hideLoadingView()
        ToastUtils.showToast(this, msg)
    }

    final override fun onSelectError(msg: String) {
        hideLoadingView()
        ToastUtils.showToast(this, msg)
    }

    /**
     * Fills the screen from a loaded SelectBean; an empty or null list hides its section, or shows
     * the add-friend button in the case of friends.
     */
    final override fun onSelectLoaded(selectBean: SelectBean) {
        hideLoadingView()
        this.selectBean = selectBean
        if (selectBean.selectedAll) {
            setRightTopText(resources.getString(R.string.cancel_all))
        } else {
            setRightTopText(resources.getString(R.string.select_all))
        }
        // Posting defers refreshData to the banner's message queue, so it runs after the current
        // UI work.
        if (selectBean.theme != null && selectBean.theme!!.size != 0) {
            bannerViewPager.post { bannerViewPager.refreshData(selectBean.theme!!) }
        } else {
            themeLayout.visibility = View.GONE
        }
        if (selectBean.rec != null && selectBean.rec!!.size != 0) {
            hasRecommend = true
            recommendAdapter.setList(selectBean.rec)
            // Inside this branch rec is non-empty, so the count is its size; for example, five
            // recommended items format other_world with 5.
            val recTitle = resources.getString(
                R.string.other_world, if (selectBean.rec == null) 0 else selectBean.rec!!.size
            )
            (binding as ActivitySelectWorldBinding).footerText.text = recTitle
            // Separate list of the items flagged isNewRec, the ones drawn with a red dot; removing
            // items from it later leaves selectBean.rec untouched.
            recommendBeans = selectBean.rec!!.stream().filter(RECOMMEND_FILTER).collect(
                Collectors.toList()
            )
            if (recommendBeans.isNotEmpty()) {
                (binding as ActivitySelectWorldBinding).ivReddot.visibility = View.VISIBLE
            }
        } else {
            recommendLayout.visibility = View.GONE
        }
        if (selectBean.friend != null && selectBean.friend!!.size != 0) {
            hasFriend = true
            addFriendButton.visibility = View.GONE
            friendAdapter.setList(selectBean.friend)
        } else {
            addFriendButton.visibility = View.VISIBLE
        }
        // Uses 0 when friend is null, so the subtitle still shows a count; with no friends,
        // friend_world is formatted with 0.
        val friendTitle = resources.getString(
            R.string.friend_world,
            if (selectBean.friend == null) 0 else selectBean.friend!!.size
        )
        (binding as ActivitySelectWorldBinding).subtitleText.text = friendTitle
        // With nothing to select, the text is forced to select_all and both the right-top text and
        // the confirm button stop responding to clicks.
        if (!hasRecommend && !hasFriend) {
            setRightTopText(getString(R.string.select_all))
            rightTopTextView.isClickable = false
            confirmButton.isClickable = false
        }
        // 新手引导
        val guideShowHandler = GuideShowHandler(this)
        // Guide page that highlights llFirstBox on a dark background and cannot be dismissed by
        // tapping elsewhere; btn_ok in layout_guide_select is its click target, and
        // SelectItemHandler handles the inflated layout.
        val guidePage = GuidePage.newInstance()
        guidePage.addHighLight((binding as ActivitySelectWorldBinding).llFirstBox)
        guidePage.everywhereCancelable = false
        guidePage.backgroundColor = resources.getColor(R.color.color_E5000000, null)
        val guideLayout = R.layout.layout_guide_select
        val guideClickIds = intArrayOf(R.id.btn_ok)
        guidePage.setLayoutRes(guideLayout, *guideClickIds)
        guidePage.setOnLayoutInflatedListener { view, controller -> SelectItemHandler(this).onLayoutInflated(view, controller) }
        // The guide is registered under the SelectWorld label, and its show and remove events are
        // forwarded to GuideShowHandler.
        NewbieGuide.with(this)
            .setLabel("SelectWorld")
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) = guideShowHandler.onShown()
                override fun onRemoved(controller: Controller?) = guideShowHandler.onRemoved()
            })
            .addGuidePage(guidePage)
            .show()
        // Each non-empty list is walked by its collector, which adds entries to sources; every
        // element must be a String or null, because the cast in the map below throws
        // ClassCastException otherwise.
        val sources: MutableList<Any> = ArrayList()
        val recommendList = selectBean?.rec
        val themeList = selectBean?.theme
        val friendList = selectBean?.friend
        if (recommendList != null && recommendList.isNotEmpty()) {
            recommendList.forEach(ArtItemCollector(sources, 2))
        }
        if (themeList != null && themeList.isNotEmpty()) {
            themeList.forEach(BannerIdCollector(sources))
        }
        if (friendList != null && friendList.isNotEmpty()) {
            friendList.forEach(FriendIdCollector(sources))
        }
        ObjectVisitReporter.reportVisits(sources.map { it as String? }, 1)
        // Runs after the adapters have received their lists, so the stored flag reflects the
        // loaded selection.
        saveSelectStatus()
    }

    /**
     * Called after an item is unselected; r and f tell which lists exist, and the text turns back
     * to select_all once fewer items are selected than exist. For example, with r only and 2 of 3
     * recommended items selected, 2 < 3 gives select_all. With both flags false nothing changes.
     */
    fun updateSelectAllOnChange(r: Boolean, f: Boolean) {
        // 修改推荐、好友状态，最终全部是选中态，更新文案；未全选时，更新文案
        if (r && !f) {
            if (selectBean.rec!!.stream().filter(SELECT_FILTER).count() < selectBean.rec!!.size) {
                setRightTopText(resources.getString(R.string.select_all))
            }
        } else if (f && !r) {
            if (selectBean.friend!!.stream().filter(SELECT_FRIEND).count() < selectBean.friend!!.size) {
                setRightTopText(resources.getString(R.string.select_all))
            }
        } else if (r && f) {
            if (selectBean.rec!!.stream().filter(SELECT_FILTER).count() + selectBean.friend!!.stream()
                    .filter(SELECT_FRIEND).count() < selectBean.rec!!.size + selectBean.friend!!.size
            ) {
                setRightTopText(resources.getString(R.string.select_all))
            }
        }
        // 修改推荐、好友状态，最终一个是选中、一个是取消，不处理
    }

    /**
     * Stores under KEY_WORLD_SELECT_STATUS whether the recommend or friend adapter holds any
     * selected item; with both lists empty it stores false.
     */
    fun saveSelectStatus() {
        var rOk = false
        recommendAdapter?.let { adapter ->
            adapter.data.forEach {
                if (it.isSelected) {
                    rOk = true
                    return@forEach
                }
            }
        }
        var fOk = false
        friendAdapter?.let { adapter ->
            adapter.data.forEach {
                if (it.isSelected) {
                    fOk = true
                    return@forEach
                }
            }
        }
        KvStore.put("KEY_WORLD_SELECT_STATUS", fOk || rOk)
    }

    /**
     * Only an explicit true in first_click_external_space posts SaveBatchEvent(4); the flag is
     * then cleared, so later back presses just finish.
     */
    final override fun backBtnClick() {
        if (true == KvStore.getBoolean("first_click_external_space")) {
            KvStore.put("first_click_external_space", false)
            EventBus.getDefault().post(SaveBatchEvent(4))
        }
        finish()
    }

    /**
     * Unlike back, closing posts SaveBatchEvent(4) every time before finishing.
     */
    final override fun onCloseClick() {
        EventBus.getDefault().post(SaveBatchEvent(4))
        finish()
    }

    /**
     * Sets every item of each present list to the given state and hands the list back to its
     * adapter to redraw it; a null select throws once a list is present. The right-top text is
     * left unchanged.
     */
    fun setAllSelected(select: Boolean?) {
        if (hasRecommend) {
            selectBean.rec!!.forEach {
                it.isSelected = select!!
            }
            recommendAdapter.setList(selectBean.rec)
        }
        if (hasFriend) {
            selectBean.friend!!.forEach {
                it.isSelected = select!!
            }
            friendAdapter.setList(selectBean.friend)
        }
    }

    final override fun onInterceptBack(): Boolean {
        return true
    }

    /**
     * With a null parent, the inflater does not apply the root's layout params from the XML.
     */
    final override fun getViewBinding(): ViewBinding {
        return ActivitySelectWorldBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.activity_select_world, null)
        )
    }

    /**
     * Binds every lateinit view and adapter, configures the banner and both lists, and wires the
     * click handlers before the data request is sent at the end.
     */
    final override fun onInit() {
        super.onInit()
        rightTopTextView = getRightTextView()!!
        indicatorView = (binding as ActivitySelectWorldBinding).indicatorView
        titleText = (binding as ActivitySelectWorldBinding).tvIntro
        @Suppress("UNCHECKED_CAST")
        bannerViewPager = (binding as ActivitySelectWorldBinding).bannerPager as BannerViewPager<BannerBean>
        bottomList = (binding as ActivitySelectWorldBinding).rvFirst
        topList = (binding as ActivitySelectWorldBinding).rvSecond
        themeLayout = (binding as ActivitySelectWorldBinding).llFirst
        recommendLayout = (binding as ActivitySelectWorldBinding).llFirstBox
        addFriendButton = (binding as ActivitySelectWorldBinding).btnFirst
        confirmButton = (binding as ActivitySelectWorldBinding).btnSecond
        setTitleView(resources.getString(R.string.select_world))
        // Placeholder text until onSelectLoaded picks select_all or cancel_all from selectedAll.
        setRightTopText(resources.getString(R.string.cancel_all))

        bannerAdapter = BannerAdapter(resources.getDimensionPixelOffset(R.dimen.dp_12))
        recommendAdapter = RecommendAdapter(R.layout.item_select_world)
        friendAdapter = FriendAdapter(R.layout.item_select_world)

        // bottomList (rvFirst) shows recommended worlds, and topList (rvSecond) shows friends'
        // worlds.
        bottomList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        topList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bottomList.adapter = recommendAdapter
        topList.adapter = friendAdapter

        val carouselMargin = resources.getDimensionPixelOffset(R.dimen.dp_6)
        val pageMargin = resources.getDimensionPixelOffset(R.dimen.dp_12)
        val leftPadding = resources.getDimensionPixelOffset(R.dimen.dp_12)
        val dotWidth = resources.getDimensionPixelOffset(R.dimen.dp_4)
        val normalColor = ContextCompat.getColor(this, R.color.color_33FFFFFF)
        val checkedColor = ContextCompat.getColor(this, R.color.color_80FFFFFF)

        // 轮播图及指示器配置
        bannerViewPager.setAutoPlay(true)
        // Auto-plays every 3000 ms with a 500 ms page scroll and keeps two pages off screen;
        // neighboring pages reveal leftPadding pixels.
        bannerViewPager.setInterval(3000)
        bannerViewPager.setScrollDuration(500)
        bannerViewPager.setOffScreenPageLimit(2)
        bannerViewPager.setRevealWidth(leftPadding)
        // The dp_6 size serves both as the indicator height and as the unchecked dot width; the
        // checked dot is pageMargin (dp_12) wide, and dots sit dp_4 apart.
        val indicatorHeight = carouselMargin.toFloat()
        bannerViewPager.setIndicatorHeight(indicatorHeight.toInt())
        bannerViewPager.showIndicatorWhenOneItem(false)
        val indicator = indicatorView
        if (indicator is View) {
            bannerViewPager.setIndicatorView(indicator)
        }
        bannerViewPager.setIndicatorGravity(IndicatorGravity.CENTER)
        bannerViewPager.setCanLoop(true)
        bannerViewPager.setUserInputEnabled(true)
        bannerViewPager.setIndicatorSliderGap(dotWidth)
        bannerViewPager.setPageStyle(PageStyle.MULTI_PAGE_OVERLAP)
        val activityLifecycle: Lifecycle = lifecycle
        // Hands the activity lifecycle to the carousel so the library can follow it while looping.
        bannerViewPager.setLifecycleRegistry(activityLifecycle)
        bannerViewPager.setIndicatorStyle(IndicatorStyle.ROUND_RECT)
        bannerViewPager.setIndicatorSlideMode(IndicatorSlideMode.SCALE)
        bannerViewPager.setRoundCorner(0)
        bannerViewPager.setIndicatorOrientation(IndicatorOrientation.INDICATOR_HORIZONTAL)
        bannerViewPager.setIndicatorSliderWidth(indicatorHeight.toInt(), pageMargin)
        bannerViewPager.setIndicatorSliderColor(normalColor, checkedColor)
        bannerViewPager.registerOnPageChangeCallback(BannerPageListener(this))
        bannerViewPager.setAdapter(bannerAdapter)
        // isThemeSpace 0 opens the explore screen with source 3, and any other value opens
        // ThemeActivity; the recommend list opens ThemeActivity only for 1.
        bannerViewPager.setOnPageClickListener { position ->
            // A theme page opens its world the same way as a recommended item.
            val item = bannerViewPager.data[position]
            if (item.isThemeSpace == 0) {
                HomeExploreMoreActivity.startWithSource(this, null, item.spaceName, item.id, 3)
            } else {
                ThemeActivity.start(this, item.spaceName, item.spaceDes, item.id)
            }
        }
        // Created empty; the real pages come from refreshData in onSelectLoaded.
        bannerViewPager.create(ArrayList())

        rightTopTextView.setOnClickListener(DispatchClickListener(this, 11))

        // Only these two icon views trigger the child-click listeners below; taps elsewhere on a
        // row go to the item click listeners.
        recommendAdapter.addChildClickViewIds(R.id.iv_icon_selected, R.id.lav_icon_unselected)
        friendAdapter.addChildClickViewIds(R.id.iv_icon_selected, R.id.lav_icon_unselected)

        recommendAdapter.setOnItemChildClickListener(SelectItemHandler(this))
        friendAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            // As for the other worlds (SelectItemHandler): unselecting a friend's world takes effect
            // at once, selecting it once the animation ends, in FriendSelectAnimListener.
            if (view.id == R.id.iv_icon_selected) {
                view.visibility = View.GONE
                selectBean.friend!![position].isSelected = false
                adapter.getViewByPosition(position, R.id.lav_icon_unselected)?.visibility = View.VISIBLE
                // Passes f as true, since a friend list exists whenever one of its rows is tapped.
                updateSelectAllOnChange(hasRecommend, true)
            } else if (view.id == R.id.lav_icon_unselected) {
                val animView = view as LottieAnimationView
                // When KEY_THEME is 1, a different Lottie file is loaded before playing.
                if (KvStore.getInt("KEY_THEME") == 1) animView.setAnimation("lottie/light_plus2nike.json")
                // Clearing old listeners first keeps repeated taps from stacking several
                // FriendSelectAnimListener instances on one view.
                animView.removeAllAnimatorListeners()
                animView.playAnimation()
                animView.addAnimatorListener(FriendSelectAnimListener(this, animView, position, adapter))
            }
        })
        // isThemeSpace 0 opens explore with source 3 and 1 opens ThemeActivity; any other value
        // opens nothing, but the red dot is still handled.
        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as RecommendBean
            if (item.isThemeSpace == 0) {
                HomeExploreMoreActivity.startWithSource(this, null, item.spaceName, item.id, 3)
            } else if (item.isThemeSpace == 1) {
                ThemeActivity.start(this, item.spaceName, item.spaceDes, item.id)
            }
            // getViewByPosition can return null, in which case the red dot and recommendBeans stay
            // unchanged.
            val redDot = adapter.getViewByPosition(position, R.id.iv_reddot)
            if (redDot != null && redDot.visibility == View.VISIBLE) {
                redDot.visibility = View.GONE
                // Once the last red dot is cleared, the title's red dot is hidden as well.
                recommendBeans.remove(item)
                if (recommendBeans.isEmpty()) {
                    (binding as ActivitySelectWorldBinding).ivReddot.visibility = View.GONE
                }
            }
        }
        friendAdapter.setOnItemClickListener(OnItemClickListener { adapter, _, position ->
            // Opens the friend's world, titled with the remark when there is one.
            val item = adapter.getItem(position) as FriendBean
            HomeExploreMoreActivity.startWithSource(
                this, item.userId,
                if (TextUtils.isEmpty(item.friendRemark)) item.spaceName else item.friendRemark,
                item.id, 1
            )
        })

        addFriendButton.setOnClickListener(ClickDispatcher(this, 18))
        confirmButton.setOnClickListener(ClickListenerHandler(this, 16))
        // The dialog is shown here and again through the presenter's view reference below.
        showLoadingView()
        // 请求选择世界数据
        val selectPresenter = presenter as SelectWorldPresenter
        // The request is sent only when the presenter holds a view reference; its result goes
        // through SelectBeanCallback to SelectWorldLoadListener, which holds that reference.
        val viewRef = selectPresenter.viewRef
        if (viewRef != null) {
            viewRef.get()?.showLoadingView()
            val loadListener = SelectWorldLoadListener(viewRef)
            val apiClient = SpaceService.getInstance()
            val callback = SelectBeanCallback(loadListener)
            val service = apiClient.create(SpaceApi::class.java)
            // The body is an empty parameter map serialized by fastjson, which gives {}, and is
            // posted as UTF-8 JSON; the reply is parsed as SelectBean.
            val params = HashMap<String, Any>()
            val json = JSON.toJSONString(params)
            apiClient.enqueueWithResult(
                service.listExternalSpaceWithSelected(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                SelectBean::class.java
            )
        }
        // The status key stays absent until onSelectLoaded calls saveSelectStatus; if loading
        // fails, it is not written back.
        KvStore.remove("KEY_WORLD_SELECT_STATUS")
    }

    /**
     * cancel_all is drawn grey and select_all white through ThemeManager; any other text keeps the
     * current color.
     */
    final override fun setRightTopText(text: String) {
        super.setRightTopText(text)
        if (text == getString(R.string.cancel_all)) {
            ThemeManager.getInstance().setTextColor(
                this.rightTopTextView, R.color.color_999999
            )
        } else if (text == getString(R.string.select_all)) {
            ThemeManager.getInstance().setTextColor(
                this.rightTopTextView, R.color.color_FFFFFF
            )
        }
    }

    /**
     * Reuses the shared dialog only when its base context is this activity; otherwise it builds a
     * new one that back presses and outside taps cannot cancel. Nothing is shown while the
     * activity is finishing.
     */
    final override fun showLoadingView() {
        if (!isFinishing) {
            // The cast throws ClassCastException if the stored dialog's context is not a
            // ContextWrapper.
            if (null == DialogHolder.loadingDialog || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    final override fun hideLoadingView() {
        // The shared dialog is always dropped, so a later show builds a new one.
        if (DialogHolder.loadingDialog != null) {
            // Dismissal is skipped once the activity is destroyed, but the reference is still
            // cleared.
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    final override fun createPresenter(): BasePresenter {
        // Must be a SelectWorldPresenter, because onInit casts the presenter to it.
        return SelectWorldPresenter()
    }

    /**
     * Opens friendBean's world with source 1, the same source a friend row click uses.
     */
    final override fun openExploreMore() {
        HomeExploreMoreActivity.startWithSource(
            this@SelectWorldActivity,
            friendBean.userId,
            friendBean.spaceName,
            friendBean.id,
            1
        )
    }

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * RECOMMEND_FILTER picks new recommendations; the other two predicates count the selected
         * items in each list.
         */
        private val RECOMMEND_FILTER = Predicate<RecommendBean> { o -> o.isNewRec }
        private val SELECT_FILTER = Predicate<RecommendBean> { o -> o.isSelected }
        private val SELECT_FRIEND = Predicate<FriendBean> { o -> o.isSelected }

        /**
         * Counterpart of updateSelectAllOnChange, run after a selection: it switches to cancel_all
         * only when every item of each present list is selected. For example, with r and f set, 3
         * of 3 recommended items but only 1 of 2 friends selected, the text stays.
         */
        @JvmStatic
        fun updateSelectAllText(activity: SelectWorldActivity, r: Boolean, f: Boolean) {
            // 修改推荐、好友状态，最终全部是选中态，更新文案；未全选时，更新文案
            if (r && !f) {
                // This branch counts selected entries against the full recommend size.
                if (activity.selectBean.rec!!.stream().filter(SELECT_FILTER).count() == activity.selectBean.rec!!.size.toLong()) {
                    activity.setRightTopText(activity.getString(R.string.cancel_all))
                }
            } else if (f && !r) {
                if (activity.selectBean.friend!!.stream().filter(SELECT_FRIEND).count() == activity.selectBean.friend!!.size.toLong()) {
                    activity.setRightTopText(activity.getString(R.string.cancel_all))
                }
            } else if (r && f) {
                if (activity.selectBean.rec!!.stream().filter(SELECT_FILTER).count() == activity.selectBean.rec!!.size.toLong() && activity.selectBean.friend!!.stream()
                        .filter(SELECT_FRIEND).count() == activity.selectBean.friend!!.size.toLong()
                ) {
                    activity.setRightTopText(activity.getString(R.string.cancel_all))
                }
            }
            // 修改推荐、好友状态，最终一个是选中、一个是取消，不处理
        }
    }
}
