/*
 * Starts companion device association for the given request and reports results to the callback;
 * no handler is passed to the platform call.
 */
package app.ledger.bluetooth;

import android.companion.AssociationRequest;
import android.companion.CompanionDeviceManager;

public final class CompanionDeviceAssociator {
    public static void associate(
            CompanionDeviceManager manager,
            AssociationRequest associationRequest,
            CompanionDeviceManager.Callback callback) {
        manager.associate(associationRequest, callback, null);
    }
}
