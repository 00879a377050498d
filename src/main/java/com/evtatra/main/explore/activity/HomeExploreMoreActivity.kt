/*
 * Drives one screen that lists explore content in two data views, innerSpaceLayout and
 * outSpaceLayout, and switches between them by tab or by the launch source. onInit reads the
 * intent extras "from", "tab_position", "userId", "spaceId" and "nickname", picks which view is
 * visible, and asks the presenter for the first page. showMoreExplore then binds the returned bean
 * to one view or the other, chosen by its source argument. Taps on sort or filter conditions,
 * EventBus events and refresh listeners all reload through the same presenter call, each resetting
 * its page counter to 1 first. The loading dialog is held in DialogHolder, so every method that
 * uses it checks for null and clears it when done.
 */
package com.evtatra.main.explore.activity

import theme.ThemeManager
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.legal.AccountApi
import app.legal.NoticeDialogListType
import app.legal.UserApi
import app.model.ActivityFinishEvent
import app.model.EmptyStub
import app.model.NodeIdHolder
import batchevent.SaveBatchEvent
import app.clicks.ListActionClickListener
import app.explore.listeners.ViewClickDispatcher
import app.click.ClickDispatcher3
import app.click.ClickHandler
import app.ui.ClickListenerHandler
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.PosterDialogHelper
import com.evtatra.main.explore.request.ExploreRecBean
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.explore.request.IntroductionBean
import com.evtatra.main.explore.request.PosterBean
import com.evtatra.main.explore.request.Statistics
import com.evtatra.main.guide.GuideDialogFragment
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.opengl.SelectMode
import com.evtatra.main.theme.bean.ThemeBean
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment
import app.log.LogUtils
import app.log.ToastUtils
import app.viewer2.ViewUtils
import app.explore.node.ExploreApi
import app.explore.node.PosterListType
import event.DeleteFragmentEvent
import exploreevent.HidePopLayoutEvent
import app.explore.listener.ExploreMoreGuideCallback
import app.explore.listener.HomeExploreDialogListener
import app.explore.listener.HomeExploreMoreRefreshListener
import app.explore.listener.HomeExploreOuterSpaceRefreshListener
import app.explore.listener.HomeExploreStatisticsCallback
import app.explore.listener.NoticeListCallback
import api.ApiService
import explore.host.HomeExploreMoreView
import app.model.SessionFlags
import java.util.Locale
import java.util.Objects
import app.account.BasePresenter
import app.http.ResultListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.explore.listeners.PosterDialogCallback
import app.explore.listeners.PosterDismissListener
import app.home.explore.HomeExplorePresenter
import app.update.VersionChecker
import app.util3.DialogHolder
import app.util3.KvStore
import app.theme.ThemeCallback
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import analytics.AnalyticsTracker
import app.ui3.UserInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Screen for both worlds of the explore feature; fromSource decides the layout: values below 1
 * show the tabbed inner/outer screen with a navigation bar, and 1 or more show a single outer view
 * with a back button and a space title.
 */
