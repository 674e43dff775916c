/*
 * Client-side binder proxy that sends a binder and a MultiIntParcel in one transact call with 1
 * and returns the BarcodeResultParcel array read from the reply.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderHolder;

public final class NativeDetectorProxy extends KeyCellClickHandler {
    public final BarcodeResultParcel[] getBarcodes(BinderHolder binderHolder, MultiIntParcel multiIntParcel) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        int i = TransactionCodes.TRANSACTION_CODE;
        obtainParcel.writeStrongBinder(binderHolder);
        // The 1 written before the parcelable marks it as present, following the usual AIDL layout
        // for a non-null parcelable argument.
        obtainParcel.writeInt(1);
        multiIntParcel.writeToParcel(obtainParcel, 0);
        Parcel transact = transact(obtainParcel, 1);
        BarcodeResultParcel[] barcodeResultParcelArr = transact.createTypedArray(BarcodeResultParcel.CREATOR);
        // The reply is recycled only after the typed array has been read out of it.
        transact.recycle();
        return barcodeResultParcelArr;
    }

    public NativeDetectorProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
