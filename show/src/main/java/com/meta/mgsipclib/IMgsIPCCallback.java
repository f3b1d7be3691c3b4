/*
 * Delivers a result callback over Binder that carries two strings and an optional MgsResult
 * object. Stub.asInterface picks the local Stub or wraps a remote binder in a Proxy.
 * Proxy.onMgsResult writes the token, module and result, then a presence int followed by the
 * MgsResult's own parcel form when the object is non-null. Stub.onTransact reads these fields in
 * that exact order, rebuilding the object through MgsResult.CREATOR only when the flag is
 * non-zero, and calls the receiver's onMgsResult. A process-wide default implementation on Proxy
 * serves as a fallback, and Default ignores every call.
 */
package com.meta.mgsipclib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meta.mgsipclib.bean.MgsResult;

public interface IMgsIPCCallback
        extends IInterface
{
    /**
     * The info argument may be null, and it then reaches the receiver as null.
     */
    public abstract void onMgsResult(String module, String result, MgsResult info)
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements IMgsIPCCallback
    {
        private static final String DESCRIPTOR = "com.meta.mgsipclib.IMgsIPCCallback";
        /**
         * Proxy.onMgsResult and onTransact must both use this code for the call to be dispatched.
         */
        public static final int TRANSACTION_onMgsResult = 1;

        /**
         * The registration under this descriptor is what queryLocalInterface in asInterface looks
         * up.
         */
        public Stub() {attachInterface(this, "com.meta.mgsipclib.IMgsIPCCallback");}

        public static IMgsIPCCallback asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.meta.mgsipclib.IMgsIPCCallback");
            if ((localInterface != null) && ((localInterface instanceof IMgsIPCCallback))) {
                return (IMgsIPCCallback)localInterface;
            }
            return new Proxy(binder);
        }

        public static IMgsIPCCallback getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IMgsIPCCallback impl)
        {
            // Only the first non-null argument is stored; null returns false, and a later call
            // throws.
            if (Proxy.sDefaultImpl == null)
            {
                if (impl != null)
                {
                    Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            if (code != 1)
            {
                // 1598968902 is INTERFACE_TRANSACTION: answer with the descriptor
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            // The token is verified before reading, so that a parcel from another interface is not
            // interpreted as this call.
            data.enforceInterface(descriptor);
            onMgsResult(data.readString(), data.readString(),
                    data.readInt() != 0 ? MgsResult.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        }

        public static class Proxy
                implements IMgsIPCCallback
        {
            public static IMgsIPCCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {this.mRemote = remote;}

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.meta.mgsipclib.IMgsIPCCallback";
            }

            @Override
            public void onMgsResult(String module, String result, MgsResult info)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMgsIPCCallback");
                    data.writeString(module);
                    data.writeString(result);
                    // The presence flag lets null be sent. For example, info == null writes only 0
                    // after the two strings, while a non-null info writes 1 and then its own
                    // fields through writeToParcel.
                    if (info != null)
                    {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    // This is a blocking call (flags 0), and the default implementation is
                    // consulted only when transact returns false and one has been set.
                    if ((!mRemote.transact(1, data, reply, 0)) && (IMgsIPCCallback.Stub.getDefaultImpl() != null))
                    {
                        IMgsIPCCallback.Stub.getDefaultImpl().onMgsResult(module, result, info);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally
                {
                    // The parcels are recycled in finally so they return to the pool even when
                    // serialization or transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public static class Default
            implements IMgsIPCCallback
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public void onMgsResult(String module, String result, MgsResult info)
                throws RemoteException
        {
        }
    }
}
