package app.di2;

import android.content.SharedPreferences;

import app.settings5.AppStartState;

import di.Provider;

import env.Environment;

public final class PreferenceModule implements Provider {
    /**
     * The debug flag is true only for debug builds that are not test runs.
     */
    public static AppStartState provide(com.google.android.gms.internal.play_billing.j0_2 instance, SharedPreferences sharedPreferences) {
        instance.getClass();
        return new AppStartState(sharedPreferences, Environment.channel, Environment.flavor, Environment.debug && !Environment.testRun);
    }
}
