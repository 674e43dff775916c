package app.swap

import app.settings3.ConfigRepository
import app.settings3.SwapSettingsRepository

class SwapStateResolver(
    private val configRepository: ConfigRepository,
    private val swapSettingsRepository: SwapSettingsRepository,
) {

    /**
     * Only the geo check can produce a state other than SwapStateNone. An unknown country also
     * falls back to SwapStateNone.
     */
    fun resolveState(): SwapState {
        val isSwapEnabled = swapSettingsRepository.isEnabled()
        val isGeoCheckEnabled = configRepository.isGeoCheckEnabled()
        val restrictEnabled = configRepository.isRestrictionEnabled()

        when {
            isGeoCheckEnabled -> {
                val countryCode = configRepository.getCountryCode()
                    ?: return SwapStateNone
                val restrictedCountries = configRepository.getRestrictedCountries()
                val isLocationBanned = restrictedCountries.contains(countryCode)

                when {
                    // The restriction only blocks when it is enabled and the country is listed,
                    // and it takes priority over the disabled-swap case.
                    restrictEnabled && isLocationBanned -> return SwapStateBlocked
                    !isSwapEnabled -> return KeyCellClickHandler
                }
            }
        }

        return SwapStateNone
    }
}
