package swapui;

import io.lanrerex.android.presentation.ui.swap.fusion.submitted.FusionSubmittedDialog;

/**
 * Injects dependencies into a FusionSubmittedDialog.
 */
public interface SwapUiInjector {

    void injectFusionSubmittedDialog(FusionSubmittedDialog fusionSubmittedDialog);
}
