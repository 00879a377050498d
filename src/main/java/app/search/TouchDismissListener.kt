/*
 * Touch listener whose target type depends on mode: for mode 0 it is the search controller, and
 * for any other mode it is a flow layout whose editing is switched off. It returns false, so the
 * touched view still handles the event.
 */
package app.search

import android.view.MotionEvent
import android.view.View
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

class TouchDismissListener(val target: Any, val mode: Int):View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        when(mode){
            0->{
                val controller = target as SearchPopupController
                val searchResults=controller.searchResults
                // A null results list leaves the popup open; only an empty list dismisses it.
                if (null!=searchResults&& searchResults.isEmpty()){
                    controller.popup?.dismiss()

                }
            }
            else->{
                val flowLayout = target as ToyFlowLayout2
                flowLayout.adapter!!.setEditing(false)
            }
        }

        return false
    }
}
