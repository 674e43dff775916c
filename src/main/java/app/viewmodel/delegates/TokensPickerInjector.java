/*
 * Component contract that injects dependencies into a TokensPickerFragment.
 */
package app.viewmodel.delegates;

import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment;

public interface TokensPickerInjector {
    void injectTokensPicker(TokensPickerFragment tokensPickerFragment);
}
