/*
 * Wraps an ExploreEditRunnable as a SoftKeyboardWatcher callback and keeps it in a final field,
 * with no behaviour of its own.
 */
package app.explore.popup;

import app.explore.listener.ExploreEditRunnable;
import app.util3.SoftKeyboardWatcher;

public final class WrapperCallback implements SoftKeyboardWatcher.SoftKeyboardCallback {

    public final ExploreEditRunnable target;

    public WrapperCallback(ExploreEditRunnable target) {
        this.target = target;
    }

}
