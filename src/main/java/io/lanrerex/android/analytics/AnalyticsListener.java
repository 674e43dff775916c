package io.lanrerex.android.analytics;

import android.app.Activity;

/**
 * Same calls as the tracker, except that it has no setOption.
 */
public interface AnalyticsListener {

	void sendEvent(final AnalyticsEvent.Parameter requestId, final Object body);

	void release();

	void track(AnalyticsEvent event);

	void flush();

	void setUserProperty(final String property, final String value);

	void attachActivity(final Activity activity);

	void detachActivity(final Activity activity);
}
