/*
 * Builds the bottom navigation view model for a fragment owner, passing along the repositories,
 * use case and analytics tracker it was given.
 */
package bottomnavigation

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.PendingActionStore
import currentwallet.GetCurrentWalletUseCase
import io.lanrerex.android.analytics.AnalyticsTracker
import app.settings3.AppSettingsRepository
import wallets.WalletsRepository
import androidx.fragment.app.Fragment

class BottomNavigationViewModelFactory(
    owner: Fragment,
    private val appSettingsRepository: AppSettingsRepository,
    private val settingsBadgesRepository: PendingActionStore,
    private val walletsRepository: WalletsRepository,
    private val getCurrentWalletUseCase: GetCurrentWalletUseCase,
    private val analytics: AnalyticsTracker
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * Ignores key, modelClass and the SavedStateHandle and always returns a
     * BottomNavigationViewModelImpl. The unchecked cast only fits when T is that class or one of
     * its supertypes.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The badge store goes first and the settings repository second, which is the reverse of
        // this factory's own constructor order.
        return BottomNavigationViewModelImpl(
            settingsBadgesRepository,
            appSettingsRepository,
            walletsRepository,
            getCurrentWalletUseCase,
            analytics,
        ) as T
    }
}
