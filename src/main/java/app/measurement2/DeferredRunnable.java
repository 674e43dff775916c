/*
 * On the worker thread, appends the wrapped runnable to the measurement object's pending list,
 * creating the list on first use, then calls onTaskQueued. The object must be initialized and the
 * caller must be on the worker, which the two checks enforce before the list is touched.
 */
package app.measurement2;

import java.util.ArrayList;

public final class DeferredRunnable implements Runnable {
    public final AppMeasurement manager;
    public final Runnable task;

    public DeferredRunnable(AppMeasurement appMeasurement, Runnable runnable) {
        this.manager = appMeasurement;
        this.task = runnable;
    }

    @Override
    public final void run() {
        AppMeasurement appMeasurement = this.manager;
        appMeasurement.checkInitialized();
        appMeasurement.worker().assertWorker();
        if (appMeasurement.pendingTasks == null) {
            appMeasurement.pendingTasks = new ArrayList();
        }
        appMeasurement.pendingTasks.add(this.task);
        appMeasurement.onTaskQueued();
    }
}
