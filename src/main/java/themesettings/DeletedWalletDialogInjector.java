package themesettings;

import io.lanrerex.android.presentation.ui.settings.deleted.DeletedWalletDialog;

/**
 * Injects dependencies into a DeletedWalletDialog.
 */
public interface DeletedWalletDialogInjector {

    void injectDeletedWalletDialog(DeletedWalletDialog deletedWalletDialog);
}
