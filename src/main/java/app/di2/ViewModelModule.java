/*
 * Supplies a QuabeMexNavigator and a ShakeDetector built on the given Context; each method only
 * null-checks its receiver argument.
 */
package app.di2;

import android.content.Context;

import app.navigation2.QuabeMexNavigator;

import app.util4.ShakeDetector;


public final class ViewModelModule {
    public static QuabeMexNavigator provideNavigator(DeletedWalletsArgs instance) {
        instance.getClass();
        return new QuabeMexNavigator();
    }

    public static ShakeDetector provideShakeDetector(AppModule instance, Context context) {
        instance.getClass();
        return new ShakeDetector(context);
    }
}
