/*
 * Exposes the app's threading entry points: posting to the main thread, a main-thread Executor, a
 * SerialExecutor for service work and a CoroutineDispatcher.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import app.work.impl.SerialExecutor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface AppDispatchers {
    void postToMain(@NonNull Runnable runnable);

    AppDispatchersImpl.MainExecutor getMainExecutor();

    SerialExecutor getServiceDispatcher();

    CoroutineDispatcher getDispatcher();

}
