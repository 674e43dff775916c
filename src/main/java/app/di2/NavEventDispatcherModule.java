/*
 * Returns a new NavEventDispatcher; the AppModule argument is only null-checked.
 */
package app.di2;

import app.nav2.NavEventDispatcher;


public final class NavEventDispatcherModule {
    public static NavEventDispatcher provide(AppModule instance) {
        instance.getClass();
        return new NavEventDispatcher();
    }
}
