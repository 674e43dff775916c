package theme;

import io.lanrerex.android.presentation.ui.settings.debug_panel.DebugPanelFragment;

/**
 * Injects dependencies into a DebugPanelFragment.
 */
public interface DebugPanelInjector {

    void injectDebugPanelFragment(DebugPanelFragment debugPanelFragment);
}
