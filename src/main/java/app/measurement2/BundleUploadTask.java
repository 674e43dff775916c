/*
 * Runnable that bundles event data for an app id and reports the result to a callback. It first
 * checks service availability for the app context. If the check fails, it sends an empty byte
 * array to the callback at once. If it passes, it queues a BundleBuildTask for async work.
 */
package app.measurement2;

import availability.ServiceAvailability;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Prepares bundle we want to send and sends to client.
 */
public final class BundleUploadTask implements Runnable {

    public final EventParcel data;

    public final String appId;

    public final com.google.android.gms.internal.measurement.s1 callback;

    public final AppMeasurementDynamiteService service;

    public BundleUploadTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.s1 callback, EventParcel data,
            String appId) {
        this.callback = callback;
        this.data = data;
        this.appId = appId;
        this.service = service;
    }

    @Override
    public final void run() {
        ServiceBridge service = this.service.f.getServiceBridge();

        service.checkReady();
        service.checkNotMainThread();
        final AppComponent component = service.getAppComponent();
        final com.google.android.gms.internal.measurement.s1 callback = this.callback;

        // The app context is checked against the fixed value 12451000, and only a result of 0 lets
        // bundling go ahead.
        final int result = ServiceAvailability.INSTANCE.checkAvailability(component.context.context, 12451000);
        if (result != 0) {
            service.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
            // An empty byte array is still sent, so on this path the callback gets a reply rather
            // than none.
            service.getAppComponent().sendBytes(callback, new byte[0]);
        } else {
            service.runAsync(new BundleBuildTask(service, data, appId, callback));
        }
    }
}
