/*
 * A Binder subclass that adds no members of its own.
 */
package cast.internal;

import android.os.Binder;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class LocalBinder extends Binder {
}
