package confirmdelete;

import io.lanrerex.android.presentation.ui.settings.confirmDelete.ConfirmDeleteDialog;

/**
 * Injects dependencies into a ConfirmDeleteDialog.
 */
public interface ConfirmDeleteInjector {

    void injectConfirmDeleteDialog(ConfirmDeleteDialog confirmDeleteDialog);
}
