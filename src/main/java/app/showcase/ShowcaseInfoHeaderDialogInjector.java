/*
 * Accepts a ShowcaseInfoHeaderDialog instance so its dependencies can be filled in.
 */
package app.showcase;

import io.lanrerex.android.feature.showcase.impl.ShowcaseInfoHeaderDialog;

public interface ShowcaseInfoHeaderDialogInjector {
	void injectShowcaseInfoHeaderDialog(ShowcaseInfoHeaderDialog showcaseInfoHeaderDialog);
}
