/*
 * Keeps one shared, process-wide Stack of activities, exposed to Java as a static field.
 */
package app.log

import android.app.Activity
import java.util.Stack

object ActivityStack {
    @JvmField
    val activityStack: Stack<Activity> = Stack<Activity>()
}
