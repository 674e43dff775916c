/*
 * Component contract that injects dependencies into a SwapConfirmationFragment.
 */
package app.swap.confirmation;

import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment;

public interface SwapConfirmationInjector {
    void injectSwapConfirmation(SwapConfirmationFragment swapConfirmationFragment);
}
