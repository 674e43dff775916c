/*
 * After a successful restore, this routes the user onward. With biometrics enabled it goes
 * straight to the default wallets route. Otherwise it opens pass-code setup, whose next
 * destination is biometric setup when the app is locked and the wallet list when it is not.
 */
package app.presentation.security

import app.base.BaseViewModel
import app.data.SecuritySettings
import app.navigation3.Directions
import io.lanrerex.android.R
import io.lanrerex.android.presentation.base.NavDirectionsImpl

class RestoreSuccessViewModel(private val securityRepository: SecuritySettings) : BaseViewModel() {
    override fun hasNetworkState(): Boolean {
        when {
            securityRepository.isBiometricEnabled ->
                navigate(Directions.toWalletsDefault())

            else -> {
                val destDirections = when {
                    securityRepository.isLocked -> NavDirectionsImpl(
                        R.id.toBiometricSetup
                    )

                    else -> NavDirectionsImpl(R.id.toWallets)
                }
                navigate(ToPassCodeSetup(destDirections))
            }
        }
        return true
    }
}
