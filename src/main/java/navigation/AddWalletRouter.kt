package navigation

import androidx.navigation.ActionOnlyNavDirections
import app.navigation3.PersonalizeWalletAction
import app.navigation3.ToAddWalletOptions
import app.navigation3.ToConnectLedger
import app.navigation3.ToDerivationPicker
import app.navigation3.ToImportWalletDirections
import app.navigation3.ToRestoreWallet
import app.navigation3.ToTerms
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.add_new_wallet.api.nav.ImportWalletMode
import io.lanrerex.android.feature.terms.impl.TermsParams
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo

/**
 * The add-wallet menu's destinations (ImportWalletMenuViewModel): one direction per menu item.
 * The menu is opened from the full "new wallet" list, so the screens it opens report that screen.
 */
internal class AddWalletRouter : ScreenRouterFactory {

    /** The terms dialog shown before a backup is restored; its result comes back as TERMS_REQUEST. */
    override fun getTermsRouter(title: String, description: String, checkboxText: CharSequence) =
        ToTerms(TermsParams(TERMS_REQUEST, title, description, emptyList(), checkboxText))

    override fun getImportRouter(importWalletMode: ImportWalletMode) = ToImportWalletDirections(importWalletMode)

    /** The air-gapped QR hardware wallet. */
    override fun getConnectRalvaVikRouter() = ActionOnlyNavDirections(R.id.toConnectRalvaVik)

    /** A new wallet: personalized first, its seed made by the personalize screen. */
    override fun getCreateWalletRouter(screen: AnalyticsEvent.Screen) =
        PersonalizeWalletAction(CREATE_REQUEST, PersonalizeWalletInfo(isImport = false, analyticsScreen = screen))

    override fun getDerivationPickerRouter() = ToDerivationPicker(AnalyticsEvent.Screen.NewWallet)

    override fun getAddWalletOptionsRouter() = ToAddWalletOptions(true)

    override fun getRestoreWalletRouter() = ToRestoreWallet(AnalyticsEvent.Screen.NewWallet)

    override fun getDebugPanelRouter() = ActionOnlyNavDirections(R.id.toDebugPanel)

    override fun getConnectLedgerRouter() = ToConnectLedger(AnalyticsEvent.Screen.NewWallet, null)

    companion object {
        const val TERMS_REQUEST = "terms_request"
        const val CREATE_REQUEST = "request_create_wallet"
    }
}
