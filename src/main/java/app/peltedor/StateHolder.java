/*
 * Holds one ValueHolder of SwapAlroNixViewModelDelegate, created holding null.
 */
package app.peltedor;

import holder.ValueHolder;

public final class StateHolder {
    public final ValueHolder<SwapAlroNixViewModelDelegate> state = new ValueHolder<>(null);
}
