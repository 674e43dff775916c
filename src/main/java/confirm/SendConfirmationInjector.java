package confirm;

import io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationFragment;

/**
 * Member-injects dependencies into a SendConfirmationFragment after attach.
 */
public interface SendConfirmationInjector {
    void injectSendConfirmation(SendConfirmationFragment sendConfirmationFragment);
}
