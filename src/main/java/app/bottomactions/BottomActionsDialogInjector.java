/*
 * Injection entry point that the generated component is cast to, used to fill a
 * BottomActionsDialog.
 */
package app.bottomactions;

import io.lanrerex.android.feature.bottom_actions.impl.BottomActionsDialog;

public interface BottomActionsDialogInjector {
    void injectBottomActionsDialog(BottomActionsDialog dialog);
}
