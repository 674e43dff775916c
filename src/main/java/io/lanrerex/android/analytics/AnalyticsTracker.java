package io.lanrerex.android.analytics;

import android.app.Activity;

/**
 * Receives analytics calls. Unlike the listener, it also accepts options through setOption.
 */
public interface AnalyticsTracker {

	void sendEvent(final AnalyticsEvent.Parameter requestId, final Object body);


	void release();

	void track(AnalyticsEvent event);

	void flush();

	void setOption(final AnalyticsEvent.Option option);

	void setUserProperty(final String property, final String value);

	/**
	 * Attach and detach the same activity in pairs, so that no reference to it outlives it.
	 */
	void attachActivity(final Activity activity);

	void detachActivity(final Activity activity);
}
