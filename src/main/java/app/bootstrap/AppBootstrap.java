package app.bootstrap;

import android.app.Application;

/**
 * Startup hook taking the application and its config.
 */
public interface AppBootstrap {
    Object initialize(Application application, BootstrapConfig config);

    DeviceCountryCode getConfig(Application application);
}
