/*
 * Sends main-thread work through one Handler on the main looper and background work through a
 * SerialExecutor built over the supplied thread pool. The coroutine dispatcher wraps that same
 * SerialExecutor, so coroutines and directly submitted service tasks share one executor.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.work.impl.SerialExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class AppDispatchersImpl implements AppDispatchers {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainExecutor mainExecutor = new MainExecutor();
    public final SerialExecutor serviceDispatcher;
    public final CoroutineDispatcher dispatcher;

    public AppDispatchersImpl(@NonNull ExecutorService threadPool) {
        this.serviceDispatcher = new SerialExecutor(threadPool);
        // Coroutines dispatched here run as tasks on the SerialExecutor assigned just above.
        this.dispatcher = ExecutorsKt.from(serviceDispatcher);
    }

    public void postToMain(@NonNull Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public MainExecutor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public SerialExecutor getServiceDispatcher() {
        return serviceDispatcher;
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    public final class MainExecutor implements Executor {
        public void execute(@NonNull Runnable command) {
            // Posts even when called on the main thread, so the command runs later from the looper
            // queue, never inline.
            mainHandler.post(command);
        }
    }
}
