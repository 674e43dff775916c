/*
 * Toolbar view model for screens that offer an all-networks choice: it fixes showAllNetworks to
 * true, so a null network shows the all-networks title and icon.
 */
package app.analytics3

import android.app.Application
import app.navigation2.QuabeMexNavigator
import app.settings3.AppSettingsRepository
import wallets.WalletsRepository

class AllNetworksWalletToolbarViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    walletRepository: WalletsRepository,
    eventFactory: QuabeMexNavigator
) : NetworkToolbarViewModel(
    application,
    appSettingsRepository,
    walletRepository,
    eventFactory,
    true
)
