/*
 * Runnable that turns a name and a params Bundle into an EventParcel with origin "auto", stamped
 * with the current time. It then hands the event to the AppMeasurement host to dispatch for the
 * stored app id. The event utils and the host both come from the owning EventSource each time the
 * task runs.
 */
package app.measurement2;

import android.os.Bundle;

import clock.WallClock;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Builds an event with origin "auto" from a name and params and dispatches it for an app id.
 */
public final class EventDispatchTask implements Runnable {

    public final String appId;

    public final String name;

    public final Bundle params;

    public final EventSource owner;

    public EventDispatchTask(EventSource owner, String appId, String name, Bundle params) {
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final void run() {
        EventSource source = this.owner;
        final EventUtils utils = ((AppMeasurement) source.host).getEventUtils();
        final String eventName = this.name;
        final Bundle params = this.params;
        Object host;
        Object o = host = source.host;
        ((WallClock) ((AppMeasurement) host).getClock()).getClass();
        // For example, a call at 1,000 ms after the epoch yields an event whose time is 1000, with
        // origin "auto" and false as the last argument.
        EventParcel event = utils.createEventParcel(eventName, params, "auto", System.currentTimeMillis(), false);
        AppMeasurement measurement = (AppMeasurement) o;
        // If createEventParcel returned null, checkNotNull throws here, so dispatchEvent is only
        // called with an event.
        Preconditions.checkNotNull(event);
        measurement.dispatchEvent(event, appId);
    }
}
