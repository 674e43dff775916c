package app.di2;

import app.nav2.NavEventDispatcher;

import di.Provider;

public final class AnalyticsModule2 implements Provider {
    /**
     * Returns a new dispatcher on each call.
     */
    public static NavEventDispatcher provide(com.google.android.gms.internal.play_billing.j0_2 instance) {
        instance.getClass();
        return new NavEventDispatcher();
    }
}
