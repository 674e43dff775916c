/*
 * Process-wide singleton for main-thread work: getInstance builds it once with double-checked
 * locking, isMainThread compares the calling thread with the main looper's thread, and post lazily
 * creates a handler on the main looper and queues runnables on it. The static executor routes
 * commands through the same singleton's helper object.
 */
package app.main.thread;

import android.os.Looper;

import com.google.crypto.tink.shaded.protobuf.n_2;

public final class MainThread extends n_2 {
    /**
     * Volatile so the unlocked read in getInstance never sees a partly constructed instance.
     */
    public static volatile MainThread instance;
    public static final MainThreadExecutor executor = new MainThreadExecutor();
    public final SwapScreenUiState mainHandler = new SwapScreenUiState();

    public MainThread() {
        super(0);
    }

    public static MainThread getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThread.class) {
            if (instance == null) {
                instance = new MainThread();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        this.mainHandler.getClass();
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    // Creates the main-thread handler on first use, then posts to it.
    public final void post(Runnable runnable) {
        SwapScreenUiState swapScreenUiState = this.mainHandler;
        if (swapScreenUiState.mainThreadHandler == null) {
            synchronized (swapScreenUiState.lock) {
                if (swapScreenUiState.mainThreadHandler == null) {
                    swapScreenUiState.mainThreadHandler = SwapScreenUiState.createAsync(Looper.getMainLooper());
                }
            }
        }
        swapScreenUiState.mainThreadHandler.post(runnable);
    }
}
