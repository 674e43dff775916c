package app.di2;

import android.content.SharedPreferences;

import app.settings5.AppStartState;


import ga.AppConfig;

public final class PreferenceModule {
    /**
     * The build values come from AppConfig, which the Application fills in: the one flavor (gms)
     * is the store build, not the site one, and debug builds opt out of analytics.
     */
    public static AppStartState provide(AppModule instance, SharedPreferences sharedPreferences) {
        instance.getClass();
        return new AppStartState(sharedPreferences, AppConfig.INSTANCE.getVersionCode(), false, AppConfig.INSTANCE.isDebug());
    }
}
