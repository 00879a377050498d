package com.evtatra.main.ui.moment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickListener
import app.clicks.ClickDispatcher
import app.explore.listeners.ViewClickDispatcher
import app.log.ToastUtils
import app.moment.DeleteImageListener
import app.moment.EditorFocusListener
import app.moment.GuideAndCameraListener
import app.moment.InputSubmitListener
import app.moment.KeyboardToggleListener
import app.moment.MomentEditorListener
import app.moment.MomentEventConsumer
import app.moment.MomentFocusListener
import app.moment.MomentInputToggleListener
import app.moment.MomentLayoutAction
import app.moment.MomentNodeNameChecker
import app.moment.NewbieGuideCallback
import app.moment.ParagraphTextWatcher
import app.presenter.MomentPresenter
import app.search.SearchPopupController
import app.ui3.TouchHandler
import app.ui3.UserInfo
import app.upload.MediaPicker
import app.util3.KeyboardVisibilityObserver
import app.util3.KvStore
import com.airbnb.lottie.LottieAnimationView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.evtatra.main.R
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityMomentBinding
import com.evtatra.main.request.bean.ArtItem
import com.evtatra.main.request.bean.MomentBean
import com.evtatra.main.request.bean.NodeListBean
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.ScrollEditText
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import app.paging2.MediaItem2
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import mvp.MineView
import java.util.concurrent.TimeUnit

/**
 * Publishes a moment: a chain of nodes, each with a name, tags, text and pictures, and the words
 * that link it to the next node. An empty moment starts in the editing state, where the first
 * field takes the first node's name and the text blocks under it its paragraphs; after that the
 * nodes are edited in the list. The chain is kept as a per-user draft until it is published, and
 * the created nodes open in MomentResultActivity.
 */
