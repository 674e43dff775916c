package app.swap

import app.settings3.ConfigRepository
import app.settings3.SwapSettingsRepository

class SwapStateResolver(
    private val configRepository: ConfigRepository,
    private val swapSettingsRepository: SwapSettingsRepository,
) {

    /**
     * Only the geo check (the agreement flag) can produce a state other than ActionAllowed: a
     * banned country under the IP check blocks, else an agreement not yet accepted asks for the
     * terms. An unknown country also falls back to ActionAllowed.
     */
    fun resolve(): SwapState {
        val isSwapEnabled = swapSettingsRepository.isSwapAgreementAccepted
        val isGeoCheckEnabled = configRepository.isSwapAgreementEnabled()
        val restrictEnabled = configRepository.isIPBlockEnabled()

        when {
            isGeoCheckEnabled -> {
                val countryCode = configRepository.getLocation()
                    ?: return ActionAllowed
                val restrictedCountries = configRepository.getBannedLocations().orEmpty()
                val isLocationBanned = restrictedCountries.contains(countryCode)

                when {
                    // The restriction only blocks when it is enabled and the country is listed,
                    // and it takes priority over the disabled-swap case.
                    restrictEnabled && isLocationBanned -> return NavigationRequired
                    !isSwapEnabled -> return TermsRequired
                }
            }
        }

        return ActionAllowed
    }
}
