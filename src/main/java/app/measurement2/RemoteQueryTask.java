/*
 * Callable that, when run, asks the measurement object's client for conditional properties
 * matching the stored app id, origin and name. The measurement object must be initialized, and the
 * client passes through AppMeasurement.checkNotNull before the query is made.
 */
package app.measurement2;

import java.util.concurrent.Callable;

public final class RemoteQueryTask implements Callable {
    public final String appId;
    public final AppService owner;
    public final String origin;
    public final String name;

    public RemoteQueryTask(AppService appService, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.owner = appService;
    }

    @Override
    public final Object call() {
        AppService appService = this.owner;
        appService.measurement.checkInitialized();
        ConditionalPropertyClient conditionalPropertyClient = appService.measurement.client;
        AppMeasurement.checkNotNull(conditionalPropertyClient);
        return conditionalPropertyClient.getConditionalPropertiesByOrigin(this.appId, this.origin, this.name);
    }
}
