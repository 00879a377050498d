/*
 * Keeps the StatusType handed to setStatus so getStatus can return it; before any call it returns
 * null.
 */
package app.status

import com.ctetin.expandabletextviewlibrary.app.StatusType as Status
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix as StatusOwner

class StatusHolder(name: String?) : StatusOwner {
    @JvmField
    var status: Status? = null

    override fun setStatus(status: Status) {
        this.status = status
    }

    override fun getStatus(): Status? {
        return status
    }
}
