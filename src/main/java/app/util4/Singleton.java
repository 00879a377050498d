/*
 * Enum with a single constant, so the JVM guarantees exactly one instance.
 */
package app.util4;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum Singleton {
    INSTANCE;
}
