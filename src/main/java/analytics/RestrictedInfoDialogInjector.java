package analytics;

import io.lanrerex.android.presentation.ui.restricted.RestrictedInfoDialog;

/**
 * Implemented by the fragment component, which RestrictedInfoDialogBase casts to this type.
 */
public interface RestrictedInfoDialogInjector {
	void injectRestrictedInfoDialog(RestrictedInfoDialog restrictedInfoDialog);
}
