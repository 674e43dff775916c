/*
 * Injects dependencies into an AssetsViewSettingsFragment; AssetsSettingsFragmentBase calls it on
 * attach.
 */
package app.assets.settings;

import io.lanrerex.android.presentation.ui.assets.AssetsViewSettingsFragment;

public interface AssetsSettingsInjector {

    void injectAssetsSettings(AssetsViewSettingsFragment assetsViewSettingsFragment);
}
