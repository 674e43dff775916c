/*
 * Runnable that asks the remote measurement service on a bridge to reset data for one app, then
 * disconnects the bridge. It logs instead of throwing when the bridge is not connected or the
 * remote call fails.
 */
package app.measurement2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Resets data in remote service.
 */
public final class ResetDataTask implements Runnable {

    public final AppMetadata request;

    public final ServiceBridge service;

    public ResetDataTask(ServiceBridge service, AppMetadata request) {
        this.request = request;
        this.service = service;
    }

    @Override
    public final void run() {
        final AppMetadata request = this.request;
        ServiceBridge service = this.service;
        final MeasurementService remote = service.remoteService;
        // With no remote service it logs and returns early, so disconnect() is skipped on this
        // path.
        if (remote == null) {
            service.getLogger().error.log("Failed to reset data on the service: not connected to service");
            return;
        }

        try {
            Preconditions.checkNotNull(request);
            remote.resetData(request);
        } catch (RemoteException e) {
            service.getLogger().error.logWithException(e, "Failed to reset data on the service: remote exception");
        }
        // Only RemoteException is caught, so disconnect() runs after success or a remote failure.
        // A null request makes checkNotNull throw past this point.
        service.disconnect();
    }
}
