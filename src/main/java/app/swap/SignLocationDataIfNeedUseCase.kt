/*
 * Signs a fixed location message with the current wallet in the background and sends it to
 * configRepository, skipping when the agreement is not accepted or the address is already
 * recorded. invoke only works on SignLocationDataIfNeedUseCaseImpl, whose fields it reads, and it
 * returns without waiting for the launched work.
 */
package app.swap

import app.common.ext.bytesToHex
import app.util4.CoroutineScopes
import io.lanrerex.android.R
import kotlinx.coroutines.launch

interface SignLocationDataIfNeedUseCase {
    operator fun invoke() {
        this as SignLocationDataIfNeedUseCaseImpl
        CoroutineScopes.appScope.launch {
            if (!swapSettingsRepository.isSwapAgreementAccepted) {
                return@launch
            }

            val address = appSettingsRepository.walletAddress() ?: return@launch

            // The location message is signed only once per wallet address
            if (appSettingsRepository.signedWallets.orEmpty().contains(address)) {
                return@launch
            }

            val message = application.getString(R.string.banned_location_sign_data)

            val signedData =
                signDataUseCase.signPersonalMessage(address, message.toByteArray()).bytesToHex()

            configRepository.signMessage(address, signedData)
            // The address is recorded only after signMessage returns, so a failure while signing
            // or sending leaves it unrecorded and a later invoke tries again.
            appSettingsRepository.signedWallets =
                appSettingsRepository.signedWallets.orEmpty().toMutableSet()
                    .apply {
                        add(address)
                    }
        }
    }
}
