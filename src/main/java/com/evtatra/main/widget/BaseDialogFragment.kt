/*
 * Gives subclasses a bottom-anchored dialog in which they supply only a view binding and its
 * setup. View creation calls createBinding, stores the result in binding, then hands its root to
 * onBindView. onStart sizes and places the window each time the fragment starts, and show adds the
 * fragment through its own transaction.
 */
package com.evtatra.main.widget

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import java.lang.ref.WeakReference

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView before onBindView runs, so subclasses may read it with !! there; it is
     * null until the view is first created.
     */
    var binding: T? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogWhiteBg)
    }

    /**
     * The dialog gets this fragment only through a WeakReference.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = NoLeakDialog(requireContext(), R.style.CustomDialogWhiteBg).apply {
        fragmentReference = WeakReference(this@BaseDialogFragment)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding()
        onBindView(binding!!.root)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window

        window?.setDimAmount(0.5F)

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)

        val layoutParams = window?.attributes
        layoutParams?.apply {
            gravity = Gravity.BOTTOM
            // A quarter of the real display height, e.g. 2400 px gives 600 px, while the width
            // takes the full width from the resources' metrics.
            height = displayMetrics.heightPixels * 1 / 4
            width = requireContext().resources.displayMetrics.widthPixels
        }
        layoutParams?.windowAnimations = R.style.BottomInAndOutStyle
        window?.attributes = layoutParams
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Clears the dismissed/shown flags through reflection before adding the fragment
        try {
            val clazz = Class.forName("androidx.fragment.app.DialogFragment")
            val instance = this
            val mDismissedField = clazz.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true)
            mDismissedField.set(instance, false)
            val mShownByMeField = clazz.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true)
            mShownByMeField.set(instance, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // commitAllowingStateLoss lets this commit go through even after the host has saved its
        // state; if the reflection above throws, the trace is printed and the fragment is still
        // added.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    abstract fun createBinding(): T
    abstract fun onBindView(view: View)
}
