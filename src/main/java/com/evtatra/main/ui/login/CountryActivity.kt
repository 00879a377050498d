/*
 * Shows a list of countries with their dialling codes, taken from JSON literals that onCreate
 * parses. onCreate attaches the adapter to the list view and shows the shared loading dialog
 * through the presenter's view reference. It then picks the Chinese or the English data from the
 * stored language value and gives each entry a one-letter initials value: the Chinese names by a
 * pinyin table lookup, the English blocks through CodecHelper. The combined list goes to a
 * CountryListCallback, and setCountryList feeds it to both the adapter and the list view's own
 * data. The loading dialog sits in the static DialogHolder, and a LoginEvent on EventBus closes
 * the screen.
 */
package com.evtatra.main.ui.login

import android.content.ContextWrapper
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.FriendPresenter
import app.account.CountryListCallback
import app.callbacks.CodecHelper
import app.click.DispatchClickListener
import app.log.LogUtils
import app.login.CountrySelectListener
import app.login.LoginEvent
import app.util3.CountryInitialsComparator
import app.util3.DialogHolder
import app.util3.KvStore
import app.util3.PinyinTable
import com.alibaba.fastjson.JSON
import com.evtatra.main.adapter.CountryAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityCountryBinding
import com.evtatra.main.request.bean.CountryBean
import com.evtatra.main.utils.LoadingDialog
import org.greenrobot.eventbus.Subscribe
import java.io.UnsupportedEncodingException
import java.util.Collections
import java.util.Locale
import mvp.CountryView
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is both the MVP view, through CountryView, and the host of the country list. Its
 * binding type parameter is plain ViewBinding, so every access to concrete views casts binding to
 * ActivityCountryBinding. That cast holds only because getViewBinding inflates that class. The
 * presenter type parameter is BasePresenter, but onCreate needs FriendPresenter members, so
 * createPresenter and the cast in onCreate must name the same class.
 */
class CountryActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), CountryView {
    /**
     * Adapter for the inner RecyclerView; it stays null until onCreate assigns it. setCountryList
     * reads it with a safe call, so a result that arrives while it is null updates only the list
     * view's own data. The last line of onCreate uses !!, which relies on the assignment at the
     * top of onCreate having already run.
     */
    var adapter: CountryAdapter?=null
    /**
     * Returns a new FriendPresenter on each call. onCreate later casts getPresenter() to
     * FriendPresenter? and reads viewRef and repository from it. If this returned another
     * BasePresenter subclass, that cast would throw ClassCastException as soon as a presenter
     * exists.
     */
    override fun createPresenter(): BasePresenter {
        return FriendPresenter()
    }

    /**
     * Receives the finished country list and puts it in two places: the adapter that draws the
     * rows, and the mData list of the contactRecyclerView wrapper, which updateTopTitle then works
     * from. Both are filled from the same argument, so they hold the same entries in the same
     * order. The adapter step comes first and does not depend on the wrapper steps.
     */
    override fun setCountryList(list: List<CountryBean>) {
        // Safe call: if onCreate has not yet created the adapter, the rows are not updated, but
        // the wrapper's data below is still replaced.
        adapter?.setItems(list)
        (binding as ActivityCountryBinding).contactRecyclerView.apply {
            // Inside apply the receiver is contactRecyclerView, so mData and updateTopTitle are
            // reached through it. Clearing first makes each call replace the contents rather than
            // append to them. Delivering the same 10-entry list twice leaves 10 entries, not 20.
            mData.clear()
            // addAll copies references, so mData holds the very CountryBean objects that are in
            // the argument, and a later change to a bean's fields shows through both. The elvis
            // fallback supplies an empty list, which would leave mData empty after the clear.
            mData.addAll(list ?: ArrayList())
            // Runs last so that it works from the refilled mData. Called before the clear and
            // addAll, it would still see the previous contents.
            updateTopTitle()
        }
    }

    /**
     * Shows a modal loading dialog with no message. The dialog is kept in the static
     * DialogHolder.loadingDialog slot, so it outlives this activity instance and is shared with
     * any other code that uses the holder. The stored dialog is reused only when it was built for
     * this very activity; otherwise a new one takes its place in the slot.
     */
    override fun showLoadingView() {
        // Once finish() has run, for example from onActivityFinish, the method does nothing: no
        // dialog is built, the holder is left untouched and show() is not called.
        if (!isFinishing) {
            // Rebuilds when the slot is empty or the stored dialog belongs to another context. The
            // dialog's context is cast to ContextWrapper, and its baseContext is compared with
            // this by identity (!==). A dialog built by an earlier instance of this same screen
            // therefore fails the test. The cast throws ClassCastException if the dialog's context
            // is not a ContextWrapper. The old dialog is replaced in the holder here without a
            // dismiss call.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                // The builder is given this activity as its context, and the identity test above
                // checks against that context on the next call.
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                // The built dialog goes straight into the shared slot. With both cancel paths
                // turned off, neither the back key nor a touch outside closes it, and in this file
                // only hideLoadingView dismisses it.
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            // show() runs on every call, for a reused dialog as well as for a new one. The !!
            // holds because the branch above has just filled the slot if it was empty.
            DialogHolder.loadingDialog!!.show()
        }
    }

