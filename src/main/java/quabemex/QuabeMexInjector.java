package quabemex;

import io.lanrerex.android.presentation.ui.quabemex.QuabeMexDialog;

/**
 * Injects dependencies into a QuabeMexDialog.
 */
public interface QuabeMexInjector {

    void injectQuabeMexDialog(QuabeMexDialog quabeMexDialog);
}
