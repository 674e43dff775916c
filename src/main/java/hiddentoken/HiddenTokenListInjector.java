package hiddentoken;

import io.lanrerex.android.feature.custom.impl.HiddenTokenListDialog;

/**
 * Implemented by the generated component; the dialog's base casts it to this type to inject the
 * hidden tokens list dialog.
 */
public interface HiddenTokenListInjector {

    void injectHiddenTokenListDialog(HiddenTokenListDialog hiddenTokenListDialog);
}
