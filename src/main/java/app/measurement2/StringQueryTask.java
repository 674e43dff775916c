/*
 * Callable that checks that the measurement is initialized and requires its conditional-property
 * client. It then returns that client's fetchConditionalProperties result for the stored app id,
 * origin and name. It is meant to run on the scheduler that calls it.
 */
package app.measurement2;

import java.util.concurrent.Callable;

/**
 * Queries conditional properties for an app id, origin and name.
 */
public final class StringQueryTask implements Callable {

    public final String appId;

    public final String origin;

    public final String name;

    public final AppService owner;

    public StringQueryTask(AppService owner, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        AppService service = owner;
        service.measurement.checkInitialized();

        final ConditionalPropertyClient queryRunner = service.measurement.client;
        // The client is checked before use, so the fetch only runs once requireClient returns.
        AppMeasurement.requireClient(queryRunner);

        return queryRunner.fetchConditionalProperties(appId, origin, name);
    }
}
