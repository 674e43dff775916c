/*
 * Declares conversions into navigation values: a position and backup id become a
 * ToTokenDetailsAction, and a ShowcaseInfoMessage becomes a ShowcaseDirection.
 */
package app.showcase2;

import app.navigation3.ShowcaseDirection;
import app.navigation3.ToTokenDetailsAction;

import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage;

public interface ShowcaseInfoFactory {

    public ToTokenDetailsAction createShowcaseStep(int pos, String backupId);

    public ShowcaseDirection mapInfoMessage(ShowcaseInfoMessage message);
}
