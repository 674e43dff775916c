/*
 * Base for screen states; every instance starts with warning set to NO_WARNING, and the field
 * stays mutable.
 */
package app.swap.confirmation;

import app.quote.SwapState;

public abstract class ScreenState {
    public SwapState warning;

    public ScreenState() {
        SwapState swapState = SwapState.NO_WARNING;
        this.warning = swapState;
    }
}
