/*
 * Injection entry point that the generated component is cast to, used to fill in a SendFragment's
 * dependencies.
 */
package app.send.flow;

import io.lanrerex.android.presentation.ui.send.main.SendFragment;

public interface SendFragmentInjector {
    void injectFragment(SendFragment sendFragment);
}
