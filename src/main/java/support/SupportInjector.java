package support;

import io.lanrerex.android.presentation.ui.settings.contact.ContactUsDialog;

/**
 * Injects dependencies into a ContactUsDialog.
 */
public interface SupportInjector {

    void injectContactUsDialog(ContactUsDialog contactUsDialog);
}
