/*
 * Callbacks for a work item being cancelled, enqueued, failed or retried; the last two also carry
 * an int scheduling reason.
 */
package app.workscheduler;

public interface WorkStatusListener {

    void onCancelled(SettingsBadgesRepository workSpec);

    void onEnqueued(SettingsBadgesRepository workSpec);

    void onFailed(SettingsBadgesRepository workSpec, int schedulingReason);

    void onRetry(SettingsBadgesRepository workSpec, int schedulingReason);
}
