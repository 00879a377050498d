/*
 * Holds one shared, nullable LoadingDialog reference in a process-wide object.
 */
package app.util3

import com.evtatra.main.utils.LoadingDialog

object DialogHolder {


    /**
     * 通用Loading
     */
    var loadingDialog: LoadingDialog? = null




}
