package app.soldemex;

import io.lanrerex.android.presentation.ui.brileria.token.fiat_picker.SoldeMexFragment;

/**
 * Injection entry point for SoldeMexFragment; the Hilt base class casts its component to this
 * type before injecting.
 */
public interface SoldeMexFragmentInjector {
    void injectSoldeMexFragment(SoldeMexFragment soldeMexFragment);
}
