/*
 * Saves a batch of newly derived wallets for the wallet being edited, then reports them and moves
 * on. It puts the view model's button into loading and reads the seed and the newest sibling
 * wallet from the repository. It then moves existing indexes to make room and saves each new
 * wallet, along with its key and phrase when a seed exists. Finally it sends analytics events,
 * triggers a backup sync and navigates to the success screen.
 */
package app.derivation

import app.common.ext.addressFromMnemonic
import app.common.ext.shortenAddress
import app.model2.WalletCover
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.design.LoadingPrimaryButton
import io.lanrerex.android.presentation.model.DerivedWalletModel
import derivation.DerivationType
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

class DerivedWalletCreator(
    private val viewModel: DerivedWalletEditNameViewModel,
    private val derivedWallets: List<DerivedWalletModel>,
) {
    suspend fun run() {
        viewModel.buttonState.setValue(LoadingPrimaryButton.State.LOADING)
        val wallet = viewModel.editState.wallet
        val isLedgerImport = wallet.isLedger
        // A Ledger import reads no phrase, so no seed, HD wallet or keys are used for it.
        val seed = if (isLedgerImport) null else viewModel.walletsRepository.getMnemonic(wallet.walletAddress)
        // This is the sibling with the highest index under the same root, and the new wallets are
        // numbered right after it.
        val latestWallet = if (isLedgerImport) wallet else viewModel.walletsRepository.getWallets().filter { it.rootAddress == wallet.rootAddress }.maxByOrNull { it.indexNumber }
        val hdWallet = if (isLedgerImport) null else HDWallet(seed, "")
        val walletType = if (isLedgerImport) AnalyticsEvent.WalletType.LedgerNanoX else AnalyticsEvent.WalletType.Bip32
        // This passes (newest index + 1, batch size), which matches the indexes given below. With
        // the newest sibling at 4 and two derived wallets it passes (5, 2), and the new wallets
        // get 5 and 6.
        viewModel.walletsRepository.shiftWalletIndexes((latestWallet?.indexNumber ?: 0) + 1, derivedWallets.size)

        val latestWallets = derivedWallets.mapIndexed { index, derivedWallet ->
            WalletData(
                id = WalletData.generateId(),
                base = wallet.base,
                name = derivedWallet.name,
                walletAddress = derivedWallet.address,
                // A seed wallet stored without its root (before it was given one) has the phrase's, as the migration gives it.
                rootAddress = wallet.rootAddress ?: seed?.let(::addressFromMnemonic),
                derivationPath = derivedWallet.path,
                shortenedAddress = derivedWallet.address.shortenAddress(),
                cover = derivedWallet.cover ?: WalletCover.EMPTY,
                isRestricted = false,
                indexNumber = (latestWallet?.indexNumber ?: 0) + index + 1,
                ledgerAddress = wallet.ledgerAddress,
            )
        }

        latestWallets.forEach { latestWallet ->
            viewModel.walletsRepository.saveWallet(latestWallet)
            // When there is a seed, each wallet's Ethereum key is derived from that wallet's own
            // path and stored with the phrase under its address. Ledger wallets are saved without
            // either.
            val hdWalletKey = if (seed != null && hdWallet != null) hdWallet.getKey(CoinType.ETHEREUM, latestWallet.derivationPath) else null
            if (hdWalletKey != null && seed != null) {
                viewModel.walletsRepository.savePrivateKey(latestWallet.walletAddress, hdWalletKey.data())
                viewModel.walletsRepository.saveMnemonic(latestWallet.walletAddress, seed)
            }
        }

        val groupedWallets = derivedWallets.groupBy { it.type }
        // One DerivationGroup event is sent per derivation type, giving how many wallets have that
        // type and its path components joined after "m/".
        groupedWallets.entries.forEach { entry ->
            viewModel.analytics.track(AnalyticsEvent.DerivationGroup(
                wallets = entry.value.size,
                service = DerivationType.analyticsName(entry.key),
                path = "m/" + entry.key.pathComponents.joinToString("/"),
                type = walletType
            ))
        }

        // The wallet count is read after the inserts above, so this batch is taken off it.
        val walletsBeforeImport = viewModel.walletsRepository.getWalletsCount() - latestWallets.size
        val bip32Count = groupedWallets.countWalletsOfType(DerivationType.BIP44)
        val ledgerLedgerLiveCount = groupedWallets.countWalletsOfType(DerivationType.Ledger)
        val xxDerivation = groupedWallets.countWalletsOfType(DerivationType.Custom)
        val legacy = groupedWallets.countWalletsOfType(DerivationType.Legacy)
        viewModel.analytics.track(
            AnalyticsEvent.WalletsCreated(walletsBeforeImport, derivedWallets.size, bip32Count, ledgerLedgerLiveCount, legacy, xxDerivation, walletType)
        )

        // Not sent: AnalyticsEvent has no LedgerWalletsCreated.
        // if (isLedgerImport) {
        //     viewModel.analytics.track(AnalyticsEvent.LedgerWalletsCreated(
        //         model = viewModel.editState.model,
        //         numberOfImportedWallets = derivedWallets.size
        //     ))
        // }
        viewModel.driveBackupRestoreUseCase.triggerSync()

        // An address is passed only when exactly one wallet was created.
        val selectedAddress = if (derivedWallets.size == 1) derivedWallets.first().address else ""
        viewModel.navigate(DerivationToSuccessAction(selectedAddress, false))
    }

    /**
     * Adds up the list sizes for the given type, which gives 0 when no wallet of that type was
     * derived.
     */
    private fun Map<DerivationType, List<DerivedWalletModel>>.countWalletsOfType(type: DerivationType) = filter { it.key == type }.map { it.value.size }.sum()
}
