/*
 * Client-side wrapper around an IBinder. newInterfaceParcel obtains a Parcel already stamped with
 * the interface token, and both transact helpers send it with flags 0 and then call readException,
 * so a failure reported by the remote side is rethrown here. The data parcel is recycled in every
 * case, so callers must not reuse it after either call.
 */
package app.vision.metrics;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel newInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            // On success the reply goes to the caller, who must recycle it; it is recycled here
            // only when a RuntimeException escapes.
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Same exchange as transactForReply, but both parcels are recycled here and nothing is
     * returned.
     */
    public final void transactOneway(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
