/*
 * Passes a module/event/message notification across processes over Binder, keeping the same shape
 * as the other three-string notifier in this package but using its own descriptor.
 * Stub.asInterface returns a same-process Stub directly and wraps any other binder in a Proxy. The
 * Proxy writes the token and three strings and sends code 1, then waits for a reply.
 * Stub.onTransact checks the token and calls onMgsNotifyEvent with the strings in the order they
 * were written. Proxy.sDefaultImpl holds a one-time fallback, and Default drops every event.
 */
package com.meta.mgsipclib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMgsIPCNotifyEvent
        extends IInterface
{
    /**
     * When called through a Proxy, this blocks until the receiver's onTransact finishes and
     * rethrows an exception it recorded.
     */
    void onMgsNotifyEvent(String module, String event, String msg)
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements IMgsIPCNotifyEvent
    {
        /**
         * Because this descriptor differs from the other notify interface's, a binder of one type
         * passed to the other's asInterface becomes a Proxy, and its calls then fail
         * enforceInterface on the far side.
         */
        private static final String DESCRIPTOR = "com.meta.mgsipclib.IMgsIPCNotifyEvent";
        /**
         * This is the only code this interface handles besides INTERFACE_TRANSACTION.
         */
        public static final int TRANSACTION_onMgsNotifyEvent = 1;

        public Stub() {attachInterface(this, "com.meta.mgsipclib.IMgsIPCNotifyEvent");}

        public static IMgsIPCNotifyEvent asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.meta.mgsipclib.IMgsIPCNotifyEvent");
            // The instanceof check keeps a local object registered under the same descriptor but
            // of another type from being cast.
            if ((localInterface != null) && ((localInterface instanceof IMgsIPCNotifyEvent))) {
                return (IMgsIPCNotifyEvent)localInterface;
            }
            return new Proxy(binder);
        }

        public static IMgsIPCNotifyEvent getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IMgsIPCNotifyEvent impl)
        {
            // A null argument returns false, and a second assignment throws, so the fallback can
            // be set only once per process.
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
            // The parameter is named info in the Proxy and msg here, but it is the same third
            // string on the wire; the read order must stay module, event, third string.
            data.enforceInterface(descriptor);
            onMgsNotifyEvent(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy
                implements IMgsIPCNotifyEvent
        {
            public static IMgsIPCNotifyEvent sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {this.mRemote = remote;}

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.meta.mgsipclib.IMgsIPCNotifyEvent";
            }

            @Override
            public void onMgsNotifyEvent(String module, String event, String info)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMgsIPCNotifyEvent");
                    data.writeString(module);
                    data.writeString(event);
                    data.writeString(info);
                    // The default implementation is used only when transact returns false and the
                    // slot is set; otherwise readException surfaces a receiver-side exception.
                    if ((!mRemote.transact(1, data, reply, 0)) && (IMgsIPCNotifyEvent.Stub.getDefaultImpl() != null))
                    {
                        IMgsIPCNotifyEvent.Stub.getDefaultImpl().onMgsNotifyEvent(module, event, info);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally
                {
                    // Recycling happens in finally, so both parcels are released on normal return,
                    // on the fallback path and on exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * This has no binder (asBinder returns null) and ignores events, so it is only usable
     * in-process, for example as the default implementation.
     */
    public static class Default
            implements IMgsIPCNotifyEvent
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public void onMgsNotifyEvent(String module, String event, String msg)
                throws RemoteException
        {
        }
    }
}
