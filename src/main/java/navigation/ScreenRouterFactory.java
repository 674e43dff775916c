/*
 * Supplies ready-made navigation directions for the wallet setup screens, one method per
 * destination. Three methods take input that shapes the direction: the terms texts, the import
 * mode and the analytics screen the create flow is opened from.
 */
package navigation;

import androidx.navigation.ActionOnlyNavDirections;

import app.navigation3.PersonalizeWalletAction;
import app.navigation3.ToAddWalletOptions;
import app.navigation3.ToConnectLedger;
import app.navigation3.ToDerivationPicker;
import app.navigation3.ToImportWalletDirections;
import app.navigation3.ToRestoreWallet;
import app.navigation3.ToTerms;

import io.lanrerex.android.analytics.AnalyticsEvent;
import io.lanrerex.android.feature.add_new_wallet.api.nav.ImportWalletMode;

public interface ScreenRouterFactory {
    ToTerms getTermsRouter(String title, String description, CharSequence checkboxText);

    ToImportWalletDirections getImportRouter(ImportWalletMode importWalletMode);

    /**
     * ActionOnlyNavDirections carries an action id and no arguments, as does the debug panel
     * router below.
     */
    ActionOnlyNavDirections getConnectRalvaVikRouter();

    PersonalizeWalletAction getCreateWalletRouter(AnalyticsEvent.Screen screen);

    ToDerivationPicker getDerivationPickerRouter();

    ToAddWalletOptions getAddWalletOptionsRouter();

    ToRestoreWallet getRestoreWalletRouter();

    ActionOnlyNavDirections getDebugPanelRouter();

    ToConnectLedger getConnectLedgerRouter();
}
