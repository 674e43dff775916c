/*
 * Creates a new, unconfigured companion association request builder for callers to fill in.
 */
package app.ledger.bluetooth;

import android.companion.AssociationRequest;

public final class AssociationRequestFactory {
    public static AssociationRequest.Builder newBuilder() {
        return new AssociationRequest.Builder();
    }
}
