/*
 * Component-side hook that injects dependencies into a FusionSwapCancelDialog instance.
 */
package history2;

import io.lanrerex.android.feature.history.impl.confirmation.cancel.fusion.FusionSwapCancelDialog;

public interface FusionSwapCancelDialogInjector {

    void inject(FusionSwapCancelDialog fusionSwapCancelDialog);

}
