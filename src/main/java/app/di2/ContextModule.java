package app.di2;

import android.content.Context;

import di.Provider;

import platform.PlatformClient;
import platform.PlatformManager;

public final class ContextModule implements Provider {
    /**
     * Uses the application context when available so the client does not keep a shorter-lived
     * context.
     */
    public static PlatformManager provide(com.google.android.gms.internal.play_billing.j0_2 instance, Context c) {
        instance.getClass();
        Context appContext = c.getApplicationContext();
        if (appContext == null) {
            appContext = c;
        }
        return new PlatformManager(new PlatformClient(appContext));
    }
}
