/*
 * Defines the main cross-process service interface of this package. A client holds an
 * IMgsIPCService from Stub.asInterface and uses it to register an IMgsIPCCallback under a key,
 * module and event, or an IMgsIPCNotifyEvent per module. It can also fire one-way invoke requests
 * tagged with a requestId, ask whether a feature name is supported, and unregister its callbacks.
 * Callback objects travel as strong binders and are rebuilt on the service side with the other
 * interfaces' Stub.asInterface, so results and events can later flow back through them. Every
 * Proxy method except invoke blocks for a reply, and each falls back to Proxy.sDefaultImpl only
 * when transact returns false.
 */
package com.meta.mgsipclib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMgsIPCService
        extends IInterface
{
    /**
     * This is one-way over a Proxy: the call returns once it is queued, with no result, and any
     * reply reaches the client only through callbacks it registered.
     */
    public abstract void invoke(String module, String event, int requestId, String params)
            throws RemoteException;

    /**
     * This is the only method here that returns a value; it crosses the wire as an int, 1 for true
     * and 0 for false.
     */
    public abstract boolean isSupportFeature(String feature)
            throws RemoteException;

    /**
     * The callback is sent as a binder, so a null callback reaches the service as null.
     */
    public abstract void registerCallback(String key, String module, String event, IMgsIPCCallback callback)
            throws RemoteException;

    public abstract void registerNotifyEvent(String module, IMgsIPCNotifyEvent notifyEvent)
            throws RemoteException;

    /**
     * Either binder argument may be null, and each is passed through as null independently.
     */
    public abstract void unregister(String module, IMgsIPCCallback callback, IMgsIPCNotifyEvent curntfyEvent)
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements IMgsIPCService
    {
        private static final String DESCRIPTOR = "com.meta.mgsipclib.IMgsIPCService";
        /**
         * The codes follow no declaration order (registerCallback 1, unregister 2, invoke 3,
         * isSupportFeature 4, registerNotifyEvent 5); the Proxy methods and onTransact must use
         * the same numbers.
         */
        public static final int TRANSACTION_invoke = 3;
        public static final int TRANSACTION_isSupportFeature = 4;
        public static final int TRANSACTION_registerCallback = 1;
        public static final int TRANSACTION_registerNotifyEvent = 5;
        public static final int TRANSACTION_unregister = 2;

        /**
         * Registering this object under the descriptor lets asInterface return the service itself
         * to same-process callers, so their calls skip Parcel and binder marshalling.
         */
        public Stub() {attachInterface(this, "com.meta.mgsipclib.IMgsIPCService");}

        public static IMgsIPCService asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.meta.mgsipclib.IMgsIPCService");
            // A remote binder, or a local one not implementing this interface, is wrapped in a
            // Proxy that sends each call through transact.
            if ((localInterface != null) && ((localInterface instanceof IMgsIPCService))) {
                return (IMgsIPCService)localInterface;
            }
            return new Proxy(binder);
        }

        public static IMgsIPCService getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IMgsIPCService impl)
        {
            // The fallback slot is write-once: a null argument returns false, and any call after a
            // stored value throws IllegalStateException.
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
            String descriptor = "com.meta.mgsipclib.IMgsIPCService";
            // Dispatch is a chain of code checks from 1 to 5; each branch verifies the token first
            // and reads arguments in the same order its Proxy method wrote them.
            if (code != 1)
            {
                if (code != 2)
                {
                    if (code != 3)
                    {
                        if (code != 4)
                        {
                            if (code != 5)
                            {
                                // 1598968902 is INTERFACE_TRANSACTION: answer with the descriptor
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                reply.writeString(descriptor);
                                return true;
                            }
                            data.enforceInterface(descriptor);
                            // readStrongBinder may yield null, and asInterface then returns null,
                            // so registerNotifyEvent must tolerate a null notifier; a remote
                            // binder becomes an IMgsIPCNotifyEvent Proxy the service can call back
                            // through.
                            registerNotifyEvent(data.readString(), IMgsIPCNotifyEvent.Stub.asInterface(data.readStrongBinder()));
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface(descriptor);
                        // The result is written after writeNoException because the Proxy calls
                        // readException before readInt; reversing them would misread the reply.
                        boolean supported = isSupportFeature(data.readString());
                        reply.writeNoException();
                        reply.writeInt(supported ? 1 : 0);
                        return true;
                    }
                    // invoke is one-way, so no reply is written
                    data.enforceInterface(descriptor);
                    // The requestId int sits between the second and third strings, matching the
                    // Proxy's write order of module, event, requestId, info.
                    invoke(data.readString(), data.readString(), data.readInt(), data.readString());
                    return true;
                }
                data.enforceInterface(descriptor);
                // The two binders are read in write order, callback first and notify event second,
                // and each may come back null.
                unregister(data.readString(), IMgsIPCCallback.Stub.asInterface(data.readStrongBinder()), IMgsIPCNotifyEvent.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(descriptor);
            // Three strings (key, module, event) come before the callback binder.
            registerCallback(data.readString(), data.readString(), data.readString(), IMgsIPCCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }

        public static class Proxy
                implements IMgsIPCService
        {
            public static IMgsIPCService sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {this.mRemote = remote;}

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.meta.mgsipclib.IMgsIPCService";
            }

            @Override
            public void invoke(String module, String event, int requestId, String info)
                    throws RemoteException
            {
                // Only a data parcel is obtained, because a one-way transaction takes null for the
                // reply.
                Parcel data = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMgsIPCService");
                    data.writeString(module);
                    data.writeString(event);
                    data.writeInt(requestId);
                    data.writeString(info);
                    // flag 1 is FLAG_ONEWAY: no reply parcel
                    if ((!mRemote.transact(3, data, null, 1)) && (IMgsIPCService.Stub.getDefaultImpl() != null))
                    {
                        IMgsIPCService.Stub.getDefaultImpl().invoke(module, event, requestId, info);
                        return;
                    }
                    return;
                }
                finally
                {
                    data.recycle();
                }
            }

            @Override
            public boolean isSupportFeature(String feature)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMgsIPCService");
                    data.writeString(feature);
                    boolean supported = false;
                    // If the default implementation handles the call, its answer is returned
                    // directly; otherwise readException runs first, and any non-zero int then
                    // counts as true.
                    if ((!mRemote.transact(4, data, reply, 0)) && (IMgsIPCService.Stub.getDefaultImpl() != null)) {
                        return IMgsIPCService.Stub.getDefaultImpl().isSupportFeature(feature);
                    }
                    reply.readException();
                    int i = reply.readInt();
                    // For example, a reply int of 1 yields true and 0 yields false; the supported
                    // flag starts false, so only a non-zero value changes it.
                    if (i != 0) {
                        supported = true;
                    }
                    return supported;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(String key, String module, String event, IMgsIPCCallback callback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMgsIPCService");
                    data.writeString(key);
                    data.writeString(module);
                    data.writeString(event);
                    IBinder binder;
                    // asBinder is what crosses the process boundary: a Stub passes itself and a
                    // Proxy passes its remote binder, so the service can reach the original
                    // receiver.
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    // A null binder is written for a null callback, and the service side then sees
                    // null after asInterface.
                    data.writeStrongBinder(binder);
                    if ((!mRemote.transact(1, data, reply, 0)) && (IMgsIPCService.Stub.getDefaultImpl() != null))
                    {
                        IMgsIPCService.Stub.getDefaultImpl().registerCallback(key, module, event, callback);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerNotifyEvent(String module, IMgsIPCNotifyEvent notifyEvent)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMgsIPCService");
                    data.writeString(module);
                    IBinder binder;
                    if (notifyEvent != null) {
                        binder = notifyEvent.asBinder();
                    } else {
                        binder = null;
                    }
                    // The notifier is written after the module string, matching the read order in
                    // onTransact code 5.
                    data.writeStrongBinder(binder);
                    if ((!mRemote.transact(5, data, reply, 0)) && (IMgsIPCService.Stub.getDefaultImpl() != null))
                    {
                        IMgsIPCService.Stub.getDefaultImpl().registerNotifyEvent(module, notifyEvent);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregister(String module, IMgsIPCCallback callback, IMgsIPCNotifyEvent curntfyEvent)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meta.mgsipclib.IMgsIPCService");
                    data.writeString(module);
                    // One variable is reused for both binders; each is written before the variable
                    // is reassigned, so the order on the wire is callback then notify event.
                    Object binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    data.writeStrongBinder((IBinder)binder);
                    if (curntfyEvent != null) {
                        binder = curntfyEvent.asBinder();
                    } else {
                        binder = null;
                    }
                    data.writeStrongBinder((IBinder)binder);
                    // Like the other two-way calls, this waits for the service (flags 0) and uses
                    // the default implementation only when transact returns false and one is set.
                    if ((!mRemote.transact(2, data, reply, 0)) && (IMgsIPCService.Stub.getDefaultImpl() != null))
                    {
                        IMgsIPCService.Stub.getDefaultImpl().unregister(module, callback, curntfyEvent);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally
                {
                    // Both parcels are recycled in finally, so every return path and any exception
                    // from transact or readException releases them.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Every method here is empty and isSupportFeature returns false, so installing this as the
     * default implementation makes failed transactions silent no-ops.
     */
    public static class Default
            implements IMgsIPCService
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public void invoke(String module, String event, int requestId, String params)
                throws RemoteException
        {
        }

        @Override
        public boolean isSupportFeature(String feature)
                throws RemoteException
        {
            return false;
        }

        @Override
        public void registerCallback(String key, String module, String event, IMgsIPCCallback callback)
                throws RemoteException
        {
        }

        @Override
        public void registerNotifyEvent(String module, IMgsIPCNotifyEvent notifyEvent)
                throws RemoteException
        {
        }

        @Override
        public void unregister(String module, IMgsIPCCallback callback, IMgsIPCNotifyEvent curntfyEvent)
                throws RemoteException
        {
        }
    }
}
