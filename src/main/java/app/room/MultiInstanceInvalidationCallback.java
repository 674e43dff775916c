/*
 * Binder callback contract that receives the names of invalidated tables and is identified by its
 * descriptor string.
 */
package app.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    /**
     * Replacing each dollar sign with a dot gives the dotted interface name that is written as the
     * interface token.
     */
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidatedTables(String[] tables) throws RemoteException;
}
