package app.bottomactions2;

import io.lanrerex.android.presentation.ui.bottom_navigation.quick_actions.BottomQuickActionsDialog;

/**
 * Injector of the class {@link BottomQuickActionsDialog}.
 */
public interface BottomQuickActionsInjector {
    void inject(BottomQuickActionsDialog dialog);
}
