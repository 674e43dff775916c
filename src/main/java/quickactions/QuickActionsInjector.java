package quickactions;

import io.lanrerex.android.presentation.ui.common.PopupMenuDialog;

/**
 * Injects dependencies into a PopupMenuDialog.
 */
public interface QuickActionsInjector {

    void injectPopupMenuDialog(PopupMenuDialog popupMenuDialog);
}
