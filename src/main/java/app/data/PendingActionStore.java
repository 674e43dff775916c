/*
 * Tracks pending actions per SecurityFeature: add one or many, remove one, check one, and read
 * them through a shared flow.
 */
package app.data;

import app.security.SecurityFeature;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface PendingActionStore {
    boolean hasPendingAction(SecurityFeature securityFeature);

    MutableSharedFlow getPendingActionFlow();

    void addPendingAction(SecurityFeature securityFeature);

    void removePendingAction(SecurityFeature securityFeature);

    void addPendingActions(Iterable<? extends SecurityFeature> securityFeatures);
}
