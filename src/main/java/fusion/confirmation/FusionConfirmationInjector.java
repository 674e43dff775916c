/*
 * Implemented by the generated component to inject a FusionConfirmationFragment.
 */
package fusion.confirmation;

import io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationFragment;

public interface FusionConfirmationInjector {
    void inject(FusionConfirmationFragment fragment);
}
