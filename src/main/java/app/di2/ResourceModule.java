/*
 * Returns a new IOErrorTriggerWithTimeout; the AppModule argument is only null-checked.
 */
package app.di2;

import app.base.IOErrorTriggerWithTimeout;


public final class ResourceModule {
    public static IOErrorTriggerWithTimeout provide(AppModule instance) {
        instance.getClass();
        return new IOErrorTriggerWithTimeout();
    }
}
