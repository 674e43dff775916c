/*
 * Fetches trigger URIs from the connected measurement service and stores the list in the shared
 * AtomicReference, which also serves as the monitor the caller waits on. Every path calls notify
 * while holding that monitor, so one waiting thread is woken even when nothing was stored. Those
 * paths are: not connected, success, remote exception and any other throwable. On success the
 * bridge is also marked active.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.internal.Preconditions;

public final class TriggerUrisFetcher implements Runnable {
    public final AtomicReference lock;
    public final Bundle params;
    public final ServiceBridge client;
    public final AppMetadata metadata;

    public TriggerUrisFetcher(ServiceBridge serviceBridge, AtomicReference lock, AppMetadata metadata, Bundle params) {
        this.lock = lock;
        this.metadata = metadata;
        this.params = params;
        this.client = serviceBridge;
    }

    @Override
    public final void run() {
        // The monitor is held for the whole call, so a woken waiter cannot resume until the value
        // is set and this block exits.
        synchronized (this.lock) {
            try {
                try {
                    // the service call declares no checked exception; this keeps the RemoteException handler valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MeasurementService measurementService = this.client.service;
                    // When not connected nothing is stored, and the reference keeps whatever value
                    // the caller left in it.
                    if (measurementService == null) {
                        this.client.logger().error.log("Failed to get trigger URIs; not connected to service");
                    } else {
                        Preconditions.checkNotNull(this.metadata);
                        this.lock.set(measurementService.getTriggerUris(this.params, this.metadata));
                        this.client.markActive();
                    }
                    this.lock.notify();
                } catch (RemoteException e) {
                    this.client.logger().error.logValue(e, "Failed to get trigger URIs; remote exception");
                    this.lock.notify();
                }
            } catch (Throwable th) {
                this.lock.notify();
                throw th;
            }
        }
    }
}
