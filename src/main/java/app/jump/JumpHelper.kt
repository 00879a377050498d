/*
 * Starts in-app navigation to a node, a comment, an article editor or a link page. openComment and
 * openArticle show a shared loading dialog held in DialogHolder, make a network request, and
 * dismiss and clear that dialog before they act on the result. openComment may chain a second
 * request through checkCommentState, and its CommentCheckCallback does the final navigation.
 * openLink opens its page without a request. The context is cast to Activity for dialogs, toasts
 * and navigation, so it must be an Activity.
 */
package app.jump

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.http.ResultCallback
import app.http.ResultListener
import app.legal.ElementCheckApi
import app.log.ToastUtils
import notify.NotifyApi
import notify.NotifyService
import app.util3.DialogHolder
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.message.bean.CheckCommentBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.message.bean.NodeArticleDetailBean
import com.evtatra.main.utils.LoadingDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Helper for in-app jumps to nodes, comments, articles and links.
 */
class JumpHelper(val context: Context,
                 val mode: Int,
                 val jumpInfo: JumpInfoBean?) {

  /**
   * Sets mode to 0 and jumpInfo to null; none of this class's methods read either property.
   */
  constructor(context: Context) : this(context, 0, null)

  /**
   * Opens the node with [nodeId], or the comment with [commentId] when one is given.
   */
  fun openComment(nodeId: String, commentId: String?) {
    
    // A context that is not an Activity throws ClassCastException here, before any request.
    val activity = context as Activity
    if (activity != null && !activity.isFinishing) {
  
      //显示进度
      if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== activity) {
        // The static dialog is rebuilt when none exists or when its wrapped base context is a
        // different activity, compared by identity. It is made non-cancelable so the user cannot
        // dismiss it while the request runs.
        DialogHolder.loadingDialog = LoadingDialog.Builder(activity)
          .apply { message = null }
          .build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
      }
      DialogHolder.loadingDialog?.show()
    }
    ElementCheckApi.instance.checkElement(nodeId, object : ResultCallback<String> {
      override fun succeed(o: String?) {
        val s = o as String?

        if (activity == null || activity.isFinishing) {
          // If the activity finished during the request, the reference is dropped without calling
          // dismiss.
          DialogHolder.loadingDialog = null
        }
        if (activity != null && !activity.isFinishing) {
          // The dialog is dismissed only if it is still showing. It is then cleared so the next
          // call builds a fresh one.
          if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog?.isShowing!!) {
            DialogHolder.loadingDialog?.dismiss()
            DialogHolder.loadingDialog = null
          }
        }
        // A null or empty commentId opens the node straight away. Otherwise the comment is checked
        // first, with the loading dialog already gone.
        if (commentId.isNullOrEmpty()) {
          NewNodeDetailsActivity.launch(context, nodeId)
        } else {
          checkCommentState(nodeId, commentId!!)
        }
      }

      // Same dialog cleanup as success, including clearing the dialog if the activity is finishing.
      override fun onFailure(code: Int, message: String) {
        if (activity == null || activity.isFinishing) {
          DialogHolder.loadingDialog = null
        }
        if (activity != null && !activity.isFinishing) {
          if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog?.isShowing!!) {
            DialogHolder.loadingDialog?.dismiss()
            DialogHolder.loadingDialog = null
          }
        }
        // Both casts assume the same Activity that was used for the dialog.
        ToastUtils.showToastOnMainThread(context as Activity, message)
      }
    })
  }
  
  /**
   * 评论状态校验
   */
  private fun checkCommentState(nodeId: String, commentId: String) {
    // The callback uses this helper's context for toasts and for starting the details screen.
    val callback = CommentCheckCallback(this, nodeId, commentId)
    
    val service = NotifyService.getInstance()
    val api: NotifyApi = service.create(NotifyApi::class.java)
    val map = HashMap<String, Any>()
    map["commentId"] = commentId
    // The body is the JSON object {"commentId": commentId}, sent as application/json with UTF-8.
    val call =
      api.verifyCommentState(JSON.toJSONString(map)
        .toRequestBody("application/json;charset=UTF-8".toMediaType()))
    // The response is parsed into CheckCommentBean before it reaches the callback.
    service.enqueueWithCallback(call, callback, CheckCommentBean::class.java)
  }
  
  /**
   * Loads the article of [info] and opens it in the editor.
   */
  fun openArticle(info: JumpInfoBean?) {
    // A null info returns at once, so no dialog is shown and no request is made.
    if (info == null) {
      return
    }
  
    val activity = context as Activity
    if (activity != null && !activity.isFinishing) {
      // This uses the same dialog reuse rule as openComment, and the dialog is shared through
      // DialogHolder.
      if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== activity) {
        DialogHolder.loadingDialog = LoadingDialog.Builder(activity)
          .apply { message = null }
          .build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
      }
      DialogHolder.loadingDialog?.show()
    }
  
    val service = NotifyService.getInstance()
    val api: NotifyApi = service.create(NotifyApi::class.java)
    val map = HashMap<String, String>()
    // articleId must not be null. Otherwise !! throws after the dialog is already showing.
    map["articleId"] = info.articleId!!
    val call = api.getArticleDetail(map)
    // The map is passed to getArticleDetail, and the response is parsed as NodeArticleDetailBean.
    service.enqueueWithClassResult(
      call,
      object : ResultListener<NodeArticleDetailBean> {
        override fun failed(errorMessage: String?) {
          if (activity == null || activity.isFinishing) {
            DialogHolder.loadingDialog = null
          }
          if (activity != null && !activity.isFinishing) {
            if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog?.isShowing!!) {
              DialogHolder.loadingDialog?.dismiss()
              DialogHolder.loadingDialog = null
            }
          }
          // A null message only cleans up the dialog and shows no toast.
          if (errorMessage != null) {
            ToastUtils.showToastOnMainThread(context as Activity, errorMessage)
          }
        }
        
        override fun succeed(data: NodeArticleDetailBean?) {
          val bean = data as NodeArticleDetailBean?
          if (activity == null || activity.isFinishing) {
            DialogHolder.loadingDialog = null
          }
          if (activity != null && !activity.isFinishing) {
            if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog?.isShowing!!) {
              DialogHolder.loadingDialog?.dismiss()
              DialogHolder.loadingDialog = null
            }
          }
          // A null bean opens nothing once the dialog has been cleaned up.
          if (bean != null) {
            val intent = Intent()
            //跳转到编辑文章页面
            val nodeData = NodeData()
            nodeData.isMyExplore = bean.own
            // The id and name come from the first entry of node; a null list leaves both null.
            nodeData.nodeId = bean.node?.get(0)?.id
            nodeData.id = bean.id
            nodeData.nodeName = bean.node?.get(0)?.nodeName
            nodeData.spaceId = bean.spaceId
            nodeData.articleContent = bean.articleContent
            nodeData.reported_type = 2
            nodeData.refType = bean.refType
            nodeData.refId = bean.refId
            val artItems: ArrayList<ArtItem> = ArrayList()
            // resources must be non-null. Each resource becomes one ArtItem, in list order.
            bean.resources!!.forEach {
              val artItem = ArtItem()
              artItem.auditType = (it.auditStatus)
              artItem.key = (it.storageKey)
              artItem.type = (it.resourceType)
              artItem.filePath = (it.storageLocation)
              // A missing id becomes 0L.
              artItem.resourceId = (it.id?.toLong() ?: 0L)
              artItem.fileName = (it.resourceName)
              artItem.timeLength = (it.timeLength).toLong()
              artItem.resourceSize = (it.resourceSize)
              artItems.add(artItem)
              
            }
            nodeData.artItems = artItems
            intent.putExtra("EXTRA_NODE_DATA", nodeData)
            
            // info's commentId is passed under its own key and may be null.
            intent.putExtra("EXPLORE_COMMENT_ID", info.commentId)
            intent.setClass(context, ExploreEditActivity::class.java)
            context.startActivity(intent)
          }
        }
      },
      NodeArticleDetailBean::class.java)
  }
  
  /**
   * Open Link with given [linkId].
   */
  fun openLink(linkId: String, linkType: Int, nodeId: String?) {
    // No request or dialog is involved; the link page starts at once on this Activity.
    val activity = (context as Activity)
    val intent = Intent()
    intent.setClass(activity, NewLinkDetailsActivity::class.java)
    intent.putExtra("INTENT_EXTRA_NODE_ID", nodeId)
    intent.putExtra("INTENT_EXTRA_LINK_ID", linkId)
    // The type is sent as text, for example 3 becomes "3".
    intent.putExtra("INTENT_EXTRA_LINK_TYPE", linkType.toString())
    intent.putExtra("INTENT_EXTRA_IS_INNER", false)
    // The cast picks the String overload of putExtra, so the extra is present but null.
    intent.putExtra("INTENT_EXTRA_COMMENT_ID", null as String?)
    activity.startActivity(intent)
  }
  
}
