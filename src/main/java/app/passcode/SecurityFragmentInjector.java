/*
 * Contract a component implements so a SecurityFragment can receive injection.
 */
package app.passcode;

import io.lanrerex.android.presentation.ui.settings.security.SecurityFragment;

public interface SecurityFragmentInjector {
    void injectSecurityFragment(SecurityFragment securityFragment);

}
