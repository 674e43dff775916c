/*
 * Runnable that turns the latency samples gathered for one event type into summary metrics and
 * hands them off for upload. For each DetectionItem key it sorts a copy of that key's values and
 * computes the mean, min, quartiles and max. It then builds a CountEvent with the sample count and
 * display thickness, and queues an UploadTask on BackgroundExecutor. Afterwards it drops the
 * type's accumulator, so the next sample starts a fresh collection.
 */
package app.vision.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import app.vision.metrics.callback.ResultListener;
import app.vision.metrics.device.DeviceInfo;
import app.vision.metrics.executor.BackgroundExecutor;

public final class PercentileAggregationTask implements Runnable {
    public final MetricsStore store;
    public final EventType metricType;
    public final ResultListener callback;

    public PercentileAggregationTask(MetricsStore store, EventType metricType, ResultListener callback) {
        this.store = store;
        this.metricType = metricType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MetricsStore store = this.store;
        HashMap accumulators = store.accumulators;
        EventType metricType = this.metricType;
        EventStats eventStats = (EventStats) accumulators.get(metricType);
        // A type with no accumulator, such as one already aggregated and removed, is left alone.
        if (eventStats != null) {
            for (Object key : eventStats.keys()) {
                // Copying leaves the stored samples untouched; the percentile calls receive the
                // sorted copy.
                ArrayList arrayList = new ArrayList(eventStats.valuesFor(key));
                Collections.sort(arrayList);
                LatencyStats latencyStats = new LatencyStats();
                long total = 0;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    total += ((Long) it.next()).longValue();
                }
                // This is integer division: samples 10, 20 and 31 sum to 61 and give a mean of 20.
                // The mask clears the sign bit, so non-negative values pass through unchanged.
                latencyStats.mean = 9223372036854775807L & (Long.valueOf(total / arrayList.size()).longValue());
                latencyStats.max = 9223372036854775807L & (Long.valueOf(MetricsStore.percentile(arrayList, 100.0d)).longValue());
                latencyStats.p75 = 9223372036854775807L & (Long.valueOf(MetricsStore.percentile(arrayList, 75.0d)).longValue());
                latencyStats.median = 9223372036854775807L & (Long.valueOf(MetricsStore.percentile(arrayList, 50.0d)).longValue());
                latencyStats.p25 = 9223372036854775807L & (Long.valueOf(MetricsStore.percentile(arrayList, 25.0d)).longValue());
                latencyStats.min = 9223372036854775807L & (Long.valueOf(MetricsStore.percentile(arrayList, 0.0d)).longValue());
                LatencyStatsWrapper latencyStatsWrapper = new LatencyStatsWrapper(latencyStats);
                int size = arrayList.size();
                DeviceInfo deviceInfo = (DeviceInfo) this.callback.deviceInfo;
                DetectionItem detectionItem = (DetectionItem) key;
                ImageMetricBuilder builder = new ImageMetricBuilder();
                // The thickness comes from the device display, not from the samples.
                builder.thicknessType = deviceInfo.display.isThick() ? ThicknessType.TYPE_THICK : ThicknessType.TYPE_THIN;
                CountInfo countInfo = new CountInfo();
                countInfo.count = Integer.valueOf(size).intValue() & 2147483647;
                countInfo.item = detectionItem;
                countInfo.latency = latencyStatsWrapper;
                builder.countEvent = new CountEvent(countInfo);

                MetricsRunnable metricsRunnable = new MetricsRunnable(builder, 0);
                String sessionId = store.sessionId();
                BackgroundExecutor.INSTANCE.execute(new UploadTask(store, metricsRunnable, metricType, sessionId));
            }
            // Removed only after every key has been queued; EventRecordTask then creates a new
            // LatencyRecords on its next sample.
            accumulators.remove(metricType);
        }
    }
}
