/*
 * Runnable that records one timing sample for a DetectionItem under the fixed text-detection event
 * type, then decides whether to queue aggregation. Samples collect in the store's accumulators
 * map. When shouldLog approves, the current time goes into lastLogTimes and a
 * PercentileAggregationTask runs on BackgroundExecutor with the same callback.
 */
package app.vision.metrics;

import android.os.SystemClock;

import java.util.HashMap;

import app.vision.metrics.callback.ResultListener;
import app.vision.metrics.executor.BackgroundExecutor;

public final class EventRecordTask implements Runnable {
    public final MetricsStore store;
    public final Object metric;
    public final long timeTakenMicros;
    public final ResultListener callback;

    public EventRecordTask(MetricsStore metricsStore, DetectionItem detectionItem, long j, ResultListener resultListener) {
        this.store = metricsStore;
        this.metric = detectionItem;
        this.timeTakenMicros = j;
        this.callback = resultListener;
    }

    @Override
    public final void run() {
        EventType eventType = EventType.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
        MetricsStore metricsStore = this.store;
        HashMap accumulators = metricsStore.accumulators;
        // Creates the per-type collection on first use, so the get below always finds one for this
        // type.
        if (!accumulators.containsKey(eventType)) {
            accumulators.put(eventType, new LatencyRecords());
        }
        KeyedLongValues values = (EventStats) accumulators.get(eventType);
        values.put(this.metric, Long.valueOf(this.timeTakenMicros));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (metricsStore.shouldLog(eventType, elapsedRealtime)) {
            // This is the same elapsedRealtime value that was passed to shouldLog.
            metricsStore.lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            BackgroundExecutor.INSTANCE.execute(new PercentileAggregationTask(metricsStore, eventType, this.callback));
        }
    }
}
