/*
 * Models connection state as a small set of subclasses: Idle is one shared instance with no data,
 * and StateHolder carries an observable ConnectionStatus.
 */
package app.connection;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ConnectionState {

    public static final class Idle extends ConnectionState {
        public static final Idle instance = new Idle();
    }

    public static final class StateHolder extends ConnectionState {
        /**
         * Starts as DISCONNECT; writers change mutableState, and readers see the same value
         * through the read-only state view.
         */
        public final MutableStateFlow<ConnectionStatus> mutableState = StateFlowKt.MutableStateFlow(ConnectionStatus.DISCONNECT);
        public final StateFlow<ConnectionStatus> state = FlowKt.asStateFlow(mutableState);
    }
}
