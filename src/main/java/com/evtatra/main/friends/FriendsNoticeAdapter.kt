/*
 * Shows friend notices in a RecyclerView, one row per FriendsBean, and lets a row be marked read
 * on the server. onBindViewHolder picks each row's label, colours and click handlers from
 * applyModel, applyFlag and readFlag. The click, menu and swipe handlers receive the adapter, the
 * bean and its position. markRead is the one method that changes item state here: it sets readFlag
 * to 2 locally and then sends the notice id to the server. The read-state block at the end of
 * binding runs last, so its colours override those set in the branches above it.
 */
package com.evtatra.main.friends

import app.friends.ClickHandler
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintProperties
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemFriendNoticeBinding
import com.evtatra.main.friends.bean.FriendsBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.friends.FriendRepository as FriendModel
import app.legal.FriendApi as FriendService
import app.http.ResultListener
import app.friends.FriendApplyClickListener
import friendlisteners.NoticeDragListener
import app.listeners2.LinkLikeClickListener
import app.clicks.DispatchClickListener
import theme.ThemeManager

class FriendsNoticeAdapter(context: Context) : BaseRecyclerViewAdapter<FriendsBean, FriendsNoticeAdapter.VH>(context) {
    var listener: OnNoticeClickListener? = null

    /** The shown notices; a delete removes from this list itself. */
    val noticeList: MutableList<FriendsBean>
        get() = items

    fun setOnNoticeClickListener(listener: OnNoticeClickListener) {
        this.listener = listener
    }

    class VH(val itemBinding: ItemFriendNoticeBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holds the name view's colour list as inflated. Rows that were greyed as read can then be
         * restored when a recycled holder is bound to an unread notice.
         */
        val nameColors = itemBinding.nameView.textColors
    }

    /**
     * Does nothing for a notice already at readFlag 2. Otherwise it greys the name at once and
     * records readFlag 2 in items[i] before the request is sent, so the row stays grey on the next
     * bind without waiting for the server.
     */
    fun markRead(vh: VH, bean: FriendsBean, i: Int) {
        if (bean.readFlag == 2) {
            return
        }
        vh.itemBinding.nameView.setTextColor(context.getColor(R.color.color_999999))
        items[i].readFlag = 2

        val model = FriendModel.instance
        // Throws if the notice has no applyId, and this happens before any request is sent.
        val applyId = bean.applyId!!
        val callback = MarkReadCallback()
        val service = model.create(FriendService::class.java)
        val params = hashMapOf("noticeId" to applyId)
        // The body is the JSON object {"noticeId": applyId} with a UTF-8 JSON media type.
        // MarkReadCallback ignores both outcomes, so the local readFlag 2 is kept whatever the
        // server answers.
        model.enqueueWithClassResult(
            service.editFriendNotice(
                JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ), callback, String::class.java
        )
    }

