/*
 * Toolbar view model bound to the main network: it passes false, so the base follows
 * mainNetworkFlow and sends chain-specific screen events.
 */
package app.analytics3

import android.app.Application
import app.navigation2.QuabeMexNavigator
import app.settings3.AppSettingsRepository
import wallets.WalletsRepository

class WalletToolbarViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    walletRepository: WalletsRepository,
    eventFactory: QuabeMexNavigator
) : NetworkToolbarViewModel(
    application,
    appSettingsRepository,
    walletRepository,
    eventFactory,
    false
)
