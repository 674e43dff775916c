package app.di2;

import android.content.SharedPreferences;

import app.settings5.AppStartState;


import env.Environment;

public final class PreferenceModule {
    /**
     * The debug flag is true only for debug builds that are not test runs.
     */
    public static AppStartState provide(AppModule instance, SharedPreferences sharedPreferences) {
        instance.getClass();
        return new AppStartState(sharedPreferences, Environment.channel, Environment.flavor, Environment.debug && !Environment.testRun);
    }
}