    override fun onBindViewHolder(holder: VH, i: Int) {
        val vh = holder
        val bean = getItem(i)
        if (bean != null) {
            vh.itemBinding.nameView.text = bean.nickName
            vh.itemBinding.messageView.text =
                if (TextUtils.isEmpty(bean.remark)) context.resources.getString(R.string.friend_search_application_hint) else bean.remark
            // When applyModel is 2, the row offers its own action through stateView and main. Any
            // other applyModel offers only a check action through stateView, and main is always
            // made unclickable. In both cases, applyFlag 2 and 3 are settled states, and every
            // other value shows an active button.
            if (bean.applyModel == 2) {
                when (bean.applyFlag) {
                    2 -> {
                        vh.itemBinding.stateView.text =
                            context.resources.getText(R.string.friend_application_agree_already)
                        vh.itemBinding.stateView.setTextColor(context.getColor(R.color.color_666666))
                        // A resource id of 0 removes the button background, so a settled state
                        // reads as plain text.
                        vh.itemBinding.stateView.setBackgroundResource(0)
                        val param = ConstraintProperties(vh.itemBinding.stateView)
                        // The end margin is 30 px in settled states and 60 px when the button
                        // background is shown.
                        param.margin(ConstraintProperties.END, 30)
                        vh.itemBinding.stateView.isClickable = false
                        vh.itemBinding.main.isClickable = false
                    }
                    3 -> {
                        vh.itemBinding.stateView.text =
                            context.resources.getText(R.string.friend_application_refuse_already)
                        vh.itemBinding.stateView.setTextColor(context.getColor(R.color.color_666666))
                        vh.itemBinding.stateView.setBackgroundResource(0)
                        val param = ConstraintProperties(vh.itemBinding.stateView)
                        param.margin(ConstraintProperties.END, 30)
                        vh.itemBinding.stateView.isClickable = false
                        vh.itemBinding.main.isClickable = false
                    }
                    else -> {
                        vh.itemBinding.stateView.text =
                            context.resources.getText(R.string.friend_application_agree)
                        ThemeManager.getInstance().setTextColor(vh.itemBinding.stateView, R.color.color_F3F3F3)
                        vh.itemBinding.stateView.setBackgroundResource(R.drawable.bg_gray_4_raduis)
                        val param = ConstraintProperties(vh.itemBinding.stateView)
                        param.margin(ConstraintProperties.END, 60)
                        // setOnClickListener also makes the view clickable again. This undoes
                        // isClickable = false left on a recycled holder by a settled row.
                        vh.itemBinding.stateView.setOnClickListener(
                            LinkLikeClickListener(
                                bean,
                                this,
                                3
                            )
                        )
                        vh.itemBinding.main.setOnClickListener(
                            FriendApplyClickListener(bean, this, vh, i)
                        )
                    }
                }
            } else {
                // Here only stateView is made unclickable in settled states; main loses any
                // listener a recycled view last had.
                vh.itemBinding.main.setOnClickListener(null)
                vh.itemBinding.main.isClickable = false
                when (bean.applyFlag) {
                    2 -> {
                        vh.itemBinding.stateView.text =
                            context.resources.getText(R.string.friend_application_agree_already)
                        vh.itemBinding.stateView.setTextColor(context.getColor(R.color.color_666666))
                        vh.itemBinding.stateView.setBackgroundResource(0)
                        val param = ConstraintProperties(vh.itemBinding.stateView)
                        param.margin(ConstraintProperties.END, 30)
                        vh.itemBinding.stateView.isClickable = false
                    }
                    3 -> {
                        vh.itemBinding.stateView.text =
                            context.resources.getText(R.string.friend_application_refuse_recieved)
                        vh.itemBinding.stateView.setTextColor(context.getColor(R.color.color_666666))
                        vh.itemBinding.stateView.setBackgroundResource(0)
                        val param = ConstraintProperties(vh.itemBinding.stateView)
                        param.margin(ConstraintProperties.END, 30)
                        vh.itemBinding.stateView.isClickable = false
                    }
                    else -> {
                        vh.itemBinding.stateView.text =
                            context.resources.getText(R.string.friend_search_check)
                        ThemeManager.getInstance().setTextColor(vh.itemBinding.stateView, R.color.color_F3F3F3)
                        vh.itemBinding.stateView.setBackgroundResource(R.drawable.bg_gray_4_raduis)
                        val param = ConstraintProperties(vh.itemBinding.stateView)
                        param.margin(ConstraintProperties.END, 60)
                        vh.itemBinding.stateView.setOnClickListener(
                            ClickHandler(bean, this, vh, i, 0)
                        )
                    }
                }
            }
            // Only readFlag 1 keeps the inflated name colours. Every other value, including 2 from
            // markRead, greys both name and state, which replaces the 666666 set for settled
            // states.
            if (bean.readFlag == 1) {
                vh.itemBinding.nameView.setTextColor(vh.nameColors)
                ThemeManager.getInstance().setTextColor(vh.itemBinding.stateView, R.color.color_F3F3F3)
            } else {
                vh.itemBinding.nameView.setTextColor(context.getColor(R.color.color_999999))
                ThemeManager.getInstance().setTextColor(vh.itemBinding.stateView, R.color.color_999999)
            }
            // These listeners are set again on every bind, so they hold this row's bean and
            // position rather than those of a holder's earlier row.
            vh.itemBinding.menu.setOnClickListener(
                DispatchClickListener(this, i, bean, 1)
            )
            vh.itemBinding.swipeItemLayout.setDragListener(
                NoticeDragListener(vh, this, bean, i)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VH {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemFriendNoticeBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return FriendsNoticeAdapter.VH(binding)
    }

    interface OnNoticeClickListener {
        fun onNoticeClick(bean: FriendsBean)
    }

    /**
     * Both callbacks are empty, so a failed mark-read is neither retried nor reported.
     */
    class MarkReadCallback : ResultListener<String> {
        override fun succeed(data: String?) {
        }

        override fun failed(error: String?) {
        }
    }
}
