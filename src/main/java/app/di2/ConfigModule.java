package app.di2;

import di.Provider;

public final class ConfigModule implements Provider {
    /**
     * Returns a new instance after a null check.
     */
    public static AppUpdateRepository provide(com.google.android.gms.internal.play_billing.j0_2 instance) {
        instance.getClass();
        return new AppUpdateRepository();
    }
}
