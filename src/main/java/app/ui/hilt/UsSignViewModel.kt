/*
 * Backs a sign screen. It requires a requestKey in the saved state, loads the current wallet once
 * at start-up and publishes a header, a wallet cell and a raw data cell through signItemsLive.
 * Signing returns an empty Bundle under that key through sendResult, and walletAddress is filled
 * in once the wallet is known.
 */
package app.ui.hilt

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.settings3.AppSettingsRepository
import app.walletconnect2.PeerInfoHeaderItem
import currentwallet.GetCurrentWalletUseCase
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import kotlinx.coroutines.flow.firstOrNull
import ui.cells.RawDataCell
import ui.cells.WalletCellItem

class UsSignViewModel(
    savedStateHandle: SavedStateHandle,
    val application: Application,
    val appSettingsRepository: AppSettingsRepository,
    val walletRepository: GetCurrentWalletUseCase,
) : BaseViewModel() {
    /**
     * Construction fails with IllegalArgumentException both when the key is absent and when it is
     * present with a null value.
     */
    private val requestKey: String = run {
        if (!savedStateHandle.contains("requestKey")) {
            throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<String>("requestKey")
            ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
    }
    /**
     * Resolved once here and shown as the data of the raw data cell.
     */
    private val dataTitle: String = application.getString(R.string.banned_location_sign_data)

    private val _signItems = MutableLiveData<List<Any>>()
    val signItemsLive: LiveData<List<Any>> = _signItems
    val network = appSettingsRepository.getNetworkConfig()
    var walletAddress: String? = null

    init {
        launchJob {
            // Only the first emission is used; if the flow ends empty or emits null, walletAddress
            // stays null and no list is posted.
            walletRepository.observeCurrentWallet().firstOrNull()?.also { wallet ->
                walletAddress = wallet.walletAddress

                val data = listOf<Any>(
                    PeerInfoHeaderItem(
                        description = application.getString(R.string.sign_default_title),
                        icon = Image.ofDrawableRes(R.drawable.ic_logo_1inch_colored),
                    ),
                    WalletCellItem(wallet),
                    RawDataCell(
                        title = application.getString(R.string.title_data_to_sign),
                        data = dataTitle,
                        isShort = false,
                    ),
                )

                // Set from the job's background thread, so posted (value = threw there).
                _signItems.postValue(data)
            }
        }
    }

    /** The sign-off given: the opener's request key answered. */
    fun onSignClicked() = sendResult(requestKey, Bundle())
}
