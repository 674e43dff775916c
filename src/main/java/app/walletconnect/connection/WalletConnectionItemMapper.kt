package app.walletconnect.connection

import app.walletconnect.WcConnectionItem
import com.walletconnect.web3.wallet.client.Wallet

interface WalletConnectionItemMapper {
    /**
     * The list row of an active session: the dApp, its network and the connected wallet.
     */
    suspend fun mapWc2Connection(proposal: Wallet.Model.Session): WcConnectionItem
}
