/*
 * Dependency-injection entry point that fills in an ApproveConfirmFragment's dependencies.
 */
package app.confirmations;

import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmFragment;

public interface ApproveConfirmInjector {
    void inject(ApproveConfirmFragment fragment);
}
