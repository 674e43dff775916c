/*
 * Client-side binder proxy whose createDetector sends a binder and a
 * RemoveAssetSettingsContinuation through transact with 1. It then turns the binder returned in
 * the reply into a NativeDetectorProxy, or returns null when the reply carries no binder.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderHolder;

public final class NativeDetectorStub extends KeyCellClickHandler implements ReceiveViewModel {
    @Override
    public final NativeDetectorProxy createDetector(BinderHolder binderHolder, RemoveAssetSettingsContinuation removeAssetSettingsContinuation) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        int i = TransactionCodes.TRANSACTION_CODE;
        obtainParcel.writeStrongBinder(binderHolder);
        // As in NativeDetectorProxy, the 1 marks a present parcelable ahead of its data.
        obtainParcel.writeInt(1);
        removeAssetSettingsContinuation.writeToParcel(obtainParcel, 0);
        Parcel transact = transact(obtainParcel, 1);
        IBinder readStrongBinder = transact.readStrongBinder();
        NativeDetectorProxy nativeDetectorProxy = null;
        // A null binder in the reply leaves the result null instead of building a proxy.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // When the binder belongs to this process and its local interface is already a
            // NativeDetectorProxy, that object is reused; otherwise a new proxy wraps the remote
            // binder under the same descriptor.
            if (queryLocalInterface instanceof NativeDetectorProxy) {
                nativeDetectorProxy = (NativeDetectorProxy) queryLocalInterface;
            } else {
                nativeDetectorProxy = new NativeDetectorProxy(readStrongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            }
        }
        transact.recycle();
        return nativeDetectorProxy;
    }

    public NativeDetectorStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
