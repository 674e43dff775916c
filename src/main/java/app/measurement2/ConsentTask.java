/*
 * Runnable with two behaviours chosen by taskType. Type 0 is the tick that DelayedTask posts. It
 * either re-posts itself to the worker, or clears the task's scheduled time and runs the task only
 * if that time was still set, so a cancel() before the tick suppresses the run. Any other type
 * writes proposed DMA consent settings to shared preferences when their source may override the
 * stored one, then tells the service bridge. Otherwise that type logs the proposed source and
 * drops the settings.
 */
package app.measurement2;

import android.content.SharedPreferences;

public final class ConsentTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object context;

    /**
     * The arguments come in the order context, then target. Type 0 expects context to be a
     * DelayedTask and target its AppContext, which is how DelayedTask builds it.
     */
    public ConsentTask(int taskType, Object context, Object target) {
        this.taskType = taskType;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        switch (taskType) {
            case 0:
                // tick of a DelayedTask: runs it once if it is still scheduled
                ((AppContext) this.target).ensureReady();
                // Re-posting hands this same runnable to the worker, so it comes back through this
                // branch on that thread.
                if (FeatureFlags.Scheduling.shouldPostToWorker()) {
                    ((AppContext) this.target).worker().post(this);
                    return;
                }
                // The flag is read and zeroed together, so this tick runs the task at most once
                // for a schedule, and a cancel() that already zeroed it stops the run.
                boolean wasScheduled = ((DelayedTask) this.context).lastScheduledTime != 0L;
                ((DelayedTask) this.context).lastScheduledTime = 0L;
                if (wasScheduled) {
                    ((DelayedTask) this.context).runTask();
                    return;
                }
                return;
            default:
                // stores the proposed DMA consent settings unless the stored source takes precedence
                AppComponentImpl appComponentImpl = (AppComponentImpl) this.context;
                PreferenceStore preferenceStore = appComponentImpl.preferences();
                ConsentSettings consentSettings = (ConsentSettings) this.target;
                preferenceStore.assertWorker();
                preferenceStore.assertWorker();
                // A missing key yields null, and that is handed to ConsentSettings.parse
                // unchanged.
                String string = preferenceStore.sharedPreferences().getString("dma_consent_settings", null);
                ConsentSettings storedSettings = ConsentSettings.parse(string);
                // Only a proposed source that canOverride the stored source is written; apply()
                // commits asynchronously, and the bridge is notified with onConsentChanged(false).
                if (ConsentPolicy.canOverride(consentSettings.source, storedSettings.source)) {
                    SharedPreferences.Editor editor = preferenceStore.sharedPreferences().edit();
                    editor.putString("dma_consent_settings", consentSettings.serialized);
                    editor.apply();
                    appComponentImpl.scope.serviceBridge().onConsentChanged(false);
                    return;
                }
                Logger2 logger = appComponentImpl.logger();
                Integer source = consentSettings.source;
                logger.info.logValue(source, "Lower precedence consent source ignored, proposed source");
                return;
        }
    }
}
