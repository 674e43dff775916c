package app.di2;

import app.base.IOErrorTriggerWithTimeout;

import di.Provider;

public final class ResourceModule implements Provider {
    /**
     * Fails if instance is null, then returns a new trigger.
     */
    public static IOErrorTriggerWithTimeout provide(com.google.android.gms.internal.play_billing.j0_2 instance) {
        instance.getClass();
        return new IOErrorTriggerWithTimeout();
    }
}
