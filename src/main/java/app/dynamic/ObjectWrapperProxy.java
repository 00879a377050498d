/*
 * Client-side proxy that wraps a remote binder under ObjectWrapper's descriptor and adds no
 * methods.
 */
package app.dynamic;

import android.os.IBinder;

import app.remote.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {

    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
