/*
 * Chooses where to go after the phrase backup succeeds. With biometrics enabled it goes straight
 * to the default wallets screen. Otherwise it opens passcode setup and passes on the next
 * destination: biometric setup if the settings are locked, else wallets.
 */
package app.wallet.backup

import android.view.View
import app.navigation3.Directions
import io.lanrerex.android.R
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import io.lanrerex.android.presentation.ui.newWallet.generate.SuccessBackUpPhraseFragment

class BackUpPhraseClickListener(private val fragment: SuccessBackUpPhraseFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val vm = fragment.viewModel.value

        val securityRepository = vm.securityRepository
        if (securityRepository.isBiometricEnabled()) {
            vm.navigate(Directions.toWalletsDefault())
        } else {
            // The chosen id is wrapped so the passcode screen can navigate on to it afterwards.
            val dest =
                if (securityRepository.isLocked()) R.id.toBiometricSetup else R.id.toWallets
            val navDirections = NavDirectionsImpl(dest)
            vm.navigate(ToPassCodeSetupDirections(destNavDirections = navDirections))
        }
    }
}
