/*
 * Builds a ModelBean from the node's model fields and hands it to the binding's model view at
 * three times scale. onBindView wires the close tap before anything else, so the dialog can be
 * closed even without details, and loads no model when nodeDetailsBean is null. onDismiss passes
 * the dismissal on to listener after the fragment's own handling.
 */
package com.evtatra.main.explore.activity

import android.content.DialogInterface
import android.view.View
import app.ui.ClickListenerHandler
import com.evtatra.main.databinding.FragmentShapeModelBinding
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.widget.BaseDialogFragment

/**
 * Shows the node's 3D appearance large over the details screen; a tap closes it and listener hears
 * when it is gone, so the small model can start again.
 */
class ShapeModelDialog(
    private val nodeDetailsBean: NodeDetailsBean?,
    private val listener: DismissListener?
) : BaseDialogFragment<FragmentShapeModelBinding>() {

    interface DismissListener {
        fun onDismissed()
    }

    /**
     * Throws if read before the view is bound or after it is gone; within this class it is read
     * only in onBindView.
     */
    val mBinding: FragmentShapeModelBinding
        get() = binding!!

    override fun createBinding(): FragmentShapeModelBinding = FragmentShapeModelBinding.inflate(layoutInflater)

    override fun onBindView(view: View) {
        view.setOnClickListener(ClickListenerHandler(this, 7))
        val details = nodeDetailsBean ?: return
        val bean = ModelBean()
        bean.setModelName(details.nodeUrl)
        bean.setShapeURL(details.nodeCover)
        bean.setStorageKey(details.modelStorageKey)
        bean.setModelFileLength(details.modelFileLength.toInt())
        // The update time is passed in its string form, so 1700 becomes "1700".
        bean.setModelUpdateTime("${details.modelUpdateTime}")
        // The scale is set before the model is loaded, and startLoading then begins the load with
        // that bean.
        mBinding.modelView.setScale(3f)
        mBinding.modelView.loadModel(bean, activity, false)
        mBinding.modelView.startLoading()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }
}
