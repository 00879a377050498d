package app.click

import android.content.Intent
import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityAccountBindingBinding
import com.evtatra.main.databinding.ActivityBindEmailBinding
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import app.account.CodePresenter
import app.account.BindingPresenter
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.TabVideoFragment
import com.evtatra.main.explore.adapter.DialogExploreNodesAdapter
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.message.NoticeDialogFragment
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.theme.view.ThemeActivity
import com.evtatra.main.ui.login.BindingActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.ui.mine.BindEmailActivity
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.image.NineImageView
import app.explore.listener.MediaLibDeleteListener
import app.explore.listener.MediaLibDialogListener
import app.explore.popup.ExportDeletePopup
import app.explore.popup.NodeMorePopup
import app.explore.popup.ExportNameInputPopup
import app.share.ShareByScene3Action
import tracker.ActivityTracker
import analytics.AnalyticsTracker
import app.upload.ImageUrlHelper
import com.github.iielse.imageviewer.ImageViewerBuilder
import app.imageviewer.ViewerImageLoader
import app.imageviewer.TransitionTracker
import com.github.iielse.imageviewer.core.SimpleDataProvider
import app.paging2.MediaItem2
import app.util.AppUtils
import app.log.InputUtils
import app.log.ToastUtils
import app.log.KeyboardHelper
import app.util3.KvStore
import app.http2.HostSwitchHelper
import java.util.regex.Pattern

/**
 * 共用的点击监听：按 [action] 处理 [target] 所属页面的点击事件。
 */
