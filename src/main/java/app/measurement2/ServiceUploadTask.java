/*
 * On the worker thread, builds app metadata from the service bridge and queues a ServiceRunnable
 * carrying it together with the result reference, app id and origin. The bridge must be
 * initialized. This task hands resultRef on unchanged, and anything that fills it runs later
 * inside the queued runnable.
 */
package app.measurement2;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceUploadTask implements Runnable {
    public final String appId;
    public final AtomicReference resultRef;
    public final String origin;
    public final AppComponentImpl owner;

    public ServiceUploadTask(AppComponentImpl appComponentImpl, AtomicReference resultRef, String appId, String origin) {
        this.resultRef = resultRef;
        this.appId = appId;
        this.origin = origin;
        this.owner = appComponentImpl;
    }

    @Override
    public final void run() {
        ServiceBridge bridge = this.owner.scope.serviceBridge();
        AtomicReference resultRef = this.resultRef;
        String appId = this.appId;
        String origin = this.origin;
        bridge.assertWorker();
        bridge.assertInitialized();
        // Metadata is built when the task runs, not when it is created, so it reflects the bridge
        // state at that moment.
        AppMetadata appMetadata = bridge.createAppMetadata(false);
        bridge.enqueue(new ServiceRunnable(bridge, resultRef, appId, origin, appMetadata));
    }
}
