/*
 * Injection entry point, reached by casting the Hilt component, for ProviderPickerFragment.
 */
package app.brileria.ui;

import io.lanrerex.android.presentation.ui.brileria.ProviderPickerFragment;

public interface ProviderPickerInjector {
    void injectProviderPicker(ProviderPickerFragment providerPicker);
}
