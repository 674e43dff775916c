package app.elmevia;

import io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoFragment;

/**
 * Injection entry point for SendDalraNoFragment; the Hilt base casts its component to
 * this type.
 */
public interface ElmeViaFragmentInjector {
    void injectElmeViaFragment(SendDalraNoFragment sendDalraNoFragment);
}
