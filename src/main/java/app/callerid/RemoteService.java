/*
 * Declares a Binder interface with one call, getInfo, and both of its sides: RemoteServiceStub,
 * which a service subclasses to answer the call, and Proxy, which a client uses to send it.
 * asInterface returns the local stub directly when the binder belongs to the same process, and
 * wraps the binder in a Proxy otherwise. Both sides tag each call with the same DESCRIPTOR and
 * transaction code. A reply carries an exception marker followed by the string result.
 */
package app.callerid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface
{
  
    
    public String getInfo()  throws RemoteException;


/**
 * Local-side IPC implementation stub class.
 */
public static abstract class RemoteServiceStub extends Binder implements RemoteService
{
    /**
     * Interface token written by the proxy and checked by enforceInterface, so it must be
     * identical in every process that uses this interface.
     */
    private static final String DESCRIPTOR = "com.calldorado.IRemoteService";

    /** Construct the stub and attach it to the interface. */
    public RemoteServiceStub()
    {
        // Registers this object under DESCRIPTOR, which lets queryLocalInterface find it for
        // callers in the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into a RemoteService interface,
     * generating a proxy if needed.
     */
    public static RemoteService asInterface(IBinder obj)
    {
        if ((obj==null)) {
            return null;
        }
        // Returns the object attached in the constructor only when the binder lives in this
        // process; otherwise it returns null and a Proxy is built.
        IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
        if (((iin!=null)&&(iin instanceof RemoteService))) {
            return ((RemoteService)iin);
        }
        return new Proxy(obj);
    }

    public IBinder asBinder()
    {
        return this;
    }

    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        switch (code) {
        // Answers the framework's query for the interface descriptor.
        case INTERFACE_TRANSACTION: {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        case TRANSACTION_getInfo: {
            // Rejects a parcel whose token does not match DESCRIPTOR before getInfo runs.
            data.enforceInterface(DESCRIPTOR);
            String _result = this.getInfo();
            // The exception marker must precede the result, because the proxy calls readException
            // before readString.
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        }
        default: {
            return super.onTransact(code, data, reply, flags);
        }
        }
    }

    static final class Proxy implements RemoteService
    {
        private IBinder mRemote;
        Proxy(IBinder remote)
        {
            mRemote = remote;
        }
        public IBinder asBinder()
        {
            return mRemote;
        }
        public String getInfo() throws RemoteException
        {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            String _result;
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getInfo, _data, _reply, 0);
                // Rethrows any exception the remote side wrote, so the string is read only from a
                // normal reply.
                _reply.readException();
                _result = _reply.readString();
            }
            finally {
                // Returns both pooled parcels even when transact or readException throws.
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }
    }
    /**
     * The first user transaction code; the stub and the proxy both use it to identify getInfo.
     */
    static final int TRANSACTION_getInfo = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
}
