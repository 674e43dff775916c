/*
 * Component contract that injects dependencies into a TokenDetailsApproveDeleteDialog.
 */
package token.details.approve;

import io.lanrerex.android.feature.token_details.impl.presentation.TokenDetailsApproveDeleteDialog;

public interface DialogInjector {
    void injectDialog(TokenDetailsApproveDeleteDialog dialog);
}
