/*
 * Base confirmation state whose public warning starts as NO_WARNING.
 */
package fusion.confirmation;

import app.quote.SwapState;

public abstract class ConfirmationState {

    public SwapState warning;

    public ConfirmationState() {
        this.warning = SwapState.NO_WARNING;
    }
}
