/*
 * Client-side binder proxy that forwards onInvalidatedTables to a remote object as a one-way
 * transaction with code 1. It writes the interface token and the table array into a pooled Parcel.
 */
package app.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceInvalidationCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onInvalidatedTables(String[] tables) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
            parcelObtain.writeStringArray(tables);
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the remote side, and no
            // reply parcel is passed.
            this.remote.transact(1, parcelObtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcelObtain.recycle();
        }
    }
}
