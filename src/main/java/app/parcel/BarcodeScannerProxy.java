/*
 * Client-side binder proxy: invoke writes a binder and a flattened IntBoolParcel into a request,
 * sends it, and turns the binder in the reply into a ServiceResult.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeScannerProxy extends KeyCellClickHandler implements RemoteInterface {
    public BarcodeScannerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final ServiceResult invoke(hf.b_2 wrapper, IntBoolParcel extractorConfig) throws RemoteException {
        Parcel request = obtainParcel();
        int i = ScannerTransactions.INVOKE;
        request.writeStrongBinder(wrapper);
        // The 1 written ahead of the config marks it as present, followed by its writeToParcel
        // contents.
        request.writeInt(1);
        extractorConfig.writeToParcel(request, 0);
        Parcel reply = transactAndRead(request, 1);
        IBinder strongBinder = reply.readStrongBinder();
        ServiceResult scanner = null;
        // A null binder in the reply yields null; a binder from this process is used directly
        // through queryLocalInterface, otherwise it is wrapped in a new ServiceResult proxy.
        if (strongBinder != null) {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            if (localInterface instanceof ServiceResult) {
                scanner = (ServiceResult) localInterface;
            } else {
                scanner = new ServiceResult(strongBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            }
        }
        // Recycled only after the binder has been read out of it.
        reply.recycle();
        return scanner;
    }
}
