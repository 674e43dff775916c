package camera;

import app.orders.a2_2;
import app.orders.o0_2;

import java.util.concurrent.Executor;

/**
 * Configuration containing an {@link Executor} for IO operations.
 */
public interface IoExecutorConfig extends a2_2 {
    /** Option for the Executor to do IO operations */
    h0.d_2 IO_EXECUTOR =
            o0_2.a_2.a(Executor.class,
                    "camerax.core.io.ioExecutor");
}