class ClickHandler(
    @JvmField val target: Any,
    @JvmField val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // StyledPlayerControlView wires this click to its own private track/settings adapters; no app screen passes 0.
            }

            1 -> {
                val context = target as HomeExploreMoreActivity
                context.startActivity(
                    Intent(context, MomentActivity::class.java)
                )
                @Suppress("DEPRECATION")
                context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                if ((context.binding as ActivityHomeExploreMoreBinding).tvGuide.visibility == View.VISIBLE) {
                    (context.binding as ActivityHomeExploreMoreBinding).tvGuide.visibility = View.GONE
                }
                return
            }

            2 -> {
                (target as LinesEditDetailsActivity).onClick(view)
                return
            }

            3 -> {
                val context = target as LinksListDetailActivity
                for (i in context.dandelionModels!!.indices) {
                    if (context.dandelionModels!![i].selectState) {
                        NewNodeDetailsActivity.launch(context, context.dandelionModels!![i].nodeId)
                    }
                }
                return
            }

            4 -> {
                val context = target as NewLinkDetailsActivity
                NewMediaLibActivity.start(
                    context,
                    context.linkId,
                    context.isInner,
                    context.linkType!!.toInt()
                )
                return
            }

            5 -> {
                val context = target as NewMediaLibActivity
                if (context.selectedResources.size == 0) return
                val resTitle = context.resources.getString(R.string.delet_resoures_title)
                val leftBtn = context.getString(R.string.node_detail_delete_cancel)
                val rightBtn = context.getString(R.string.node_detail_delete_confirm)
                val resMsg = context.resources.getString(R.string.delet_resoures_content)
                val listener = MediaLibDeleteListener(context)
                val callback = MediaLibDialogListener(context, listener)
                val fragment = CommonDialogFragment().apply {
                    this.title = resTitle
                    this.message = resMsg
                    this.cancelText = leftBtn
                    this.confirmText = rightBtn
                    this.showTwoButtons = true
                    this.callback = callback
                    this.cancelable = false
                }
                context.dialogFragment = fragment
                fragment.show(context.supportFragmentManager, "mDeleteDialog")
                return
            }
            6 -> {
                val context = target as TabVideoFragment
                ActivityTracker.pause()
                MusicManager.getInstance().pause()

                val items = ArrayList<MediaItem2>()
                val resource = context.videoResList?.get(context.currentPosition)
                val id = resource?.id?.toLong() ?: 0L
                val url = ImageUrlHelper.buildPictureUrl(resource?.storageKey)
                items.add(
                    MediaItem2(
                        id, url, "2", false, ""
                    )
                )

                val adapter = SimpleDataProvider(items)
                val builder = ImageViewerBuilder(
                    context.activity!!,
                    ViewerImageLoader(), adapter,
                    TransitionTracker(), 1L
                )
                val customizer = SimpleViewerCustomizer()
                customizer.setupWithIndicator(
                    items, context.requireActivity(), builder,
                    context.isInner, true
                )
                builder.show()

            }
            7 -> {
                val context = target as DialogExploreNodesAdapter.ViewHolder
                context.outer.callback?.showDeleteDialog(context.layoutPosition, context.content)
                return
            }
            8 -> {
                val context = target as ExportDeletePopup

                AcFeedBackActivity.startReportFeedback(
                    context.activity,
                    context.primaryText,
                    context.contentType.toInt(),
                    context.secondaryText
                )
                return
            }
            9 -> {
                val context = target as NodeMorePopup
                context.listener?.onError(0, 4, "")
                AnalyticsTracker.getInstance()
                    .trackEvent(context.activity.resources.getString(R.string.node_detail_node_custom_shape))
                return
            }
            10 -> {
                val context = target as ExportNameInputPopup
                context.listener?.onConfirm(context.binding.nameInput.text.toString())
                return
            }
            11 -> {
                val context = target as FriendInfoActivity
                context.finish()
                return
            }
            12 -> {
                val context = target as NoticeDialogFragment
                context.dismiss()
                context.onConfirmListener?.onConfirm()
                return
            }
            13 -> {
                val context = target as SearchActivity
                context.finish()
                return
            }
            14 -> {
                val context = target as NewMultiSearchActivity
                context.finish()
                return
            }
            15 -> {
                val context = target as ShareDialogFragment
                if (context.nodeBean != null) {
                    context.share(2, ShareByScene3Action(context))
                }
                return
            }
            16 -> {
                val context = target as ThemeActivity
                val theme = null
                val themeName = context.themeName
                val themeSpaceId = context.themeSpaceId
                val source = 4
                HomeExploreMoreActivity.startWithSource(
                    context,
                    theme,
                    themeName,
                    themeSpaceId,
                    source
                )
                return
            }
            17 -> {
                val context = target as BindingActivity
                val binding = context.binding as ActivityAccountBindingBinding
                binding.firstEditText.clearFocus()
                binding.secondEditText.clearFocus()
                binding.thirdEditText.clearFocus()
                if (context.counter == 0) {
                    if (binding.firstEditText.getEdiTextString().isEmpty()) {
                        val msg = context.resources.getString(R.string.login_account_error_msg)
                        context.showFieldError(1, msg)
                        return
                    }
                    //校验账号格式
                    val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
                    val matcher = pattern.matcher(binding.firstEditText.getEdiTextString())
                    if (!matcher.matches()) {
                        if (!Pattern.matches(
                                "^\\d{7,16}$",
                                binding.firstEditText.getEdiTextString()
                            )
                        ) {
                            val msg =
                                context.resources.getString(R.string.login_check_account_error_msg)
                            context.showFieldError(1, msg)
                            return
                        }
                    }
                } else {
                    if (binding.thirdEditText.getEdiTextString().isEmpty()) {
                        val msg = context.resources.getString(R.string.login_mobile_empty_toast)
                        context.setErrorLine(true, msg)
                        return
                    }
                    val mobile = binding.thirdEditText.getEdiTextString().trim()
                    val regionCode = context.countryCode!!
                    if (!InputUtils.isValidPhone(mobile, regionCode)) {
                        val msg =
                            context.resources.getString(R.string.login_mobile_number_check_toast)
                        context.setErrorLine(true, msg)
                        return
                    } else {
                        context.setErrorLine(false, "")
                    }
                }

                if (binding.secondEditText.getEdiTextString().isEmpty()) {
                    val msg = context.resources.getString(R.string.login_password_error_msg)
                    context.showFieldError(2, msg)
                } else {
                    //校验密码格式
                    if (!Pattern.matches(
                            "^([\\w“~@#\$^”]){8,16}$",
                            binding.secondEditText.getEdiTextString()
                        )
                    ) {
                        val msg =
                            context.resources.getString(R.string.login_check_password_error_msg)
                        context.showFieldError(2, msg)
                    } else {
                        when (context.loginType) {
                            2 -> {
                                (context.presenter as BindingPresenter).toyLogin(
                                    binding.firstEditText.getEdiTextString(),
                                    binding.secondEditText.getEdiTextString(),
                                    context.mobile!!,
                                    context.countryCode!!
                                )
                            }
                            3 -> {
                                val unionId = context.unionId
                                if (unionId != null) {
                                    if (context.counter == 0) {
                                        //邮箱
                                        (context.presenter as BindingPresenter).login(
                                            binding.firstEditText.getEdiTextString(),
                                            binding.secondEditText.getEdiTextString(),
                                            null,
                                            unionId,
                                            1
                                        )
                                    } else {
                                        //手机
                                        (context.presenter as BindingPresenter).login(
                                            binding.thirdEditText.getEdiTextString(),
                                            binding.secondEditText.getEdiTextString(),
                                            context.countryCode,
                                            unionId,
                                            2
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }
            18 -> {
                val context = target as MobileOperationActivity
                if (!context.wxapi.isWXAppInstalled) {
                    val msg = context.resources.getString(R.string.login_uninstall_wx)
                    ToastUtils.showToastOnMainThread(context, msg)
                } else if (!context.isLoginPending) {
                    val msg = context.resources.getString(R.string.sign_up_tick_box)
                    ToastUtils.showToastOnMainThread(context, msg)
                    KeyboardHelper.shakeHorizontally(context.getBinding()!!.fourthTextView)
                } else {
                    context.wxLoginPressed = false
                    KvStore.put("bindWX_extra", false)
                    BaseApplication.counter = 2
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_toy_login"
                    //发送微信授权登录请求
                    context.wxapi.sendReq(req)
                }
                return
            }
            19 -> {
                val context = target as MineFragment
                context.activity?.finish()
                return
            }
            20 -> {
                val context = target as AboutUsActivity
                HostSwitchHelper.handleSecretClick(context)
                return
            }
            21 -> {
                val context = target as BindEmailActivity
                val binding = context.binding as ActivityBindEmailBinding
                binding.emailEditText.clearFocus()
                binding.timeCountEditText.clearFocus()
                if (context.bindState == 0 || context.bindState == 3) {
                    /**
                     * 绑定邮箱
                     */
                    if (binding.emailEditText.getEdiTextString().isEmpty()) {
                        val msg = context.resources.getString(R.string.sign_up_email)
                        context.showEmailError(msg)
                        return
                    }
                    //校验邮箱格式
                    val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
                    val matcher = pattern.matcher(binding.emailEditText.getEdiTextString().trim())
                    if (!matcher.matches()) {
                        val msg = context.resources.getString(R.string.login_check_account_error_msg)
                        context.showEmailError(msg)
                        return
                    }
                }
                if (binding.timeCountEditText.getEdiTextString().isEmpty()) {
                    var msg = context.resources.getString(R.string.login_code_empty_toast)
                    binding.timeCountEditText.showErrorMessage(msg)
                    binding.timeCountEditText.setToyLineColor(
                        context.resources.getColor(R.color.color_E03A3C, null)
                    )
                } else {
                    val email = binding.emailEditText.getEdiTextString().trim()
                    val verifyCode = binding.timeCountEditText.getEdiTextString()
                    val mode = context.mode
                    (context.presenter as CodePresenter).sendEmailCode(email, verifyCode, mode)
                }
                return
            }
            22 -> {
                val context = target as CommonDialogFragment
                context.dismiss()
                context.callback?.onCancel()
                return
            }
            23 -> {
                val context = target as SelectDialogFragment
                context.dismiss()
                context.listener?.onFirstAction()
                return
            }
            else -> {
                val context = target as NineImageView
                val listener = context.imageClickListener
                if (listener != null) {
                    val itemList = context.mData
                    listener.onImageClick(1)
                }
                return
            }
        }
    }
}
