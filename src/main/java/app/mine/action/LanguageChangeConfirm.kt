/*
 * On confirm, posts a CountHolder with the chosen type to the default EventBus and stores the
 * chosen language under KEY_CURRENT_LANGUAGE; cancel does nothing.
 */
package app.mine.action

import org.greenrobot.eventbus.EventBus
import app.model.CountHolder
import app.util3.KvStore
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read only when onConfirm runs, so the caller's latest writes to them are
 * what get posted and stored.
 */
class LanguageChangeConfirm (val typeRef:Ref.IntRef,val languageRef:Ref.ObjectRef<String>) : CommonDialogFragment.DialogCallback {
    override fun onConfirm() {
        EventBus.getDefault().post(CountHolder(typeRef.element))
        KvStore.put("KEY_CURRENT_LANGUAGE", languageRef.element)
    }

    override fun onCancel() {
    }
}
