package camera;

import app.orders.a2_2;
import app.orders.o0_2;

import java.util.concurrent.Executor;

/**
 * Configuration containing an {@link Executor} for background work.
 */
public interface BackgroundExecutorConfig extends a2_2 {
    /** Option for the Executor to do work in the background */
    h0.d_2 BACKGROUND_EXECUTOR =
            o0_2.a_2.a(Executor.class,
                    "camerax.core.thread.backgroundExecutor");
}
