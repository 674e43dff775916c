package app.util4;

import android.app.Application;

import kotlin.coroutines.Continuation;

/**
 * Provides secret values by key.
 */
public interface SecretStore {

    /**
     * The result is delivered through the continuation.
     */
    Object fetchSecret(Application application, String str, Continuation<? super String> continuation);

    /**
     * Synchronous lookup by key.
     */
    String getSecret(String key, boolean bool);
}
