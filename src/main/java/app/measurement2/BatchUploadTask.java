/*
 * Runnable that moves a request from the dynamite service onto its service bridge and then queues
 * a MetadataFetchTask carrying origin, name, the bridge's app metadata and the callback. The
 * bridge is looked up from the service each time run() executes, not when the task is built.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Fetches the app metadata on the service bridge and hands it, with the callback, to a
 * {@link MetadataFetchTask}.
 */
public final class BatchUploadTask implements Runnable {
    public final com.google.android.gms.internal.measurement.s1 callback;

    public final String origin;

    public final String name;

    public final AppMeasurementDynamiteService service;

    public BatchUploadTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.s1 callback, String origin,
            String name) {
        this.callback = callback;
        this.origin = origin;
        this.name = name;
        this.service = service;
    }

    @Override
    public final void run() {
        ServiceBridge service = this.service.f.getServiceBridge();
        final com.google.android.gms.internal.measurement.s1 callback = this.callback;
        final String origin = this.origin;
        final String eventName = this.name;

        // Both checks come before getAppMetadata(false), so metadata is read only after they
        // return.
        service.checkReady();
        service.checkNotMainThread();
        AppMetadata app = service.getAppMetadata(false);
        // The fetch runs later through runAsync, and run() returns without waiting for it or for
        // the callback.
        service.runAsync(new MetadataFetchTask(service, origin, eventName, app, callback));
    }
}
