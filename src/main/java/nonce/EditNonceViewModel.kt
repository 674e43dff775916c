/*
 * Backs a nonce editor by comparing the nonce the user types with the wallet's transaction count
 * fetched from the chain. The view writes inputNonce, and init fetches the count once into
 * currentNonce. Two streams combine these values into UI state and an error hint. currentNonce
 * stays null until the fetch succeeds, so neither derived stream emits before then. render handles
 * the done, reset and info buttons.
 */
package nonce

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.core.os.bundleOf
import app.base.BaseViewModel
import app.common.ext.addHexPrefix
import app.common.ext.retryIO
import app.settings3.AppSettingsRepository
import app.web3.api.GetTransactionCountRequest
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceArguments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import web3.Web3Api

class EditNonceViewModel(
    val application: Application,
    private val web3Client: Web3Api,
    private val analytics: AnalyticsTracker,
    private val appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * This throws IllegalArgumentException when no arguments were stored under "args".
     */
    private val nonceArguments: EditNonceArguments =
        requireNotNull(savedStateHandle.get<EditNonceArguments>("args")) { "args not passed" }

    /**
     * The default arrives as a decimal string, and toLong throws on any non-numeric text.
     */
    private val defaultNonce = nonceArguments.defaultNonce.toLong()

    private val currentNonce = MutableStateFlow<Long?>(null)

    val inputNonce = MutableStateFlow<Long?>(null)

    val nonceInputLiveData: MutableLiveData<String?> = MutableLiveData()

    /**
     * Each fetched nonce restarts a one-second-debounced watch of the input. With a fetched nonce
     * of 7, typing 5 emits 7, while typing 9 or clearing the field emits null.
     */
    val isErrorEnabledLiveData = currentNonce
        .filterNotNull()
        .transformLatest { emitAll(inputNonce.debounce(1000L).minNonce(it)) }
        .asLiveData()

    /**
     * Each input change restarts the state stream, which waits for a non-null fetched nonce before
     * emitting.
     */
    val uiStateLiveData = inputNonce
        .transformLatest { emitAll(currentNonce.filterNotNull().buildState(it)) }
        .asLiveData()

    init {
        // Only the text field is filled here, and inputNonce stays null until the view writes it.
        nonceInputLiveData.value = nonceArguments.customNonce ?: nonceArguments.defaultNonce

        launchJob {
            // Without a wallet address the screen closes and no fetch is made.
            val walletAddress = appSettingsRepository.walletAddress() ?: run {
                navigateBack()
                return@launchJob
            }

            val networkConfig = appSettingsRepository.getNetworkConfig()

            // A null result skips the assignment below, so currentNonce stays null.
            retryIO {
                web3Client.getTransactionCount(
                    networkConfig = networkConfig,
                    request = GetTransactionCountRequest(
                        walletAddress,
                        networkConfig.quantityTag ?: QuantityTag.pending
                    ),
                    null
                )
            }?.also { hexNonce ->
                currentNonce.value = hexNonce.addHexPrefix().toLong(16)
            }
        }
    }

    /**
     * Done hands the typed nonce to the screen that opened the editor (result "edit_nonce", the
     * nonce under "arg_nonce") and closes; reset puts the default nonce back.
     */
    fun render(event: EditNonceEvent) {
        when (event) {
            EditNonceEvent.OnDoneClicked -> {
                // With no typed nonce, done does nothing and the screen stays open.
                val nonce = inputNonce.value ?: return
                sendResult("edit_nonce", bundleOf("arg_nonce" to nonce.toString()))
                navigateBack()
            }
            EditNonceEvent.OnResetClicked -> {
                inputNonce.value = defaultNonce
                nonceInputLiveData.value = nonceArguments.defaultNonce
            }
            EditNonceEvent.OnInfoClicked ->
                showSnackbar(application.getString(R.string.text_edit_nonce_info), null, null)
        }
    }

    // Emits the minimum nonce when the input is below it, otherwise null.
    private fun Flow<Long?>.minNonce(minNonce: Long): Flow<Long?> = map {
        it?.takeIf { it < minNonce }?.let { minNonce }
    }

    /**
     * With fetched 7 and default 5, typing 7 gives true, true. Typing 5 gives false, false. An
     * empty input gives false, true.
     */
    private fun Flow<Long>.buildState(transactionCompat: Long?): Flow<EditNonceState> =
        map { current ->
            EditNonceState(
                defaultNonce,
                transactionCompat != null && transactionCompat >= current,
                transactionCompat == null || transactionCompat != defaultNonce
            )
        }
}
