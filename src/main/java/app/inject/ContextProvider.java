/*
 * Returns the holder's stored context after passing it to k0_2.n; a null holder throws
 * NullPointerException.
 */
package app.inject;

import android.content.Context;

import androidx.lifecycle.k0_2;

import di.Provider;

public final class ContextProvider implements Provider {
    public static Context provideContext(ContextHolder instance) {
        Context context = instance.context;
        k0_2.n(context);
        return context;
    }
}
