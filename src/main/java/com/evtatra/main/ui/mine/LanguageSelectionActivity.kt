package com.evtatra.main.ui.mine

import app.mine.action.LanguageSelectListener
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickListener
import com.evtatra.main.adapter.LanguageAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityLanguageSelectionBinding
import com.evtatra.main.request.bean.LanguageBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.ToyItemDecoration
import handlers.BackClickListener
import java.util.ArrayList
import app.log.LogUtils
import mvp.LanguageView
import app.account.BasePresenter
import app.account.FriendPresenter
import presenters.LanguageLoadListener
import app.util3.DialogHolder

class LanguageSelectionActivity : BaseMVPActivity<ActivityLanguageSelectionBinding, BasePresenter>(),
    LanguageView {
    companion object {
        const val defaultValue = 0

        fun start(context: Context, languageType: Int, languageName: String) {
            context.startActivity(
                Intent(context, LanguageSelectionActivity::class.java)
                    .putExtra("languageType", languageType)
                    .putExtra("languageName", languageName)
            )
        }
    }

    var adapter: LanguageAdapter? = null
    var selectedPosition: Int = 0
    var selectedLanguage: String = ""


    override fun onLoadLanguagesFailed(msg: String) {
        LogUtils.d("loadLanguageFailed${msg}")
    }


    override fun createPresenter(): BasePresenter {
        return FriendPresenter()
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }

    }

    override fun getViewBinding(): ActivityLanguageSelectionBinding =
        ActivityLanguageSelectionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LanguageAdapter(this)
        getBinding()!!.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        getBinding()!!.recyclerView.adapter = adapter
        getBinding()!!.recyclerView.addItemDecoration(ToyItemDecoration(this@LanguageSelectionActivity))
        getBinding()!!.textView.setOnClickListener(ViewClickListener(this, 25))
        val presenter = this.presenter as FriendPresenter?
        if (presenter != null) {
            val viewRef = presenter.viewRef
            if (viewRef != null) {
                viewRef.get()?.showLoadingView()
                val listener = LanguageLoadListener(viewRef)
                // The available languages are a fixed list
                val languageList = ArrayList<LanguageBean>()
                val chinese = LanguageBean("\u7b80\u4f53\u4e2d\u6587", "zh", 1)
                languageList.add(LanguageBean("English", "en", 2))
                languageList.add(chinese)
                listener.onLoadSuccess(languageList)
            }
        }
        getBinding()!!.imageView.setOnClickListener(BackClickListener(this, 25))

        adapter!!.listener = LanguageSelectListener(this@LanguageSelectionActivity)
    }





    override fun onLanguagesLoaded(languageList: List<LanguageBean>) {
        adapter?.setItems(languageList)
    }


}