    /**
     * Inflates ActivityCountryBinding through the activity's layoutInflater, returning a new
     * binding on each call. Every binding access in this class casts to ActivityCountryBinding, so
     * inflating another class here would make those casts throw at runtime.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityCountryBinding.inflate(layoutInflater)
    }


    /**
     * Dismisses and forgets the shared loading dialog. It is the counterpart of showLoadingView,
     * but it acts on whatever dialog sits in the holder, whichever activity built it.
     */
    override fun hideLoadingView() {
        // With an empty slot the method does nothing; the check also guards the !! uses on the
        // next lines.
        if (DialogHolder.loadingDialog != null) {
            // dismiss is skipped when this activity is already destroyed or the dialog is not
            // showing, so a hide that comes after onDestroy makes no dismiss call.
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            // The slot is cleared whether or not dismiss ran, so the next showLoadingView always
            // builds a new dialog instead of reusing this one.
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * Failure path of CountryView, which only logs. The message is appended with no separator, so
     * msg "timeout" is logged as "loadCountryFailedtimeout". The loading dialog is not hidden on
     * this path.
     */
    override fun showLoadFailed(msg: String) {
        LogUtils.error("loadCountryFailed$msg")
    }


    companion object {
        /**
         * Value 0. Because it is const, every reader has the value inlined at compile time, so a
         * change here takes effect only where the reading code is recompiled.
         */
        const val DEFAULT_INDEX: Int = 0

    }



    /**
     * EventBus handler. With ThreadMode.MAIN, a LoginEvent posted from any thread is delivered on
     * the main thread. It fires only while this instance is registered with EventBus, and the
     * contents of the event are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: LoginEvent) {
        // Logged before finish(), so the line appears in the log even though the activity then
        // closes.
        LogUtils.log("***********LoginEvent Activity************")
        // finish() closes only this activity. Afterwards isFinishing is true, which makes any
        // later showLoadingView on this instance do nothing.
        finish()
    }

    /**
     * Sets up the list view, then builds the country data synchronously on the main thread, then
     * wires the image click and row selection. The adapter must exist before the RecyclerView
     * receives it and before any result can reach setCountryList. The selection listener is
     * attached last to that same adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is read right after this call, so it must be available once the superclass
        // onCreate returns.
        super.onCreate(savedInstanceState)
        // The adapter is created first because the next statements hand it to the RecyclerView
        // returned by getmRecyclerView, together with a vertical, non-reversed
        // LinearLayoutManager. setCountryList and the selection listener at the end of onCreate
        // use this same instance.
        adapter = CountryAdapter(this)
        (binding as ActivityCountryBinding).contactRecyclerView.getmRecyclerView().setLayoutManager(
            LinearLayoutManager(this,
            RecyclerView.VERTICAL, false))
        (binding as ActivityCountryBinding).contactRecyclerView.getmRecyclerView().setAdapter(adapter)
        // The as FriendPresenter? cast lets a null presenter through, but a non-null presenter of
        // any other class throws ClassCastException. It matches because createPresenter returns
        // FriendPresenter. A null presenter skips the loading dialog and all data building.
        val presenter = getPresenter() as FriendPresenter?
        if (presenter != null) {
            // viewRef is the presenter's hold on its view. When it is null nothing below runs: no
            // loading dialog appears and no list is built or delivered.
            val ref = presenter.viewRef
            if (ref != null) {
                // get() can return null even when ref exists. In that case only the loading dialog
                // is skipped; the list is still built and handed to the callback, which takes ref
                // itself rather than this resolved value.
                val viewRef = ref.get()
                if (viewRef != null) {
                    // Called through the resolved reference, so the dialog goes to the view the
                    // presenter currently holds, which is then this activity's showLoadingView.
                    viewRef.showLoadingView()
                }
                // The list is delivered through CountryListCallback wrapping the same view
                // reference. This routes the result back through the presenter's view path, which
                // calls setCountryList.
                if (presenter.repository != null) {
                    // Created before either language branch is chosen, so both branches end at the
                    // same onResult call below.
                    val helper = CountryListCallback(ref)
                    // Single result list for both branches. Its order is the order in which the
                    // parsed blocks are appended, and each block keeps the order written in its
                    // JSON string.
                    val list: MutableList<CountryBean> = ArrayList()
                    // Kotlin == calls equals and handles null. A missing KEY_LANGUAGE value
                    // (null), or any value other than exactly "zh", such as "zh-CN" or "ZH", takes
                    // the English branch.
                    if (KvStore.getString("KEY_LANGUAGE") == "zh") {
                        // First Chinese block, 阿尔巴尼亚 through 奥兰群岛, parsed into CountryBean
                        // objects; fastjson maps the areaCode and name keys onto bean properties.
                        // No entry here carries initials, so each one goes through the pinyin
                        // derivation below. A syntax error in any of these literals would make
                        // parseArray throw in the middle of onCreate.
                        val list1 = JSON.parseArray(
                            "[\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+355\",\n" +
                                    "            \"name\": \"阿尔巴尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+213\",\n" +
                                    "            \"name\": \"阿尔及利亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+93\",\n" +
                                    "            \"name\": \"阿富汗\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+54\",\n" +
                                    "            \"name\": \"阿根廷\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+971\",\n" +
                                    "            \"name\": \"阿拉伯联合酋长国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+297\",\n" +
                                    "            \"name\": \"阿鲁巴\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+968\",\n" +
                                    "            \"name\": \"阿曼\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+994\",\n" +
                                    "            \"name\": \"阿塞拜疆\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+247\",\n" +
                                    "            \"name\": \"阿森松岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+353\",\n" +
                                    "            \"name\": \"爱尔兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+20\",\n" +
                                    "            \"name\": \"埃及\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+251\",\n" +
                                    "            \"name\": \"埃塞俄比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+372\",\n" +
                                    "            \"name\": \"爱沙尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+376\",\n" +
                                    "            \"name\": \"安道尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+244\",\n" +
                                    "            \"name\": \"安哥拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"安圭拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"安提瓜和巴布达\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"澳大利亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+43\",\n" +
                                    "            \"name\": \"奥地利\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+358\",\n" +
                                    "            \"name\": \"奥兰群岛\"\n" +
                                    "        }\n" +
                                    "      ]", CountryBean::class.java
                        )
                        // Second Chinese block, 巴巴多斯 through 圭亚那. The separators made of a closing
                        // brace, newlines, spaces and a comma are only extra whitespace around
                        // commas, which JSON accepts. Some entries carry an explicit initials
                        // value: 秘鲁 has "B", and 梵蒂冈, 斐济, 菲律宾, 芬兰, 佛得角 and 福克兰群岛 have "F". They
                        // keep it, because the loop below derives initials only where the field is
                        // empty.
                        val list2 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"巴巴多斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+675\",\n" +
                                    "            \"name\": \"巴布亚新几内亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"巴哈马\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+92\",\n" +
                                    "            \"name\": \"巴基斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+595\",\n" +
                                    "            \"name\": \"巴拉圭\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+970\",\n" +
                                    "            \"name\": \"巴勒斯坦领土\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+973\",\n" +
                                    "            \"name\": \"巴林\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+507\",\n" +
                                    "            \"name\": \"巴拿马\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+55\",\n" +
                                    "            \"name\": \"巴西\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+375\",\n" +
                                    "            \"name\": \"白俄罗斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"百慕大\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+359\",\n" +
                                    "            \"name\": \"保加利亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"北马里亚纳群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+389\",\n" +
                                    "            \"name\": \"北马其顿\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+229\",\n" +
                                    "            \"name\": \"贝宁\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+32\",\n" +
                                    "            \"name\": \"比利时\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+51\",\n" +
                                    "            \"name\": \"秘鲁\",\n" +
                                    "            \"initials\": \"B\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+354\",\n" +
                                    "            \"name\": \"冰岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+267\",\n" +
                                    "            \"name\": \"博茨瓦纳\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"波多黎各\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+48\",\n" +
                                    "            \"name\": \"波兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+591\",\n" +
                                    "            \"name\": \"玻利维亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+501\",\n" +
                                    "            \"name\": \"伯利兹\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+387\",\n" +
                                    "            \"name\": \"波斯尼亚和黑塞哥维那\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+975\",\n" +
                                    "            \"name\": \"不丹\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+226\",\n" +
                                    "            \"name\": \"布基纳法索\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+257\",\n" +
                                    "            \"name\": \"布隆迪\"\n" +
                                    "        }\n" +
                                    "   ,\n" +
                                    "   \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+246\",\n" +
                                    "            \"name\": \"查戈斯群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+850\",\n" +
                                    "            \"name\": \"朝鲜\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+240\",\n" +
                                    "            \"name\": \"赤道几内亚\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+45\",\n" +
                                    "            \"name\": \"丹麦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+49\",\n" +
                                    "            \"name\": \"德国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+670\",\n" +
                                    "            \"name\": \"东帝汶\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+228\",\n" +
                                    "            \"name\": \"多哥\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"多米尼加共和国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"多米尼克\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+593\",\n" +
                                    "            \"name\": \"厄瓜多尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+291\",\n" +
                                    "            \"name\": \"厄立特里亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+7\",\n" +
                                    "            \"name\": \"俄罗斯\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+33\",\n" +
                                    "            \"name\": \"法国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+298\",\n" +
                                    "            \"name\": \"法罗群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+689\",\n" +
                                    "            \"name\": \"法属波利尼西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+594\",\n" +
                                    "            \"name\": \"法属圭亚那\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"法属圣马丁\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+39\",\n" +
                                    "            \"name\": \"梵蒂冈\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+679\",\n" +
                                    "            \"name\": \"斐济\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+63\",\n" +
                                    "            \"name\": \"菲律宾\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+358\",\n" +
                                    "            \"name\": \"芬兰\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+238\",\n" +
                                    "            \"name\": \"佛得角\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+500\",\n" +
                                    "            \"name\": \"福克兰群岛\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+220\",\n" +
                                    "            \"name\": \"冈比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+242\",\n" +
                                    "            \"name\": \"刚果（布）\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+243\",\n" +
                                    "            \"name\": \"刚果（金）\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"格林纳达\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+299\",\n" +
                                    "            \"name\": \"格陵兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+995\",\n" +
                                    "            \"name\": \"格鲁吉亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+57\",\n" +
                                    "            \"name\": \"哥伦比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+506\",\n" +
                                    "            \"name\": \"哥斯达黎加\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"根西岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+53\",\n" +
                                    "            \"name\": \"古巴\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"瓜德罗普\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"关岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+592\",\n" +
                                    "            \"name\": \"圭亚那\"\n" +
                                    "        }]", CountryBean::class.java
                        )
                        // Third Chinese block, 哈萨克斯坦 through 库拉索, with no preset initials. Codes
                        // repeat across blocks: +7 appears here and for 俄罗斯 in the previous block,
                        // so areaCode alone does not identify an entry.
                        val list3 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+7\",\n" +
                                    "            \"name\": \"哈萨克斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+509\",\n" +
                                    "            \"name\": \"海地\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+82\",\n" +
                                    "            \"name\": \"韩国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+31\",\n" +
                                    "            \"name\": \"荷兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+599\",\n" +
                                    "            \"name\": \"荷属加勒比区\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"荷属圣马丁\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+382\",\n" +
                                    "            \"name\": \"黑山\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+504\",\n" +
                                    "            \"name\": \"洪都拉斯\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+253\",\n" +
                                    "            \"name\": \"吉布提\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+996\",\n" +
                                    "            \"name\": \"吉尔吉斯斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+686\",\n" +
                                    "            \"name\": \"基里巴斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+224\",\n" +
                                    "            \"name\": \"几内亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+245\",\n" +
                                    "            \"name\": \"几内亚比绍\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+233\",\n" +
                                    "            \"name\": \"加纳\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"加拿大\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+241\",\n" +
                                    "            \"name\": \"加蓬\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+855\",\n" +
                                    "            \"name\": \"柬埔寨\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+420\",\n" +
                                    "            \"name\": \"捷克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+263\",\n" +
                                    "            \"name\": \"津巴布韦\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+237\",\n" +
                                    "            \"name\": \"喀麦隆\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+974\",\n" +
                                    "            \"name\": \"卡塔尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"开曼群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"科科斯（基林）群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+385\",\n" +
                                    "            \"name\": \"克罗地亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+269\",\n" +
                                    "            \"name\": \"科摩罗\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+383\",\n" +
                                    "            \"name\": \"科索沃\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+225\",\n" +
                                    "            \"name\": \"科特迪瓦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+965\",\n" +
                                    "            \"name\": \"科威特\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+254\",\n" +
                                    "            \"name\": \"肯尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+682\",\n" +
                                    "            \"name\": \"库克群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+599\",\n" +
                                    "            \"name\": \"库拉索\"\n" +
                                    "        }]", CountryBean::class.java
                        )
                        // Fourth Chinese block, 拉脱维亚 through 葡萄牙. Only 瑙鲁 carries a preset
                        // initials value, "N", which the derivation loop leaves alone. +262
                        // appears for both 留尼汪 and 马约特, and +1 for several entries.
                        val list4 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+371\",\n" +
                                    "            \"name\": \"拉脱维亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+266\",\n" +
                                    "            \"name\": \"莱索托\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+856\",\n" +
                                    "            \"name\": \"老挝\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+961\",\n" +
                                    "            \"name\": \"黎巴嫩\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+231\",\n" +
                                    "            \"name\": \"利比里亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+218\",\n" +
                                    "            \"name\": \"利比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+370\",\n" +
                                    "            \"name\": \"立陶宛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+423\",\n" +
                                    "            \"name\": \"列支敦士登\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+262\",\n" +
                                    "            \"name\": \"留尼汪\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+352\",\n" +
                                    "            \"name\": \"卢森堡\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+250\",\n" +
                                    "            \"name\": \"卢旺达\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+40\",\n" +
                                    "            \"name\": \"罗马尼亚\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+261\",\n" +
                                    "            \"name\": \"马达加斯加\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"马恩岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+960\",\n" +
                                    "            \"name\": \"马尔代夫\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+356\",\n" +
                                    "            \"name\": \"马耳他\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+265\",\n" +
                                    "            \"name\": \"马拉维\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+60\",\n" +
                                    "            \"name\": \"马来西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+223\",\n" +
                                    "            \"name\": \"马里\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+692\",\n" +
                                    "            \"name\": \"马绍尔群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+596\",\n" +
                                    "            \"name\": \"马提尼克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+262\",\n" +
                                    "            \"name\": \"马约特\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+230\",\n" +
                                    "            \"name\": \"毛里求斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+222\",\n" +
                                    "            \"name\": \"毛里塔尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"美国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"美属萨摩亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"美属维尔京群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+976\",\n" +
                                    "            \"name\": \"蒙古\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+880\",\n" +
                                    "            \"name\": \"孟加拉国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"蒙特塞拉特\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+691\",\n" +
                                    "            \"name\": \"密克罗尼西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+95\",\n" +
                                    "            \"name\": \"缅甸\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+373\",\n" +
                                    "            \"name\": \"摩尔多瓦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+212\",\n" +
                                    "            \"name\": \"摩洛哥\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+377\",\n" +
                                    "            \"name\": \"摩纳哥\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+258\",\n" +
                                    "            \"name\": \"莫桑比克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+52\",\n" +
                                    "            \"name\": \"墨西哥\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+264\",\n" +
                                    "            \"name\": \"纳米比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+27\",\n" +
                                    "            \"name\": \"南非\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+211\",\n" +
                                    "            \"name\": \"南苏丹\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+674\",\n" +
                                    "            \"name\": \"瑙鲁\",\n" +
                                    "            \"initials\": \"N\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+505\",\n" +
                                    "            \"name\": \"尼加拉瓜\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+977\",\n" +
                                    "            \"name\": \"尼泊尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+227\",\n" +
                                    "            \"name\": \"尼日尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+234\",\n" +
                                    "            \"name\": \"尼日利亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+683\",\n" +
                                    "            \"name\": \"纽埃\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+672\",\n" +
                                    "            \"name\": \"诺福克岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+47\",\n" +
                                    "            \"name\": \"挪威\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+680\",\n" +
                                    "            \"name\": \"帕劳\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+351\",\n" +
                                    "            \"name\": \"葡萄牙\"\n" +
                                    "        }]", CountryBean::class.java
                        )
                        // Fifth and last Chinese block, 日本 through 中国澳门, with no preset initials.
                        // Like the others it is appended in the order written, and list is never
                        // reordered afterwards, so that order is kept in what is passed to
                        // onResult.
                        val list5 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+81\",\n" +
                                    "            \"name\": \"日本\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+46\",\n" +
                                    "            \"name\": \"瑞典\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+41\",\n" +
                                    "            \"name\": \"瑞士\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+503\",\n" +
                                    "            \"name\": \"萨尔瓦多\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+685\",\n" +
                                    "            \"name\": \"萨摩亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+381\",\n" +
                                    "            \"name\": \"塞尔维亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+232\",\n" +
                                    "            \"name\": \"塞拉利昂\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+221\",\n" +
                                    "            \"name\": \"塞内加尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+357\",\n" +
                                    "            \"name\": \"塞浦路斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+248\",\n" +
                                    "            \"name\": \"塞舌尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+966\",\n" +
                                    "            \"name\": \"沙特阿拉伯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"圣巴泰勒米\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"圣诞岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+239\",\n" +
                                    "            \"name\": \"圣多美和普林西比\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+290\",\n" +
                                    "            \"name\": \"圣赫勒拿\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"圣基茨和尼维斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"圣卢西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+378\",\n" +
                                    "            \"name\": \"圣马力诺\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+508\",\n" +
                                    "            \"name\": \"圣皮埃尔和密克隆群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"圣文森特和格林纳丁斯\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+94\",\n" +
                                    "            \"name\": \"斯里兰卡\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+421\",\n" +
                                    "            \"name\": \"斯洛伐克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+386\",\n" +
                                    "            \"name\": \"斯洛文尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+47\",\n" +
                                    "            \"name\": \"斯瓦尔巴和扬马延\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+268\",\n" +
                                    "            \"name\": \"斯威士兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+249\",\n" +
                                    "            \"name\": \"苏丹\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+597\",\n" +
                                    "            \"name\": \"苏里南\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+677\",\n" +
                                    "            \"name\": \"所罗门群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+252\",\n" +
                                    "            \"name\": \"索马里\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+992\",\n" +
                                    "            \"name\": \"塔吉克斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+66\",\n" +
                                    "            \"name\": \"泰国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+255\",\n" +
                                    "            \"name\": \"坦桑尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+676\",\n" +
                                    "            \"name\": \"汤加\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"特克斯和凯科斯群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"特立尼达和多巴哥\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+290\",\n" +
                                    "            \"name\": \"特里斯坦-达库尼亚群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+90\",\n" +
                                    "            \"name\": \"土耳其\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+993\",\n" +
                                    "            \"name\": \"土库曼斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+216\",\n" +
                                    "            \"name\": \"突尼斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+688\",\n" +
                                    "            \"name\": \"图瓦卢\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+690\",\n" +
                                    "            \"name\": \"托克劳\"\n" +
                                    "        }\n" +
                                    "   ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+681\",\n" +
                                    "            \"name\": \"瓦利斯和富图纳\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+678\",\n" +
                                    "            \"name\": \"瓦努阿图\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+502\",\n" +
                                    "            \"name\": \"危地马拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+58\",\n" +
                                    "            \"name\": \"委内瑞拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+673\",\n" +
                                    "            \"name\": \"文莱\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+256\",\n" +
                                    "            \"name\": \"乌干达\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+380\",\n" +
                                    "            \"name\": \"乌克兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+598\",\n" +
                                    "            \"name\": \"乌拉圭\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+998\",\n" +
                                    "            \"name\": \"乌兹别克斯坦\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+34\",\n" +
                                    "            \"name\": \"西班牙\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+30\",\n" +
                                    "            \"name\": \"希腊\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+212\",\n" +
                                    "            \"name\": \"西撒哈拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+65\",\n" +
                                    "            \"name\": \"新加坡\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+687\",\n" +
                                    "            \"name\": \"新喀里多尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+64\",\n" +
                                    "            \"name\": \"新西兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+36\",\n" +
                                    "            \"name\": \"匈牙利\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+963\",\n" +
                                    "            \"name\": \"叙利亚\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"牙买加\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+374\",\n" +
                                    "            \"name\": \"亚美尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+967\",\n" +
                                    "            \"name\": \"也门\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+39\",\n" +
                                    "            \"name\": \"意大利\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+964\",\n" +
                                    "            \"name\": \"伊拉克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+98\",\n" +
                                    "            \"name\": \"伊朗\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+972\",\n" +
                                    "            \"name\": \"以色列\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+91\",\n" +
                                    "            \"name\": \"印度\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+62\",\n" +
                                    "            \"name\": \"印度尼西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"英国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"英属维尔京群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+962\",\n" +
                                    "            \"name\": \"约旦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+84\",\n" +
                                    "            \"name\": \"越南\"\n" +
                                    "        }\n" +
                                    "           ,\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+260\",\n" +
                                    "            \"name\": \"赞比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"泽西岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+235\",\n" +
                                    "            \"name\": \"乍得\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+350\",\n" +
                                    "            \"name\": \"直布罗陀\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+56\",\n" +
                                    "            \"name\": \"智利\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+236\",\n" +
                                    "            \"name\": \"中非共和国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+86\",\n" +
                                    "            \"name\": \"中国大陆\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+852\",\n" +
                                    "            \"name\": \"中国香港\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+886\",\n" +
                                    "            \"name\": \"中国台湾\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+853\",\n" +
                                    "            \"name\": \"中国澳门\"\n" +
                                    "        }]", CountryBean::class.java
                        )
                        // Appends the five blocks in order, so list starts with 阿尔巴尼亚 and ends
                        // with 中国澳门. addAll copies references, so the beans in list are the same
                        // objects that the loop below edits.
                        list.addAll(list1)
                        list.addAll(list2)
                        list.addAll(list3)
                        list.addAll(list4)
                        list.addAll(list5)
                        // Collects each bean whose initials are derived by the loop; beans with
                        // preset initials are not added. It refers to the same bean objects as
                        // list, so setting initials through one is the same change seen through
                        // the other.
                        val list6: MutableList<CountryBean> = ArrayList()
                        // Visits every bean in append order. Each visit either leaves a preset
                        // initials value in place or derives one from the name.
                        for (bean in list) {
                            // TextUtils.isEmpty is true for both null and "", so a missing
                            // initials key and an explicit empty string are handled alike.
                            if (TextUtils.isEmpty(bean.initials)) {
                                //获取第一个汉字的拼音
                                val name = bean.name.orEmpty()
                                // Collects the result for each character. A one-byte character is
                                // appended as it is; any other becomes a string from the table,
                                // "unknown" or a single converted character.
                                val builder = StringBuilder()
                                // Steps one UTF-16 char at a time. i + 1 never exceeds
                                // name.length, so the substring below stays in range.
                                for (i in 0 until name.length) {
                                    // Declared as String? because the table search can set it to
                                    // null before the "unknown" fallback replaces it.
                                    var s: String? = name.substring(i, i + 1)
                                    // Kotlin's toByteArray() defaults to UTF-8. ASCII letters,
                                    // digits, spaces and punctuation give one byte, skip the block
                                    // and are appended unchanged, so a name starting with "A"
                                    // keeps "A" as its first character. Every character that needs
                                    // two or more UTF-8 bytes goes through the conversion.
                                    if (s!!.toByteArray().size >= 2) {
                                        // GB2312 code of the character, looked up in the pinyin table
                                        var code = 0
                                        // The try covers only the GB2312 encoding. Whatever code
                                        // holds when it ends is what the branch below tests, and
                                        // that is 0 after an encoding failure.
                                        try {
                                            // The cast exposes java.lang.String.getBytes(String
                                            // charsetName), which throws
                                            // UnsupportedEncodingException when the named charset
                                            // is not available.
                                            val bytes = (s as java.lang.String).getBytes("gb2312")
                                            // Only a length of 1 or 2 is accepted. Any other
                                            // length throws RuntimeException, which the catch
                                            // below, limited to UnsupportedEncodingException, does
                                            // not handle, so it leaves onCreate.
                                            if (bytes == null || bytes.size > 2 || bytes.size <= 0) {
                                                throw RuntimeException("illegal resource string")
                                            }
                                            // With one byte, code is that byte as a signed value:
                                            // a byte of 0x3F gives 63, while a byte of 0x80 or
                                            // above gives a negative number. With two bytes it is
                                            // set to 0 here and overwritten just below.
                                            code = if (bytes.size == 1) bytes[0].toInt() else 0
                                            if (bytes.size == 2) {
                                                // Combines the two signed bytes into one Int. Each
                                                // byte is widened to Int and 256 is added, then
                                                // 65536 is subtracted. For bytes -60 and -29: 196 *
                                                // 256 + 227 - 65536 = 50176 + 227 - 65536 = -15133.
                                                // When both bytes are negative the result lies
                                                // between -32640 and -1, so it always meets the code
                                                // <= 0 test below.
                                                code = (bytes[0] + 256) * 256 + (bytes[1] + 256) - 65536
                                            }
                                        } catch (e: UnsupportedEncodingException) {
                                            e.printStackTrace()
                                        }
                                        // Chooses between the table search and a direct
                                        // conversion. Zero, any negative code and any code of 160
                                        // or more go to the search; 1 through 159 are turned back
                                        // into a character. For example, -15133 goes to the search
                                        // and 63 goes to the else branch.
                                        if (code <= 0 || code >= 160) {
                                            // Starts at index 395 and walks down, so
                                            // PinyinTable.codes and PinyinTable.pinyins must each
                                            // have at least 396 entries. Otherwise the first
                                            // access throws ArrayIndexOutOfBoundsException.
                                            var index = 395
                                            // Ends at the highest index whose table code is at
                                            // most the character's code, or after index 0 has been
                                            // tried and failed, which takes at most 396 rounds.
                                            while (true) {
                                                // Reached only when every entry from 395 down to 0
                                                // had a code greater than the character's code. s
                                                // becomes null and is replaced with "unknown" below,
                                                // so that character adds "unknown" to the result.
                                                if (index < 0) {
                                                    s = null
                                                    break
                                                }
                                                // The test is <=, so an equal table code matches as
                                                // well. The string read from pinyins comes from the
                                                // same index as the matching code, so the two arrays
                                                // must stay aligned entry for entry.
                                                if (PinyinTable.codes[index] <= code) {
                                                    // s, which held the original one-character string,
                                                    // now holds the table string. That whole string is
                                                    // appended, not only its first letter.
                                                    s = PinyinTable.pinyins[index]
                                                    break
                                                }
                                                // Moves to the next lower index. Once the index
                                                // passes 0, the check at the top of the loop ends
                                                // the search.
                                                index--
                                            }
                                        } else {
                                            // A code from 1 through 159 becomes the char with that
                                            // value, so 63 becomes "?". That single character is
                                            // appended instead of a table string.
                                            s = code.toChar().toString()
                                        }
                                        // Only the search branch can leave s null. Replacing it
                                        // with "unknown" keeps the appended text non-null, and it
                                        // means a name whose first character finds no table entry
                                        // gets initials "U".
                                        if (s == null) {
                                            s = "unknown"
                                        }
                                    }
                                    // Appends either the original one-byte character or the
                                    // converted text. Appending a null String? would write "null",
                                    // which the fallback above prevents.
                                    builder.append(s)
                                }
                                // The full converted name. Only its first character is used next,
                                // so when the first name character maps to a table string, only
                                // that string's first letter matters.
                                val pinyin = builder.toString()
                                // First character of the converted text, for example "u" from the
                                // "unknown" fallback or "?" from the direct conversion. It throws
                                // only when the converted text is empty, which happens only for an
                                // empty name.
                                val first = pinyin.substring(0, 1)
                                // Uppercasing uses the device's default locale, so the result can
                                // depend on locale settings; the regex below then decides whether
                                // it counts as an initial.
                                val upper = first.uppercase(Locale.getDefault())
                                //用正则来校验
                                if (Regex("[A-Z]").matches(upper)) {
                                    // Writes into the shared bean, so list, which is what goes to
                                    // onResult, sees the new initials too.
                                    bean.initials = upper
                                } else {
                                    // "#" marks every name whose first converted character is not
                                    // an uppercase A to Z, for example a first character that
                                    // converted to "?".
                                    bean.initials = "#"
                                }
                                // Only beans whose initials were derived here are collected. 秘鲁,
                                // with its preset "B", never reaches this line.
                                list6.add(bean)
                            }
                        }
                        // Collections.sort sorts list6 in place and is stable, so beans that
                        // CountryInitialsComparator ranks as equal keep their order from list6.
                        // This call does not reorder list.
                        Collections.sort(list6, CountryInitialsComparator())
                    } else {
                        // English data, first block, Afghanistan through Azerbaijan. Every entry
                        // carries initials "A" in its JSON, including Åland Islands, whose name
                        // starts with a non-ASCII letter.
                        val list1 = JSON.parseArray(
                            "[\n" +
                                    "   \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+93\",\n" +
                                    "            \"name\": \"Afghanistan\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+358\",\n" +
                                    "            \"name\": \"Åland Islands\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+355\",\n" +
                                    "            \"name\": \"Albania\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+213\",\n" +
                                    "            \"name\": \"Algeria\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"American Samoa\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+376\",\n" +
                                    "            \"name\": \"Andorra\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+244\",\n" +
                                    "            \"name\": \"Angola\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Anguilla\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Antigua & Barbuda\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+54\",\n" +
                                    "            \"name\": \"Argentina\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+374\",\n" +
                                    "            \"name\": \"Armenia\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+297\",\n" +
                                    "            \"name\": \"Aruba\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+247\",\n" +
                                    "            \"name\": \"Ascension Island\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"Australia\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+43\",\n" +
                                    "            \"name\": \"Austria\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+994\",\n" +
                                    "            \"name\": \"Azerbaijan\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        }]", CountryBean::class.java
                        )
                        // Second English block, Bahamas through Czechia, with no initials in the
                        // JSON; CodecHelper.assignInitials is called on it below. The extra spaces
                        // just inside the brackets are whitespace that JSON ignores.
                        val list2 = JSON.parseArray(
                            "[       {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Bahamas\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+973\",\n" +
                                    "            \"name\": \"Bahrain\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+880\",\n" +
                                    "            \"name\": \"Bangladesh\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Barbados\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+375\",\n" +
                                    "            \"name\": \"Belarus\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+32\",\n" +
                                    "            \"name\": \"Belgium\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+501\",\n" +
                                    "            \"name\": \"Belize\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+229\",\n" +
                                    "            \"name\": \"Benin\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Bermuda\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+975\",\n" +
                                    "            \"name\": \"Bhutan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+591\",\n" +
                                    "            \"name\": \"Bolivia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+387\",\n" +
                                    "            \"name\": \"Bosnia & Herzegovina\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+267\",\n" +
                                    "            \"name\": \"Botswana\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+55\",\n" +
                                    "            \"name\": \"Brazil\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"British Virgin Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+673\",\n" +
                                    "            \"name\": \"Brunei\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+359\",\n" +
                                    "            \"name\": \"Bulgaria\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+226\",\n" +
                                    "            \"name\": \"Burkina Faso\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+257\",\n" +
                                    "            \"name\": \"Burundi\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+855\",\n" +
                                    "            \"name\": \"Cambodia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+237\",\n" +
                                    "            \"name\": \"Cameroon\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Canada\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+238\",\n" +
                                    "            \"name\": \"Cape Verde\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+599\",\n" +
                                    "            \"name\": \"Caribbean Netherlands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Cayman Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+236\",\n" +
                                    "            \"name\": \"Central African Republic\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+235\",\n" +
                                    "            \"name\": \"Chad\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+246\",\n" +
                                    "            \"name\": \"Chagos Archipelago\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+56\",\n" +
                                    "            \"name\": \"Chile\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+86\",\n" +
                                    "            \"name\": \"China mainland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"Christmas Island\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"Cocos (Keeling) Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+57\",\n" +
                                    "            \"name\": \"Colombia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+269\",\n" +
                                    "            \"name\": \"Comoros\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+242\",\n" +
                                    "            \"name\": \"Congo - Brazzaville\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+243\",\n" +
                                    "            \"name\": \"Congo - Kinshasa\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+682\",\n" +
                                    "            \"name\": \"Cook Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+506\",\n" +
                                    "            \"name\": \"Costa Rica\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+225\",\n" +
                                    "            \"name\": \"Côte d’Ivoire\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+385\",\n" +
                                    "            \"name\": \"Croatia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+53\",\n" +
                                    "            \"name\": \"Cuba\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+599\",\n" +
                                    "            \"name\": \"Curaçao\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+357\",\n" +
                                    "            \"name\": \"Cyprus\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+420\",\n" +
                                    "            \"name\": \"Czechia\"\n" +
                                    "        }   ]", CountryBean::class.java
                        )
                        // Third English block, Denmark through Italy. Names with a comma, such as
                        // Hong Kong,China, are single JSON strings, so the comma does not split
                        // the entry.
                        val list3 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+45\",\n" +
                                    "            \"name\": \"Denmark\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+253\",\n" +
                                    "            \"name\": \"Djibouti\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Dominica\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Dominican Republic\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+593\",\n" +
                                    "            \"name\": \"Ecuador\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+20\",\n" +
                                    "            \"name\": \"Egypt\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+503\",\n" +
                                    "            \"name\": \"El Salvador\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+240\",\n" +
                                    "            \"name\": \"Equatorial Guinea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+291\",\n" +
                                    "            \"name\": \"Eritrea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+372\",\n" +
                                    "            \"name\": \"Estonia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+268\",\n" +
                                    "            \"name\": \"Eswatini\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+251\",\n" +
                                    "            \"name\": \"Ethiopia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+500\",\n" +
                                    "            \"name\": \"Falkland Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+298\",\n" +
                                    "            \"name\": \"Faroe Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+679\",\n" +
                                    "            \"name\": \"Fiji\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+358\",\n" +
                                    "            \"name\": \"Finland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+33\",\n" +
                                    "            \"name\": \"France\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+594\",\n" +
                                    "            \"name\": \"French Guiana\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+689\",\n" +
                                    "            \"name\": \"French Polynesia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+241\",\n" +
                                    "            \"name\": \"Gabon\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+220\",\n" +
                                    "            \"name\": \"Gambia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+995\",\n" +
                                    "            \"name\": \"Georgia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+49\",\n" +
                                    "            \"name\": \"Germany\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+233\",\n" +
                                    "            \"name\": \"Ghana\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+350\",\n" +
                                    "            \"name\": \"Gibraltar\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+30\",\n" +
                                    "            \"name\": \"Greece\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+299\",\n" +
                                    "            \"name\": \"Greenland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Grenada\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"Guadeloupe\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Guam\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+502\",\n" +
                                    "            \"name\": \"Guatemala\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"Guernsey\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+224\",\n" +
                                    "            \"name\": \"Guinea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+245\",\n" +
                                    "            \"name\": \"Guinea-Bissau\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+592\",\n" +
                                    "            \"name\": \"Guyana\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+509\",\n" +
                                    "            \"name\": \"Haiti\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+504\",\n" +
                                    "            \"name\": \"Honduras\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+852\",\n" +
                                    "            \"name\": \"Hong Kong,China\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+36\",\n" +
                                    "            \"name\": \"Hungary\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+354\",\n" +
                                    "            \"name\": \"Iceland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+91\",\n" +
                                    "            \"name\": \"India\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+62\",\n" +
                                    "            \"name\": \"Indonesia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+98\",\n" +
                                    "            \"name\": \"Iran\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+964\",\n" +
                                    "            \"name\": \"Iraq\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+353\",\n" +
                                    "            \"name\": \"Ireland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"Isle of Man\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+972\",\n" +
                                    "            \"name\": \"Israel\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+39\",\n" +
                                    "            \"name\": \"Italy\"\n" +
                                    "        }]", CountryBean::class.java
                        )
                        // Fourth English block, Jamaica through Oman. Several names share one
                        // code, such as +1 for Jamaica, Montserrat and Northern Mariana Islands,
                        // so areaCode alone does not tell these entries apart.
                        val list4 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Jamaica\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+81\",\n" +
                                    "            \"name\": \"Japan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"Jersey\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+962\",\n" +
                                    "            \"name\": \"Jordan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+7\",\n" +
                                    "            \"name\": \"Kazakhstan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+254\",\n" +
                                    "            \"name\": \"Kenya\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+686\",\n" +
                                    "            \"name\": \"Kiribati\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+383\",\n" +
                                    "            \"name\": \"Kosovo\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+965\",\n" +
                                    "            \"name\": \"Kuwait\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+996\",\n" +
                                    "            \"name\": \"Kyrgyzstan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+856\",\n" +
                                    "            \"name\": \"Laos\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+371\",\n" +
                                    "            \"name\": \"Latvia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+961\",\n" +
                                    "            \"name\": \"Lebanon\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+266\",\n" +
                                    "            \"name\": \"Lesotho\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+231\",\n" +
                                    "            \"name\": \"Liberia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+218\",\n" +
                                    "            \"name\": \"Libya\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+423\",\n" +
                                    "            \"name\": \"Liechtenstein\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+370\",\n" +
                                    "            \"name\": \"Lithuania\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+352\",\n" +
                                    "            \"name\": \"Luxembourg\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+853\",\n" +
                                    "            \"name\": \"Macao,China\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+261\",\n" +
                                    "            \"name\": \"Madagascar\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+265\",\n" +
                                    "            \"name\": \"Malawi\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+60\",\n" +
                                    "            \"name\": \"Malaysia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+960\",\n" +
                                    "            \"name\": \"Maldives\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+223\",\n" +
                                    "            \"name\": \"Mali\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+356\",\n" +
                                    "            \"name\": \"Malta\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+692\",\n" +
                                    "            \"name\": \"Marshall Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+596\",\n" +
                                    "            \"name\": \"Martinique\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+222\",\n" +
                                    "            \"name\": \"Mauritania\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+230\",\n" +
                                    "            \"name\": \"Mauritius\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+262\",\n" +
                                    "            \"name\": \"Mayotte\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+52\",\n" +
                                    "            \"name\": \"Mexico\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+691\",\n" +
                                    "            \"name\": \"Micronesia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+373\",\n" +
                                    "            \"name\": \"Moldova\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+377\",\n" +
                                    "            \"name\": \"Monaco\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+976\",\n" +
                                    "            \"name\": \"Mongolia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+382\",\n" +
                                    "            \"name\": \"Montenegro\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Montserrat\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+212\",\n" +
                                    "            \"name\": \"Morocco\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+258\",\n" +
                                    "            \"name\": \"Mozambique\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+95\",\n" +
                                    "            \"name\": \"Myanmar (Burma)\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+264\",\n" +
                                    "            \"name\": \"Namibia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+674\",\n" +
                                    "            \"name\": \"Nauru\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+977\",\n" +
                                    "            \"name\": \"Nepal\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+31\",\n" +
                                    "            \"name\": \"Netherlands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+687\",\n" +
                                    "            \"name\": \"New Caledonia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+64\",\n" +
                                    "            \"name\": \"New Zealand\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+505\",\n" +
                                    "            \"name\": \"Nicaragua\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+227\",\n" +
                                    "            \"name\": \"Niger\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+234\",\n" +
                                    "            \"name\": \"Nigeria\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+683\",\n" +
                                    "            \"name\": \"Niue\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+672\",\n" +
                                    "            \"name\": \"Norfolk Island\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+850\",\n" +
                                    "            \"name\": \"North Korea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+389\",\n" +
                                    "            \"name\": \"North Macedonia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Northern Mariana Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+47\",\n" +
                                    "            \"name\": \"Norway\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+968\",\n" +
                                    "            \"name\": \"Oman\"\n" +
                                    "        }]", CountryBean::class.java
                        )
                        // Fifth English block, Pakistan through Zimbabwe. It holds non-ASCII names
                        // such as Réunion and São Tomé & Príncipe as ordinary string characters.
                        val list5 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+92\",\n" +
                                    "            \"name\": \"Pakistan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+680\",\n" +
                                    "            \"name\": \"Palau\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+970\",\n" +
                                    "            \"name\": \"Palestinian Territories\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+507\",\n" +
                                    "            \"name\": \"Panama\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+675\",\n" +
                                    "            \"name\": \"Papua New Guinea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+595\",\n" +
                                    "            \"name\": \"Paraguay\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+51\",\n" +
                                    "            \"name\": \"Peru\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+63\",\n" +
                                    "            \"name\": \"Philippines\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+48\",\n" +
                                    "            \"name\": \"Poland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+351\",\n" +
                                    "            \"name\": \"Portugal\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Puerto Rico\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+974\",\n" +
                                    "            \"name\": \"Qatar\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+262\",\n" +
                                    "            \"name\": \"Réunion\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+40\",\n" +
                                    "            \"name\": \"Romania\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+7\",\n" +
                                    "            \"name\": \"Russia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+250\",\n" +
                                    "            \"name\": \"Rwanda\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+685\",\n" +
                                    "            \"name\": \"Samoa\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+378\",\n" +
                                    "            \"name\": \"San Marino\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+239\",\n" +
                                    "            \"name\": \"São Tomé & Príncipe\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+966\",\n" +
                                    "            \"name\": \"Saudi Arabia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+221\",\n" +
                                    "            \"name\": \"Senegal\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+381\",\n" +
                                    "            \"name\": \"Serbia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+248\",\n" +
                                    "            \"name\": \"Seychelles\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+232\",\n" +
                                    "            \"name\": \"Sierra Leone\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+65\",\n" +
                                    "            \"name\": \"Singapore\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Sint Maarten\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+421\",\n" +
                                    "            \"name\": \"Slovakia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+386\",\n" +
                                    "            \"name\": \"Slovenia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+677\",\n" +
                                    "            \"name\": \"Solomon Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+252\",\n" +
                                    "            \"name\": \"Somalia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+27\",\n" +
                                    "            \"name\": \"South Africa\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+82\",\n" +
                                    "            \"name\": \"South Korea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+211\",\n" +
                                    "            \"name\": \"South Sudan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+34\",\n" +
                                    "            \"name\": \"Spain\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+94\",\n" +
                                    "            \"name\": \"Sri Lanka\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"St. Barthélemy\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+290\",\n" +
                                    "            \"name\": \"St. Helena\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"St. Kitts & Nevis\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"St. Lucia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"St. Martin\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+508\",\n" +
                                    "            \"name\": \"St. Pierre & Miquelon\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"St. Vincent & Grenadines\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+249\",\n" +
                                    "            \"name\": \"Sudan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+597\",\n" +
                                    "            \"name\": \"Suriname\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+47\",\n" +
                                    "            \"name\": \"Svalbard & Jan Mayen\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+46\",\n" +
                                    "            \"name\": \"Sweden\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+41\",\n" +
                                    "            \"name\": \"Switzerland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+963\",\n" +
                                    "            \"name\": \"Syria\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+886\",\n" +
                                    "            \"name\": \"Taiwan,China\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+992\",\n" +
                                    "            \"name\": \"Tajikistan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+255\",\n" +
                                    "            \"name\": \"Tanzania\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+66\",\n" +
                                    "            \"name\": \"Thailand\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+670\",\n" +
                                    "            \"name\": \"Timor-Leste\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+228\",\n" +
                                    "            \"name\": \"Togo\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+690\",\n" +
                                    "            \"name\": \"Tokelau\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+676\",\n" +
                                    "            \"name\": \"Tonga\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Trinidad & Tobago\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+290\",\n" +
                                    "            \"name\": \"Tristan da Cunha\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+216\",\n" +
                                    "            \"name\": \"Tunisia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+90\",\n" +
                                    "            \"name\": \"Turkey\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+993\",\n" +
                                    "            \"name\": \"Turkmenistan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Turks & Caicos Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+688\",\n" +
                                    "            \"name\": \"Tuvalu\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+256\",\n" +
                                    "            \"name\": \"Uganda\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+380\",\n" +
                                    "            \"name\": \"Ukraine\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+971\",\n" +
                                    "            \"name\": \"United Arab Emirates\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"United Kingdom\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"United States\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+598\",\n" +
                                    "            \"name\": \"Uruguay\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"US Virgin Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+998\",\n" +
                                    "            \"name\": \"Uzbekistan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+678\",\n" +
                                    "            \"name\": \"Vanuatu\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+39\",\n" +
                                    "            \"name\": \"Vatican City\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+58\",\n" +
                                    "            \"name\": \"Venezuela\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+84\",\n" +
                                    "            \"name\": \"Vietnam\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+681\",\n" +
                                    "            \"name\": \"Wallis & Futuna\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+212\",\n" +
                                    "            \"name\": \"Western Sahara\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+967\",\n" +
                                    "            \"name\": \"Yemen\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+260\",\n" +
                                    "            \"name\": \"Zambia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+263\",\n" +
                                    "            \"name\": \"Zimbabwe\"\n" +
                                    "        }]", CountryBean::class.java
                        )
                        // Each English block goes through CodecHelper.assignInitials before it is
                        // appended. This includes list1, whose JSON already sets initials. All
                        // five calls come before the addAll calls, so each block is passed on its
                        // own, not as one combined list.
                        CodecHelper.assignInitials(list1)
                        CodecHelper.assignInitials(list2)
                        CodecHelper.assignInitials(list3)
                        CodecHelper.assignInitials(list4)
                        CodecHelper.assignInitials(list5)
                        // Appends the English blocks in order, so list runs from Afghanistan to
                        // Zimbabwe in the order written in the strings. Unlike the Chinese branch,
                        // no separate sorted list is built.
                        list.addAll(list1)
                        list.addAll(list2)
                        list.addAll(list3)
                        list.addAll(list4)
                        list.addAll(list5)
                    }
                    // Hands list to the callback built from ref. This is reached only when
                    // presenter, ref and presenter.repository are all non-null. When repository is
                    // null, nothing is parsed and onResult is not called, while the loading dialog
                    // shown earlier is not hidden anywhere in this method.
                    helper.onResult(list)
                }
            }
        }
        (binding as ActivityCountryBinding).imageView.setOnClickListener(DispatchClickListener(this,
            12))
        // Runs after the data step, on the adapter created at the start of onCreate, so the !!
        // cannot fail here. The imageView click set just above goes through DispatchClickListener,
        // built with this activity and the value 12, which is passed on as given.
        adapter!!.listener = CountrySelectListener(this)

    }}