class HomeExploreMoreActivity : BaseMVPActivity<ViewBinding, BasePresenter>(),
    HomeExploreMoreView, ThemeCallback,
    ExploreMoreDataView.SearchClickListener {
    /**
     * Empty string when the intent carries no "userId" extra, so it is non-null after onInit.
     */
    var userId: String? = null
    /**
     * Target space; sent to every load and statistics call as spaceId, or as "" when null.
     */
    @JvmField var spaceId: String? = null
    /**
     * Last condition position tapped on innerSpaceLayout; showMoreExplore hands it to
     * innerSpaceLayout.resetLoadingFlags.
     */
    var outerSelectedPosition: Int = -1
    /**
     * Last condition position tapped on outSpaceLayout; showMoreExplore hands it to
     * outSpaceLayout.resetLoadingFlags.
     */
    var innerSelectedPosition: Int = 0
    /**
     * Set once showMoreExplore has bound a source-0 result to innerSpaceLayout.
     */
    var outerLoaded: Boolean = false
    /**
     * Set once showMoreExplore has bound a non-zero-source result to outSpaceLayout.
     */
    var innerLoaded: Boolean = false
    /**
     * Page passed with innerSpaceLayout results to bindData; every reload of that view sets it
     * back to 1.
     */
    @JvmField var outerPage: Int = 1
    /**
     * Page passed with outSpaceLayout results to bindData; reset to 1 on each outer reload.
     */
    @JvmField var themePage: Int = 1
    /**
     * Last bean given to showMoreExplore, null or not; onHidePopLayout reads it to decide on the
     * empty message.
     */
    var currentBean: HomeExploreMoreBean? = null
    /**
     * Launch mode from the "from" extra, 0 when absent; onInit forces it to 0 on the tabbed path
     * unless the outer tab is chosen.
     */
    @JvmField var fromSource: Int = 0
    var innerSpaceSelected: Boolean = false
    var outerSpaceSelected: Boolean = false
    /**
     * Set at the end of onInit; onDestroy turns the gap into whole seconds for the duration
     * report.
     */
    var startTime: Long = 0
    /**
     * Built by loadPosters only when the poster list is non-empty; onResume re-shows its current
     * dialog while it exists.
     */
    var posterHelper: PosterDialogHelper? = null
    /**
     * Kept with hasInteractiveMark because the red dot shows when either flag is true.
     */
    var hasUnread: Boolean = false
    var hasInteractiveMark: Boolean = false

    /**
     * From the "tab_position" extra; 1 opens the outer tab, anything else the inner one.
     */
    var tabPosition: Int = 0


    /**
     * Mirrors the add button: true while it reads as "add", false while it reads as "remove".
     */
    var showAdd: Boolean = false
    /**
     * Dismisses the shared loading dialog only while the activity is not finishing, but the toast
     * is always shown.
     */
    override fun showError(message: String) {
        if (!this.isFinishing()) {
            // The dialog lives in DialogHolder, outside this class, so it can be null here and is
            // cleared after dismissal.
            if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
                DialogHolder.loadingDialog = null
            }
        }
        ToastUtils.showToast(this, message)
    }

    /**
     * Unlike showError this checks isDestroyed, and it nulls the holder even when the dialog was
     * not showing, so the next showLoadingView builds a fresh one.
     */
    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            if (!this.isDestroyed() && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * A dialog left in DialogHolder is reused only when its context wraps this activity; otherwise
     * a new non-cancelable one replaces it.
     */
    override fun showLoadingView() {
        val message = this.getResources().getString(R.string.loading)
        if (!this.isFinishing()) {
            // Casts the dialog context to ContextWrapper and compares its base with this activity
            // by identity, so a dialog built for another activity is never shown here.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = message
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    /**
     * Puts the add button into its "add" state with the lighter color and shows the
     * removal-success toast; showSpaceAddButton uses the same text and color pair.
     */
    override fun hideLoading() {
        showAdd = true
        (binding as ActivityHomeExploreMoreBinding).addView.setText(R.string.explore_out_space_rec_add_text)
        ThemeManager.getInstance().setTextColor((binding as ActivityHomeExploreMoreBinding).addView, R.color.color_F3F3F3)
        ToastUtils.showToast(
            this,
            getString(R.string.explore_out_space_remove_success_toast)
        )
    }

    /**
     * Counterpart of hideLoading: the button reads "remove" in grey and the toast reports success.
     */
    override fun showLoading() {
        showAdd = false
        (binding as ActivityHomeExploreMoreBinding).addView.setText(R.string.explore_out_space_rec_remove_text)
        ThemeManager.getInstance().setTextColor((binding as ActivityHomeExploreMoreBinding).addView, R.color.color_999999)
        ToastUtils.showToast(this, getString(R.string.explore_out_space_rec_success_toast))
    }

    /**
     * Handles codes by value: "101" is ignored, "-10000" reloads the inner view when fromSource is
     * 0 or more, and any other code is treated as a node id and marks matching nodes as deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onDeleteFragmentEvent(event: DeleteFragmentEvent?) {
        if (event != null && !TextUtils.isEmpty(event.code)) {
            val code = event.code
            if ("101" == code) {
            } else if ("-10000" == code && fromSource > -1) {
                // Reload from page 1 with the inner view's current access type, collection,
                // filters and sort order.
                outerPage = 1
                (getPresenter() as HomeExplorePresenter).loadHomeExploreMore(
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.accessType,
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.collId,
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.filerCloned,
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.filterModel, "",
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.sortType, spaceId ?: "", fromSource
                )
            } else {
                // Walks every row of the inner adapter and every node in each row, so all nodes
                // whose id equals the code are flagged, not just the first.
                val dataView = (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
                // An adapter or list that is null or empty leaves nothing to mark.
                if (dataView.adapter != null && dataView.adapter!!.dataList != null && dataView.adapter!!.dataList!!.size > 0) {
                    for (index in 0..<dataView.adapter!!.dataList!!.size) {
                        for (node in dataView.adapter!!.dataList!!.get(index).newNodeList) {
                            if (node.id == code) {
                                node.isDelete = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The shared loading dialog is dismissed and cleared before super.onDestroy so it is not left
     * attached to this activity.
     */
    override fun onDestroy() {
        if (DialogHolder.loadingDialog != null) {
            if (DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
        super.onDestroy()
        // Reports time on screen only when a spaceId was given and fromSource is non-zero.
        if (!TextUtils.isEmpty(spaceId) && fromSource != 0) {
            // Integer division drops the remainder: startTime 10,000 ms and a current time of
            // 73,500 ms give 63,500 / 1000 = 63 seconds.
            val duration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            AnalyticsTracker.getInstance().reportDuration(spaceId, 1, duration)
        }
    }

    /**
     * Hides the outer view's update popup when it is visible; when KEY_GUIDE_THEME_WORLD is still
     * true it is cleared and the popup may be shown again with the empty-space message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHidePopLayout(event: HidePopLayoutEvent?) {
        if ((binding as ActivityHomeExploreMoreBinding).outSpaceLayout.spaceUpdateLayout.getVisibility() == View.VISIBLE) {
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.spaceUpdateLayout.setVisibility(View.GONE)
            // Comparing with Boolean.TRUE means a null stored value counts as false.
            if (java.lang.Boolean.TRUE == KvStore.getBoolean("KEY_GUIDE_THEME_WORLD")) {
                KvStore.put(
                    "KEY_GUIDE_THEME_WORLD",
                    false
                )
                // Re-shows spaceUpdateLayout with the empty message only if currentBean is null or
                // has no nodes; otherwise the popup stays hidden.
                showEmptyMessageIfNone(currentBean)
            }
        }
    }

    /**
     * Reads the launch extras and then follows one of two paths: fromSource below 1 builds the
     * tabbed screen, and anything else builds the single outer-space screen. Both paths end by
     * wiring refresh, condition and search listeners and by stamping startTime.
     */
    override fun onInit() {
        super.onInit()
        tabPosition = this.getIntent().getIntExtra("tab_position", 0)
        // A missing "from" extra falls back to DEFAULT_INT, which is 0.
        fromSource = this.getIntent().getIntExtra("from", DEFAULT_INT)
        LogUtils.log("fromFriend-->" + fromSource)
        this.userId = this.getIntent().getStringExtra("userId")
        spaceId = this.getIntent().getStringExtra("spaceId")
        if (null == this.userId) {
            this.userId = ""
        }
        // nickname
        var nickname = if (this.getIntent().getStringExtra("nickname") == null) "" else this.getIntent()
            .getStringExtra("nickname")
        // Covers -1, which startWithTabPosition sends, and 0, which is the default.
        if (fromSource < 1) {
            // Runs before the tab branch; for tab 1 it already checks and writes
            // KEY_GUIDE_EXTERNAL_WORLD, the key tested again below.
            selectWorld(tabPosition)
            (binding as ActivityHomeExploreMoreBinding).tbInner.setOnClickListener(app.clicks.ClickDispatcher(this, 4))
            (binding as ActivityHomeExploreMoreBinding).tbOuter.setOnClickListener(ClickListenerHandler(this, 3))
            (binding as ActivityHomeExploreMoreBinding).momentEditIcon.setOnClickListener(ClickHandler(this, 1))
            // Outer tab: both views get their access types and top bars, and tbOuter.performClick
            // fires the listener just set on it instead of loading here.
            if (tabPosition == 1) {
                (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.accessType = 4
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.accessType = 5
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setShowTopBarView(true)
                (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setShowTopBarView(true)
                (binding as ActivityHomeExploreMoreBinding).navigationBar.setVisibility(View.VISIBLE)
                (binding as ActivityHomeExploreMoreBinding).tvSpaceName.setVisibility(View.GONE)
                (binding as ActivityHomeExploreMoreBinding).ivBack.setVisibility(View.GONE)
                (binding as ActivityHomeExploreMoreBinding).tbOuter.performClick()
                // Null in KvStore counts as not seen, so the intro dialog appears when the key was
                // never written.
                val guideVisible =
                    java.lang.Boolean.TRUE == KvStore.getBoolean("KEY_GUIDE_EXTERNAL_WORLD")
                if (!guideVisible) {
                    KvStore.put("KEY_GUIDE_EXTERNAL_WORLD", true)
                    val spaceIntroBean = GuideDialogFragment.SpaceIntroBean()
                    spaceIntroBean.mainTitle = "Welcome to External World"
                    spaceIntroBean.typeTitle =
                        this.getResources().getString(R.string.guide_out_world_title)
                    spaceIntroBean.desc = this.getResources().getString(R.string.guide_out_world_desc)
                    spaceIntroBean.playTitle =
                        this.getResources().getString(R.string.guide_out_world_play_title)
                    spaceIntroBean.playDesc =
                        this.getResources().getString(R.string.guide_out_world_play_desc)
                    val confirmListener = ExploreMoreGuideCallback(this)
                    val guideDialogFragment2 = GuideDialogFragment()
                    guideDialogFragment2.spaceIntroBean = spaceIntroBean
                    guideDialogFragment2.confirmListener = confirmListener
                    guideDialogFragment2.show(
                        this.getSupportFragmentManager(),
                        "spaceDialog"
                    )
                }
            } else {
                // Any launch below 1 that is not on the outer tab is treated as source 0 from here
                // on, so later checks such as fromSource == 0 see 0, not -1.
                fromSource = 0
                (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.accessType = 4
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.accessType = 5
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setShowTopBarView(true)
                (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setShowTopBarView(true)
                (binding as ActivityHomeExploreMoreBinding).navigationBar.setVisibility(View.VISIBLE)
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setVisibility(View.VISIBLE)
                (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setVisibility(View.GONE)
                (binding as ActivityHomeExploreMoreBinding).tvSpaceName.setVisibility(View.GONE)
                (binding as ActivityHomeExploreMoreBinding).ivBack.setVisibility(View.GONE)
                // The inner view is loaded directly, with a blocking loading dialog, from its
                // current filters and sort order.
                showLoadingView()
                (getPresenter() as HomeExplorePresenter).loadHomeExploreMore(
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.accessType,
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.collId,
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.filerCloned,
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.filterModel, "",
                    (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.sortType, spaceId ?: "", fromSource
                )
            }
            // SessionFlags gates this once for as long as the flag stays set, so returning to this
            // screen does not repeat the version check.
            if (!SessionFlags.statusBarSet) {
                SessionFlags.statusBarSet = true
                VersionChecker.checkVersion(this, true)
            }
            // Announcements are requested once under the same kind of flag; the JSON body carries
            // languageType and platform.
            if (!SessionFlags.noticeRequested) {
                SessionFlags.noticeRequested = true
                val accountApi = AccountApi.instance
                val listener = NoticeListCallback(this)
                accountApi.enqueueWithStringResult(
                    accountApi.create(UserApi::class.java).listAnnouncements(
                        JSON.toJSONString(
                            HashMap<String?, Any?>().apply {
                                // languageType is 0 only when KEY_LANGUAGE upper-cases to "ZH":
                                // "zh" gives 0, while "en" or a missing value gives 1.
                                this.put(
                                    "languageType",
                                    if (KvStore.getString("KEY_LANGUAGE")
                                            ?.uppercase(Locale.ROOT) != "ZH"
                                    ) 1 else 0
                                )
                                this.put("platform", 22)
                            }).toRequestBody("application/json;charset=UTF-8".toMediaType())
                    ), listener, NoticeDialogListType()
                )
            }
            // The bind-mobile prompt is only considered on the inner tab, and only after
            // KEY_GUIDE_INTERNAL_WORLD_DONE is true.
            if (fromSource == 0 && tabPosition == 0) {
                val guideVisible =
                    java.lang.Boolean.TRUE == KvStore.getBoolean("KEY_GUIDE_INTERNAL_WORLD_DONE")
                if (guideVisible) {
                    showBindMobileDialog()
                }
            }
        } else {
            // Single-space path: the title shows the nickname extra, or "" when it is missing, and
            // only the outer view is shown, with access type 5.
            showTitle(nickname)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.accessType = 5
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setShowTopBarView(false)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setShowTopBarView(false)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setVisibility(View.VISIBLE)
            (binding as ActivityHomeExploreMoreBinding).ivBack.setVisibility(View.VISIBLE)
            (binding as ActivityHomeExploreMoreBinding).navigationBar.setVisibility(View.GONE)
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setVisibility(View.GONE)
            // Sources 4 and 5 load a theme banner instead of the explore list; onThemeSelected
            // completes that path.
            if (fromSource == 4 || fromSource == 5) {
                (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setupThemeBanner()
                (getPresenter() as HomeExplorePresenter).loadThemes(spaceId)
            } else {
                (getPresenter() as HomeExplorePresenter).loadHomeExploreMore(
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.accessType,
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.collId,
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.filerCloned,
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.filterModel, "",
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.sortType, spaceId ?: "", fromSource
                )
            }
        }
        (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setRefreshLayout(HomeExploreMoreRefreshListener(this))
        (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setRefreshLayout(HomeExploreOuterSpaceRefreshListener(this))
        (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setOnConditionClickListener(
            { position ->
                outerSelectedPosition = position
                // Changing a condition on the inner view restarts it at page 1 before the reload.
                outerPage = 1
                onConditionClick(position, (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout, fromSource)
            }
        )
        (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setOnConditionClickListener(
            { position ->
                // A new condition resets paging to the first page before the screen reloads.
                innerSelectedPosition = position
                // The outer view keeps its own counter, themePage, which is reset the same way.
                themePage = 1
                onConditionClick(position, (binding as ActivityHomeExploreMoreBinding).outSpaceLayout, fromSource)
            }
        )
        (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setSearchClickListener(this)
        (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setSearchClickListener(this)
        // Taken after all setup so the duration report covers only time after onInit.
        startTime = System.currentTimeMillis()
    }

    /**
     * Binds a load result; source 0 goes to innerSpaceLayout, any other non-404 source goes to
     * outSpaceLayout, and a null bean or source 404 empties both views. A view tagged "click_tag"
     * by onConditionClick has its loading flags reset and its tag cleared first.
     */
    @SuppressLint("SetTextI18n")
    override fun showMoreExplore(bean: HomeExploreMoreBean?, source: Int) {
        hideLoadingView()
        // The tag tells a reload started by a condition tap apart from one started by paging or
        // refresh.
        if ((binding as ActivityHomeExploreMoreBinding).outSpaceLayout.getTag() != null
            && "click_tag" == (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.getTag()
        ) {
            // Only loads that came from a condition tap get a toast when the source is 404.
            if (source == 404) {
                ToastUtils.showToast(
                    this,
                    this.getResources().getString(R.string.explore_more_check_untoast)
                )
            }
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.resetLoadingFlags(innerSelectedPosition)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.setTag(null)
        }
        // Same handling for the inner view, reset with outerSelectedPosition.
        if ((binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.getTag() != null
            && "click_tag" == (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.getTag()
        ) {
            if (source == 404) {
                ToastUtils.showToast(
                    this,
                    this.getResources().getString(R.string.explore_more_check_untoast)
                )
            }
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.resetLoadingFlags(outerSelectedPosition)
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.setTag(null)
        }
        // Stored before the null check, so a failed load also replaces the previous bean.
        this.currentBean = bean
        // Both views get null with outerPage; neither loaded flag is set on this path.
        if (bean == null || source == 404) {
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.bindData(null, outerPage, fromSource)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.bindData(null, outerPage, fromSource)
        } else {
            // Inner result: hides the add and search buttons, which only apply to the outer space
            // screen.
            if (source == 0) {
                outerLoaded = true
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.bindData(bean, outerPage, fromSource)
                (binding as ActivityHomeExploreMoreBinding).addView.setVisibility(View.GONE)
                (binding as ActivityHomeExploreMoreBinding).singleSearchView.setVisibility(View.GONE)
            } else {
                // Outer result: the add button and title are shown first, and the fromSource
                // branches below may hide them again.
                innerLoaded = true
                (binding as ActivityHomeExploreMoreBinding).addView.setVisibility(View.VISIBLE)
                (binding as ActivityHomeExploreMoreBinding).tvSpaceName.setVisibility(View.VISIBLE)
                // Sources 0 and 2, and any value not listed, keep the visible add button and title
                // without setting a listener here.
                when (fromSource) {
                    -1 -> {
                        (binding as ActivityHomeExploreMoreBinding).addView.setVisibility(View.GONE)
                        (binding as ActivityHomeExploreMoreBinding).singleSearchView.setVisibility(View.GONE)
                        // The empty-space message needs KEY_WORLD_SELECT_STATUS stored as exactly
                        // false; null does not match.
                        if (java.lang.Boolean.FALSE == KvStore.getBoolean("KEY_WORLD_SELECT_STATUS")) {
                            showEmptyMessageIfNone(bean)
                        }
                    }

                    // Source 1 uses the space name from the bean as title, which replaces the
                    // nickname set in onInit.
                    1 -> {
                        showSpaceAddButton(bean)
                        // Reads extraInfo.spaceInfo without a null check, so source 1 results must
                        // carry both.
                        showTitle(bean.extraInfo.spaceInfo.spaceName)
                        showBottomButton()
                    }

                    // These sources make the title tappable; showTitle has already shown its info
                    // icon for values of 3 or more.
                    3, 4, 5 -> {
                        (binding as ActivityHomeExploreMoreBinding).tvSpaceName.setOnClickListener(
                            ViewClickDispatcher(this, 1)
                        )
                        showSpaceAddButton(bean)
                        showBottomButton()
                    }
                }
                (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.bindData(bean, themePage, fromSource)
            }
            // Statistics are requested for fromSource 0 to 3, not for -1 or for the theme sources
            // 4 and 5.
            if (fromSource != -1 && fromSource < 4) {
                val exploreApi = ExploreApi.instance
                val statisticsCallback = HomeExploreStatisticsCallback(this, fromSource)
                val service = exploreApi.create(ApiService::class.java)
                val params = HashMap<String, String?>()
                params.put("spaceId", spaceId)
                exploreApi.enqueueWithClassResult(service.getStatistics(params as Map<String, String>), statisticsCallback, Statistics::class.java)
            }
            // The newbie guide is built whenever this flag is true and a non-null, non-404 result
            // arrives; the flag is not changed here.
            if (java.lang.Boolean.TRUE == KvStore.getBoolean("NEW_FRAGMENT_FROM_MOMENT_DONE")) {
                val builder = NewbieGuide.with(this)
                builder.setLabel("NewFragment")
                builder.setOnGuideChangedListener(HomeExploreDialogListener(this))
                val style = GuidePage.newInstance()
                style.everywhereCancelable = false
                style.setLayoutRes(R.layout.layout_guide_inner, R.id.btn_ok)
                style.onLayoutInflatedListener = ExploreMoreGuideCallback(this)
                builder.addGuidePage(style)
                builder.show()
            }
        }
    }

    /**
     * Marks the view with "click_tag" for any event, but only events 4 (sort), 3 (clone filter)
     * and 6 (filter model) flip a setting and reload; other values only leave the tag. The third
     * argument is sent as the presenter's last parameter; both callers pass fromSource.
     */
    fun onConditionClick(event: Int, dataView: ExploreMoreDataView, currentPage: Int) {
        dataView.setTag("click_tag")
        if (event == 4) {
            // Toggles sort order: 2 becomes 1, and 1 or any other value becomes 2.
            dataView.sortType = if (2 == dataView.sortType) 1 else 2
            (getPresenter() as HomeExplorePresenter).loadHomeExploreMore(
                dataView.accessType,
                dataView.collId,
                dataView.filerCloned,
                dataView.filterModel,
                "",
                dataView.sortType,
                spaceId ?: "",
                currentPage
            )
        }
        // Not else-if, but an event can only equal one of 4, 3 or 6, so at most one reload runs.
        if (event == 3) {
            // Toggles the filter: 1 becomes 0, and 0 or any other value becomes 1.
            dataView.filerCloned = if (1 == dataView.filerCloned) 0 else 1
            (getPresenter() as HomeExplorePresenter).loadHomeExploreMore(
                dataView.accessType,
                dataView.collId,
                dataView.filerCloned,
                dataView.filterModel,
                "",
                dataView.sortType,
                spaceId ?: "",
                currentPage
            )
        }
        if (event == 6) {
            // Flips the boolean model filter through its setter before the reload reads it back.
            dataView.setFilterModel(!dataView.filterModel)
            (getPresenter() as HomeExplorePresenter).loadHomeExploreMore(
                dataView.accessType,
                dataView.collId,
                dataView.filerCloned,
                dataView.filterModel,
                "",
                dataView.sortType,
                spaceId ?: "",
                currentPage
            )
        }
    }

    /**
     * Sets the add button's label and color from extraInfo.isShowAdd and attaches its click
     * action. Nothing happens when extraInfo or spaceInfo is null.
     */
    fun showSpaceAddButton(bean: HomeExploreMoreBean) {
        if (bean.extraInfo != null && bean.extraInfo.spaceInfo != null) {
            showAdd = bean.extraInfo.isShowAdd
            LogUtils.log("showAdd>>>" + showAdd)
            if (showAdd) {
                (binding as ActivityHomeExploreMoreBinding).addView.setText(R.string.explore_out_space_rec_add_text)
                ThemeManager.getInstance().setTextColor((binding as ActivityHomeExploreMoreBinding).addView, R.color.color_F3F3F3)
            } else {
                (binding as ActivityHomeExploreMoreBinding).addView.setText(R.string.explore_out_space_rec_remove_text)
                ThemeManager.getInstance().setTextColor((binding as ActivityHomeExploreMoreBinding).addView, R.color.color_999999)
            }
            // Recommended spaces are always sent as type 3; otherwise the space's own type is
            // used, for example isRec 0 with spaceType 2 gives 2.
            val type = if (bean.extraInfo.spaceInfo.isRec != 1) bean.extraInfo.spaceInfo.spaceType else 3
            val rec = ExploreRecBean()
            rec.spaceId = spaceId
            rec.type = type

            (binding as ActivityHomeExploreMoreBinding).addView.setOnClickListener(ListActionClickListener(this, rec, 3))
        }
    }

    /**
     * A right-hand info icon and the introduction request apply only when fromSource is 3 or more;
     * below that the drawable is null, which clears any icon.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showTitle(name: String?) {
        (binding as ActivityHomeExploreMoreBinding).tvSpaceName.setText(name)
        var user_moreDrawable: Drawable? = null
        if (fromSource >= 3) {
            user_moreDrawable = getDrawable(R.drawable.info_icon)
            // triggerType 1 means a failed request stays silent, because loadIntroduction only
            // toasts errors for type 2.
            loadIntroduction(1)
        }
        (binding as ActivityHomeExploreMoreBinding).tvSpaceName
            .setCompoundDrawablesWithIntrinsicBounds(null, null, user_moreDrawable, null)
    }

    /**
     * Prompts to bind a phone number only if none is bound and the prompt has not been shown in
     * this session; the flag is set before showing, so skipping never brings it back.
     */
    fun showBindMobileDialog() {
        if (!UserInfo.getInstance().isMobileBound() && !SessionFlags.bindMobileShown) {
            SessionFlags.bindMobileShown = true
            val title = this.getResources().getString(R.string.mine_bind_mobile_number_title)
            val message = this.getResources().getString(R.string.mine_bind_mobile_number_message)
            val cancelText = this.getResources().getString(R.string.dialog_skip_text)
            val confirmText = this.getResources().getString(R.string.dialog_yes_text)
            val callback: CommonDialogFragment.DialogCallback = object : CommonDialogFragment.DialogCallback {
                override fun onConfirm() {
                    MobileOperationActivity.start(
                        this@HomeExploreMoreActivity,
                        1
                    )
                }

                // Skipping only closes the dialog.
                override fun onCancel() {
                }
            }
            val bindMobileDialog = CommonDialogFragment()
            bindMobileDialog.title = title
            bindMobileDialog.message = message
            bindMobileDialog.cancelText = cancelText
            bindMobileDialog.confirmText = confirmText
            bindMobileDialog.showTwoButtons = true
            bindMobileDialog.callback = callback
            bindMobileDialog.cancelable = false
            bindMobileDialog.show(this.getSupportFragmentManager(), "bindMobileDialog")
        }
    }

    /**
     * Shows the bottom search button; showMoreExplore calls it for sources 1, 3, 4 and 5.
     */
    fun showBottomButton() {
        (binding as ActivityHomeExploreMoreBinding).singleSearchView.setVisibility(View.VISIBLE)
        (binding as ActivityHomeExploreMoreBinding).singleSearchView.setOnClickListener(ClickDispatcher3(this, 6))
    }

    /**
     * Stores the unread flag and recomputes the red dot from both flags, so the order in which the
     * two checks arrive does not matter.
     */
    override fun checkUnreadView(hasUnread: Boolean) {
        super.checkUnreadView(hasUnread)
        this.hasUnread = hasUnread
        if (!hasUnread && !hasInteractiveMark) {
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.redDotView.setVisibility(View.GONE)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.redDotView.setVisibility(View.GONE)
        } else {
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.redDotView.setVisibility(View.VISIBLE)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.redDotView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Counts as a mark when either count is above 0; for example interactiveMark 0 with detailMark
     * 2 shows the dot, and a null counter clears the flag.
     */
    override fun checkMessageUnreadView(markCounter: MessageMarkBean?) {
        super.checkMessageUnreadView(markCounter)
        hasInteractiveMark = (markCounter != null && (markCounter.interactiveMark > 0 || markCounter.detailMark > 0))
        if (!hasUnread && !hasInteractiveMark) {
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.redDotView.setVisibility(View.GONE)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.redDotView.setVisibility(View.GONE)
        } else {
            (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.redDotView.setVisibility(View.VISIBLE)
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.redDotView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * A null bean, a null node list and an empty node list all lead to the same empty-space
     * message.
     */
    fun showEmptyMessageIfNone(bean: HomeExploreMoreBean?) {
        if (bean == null || bean.node == null || bean.node.isEmpty()) {
            showSpaceUpdateMessage(R.string.explore_out_space_empty_message)
        }
    }

    /**
     * Reveals the edit hint once; the key is written before the hint is shown, so later calls do
     * nothing.
     */
    fun showEditGuide() {
        val editVisible =
            java.lang.Boolean.TRUE == KvStore.getBoolean("KEY_GUIDE_EDIT")
        if (!editVisible) {
            KvStore.put("KEY_GUIDE_EDIT", true)
            (binding as ActivityHomeExploreMoreBinding).tvGuide.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 0 selects the inner world, any other value the outer world; the other world's tab is marked
     * unselected, so a tap on it switches back.
     */
    fun selectWorld(world: Int) {
        // Inner world: the right indicator is hidden at once, while the left indicator's alpha is
        // set through ViewUtils.post.
        if (world == 0) {
            outerSpaceSelected = false
            (binding as ActivityHomeExploreMoreBinding).tbInner.setImageResource(R.drawable.inner_space_selected)
            (binding as ActivityHomeExploreMoreBinding).tbOuter.setImageResource(R.drawable.out_space_normal)
            (binding as ActivityHomeExploreMoreBinding).rightIndicator.setAlpha(0f)
            (binding as ActivityHomeExploreMoreBinding).titleView.setText(getString(R.string.explore_internal_title))
            // Runs every time the inner tab is selected; the guide itself only shows the dialog
            // the first time.
            showInternalWorldGuide()
            ViewUtils.post(
                (binding as ActivityHomeExploreMoreBinding).leftIndicator,
                { (binding as ActivityHomeExploreMoreBinding).leftIndicator.setAlpha(1f) }
            )

            (binding as ActivityHomeExploreMoreBinding).momentEditIcon.setVisibility(View.VISIBLE)
        } else {
            // Outer world: hides the moment edit icon and may show the one-time external world
            // intro.
            innerSpaceSelected = false
            (binding as ActivityHomeExploreMoreBinding).tbOuter.setImageResource(R.drawable.out_space_selected)
            (binding as ActivityHomeExploreMoreBinding).tbInner.setImageResource(R.drawable.inner_space_normal)
            (binding as ActivityHomeExploreMoreBinding).leftIndicator.setAlpha(0f)
            (binding as ActivityHomeExploreMoreBinding).titleView.setText(getString(R.string.explore_external_title))
            ViewUtils.post(
                (binding as ActivityHomeExploreMoreBinding).rightIndicator,
                { (binding as ActivityHomeExploreMoreBinding).rightIndicator.setAlpha(1f) }
            )
            (binding as ActivityHomeExploreMoreBinding).momentEditIcon.setVisibility(View.GONE)
            val guideVisible =
                java.lang.Boolean.TRUE == KvStore.getBoolean("KEY_GUIDE_EXTERNAL_WORLD")
            // Writing the key before show() keeps the dialog from appearing again from onInit or
            // from another tab switch.
            if (!guideVisible) {
                KvStore.put("KEY_GUIDE_EXTERNAL_WORLD", true)
                val spaceIntroBean = GuideDialogFragment.SpaceIntroBean()
                spaceIntroBean.mainTitle = "Welcome to External World"
                spaceIntroBean.typeTitle = this.getResources().getString(R.string.guide_out_world_title)
                spaceIntroBean.desc = this.getResources().getString(R.string.guide_out_world_desc)
                spaceIntroBean.playTitle =
                    this.getResources().getString(R.string.guide_out_world_play_title)
                spaceIntroBean.playDesc =
                    this.getResources().getString(R.string.guide_out_world_play_desc)
                val confirmListener = ExploreMoreGuideCallback(this)
                val guideDialogFragment = GuideDialogFragment()
                guideDialogFragment.spaceIntroBean = spaceIntroBean
                guideDialogFragment.confirmListener = confirmListener
                guideDialogFragment.show(this.getSupportFragmentManager(), "spaceDialog")
            }
        }
    }

    /**
     * Chains the two first-run hints: the first visit shows the intro dialog and its confirm
     * button opens the edit hint; later visits go straight to showEditGuide, which itself only
     * fires once.
     */
    fun showInternalWorldGuide() {
        val guideVisible =
            java.lang.Boolean.TRUE == KvStore.getBoolean("KEY_GUIDE_INTERNAL_WORLD")
        if (guideVisible) {
            showEditGuide()
        } else {
            KvStore.put("KEY_GUIDE_INTERNAL_WORLD", true)
            val spaceIntroBean = GuideDialogFragment.SpaceIntroBean()
            spaceIntroBean.mainTitle = "Welcome to Internal World"
            spaceIntroBean.typeTitle = this.getResources().getString(R.string.guide_internal_world_title)
            spaceIntroBean.desc = this.getResources().getString(R.string.guide_internal_world_desc)
            spaceIntroBean.playTitle =
                this.getResources().getString(R.string.guide_internal_world_play_title)
            spaceIntroBean.playDesc =
                this.getResources().getString(R.string.guide_internal_world_play_desc)
            val confirmListener = object : GuideDialogFragment.OnOkClickListener {
                override fun onConfirm() = showEditGuide()
            }
            val guideDialogFragment = GuideDialogFragment()
            guideDialogFragment.spaceIntroBean = spaceIntroBean
            guideDialogFragment.confirmListener = confirmListener
            guideDialogFragment.show(this.getSupportFragmentManager(), "spaceDialog")
        }
    }

    /**
     * Every getPresenter() cast in this class relies on this returning HomeExplorePresenter.
     */
    override fun createPresenter(): BasePresenter {
        return HomeExplorePresenter()
    }

    /**
     * Fills the outer view's theme banner. Source 4 marks every theme selected, and source 5 marks
     * only the theme whose id matches the "nodeCollectionId" extra and scrolls to
     * "nodeCollectionPosition". Other sources only collect ids.
     */
    override fun onThemeSelected(allThemes: ThemeBean) {
        this.hideLoadingView()
        if (fromSource == 4) {
            val allData = allThemes.data
            // Requires allThemes.data to be non-null for sources 4 and 5.
            for (bean in allData!!) {
                bean.isSelected = true
            }
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.themeBannerAdapter.setList(allData)
        } else if (fromSource == 5) {
            val allData = allThemes.data
            val selectedId = this.getIntent().getStringExtra("nodeCollectionId")
            val selectedPosition = this.getIntent().getStringExtra("nodeCollectionPosition")
            for (bean in allData!!) {
                // Objects.equals also matches when both ids are null.
                if (Objects.equals(bean.id, selectedId)) {
                    bean.isSelected = true
                }
            }
            (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.themeBannerAdapter.setList(allData)
            val themeRv: RecyclerView = (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.themeRv
            // The "nodeCollectionPosition" extra must hold a decimal integer; a missing or
            // non-numeric value throws here.
            val position = Integer.parseInt(selectedPosition)
            themeRv.scrollToPosition(position)
            val layoutManager = themeRv.layoutManager as LinearLayoutManager
            // Aligns the selected theme to the start of the list with offset 0, after the plain
            // scroll has brought it into range.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
        (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.collectSelectedIds()
        (binding as ActivityHomeExploreMoreBinding).outSpaceLayout
            .setThemeItemSelectListener(object : ExploreMoreDataView.ThemeItemSelectListener {})
    }

    /**
     * Dismisses the loading dialog before showing the returned message.
     */
    override fun onThemeNameSet(message: String) {
        this.hideLoadingView()
        ToastUtils.showToast(this, message)
    }

    /**
     * Shows the outer view's update popup with the given string; the layout must contain a
     * TextView with id messageView or the !! throws.
     */
    fun showSpaceUpdateMessage(spaceRes: Int) {
        (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.spaceUpdateLayout.setVisibility(View.VISIBLE)
        val message: TextView = (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.spaceUpdateLayout
            .findViewById<TextView>(R.id.messageView)!!
        message.setText(this.getResources().getString(spaceRes))
    }

    /**
     * A language change does not refresh this screen; it posts ActivityFinishEvent to whoever
     * subscribes to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemLanguageChangeEvent(event: EmptyStub?) {
        EventBus.getDefault().post(ActivityFinishEvent())
    }

    /**
     * The binding created here is cast to ActivityHomeExploreMoreBinding everywhere else in this
     * class.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityHomeExploreMoreBinding.inflate(getLayoutInflater())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveBatchEvent(event: SaveBatchEvent) {
        // Type 4 on the inner tab does nothing; type 4 on the outer tab reloads the outer view
        // from page 1, and any other type reloads the inner view.
        if (event.type == 4) {
            if (tabPosition == 0) {

            } else {
                themePage = 1
                (getPresenter() as HomeExplorePresenter).loadHomeExploreMore(
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.accessType,
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.collId,
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.filerCloned,
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.filterModel, "",
                    (binding as ActivityHomeExploreMoreBinding).outSpaceLayout.sortType, spaceId ?: "", fromSource
                )
            }
        } else {
            // This inner reload passes null instead of the view's collId, unlike the other inner
            // reloads.
            outerPage = 1
            (getPresenter() as HomeExplorePresenter).loadHomeExploreMore(
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.accessType, null,
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.filerCloned,
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.filterModel, "",
                (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout.sortType, spaceId ?: "", fromSource
            )
        }
    }

    /**
     * Updates the cover of the first node with the given id among the first three nodes of each
     * inner row, then refreshes only that row and stops. The adapter must already be set, since it
     * is read with !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectModeEvent(mode: SelectMode?) {
        if (mode != null) {
            val dataView = (binding as ActivityHomeExploreMoreBinding).innerSpaceLayout
            val id = mode.id
            val url = mode.url
            val isMode = mode.isMode
            val dataList = dataView.adapter!!.dataList
            if (dataList != null) {
                for (index in 0 until dataList.size) {
                    val newNodeList = dataList[index].newNodeList
                    // 每项最多检查前三个节点
                    if (newNodeList.size >= 1) {
                        val node = newNodeList[0]
                        if (node.id == id) {
                            node.setNodecover(url)
                            // Cover type 1 when isMode is true, else 2; for example a match at row
                            // 5, slot 1, updates that node and notifies item 5.
                            node.setCovertype(if (isMode) 1 else 2)
                            dataView.adapter!!.notifyItemChanged(index)
                            return
                        }
                    }
                    if (newNodeList.size >= 2) {
                        val node = newNodeList[1]
                        if (node.id == id) {
                            node.setNodecover(url)
                            node.setCovertype(if (isMode) 1 else 2)
                            dataView.adapter!!.notifyItemChanged(index)
                            return
                        }
                    }
                    if (newNodeList.size >= 3) {
                        val node = newNodeList[2]
                        if (node.id == id) {
                            node.setNodecover(url)
                            node.setCovertype(if (isMode) 1 else 2)
                            dataView.adapter!!.notifyItemChanged(index)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Click handler with a View parameter; closes the screen.
     */
    fun back(view: View) {
        finish()
    }
    // 加载介绍数据
    fun loadIntroduction(triggerType: Int) {
        // The loading dialog is dismissed in both callbacks, so it never outlives the request.
        showLoadingView()
        val exploreApi = ExploreApi.instance
        val responseStringListener = object : ResultListener<IntroductionBean> {
            override fun succeed(data: IntroductionBean?) {
                val dataBean = data as IntroductionBean?
                hideLoadingView()
                // A null result closes the loader and shows nothing.
                if (null != dataBean) {
                    val fragment = IntroductionDialogFragment()
                    fragment.introduction = dataBean
                    fragment.show(this@HomeExploreMoreActivity.getSupportFragmentManager(), "introduction")
                }
            }

            override fun failed(errorMessage: String?) {
                hideLoadingView()
                if (triggerType == 2) {
                    ToastUtils.showToast(this@HomeExploreMoreActivity, errorMessage)
                }
            }
        }
        exploreApi.enqueueWithClassResult(
            exploreApi.create(ApiService::class.java).getIntroductionPopup(
                JSON.toJSONString(
                    HashMap<String?, Any?>().apply {
                        this.put("spaceId", spaceId)
                        this.put("triggerType", triggerType)
                    }).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ), responseStringListener, IntroductionBean::class.java
        )
    }
    // 加载海报
    fun loadPosters() {
        val exploreApi = ExploreApi.instance
        val listener: ResultListener<List<PosterBean>> = object : ResultListener<List<PosterBean>> {
            override fun succeed(data: List<PosterBean>?) {
                val posterList = data as MutableList<PosterBean>?
                if (posterList != null && posterList.size != 0) {
                    posterHelper = PosterDialogHelper(this@HomeExploreMoreActivity, posterList)
                    val helper = posterHelper!!
                    // The fragment list is created before the loop so every poster's fragment is
                    // added in list order.
                    helper.dialogFragments = ArrayList()
                    val size = helper.posterList.size
                    for (index in 0 until size) {
                        LogUtils.log("noticeDialog index:" + index)
                        val poster = helper.posterList[index].poster
                        val skipTargetConfig = helper.posterList[index].skipTargetConfig
                        val clickListener = PosterDialogCallback(helper)
                        val fragment = PosterDialogFragment()
                        fragment.poster = poster
                        fragment.skipTargetConfig = skipTargetConfig
                        fragment.listener = clickListener
                        helper.dialogFragments!!.add(fragment)
                    }
                    // The first dialog is requested before the dismiss listeners below are
                    // attached to the fragments.
                    helper.showCurrentDialog()
                    if (posterHelper!!.dialogFragments != null) {
                        if (posterHelper!!.dialogFragments!!.size > 0) {
                            for (dialog in posterHelper!!.dialogFragments!!) {
                                (dialog as PosterDialogFragment).dismissListener =
                                    PosterDismissListener(posterHelper!!)
                            }
                        }
                    }
                    posterHelper!!.callback = object : PosterDialogHelper.DismissCallback {}
                }
            }

            // Failures are ignored, so a missing poster list shows nothing.
            override fun failed(errorMessage: String?) {
            }
        }
        exploreApi.enqueueWithStringResult(
            exploreApi.create(ApiService::class.java).listPosterByClientType(
                JSON.toJSONString(HashMap<String?, Any?>())
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
            ), listener, PosterListType()
        )
    }

    /**
     * Returning to the screen re-shows the helper's current poster dialog, but only once
     * loadPosters has built one.
     */
    override fun onResume() {
        super.onResume()
        if (posterHelper != null && posterHelper!!.dialogFragments != null) {
            posterHelper!!.showCurrentDialog()
        }
    }

    /**
     * Sticky, so the last NodeIdHolder posted is also delivered when this activity registers;
     * opening the node details is delayed, and the subscription goes through addDisposable.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStartFromH5Event(event: NodeIdHolder) {
        // 延迟 500 毫秒后在主线程处理
        addDisposable(
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { NewNodeDetailsActivity.launch(this, event.nodeId) }
                )
        )
    }

    /**
     * Two entry points differ in "from" and "tab_position": one always sends -1 with a tab, the
     * other sends the caller's source and no tab.
     */
    companion object {
        /**
         * Fallback for a missing "from" extra; it selects the tabbed path in onInit.
         */
        const val DEFAULT_INT: Int = 0

        /**
         * Sends from = -1, so onInit takes the tabbed path and uses position as the tab; a null
         * context throws at the !!.
         */
        @JvmStatic
        fun startWithTabPosition(context: Context?, userId: String?, nickname: String?, spaceId: String?, position: Int) {
            val intent = Intent()
            intent.setClass(context!!, HomeExploreMoreActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nickname", nickname)
            intent.putExtra("from", -1)
            intent.putExtra("spaceId", spaceId)
            intent.putExtra("tab_position", position)
            context.startActivity(intent)
        }

        /**
         * No "tab_position" extra is set, so tabPosition reads 0; sources of 1 or more get the
         * single outer-space screen.
         */
        @JvmStatic
        fun startWithSource(context: Context?, userId: String?, nickname: String?, spaceId: String?, from: Int) {
            val intent = Intent()
            intent.setClass(context!!, HomeExploreMoreActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nickname", nickname)
            intent.putExtra("from", from)
            intent.putExtra("spaceId", spaceId)
            context.startActivity(intent)
        }
    }
}
