package app.bootstrap;

import android.app.Application;

import kotlin.coroutines.Continuation;

/**
 * Startup hook taking the application; initialize is a suspend function resolving the device
 * country code, getConfig returns the one known without waiting.
 */
public interface AppBootstrap {
    Object initialize(Application application, Continuation<? super DeviceCountryCode> continuation);

    DeviceCountryCode getConfig(Application application);
}
