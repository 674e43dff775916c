/*
 * Injection entry point cast from the fragment's generated Hilt component.
 */
package app.base.fragment;

import io.lanrerex.android.feature.token_details.impl.presentation.info.TokenInfoDialog;

public interface TokenInfoDialogInjector {

    void injectTokenInfoDialog(TokenInfoDialog dialog);
}
