/*
 * Wraps the given Context in a new ContextCache; the AppModule argument is only null-checked.
 */
package app.di2;

import android.content.Context;

import cache.ContextCache;


public final class CacheModule {
    public static ContextCache provide(AppModule instance, Context c) {
        instance.getClass();
        return new ContextCache(c);
    }
}
