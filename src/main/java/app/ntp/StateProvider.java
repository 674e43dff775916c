/*
 * Gives callers the current TimeState from a single getState call.
 */
package app.ntp;

import app.counters.TimeState;

public interface StateProvider {
    TimeState getState();
}
