/*
 * Shows a link's description in an editable field and posts the trimmed text back through
 * ExploreApi. onBindView fills the field from the bean, gives only the owner an enabled field, and
 * routes taps on the tip and the root view back to this dialog through two dispatchers.
 * saveDescription is the one path that sends text. It updates bean.content only after the server
 * reports success, so the unchanged-text check always compares against the last saved value.
 */
package com.evtatra.main.explore.activity

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.explore.node.ExploreApi
import app.http.ResultCallbackWithData
import app.log.ToastUtils
import com.evtatra.main.databinding.DialogLinkDescribeBinding
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.widget.BaseDialogFragment

/**
 * Edits the description of a link. The text is saved when the tip is tapped, and when the dialog
 * is closed by a tap outside the text; only the link's owner can edit it.
 */
class LinkDescribeDialog(
    private val activity: FragmentActivity,
    private val bean: LinkDetailBean?
) : BaseDialogFragment<DialogLinkDescribeBinding>() {

    override fun createBinding(): DialogLinkDescribeBinding = DialogLinkDescribeBinding.inflate(layoutInflater)

    override fun onBindView(view: View) {
        val b = binding!!
        b.descriptionEdit.setText(bean?.content)
        // A null bean also leaves the field disabled, because null == true is false.
        b.descriptionEdit.isEnabled = bean?.isOwn == true
        b.clearIcon.setOnClickListener { b.descriptionEdit.setText("") }
        b.tipText.setOnClickListener(ClickDispatcher2(this, 2))
        view.setOnClickListener(ClickDispatcher(this, 3))
    }

    /**
     * Sends the edited text to the link when it changed; close dismisses the dialog once sent.
     */
    fun saveDescription(close: Boolean) {
        val link = bean ?: return
        // When the view is gone and binding is null, nothing is sent and the dialog is not
        // dismissed here.
        val content = binding?.descriptionEdit?.text?.toString()?.trim() ?: return
        // Null stored content counts as empty, so an empty field against a null description, ""
        // against null, is treated as unchanged and sends nothing.
        if (!link.isOwn || TextUtils.equals(content, link.content ?: "")) {
            if (close) dismissAllowingStateLoss()
            return
        }
        ExploreApi.instance.postLinkContent(link.id, link.linkType.toString(), content,
            object : ResultCallbackWithData<String> {
                override fun onFailure(i: Int, str: String?, t: String?) {
                    ToastUtils.showToastOnMainThread(activity, str)
                }

                override fun succeed(t: String?) {
                    // The bean takes the new text only on success, so after a failed post the text
                    // still differs and the next save sends it again.
                    link.content = content
                }
            })
        // Dismissal does not wait for the reply; the callbacks use only activity and the bean, not
        // the dialog's views.
        if (close) dismissAllowingStateLoss()
    }
}
