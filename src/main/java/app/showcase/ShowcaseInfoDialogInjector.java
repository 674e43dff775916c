/*
 * Receives a ShowcaseInfoDialog so its dependencies can be filled in.
 */
package app.showcase;

import io.lanrerex.android.feature.showcase.impl.ShowcaseInfoDialog;

public interface ShowcaseInfoDialogInjector {
	void injectShowcaseInfoDialog(ShowcaseInfoDialog showcaseInfoDialog);
}
