/*
 * Records a detection request and its timestamp under the aggregated on-device barcode event. It
 * then queues a DetectionReportRunnable, but only when the loader's cooldown for that event has
 * passed. The task reads and writes the loader's pendingRequests and lastRequestTimes maps, which
 * every task built on the same BarcodeModuleLoader shares.
 */
package app.parcel;

import android.os.SystemClock;

import java.util.HashMap;

import callback.DetectionCallback;
import tasks.ExecutorProvider;
import tasks.TaskSupport;

public final class DetectionReportTask implements Runnable {
    public final BarcodeModuleLoader detector;
    public final Object request;
    public final long timestamp;
    public final DetectionCallback callback;

    public DetectionReportTask(BarcodeModuleLoader barcodeModuleLoader, DetectorSettings detectorSettings, long j, DetectionCallback detectionCallback) {
        DetectionEventType unknownEvent = DetectionEventType.UNKNOWN_EVENT;
        this.detector = barcodeModuleLoader;
        this.request = detectorSettings;
        this.timestamp = j;
        this.callback = detectionCallback;
    }

    @Override
    public final void run() {
        DetectionEventType detectionEventType = DetectionEventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        BarcodeModuleLoader barcodeModuleLoader = this.detector;
        HashMap hashMap = barcodeModuleLoader.pendingRequests;
        // The entry for this event is created on first use, so the first request gets a fresh
        // BarcodeMultiMap and later requests add to it.
        if (!hashMap.containsKey(detectionEventType)) {
            hashMap.put(detectionEventType, new BarcodeMultiMap());
        }
        EntryRecorder entryRecorder = (QuoteTransformLatest) hashMap.get(detectionEventType);
        Object obj = this.request;
        // Every request is recorded here, even when the cooldown check below queues no report.
        entryRecorder.put(obj, Long.valueOf(this.timestamp));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (barcodeModuleLoader.isCooldownElapsed(detectionEventType, elapsedRealtime)) {
            // lastRequestTimes holds this elapsed-realtime value before the runnable is queued, so
            // the stored time is the moment of dispatch rather than of completion.
            barcodeModuleLoader.lastRequestTimes.put(detectionEventType, elapsedRealtime);
            Object lock = TaskSupport.LOCK;
            ExecutorProvider.INSTANCE.execute(new DetectionReportRunnable(barcodeModuleLoader, detectionEventType, this.callback));
        }
    }
}
