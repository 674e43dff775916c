package newwallet

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.navigation3.ToBackupPhraseDirections
import app.navigation3.ToWalletsDirections
import wallets.WalletsRepository

/**
 * The success screen after a wallet is created or imported (arguments "address" and
 * "isSeedBackedUp"): the wallet's name and address, and the phrase backup while it is still due.
 */
class SuccessCreatedWalletViewModel(
    walletsRepository: WalletsRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val address: String = savedStateHandle.get<String>("address")
        ?: throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")

    private val isSeedBackedUp: Boolean = savedStateHandle.get<Boolean>("isSeedBackedUp") ?: true

    /** The wallet's name over its address. */
    val walletInfo: LabeledValue = LabeledValue(walletsRepository.getWallet(address)?.name.orEmpty(), address)

    /** Only a wallet with a phrase that is not backed up yet offers the backup. */
    val showBackupPhrase: Boolean = !isSeedBackedUp && walletsRepository.hasMnemonic(address)

    fun onContinueClicked() {
        navigate(ToWalletsDirections())
    }

    fun onBackUpPhraseClicked() {
        navigate(ToBackupPhraseDirections(address))
    }
}
