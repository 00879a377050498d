/*
 * Dispatches incoming Binder transactions for a flag-provider interface to FlagProvider methods.
 * onTransact checks the interface token for ordinary codes, then reads the arguments for that code
 * and calls init or one of four typed flag getters. It then writes an empty exception header and
 * the result into the reply. The instance must also be a FlagProviderBase subclass, since it casts
 * itself to that type to reach the implementation.
 */
package alrelix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import flags.FlagProvider;
import flags.FlagProviderBase;
import remote.RemoteObject;

public class FlagProviderStub extends Binder implements IInterface {

    public FlagProviderStub() {
        // Registers this object under the descriptor, so queryLocalInterface returns it for
        // in-process callers and getInterfaceDescriptor yields the token checked in onTransact.
        attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int transactionFlags) throws RemoteException {
        boolean handled;
        // Codes above 0xFFFFFF are system transactions that Binder handles first
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, transactionFlags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Throws ClassCastException unless the concrete class extends FlagProviderBase.
        FlagProvider provider = (FlagProviderBase) this;
        switch (code) {
            case 1:
                provider.init(RemoteObject.FlagCallback.asInterface(parcel.readStrongBinder()));
                handled = true;
                reply.writeNoException();
                return handled;
            case 2:
                String flagName = parcel.readString();
                boolean defaultValue = parcel.readInt() != 0;
                handled = true;
                int source = parcel.readInt();
                boolean booleanFlagValue = provider.getBooleanFlagValue(flagName, defaultValue, source);
                reply.writeNoException();
                reply.writeInt(booleanFlagValue ? 1 : 0);
                return handled;
            case 3:
                // Java evaluates arguments left to right, so the reads follow the wire order:
                // name, then default, then source.
                int intFlagValue = provider.getIntFlagValue(parcel.readString(), parcel.readInt(), parcel.readInt());
                reply.writeNoException();
                reply.writeInt(intFlagValue);
                return true;
            case 4:
                long longFlagValue = provider.getLongFlagValue(parcel.readString(), parcel.readLong(), parcel.readInt());
                reply.writeNoException();
                reply.writeLong(longFlagValue);
                return true;
            case 5:
                String stringFlagValue = provider.getStringFlagValue(parcel.readString(), parcel.readString(), parcel.readInt());
                reply.writeNoException();
                reply.writeString(stringFlagValue);
                return true;
            default:
                return false;
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
