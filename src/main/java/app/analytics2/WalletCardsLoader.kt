/*
 * Loads the stored wallets, orders them by index number, wraps each as a Disconnected card and
 * hands the list to the active wallets repository.
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope

import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.model.WalletCardModel
import app.wallet.connection.ConnectionState

internal class WalletCardsLoader(
    private val viewModel: PollingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // sortedBy is stable, so wallets with equal index numbers keep their original order.
        viewModel.activeWalletsRepository.setCards(viewModel.walletsRepository
            .getWallets()
            .sortedBy(WalletData::indexNumber)
            .map { wallet ->
                WalletCardModel(
                    wallet,
                    ConnectionState.Disconnected,
                )
            })
    }

}
