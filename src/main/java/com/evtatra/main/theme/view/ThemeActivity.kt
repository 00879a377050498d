/*
 * Shows one theme space: its name and description come from the launching intent, and its theme
 * collections fill a vertical list. start() packs three strings into intent extras, and onInit
 * reads them back under the same keys, wires the list and its check-button click, shows the
 * loading dialog and requests the list from ThemePresenter by space id. Results arrive through the
 * ThemeCallback methods, and each one hides the dialog first. The loading dialog sits in the
 * static DialogHolder slot, so it is rebuilt whenever it belongs to another activity and is
 * cleared on every hide.
 */
package com.evtatra.main.theme.view

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evtatra.main.node.view.NodeActivity
import com.evtatra.main.theme.bean.ThemeItemBean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.click.ClickHandler
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityThemeBinding
import com.evtatra.main.theme.adapter.ThemeAdapter
import com.evtatra.main.theme.bean.ThemeBean
import com.evtatra.main.utils.LoadingDialog
import app.util3.DialogHolder
import app.account.BasePresenter
import theme.ThemePresenter
import app.theme.ThemeCallback
import app.log.ToastUtils

class ThemeActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), ThemeCallback {
    /**
     * onInit passes this to getThemeList with !!, so the activity must be started with a
     * THEME_SPACE_ID extra or onInit throws.
     */
    var themeSpaceId: String? = null
    var themeName: String? = null
    private var themeDesc: String? = null
    private lateinit var adapter: ThemeAdapter

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun start(context: Context, themeName: String?, themeDesc: String?, themeSpaceId: String?) {
            val intent = Intent(context, ThemeActivity::class.java)
            intent.putExtra("THEME_NAME", themeName)
            intent.putExtra("THEME_DESC", themeDesc)
            intent.putExtra("THEME_SPACE_ID", themeSpaceId)
            context.startActivity(intent)
        }
    }

    /**
     * onInit casts getPresenter() to ThemePresenter, so this return type and that cast must change
     * together.
     */
    override fun createPresenter(): BasePresenter {
        return ThemePresenter()
    }

    /**
     * Every use of getBinding() in this class casts back to ActivityThemeBinding, which relies on
     * this inflation.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityThemeBinding.inflate(LayoutInflater.from(this))
    }

    override fun onInit() {
        super.onInit()
        themeSpaceId = intent.getStringExtra("THEME_SPACE_ID")
        themeName = intent.getStringExtra("THEME_NAME")
        themeDesc = intent.getStringExtra("THEME_DESC")
        (getBinding() as ActivityThemeBinding).tvThemeName.text = themeName
        (getBinding() as ActivityThemeBinding).tvThemeDesc.text = themeDesc
        setTitleView(getString(R.string.title_recommend))
        adapter = ThemeAdapter(R.layout.item_theme_world)
        (getBinding() as ActivityThemeBinding).rvList.run {
            layoutManager = LinearLayoutManager(this@ThemeActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@ThemeActivity.adapter
        }
        // The child-click listener below only fires for views registered here, so only the check
        // button on each row reacts.
        adapter.addChildClickViewIds(R.id.btn_check_theme)
        adapter.setOnItemChildClickListener { themeAdapter, _, position ->
            // Opens the nodes of the checked collection; the position goes as a string, as
            // NodeActivity passes it on to the world screen.
            val item = themeAdapter.getItem(position) as ThemeItemBean
            val intent = Intent(this, NodeActivity::class.java)
            intent.putExtra("THEME_NAME", themeName)
            intent.putExtra("THEME_SPACE_ID", themeSpaceId)
            intent.putExtra("NODE_COLLECTION_ID", item.id)
            intent.putExtra("NODE_COLLECTION_POSITION", position.toString())
            intent.putExtra("NODE_COLLECTION_NAME", item.nodeCollectionName)
            startActivity(intent)
        }
        (getBinding() as ActivityThemeBinding).btnToExplore.setOnClickListener(ClickHandler(this, 16))
        // The dialog is shown before the request, so the hideLoadingView call at the start of each
        // callback has a dialog to dismiss.
        showLoadingView()
        (getPresenter() as ThemePresenter).getThemeList(themeSpaceId!!)
    }

    /**
     * The empty view needs both checks to pass: a theme with a description but no items still
     * reaches setList with a null or empty list and keeps its header text.
     */
    override fun onThemeSelected(bean: ThemeBean) {
        hideLoadingView()
        // Without a description and without themes, only the empty view is shown
        if (TextUtils.isEmpty(themeDesc) && (bean.data == null || bean.data!!.isEmpty())) {
            (getBinding() as ActivityThemeBinding).emptyLayout.visibility = View.VISIBLE
            return
        }
        adapter.setList(bean.data)
    }

    /**
     * The argument is an error message, which is toasted on the main thread after the dialog is
     * hidden.
     */
    override fun onThemeNameSet(errorMsg: String) {
        hideLoadingView()
        ToastUtils.showToastOnMainThread(this, errorMsg)
    }

    override fun showLoadingView() {
        // A finishing activity shows nothing, because a dialog cannot attach to a window that is
        // going away.
        if (isFinishing) {
            return
        }
        // The dialog is reused only if its base context is this activity. For example, a dialog
        // left by an earlier screen has that screen as its base and is replaced. The cast assumes
        // the dialog's context is a ContextWrapper.
        if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
            val builder = LoadingDialog.Builder(this)
            builder.message = null
            // Builds the shared loading dialog from the builder
            DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
        }
        DialogHolder.loadingDialog!!.show()
    }

    override fun hideLoadingView() {
        // After finishing, the dialog is dismissed and released from DialogHolder.
        if (isFinishing) {
            // Dismissing is only tried while the window still exists and the dialog is visible;
            // either way the slot is cleared below.
            if (!isDestroyed && DialogHolder.loadingDialog?.isShowing == true) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
            return
        }
        if (DialogHolder.loadingDialog != null) {
            if (DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            // Always cleared, so the next show builds a fresh dialog bound
            // to the current activity.
            DialogHolder.loadingDialog = null
        }
    }
}
