/*
 * Binder interface with a single remote call, invoke, which may fail with RemoteException.
 */
package app.parcel;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteInterface extends IInterface {
    ServiceResult invoke(hf.b_2 request, IntBoolParcel params) throws RemoteException;
}
