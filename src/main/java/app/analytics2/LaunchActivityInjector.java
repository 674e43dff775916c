/*
 * Injection entry point cast from the activity's generated Hilt component.
 */
package app.analytics2;

import io.lanrerex.android.presentation.ui.LaunchActivity;

public interface LaunchActivityInjector {
    void inject(LaunchActivity launchActivity);
}
