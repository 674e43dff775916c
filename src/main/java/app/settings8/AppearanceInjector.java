/*
 * Member-injection hook: InjectableFragment casts its generated component to this type and calls
 * inject.
 */
package app.settings8;

import io.lanrerex.android.presentation.ui.settings.appearance.AppearanceFragment;

public interface AppearanceInjector {
    void inject(AppearanceFragment fragment);
}
