/*
 * Reacts to the soft keyboard showing and hiding on the moment editor. In editing mode it drives
 * the top text field and the extra editors. Otherwise it scrolls the list so the compose input
 * stays visible, and on hide it commits the typed text into the current patch according to
 * inputSource. The static skipKeyboardHide flag is raised on show and dropped 200 ms after hide,
 * and every hide ends by refreshing layout and views.
 */
package app.moment

import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.ui.moment.MomentActivity
import app.search.SearchPopupController
import app.log.LogUtils
import app.util3.KeyboardVisibilityObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EditorFocusListener(private val activity: MomentActivity) : KeyboardVisibilityObserver.KeyboardVisibilityListener {
    override fun onKeyboardShown() {
        MomentActivity.skipKeyboardHide = true
        if (activity.editing) {
            activity.setTopEditText(113)
            // The search popup is attached only when no focus change is pending and the top field
            // can take focus. The controller is created once and then reused.
            if (!activity.pendingFocus && activity.binding!!.firstEditText.hasFocusable()) {
                if (activity.inputHelper == null) {
                    activity.inputHelper = SearchPopupController(activity)
                }
                activity.inputHelper!!.submitted = true
                activity.inputHelper!!.setEditText(activity.binding!!.firstEditText)
            }
            // A single keyboard show consumes pendingFocus, whether or not the popup was attached.
            activity.pendingFocus = false
        } else {
            activity.setFooterHeight(false)
            if (activity.inputSource == 0 || activity.inputSource == 1) {
                val outRect = Rect()
                activity.binding!!.composeInput.getEditText().getGlobalVisibleRect(outRect)
                val top = outRect.top
                if (activity.editRect != null) {
                    // Scrolls by the gap between the input's new top and the saved edit rect. For
                    // example, top 900 and editRect.bottom 600 give a dy of -300. Nothing scrolls
                    // until editRect has been set.
                    activity.binding!!.recyclerLayout.smoothScrollBy(0, -(top - activity.editRect!!.bottom))
                }
                LogUtils.d("#######" + top + ", " + activity.editRect?.bottom)
            }
        }

        if (activity.inputHelper != null) {
            // Every show clears popupReady on an existing controller, in either mode.
            activity.inputHelper!!.popupReady = false
        }
    }

    override fun onKeyboardHidden() {
        if (activity.editing) {
            activity.setTopEditText(273)
            activity.binding!!.firstEditText.clearFocus()
            // A blank top field is reset to left gravity, empty text and the default hint.
            if (TextUtils.isEmpty(activity.binding!!.firstEditText.text.trim())) {
                activity.binding!!.firstEditText.gravity = Gravity.LEFT
                activity.binding!!.firstEditText.setText("")
                activity.binding!!.firstEditText.hint = activity.resources.getString(R.string.moment_hint)
            }
            if (activity.editing) {
                activity.showOrHideInput(false)
                if (activity.binding!!.editorContainer.childCount > 0) {
                    // The iterator's remove lets blank editors leave textEditors during the loop.
                    // Each blank editor is also taken out of the container, and the container is
                    // hidden once any is removed.
                    val iterator = activity.textEditors.iterator()
                    while (iterator.hasNext()) {
                        val scrollEditText = iterator.next()
                        scrollEditText.editText.clearFocus()
                        if (TextUtils.isEmpty(scrollEditText.editText.text.toString().trim())) {
                            activity.binding!!.editorContainer.removeView(scrollEditText)
                            iterator.remove()
                            activity.binding!!.editorContainer.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            when (activity.inputSource) {
                // Source 5 commits the popup field's trimmed text as the current patch's node name
                // and rechecks duplicates from activity.position.
                5 -> {
                    if (activity.inputHelper != null) {
                        val text = activity.inputHelper!!.editText?.text.toString().trim()
                        activity.currentBean?.nodeName = text
                        activity.spatialPatchList?.let {
                            MomentNodeNameChecker.markRepeatedNames(activity, it, text, activity.position)
                        }
                        activity.adapter?.notifyDataSetChanged()
                        activity.refreshPatchList(activity.spatialPatchList)
                    }
                }
                // Source 6 commits the pending field's trimmed text as the current patch's link
                // content.
                6 -> {
                    activity.pendingEditText?.clearFocus()
                    val text2 = activity.pendingEditText?.text.toString().trim()
                    activity.currentBean?.linkContent = text2
                    activity.adapter?.notifyItemChanged(activity.position)
                    activity.adapter?.notifyDataSetChanged()
                    activity.refreshPatchList(activity.spatialPatchList)
                }
            }

            // Edit state is kept when the edit came from a tag.
            if (!activity.fromTag) {
                activity.resetEditState()
            }
            activity.refreshFooter()
            activity.setFooterHeight(true)
            activity.updateSubmitState()
        }

        // 200 ms timer
        activity.addDisposable(Observable.timer(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { MomentActivity.skipKeyboardHide = false })
        activity.refreshLayout()
        activity.updateViews()
    }
}
