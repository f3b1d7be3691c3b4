/*
 * Carries one three-string notification between processes over Binder. A caller gets an object
 * through Stub.asInterface, which returns the local Stub when it lives in the same process and a
 * Proxy otherwise. The Proxy writes the interface token and module, event and msg into a Parcel
 * and sends transaction code 1. On the receiving side, Stub.onTransact checks the token, reads the
 * strings back in the same order and calls the local notifyEvent. Proxy.sDefaultImpl is a single
 * process-wide fallback, and Default is an implementation that does nothing.
 */
package com.meta.mgsipclib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receivers implement this by extending Stub; senders call it through whatever Stub.asInterface
 * returns.
 */
public interface IMGSNotifyEvent
        extends IInterface
{
    public abstract void notifyEvent(String module, String event, String msg)
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements IMGSNotifyEvent
    {
        private static final String DESCRIPTOR = "com.meta.mgsipclib.IMGSNotifyEvent";
        /**
         * Proxy.notifyEvent sends this code and onTransact matches on it, so if the two sides
         * disagree the call falls through to super.onTransact.
         */
        public static final int TRANSACTION_notifyEvent = 1;

        /**
         * Registering this object under the descriptor lets queryLocalInterface in asInterface
         * hand it back directly, so same-process callers skip Parcel marshalling.
         */
        public Stub() {attachInterface(this, "com.meta.mgsipclib.IMGSNotifyEvent");}

        public static IMGSNotifyEvent asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.meta.mgsipclib.IMGSNotifyEvent");
            // A local object of this type is used as is; any other binder, including one
            // registered under an unrelated type, is wrapped in a Proxy.
            if ((localInterface != null) && ((localInterface instanceof IMGSNotifyEvent))) {
                return (IMGSNotifyEvent)localInterface;
            }
            return new Proxy(binder);
        }

        public static IMGSNotifyEvent getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IMGSNotifyEvent impl)
        {
            // This is a one-time setter: a null argument returns false and leaves the slot empty,
            // and any call after a successful one throws, even with the same object.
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
            String descriptor = "com.meta.mgsipclib.IMGSNotifyEvent";
            if (code != 1)
            {
                // 1598968902 is INTERFACE_TRANSACTION: answer with the descriptor
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            // enforceInterface rejects a parcel whose token differs from the descriptor, and the
            // reads must follow the Proxy's write order of module, event, msg.
            data.enforceInterface(descriptor);
            notifyEvent(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy
                implements IMGSNotifyEvent
        {
            public static IMGSNotifyEvent sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {this.mRemote = remote;}

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.meta.mgsipclib.IMGSNotifyEvent";
            }

            @Override
            public void notifyEvent(String module, String event, String msg)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMGSNotifyEvent");
                    data.writeString(module);
                    data.writeString(event);
                    data.writeString(msg);
                    // The fallback runs only when transact returns false and a default
                    // implementation is set; otherwise the reply is checked by readException,
                    // which rethrows an exception the receiver wrote.
                    if ((!this.mRemote.transact(1, data, reply, 0)) && (IMGSNotifyEvent.Stub.getDefaultImpl() != null))
                    {
                        IMGSNotifyEvent.Stub.getDefaultImpl().notifyEvent(module, event, msg);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally
                {
                    // Both pooled parcels are returned in finally, so an exception from transact
                    // or from the fallback does not leak them.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public static class Default
            implements IMGSNotifyEvent
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public void notifyEvent(String module, String event, String msg)
                throws RemoteException
        {
        }
    }
}
