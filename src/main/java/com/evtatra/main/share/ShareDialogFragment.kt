/*
 * Builds a share dialog for one NodeShareBean, which createInstance stores in the arguments bundle
 * and onBindView reads back into nodeBean. Each share-target button calls share with a numeric
 * target, which sends a ShareParamsBean with shareType 1 to ShareApi along with a ShareCallback
 * wrapping an OnShareListener action. The poster button instead opens PosterShareActivity with
 * shareType 2. share and the click handlers depend on onBindView having set nodeBean first.
 */
package com.evtatra.main.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import share.api.ShareApi
import app.share.ShareCallback
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.databinding.ShareDialogLayoutBinding
import com.evtatra.main.share.bean.NodeShareBean
import com.evtatra.main.share.bean.ShareBean
import com.evtatra.main.share.bean.ShareParamsBean
import com.evtatra.main.widget.BaseDialogFragment

class ShareDialogFragment : BaseDialogFragment<ViewBinding>() {
    var nodeBean: NodeShareBean? = null

    companion object {
        fun createInstance(nodeBean: NodeShareBean): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val bundle = Bundle()
            // The key must match the one read in onBindView; the arguments bundle is restored when
            // the fragment is recreated, unlike constructor parameters.
            bundle.putParcelable("share_bean", nodeBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    public fun interface OnShareListener {
        fun onShare(shareBean : ShareBean)
    }

    /**
     * Returned as plain ViewBinding, so each use below casts binding back to
     * ShareDialogLayoutBinding.
     */
    override fun createBinding(): ViewBinding {
        return ShareDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onBindView(view: View) {
        // nodeBean stays null until this runs, and a missing argument leaves it null, so the !!
        // uses in share and the poster handler would throw.
        nodeBean = arguments?.getParcelable("share_bean")
        if (dialog != null) {
            dialog!!.setCancelable(true)
            dialog!!.setCanceledOnTouchOutside(true)
        }
        val cm =
            BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        (binding!! as ShareDialogLayoutBinding).cancelView.setOnClickListener {
            dismiss()
        }
        (binding!! as ShareDialogLayoutBinding).sharePoster.setOnClickListener {
            // Posters skip ShareApi and carry no shareTo, and the dialog closes right away instead
            // of waiting for a share callback.
            PosterShareActivity.startActivity(requireContext(), ShareParamsBean(refId = nodeBean!!.refId, refType = nodeBean!!.refType, shareType = 2, spaceId = nodeBean!!.spaceId, userId = nodeBean!!.userId)); dismiss()
        }
        (binding!! as ShareDialogLayoutBinding).shareWechatFriends.setOnClickListener {
            share(1, app.share.MiniProgramShareAction(this))
        }
        (binding!! as ShareDialogLayoutBinding).shareWechatTimeline.setOnClickListener {
            share(12, app.share.WeChatFriendShareAction(this))
        }
        (binding!! as ShareDialogLayoutBinding).shareSina.setOnClickListener {
            share(3, app.share.WeiboShareAction(this))
        }
        (binding!! as ShareDialogLayoutBinding).shareQQFriends.setOnClickListener {
            share(2, app.share.ShareByScene3Action(this))
        }
        (binding!! as ShareDialogLayoutBinding).shareQQZone.setOnClickListener {
            share(21, app.share.ShareByScene4Action(this))
        }
        (binding!! as ShareDialogLayoutBinding).shareCopyLink.setOnClickListener {
            // Request code 4 asks for share data, and ClipboardCopyCallback copies its URL.
            if (nodeBean != null) share(4, app.share.ClipboardCopyCallback(cm, this))
        }
    }

    /**
     * All six share-target buttons go through here and type becomes shareTo. For example, the QQ
     * friends button builds ShareParamsBean(shareTo = 2, shareType = 1) from the node's ids.
     */
    fun share(type: Int, listener: OnShareListener) {
        val shareBean =
            ShareParamsBean(refId = nodeBean!!.refId, refType = nodeBean!!.refType, shareTo = type, shareType = 1, spaceId = nodeBean!!.spaceId, userId = nodeBean!!.userId)
        // A null result is dropped by ShareCallback, so the listener is never called and the dialog
        // stays open.
        ShareApi.instance.value.share(shareBean, ShareCallback(listener, this))
    }

}
