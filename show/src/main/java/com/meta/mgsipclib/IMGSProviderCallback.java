/*
 * Sends a two-string result (module and result) from one process to another over Binder.
 * Stub.asInterface returns the local Stub when it is in the same process and a Proxy otherwise.
 * Proxy.onResult marshals the interface token and both strings, then makes a blocking transaction
 * with code 1. Stub.onTransact verifies the token, unmarshals the strings in the same order and
 * calls the receiver's onResult. A static default implementation on Proxy can take the call when
 * transact returns false, and Default is an implementation with no effect.
 */
package com.meta.mgsipclib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMGSProviderCallback
        extends IInterface
{
    public abstract void onResult(String module, String result)
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements IMGSProviderCallback
    {
        private static final String DESCRIPTOR = "com.meta.mgsipclib.IMGSProviderCallback";
        /**
         * This is the single transaction code; onTransact treats every other value except
         * INTERFACE_TRANSACTION as unknown and defers to Binder.
         */
        public static final int TRANSACTION_onResult = 1;

        /**
         * attachInterface ties the descriptor to this object, which is what lets asInterface find
         * it locally instead of building a Proxy.
         */
        public Stub() {attachInterface(this, "com.meta.mgsipclib.IMGSProviderCallback");}

        public static IMGSProviderCallback asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns null for a binder from another process, so that case
            // reaches the Proxy below.
            IInterface localInterface = binder.queryLocalInterface("com.meta.mgsipclib.IMGSProviderCallback");
            if ((localInterface != null) && ((localInterface instanceof IMGSProviderCallback))) {
                return (IMGSProviderCallback)localInterface;
            }
            return new Proxy(binder);
        }

        public static IMGSProviderCallback getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IMGSProviderCallback impl)
        {
            // The slot can be filled once: passing null returns false without storing anything,
            // and a second non-failing attempt throws IllegalStateException.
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
            String descriptor = "com.meta.mgsipclib.IMGSProviderCallback";
            if (code != 1)
            {
                // 1598968902 is INTERFACE_TRANSACTION: answer with the descriptor
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            // The token check comes before any read, so a parcel built for another interface fails
            // here rather than being misread as two strings.
            data.enforceInterface(descriptor);
            // The reads go in write order: the first string is module and the second is result.
            onResult(data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy
                implements IMGSProviderCallback
        {
            public static IMGSProviderCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {this.mRemote = remote;}

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.meta.mgsipclib.IMGSProviderCallback";
            }

            @Override
            public void onResult(String module, String result)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMGSProviderCallback");
                    data.writeString(module);
                    data.writeString(result);
                    // Flags 0 make this call wait for the receiver; the stored default
                    // implementation is used only if transact returns false and the slot is
                    // non-null.
                    if ((!this.mRemote.transact(1, data, reply, 0)) && (IMGSProviderCallback.Stub.getDefaultImpl() != null))
                    {
                        IMGSProviderCallback.Stub.getDefaultImpl().onResult(module, result);
                        return;
                    }
                    // This rethrows, in the caller, an exception the receiver recorded with
                    // writeNoException's counterpart, and it returns normally when the reply holds
                    // no exception.
                    reply.readException();
                    return;
                }
                finally
                {
                    // Recycling in finally hands both parcels back to the pool on every exit path,
                    // including a thrown RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public static class Default
            implements IMGSProviderCallback
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public void onResult(String module, String result)
                throws RemoteException
        {
        }
    }
}
