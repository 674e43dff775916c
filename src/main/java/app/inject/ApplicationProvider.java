/*
 * Gets the Application for the held context through LazyFactory.getApplication and returns it
 * after passing it to k0_2.n.
 */
package app.inject;

import android.app.Application;

import androidx.lifecycle.k0_2;

import di.Provider;

import util.LazyFactory;

public final class ApplicationProvider implements Provider {
    public static Application provideApplication(ContextHolder instance) {
        Application application = LazyFactory.getApplication(instance.context);
        k0_2.n(application);
        return application;
    }
}
