package camera;

import app.tasks2.v1_2;

import app.orders.a2_2;
import app.orders.o0_2;

/**
 * Configuration containing a callback to receive use case event information.
 */
public interface UseCaseEventCallbackConfig extends a2_2 {
    /**
     * Option for specifying a callback for receiving event information
     * from the use case.
     */
    h0.d_2 USE_CASE_EVENT_CALLBACK =
            o0_2.a_2.a(v1_2.a_2.class,
                    "camerax.core.useCaseEventCallback");

    /** Returns the use case event callback. */
    v1_2.a_2 getUseCaseEventCallback();
}
