package theme;

import io.lanrerex.android.presentation.ui.settings.debug_panel.DebugPanelFragment;

/**
 * Injects dependencies into a DebugPanelFragment.
 */
public interface ThemeInjector {

    void injectDebugPanelFragment(DebugPanelFragment debugPanelFragment);
}
