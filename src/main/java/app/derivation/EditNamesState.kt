package app.derivation

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.model.DerivedWalletModel

/** The edit-names screen's arguments: the wallet derived from and the accounts picked on the derivation screen. */
class EditNamesState(
    val fromScreen: AnalyticsEvent.Screen,
    val wallet: WalletData,
    val selectedWallets: Array<DerivedWalletModel>,
)