class MomentActivity : BaseMVPActivity<ActivityMomentBinding, MomentPresenter>(),
    MomentFragmentWithFooterAdapter.ItemEventListener, MineView {

    companion object {
        /**
         * Set while the soft keyboard is up; a tap then only hides the keyboard. Cleared 200 ms
         * after the keyboard goes down.
         */
        @JvmField
        var skipKeyboardHide = false
    }

    var adapter: MomentFragmentWithFooterAdapter? = null
    var spatialPatchList: ArrayList<SpatialPatchListBean>? = arrayListOf()
    var momentBean: MomentBean? = null
    var footerDecoration: FooterDecoration? = null
    lateinit var lottieView: LottieAnimationView

    /** True while the first node is written in the first field, before the list exists. */
    var editing = false

    /** The request code of the picture picker. */
    val requestCodeSelect = 23

    /** True when the first field holds a name, so the next button may commit it. */
    var clickEnabled = false

    /**
     * What the open input edits: 0 a paragraph of a node, 1 new text for a node, 2 a tag, 5 a
     * node's name, 6 the link to the next node; -1 nothing.
     */
    var inputSource = -1
    var currentBean: SpatialPatchListBean? = null
    var position = 0
    var fromTag = false
    var inputHelper: SearchPopupController? = null
    var pendingFocus = false
    var pendingEditText: EditText? = null

    /** Where the edited paragraph sat on screen when its keyboard was asked for. */
    var editRect: Rect? = null
    var currentEditor: ScrollEditText? = null

    /** The paragraphs of the edited node's text item, and the index of the edited one. */
    var articleList: MutableList<String>? = null
    var itemIndex = 0

    /** Set by ParagraphTextWatcher when the edited paragraph was emptied, so it is dropped. */
    var fromArticle = false

    /** Set by ParagraphTextWatcher while the edited paragraph holds text. */
    var replaceMode = false

    /** Set while a text block has focus; saveTextItem clears it. */
    var skipNextAppend = false

    /** The text blocks added under the first field in the editing state. */
    val textEditors: MutableList<ScrollEditText> = arrayListOf()

    private var fromGuide = false

    override fun getViewBinding(): ActivityMomentBinding = ActivityMomentBinding.inflate(layoutInflater)

    override fun createPresenter(): MomentPresenter = MomentPresenter()

    override fun onInit() {
        super.onInit()
        fromGuide = intent.getBooleanExtra("fromGuide", false)
        val views = binding!!
        adapter = MomentFragmentWithFooterAdapter(this, views.recyclerLayout)
        adapter!!.itemEventListener = this
        adapter!!.editMode = true
        val recyclerView = views.recyclerLayout
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        footerDecoration = FooterDecoration()
        recyclerView.addItemDecoration(footerDecoration!!)
        recyclerView.setOnTouchListener(TouchHandler(this, 3))

        views.composeInput.setOnGetInputListener(InputSubmitListener(this))
        views.composeInput.setHintText(R.string.moment_content_hint)
        // Each text block added to the panel saves the paragraphs when it loses focus.
        views.editorContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is ScrollEditText) {
                    child.onFocusChangeListener = MomentFocusListener(this@MomentActivity)
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        views.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                clickEnabled = !s.isNullOrBlank()
                views.nextView.alpha = if (clickEnabled) 1f else 0.4f
            }
        })
        views.nextView.setOnClickListener(ClickDispatcher(this, 26))
        views.publishView.setOnClickListener(ViewClickListener(this, 26))
        views.photoView.setOnClickListener(ViewClickDispatcher(this, 24))
        addDisposable(RxView.clicks(views.textView).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { MomentInputToggleListener(this).accept(it) })
        addDisposable(RxView.clicks(views.editModeView).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(MomentEventConsumer(this, 1)))
        KeyboardVisibilityObserver.attach(this, EditorFocusListener(this))

        // The draft of the last visit comes back; without one the screen starts empty.
        val draft = KvStore.kv?.decodeParcelable(draftKey(), MomentBean::class.java)
        if (draft != null && draft.spatialPatchList.isNotEmpty()) {
            spatialPatchList = ArrayList(draft.spatialPatchList)
            refreshPatchList(spatialPatchList)
            updateViews()
            showNewbieGuide()
        } else {
            showEmptyView()
        }
    }

    private fun draftKey() = UserInfo.getInstance().userId + "_moment_draft_key"

    /**
     * Shows the pull-up hint over the list once; NewbieGuideCallback records that it was shown.
     */
    private fun showNewbieGuide() {
        if (KvStore.getBoolean("NEWBIE_GUIDE_SHOWN") == true) {
            return
        }
        val root = binding!!.root
        val guideCallback = NewbieGuideCallback(this, root)
        val layoutListener = GuideAndCameraListener(this, 0)
        NewbieGuide.with(this)
            .setLabel("moment_footer_guide")
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) = guideCallback.onShown()
                override fun onRemoved(controller: Controller?) = guideCallback.onRemoved()
            })
            .addGuidePage(GuidePage.newInstance()
                .setLayoutRes(R.layout.layout_guide_moment_footer)
                .setOnLayoutInflatedListener { view, controller -> layoutListener.onLayoutInflated(view, controller) })
            .show()
    }

    /** Back to the editing state with an empty first field; the stored draft is dropped. */
    fun showEmptyView() {
        editing = true
        binding!!.firstEditText.setText("")
        KvStore.remove(draftKey())
        updateViews()
        addDisposable(Observable.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MomentEventConsumer(this, 0)))
    }

    /** Shows the first field in the editing state and the list otherwise. */
    fun updateViews() {
        val views = binding!!
        val first = if (editing) View.VISIBLE else View.GONE
        views.firstEditText.visibility = first
        views.nextView.visibility = first
        views.textView.visibility = first
        views.recyclerLayout.visibility = if (editing) View.GONE else View.VISIBLE
        views.editModeView.visibility = views.recyclerLayout.visibility
        updateSubmitState()
    }

    /** The publish button is dimmed while nothing can be published. */
    fun updateSubmitState() {
        binding!!.publishView.alpha = if (allItemsEmpty()) 0.4f else 1f
    }

    /** True when no node has a name, a link, a tag or any item yet. */
    fun allItemsEmpty(): Boolean = spatialPatchList.orEmpty().all {
        it.nodeName.isNullOrEmpty() && it.linkContent.isNullOrEmpty() &&
                it.nodeLabel.isNullOrEmpty() && it.artItem.isNullOrEmpty()
    }

    /** The next button: commits the first field when it holds a name. */
    fun onActionClick() {
        commitDraft()
    }

    /**
     * Turns the first field and the text blocks into the first node and leaves the editing state.
     */
    fun commitDraft() {
        val views = binding!!
        saveTextItem()
        val paragraphs = articleList.orEmpty().filter { it.isNotBlank() }.toMutableList()
        val compose = views.composeInput.getInputString()
        if (compose.isNotBlank()) {
            paragraphs.add(compose)
        }
        val bean = SpatialPatchListBean(id = "" + spatialPatchList!!.size,
            nodeName = views.firstEditText.text.toString().trim())
        if (paragraphs.isNotEmpty()) {
            bean.artItem = arrayListOf(ArtItem(paragraphs, "1"))
        }
        spatialPatchList!!.add(bean)
        for (editor in textEditors) {
            views.editorContainer.removeView(editor)
        }
        textEditors.clear()
        articleList = null
        views.composeInput.getEditText().setText("")
        editing = false
        hideKeyboard()
        showOrHideInput(false)
        refreshPatchList(spatialPatchList)
        updateViews()
        refreshLayout()
        showNewbieGuide()
    }

    /** Copies the text blocks that hold text into articleList, the first node's paragraphs. */
    fun saveTextItem() {
        skipNextAppend = false
        articleList = textEditors.map { it.editText.text.toString().trim() }
            .filter { it.isNotEmpty() }.toMutableList()
    }

    /** Stores what the input bar holds as a new paragraph or a new tag of the current node. */
    fun saveEditedItem() {
        val views = binding!!
        val bean = currentBean
        val text = views.composeInput.getInputString().trim()
        if (bean != null && text.isNotEmpty()) {
            if (fromTag) {
                val labels = bean.nodeLabel ?: arrayListOf()
                if (labels.contains(text)) {
                    ToastUtils.showToastOnMainThread(this, resources.getString(R.string.moment_label_dupliacte_message))
                    return
                }
                labels.add(text)
                bean.nodeLabel = labels
            } else {
                val items = bean.artItem ?: arrayListOf()
                val textItem = items.firstOrNull { it.resourceType == "1" }
                if (textItem == null) {
                    items.add(ArtItem(arrayListOf(text), "1"))
                } else {
                    textItem.content = textItem.content.orEmpty() + text
                }
                bean.artItem = items
            }
        }
        views.composeInput.getEditText().setText("")
        hideKeyboard()
        resetEditState()
        showOrHideInput(false)
        refreshPatchList(spatialPatchList)
        refreshLayout()
    }

    /** Forgets which node and field the input was editing. */
    fun resetEditState() {
        if (fromArticle) {
            articleList?.removeAll { it.isEmpty() }
            fromArticle = false
        }
        replaceMode = false
        inputSource = -1
        currentBean = null
        pendingEditText = null
        fromTag = false
        binding!!.composeInput.setHintText(R.string.moment_content_hint)
    }

    /** Shows or hides the input panel with its input bar. */
    fun showOrHideInput(show: Boolean) {
        val views = binding!!
        views.editorContainer.visibility = if (show) View.VISIBLE else View.GONE
        views.composeInput.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Moves the first field to the given top margin in dp (lower while the keyboard is down). */
    fun setTopEditText(topDp: Int) {
        val editText = binding!!.firstEditText
        val params = editText.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = (topDp * resources.displayMetrics.density + 0.5f).toInt()
        editText.layoutParams = params
    }

    /** Keeps room for the 65 dp footer under the list, or gives it up while the keyboard is up. */
    fun setFooterHeight(show: Boolean) {
        val bottom = if (show) (65 * resources.displayMetrics.density + 0.5f).toInt() else 0
        binding!!.recyclerLayout.setPadding(0, 0, 0, bottom)
    }

    /** Rebinds the footer row after the chain changed. */
    fun refreshFooter() {
        adapter?.let { it.notifyItemChanged(it.beans.size) }
        refreshLayout()
    }

    /** Measures the list once it is laid out and lets the footer stick to the bottom or not. */
    fun refreshLayout() {
        addDisposable(Observable.timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { MomentLayoutAction(this, 0).accept(it) })
    }

    /** Shows the list's nodes and stores them as the draft. */
    fun refreshPatchList(list: ArrayList<SpatialPatchListBean>?) {
        if (list == null) {
            return
        }
        adapter?.let {
            it.beans = list
            it.notifyDataSetChanged()
        }
        KvStore.putParcelable(draftKey(), MomentBean(list))
        updateSubmitState()
    }

    /** Switches the list between editing its nodes and reading them. */
    fun toggleEditMode() {
        val adapter = adapter ?: return
        adapter.editMode = !adapter.editMode
        binding!!.editModeView.setText(if (adapter.editMode) R.string.moment_edit_text else R.string.moment_done_text)
        adapter.notifyDataSetChanged()
        refreshLayout()
    }

    /** Asks whether to pick pictures from the album or to take one with the camera. */
    fun openPhotoDialog() {
        val fragment = SelectDialogFragment()
        fragment.listener = object : SelectDialogFragment.SelectDialogCallback {
            override fun onFirstAction() {
                addDisposable(RxPermissions(this@MomentActivity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(MomentEventConsumer(this@MomentActivity, 2)))
            }

            override fun onSecondAction() {
                addDisposable(RxPermissions(this@MomentActivity)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { GuideAndCameraListener(this@MomentActivity, 1).accept(it) })
            }

            override fun onThirdAction() {}
        }
        fragment.show(supportFragmentManager, "SelectDialogFragment")
    }

    /**
     * Adds the uploaded pictures as a picture item of the current node, or of the last one; in
     * the editing state the first node is committed first.
     */
    fun setSelectedImages(images: List<*>?) {
        val names = images.orEmpty().mapNotNull { it?.toString() }
        if (names.isEmpty()) {
            return
        }
        if (editing) {
            commitDraft()
        }
        val bean = currentBean ?: spatialPatchList?.lastOrNull() ?: return
        val items = bean.artItem ?: arrayListOf()
        items.add(ArtItem(names, "2"))
        bean.artItem = items
        refreshPatchList(spatialPatchList)
        refreshLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeSelect && resultCode == Activity.RESULT_OK && data != null) {
            val paths = data.getStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH) ?: return
            MediaPicker().pickImage(this, paths, null, MomentEditorListener(this))
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus ?: findViewById<FrameLayout>(android.R.id.content)!!
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onTagClick(bean: SpatialPatchListBean, position: Int, tagLayout: ToyFlowLayout, textView: ImageView) {
        currentBean = bean
        this.position = position
        fromTag = true
        inputSource = 2
        binding!!.composeInput.setHintText(R.string.moment_tag_hint)
        KeyboardToggleListener(this).accept(null)
    }

    override fun onTitleFocus(editText: EditText, bean: SpatialPatchListBean, position: Int, focus: Int) {
        currentBean = bean
        this.position = position
        inputSource = focus
        if (focus == 5) {
            if (inputHelper == null) {
                inputHelper = SearchPopupController(this)
            }
            // A name field searches as it is typed in, though an earlier one was submitted.
            inputHelper!!.submitted = false
            inputHelper!!.setEditText(editText)
        } else {
            pendingEditText = editText
        }
    }

    override fun onContentFocus(editText: ScrollEditText, listParcelableExtra: List<*>?, artItemList: List<*>?,
                                position: Int, contentPosition: Int, focus: Int) {
        currentEditor = editText
        @Suppress("UNCHECKED_CAST")
        articleList = artItemList as MutableList<String>?
        itemIndex = contentPosition
        this.position = focus
        currentBean = spatialPatchList?.getOrNull(focus)
        inputSource = 0
        editRect = Rect()
        editText.getGlobalVisibleRect(editRect)
        editText.addTextChangedListener(ParagraphTextWatcher(this, contentPosition))
        addDisposable(Observable.timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { MomentEditorListener(this).accept(it) })
    }

    /** Pictures are looked at on the trace screen; here a tap on them only closes the keyboard. */
    override fun onImagesClick(artItemList: List<ArtItem>, listParcelableExtra: List<MediaItem2>, position: Int) {
        hideKeyboard()
    }

    /** A renamed node is checked against its neighbours' names. */
    override fun onLinkChanged(s: String, position: Int) {
        val list = spatialPatchList ?: return
        MomentNodeNameChecker.markRepeatedNames(this, list, s, position)
        refreshPatchList(list)
    }

    override fun onDeleteClick(i: Int, cameraView: ImageView) {
        val fragment = CommonDialogFragment()
        fragment.title = resources.getString(R.string.moment_fragment_delete_title)
        fragment.cancelText = resources.getString(R.string.dialog_cancel_text)
        fragment.confirmText = resources.getString(R.string.dialog_confirm_text)
        fragment.showTwoButtons = true
        fragment.callback = DeleteImageListener(this, i, cameraView)
        fragment.show(supportFragmentManager, "deleteDialog")
    }

    /** Type 1 opens the input bar for new text of the node, any other type the picture choice. */
    override fun onAddContent(bean: SpatialPatchListBean, position: Int, dataChangeStatus: Int, cameraView: LinearLayout) {
        currentBean = bean
        this.position = position
        if (dataChangeStatus == 1) {
            inputSource = 1
            // The row's place on screen, so the list can keep it above the input bar.
            editRect = Rect()
            cameraView.getGlobalVisibleRect(editRect)
            KeyboardToggleListener(this).accept(null)
        } else {
            openPhotoDialog()
        }
    }

    /** The moment was published: the draft goes and the created nodes are shown. */
    override fun showNodes(bean: NodeListBean) {
        KvStore.remove(draftKey())
        val intent = Intent(this, MomentResultActivity::class.java)
        intent.putExtra("momentResultBean", bean)
        intent.putExtra("fromGuide", fromGuide)
        startActivity(intent)
        finish()
    }

    override fun showNodesError(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    /**
     * Pushes the footer row to the bottom of the screen while the nodes do not fill it;
     * MomentLayoutAction sets hideHeader once they do.
     */
    class FooterDecoration : RecyclerView.ItemDecoration() {
        @JvmField
        var hideHeader = false

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter ?: return
            val index = parent.getChildAdapterPosition(view)
            if (hideHeader || index != adapter.itemCount - 1 || adapter.getItemViewType(index) != 2) {
                return
            }
            var used = 0
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child !== view) {
                    used += child.height
                }
            }
            outRect.top = maxOf(0, parent.height - parent.paddingBottom - used - view.height)
        }
    }
}
