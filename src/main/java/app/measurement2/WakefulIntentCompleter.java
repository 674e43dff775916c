/*
 * Finishes a wakeful start of the service. When the tracker's finishStartId accepts this start id,
 * it logs that and completes the wakeful intent. Otherwise it does nothing. With no constructor,
 * all four fields must be assigned before run, or they start as null and zero.
 */
package app.measurement2;

import android.content.Intent;

public final class WakefulIntentCompleter implements Runnable {
    public int startId;
    public Logger2 logger;
    public ServiceHelper wrapper;
    public Intent intent;

    @Override
    public final void run() {
        ServiceHelper serviceHelper = this.wrapper;
        WakefulIntentTracker wakefulIntentTracker = (WakefulIntentTracker) serviceHelper.service;
        int startId = this.startId;
        if (wakefulIntentTracker.finishStartId(startId)) {
            this.logger.verbose.logValue(Integer.valueOf(startId), "Local AppMeasurementService processed last upload request. StartId");
            serviceHelper.logger().verbose.log("Completed wakeful intent.");
            wakefulIntentTracker.completeWakefulIntent(this.intent);
        }
    }
}
