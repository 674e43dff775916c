package app.di2;

import android.content.Context;

import cache.ContextCache;

import di.Provider;

public final class CacheModule implements Provider {
    /**
     * A new cache around the given context.
     */
    public static ContextCache provide(com.google.android.gms.internal.play_billing.j0_2 instance, Context c) {
        instance.getClass();
        return new ContextCache(c);
    }
}
