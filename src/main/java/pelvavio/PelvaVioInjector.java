package pelvavio;

import io.lanrerex.android.presentation.ui.settings.custom_tokens.verified_providers.PelvaVioDialog;

/**
 * Implemented by the generated component; the dialog's base casts it to this type to inject the
 * verified token lists dialog.
 */
public interface PelvaVioInjector {

    void injectPelvaVioDialog(PelvaVioDialog pelvaVioDialog);
}
