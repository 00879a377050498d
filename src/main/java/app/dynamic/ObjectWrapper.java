/*
 * Binder interface identified by its descriptor string. FlagCallback.asInterface returns null for
 * a null binder, returns the local object when the binder's local interface implements
 * ObjectWrapper, and otherwise wraps the binder in an ObjectWrapperProxy.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import app.remote.BaseStub;

public interface ObjectWrapper extends IInterface {
    abstract class FlagCallback extends BaseStub implements ObjectWrapper {
        public FlagCallback() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @NonNull
        public static ObjectWrapper asInterface(@NonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
