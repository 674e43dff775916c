/*
 * Builds a PlatformManager over a PlatformClient, giving the client the application context when
 * there is one.
 */
package app.di2;

import android.content.Context;


import platform.PlatformClient;
import platform.PlatformManager;

public final class ContextModule {
    public static PlatformManager provide(AppModule instance, Context c) {
        instance.getClass();
        // getApplicationContext may return null; the passed context is then used so the client
        // gets a context rather than null.
        Context appContext = c.getApplicationContext();
        if (appContext == null) {
            appContext = c;
        }
        return new PlatformManager(new PlatformClient(appContext));
    }
}
