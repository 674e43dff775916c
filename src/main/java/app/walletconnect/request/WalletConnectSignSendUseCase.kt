package app.walletconnect.request

import android.os.Bundle
import com.walletconnect.web3.wallet.client.Wallet

/**
 * Turns a dApp's request into the arguments of the confirm screen; null when the request cannot
 * be shown there.
 */
interface WalletConnectSignSendUseCase {
    fun mapSignSendRequest(sessionRequest: Wallet.Model.SessionRequest): Bundle?

    fun mapAuthSignRequest(sessionRequest: Wallet.Model.AuthRequest): Bundle?
}
