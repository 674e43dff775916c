/*
 * Clears single-device mode on an association request builder and returns that same builder for
 * chaining.
 */
package app.ledger.bluetooth;

import android.companion.AssociationRequest;

public final class AssociationRequestConfigurator {
    public static AssociationRequest.Builder withSingleDeviceDisabled(AssociationRequest.Builder builder) {
        return builder.setSingleDevice(false);
    }
}
