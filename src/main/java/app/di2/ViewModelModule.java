package app.di2;

import android.content.Context;

import app.navigation2.QuabeMexNavigator;

import app.util4.ShakeDetector;

import di.Provider;

public final class ViewModelModule implements Provider {
    /**
     * The argument is only null-checked.
     */
    public static QuabeMexNavigator provideNavigator(DeletedWalletsArgs instance) {
        instance.getClass();
        return new QuabeMexNavigator();
    }

    /**
     * Fails if instance is null, then builds a detector for the given context.
     */
    public static ShakeDetector provideShakeDetector(com.google.android.gms.internal.play_billing.j0_2 instance, Context context) {
        instance.getClass();
        return new ShakeDetector(context);
    }
}
